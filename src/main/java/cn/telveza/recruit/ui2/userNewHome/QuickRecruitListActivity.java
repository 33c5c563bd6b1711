/*
 * Hosts QuickRecruitListFragment in fragment_container beneath a toolbar with a search box. initUi
 * inserts the fragment, lets the window draw under the status bar, pads and installs the toolbar,
 * and wires back and search. Through EventBus, QuickRecruitMsgEvent changes the toolbar's tint
 * from the reported offsetY.
 */
package cn.telveza.recruit.ui2.userNewHome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.event.QuickRecruitMsgEvent;
import cn.telveza.recruit.ui2.search.CommSearchActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 快速招聘列表
 */
public class QuickRecruitListActivity extends BaseActivity implements View.OnClickListener{

    private Toolbar toolbar;
    private RelativeLayout searchLayout;
    private RecyclerView recyclerView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_recruit_list;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    private void initPlaceholder() {
    }

    /**
     * replace rather than add, so calling this again swaps the fragment instead of stacking a
     * second copy; commit runs asynchronously.
     */
    private void showListFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, QuickRecruitListFragment.newInstance(0, ""));
        transaction.commit();
    }

    /**
     * The argument is a boxed Boolean, so passing null throws NullPointerException when it is
     * unboxed.
     */
    private void updateToolbarBackground(Boolean isChange) {
        if (isChange) {
            toolbar.setBackgroundColor(Color.parseColor("#DCEBFF"));
        } else {
            toolbar.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * 启动入口
     */
    public static void launchActivity(Activity activity,
                                      @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        // A negative requestCode such as -1 makes startActivityForResult behave like a plain
        // start, with no result delivered.
        Intent intent = new Intent(activity, QuickRecruitListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        super.initUi();
        initPlaceholder();
        showListFragment();
        // FLAG_LAYOUT_NO_LIMITS lets the layout extend under the status bar, which is why the
        // toolbar is padded by statusBarHeight below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // toolbar is null until this runs, so a QuickRecruitMsgEvent arriving before initUi would
        // fail in updateToolbarBackground.
        toolbar = (Toolbar) findViewById(R.id.nav_top_toolbar);
        toolbar.setPadding(0, statusBarHeight, 0, 0);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only after setSupportActionBar, so these calls
        // must stay after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//给左上角图标的左边加上一个返回的图标
        getSupportActionBar().setHomeButtonEnabled(true); //使左上角图标是可点击的
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchLayout = (RelativeLayout) findViewById(R.id.indexSearchRl);
        searchLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Matched by reference against the saved search view; clicks from any other view are
        // ignored.
        if (v == searchLayout) {
            // Search type 0 with an empty city name and id; unlike LiveShowFragment, no saved city
            // is passed.
            CommSearchActivity.launchActivity(this, -1,
                    0,"","");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuickRecruitMsgEvent(QuickRecruitMsgEvent event) {
        // For example, an offsetY of 15 tints the toolbar #DCEBFF, while 0 or a negative value
        // makes it transparent again.
        updateToolbarBackground(event.getOffsetY() > 0 ? true : false);
    }

}
