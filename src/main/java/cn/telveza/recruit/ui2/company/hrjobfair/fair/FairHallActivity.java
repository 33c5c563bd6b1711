/*
 * Two-page hall screen that hosts a FairHallFragment per tab in a ViewPager2, with tab titles, a
 * search box and a link to the talent hall. Page 0 is built with argument 2 and page 1 with
 * argument 1, and an incoming recruitType of "1" opens page 1. Selecting a page restyles the
 * titles, refreshes that page's fragment if it is attached, and hides the keyboard. Pressing
 * search refreshes the current fragment, and getSearchText exposes the trimmed query to callers.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.fair;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.ui2.company.hrjobfair.talent.TalentHallActivity;
import cn.telveza.recruit.util.KeyboardUtils;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class FairHallActivity extends BaseActivity {

    @BindView(R.id.statusBarOffset)
    View statusBarOffset;
    @BindView(R.id.contentVp2)
    ViewPager2 contentVp2;
    @BindView(R.id.gotoTalentHallTv)
    TextView gotoTalentHallTv;
    @BindView(R.id.titleSocialTv)
    TextView titleSocialTv;
    @BindView(R.id.titleSchoolTv)
    TextView titleSchoolTv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.backFl)
    FrameLayout backFl;

    /**
     * Holds the fragment for each page, filled in initUi before the adapter is set; the array
     * index equals the page position.
     */
    private final Fragment[] fragments = new Fragment[2];
    private String recruitType;

    class ViewPager2Adapter extends FragmentStateAdapter {

        public ViewPager2Adapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the stored instance for the position rather than building a new one, so the
            // position must be 0 or 1.
            return fragments[position];
        }

        @Override
        public int getItemCount() {
            return fragments.length;
        }
    }

    /**
     * A requestCode of -1 makes startActivityForResult behave like a plain start, and no result is
     * delivered.
     */
    public static void launchActivity(@NonNull Activity activity,
                                      @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, FairHallActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    public static void launchActivity(@NonNull Activity activity,
                                      @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      String recruitType) {
        Intent intent = new Intent(activity, FairHallActivity.class);

        // Read back in initUi, where only "1" changes the starting page.
        intent.putExtra("recruitType", recruitType);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fair_hall;
    }

    @Override
    protected void initUi() {
        super.initUi(false);
        QMUIStatusBarHelper.translucent(this);

        // Sizes the spacer view to the status bar height so the content sits below the translucent
        // bar. The cast requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarOffset.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBarOffset.setLayoutParams(layoutParams);

        recruitType = getIntent().getStringExtra("recruitType");

        backFl.setOnClickListener(this::onBackClick);
        fragments[0] = FairHallFragment.newInstance(2, null);
        fragments[1] = FairHallFragment.newInstance(1, null);
        contentVp2.setAdapter(new ViewPager2Adapter(this));
        // With only two pages, a limit of 2 keeps both pages alive, so switching tabs does not
        // recreate them.
        contentVp2.setOffscreenPageLimit(2);
        contentVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    highlightTab(titleSocialTv, titleSchoolTv);
                } else {
                    highlightTab(titleSchoolTv, titleSocialTv);
                }
                FairHallFragment fragment = (FairHallFragment) fragments[position];
                // Skips the refresh until the fragment is attached to the activity.
                if (fragment != null && fragment.isAdded()) {
                    fragment.onRefresh();
                }
                KeyboardUtils.hideSoftInput(searchEt);
            }
        });
        titleSocialTv.setOnClickListener(this::onSocialTabClick);
        titleSchoolTv.setOnClickListener(this::onSchoolTabClick);
        searchEt.setOnEditorActionListener(this::onSearchAction);
        gotoTalentHallTv.setOnClickListener(this::onGotoTalentHallClick);
        // This runs after the page callback is registered, so jumping to page 1 also restyles the
        // titles and hides the keyboard.
        if ("1".equals(recruitType)) {
            contentVp2.setCurrentItem(1);
        }
    }

    /**
     * Returns the trimmed query, which is an empty string when the box is blank or holds only
     * spaces.
     */
    public String getSearchText() {
        return searchEt.getText().toString().trim();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSocialTabClick(View view) {
        contentVp2.setCurrentItem(0, true);
        KeyboardUtils.hideSoftInput(this);
    }

    private void onSchoolTabClick(View view) {
        contentVp2.setCurrentItem(1, true);
        KeyboardUtils.hideSoftInput(this);
    }

    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            final int index = contentVp2.getCurrentItem();
            // Finds the live fragment by the "f" + itemId tag that FragmentStateAdapter assigns.
            // The default itemId equals the position, so page 1 has the tag "f1".
            FairHallFragment fragment = (FairHallFragment) getSupportFragmentManager()
                    .findFragmentByTag("f" + contentVp2.getAdapter().getItemId(index));
            if (fragment != null) {
                fragment.onRefresh();
            }
            KeyboardUtils.hideSoftInput(searchEt);
        }
        // Returning false lets the editor run its default handling for every action, including
        // search.
        return false;
    }

    private void onGotoTalentHallClick(View view) {
        // Opens the talent hall with no result expected (-1) and an empty string argument.
        TalentHallActivity.launchActivity(this, -1, "");
    }

    /**
     * The first view gets the selected style: size 17, bold, fully opaque white. The second gets
     * size 16, normal weight, white at alpha 0x80 (about half).
     */
    private void highlightTab(TextView targetTv1, TextView targetTv2) {
        targetTv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_17));
        targetTv1.setTextColor(Color.parseColor("#FFFFFFFF"));
        targetTv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        targetTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_16));
        targetTv2.setTextColor(Color.parseColor("#80FFFFFF"));
        targetTv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
