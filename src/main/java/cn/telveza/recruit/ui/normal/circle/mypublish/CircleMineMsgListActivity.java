/*
 * Hosts the talent-circle message list: it loads the shared circle layout, sets up a title bar
 * with a title and a clear icon, and places a message-list fragment into fragment_container under
 * a fixed tag. Tapping the icon looks up that fragment by the same tag and asks it to mark all
 * notices read. The fragment can call msgEmpty to hide the icon once nothing is left.
 * launchActivity starts the screen for a result, unless visitorGoLogin returns true.
 */
package cn.telveza.recruit.ui.normal.circle.mypublish;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.util.ConvertUtils;

/**
 * Description 人才圈留言列表
 */
public class CircleMineMsgListActivity extends BaseActivity {
    /**
     * Filled in by the generated binding class, so it is only usable between binding and unbind.
     */
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    /**
     * Stays null until the title bar calls addOptionMenus, which is why msgEmpty checks for null.
     */
    private ImageView clearIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_circle;
    }

    @Override
    protected void initUi() {
        super.initUi();
        initTitleBar();
        addMsgListFragment();
    }

    private void addMsgListFragment() {
        // The tag must match the one used in onClearClick. commit() only schedules the
        // transaction, so the fragment may not be attached yet when first looked up.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                CircleMineMsgListFragment.newInstance("",""),"circle_mine_msg_list_frag").commit();
    }

    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            private void onClearClick(View view) {
                //将所有消息置为已读
                CircleMineMsgListFragment fragment =(CircleMineMsgListFragment) getSupportFragmentManager().findFragmentByTag("circle_mine_msg_list_frag");
                // The lookup returns null before the transaction runs; isAdded skips a fragment
                // that is no longer attached.
                if (fragment!=null&&fragment.isAdded()){
                    fragment.allSeenNoticeRead();
                }
            }

            @Override
            protected void addOptionMenus(ViewGroup menuLayout) {
                LinearLayout layout = (LinearLayout) menuLayout;
                // Clearing first keeps repeated menu builds from stacking several clear icons.
                layout.removeAllViews();
                clearIcon = new ImageView(CircleMineMsgListActivity.this);
                clearIcon.setImageDrawable(ResourcesCompat.getDrawable(CircleMineMsgListActivity.this.getResources(), R.mipmap.circle_top_clear, CircleMineMsgListActivity.this.getTheme()));
                clearIcon.setOnClickListener(view -> {
                    onClearClick(view);
                });
                // Gives a 20dp by 20dp icon, converted to pixels for the current screen density.
                layout.addView(clearIcon, new LinearLayout.LayoutParams(ConvertUtils.dp2px(20.0F), ConvertUtils.dp2px(20.0F)));
            }

            @Override
            protected String getTitle() {
                return CircleMineMsgListActivity.this.getString(R.string.title_circle_msg);
            }


        });
    }

    /**
     * No request results are handled on this screen.
     */
    @Override
    protected void onRequestSuccess(Object result, String action) {

    }

    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode) {
        // When this returns true, no intent is started and no result will come back.
        if (visitorGoLogin(activity)) {
            return;
        }
        Intent intent = new Intent(activity, CircleMineMsgListActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    public void msgEmpty(){
        // INVISIBLE hides the icon but keeps its space in the title bar.
        if (clearIcon!=null)
            clearIcon.setVisibility(View.INVISIBLE);
    }
}
