/*
 * Screen opened for a result that shows a title bar with an empty title and one Save label.
 * launchActivity starts it with the caller's request code. initUi disables the pull gesture of the
 * refresh container and rebuilds the title bar's option area. The layout comes from
 * activity_normal_edu_label_layout through getLayoutId.
 */
package cn.telveza.recruit.ui.normal.register;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.util.SystemWrapperUtil;

public class NormalRegisterEduLabelActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;


    /**
     * requestCode follows startActivityForResult: a negative value such as -1 starts the screen
     * without delivering any result back to the caller.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode){
        Intent intent = new Intent(activity,NormalRegisterEduLabelActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Turns off the swipe gesture so a downward drag does not show the refresh indicator.
        swipe_refresh_layout.setEnabled(false);
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected void addOptionMenus(ViewGroup optionContainer) {
                LinearLayout linearLayout = (LinearLayout) optionContainer;
                // Emptying the container first means each run of addOptionMenus leaves exactly one
                // Save label.
                linearLayout.removeAllViews();
                TextView textView = new TextView(NormalRegisterEduLabelActivity.this);
                textView.setText("保存");
                textView.setOnClickListener(v -> {
                    if(SystemWrapperUtil.isFastClick()){
                        return;
                    }
                });
                linearLayout.addView(textView);
            }

            @Override
            protected String getTitle() {
                return "";
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        v.getId();
    }

    @Override
    protected void onRequestSuccess(Object data, String tag) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_edu_label_layout;
    }
}
