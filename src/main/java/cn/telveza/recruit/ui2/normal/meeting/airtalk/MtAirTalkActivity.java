/*
 * Hosts two tabbed lists in a ViewPager, with titles shown by a MagicIndicator:
 * MtAirTalkList1Fragment on the first tab and MtAirTalkList2Fragment on the second. Callers open
 * it through either launchActivity overload, passing which tab to select and a sub index that goes
 * only to the second fragment. initUi reads both extras, builds the titles and fragments in
 * matching order, and wires the back and search clicks. The search bar opens CommSearchActivity
 * with an index taken from the current tab and the city stored in the "homeAddressSetSP"
 * preferences.
 */
package cn.telveza.recruit.ui2.normal.meeting.airtalk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.adapter.FragAdapter;
import cn.telveza.recruit.ui2.search.CommSearchActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MtAirTalkActivity extends BaseActivity implements View.OnClickListener {


  private static final int REQUEST_CODE_FILTER = 600;
  @BindView(R.id.backIv) ImageView backIv;
  @BindView(R.id.contentVp) ViewPager contentVp;
  @BindView(R.id.magicIndicator) MagicIndicator magicIndicator;
  @BindView(R.id.searchRl) RelativeLayout searchRl;

  private void onBackClick(View view) {
    finish();
  }

  private void onSearchClick(View view) {
    // Tab 0 sends index 2 to the search screen and any other tab sends 3; -1 is passed as the
    // request code.
    int index = contentVp.getCurrentItem() == 0 ? 2 : 3;
    // When no city has been saved, cityId falls back to an empty string and cityName to "全国".
    SharedPreferences sharedPreferences = getSharedPreferences("homeAddressSetSP",Context.MODE_PRIVATE);
    String cityId = sharedPreferences.getString("cityId","");
    String cityName = sharedPreferences.getString("cityName","全国");
    CommSearchActivity.launchActivity(MtAirTalkActivity.this,-1,index,cityName,cityId);
  }

  /**
   * The result goes to the fragment's own onActivityResult; requestCode is limited to -1 through
   * Short.MAX_VALUE by the annotation, and a negative code starts the activity without expecting a
   * result.
   */
  public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, int selectedIndex, int selectedSubIndex){
    Intent intent = new Intent(fragment.getActivity(), MtAirTalkActivity.class);
    intent.putExtra("selectedIndex",selectedIndex);
    intent.putExtra("selectedSubIndex",selectedSubIndex);
    fragment.startActivityForResult(intent,requestCode);
  }
  public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, int selectedIndex, int selectedSubIndex) {
    Intent intent = new Intent(activity, MtAirTalkActivity.class);
    intent.putExtra("selectedIndex",selectedIndex);
    intent.putExtra("selectedSubIndex",selectedSubIndex);
    activity.startActivityForResult(intent,requestCode);
  }
  @Override protected void initUi() {
    super.initUi();
    backIv.setOnClickListener(v -> onBackClick(v));

    // Both extras default to 0, so a launch without them opens the first tab.
    int selectedIndex = getIntent().getIntExtra("selectedIndex", 0);
    int selectedSubIndex = getIntent().getIntExtra("selectedSubIndex", 0);

    List<String> titles = new ArrayList<>();
    titles.add("空中招聘会");
    titles.add("宣讲会");
    // Titles must stay in the same order as the fragments added below, because the indicator and
    // the pager are matched by position.
    IndexFragHelper.getInstance().initMagicIndicator1(this, magicIndicator, titles, contentVp);

    List<Fragment> titleList = new ArrayList<>();
    // Empty arguments keep this fragment's fromCommonSearch false, so it takes its region from the
    // saved home city.
    titleList.add(MtAirTalkList1Fragment.newInstance("", ""));
    titleList.add(MtAirTalkList2Fragment.newInstance(selectedSubIndex, ""));
    FragAdapter fragAdapter = new FragAdapter(this, titleList);
    contentVp.setAdapter(fragAdapter);
    // Clamps the tab to the last page, so selectedIndex 5 with two fragments selects index min(5,
    // 1) = 1.
    contentVp.setCurrentItem(Math.min(selectedIndex, titleList.size() - 1));
    searchRl.setOnClickListener((v)->{onSearchClick(v);});
  }

  @Override protected void onRequestSuccess(Object object, String tag) {

  }

  @Override protected int getLayoutId() {
    return R.layout.activity_mt_air_talk;
  }

  @Override public void onClick(View v) {

  }
}
