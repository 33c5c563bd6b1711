/*
 * Shows eight tabbed pages, each a TalentHallFragment built from its tab index and the pkSaid
 * extra, in a ViewPager2 tied to a MagicIndicator. A single search box serves every page. When the
 * page changes, the box takes that page's saved text. When the keyboard's search action fires,
 * only the visible page refreshes. The fragments array must be filled before the adapter is set,
 * because createFragment returns its slots.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.talent;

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
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.wigt.indicator.CommIndicatorHelper;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TalentHallActivity extends BaseActivity {

  @BindView(R.id.backFl)
  FrameLayout backFl;
  @BindView(R.id.searchEt)
  EditText searchEt;
  @BindView(R.id.magicIndicator)
  MagicIndicator magicIndicator;
  @BindView(R.id.contentVp2)
  ViewPager2 contentVp2;

  /**
   * The slot index is the tab position. Its length of 8 sets the page count and the off-screen
   * limit, and it must match the eight tab titles.
   */
  private Fragment fragments[] = new Fragment[8];
  @BindView(R.id.statusBarOffset)
  View statusBarOffset;

  /**
   * Comes from the "pkSaid" extra and is passed to every page. It is null if the caller left the
   * extra out.
   */
  private String pkSaid;

  private void onBackClick(View view) {
    finish();
  }

  /**
   * 监听输入法搜索键
   */
  private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
    // Other editor actions do nothing here. The method returns false in every case, so the action
    // is not marked as consumed.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      int currentItem = contentVp2.getCurrentItem();
      // The cast expects every slot to hold a TalentHallFragment. Only the visible page refreshes
      // with the new text.
      // The pager tags each page "f" + item id; after recreation the restored page is found there.
      Fragment shown = getSupportFragmentManager().findFragmentByTag("f" + currentItem);
      TalentHallFragment talentHallFragment = (TalentHallFragment) (shown != null ? shown : fragments[currentItem]);
      talentHallFragment.onRefresh();
      KeyboardUtils.hideSoftInput(searchEt);
    }
    return false;
  }

  /**
   * Passed to the indicator as its tab callback. The work for a page change is done in the pager's
   * onPageSelected.
   */
  private void onTabSelected(int position) {
  }

  /**
   * Styles the first view at 17 size, bold, opaque white. The second gets 16 size, normal, at
   * half-transparent white, where 0x80 is 128 of 255 alpha.
   */
  private void setTabStyles(TextView targetTv1, TextView targetTv2) {
    targetTv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_17));
    targetTv1.setTextColor(Color.parseColor("#FFFFFFFF"));
    targetTv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    targetTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_16));
    targetTv2.setTextColor(Color.parseColor("#80FFFFFF"));
    targetTv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_talent_hall;
  }

  /**
   * A negative requestCode such as -1 starts the screen without delivering a result back.
   */
  public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String pkSaid) {
    Intent intent = new Intent(activity, TalentHallActivity.class);
    intent.putExtra("pkSaid", pkSaid);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void initUi() {
    super.initUi();
    QMUIStatusBarHelper.translucent(this);
    // Read before the fragments are built, because each one takes this value.
    pkSaid = getIntent().getStringExtra("pkSaid");
    //status bar height
    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) statusBarOffset.getLayoutParams();
    layoutParams1.height = statusBarHeight;
    statusBarOffset.setLayoutParams(layoutParams1);
    backFl.setOnClickListener(this::onBackClick);
    // The order of the titles matches the fragment indices 0 to 7. Adding a tab also requires a
    // larger array and a new fragment slot.
    List<String> tabs = new ArrayList<>();
    tabs.add("参会用户");
    tabs.add("应届生");
    tabs.add("线下用户");
    tabs.add("单聊");
    tabs.add("沟通中");
    tabs.add("已约面");
    tabs.add("已入职");
    tabs.add("归档");
    CommIndicatorHelper.commStyle1(this, contentVp2, magicIndicator, tabs, Color.parseColor("#666666"), Color.parseColor("#3476FE"), this::onTabSelected);
    fragments[0] = TalentHallFragment.newInstance(0, pkSaid);
    fragments[1] = TalentHallFragment.newInstance(1, pkSaid);
    fragments[2] = TalentHallFragment.newInstance(2, pkSaid);
    fragments[3] = TalentHallFragment.newInstance(3, pkSaid);
    fragments[4] = TalentHallFragment.newInstance(4, pkSaid);
    fragments[5] = TalentHallFragment.newInstance(5, pkSaid);
    fragments[6] = TalentHallFragment.newInstance(6, pkSaid);
    fragments[7] = TalentHallFragment.newInstance(7, pkSaid);
    // Set only after all eight slots are filled, because createFragment returns a slot and is
    // declared non-null.
    contentVp2.setAdapter(new ViewPager2Adapter(this));
    // A limit of 8 with 8 pages keeps every page within range, so all of them are created and
    // kept.
    contentVp2.setOffscreenPageLimit(fragments.length);
    contentVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Uses the array instance. isAdded skips an instance the pager has not attached, such as
        // one the pager replaced with a restored fragment after recreation.
        TalentHallFragment adapter = (TalentHallFragment) fragments[position];
        if (adapter != null && adapter.isAdded()) {
          // Loading the page's own text keeps a separate search term for each tab.
          searchEt.setText(adapter.getSearchText());
          adapter.onPageSelected();
        }
      }
    });
    searchEt.setOnEditorActionListener(this::onSearchAction);
    searchEt.clearFocus();
  }

  public String getSearchText() {
    // The text is trimmed, so a box holding only spaces returns an empty string.
    return searchEt.getText().toString().trim();
  }

  public void setSearchText(String oldSearchText) {
    searchEt.setText(oldSearchText);
  }

  /**
   * Returns the activity's prebuilt instances rather than making new ones, so page state lives in
   * the fragments array.
   */
  class ViewPager2Adapter extends FragmentStateAdapter {

    public ViewPager2Adapter(@NonNull FragmentActivity fragmentActivity) {
      super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
      return fragments[position];
    }

    @Override
    public int getItemCount() {
      return fragments.length;
    }
  }

}
