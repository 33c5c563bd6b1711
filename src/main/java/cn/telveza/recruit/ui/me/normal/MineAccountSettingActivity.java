/*
 * Shows the account settings screen, where the user can change their phone number or password, and
 * binds or unbinds WeChat. On start, initUi calls loadAccountData, and onRequestSuccess later
 * picks a branch by the exact request URL. A successful settings fetch stores accountData and
 * refreshes the WeChat row label. A successful bind or unbind triggers a fresh fetch, so the label
 * always comes from the server's answer. accountData stays null until the first fetch succeeds,
 * and clicks on the WeChat row are ignored until then.
 */
package cn.telveza.recruit.ui.me.normal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.GetSetDataBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.share.model.UserModel;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.wx.WxLoginHelper;
import cn.telveza.recruit.wigt.UserItemLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人账号设置
 */
public class MineAccountSettingActivity extends BaseActivity {
    @BindView(R.id.me_me_setup_modify)
    UserItemLayout meMeSetupModify;
    @BindView(R.id.me_setup_password)
    UserItemLayout meSetupPassword;
    @BindView(R.id.me_comments)
    UserItemLayout meComments;
    /**
     * Last settings payload from the server; null before the first successful fetch or if the
     * response carried no data.
     */
    private GetSetDataBean.DataBean accountData;

    /**
     * Starts this screen for a result, so the caller's onActivityResult receives requestCode when
     * it closes.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, MineAccountSettingActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_account_setting, false);
        loadAccountData();
    }

    @Override
    protected void onRequestFail(String url, String e) {
        super.onRequestFail(url, e);
        // Dismisses the spinner shown by loadAccountData, bindWeChat or cancelBindWeChat once the
        // request fails.
        hideLoadingView();
    }

    @Override
    protected void onRequestSuccess(Object t, String url) {
        // Hides the spinner before the isFinishing check, so it is dismissed even when the screen
        // is already closing.
        hideLoadingView();
        if (isFinishing()) {
            return;
        }
        // Each case string must match, character for character, the URL passed to requestData, or
        // the response falls through to default and is dropped.
        switch (url) {
            case "https://openapi.recruit.example/Accredit/OpenService/v1/PersonalUser/GetSetData":
                // The cast holds because loadAccountData asks requestData to parse this URL as
                // GetSetDataBean.
                GetSetDataBean getSetDataBean = (GetSetDataBean) t;
                if (getSetDataBean != null && getSetDataBean.getData() != null) {
                    accountData = getSetDataBean.getData();
                    refreshBindStatus();
                }
                break;
            case "https://openapi.recruit.example/Accredit/OpenService/v1/General/BindWeChat":
                ToastUtils.showToastShort("绑定成功");
                // Refetches instead of flipping the label locally, so the row shows the server's
                // bind state once the reload returns.
                loadAccountData();
                break;
            case "https://openapi.recruit.example/Accredit/OpenService/v1/General/CancelBindWeChat":
                ToastUtils.showToastShort("解绑成功");
                loadAccountData();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.me_comments, R.id.me_me_setup_modify, R.id.me_setup_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_comments:
                // The fast-click guard covers only the WeChat row, because a double tap here could
                // send two bind or unbind requests.
                if (SystemWrapperUtil.isFastClick()) {
                    return;
                }
                if (accountData == null) {
                    return;
                }
                // Toggles the binding: if the account is bound the tap unbinds it, otherwise it
                // runs the WeChat login flow first to obtain a code.
                if (accountData.isBoundTrigonal()) {
                    cancelBindWeChat();
                } else {
                    // The login callback hands back a UserModel, whose code is forwarded to
                    // bindWeChat as the "Code" field.
                    WxLoginHelper.wxLogin(this, userModel -> bindWeChat(userModel));
                }
                break;
            case R.id.me_me_setup_modify:
                gotoActivity(MineAccountSettingActivity.this, ChangePhoneNumActivity.class);
                break;
            case R.id.me_setup_password:
                gotoActivity(MineAccountSettingActivity.this, ChangePwdActivity.class);
                break;
            default:
                break;
        }
    }

    private void loadAccountData() {
        showLoadingView();
        Map<String, Object> mapData = RequestMapData.singleMap();
        // TerminalType is sent as a fixed string value alongside the base map.
        mapData.put("TerminalType", "2");
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalUser/GetSetData",
                mapData,
                GetSetDataBean.class,
                "");
    }

    private void bindWeChat(UserModel userModel) {
        showLoadingView();
        // Builds a plain HashMap rather than starting from RequestMapData.singleMap, so it carries
        // only the three fields put here.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("PlatformType", "2");
        stringObjectMap.put("FromType", "4");
        stringObjectMap.put("Code", userModel.getCode());
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/General/BindWeChat",
                stringObjectMap,
                BaseJsonBean.class,
                "https://openapi.recruit.example/Accredit/OpenService/v1/General/BindWeChat");
    }

    private void cancelBindWeChat() {
        showLoadingView();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("PlatformType", "2");
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/General/CancelBindWeChat",
                stringObjectMap,
                BaseJsonBean.class,
                "https://openapi.recruit.example/Accredit/OpenService/v1/General/CancelBindWeChat");
    }

    /**
     * Must run only after accountData is set; onRequestSuccess calls it right after the
     * assignment.
     */
    private void refreshBindStatus() {
        meComments.setTvUserItemInfo(accountData.isBoundTrigonal() ? "已绑定" : "未绑定");
    }
}
