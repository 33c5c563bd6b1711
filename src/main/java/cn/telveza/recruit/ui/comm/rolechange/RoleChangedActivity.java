/*
 * Lets a signed-in user switch between the job seeker role and the HR role, or log out entirely.
 * initUi marks the current role. onClick drops rapid repeat taps and requests a token for the
 * associated account only when the chosen role is not the current one. On success the code follows
 * a fixed order: clear push alias and tag, store the role number (1 for job seeker, 2 for HR),
 * save a token built from the response, then let EnvManager change environment. On a failure
 * nothing local changes.
 */
package cn.telveza.recruit.ui.comm.rolechange;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.EnvManager;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.HrLoginPasswordBean;
import cn.telveza.recruit.bean.UserLoginPasswordBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.umeng.PushHelper;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

public class RoleChangedActivity extends BaseActivity implements View.OnClickListener {



    /**
     * No extras are passed, because the screen reads the current role from SaveUserData itself.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, RoleChangedActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.search_job_rl)
    RelativeLayout search_job_rl;
    @BindView(R.id.search_person_rl)
    RelativeLayout search_person_rl;
    @BindView(R.id.quit_tv)
    TextView quit_tv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;

    @BindView(R.id.normal_role_tv)
    TextView normal_role_tv;
    @BindView(R.id.hr_role_tv)
    TextView hr_role_tv;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_role_change;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // The refresh layout serves only as a container here; disabling it stops pull-to-refresh
        // from reacting.
        swipe_refresh_layout.setEnabled(false);
        //设置提供者 用来监听action事件
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return null;
            }
        });
        search_job_rl.setOnClickListener(this);
        search_person_rl.setOnClickListener(this);
        quit_tv.setOnClickListener(this);
        // Each role label is shown only when SaveUserData reports that role as current. If neither
        // flag is set, both labels stay hidden.
        boolean isNormalUser = SaveUserData.getInstance().isNormalUser();
        normal_role_tv.setVisibility(isNormalUser ? View.VISIBLE : View.GONE);

        boolean isHrUser = SaveUserData.getInstance().isCompanyUser();
        hr_role_tv.setVisibility(isHrUser ? View.VISIBLE : View.GONE);



    }

    @Override
    protected void onRequestSuccess(Object responseObj, String requestCode) {

    }

    @Override
    public void onClick(View v) {
        // Drops taps that isFastClick flags for the 300 window, so a quick double tap cannot start
        // two role-switch requests.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            case R.id.search_job_rl:
                // Tapping the role already in use does nothing, so no request is sent.
                if (!SaveUserData.getInstance().isNormalUser()){
                    switchToNormalRole();
                }
                break;
            case R.id.search_person_rl:
                if (!SaveUserData.getInstance().isCompanyUser()){
                    switchToHrRole();
                }


                break;
            case R.id.quit_tv:

                // All activities are closed first. logout then gets the company-user flag as it
                // stands at the moment of the call.
                BaseActivity.finishAllActivity();
                SaveUserData.getInstance().logout(this,SaveUserData.getInstance().isCompanyUser());
                break;

            default:
                break;
        }
    }

    /**
     * 切换 hr 角色
     */
    private void switchToHrRole() {
        // Both switch directions call the same endpoint with an empty single map. Only the class
        // the response is parsed into differs, here HrLoginPasswordBean.
        requestData("NoahAccredit/Account/RequestAssociatedAccountToken", RequestMapData.singleMap(), HrLoginPasswordBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object responseObj, String requestCode) {
                HrLoginPasswordBean baseResponse = (HrLoginPasswordBean) responseObj;
                // A null response or null data leaves role and token unchanged, with no message
                // shown.
                if (null != baseResponse && null != baseResponse.getData()) {
                    PushHelper.deleteAliasUid(RoleChangedActivity.this,true);
                    PushHelper.deleteTagHrOrUser(RoleChangedActivity.this,true);
                    // The role is stored before the token is saved and before EnvManager runs, so
                    // both see role 2 already in place.
                    SaveUserData.getInstance().setUserRole(2);

                    LoginAccessTokenBean loginAccessTokenBean = new LoginAccessTokenBean();
                    LoginAccessTokenBean.DataBean dataBean = new LoginAccessTokenBean.DataBean();
                    // The creation time is the device clock in milliseconds at the moment the
                    // response is handled, not a value from the server.
                    dataBean.setCreateTime(System.currentTimeMillis());
                    dataBean.setAccessToken(baseResponse.getData().getAccessToken());
                    dataBean.setRefreshToken(baseResponse.getData().getRefreshToken());
                    dataBean.setRefreshTokenExpiresTime(baseResponse.getData().getRefreshTokenExpiresTime());
                    dataBean.setScope(baseResponse.getData().getScope());
                    dataBean.setTokenExpiresTime(baseResponse.getData().getTokenExpiresTime());
                    dataBean.setTokenType(baseResponse.getData().getTokenType());
                    // The HR token is marked as not a normal user. Only this branch copies the
                    // face-verify, account-complete and auth-status fields.
                    dataBean.setNormalUser(false);
                    dataBean.setFaceIdVerify(baseResponse.getData().isFaceIdVerify());
                    dataBean.setAccountPerfect(baseResponse.getData().isAccountPerfect());
                    dataBean.setAuthStatus(baseResponse.getData().getAuthStatus());
                    loginAccessTokenBean.setData(dataBean);
                    SaveUserData.getInstance().saveAccessToken(RoleChangedActivity.this, loginAccessTokenBean);
                    // The environment change comes last, after role and token are both saved.
                    EnvManager.getInstance().changeToHr(RoleChangedActivity.this);




                }
            }

            // A failure shows a message unless the common failure handling already did. The screen
            // stays open and the previous role stays in effect.
            @Override
            public void onFail(int errorCode, String errorMsg, boolean isNetError) {
                if (!isNetError) ToastUtils.showToastShort(errorMsg);
            }
        });
    }

    /**
     * 切换 求职者 角色
     */
    private void switchToNormalRole() {
        // Same endpoint as the HR switch, but the response is parsed as UserLoginPasswordBean.
        requestData("NoahAccredit/Account/RequestAssociatedAccountToken", RequestMapData.singleMap(), UserLoginPasswordBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object responseObj, String requestCode) {
                UserLoginPasswordBean baseResponse = (UserLoginPasswordBean) responseObj;

                if (null != baseResponse && null != baseResponse.getData()) {
                    //先取消 个人 或 hr 的当前推送
                    PushHelper.deleteAliasUid(RoleChangedActivity.this,false);
                    PushHelper.deleteTagHrOrUser(RoleChangedActivity.this,false);
                    // Role 1 marks the job seeker. As in the HR branch, it is set before the token
                    // is saved.
                    SaveUserData.getInstance().setUserRole(1);

                    LoginAccessTokenBean loginAccessTokenBean = new LoginAccessTokenBean();
                    LoginAccessTokenBean.DataBean dataBean = new LoginAccessTokenBean.DataBean();
                    dataBean.setCreateTime(System.currentTimeMillis());
                    dataBean.setAccessToken(baseResponse.getData().getAccessToken());
                    dataBean.setRefreshToken(baseResponse.getData().getRefreshToken());
                    dataBean.setRefreshTokenExpiresTime(baseResponse.getData().getRefreshTokenExpiresTime());
                    dataBean.setScope(baseResponse.getData().getScope());
                    dataBean.setTokenExpiresTime(baseResponse.getData().getTokenExpiresTime());
                    dataBean.setTokenType(baseResponse.getData().getTokenType());
                    // The token is flagged as a normal user. The user-complete flag is the only
                    // role-specific field copied here.
                    dataBean.setNormalUser(true);
                    dataBean.setUserPerfect(baseResponse.getData().isUserPerfect());
                    loginAccessTokenBean.setData(dataBean);

                    SaveUserData.getInstance().saveAccessToken(RoleChangedActivity.this, loginAccessTokenBean);
                    // Runs only after role and token have been stored.
                    EnvManager.getInstance().changeToNormal(RoleChangedActivity.this);






                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isNetError) {
                // As in the HR switch, only server-side errors show a toast, and the current role
                // is kept.
                if (!isNetError) ToastUtils.showToastShort(errorMsg);
            }
        });
    }



}
