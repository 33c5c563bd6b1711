/*
 * Shows the account settings screen with three items: change phone number, change password, and
 * WeChat binding. On start it loads the setting data from the server, keeps it in settingData,
 * shows the binding state, and saves it through SaveUserData. Tapping the WeChat item cancels the
 * binding when settingData says bound. Otherwise it runs the WeChat login and sends the returned
 * code to the bind endpoint, then reloads the settings. The WeChat item stays inert until the
 * settings have loaded.
 */
package cn.telveza.recruit.ui.normal.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.NorGetSetData;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.share.model.UserModel;
import cn.telveza.recruit.ui.wigt.UserItemLayout;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wxapi.WxLoginHelper;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户设置
 */
public class MineAccountSettingActivity extends BaseActivity {

    /**
     * The view fields are filled by MineAccountSettingActivity_ViewBinding when ButterKnife.bind
     * runs in initUi.
     */
    @BindView(R.id.me_me_setup_modify)
    UserItemLayout meMeSetupModify;
    @BindView(R.id.me_setup_password)
    UserItemLayout meSetupPassword;
    @BindView(R.id.me_comments)
    UserItemLayout meComments;
    @BindView(R.id.title_bar)
    NoahTitleBarLayout noahTitleBarLayout;

    /**
     * Null until GetSetData succeeds; onViewClicked ignores the WeChat item while it is null.
     */
    private NorGetSetData.DataBean settingData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    /**
     * Sends the login code from userModel with fixed PlatformType "2" and FromType "4".
     */
    private void bindWeChat(UserModel userModel) {
        showLoadingView();
        Map<String,Object> map = new HashMap<>();
        map.put("PlatformType","2");
        map.put("FromType","4");
        map.put("Code",userModel.getCode());

        requestData("NoahAccredit/OpenService/v1/General/BindWeChat",map,BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                hideLoadingView();
                ToastUtils.showToastShort("绑定成功");
                // After a bind, the label and settingData come from a fresh server load;
                // cancelBindWeChat updates them locally instead.
                loadSetData();


            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                hideLoadingView();
                if (!unifiedHandled){
                    ToastUtils.showToastShort("绑定失败");
                }
            }
        });
    }

    private void initData(){
        loadSetData();
    }

    private void loadSetData() {
        showLoadingView();
        Map<String, Object> paramsMap = RequestMapData.singleMap();
        // The request carries a fixed TerminalType of "2".
        paramsMap.put("TerminalType", "2");
        requestData("NoahAccredit/OpenService/v1/PersonalUser/GetSetData", paramsMap, NorGetSetData.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                hideLoadingView();
                NorGetSetData getSetData = (NorGetSetData) object;
                // A reply without data leaves settingData and the label as they were.
                if (getSetData != null && getSetData.getData() != null) {
                    settingData = getSetData.getData();
                    refreshBindState();
                    SaveUserData.saveSetDataBeanC(MineAccountSettingActivity.this, getSetData.getData());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                hideLoadingView();
                if (!unifiedHandled) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }
        });

    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Must run before initTitleBar and initData, because both reach the bound view fields.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    private void initTitleBar() {
        // The provider supplies only the title and adds no option menus.
        noahTitleBarLayout.setActionProvider(MineAccountSettingActivity.this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public void addOptionMenus(ViewGroup group) {

            }

            @Override
            public String getTitle() {
                return getString(R.string.title_account_setting);
            }
        });
    }

    /**
     * Uses startActivityForResult; with the allowed -1 no result comes back, which on Android
     * works like a plain start.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode){
        Intent intent = new Intent(context,MineAccountSettingActivity.class);
        context.startActivityForResult(intent,requestCode);
    }

    private void refreshBindState() {
        // Reads settingData without a null check; the only caller runs it right after settingData
        // is assigned.
        meComments.setTvUserItemInfo(settingData.isBoundTrigonal()?"已绑定":"未绑定");
    }

    /**
     * Sends only PlatformType "2" with no code.
     */
    private void cancelBindWeChat() {
        showLoadingView();
        Map<String,Object> map = new HashMap<>();
        map.put("PlatformType","2");
        requestData("NoahAccredit/OpenService/v1/General/CancelBindWeChat",map,BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                hideLoadingView();
                ToastUtils.showToastShort("解绑成功");
                // Sets the label and the local flag directly, so the next tap on the item goes to
                // the bind path without a reload.
                meComments.setTvUserItemInfo("未绑定");
                if (settingData != null){
                    settingData.setBoundTrigonal(false);
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                hideLoadingView();
                if (!unifiedHandled){
                    ToastUtils.showToastShort("解绑失败");
                }
            }
        });
    }

    @OnClick({R.id.me_me_setup_modify, R.id.me_setup_password, R.id.me_comments})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_me_setup_modify://修改手机号
                gotoActivity(this, ChangePhoneNumActivity.class);
                break;
            case R.id.me_setup_password://修改密码
                gotoActivity(this, ChangePwdActivity.class);
                break;
            case R.id.me_comments://微信绑定
                // Ignores fast repeat taps, so one press cannot start two bind or unbind requests.
                if (!SystemWrapperUtil.isFastClick()){
                    if (settingData != null){
                        if (settingData.isBoundTrigonal()){
                            //解绑
                            cancelBindWeChat();
                        }else {
                            // WeChat login runs first; bindWeChat is called only with the user
                            // model that wxLogin passes back.
                            WxLoginHelper.wxLogin(this,userModel -> bindWeChat(userModel));
                        }
                    }
                }
                break;
        }
    }
}
