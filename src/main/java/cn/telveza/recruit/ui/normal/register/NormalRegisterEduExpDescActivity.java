/*
 * Full-screen editor for an education-experience description that returns the trimmed text to the
 * screen that launched it. launchActivity passes any earlier text under "oldInputText". initUi
 * builds a title-bar Save action, caps input at 300 characters, keeps a live trimmed-length
 * counter in comm_big_label_layout and prefills the box. Save hands the result back as
 * "edited_edu_desc" with RESULT_OK and finishes. An empty or whitespace-only entry is refused with
 * a toast, and nothing is returned.
 */
package cn.telveza.recruit.ui.normal.register;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.comm.wigt.CommBigLabelLayout;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

public class NormalRegisterEduExpDescActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.comm_big_label_layout)
    CommBigLabelLayout comm_big_label_layout;
    @BindView(R.id.input_edu_desc_et)
    EditText input_edu_desc_et;


    /**
     * requestCode is forwarded to startActivityForResult, so the caller's onActivityResult must
     * match it to read "edited_edu_desc"; a null oldInputText leaves the box empty.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String oldInputText){
        Intent intent = new Intent(activity,NormalRegisterEduExpDescActivity.class);
        //前置页面已经输入的内容(编辑状态中回显)
        intent.putExtra("oldInputText", oldInputText);
        activity.startActivityForResult(intent, requestCode);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initUi() {
        super.initUi();
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected void addOptionMenus(ViewGroup optionContainer) {
                LinearLayout linearLayout = (LinearLayout) optionContainer;
                // Clears whatever the container already holds before adding the single Save label,
                // so only this action shows.
                linearLayout.removeAllViews();
                TextView textView = new TextView(NormalRegisterEduExpDescActivity.this);
                textView.setText("保存");
                textView.setOnClickListener(v -> {
                    // Ignores the tap when SystemWrapperUtil.isFastClick() reports it as too rapid
                    // after the previous one.
                    if(SystemWrapperUtil.isFastClick()){
                        return;
                    }
                    String trim = input_edu_desc_et.getText().toString().trim();
                    if(!TextUtils.isEmpty(trim)){
                        // Disabling the label before finish() keeps a further tap during closing
                        // from setting the result again.
                        textView.setEnabled(false);
                        Intent intent = new Intent();
                        intent.putExtra("edited_edu_desc",trim);
                        NormalRegisterEduExpDescActivity.this.setResult(RESULT_OK,intent);
                        NormalRegisterEduExpDescActivity.this.finish();
                    }else{
                        ToastUtils.showToastShort("描述内容不能为空");
                    }
                });
                linearLayout.addView(textView);
            }

            @Override
            protected String getTitle() {
                return "";
            }
        });
        // Turns off the swipe gesture so a downward drag inside the form does not start a refresh.
        swipe_refresh_layout.setEnabled(false);


        //输入框的最大字符长度
        input_edu_desc_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        input_edu_desc_et.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                if(s!=null) {
                    // Counts the trimmed length, so leading and trailing spaces do not show in the
                    // counter; for example "  abc " shows 3, while the 300 limit above counts
                    // every character typed, spaces included.
                    int length = s.toString().trim().length();
                    comm_big_label_layout.setLetterCount(length);
                }
            }
        });
        //输入框可滚动时，不让父布局拦截触摸事件
        input_edu_desc_et.setOnTouchListener((v, event) -> {
            // The box claims the gesture from its parent only when its text can scroll up or down;
            // at ACTION_UP the claim is released so later touches reach the parent again.
            // Returning false leaves the EditText's own touch handling, such as cursor placement
            // and scrolling, intact.
            if(input_edu_desc_et.canScrollVertically(1) || input_edu_desc_et.canScrollVertically(-1)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
        //显示编辑内容
        String oldInputText = getIntent().getStringExtra("oldInputText");
        // Runs after the watcher is attached, so the counter already reflects the prefilled text.
        input_edu_desc_et.setText(oldInputText);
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
        return R.layout.activity_normal_register_edu_desc_layout;
    }
}
