/*
 * Privacy settings screen with two switches: on start it requests the user's current settings,
 * sets each switch from the reply, and only then lets toggles send a SetPrivacy request naming
 * which switch changed. Replies come back through onRequestSuccess and onRequestFail, routed by
 * request URL. The cvLoaded and complyLoaded flags start false, so any check callback fired before
 * the settings arrive sends nothing.
 */
package cn.telveza.recruit.ui.me.normal;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.UserSetDataBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.CustomItemSwitchSetting;

import java.util.Map;

public class YinsiSettingActivity extends BaseActivity {
    @BindView(R.id.sw_hide_cv)
    CustomItemSwitchSetting swHideCv;
    @BindView(R.id.sw_hide_comply)
    CustomItemSwitchSetting swHideComply;
    /**
     * Stays false until the GetSetData reply has set both switches; guards swHideCv's toggle.
     */
    private boolean cvLoaded;
    private boolean complyLoaded;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinsi_setting;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_yinsi_setting, false);
        // Register both listeners before loadSetData so the loaded flags are in place when the
        // reply sets the switches.
        swHideCv.setOnSwChangeListener(new CustomItemSwitchSetting.OnSwChangeListener() {
            @Override
            public void check(boolean isChecked) {
                if (cvLoaded) {
                    // The request names only the switch type, not the isChecked value.
                    setPrivacy("0");
                }
            }

            @Override
            public void onItemClick() {
            }
        });

        swHideComply.setOnSwChangeListener(new CustomItemSwitchSetting.OnSwChangeListener() {
            @Override
            public void check(boolean isChecked) {
                if (complyLoaded) {
                    setPrivacy("1");
                }
            }

            @Override
            public void onItemClick() {
            }
        });
        loadSetData();
    }

    @Override
    protected void onRequestFail(String errMsg, String requestUrl) {
        // A reply arriving after the screen starts closing is ignored so no views of a dying
        // activity are touched.
        if (isFinishing()) return;
        ToastUtils.showToastShort(errMsg);
    }

    @Override
    protected void onRequestSuccess(Object object, String requestUrl) {
        if (isFinishing()) return;
        hideLoadingView();
        // Replies are told apart by exact URL match; a URL matching neither branch is ignored.
        if (requestUrl.equals("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalUser/SetPrivacy")) {
            BaseJsonBean bean = (BaseJsonBean) object;
        } else if (requestUrl.equals("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalUser/GetSetData")) {
            UserSetDataBean bean = (UserSetDataBean) object;
            // A status of 0 turns the switch on; any other value, for example 1, turns it off.
            if (bean.getData().getOpenStatus() == 0) {
                swHideCv.setSwChange(true);
            } else {
                swHideCv.setSwChange(false);
            }

            if (bean.getData().getPresentOpenStatus() == 0) {
                swHideComply.setSwChange(true);
            } else {
                swHideComply.setSwChange(false);
            }

            // Set only after both switches hold the server state, so later toggles come from the
            // user.
            cvLoaded = true;
            complyLoaded = true;
        }
    }

    private void loadSetData() {
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalUser/GetSetData",
                RequestMapData.singleMap(), UserSetDataBean.class, "");
    }

    /**
     * 开启关闭隐私设置
     *
     * @param privacyIs 0：swHideCv 1：swHideComply
     */
    private void setPrivacy(String privacyIs) {
        // Each request starts from the shared base map and adds PrivacyType: "0" for swHideCv, "1"
        // for swHideComply.
        Map params = RequestMapData.singleMap();
        params.put("PrivacyType", privacyIs);
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalUser/SetPrivacy", params,
                BaseJsonBean.class, "");
    }
}
