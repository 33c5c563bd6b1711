/*
 * Screen with one switch controlling whether home-page recommendations are personalised for the
 * enterprise user. The switch starts from the locally saved flag. Each user toggle sends "1" or
 * "0" to the security-update endpoint. On success it posts an IndividuationEvent; on failure it
 * flips the switch back. The revertingSwitch flag stops that programmatic flip from sending
 * another request. launchActivity opens the screen for a result and ignores fast repeated taps.
 */
package cn.telveza.recruit.ui.company.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Toast;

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

public class CmpIndividuationSettingActivity extends BaseActivity {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.homeRecommendCISS)//首页推荐个性化设置
            CustomItemSwitchSetting homeRecommendCISS;

    /**
     * True only while a failed update is being undone, so check() skips the switch change it
     * triggers itself.
     */
    private boolean revertingSwitch;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cmp_individuation_setting;
    }

    @Override
    protected void initUi() {
        super.initUi();
        NorGetSetData.DataBean dataBean = (NorGetSetData.DataBean) getIntent().getSerializableExtra("userSetDataBean");
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return "个性化推荐设置";
            }

            @Override
            public void addOptionMenus(ViewGroup group) {

            }
        });

        // The initial state is set before the listener is attached, so restoring the saved value
        // does not fire an update request.
        homeRecommendCISS.setSwChange(SaveUserData.getInstance().isShowCmpRecommendFind());

        homeRecommendCISS.setOnSwChangeListener(new CustomItemSwitchSetting.OnSwChangeListener() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void check(boolean checked) {
                if (revertingSwitch) {
                    return;
                }
                // Maps the switch state to the strings the endpoint receives: on is "1", off is
                // "0".
                updateRecommendSetting(checked ? "1" : "0");
            }
        });
    }

    private void updateRecommendSetting(String checked) {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("ReconmendHome", checked);
        requestData("NoahAccredit/OpenService/V1/PersonalEnterprise/UpdateHrSecurity", map, SetPrivacyBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isHandled) {
                if (!isHandled) {
                    Toast.makeText(CmpIndividuationSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
                // Restores the opposite of what was sent; e.g. turning on sends "1", and on
                // failure setSwChange(false) puts the switch back off.
                revertingSwitch = true;
                homeRecommendCISS.setSwChange(!"1".equals(checked));
                revertingSwitch = false;
            }

            @Override
            public void onSuccess(Object data, String info) {

                // Posts an IndividuationEvent carrying 20; the new switch state itself is not part
                // of the event.
                EventBus.getDefault().post(new IndividuationEvent(20));
            }
        });
    }


    /**
     * requestCode is annotated to range from -1 to Short.MAX_VALUE. A tap that isFastClick reports
     * as too quick returns without starting anything.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }

        Intent intent = new Intent(context, CmpIndividuationSettingActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

}
