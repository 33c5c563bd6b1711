/*
 * Runs a settings screen with two privacy switches, a link to a personalisation screen and a text
 * line listing blocked enterprises. initUi wires the switch listeners, then fetches the blocked
 * list and the current switch states from the server. Toggling a switch sends SetPrivacy, and the
 * server's reply sets both switches. A failed SetPrivacy falls back to GetSetData so the switches
 * match the server again. The two ready flags are cleared while server values are applied, so
 * those updates are not sent back as new requests. EventBus events reload the blocked list, or
 * reload the switch states and then post a follow-up IndividuationEvent.
 */
package cn.telveza.recruit.ui.normal.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BlockedEnterpriseBean;
import cn.telveza.recruit.bean.NorGetSetData;
import cn.telveza.recruit.bean.SetPrivacyBean;
import cn.telveza.recruit.event.BlockedEnterpriseChangedEvent;
import cn.telveza.recruit.event.IndividuationEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.CustomItemSwitchSetting;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 隐私设置
 *
 */
public class PrivacySettingActivity extends BaseActivity {

    /**
     * Both flags stay false until the first successful GetSetData, so the initial switch setup
     * never sends a SetPrivacy request. They are cleared again only while server data is applied.
     */
    private boolean cvSwitchReady;
    private boolean complySwitchReady;

    private static final int KIND_DEFAULT = 0;
    private static final int KIND_SECOND = 1;
    private static final int KIND_THIRD = 2;

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.open_block_list_rl)
    RelativeLayout openBlockListRl;
    @BindView(R.id.sw_hide_cv)
    CustomItemSwitchSetting swHideCv;
    @BindView(R.id.sw_hide_comply)
    CustomItemSwitchSetting swHideComply;
    @BindView(R.id.sw_individuation_comply)
    CustomItemSwitchSetting sw_individuation_comply;
    @BindView(R.id.block_list_tv)
    TextView blockListTv;

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinsi_setting;
    }

    private void onBlockListClick(View view) {

        BlockedEnterprisesActivity.launchActivity(this, -1);
    }

    /**
     * Called at start and on every BlockedEnterpriseChangedEvent. A failed request and an empty or
     * null list both show the same placeholder text.
     */
    private void loadBlockedEnterprises() {
        statusLayoutLoading();
        requestData("NoahAccredit/openService/v1/PersonalUser/GetHideEnterprise", null
                , BlockedEnterpriseBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int errCode, String errMsg, boolean showToast) {
                        statusLayoutHidden();
                        blockListTv.setText("暂无屏蔽企业");
                    }

                    @Override
                    public void onSuccess(Object o, String msg) {

                        statusLayoutHidden();

                        // Each name is appended with the "、" separator, and the trailing separator
                        // is cut after the loop. For example, names A and B give "A、B、", which
                        // becomes "A、B".
                        StringBuilderUtil sb = new StringBuilderUtil();
                        BlockedEnterpriseBean blockedEnterpriseBean = (BlockedEnterpriseBean) o;
                        ArrayList<BlockedEnterpriseBean.DataBean> data = (ArrayList<BlockedEnterpriseBean.DataBean>) blockedEnterpriseBean.getData();

                        if (data != null && !data.isEmpty()) {

                            for (int i = 0; i < blockedEnterpriseBean.getData().size(); ++i) {
                                sb.appendWithTail(blockedEnterpriseBean.getData().get(i).getEnterpriseName(), "、");
                            }

                            sb.cutTail("、");
                            blockListTv.setText(sb.toString());
                        } else {
                            blockListTv.setText("暂无屏蔽企业");
                        }
                    }
                });
    }

    /**
     * 跳转at
     *
     * @param activity
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int code) {

        // Ignores a launch that comes too soon after the last one, so fast double taps cannot open
        // two copies of the screen.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }

        Intent intent = new Intent(activity, PrivacySettingActivity.class);
        // Under Activity.startActivityForResult, a negative code such as -1 means no result is
        // returned to the caller.
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected void initUi() {
        super.initUi();

        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_yinsi_setting);
            }

            @Override
            public void addOptionMenus(ViewGroup parent) {

            }
        });

        swHideCv.setOnSwChangeListener(new CustomItemSwitchSetting.OnSwChangeListener() {
            @Override
            public void check(boolean isCheck) {
                // Only the setting type "0" is sent, not isCheck. The server decides the new
                // state, and the reply overwrites both switches.
                if (cvSwitchReady) {
                    setPrivacyType("0");
                }

            }

            @Override
            public void onItemClick() {

            }
        });

        swHideComply.setOnSwChangeListener(new CustomItemSwitchSetting.OnSwChangeListener() {
            @Override
            public void check(boolean isCheck) {
                // Type "1" marks this switch's setting. It is gated by its own flag, like the
                // first switch.
                if (complySwitchReady) {
                    setPrivacyType("1");
                }
            }

            @Override
            public void onItemClick() {
            }
        });
        sw_individuation_comply.setOnSwChangeListener(new CustomItemSwitchSetting.OnSwChangeListener() {
            @Override
            public void onItemClick() {

                // Uses only item clicks; the check callback of this row does nothing.
                NorIndividuationSettingActivity.launchActivity(PrivacySettingActivity.this, -1);
            }

            @Override
            public void check(boolean isCheck) {
            }
        });

        openBlockListRl.setOnClickListener(this::onBlockListClick);

        loadBlockedEnterprises();

        // Step -1 matches neither 0 nor 10, so the first load posts no follow-up event.
        loadSwitchStatus(-1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockedEnterpriseChangedEvent(BlockedEnterpriseChangedEvent event) {
        loadBlockedEnterprises();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndividuationEvent(IndividuationEvent event) {
        // Only steps 0 and 10 start a reload. The replies this class posts, 1 and 11, fail this
        // test, so its own events never trigger it again.
        if (event.getStep() == 0 || event.getStep() == 10) {
            loadSwitchStatus(event.getStep());
        }
    }

    private void loadSwitchStatus(int step) {


        requestData("NoahAccredit/OpenService/v1/PersonalUser/GetSetData", RequestMapData.singleMap()
                , NorGetSetData.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int errCode, String errMsg, boolean showToast) {

                        hideLoadingView();

                        // Shows the generic toast only when showToast is false.
                        if (!showToast) {
                            ToastUtils.showToastShort("获取数据失败");
                        }
                    }

                    @Override
                    public void onSuccess(Object o, String msg) {

                        hideLoadingView();

                        NorGetSetData norGetSetData = (NorGetSetData) o;

                        if (norGetSetData != null) {
                            if (norGetSetData.getData() != null) {
                                // Flags go false first, so any check callback raised by
                                // setSwChange below does not call setPrivacyType.
                                cvSwitchReady = false;
                                complySwitchReady = false;
                                // Status 0 turns a switch on; any other value turns it off. For
                                // example, openStatus 0 gives true and 1 gives false.
                                swHideCv.setSwChange(norGetSetData.getData().getOpenStatus() == 0);
                                swHideComply.setSwChange(norGetSetData.getData().getPresentOpenStatus() == 0);

                                cvSwitchReady = true;
                                complySwitchReady = true;
                                // The data is saved before the follow-up event is posted, and only
                                // when data is non-null.
                                SaveUserData.saveSetDataBeanC(PrivacySettingActivity.this, norGetSetData.getData());

                                // Step 0 is answered with event 1 and step 10 with event 11. Any
                                // other step posts nothing.
                                if (step == 0) {
                                    EventBus.getDefault().post(new IndividuationEvent(1));
                                } else if (step == 10) {
                                    EventBus.getDefault().post(new IndividuationEvent(11));
                                }

                            }
                        }

                    }
                });
    }

    private void setPrivacyType(String type) {

        Map map = RequestMapData.singleMap();
        map.put("PrivacyType", type);

        requestData("NoahAccredit/OpenService/v1/PersonalUser/SetPrivacy", map
                , SetPrivacyBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int errCode, String errMsg, boolean showToast) {
                        hideLoadingView();
                        // The user's flip has already changed the switch, so on failure the server
                        // state is read again to restore it.
                        loadSwitchStatus(-1);
                    }

                    @Override
                    public void onSuccess(Object o, String msg) {

                        hideLoadingView();

                        SetPrivacyBean setPrivacyBean = (SetPrivacyBean) o;
                        // Uses the same status-to-switch mapping as loadSwitchStatus, but does not
                        // save the data or post an event.
                        if (setPrivacyBean != null && setPrivacyBean.getData() != null) {
                            cvSwitchReady = false;
                            complySwitchReady = false;
                            swHideCv.setSwChange(setPrivacyBean.getData().getOpenStatus() == 0);
                            swHideComply.setSwChange(setPrivacyBean.getData().getPresentOpenStatus() == 0);
                            cvSwitchReady = true;
                            complySwitchReady = true;
                        }
                    }
                });
    }
}
