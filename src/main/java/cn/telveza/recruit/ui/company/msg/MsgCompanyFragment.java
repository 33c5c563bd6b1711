/*
 * Drives the HR messages tab. A pager holds the conversation list, the connected list and the
 * who-viewed-me list, and buttons switch pages, narrow the conversations by job, or open the
 * filter screen. Unread counts come from a notice request and from the IM library, refreshed on
 * every resume and on NotificationCompanySystemMsgEvent. The job chooser list is loaded once in
 * initView, and until it arrives the job button does nothing. Filter choices come back through
 * onActivityResult and are kept in filterHelper for the next launch.
 */
package cn.telveza.recruit.ui.company.msg;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.bean.company.MineWorkPositionListBean;
import cn.telveza.recruit.bean.im.SystemUnreadCountBean;
import cn.telveza.recruit.event.MsgCompanyUserUnreadEvent;
import cn.telveza.recruit.event.NotificationCompanySystemMsgEvent;
import cn.telveza.recruit.im.CustomConversationListFragment;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.adapter.FragAdapter;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.SpacePopupsHelper;
import cn.telveza.recruit.ui.company.index.IndexPersonFilterActivity;
import cn.telveza.recruit.ui.company.match.CompanySmartMatchActivity;
import cn.telveza.recruit.ui.normal.msg.SystemNotificationMsgActivity;
import cn.telveza.recruit.ui2.circle2.SpacePopupsLayout;
import cn.telveza.recruit.ui2.comm.wigt.SingleSelectionButton;
import cn.telveza.recruit.ui2.hrNewHome.BHomeChooseJobAdapter;
import cn.telveza.recruit.wigt.WrapContentLinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业端消息页：系统通知入口，智能匹配入口（带新匹配数），会话列表（可按职位和条件筛选）、沟通过、谁看过我。
 */
public class MsgCompanyFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Only results carrying this code are read in onActivityResult.
     */
    private static final int REQUEST_CODE_FILTER = 1;

    /**
     * New smart matches since the messages tab was last shown; the host badge counts them when no
     * IM message is unread.
     */
    public static int smartMatchCount;

    @BindView(R.id.rl_msg_title)
    RelativeLayout rlMsgTitle;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_chat_notification)
    RelativeLayout rlChatNotification;
    @BindView(R.id.tv_unread_systemMsg)
    TextView tvUnreadSystemMsg;
    @BindView(R.id.rolling_vp)
    QMUIViewPager rollingVp;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.spacePopupsLayout)
    SpacePopupsLayout spacePopupsLayout;
    @BindView(R.id.unread_msg_numTv)
    TextView unread_msg_numTv;
    @BindView(R.id.msgRecruit_ssb)
    SingleSelectionButton msgRecruit_ssb;
    @BindView(R.id.msgFilter_ssb)
    SingleSelectionButton msgFilter_ssb;
    @BindView(R.id.whoLookMe_ssb)
    SingleSelectionButton whoLookMe_ssb;
    @BindView(R.id.jobChooseCoverView)
    View jobChooseCoverView;
    @BindView(R.id.chooseJobListViewRV)
    RecyclerView chooseJobListViewRV;
    @BindView(R.id.msgSystemSubTv)
    TextView msgSystemSubTv;
    @BindView(R.id.tv_unread_smartMatch)
    TextView tvUnreadSmartMatch;

    /**
     * Kept so onItemClick can hand the chosen job id to page 0 of the pager.
     */
    private CustomConversationListFragment conversationListFragment;
    private BHomeChooseJobAdapter chooseJobAdapter;
    /**
     * Carries the last chosen filter options into IndexPersonFilterActivity and is rebuilt from
     * that screen's result.
     */
    private final IndexFilterHelper filterHelper = new IndexFilterHelper();

    @Override
    protected int getBaseView() {
        return R.layout.fragment_msg2;
    }

    @Override
    protected boolean openEventBus() {
        // Registers this fragment for events, which onPublishEventRefresh needs.
        return true;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        conversationListFragment = new CustomConversationListFragment();
        // Page order matters: index 0 is the conversation list and index 2 the who-viewed-me list,
        // the indexes the click handlers jump to.
        List<Fragment> pages = Arrays.asList(conversationListFragment,
                EnterpriseConnectListFragment.newInstance("", ""), EnterpriseLookMeFragment.newInstance("", ""));
        List<String> titles = Arrays.asList("消息", "沟通过", "谁看过我");
        FragAdapter adapter = new FragAdapter(getChildFragmentManager(), pages);
        adapter.setTitleList(titles);
        rollingVp.setAdapter(adapter);
        IndexFragHelper.getInstance().initMagicIndicator1(getActivity(), magicIndicator, titles, rollingVp);
        chooseJobListViewRV.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        requestJobList();
    }

    /**
     * Recruiting jobs for the job chooser, after an "all jobs" row that clears the job filter.
     */
    private void requestJobList() {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PageIndex", 1);
        // Fetches one page of up to 1000 recruiting jobs; any jobs beyond that do not appear in
        // the chooser.
        map.put("PageSize", 1000);
        map.put("IsRecruiting", true);
        requestData("NoahRecruit/OpenService/v1/WorkPosition/GetWorkPostionList", map, MineWorkPositionListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object o, String url) {
                MineWorkPositionListBean bean = (MineWorkPositionListBean) o;
                // The reply can land after the fragment has left its activity; the views are not
                // touched then.
                if (!isAdded() || bean == null || bean.getData() == null || bean.getData().getRows() == null) {
                    return;
                }
                List<MineWorkPositionListBean.DataBean.RowsBean> rows = new ArrayList<>();
                MineWorkPositionListBean.DataBean.RowsBean all = new MineWorkPositionListBean.DataBean.RowsBean();
                all.setWorkPositionName("全部职位");
                // The all row starts chosen, matching the unfiltered conversation list.
                all.setChoose(true);
                rows.add(all);
                rows.addAll(bean.getData().getRows());
                chooseJobAdapter = new BHomeChooseJobAdapter(R.layout.fragment_choose_recruit_job_item, rows);
                chooseJobAdapter.setOnItemClickListener(MsgCompanyFragment.this);
                // The adapter is only created here, so if this request fails, chooseJobAdapter
                // stays null and the job button is ignored.
                chooseJobListViewRV.setAdapter(chooseJobAdapter);
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean isServerException) {
            }
        });
    }

    /**
     * Unread system notices on the notice row and unread IM messages on the message count.
     */
    private void refreshUnread() {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("TerminalType", "0");
        requestData(RequestUrl.URL_Notice_GetEnterpriseUnReadNumber, params, SystemUnreadCountBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object o, String url) {
                SystemUnreadCountBean bean = (SystemUnreadCountBean) o;
                if (tvUnreadSystemMsg != null && bean != null && bean.getData() != null) {
                    // A count of "0" becomes empty, which showCount turns into a hidden badge; any
                    // other string is shown as given.
                    showCount(tvUnreadSystemMsg, "0".equals(bean.getData().getUnReadNumber()) ? "" : bean.getData().getUnReadNumber());
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean isServerException) {
            }
        });
        // The IM unread count arrives as a string and goes through the same showCount rule.
        ImUtil.getUnReadMsg(new ImUtil.UnreadCountCallBack() {
            @Override
            public void unreadCount(String count) {
                if (unread_msg_numTv != null) {
                    showCount(unread_msg_numTv, count);
                }
            }

            @Override
            public void error() {
            }
        });
    }

    private static void showCount(TextView countTv, String count) {
        countTv.setText(count);
        // Empty or null text hides the badge, so callers pass "" to clear it.
        countTv.setVisibility(TextUtils.isEmpty(count) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onFragmentResume(boolean isFirstVisible, boolean isNeedRefresh) {
        super.onFragmentResume(isFirstVisible, isNeedRefresh);
        // The matches made since the tab was last shown stay on the smart match row until it is tapped.
        if (smartMatchCount > 0) {
            showCount(tvUnreadSmartMatch, String.valueOf(smartMatchCount));
        }
        // Reset before the host refreshes its tab badge below, so the matches now shown on the row
        // no longer count toward that badge.
        smartMatchCount = 0;
        refreshUnread();
        if (getActivity() instanceof MainIndexCompanyTabActivity) {
            ((MainIndexCompanyTabActivity) getActivity()).refreshTabUnreadCount();
        }
        SpacePopupsHelper.getInstance().tryShowDialog(getActivity(), SpacePopupsHelper.TAB_B_MESSAGE, spacePopupsLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishEventRefresh(NotificationCompanySystemMsgEvent event) {
        // Events can arrive while the fragment is detached; the refresh is skipped then.
        if (isAdded()) {
            refreshUnread();
        }
    }

    @OnClick({R.id.iv_arrow, R.id.rl_chat_notification, R.id.msgRecruit_ssb, R.id.msgFilter_ssb,
            R.id.whoLookMe_ssb, R.id.jobChooseCoverView, R.id.tv_clear, R.id.rl_smart_match})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The arrow and the notice row both open the system notice list.
        if (id == R.id.iv_arrow || id == R.id.rl_chat_notification) {
            SystemNotificationMsgActivity.launchActivity(getActivity(), -1);
        } else if (id == R.id.msgRecruit_ssb) {
            // Toggles the chooser overlay; ignored until the job list has loaded.
            if (chooseJobAdapter != null) {
                jobChooseCoverView.setVisibility(jobChooseCoverView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        } else if (id == R.id.jobChooseCoverView) {
            jobChooseCoverView.setVisibility(View.GONE);
        } else if (id == R.id.msgFilter_ssb) {
            // Shows the conversation page first, since the filter applies to that list.
            rollingVp.setCurrentItem(0);
            // Launched from the fragment itself, so the result returns to this fragment's
            // onActivityResult.
            IndexPersonFilterActivity.launchActivity(this, REQUEST_CODE_FILTER, IndexPersonFilterActivity.FROM_MESSAGE, filterHelper);
        } else if (id == R.id.whoLookMe_ssb) {
            rollingVp.setCurrentItem(2);
        } else if (id == R.id.rl_smart_match) {
            // Tapping the row clears its badge before the match screen opens.
            showCount(tvUnreadSmartMatch, "");
            CompanySmartMatchActivity.launchActivity(getActivity(), -1);
        } else if (id == R.id.tv_clear) {
            DialogUtil.openDialogTipsInfo(8, getActivity(), "设置所有未读消息为已读", new DialogUtil.DialogListener() {
                @Override
                public void delete(int type) {
                    // Dialog type 8. On confirm, once ImUtil.getUnreadConversation calls back, a
                    // MsgCompanyUserUnreadEvent is posted on the EventBus.
                    ImUtil.getUnreadConversation(() -> EventBus.getDefault().post(new MsgCompanyUserUnreadEvent()));
                }
            });
        }
    }

    /**
     * A chosen job narrows the conversation list to it; the "all jobs" row has no job id.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Keeps exactly one row chosen: every flag is cleared, then the tapped row's flag is set,
        // and the whole list redraws.
        for (MineWorkPositionListBean.DataBean.RowsBean row : chooseJobAdapter.getData()) {
            row.setChoose(false);
        }
        MineWorkPositionListBean.DataBean.RowsBean row = chooseJobAdapter.getData().get(position);
        row.setChoose(true);
        chooseJobAdapter.notifyDataSetChanged();
        jobChooseCoverView.setVisibility(View.GONE);
        // The button shows the chosen job's name, which is "全部职位" for row 0.
        msgRecruit_ssb.setText(row.getWorkPositionName());
        // The pager returns to the conversation page so the narrowed list is visible.
        rollingVp.setCurrentItem(0);
        // Row 0 was built without a job id, so choosing it passes none and lifts the job filter.
        conversationListFragment.setPkWPID(row.getPK_WPID());
    }

    /**
     * Keeps the chosen filter options for the next time the filter screen opens; the list itself
     * refreshes on the CompanyMessageIndexFilteredEvent the filter screen posts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a missing intent or a missing holder leave filterHelper unchanged.
        if (requestCode == REQUEST_CODE_FILTER && data != null && data.getSerializableExtra("index_filter_holder") != null) {
            filterHelper.reBuild((IndexFilterHelper) data.getSerializableExtra("index_filter_holder"));
        }
    }
}
