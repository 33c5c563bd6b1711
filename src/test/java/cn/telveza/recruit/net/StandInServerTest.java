package cn.telveza.recruit.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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
        Answer wrong = post("NoahAccredit/Account/LoginPasswordModel",
                map("LoginType", 2, "LoginName", phone, "LoginVoucher", "wrong"), UserLoginPasswordBean.class);
        assertNotNull(wrong.errCode);
        assertNotEquals(200, (int) wrong.errCode);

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
        data.setCreateTime(System.currentTimeMillis() - (data.getTokenExpiresTime() + 60) * 1000L);
        SaveUserData.getInstance().saveAccessToken(RuntimeEnvironment.getApplication(), token);

        Answer answer = post("NoahAccredit/OpenService/V1/PersonalUser/GetUser", map(), UserBaseInfo.class);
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
        assertEquals(1, cv.getData().getWorkExperience().size());
        assertEquals("Example Works", cv.getData().getWorkExperience().get(0).getCompanyName());
    }
}
