/*
 * Tests that post a job through the HR's publish screens and then follow its effects. firstPage()
 * fills every field on the first page through its pickers, answering the category and map screens
 * with the results those screens return. The first test continues through the description page to
 * the success page, follows the reward dialog to the wallet, and then confirms the job via the
 * HR's job list and a seeker's search. The other two tests check rules on the first page: a
 * missing name is refused, and the salary title appears once.
 */
package cn.telveza.recruit.ui.company.jobpost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.smtt.sdk.CookieManager;

import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.MineWorkPositionListBean;
import cn.telveza.recruit.bean.job.JobIntentionList2Bean;
import cn.telveza.recruit.datepicker.LoopView.LoopView;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.ui.company.HrTestBase;

/** An HR posts a job from the HR home; it shows in the job manager and in a seeker's search; the posting's reward shows in the wallet. */
public class PublishJobTest extends HrTestBase {

    /** From the HR home's publish button to the filled first page (name left to the caller). */
    private static PublishJobActivity firstPage(String jobName) throws Exception {
        MainIndexCompanyTabActivity main = startHrApp();
        tap(main.findViewById(R.id.publishJobIv));
        PublishJobActivity page = next(PublishJobActivity.class);
        // The drop-down lists need server data. Each poll idles the main looper and taps the
        // degree row, until a picker with a btnSubmit button can be found.
        Thread.sleep(850);
        waitFor("drop lists", () -> {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            page.findViewById(R.id.rl_choose_degree).performClick();
            return top(page, R.id.btnSubmit) != null;
        });
        tap(top(page, R.id.btnSubmit)); // first degree in the wheel
        tap(page.findViewById(R.id.rl_workExpren));
        // The work-experience wheel is likewise confirmed at its first option.
        tap(top(page, R.id.btnSubmit));
        tap(page.findViewById(R.id.ck_salaryType)); // 面议
        // The category picker and the map pick return their results as those screens do.
        tap(page.findViewById(R.id.rl_post));
        // The category screen is not run. The intent it was started with is answered with the
        // position name and ID extras it would return.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("position_name", "Android开发").putExtra("position_id", "102"));
        ((EditText) page.findViewById(R.id.ed_jobName)).setText(jobName);
        tap(page.findViewById(R.id.rl_address));
        Intent map = shadowOf(page).getNextStartedActivity();
        HashMap<String, Object> address = new HashMap<>();
        // The map pick returns a HashMap under addressData. These keys carry the region codes and
        // names, the street address and the coordinates.
        address.put("ProvinceNo", "440000");
        address.put("CityNo", "440300");
        address.put("DistrictNo", "440305");
        address.put("ProvinceName", "广东省");
        address.put("CityName", "深圳市");
        address.put("DistrictName", "南山区");
        address.put("Address", "科技园1号");
        address.put("WorkLat", 22.54);
        address.put("WorkLng", 113.95);
        shadowOf(page).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("addressData", address));
        tap(page.findViewById(R.id.rl_endDate));
        Calendar day = Calendar.getInstance();
        // The end date is set seven days ahead. Wheel positions are zero-based offsets: the year
        // counted from 1970, the month as Calendar's own zero-based month, and the day as
        // day-of-month minus one (the 15th is position 14).
        day.add(Calendar.DAY_OF_MONTH, 7);
        LoopView[] wheels = {(LoopView) top(page, R.id.year), (LoopView) top(page, R.id.month), (LoopView) top(page, R.id.day)};
        wheels[0].setInitPosition(day.get(Calendar.YEAR) - 1970);
        wheels[1].setInitPosition(day.get(Calendar.MONTH));
        wheels[2].setInitPosition(day.get(Calendar.DAY_OF_MONTH) - 1);
        tap(top(page, R.id.btnSubmit));
        return page;
    }

    @Test
    public void anHrPostsAJobThatSeekersFind() throws Exception {
        seeker("13700000011", "李明", "Android开发", "星河科技", "本科", 5);
        hr("13800000011", "江城数码有限公司");
        // The operator's time-limited reward for this HR's job posting (space 30001), which the success page asks for.
        assertEquals(null, post("StandIn/Operator/TimeLimitActivity/SaveReward", map("SpaceID", "30001", "Amount", 8.8, "Description", "发布职位奖励"),
                BaseJsonBean.class).errMsg);
        PublishJobActivity page = firstPage("Android开发工程师");
        tap(page.findViewById(R.id.btn_next));
        PublishJobNextActivity2 second = next(PublishJobNextActivity2.class);
        tap(second.findViewById(R.id.ed_job_info));
        // The description screen's intent is peeked before next() consumes it. The description's
        // result is later delivered back with that same intent.
        Intent descIntent = shadowOf(second).peekNextStartedActivity();
        PublishJobDescActivity desc = next(PublishJobDescActivity.class);
        ((EditText) desc.findViewById(R.id.ed_enterDesc)).setText("负责安卓客户端开发");
        tap(desc.findViewById(R.id.btn_next));
        // The description page's result code and intent are handed to the second page manually, as
        // if it had returned them.
        shadowOf(second).receiveResult(descIntent, shadowOf(desc).getResultCode(), shadowOf(desc).getResultIntent());
        ((EditText) second.findViewById(R.id.tv_job_num)).setText("2");
        tap(second.findViewById(R.id.btn_ok));
        // The latest toast goes into the wait's label, so a failed save reports the screen's own
        // message.
        waitFor("success screen (" + ShadowToast.getTextOfLatestToast() + ")", () -> second.isFinishing());
        next(PublicJobSuccessActivity.class);
        waitFor("the reward's answer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "8.8".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.amount_tv)).getText().toString()));
        // 去钱包查看: the wallet page that the web-page configuration names, opened with the web view's log-in cookie, shows the reward
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.circle_publish_bg_iv));
        next(SchemeFilterActivity.class);
        String wallet = shadowOf((WebView) ((com.tencent.smtt.sdk.WebView) next(WebViewDetailActivity.class)
                .findViewById(R.id.progressWebView)).getView()).getLastLoadedUrl(); // the system web view it wraps here
        // The wallet URL must lie under the recruit.server system property.
        assertTrue(wallet, wallet.startsWith(System.getProperty("recruit.server")));
        URLConnection walletPage = new URL(wallet).openConnection();
        // The web view's log-in cookie for that URL is sent with a plain URLConnection, so the
        // page is fetched as the logged-in HR.
        walletPage.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(wallet));
        String shown = new String(walletPage.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(shown, shown.contains("余额：8.8元"));

        // The HR's list of recruiting jobs must have the new job as its first row.
        Answer jobs = post("NoahRecruit/OpenService/v1/WorkPosition/GetWorkPostionList", map("PageIndex", 1, "PageSize", 20, "IsRecruiting", true),
                MineWorkPositionListBean.class);
        MineWorkPositionListBean.DataBean.RowsBean row = ((MineWorkPositionListBean) jobs.bean).getData().getRows().get(0);
        assertEquals("Android开发工程师", row.getWorkPositionName());
        // Switching to the seeker shows the job can be found by name in search.
        logIn("13700000011");
        Answer found = post("NoahRecruit/OpenService/V2/WorkPosition/SearchWork", map("Search", "Android开发工程师", "PageIndex", 1, "PageSize", 20),
                JobIntentionList2Bean.class);
        assertEquals("Android开发工程师", ((JobIntentionList2Bean) found.bean).getData().getRows().get(0).getWorkPosition().getName());
    }

    /** The first page's own check: no job name, no next page. */
    @Test
    public void aJobWithoutNameIsRefused() throws Exception {
        hr("13800000012", "江城数码有限公司");
        PublishJobActivity page = firstPage("");
        tap(page.findViewById(R.id.btn_next));
        assertEquals("请填写岗位名称", ShadowToast.getTextOfLatestToast());
        // A missing job name must stop the page from starting any next screen.
        assertFalse(shadowOf(page).getNextStartedActivity() != null);
    }

    /** The salary range's picker: its wheels under one title, no action sheet with the title again above it. */
    @Test
    public void theSalaryPickerShowsItsTitleOnce() throws Exception {
        hr("13800000013", "江城数码有限公司");
        MainIndexCompanyTabActivity main = startHrApp();
        tap(main.findViewById(R.id.publishJobIv));
        PublishJobActivity page = next(PublishJobActivity.class);
        tap(page.findViewById(R.id.rl_choose_salary));
        // Counts the texts in the window equal to 期望薪资. Exactly one means the title is not
        // repeated above the picker.
        assertEquals(1, texts(page.getWindow().getDecorView()).stream().filter("期望薪资"::equals).count());
    }
}
