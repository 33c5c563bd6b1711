/*
 * Opens the area-filter activity in Robolectric with empty previous-selection extras, taps rows in
 * its lists, and reads the result bean from the finished activity's result intent. A second test
 * builds the dropdown city menu holder directly and inspects one adapter row. Each activity round
 * uses the helpers in order: open builds and idles the screen, child reaches into a RecyclerView
 * row at an adapter position, and result checks that the screen finished with RESULT_OK before
 * unpacking the bean.
 */
package cn.telveza.recruit.wigt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cn.telveza.recruit.AppTestBase;
import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.SelectedCityInfoBean;
import cn.telveza.recruit.complexmenu.holder.ChooseCityTabHolder;
import cn.telveza.recruit.filter.filter.CitySelectorDistrictActivity;

/** The area filter hands back what was tapped: the whole country, or a province, city and district. */
public class CitySelectionTest extends AppTestBase {
    private static Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CitySelectorDistrictActivity.class)
                .putExtra("selectedProvinceId", "").putExtra("selectedCityId", "").putExtra("selectedDistrictId", "");
        // setup() runs the activity through create, start, resume and visible, so the
        // RecyclerViews are attached and laid out before child asks them for view holders.
        Activity screen = Robolectric.buildActivity(CitySelectorDistrictActivity.class, intent).setup().get();
        // Drains work the activity posted to the main looper during setup, so later lookups see
        // the settled lists.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static SelectedCityInfoBean result(Activity screen) {
        ShadowActivity shadow = shadowOf(screen);
        // Checked first so that a tap which did not end the screen fails here, rather than later
        // on a null result intent.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The cast throws ClassCastException if the extra holds another Serializable type. A
        // missing key gives null, which makes the callers' getters throw.
        return (SelectedCityInfoBean) shadow.getResultIntent().getSerializableExtra("selected_city_info");
    }

    private static View child(Activity screen, int listId, int position, int viewId) {
        RecyclerView list = screen.findViewById(listId);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out. A row
        // off screen therefore throws NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    @Test
    public void theFirstEntryHandsBackTheWholeCountryAndADistrictHandsBackItsThreeLevels() {
        Activity screen = open();
        // Entry 0 of the province list is the whole-country choice, and tapping it alone ends the
        // screen.
        child(screen, R.id.provinceRv, 0, R.id.left_tv).performClick();
        SelectedCityInfoBean country = result(screen);
        // The whole country comes back as empty city and district names, not null.
        assertEquals("", country.getCityName());
        assertEquals("", country.getDistrictName());

        // A fresh screen is needed because the first one has finished.
        screen = open();
        TextView province = (TextView) child(screen, R.id.provinceRv, 2, R.id.left_tv);
        province.performClick();
        // The province tap fills the city list through the main looper, so the looper is idled
        // before its children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cities = screen.findViewById(R.id.cityRv);
        View row = null;
        // Scans only attached children and stops at the first row that has a district container.
        // If there is none, row stays null and the lookup below throws.
        for (int i = 0; row == null && i < cities.getChildCount(); i++) {
            if (cities.getChildAt(i).findViewById(R.id.districtNameLl) != null) {
                row = cities.getChildAt(i);
            }
        }
        TextView district = row.findViewById(R.id.lineRightTv);
        district.performClick();
        SelectedCityInfoBean picked = result(screen);
        // Compared with the texts shown on screen rather than with literals.
        assertEquals(province.getText().toString(), picked.getProvinceName());
        assertEquals(((TextView) row.findViewById(R.id.cityNameTv)).getText().toString(), picked.getCityName());
        assertEquals(district.getText().toString(), picked.getDistrictName());
    }

    /** The city menu restored to a group lists that group's cities and checks the chosen one. */
    @Test
    public void theCityMenuChecksTheRestoredCityOfItsGroup() {
        ChooseCityTabHolder menu = new ChooseCityTabHolder(RuntimeEnvironment.getApplication());
        // The assertions expect group index 1 to show the outer list at index 2, and its entry 0
        // ("黄浦区") to be the checked one.
        menu.refreshData(Arrays.asList(Arrays.asList("北京", "上海"), Arrays.asList("东城区"), Arrays.asList("黄浦区", "徐汇区")), 1, 0);
        ListView cities = menu.getRootView().findViewById(R.id.listView2);
        // A null convertView makes the adapter inflate a fresh row, so the ListView needs no
        // layout pass.
        View row = cities.getAdapter().getView(0, null, cities);
        assertEquals("黄浦区", ((TextView) row.findViewById(R.id.child_textView)).getText().toString());
        // A visible list2_right marks the checked row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.list2_right).getVisibility());
    }
}
