/*
 * Shows the talent-circle "my posts" screen using the same layout as the message list, with a
 * plain title bar and a CircleMinePublishFragment2 in fragment_container. Two launchers start it
 * for a result. The Activity launcher first checks visitorGoLogin; the Fragment launcher does not,
 * and it sends the result to the calling fragment.
 */
package cn.telveza.recruit.ui.normal.circle.mypublish;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;

/**
 * Description 人才圈 我发布的
 */
public class CircleMinePublishActivity extends BaseActivity {
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_circle;
    }

    @Override
    protected void initUi() {
        super.initUi();
        initTitleBar();
        addPublishFragment();
    }

    private void addPublishFragment() {
        // No tag is given here, because nothing in this activity looks the fragment up later.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, CircleMinePublishFragment2.newInstance("", "")).commit();
    }

    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return CircleMinePublishActivity.this.getString(R.string.title_circle_public);
            }
        });
    }

    @Override
    protected void onRequestSuccess(Object result, String action) {

    }

    /**
     * No visitor check is made here, and the result goes to the fragment's onActivityResult.
     */
    public static void launchActivity(Fragment fragment,@IntRange(from = -1L, to = 32767L) int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), CircleMinePublishActivity.class);
        fragment.startActivityForResult(intent,requestCode);
    }

    public static void launchActivity(Activity activity,@IntRange(from = -1L, to = 32767L) int requestCode) {
        // When this returns true, the screen is not opened.
        if (visitorGoLogin(activity)){
            return;
        }
        Intent intent = new Intent(activity, CircleMinePublishActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }
}
