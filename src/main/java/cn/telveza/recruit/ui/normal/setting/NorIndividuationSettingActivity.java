/*
 * Shows two switches for personalized recommendations, one for the home page and one for
 * discovery, and saves each change to the server. Both switches start from the values held in
 * SaveUserData, and their listeners are attached afterwards so the initial values are not sent
 * back. A change sends "1" or "0" in its own SetPrivacy request; success posts an
 * IndividuationEvent, and failure puts the switch back to its previous state. The revertingSwitch
 * flag keeps that put-back from being sent as a new change.
 */
package cn.telveza.recruit.ui.normal.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.NorGetSetData;
import cn.telveza.recruit.bean.SetPrivacyBean;
import cn.telveza.recruit.event.IndividuationEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.wigt.CustomItemSwitchSetting;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NorIndividuationSettingActivity extends BaseActivity {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.homeRecommendCISS)
    CustomItemSwitchSetting homeRecommendCISS;
    @BindView(R.id.findRecommendCISS)
    CustomItemSwitchSetting findRecommendCISS;

    /**
     * True only while a failed save puts a switch back; the check listeners send no request while
     * it is set.
     */
    private boolean revertingSwitch;


    /**
     * 个性化推荐：找推荐
     */
    private void saveFindRecommend(String type) {
        Map<String,Object> map = RequestMapData.singleMap();
        // Only the discovery field is sent, so the home setting is left out of this request.
        map.put("ReconmendFind",type);
        requestData("NoahAccredit/OpenService/v1/PersonalUser/SetPrivacy",map, SetPrivacyBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onSuccess(Object data, String tag) {
                // Code 10 marks the discovery setting; the home save posts code 0.
                EventBus.getDefault().post(new IndividuationEvent(10));
            }

            // On failure no event is posted; the switch goes back to its previous state.
            @Override
            public void onFail(int errorType, String errorMsgInterface, boolean alreadyShowError) {
                // Sent "1" means the user turned the switch on, so the put-back sets it off; "0"
                // puts it back on.
                revertingSwitch = true;
                findRecommendCISS.setSwChange("0".equals(type));
                revertingSwitch = false;
            }
        });
    }

    /**
     * 个性化推荐：首页推荐
     */
    private void saveHomeRecommend(String type) {
        Map<String,Object> map = RequestMapData.singleMap();
        map.put("ReconmendHome",type);
        requestData("NoahAccredit/OpenService/v1/PersonalUser/SetPrivacy",map, SetPrivacyBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onSuccess(Object data, String tag) {
                // Code 0 marks the home setting, unlike the 10 posted by the discovery save.
                EventBus.getDefault().post(new IndividuationEvent(0));
            }

            @Override
            public void onFail(int errorType, String errorMsgInterface, boolean alreadyShowError) {
                revertingSwitch = true;
                homeRecommendCISS.setSwChange("0".equals(type));
                revertingSwitch = false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nor_individuation_setting;
    }

    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(activity, NorIndividuationSettingActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        super.initUi();
        NorGetSetData.DataBean userSetDataBean = (NorGetSetData.DataBean) getIntent().getSerializableExtra("userSetDataBean");
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            public String getTitle() {
                return "个性化推荐设置";
            }

            @Override
            public void addOptionMenus(ViewGroup viewGroup) {

            }
        });
        // Set before the listener is attached, so the initial value does not start a save.
        homeRecommendCISS.setSwChange(SaveUserData.getInstance().isShowNorRecommendHome());
        homeRecommendCISS.setOnSwChangeListener(new CustomItemSwitchSetting.OnSwChangeListener() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void check(boolean isCheck) {
                // Checked states map to "1" and unchecked ones to "0".
                if (!revertingSwitch) {
                    saveHomeRecommend(isCheck?"1":"0");
                }
            }
        });
        findRecommendCISS.setSwChange(SaveUserData.getInstance().isShowNorRecommendFind());
        findRecommendCISS.setOnSwChangeListener(new CustomItemSwitchSetting.OnSwChangeListener() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void check(boolean isCheck) {
                // Same guard as the home switch, sharing the one revertingSwitch flag.
                if (!revertingSwitch) {
                    saveFindRecommend(isCheck?"1":"0");
                }
            }
        });
    }
}
