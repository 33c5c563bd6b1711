package cn.telveza.recruit.ui.company.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.GetTalentPoolResumeListBean;
import cn.telveza.recruit.bean.company.PublicJobSuccessBean;
import cn.telveza.recruit.ui.company.HrTestBase;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;

/** Smart match shows candidate cards for the HR's job; a liked card goes to the talent pool. */
public class HrSmartMatchTest extends HrTestBase {
    @Test
    public void aLikedCandidateGoesToTheTalentPool() throws Exception {
        seeker("13700000061", "周杰", "产品经理", "蓝海互动", "硕士", 6);
        hr("13800000061", "江城数码有限公司");
        post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition", map("WorkPositionName", "产品经理", "PositionID", "101",
                "MinSalary", "15000", "MaxSalary", "25000", "RecruitNumber", 1, "WorkDescription", "产品"), PublicJobSuccessBean.class);
        startHrApp();
        // No screen of this version opens it; it is started as its own activity.
        CompanySmartMatchActivity match = Robolectric.buildActivity(CompanySmartMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanySmartMatchActivity.class)).setup().get();
        waitFor("card", () -> shows(match, "周杰"));
        tap(match.findViewById(R.id.give_a_heart_cv));
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888);
        // The card flies off over the next frames (the panel settles its drag while drawing).
        waitFor("pool", () -> {
            match.getWindow().getDecorView().draw(new android.graphics.Canvas(frame));
            return ((GetTalentPoolResumeListBean) post("NoahTalentPool/OpenService/v1/TalentPoolResume/GetTalentPoolResumeList",
                map("PageIndex", 1, "PageSize", 20), GetTalentPoolResumeListBean.class).bean).getData().getRows().stream()
                .map(GetTalentPoolResumeListBean.DataBean.RowsBean::getUserName).collect(Collectors.toList()).contains("周杰");
        });
    }

    /** A resume opened from a match card is answered with like or dislike; it offers no chat button. */
    @Test
    public void aResumeOpenedFromAMatchCardHasNoChatButton() throws Exception {
        seeker("13700000062", "吴凡", "产品经理", "蓝海互动", "硕士", 6);
        hr("13800000062", "江城数码有限公司");
        post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition", map("WorkPositionName", "产品经理", "PositionID", "101",
                "MinSalary", "15000", "MaxSalary", "25000", "RecruitNumber", 1, "WorkDescription", "产品"), PublicJobSuccessBean.class);
        startHrApp();
        CompanySmartMatchActivity match = Robolectric.buildActivity(CompanySmartMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanySmartMatchActivity.class)).setup().get();
        waitFor("card", () -> shows(match, "吴凡"));
        tap(top(match, R.id.open_job_detail_tv));
        PersonCvDetailInfoActivity cv = next(PersonCvDetailInfoActivity.class);
        assertEquals(View.VISIBLE, cv.findViewById(R.id.like_or_dislike_ll).getVisibility());
        assertEquals(View.GONE, cv.findViewById(R.id.btn_chat).getVisibility());
    }
}
