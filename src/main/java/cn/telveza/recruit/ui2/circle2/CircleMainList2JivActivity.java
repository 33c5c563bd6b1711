/*
 * Hosts the circle aggregation detail list. It is started from a fragment or an activity with a
 * pkOgID string extra, which it forwards to a CircleMainList2JivFragment placed in
 * fragmentContainerFl.
 */
package cn.telveza.recruit.ui2.circle2;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;

/**
 * 圈子首页列表圈子聚合主详情
 */
public class CircleMainList2JivActivity extends BaseActivity {

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;


    /**
     * 启动页面
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = 32767) int pendingId, String pkOgId) {
        Intent intent = new Intent(fragment.getActivity(), CircleMainList2JivActivity.class);
        intent.putExtra("pkOgID", pkOgId);
        // Starting from the fragment sends the result to that fragment's onActivityResult instead
        // of its activity's.
        fragment.startActivityForResult(intent, pendingId);
    }

    /**
     * 启动页面
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = 32767) int pendingId, String pkOgId) {
        Intent intent = new Intent(activity, CircleMainList2JivActivity.class);
        intent.putExtra("pkOgID", pkOgId);
        activity.startActivityForResult(intent, pendingId);
    }


    @Override
    protected void onRequestSuccess(Object json, String pkgName) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle2_list_jiv;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // The title provider returns null, so no title string is supplied to the bar.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return null;
            }
        });

        // The fragment is added only when the container is empty. On recreation the fragment
        // manager restores the existing one, so a duplicate is not stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainerFl) == null) {
            // A missing extra passes null as the id.
            CircleMainList2JivFragment fragment = CircleMainList2JivFragment.newInstance(getIntent().getStringExtra("pkOgID"), 1);
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainerFl, fragment).commit();
        }
    }
}
