/*
 * Company settings screen: on start it fetches the user's settings data, keeps it in companyInfo
 * and shows the invite code. The rows then open the info editor, team manager, phone change,
 * password change and invite pages. The info and phone rows read companyInfo and do nothing until
 * the fetch has returned data. The editor is opened for a result, and a RESULT_OK return reloads
 * the data so later clicks use the edited values.
 */
package cn.telveza.recruit.ui.me.company;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.company.CompanyUserInfoAndInviteCodeBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.wigt.SaveUserData;
import cn.telveza.recruit.wigt.UserItemLayout;

/**
 * 我的设置
 */

public class MineCompanySettingActivity extends BaseActivity {
    @BindView(R.id.me_me_setup_information)
    UserItemLayout meMeSetupInformation;
    @BindView(R.id.me_me_setup_team)
    UserItemLayout meMeSetupTeam;
    @BindView(R.id.me_me_setup_mobile)
    UserItemLayout meMeSetupMobile;
    @BindView(R.id.me_setup_password)
    UserItemLayout meSetupPassword;
    @BindView(R.id.me_invitation)
    UserItemLayout meInvitation;
    @BindView(R.id.btn_company_exitApp)
    Button btnCompanyExitApp;

    /**
     * Read from the "companystatus" extra in initUi; stays -1 when the caller passes none.
     */
    int companyStatus = -1;
    /**
     * Null until GetSetData succeeds, and replaced on each reload.
     */
    CompanyUserInfoAndInviteCodeBean companyInfo;
    private void loadSettingData() {
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalEnterprise/GetSetData", RequestMapData.singleMap(), CompanyUserInfoAndInviteCodeBean.class, "");

    }


    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_company_setting, false);
        companyStatus = getIntent().getIntExtra("companystatus", -1);
        loadSettingData();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EDIT_B_PERSON_INFO is the request code passed to EditCompanyUserInfoActivity. Only a RESULT_OK return
        // from that screen reloads, so the cached data reflects the edit.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == AppConstants.ReqCode.EDIT_B_PERSON_INFO)) {
            loadSettingData();
        }
    }

    @Override
    protected void onRequestSuccess(Object obj, String tag) {
        // Skips view updates once the activity is finishing, since the response can arrive after
        // the user has left.
        if (isFinishing())
            return;
        // Responses are routed by tag, which here equals the request URL.
        if (tag.equals("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalEnterprise/GetSetData")) {
            companyInfo = (CompanyUserInfoAndInviteCodeBean) obj;
            // A response without data leaves the invite row unchanged instead of throwing.
            if (companyInfo != null && companyInfo.getData() != null) {
                meInvitation.setTvUserItemInfo(companyInfo.getData().getInviteCode());
            }
        }
    }

    @Override
    protected void onRequestFail(String errorString, String tag) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_setting;
    }


    @OnClick({R.id.me_me_setup_information, R.id.me_me_setup_team, R.id.me_me_setup_mobile, R.id.me_setup_password, R.id.me_invitation, R.id.btn_company_exitApp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_me_setup_information:
                if(companyInfo != null && companyInfo.getData() != null) {
                    // Started with a request code so that onActivityResult can reload after a
                    // successful edit.
                    EditCompanyUserInfoActivity.launchActivity(this, AppConstants.ReqCode.EDIT_B_PERSON_INFO, companyInfo.getData());
                }
                break;
            case R.id.me_me_setup_team:
                gotoActivity(mContext, MineCompanyAccountManagerActivity.class);
                break;
            case R.id.me_me_setup_mobile:
                if(companyInfo != null && companyInfo.getData() != null) {
                    Intent intent = new Intent(mContext, ChangeCompanyPhoneNumActivity.class);
                    // The login name is what the phone change screen receives as its "phone"
                    // extra.
                    intent.putExtra("phone", companyInfo.getData().getLoginName());
                    startActivity(intent);
                }
                break;
            case R.id.me_setup_password:
                gotoActivity(mContext, CompanyChangePwdActivity.class);
                break;
            case R.id.me_invitation:
                gotoActivity(mContext, ShareDetailActivity.class);
                break;
            case R.id.btn_company_exitApp:
                // Every activity is finished first, then logout runs twice, first with false and
                // then with true.
                BaseActivity.finishAllActivity();
                SaveUserData.getInstance().logout(this, false);
                SaveUserData.getInstance().logout(this, true);


                break;
        }
    }
}
