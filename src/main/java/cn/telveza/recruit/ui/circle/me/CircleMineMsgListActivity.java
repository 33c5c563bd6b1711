/*
 * Hosts CircleMineMsgListFragment in activity_mine_circle and turns the header's right button into
 * a "mark all read" action. launchActivity lets visitorGoLogin stop the launch and otherwise
 * starts the screen for a result. initUi adds the fragment under the tag
 * "circle_mine_msg_list_frag". The button listener finds the fragment by that same tag and calls
 * allSeenNoticeRead, so the two strings must stay identical.
 */
package cn.telveza.recruit.ui.circle.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.fragment.circle.CircleMineMsgListFragment;

public class CircleMineMsgListActivity extends BaseActivity {


    @BindView(R.id.btn_right)
    ImageView btn_right;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.job_detail_options_rl)
    LinearLayout job_detail_options_rl;

    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * requestCode is annotated to the range 0 to Short.MAX_VALUE. When visitorGoLogin returns
     * true, the method returns without starting this screen.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode) {
        if (visitorGoLogin(activity))
            return;
        Intent intent = new Intent(activity, CircleMineMsgListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_circle;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        iv_back.setOnClickListener(v -> finish());
        tv_title.setText(R.string.title_circle_msg);
        job_detail_options_rl.setVisibility(View.VISIBLE);
        btn_right.setVisibility(View.VISIBLE);
        // getDrawable is given the activity theme, so any theme attributes in the clear icon
        // resolve against this screen.
        btn_right.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.circle_top_clear, getTheme()));
        // The fragment is looked up only when the button is clicked. The null and isAdded checks
        // skip the call if it is absent or not attached, for example when a click comes before the
        // commit below has run.
        btn_right.setOnClickListener(v -> {
            CircleMineMsgListFragment mineMsgListFragment = (CircleMineMsgListFragment) getSupportFragmentManager().findFragmentByTag("circle_mine_msg_list_frag");
            if (mineMsgListFragment != null && mineMsgListFragment.isAdded()) {
                mineMsgListFragment.allSeenNoticeRead();
            }
        });
        // This tag must match the one passed to findFragmentByTag in the click listener.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                CircleMineMsgListFragment.newInstance("", ""), "circle_mine_msg_list_frag").commit();
    }

    @Override
    protected void onRequestSuccess(Object object, String requestCode) {

    }

    @Override
    protected void onRequestFail(String errorMsg, String requestCode) {
        super.onRequestFail(errorMsg, requestCode);
    }


}
