/*
 * Hosts two tabs in a ViewPager, one for followed companies and one for their positions, under a
 * MagicIndicator that shows a title and a count for each tab. The counts list is handed to the
 * indicator setup and later changed in place through resetMagicIndicatorCount, which the child
 * fragments call with their totals.
 */
package cn.telveza.recruit.ui2.normal.subscribe;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.MagicIndicatorStyle;
import cn.telveza.recruit.ui.adapter.FragAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EntSubscribeActivity extends BaseActivity {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.contentVp)
    ViewPager contentVp;
    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;

    /**
     * Index order matches tab order: 0 for followed companies, 1 for their positions.
     */
    private List<Integer> indicatorCounts;

    /**
     * With the default of -1, startActivityForResult behaves like a plain start, and no result is
     * delivered.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, EntSubscribeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ent_subscribe;
    }

    @Override
    protected void initUi() {
        super.initUi();
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return "我关注的";
            }
        });

        List<String> indicatorTitles = new ArrayList<>();
        indicatorTitles.add("关注公司");
        indicatorTitles.add("关注公司的职位");

        // Both counts start at 0, and the list needs one entry per tab so that set() in
        // resetMagicIndicatorCount has a slot.
        indicatorCounts = new ArrayList<>();
        indicatorCounts.add(0);
        indicatorCounts.add(0);

        MagicIndicatorStyle.entSubMagicIndicator(this, magicIndicator, indicatorTitles, indicatorCounts, contentVp);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(EntSubscribe1Fragment.newInstance("", ""));
        fragments.add(EntSubscribe2Fragment.newInstance("", ""));

        contentVp.setAdapter(new FragAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void onRequestSuccess(Object result, String flag) {

    }

    /**
     * position must be 0 or 1, or set() throws IndexOutOfBoundsException. For example, the
     * positions fragment calls (1, total) after each successful load.
     */
    public void resetMagicIndicatorCount(int position, int count) {
        indicatorCounts.set(position, count);
        magicIndicator.getNavigator().notifyDataSetChanged();
    }
}
