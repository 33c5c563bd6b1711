package cn.telveza.recruit.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import cn.telveza.recruit.bean.LiveRoomSaveBean;
import cn.telveza.recruit.bean.MtAirRecruitBean;
import cn.telveza.recruit.bean.MtAirTalkBean;
import cn.telveza.recruit.bean.NorGetSetData;
import cn.telveza.recruit.bean.circle.MineCircleNotifiBean;
import cn.telveza.recruit.bean.company.CompanyAccountManagerBean;
import cn.telveza.recruit.bean.company.CompanyBaseInfoBean;
import cn.telveza.recruit.bean.company.EditCompanyInfoBean;
import cn.telveza.recruit.bean.company.PublicJobSuccessBean;
import cn.telveza.recruit.bean.company.TopTalenListBean;
import cn.telveza.recruit.bean.job.GetTaskRewardBean;
import cn.telveza.recruit.bean.job.JobDetail2Bean;
import cn.telveza.recruit.bean.job.JobIntentBean;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.bean.me.MineNormalUserCenterBean;
import cn.telveza.recruit.bean.me.MineTaskBean;
import cn.telveza.recruit.ui.company.match.CompanyMatchCardData;
import cn.telveza.recruit.ui.normal.match.NormalMatchCardData;
import cn.telveza.recruit.ui.normal.circle.model.Circle2PubSucBean;
import cn.telveza.recruit.AppTestBase;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.UserLoginPasswordBean;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;

/** The stand-in server through the app's own RequestApi, beans and token store. */
public class StandInServerTest extends AppTestBase {
    @Test
    public void newPhoneLogsInWithTheCodeFromTheServerLogAndAWrongCodeIsRefused() {
        String phone = "13900000001";
        post("NoahAccredit/OpenService/V1/General/SendVerifyCode", map("TelePhone", phone), BaseJsonBean.class);
        // The literal "wrong" is not the code sent for this phone, so this login must fail with a
        // non-200 error code. errCode is checked for null first because the int cast would fail on
        // null.
        Answer wrong = post("NoahAccredit/Account/LoginPasswordModel",
                map("LoginType", 2, "LoginName", phone, "LoginVoucher", "wrong"), UserLoginPasswordBean.class);
        assertNotNull(wrong.errCode);
        assertNotEquals(200, (int) wrong.errCode);

        // With the real code, logIn succeeds; GetUser must then answer with no error code, and
        // errMsg is printed if it does not.
        logIn(phone);
        Answer user = post("NoahAccredit/OpenService/V1/PersonalUser/GetUser", map(), UserBaseInfo.class);
        assertNull(user.errMsg, user.errCode);
        assertTrue(user.bean instanceof UserBaseInfo);
    }

    @Test
    public void aStaleTokenGets401AndTheRefreshPathStoresANewToken() {
        LoginAccessTokenBean token = logIn("13900000002");
        LoginAccessTokenBean.DataBean data = token.getData();
        String refreshToken = data.getRefreshToken();
        data.setAccessToken("stale");
        // Backdates the creation time by the expiry plus 60 seconds, so the stored token reads as
        // expired as well as carrying a bad access token. For example, an expiry of 7200 gives
        // createTime now minus 7260000 ms.
        data.setCreateTime(System.currentTimeMillis() - (data.getTokenExpiresTime() + 60) * 1000L);
        // The stale token is written to the token store so the next post starts from it.
        SaveUserData.getInstance().saveAccessToken(RuntimeEnvironment.getApplication(), token);

        Answer answer = post("NoahAccredit/OpenService/V1/PersonalUser/GetUser", map(), UserBaseInfo.class);
        // refreshed marks that the request went through the refresh path; both tokens in the store
        // must then differ from the old ones, and tokens must still be enabled.
        assertTrue(answer.refreshed);
        LoginAccessTokenBean.DataBean now = SaveUserData.getInstance().getAccessToken(RuntimeEnvironment.getApplication()).getData();
        assertNotEquals("stale", now.getAccessToken());
        assertNotEquals(refreshToken, now.getRefreshToken());
        assertTrue(RequestApi.getInstance().isTokenEnabled());
    }

    @Test
    public void aSavedWorkExperienceIsReadBackInTheResume() {
        logIn("13900000003");
        Answer saved = post("NoahAccredit/OpenService/v1/PersonalUser/SaveUserWorkExperience",
                map("CompanyName", "Example Works", "PositionName", "Engineer"), BaseJsonBean.class);
        assertNull(saved.errMsg, saved.errCode);
        Answer resume = post("NoahAccredit/OpenService/V1/PersonalUser/GetUserResume", map(), UserCvBean.class);
        assertNull(resume.errMsg, resume.errCode);
        UserCvBean cv = (UserCvBean) resume.bean;
        // One save on a fresh phone must give exactly one work experience back in the resume, with
        // the company name as saved.
        assertEquals(1, cv.getData().getWorkExperience().size());
        assertEquals("Example Works", cv.getData().getWorkExperience().get(0).getCompanyName());
    }

    /** An HR with a company (industry 101) and a job named name (position 101 unless another is given, no coordinates); its id. */
    private static String hrJob(String phone, String name, String position) {
        // The company and account saves are not checked; the result is the PK_WPID that
        // SaveWorkPosition answers. A second call for the same phone saves the company again.
        logIn(phone);
        // ProfessionID 101 is the industry that the HR test later reads back as 互联网.
        post("NoahAccredit/Account/SaveEnterpriseBaseApp", map("EnterpriseName", "星河科技有限公司", "ProfessionID", "101"), BaseJsonBean.class);
        post("NoahAccredit/Account/SaveEnterpriseAccountBaseApp", map("UserName", "王经理", "EnterpriseName", "星河科技有限公司"), BaseJsonBean.class);
        return ((PublicJobSuccessBean) post("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition", map("WorkPositionName", name, "PositionID", position),
                PublicJobSuccessBean.class).bean).getData().getPK_WPID();
    }

    /**
     * Logs in the phone, sets the name to intention plus 者 with apply status 1, gives one job
     * intention with that position id, and returns the user's PK_UID. The suffix lets match lists
     * be searched by name: "Java开发" becomes "Java开发者".
     */
    private static String seeker(String phone, String intention, String position) {
        logIn(phone);
        post("NoahAccredit/Account/SaveUserResumeSimpleBase", map("Name", intention + "者", "ApplyStatus", 1), BaseJsonBean.class);
        post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumePositionPurposeExperience", map("PositionName", intention, "PositionID", position), BaseJsonBean.class);
        return ((UserBaseInfo) post("NoahAccredit/OpenService/V1/PersonalUser/GetUser", map(), UserBaseInfo.class).bean).getData().getPK_UID();
    }

    /**
     * map(kv) and asSubclass run before post, so a type that is not a BaseBean fails before any
     * request; cast then fails if the answer bean is of another class.
     */
    private static <T> T bean(String path, Class<T> type, Object... kv) {
        return type.cast(post(path, map(kv), type.asSubclass(cn.telveza.recruit.bean.BaseBean.class)).bean);
    }

    @Test
    public void theSeekersCountsStatusOpenResumeCoinsAndMatchesAreComputed() {
        // Both jobs belong to one HR phone, with positions 101 and 102, so a seeker with intention
        // 101 can match one and not the other.
        String java = hrJob("13900000011", "Java开发工程师", "101"), ui = hrJob("13900000011", "UI设计师", "102");
        seeker("13900000012", "Java开发", "101");
        JobDetail2Bean visitor = bean("NoahRecruit/OpenService/V2/WorkPosition/PositionDetailForStateless", JobDetail2Bean.class, "PK_WPID", java);
        assertEquals(0, visitor.getData().getWorkPosition().getWorkLat(), 0); // no coordinates stored: 0
        // The two detail views as the seeker raise BrowseNumber to 2; the stateless read above
        // must not count toward it.
        post("NoahRecruit/OpenService/V2/WorkPosition/PositionDetail", map("PK_WPID", java), BaseJsonBean.class);
        post("NoahRecruit/OpenService/V2/WorkPosition/PositionDetail", map("PK_WPID", ui), BaseJsonBean.class);
        assertEquals(2, bean("NoahAccredit/OpenService/V1/PersonalUser/GetUserIndex", MineNormalUserCenterBean.class).getData().getBrowseNumber());
        // ApplyStatus "2" must read back as 在职-考虑机会 in the intention list.
        post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserApplyStatus", map("ApplyStatus", "2"), BaseJsonBean.class);
        JobIntentBean intentions = bean("NoahAccredit/OpenService/V1/PersonalUser/GetUserResumePositionPurposeExperienceList", JobIntentBean.class);
        assertEquals("在职-考虑机会", intentions.getData().getApplyStatusText());
        // This seeker has set no privacy, and GetSetData must report OpenStatus 1.
        assertEquals(1, bean("NoahAccredit/OpenService/v1/PersonalUser/GetSetData", NorGetSetData.class).getData().getOpenStatus());
        // Matching runs on the seeker's first intention, position 101, so only the Java job with
        // 101 comes back and the UI job with 102 does not.
        NormalMatchCardData matches = bean("NoahRecruit/openService/v1/workposition/GetMatchPostList", NormalMatchCardData.class,
                "PK_PEID", intentions.getData().getRows().get(0).getPK_PEID());
        assertEquals(List.of("Java开发工程师"), matches.getData().getRows().stream().map(NormalMatchCardData.RowsBean::getWorkPositionName).collect(Collectors.toList()));
        // Empirical is read before and after one work-experience save, which must add exactly 10
        // (30 becomes 40, for example).
        int coins = bean("NoahMetadata/OpenService/v1/Task/GetUserTaskList", MineTaskBean.class).getData().getEmpirical();
        post("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeWorkExperience", map("CompanyName", "远山软件"), BaseJsonBean.class);
        assertEquals(coins + 10, bean("NoahMetadata/OpenService/v1/Task/GetUserTaskList", MineTaskBean.class).getData().getEmpirical());
        assertFalse(bean("NoahActivity/OpenService/v1/TimeLimitActivity/GetTaskReward", GetTaskRewardBean.class).getData().isOpenStatus());
    }

    @Test
    public void theHrsCountersIndustryRejectionAndMatchesAreComputed() {
        String job = hrJob("13900000021", "Java开发工程师", "101");
        String java = seeker("13900000022", "Java开发", "101");
        // The first seeker shares the HR's position 101, delivers a resume to the job and opens a
        // chat on it; that chat is the one connection the HR's index must count.
        post("NoahRecruit/OpenService/v1/WorkPositionDelivery/Deliver", map("PK_WPID", job), BaseJsonBean.class);
        post("NoahRecruit/OpenService/v1/WorkPositionConnect/UserGetIMConnect", map("PK_WPID", job), BaseJsonBean.class);
        // The second seeker has position 102 and then hides the resume, so it must be missing from
        // the HR's new-talent list at the end.
        seeker("13900000023", "UI设计", "102");
        post("NoahAccredit/OpenService/v1/PersonalUser/SetPrivacy", map("PrivacyType", 0), BaseJsonBean.class); // hides the resume
        logIn("13900000021");
        CompanyBaseInfoBean.DataBean.WorkPositionNumberBean counts = bean("NoahAccredit/OpenService/V1/PersonalEnterprise/GetEnterpriseIndex",
                CompanyBaseInfoBean.class).getData().getWorkPositionNumber();
        assertEquals(1, counts.getWorkPositionConnectNumber());
        assertEquals("互联网", bean("NoahAccredit/OpenService/v1/PersonalEnterprise/GetEnterprise", EditCompanyInfoBean.class)
                .getData().getEnterprise().getProfession().get(0).getProfessionName());
        // Rejecting the delivered resume moves it from Status 0 to Status 2, so their totals must
        // be 0 and 1.
        post("NoahRecruit/OpenService/v1/WorkPositionDelivery/NoPassResume", map("PK_UID", java, "PK_WPID", job, "DeliverFrom", "4"), BaseJsonBean.class);
        assertEquals(0, bean("NoahRecruit/OpenService/v1/WorkPositionDelivery/GetResumeList", TopTalenListBean.class, "Status", "0").getData().getTotal());
        assertEquals(1, bean("NoahRecruit/OpenService/v1/WorkPositionDelivery/GetResumeList", TopTalenListBean.class, "Status", "2").getData().getTotal());
        // The third seeker, position 104, is added after the rejection; the HR must log in again
        // because seeker() left this new phone logged in.
        seeker("13900000024", "测试", "104");
        logIn("13900000021");
        List<String> matched = bean("NoahAccredit/openService/v1/enterpriseclient/GetMatchUserList", CompanyMatchCardData.class, "PK_WPID", job, "PageSize", 100)
                .getData().getRows().stream().map(CompanyMatchCardData.RowsBean::getName).collect(Collectors.toList());
        // Matching on position 101 must still list the rejected Java seeker and not the 104
        // seeker; PageSize 100 keeps every user on one page.
        assertTrue(matched.contains("Java开发者") && !matched.contains("测试者"));
        assertFalse(bean("NoahAccredit/OpenService/V1/EnterpriseClient/GetNewTalentList", TopTalenListBean.class, "PageSize", 100).getData().getRows().stream()
                .anyMatch(r -> "UI设计者".equals(r.getUserName())));
    }

    @Test
    public void theChatsSeekerHasSexAgeYearsAndUpdateTimeFromTheResume() {
        // Both sides have position 105; the resume then gets sex 1, birthday 1996-01-01 and work
        // start 2018-01.
        String job = hrJob("13900000041", "运维工程师", "105");
        seeker("13900000042", "运维", "105");
        post("NoahAccredit/Account/SaveUserResumeSimpleBase", map("Sex", 1, "Birthday", "1996-01-01", "WorkTime", "2018-01"), BaseJsonBean.class);
        UserGetIMConnectBean.UserBean user = bean("NoahRecruit/OpenService/v1/WorkPositionConnect/UserGetIMConnect", UserGetIMConnectBean.class, "PK_WPID", job).getData().getUser();
        // Expected age and working years are the current year minus 1996 and minus 2018; the test
        // ignores month and day.
        int year = java.time.LocalDate.now().getYear();
        assertEquals(1, user.getSex());
        assertEquals(year - 1996, user.getAge());
        assertEquals(year - 2018, user.getWorkingYears());
        // OnlineStatus must start with a yyyy-MM-dd date and a space; its text is printed when it
        // does not.
        assertTrue(user.getOnlineStatus(), user.getOnlineStatus().matches("\\d{4}-\\d\\d-\\d\\d .*"));
    }

    @Test
    public void liveTabsDifferTwoFairsListAV2CommentNotifiesAndASubAccountLeaves() {
        hrJob("13900000031", "Java开发工程师", "101");
        // A draft room from GetDraft with dropExist false is saved at step 7 with only a title,
        // then given status 6 through the operator endpoint.
        LiveRoomSaveBean draft = bean("NoahActivity/OpenService/V1/Live/GetDraft", LiveRoomSaveBean.class, "dropExist", false);
        post("NoahActivity/OpenService/V1/Live/SaveRoom", map("PkRid", draft.getData().getPkRid(), "Step", 7, "Title", "春招宣讲"), BaseJsonBean.class);
        post("StandIn/Operator/Live/SetStatus", map("PkRid", draft.getData().getPkRid(), "Status", 6), BaseJsonBean.class);
        // A status-6 room must count under list status 12 and not under 10.
        assertEquals(0, bean("NoahActivity/OpenService/V1/Live/List", MtAirTalkBean.class, "status", 10).getData().getTotal());
        assertEquals(1, bean("NoahActivity/OpenService/V1/Live/List", MtAirTalkBean.class, "status", 12).getData().getTotal());
        String member = seeker("13900000032", "Java开发", "101");
        // The operator adds an autumn fair, and the fair list must then total 2, this one and one
        // more.
        post("StandIn/Operator/JobFair/Save", map("PK_SAID", "fair-2027-autumn", "Name", "2027秋季招聘会"), BaseJsonBean.class);
        assertEquals(2, bean("NoahActivity/OpenService/V2/SpecialActivity/GetJobFairDetailList", MtAirRecruitBean.class).getData().getTotal());
        // The seeker, still logged in from seeker(), publishes the post the HR comments on. The
        // local named post is a variable only, so the post(...) calls below still reach the
        // method.
        String post = bean("NoahCircle/OpenService/V2/Circle/PublishCircle", Circle2PubSucBean.class, "Content", "大家好").getData().getCircle().getPK_CID();
        logIn("13900000031"); // the HR comments through the V2 detail; the author sees the notice
        post("NoahCircle/OpenService/V2/Circle/CommentCircle", map("PK_CID", post, "Comment", "欢迎"), BaseJsonBean.class);
        // The HR joins the seeker's PK_UID as PK_EAID, so the seeker then sees 2 sub-admins; after
        // ExitEnterprise, the HR sees 1.
        post("NoahAccredit/OpenService/v1/EnterpriseAccount/JoinEnterprise", map("PK_EAID", member), BaseJsonBean.class);
        logIn("13900000032");
        // The seeker's newest circle notice must carry the HR's comment text as its ActionExplain.
        assertEquals("欢迎", bean("NoahCircle/OpenService/V1/Circle/GetUserCircleNoticeList", MineCircleNotifiBean.class).getData().getRows().get(0).getActionExplain());
        assertEquals(2, bean("NoahAccredit/OpenService/v1/EnterpriseAccount/GetSubAdmin", CompanyAccountManagerBean.class).getData().size());
        assertNull(post("NoahAccredit/OpenService/v1/EnterpriseAccount/ExitEnterprise", map("PK_EAID", member), BaseJsonBean.class).errCode);
        logIn("13900000031");
        assertEquals(1, bean("NoahAccredit/OpenService/v1/EnterpriseAccount/GetSubAdmin", CompanyAccountManagerBean.class).getData().size());
    }
}
