/*
 * Checks that tapping the address row of a seeker's job detail opens the map screen. After the
 * dialog it shows is accepted, the screen must display the posted job's full address.
 */
package cn.telveza.recruit.ui.seeker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui2.map.TencentMapActivity;

/** The job detail's address row opens the map page, which shows the job's address once the map terms are accepted. */
public class SeekerJobMapTest extends SeekerTestBase {
    @Test
    public void addressRowOpensTheMapWithTheJobsAddress() {
        hrCompany("13700003000");
        postJob("Rust开发工程师", "110105", "朝阳区", 5000, 10000, 5, 2);
        seeker("13700003001");
        Activity detail = openJob(seekerMain(0), "Rust开发工程师");

        detail.findViewById(R.id.locationBgView).performClick();
        Activity map = next();
        assertEquals(TencentMapActivity.class, map.getClass());
        shadowOf(Looper.getMainLooper()).idle();
        // The right button of the latest dialog accepts the terms; the address is read only after
        // the looper has run again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text joins ProvinceName, CityName, DistrictName and Address as postJob
        // sends them: 北京市 + 北京市 + 朝阳区 + 建国路88号.
        assertEquals("北京市北京市朝阳区建国路88号", ((TextView) map.findViewById(R.id.addressTv)).getText().toString());
    }
}
