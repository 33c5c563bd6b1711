/*
 * Shows a feed of local circle rows on top of an auto-play list base, and routes taps on rows and
 * their child views to detail pages, profiles, links, an options dialog or voting. Praise toggles
 * and "not interested" feedback go to the server through requestData. On success they are posted
 * on EventBus, and the MAIN-thread handlers here edit the adapter's own data, so any subscribed
 * list showing the same circle updates too. Vote results skip the bus and patch the matching vote
 * card directly. Resume reloads when the list is empty, a refresh is pending or the search text
 * changed, and pause stops the current player.
 */
package cn.telveza.recruit.ui2.base;

import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.Circle2Main2LocalListBean;
import cn.telveza.recruit.bean.Circle2Main2LocalZanBean;
import cn.telveza.recruit.bean.VoteResultBean;
import cn.telveza.recruit.event.Circle2FeedBackEvent;
import cn.telveza.recruit.event.Circle2LocalPraiseEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.normal.circle.CircleCompanyDetailActivity;
import cn.telveza.recruit.ui.normal.detail.JobReportActivity;
import cn.telveza.recruit.ui2.circle2.adapter.MainListLocalAdapter;
import cn.telveza.recruit.ui2.circle2.detail.Circle2DetailActivity;
import cn.telveza.recruit.ui2.circle2.mine.Circle2PersonalCenterActivity;
import cn.telveza.recruit.ui2.circle2.subject.Circle2SubjectDetailActivity;
import cn.telveza.recruit.ui2.circle2.subject.Circle2SubjectDetailListFragment;
import cn.telveza.recruit.ui2.search.CommSearchActivity;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds the generic auto-play fragment to RowsBean items; subclasses such as
 * Circle2SubjectDetailListFragment reuse all click, praise, feedback and vote handling and can
 * override oldSearchText, toggleZan, itemOptions and feedback.
 */
public class BaseCommCircle2LocalFragment extends BaseCommAutoPlayFragment<Circle2Main2LocalListBean.RowsBean> {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone after super.onDestroyView(), so the auto-play manager is asked to
        // detach using the current context; it may still be null if playback was never set up.
        if (autoPlayManager != null) {
            autoPlayManager.removeFromParent(getContext());
        }
    }

    @Override
    protected BaseQuickAdapter<Circle2Main2LocalListBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // Vote, hi and subject-load-more callbacks are deliberately empty here; voting is driven
        // by onItemChildClick instead of onVoteClick.
        return new MainListLocalAdapter(new ArrayList<>(), new MainListLocalAdapter.ActionListener() {
            @Override
            public void onVoteClick(LinearLayout parentLl, int select) {
            }

            @Override
            public void onHi() {

            }

            @Override
            public void onSubjectClick(String subjectId) {
                // A subject tap returns without navigating when this instance is already a
                // Circle2SubjectDetailListFragment; every other subclass opens the subject page
                // for the id.
                if (BaseCommCircle2LocalFragment.this instanceof Circle2SubjectDetailListFragment) {
                    return;
                }
                Circle2SubjectDetailActivity.launchActivity(getActivity(), -1, subjectId);
            }

            @Override
            public void onSubjectLoadMore() {
            }

            @Override
            public void onZan(String pk_cid) {
                // Always sends type "0"; the praised state that results comes from the server's
                // isPraise in the reply, not from this call.
                toggleZan(pk_cid, "0");
            }
        });
    }

    /**
     * Sends PK_CID and Type to the praise endpoint and, on a usable reply, broadcasts the new
     * state instead of touching the adapter, so the change reaches the list through
     * onCircle2LocalPraiseEvent.
     */
    protected void toggleZan(String pkCid, String type) {
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("PK_CID", pkCid);
        map.put("Type", type);
        requestData("NoahCircle/OpenService/V2/Circle/PraiseCircle", map, Circle2Main2LocalZanBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean handled) {
                // Failures already handled by the request layer are not toasted a second time.
                if (!handled) {
                    ToastUtils.showToastShort(msg);
                }
            }

            @Override
            public void onSuccess(Object what, String msg) {
                Circle2Main2LocalZanBean response = (Circle2Main2LocalZanBean) what;
                // A null reply or a reply with null data posts nothing, so the row keeps its old
                // count and flag.
                if (response == null || response.getData() == null) {
                    return;
                }
                EventBus.getDefault().post(new Circle2LocalPraiseEvent(pkCid, response.getData().isPraise()));
            }
        });
    }

    @Override
    protected int getBgColor() {
        return Color.parseColor("#FFFFFF");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircle2FeedBackEvent(Circle2FeedBackEvent event) {
        // Only two kinds of event remove a row: module 0 with favorType 0, or favorType 10, 11 or
        // 12 from any module. For example module 1 with favorType 0 is ignored, while module 1
        // with favorType 11 is handled.
        if (!(event.module == 0 && event.favorType == 0) && !(event.favorType == 10 || event.favorType == 11 || event.favorType == 12)) {
            return;
        }
        // Only the first row whose circle id equals event.id is removed; rows with a null bean or
        // null circle are skipped.
        int removeIndex = -1;
        for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
            Circle2Main2LocalListBean.RowsBean itemBean = baseQuickAdapter.getData().get(i);
            if (itemBean == null || itemBean.getCircle() == null) {
                continue;
            }
            if (TextUtils.equals(itemBean.getCircle().getPK_CID(), event.id)) {
                removeIndex = i;
                break;
            }
        }
        if (removeIndex >= 0) {
            // The row is removed from the backing list first and then announced with
            // notifyItemRemoved, so later rows shift up by one with an animation instead of a full
            // rebind.
            baseQuickAdapter.getData().remove(removeIndex);
            baseQuickAdapter.notifyItemRemoved(removeIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircle2LocalPraiseEvent(Circle2LocalPraiseEvent event) {
        // Finds the first row with the event's PK_CID and applies the new state once, then stops.
        for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
            Circle2Main2LocalListBean.RowsBean item = baseQuickAdapter.getData().get(i);
            if (item != null && item.getCircle() != null) {
                if (!TextUtils.equals(item.getCircle().getPK_CID(), event.pkCid)) {
                    continue;
                }
                item.setPraised(event.praise);
                // Adds one on praise and subtracts one on unpraise, clamped at zero: a count of 5
                // becomes 6 or 4, while a count of 0 stays 0 on unpraise.
                item.getCircle().setPraise(event.praise ? item.getCircle().getPraise() + 1 : Math.max(0, item.getCircle().getPraise() - 1));
                baseQuickAdapter.refreshNotifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View childView, int position) {
        // The row is read before the switch; the avatar and link cases null-check it, but the vote
        // case reads its item type directly.
        Circle2Main2LocalListBean.RowsBean bean = (Circle2Main2LocalListBean.RowsBean) adapter.getData().get(position);
        switch (childView.getId()) {
            case R.id.optTv:
            case R.id.adOptTv: {
                itemOptions(adapter, position);
                break;
            }
            case R.id.consumerAvatarIv:
                //打开员工个人主页/ 企业主页
                if (bean == null || bean.getCircle() == null) {
                    return;
                }
                // Account types 1 and 2 open the personal center with accountNo, type 3 opens the
                // company page with principalNo, and any other type does nothing.
                int accountType = bean.getCircle().getAccountType();
                String principalNo = bean.getCircle().getPrincipalNo();
                String accountNo = bean.getCircle().getAccountNo();
                if (accountType == 1 || accountType == 2) {
                    Circle2PersonalCenterActivity.launchActivity(getActivity(), -1, accountNo, accountType);
                } else if (accountType == 3) {
                    CircleCompanyDetailActivity.launchActivity(getActivity(), principalNo);
                }
                break;
            case R.id.linkTitleLl: {
                if (bean != null && bean.getCircle() != null) {
                    // Navigates only when a share URL object exists and its url string is
                    // non-empty.
                    if (bean.getCircle().getShareUrl() != null && !TextUtils.isEmpty(bean.getCircle().getShareUrl().getUrl())) {
                        Uri uri = Uri.parse(bean.getCircle().getShareUrl().getUrl());
                        if (uri != null) {
                            SchemeFilterActivity.launchActivity(getActivity(), -1, uri);
                        }
                    }
                }
                break;
            }
            case R.id.voteBtnRightFl:
            case R.id.voteBtnLeftFl: {
                // Both vote buttons act only on item type 3 rows whose card has at least two
                // options, which voteOption relies on when it indexes options 0 and 1.
                if (bean.getItemType() == 3) {
                    Circle2Main2LocalListBean.VoteCardBean voteCard = bean.getVoteCard();
                    if (voteCard != null && voteCard.getOptions() != null && voteCard.getOptions().size() >= 2) {
                        // A card already voted on shows a confirm sheet first; an unvoted card
                        // votes at once.
                        if (voteCard.isParticipated()) {
                            DialogUtil.showBottomDialog(getContext(), R.layout.vote_dialog_layout, new DialogUtil.BottomDialogProvider() {
                                private void confirmVote(View view, Circle2Main2LocalListBean.VoteCardBean voteCard, Dialog dialog, View clickView) {
                                    voteOption(view, voteCard);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onDialogShow(View view, Dialog alertDialog) {
                                    TextView cancelVoteTv = view.findViewById(R.id.cancelVoteTv);
                                    TextView cancelTv = view.findViewById(R.id.cancelTv);
                                    cancelVoteTv.setOnClickListener(v -> {
                                        // The originally tapped childView is passed, not the
                                        // dialog button v, because voteOption picks the option
                                        // from the tapped button's id.
                                        confirmVote(childView, voteCard, alertDialog, v);
                                    });
                                    cancelTv.setOnClickListener(v -> {
                                        alertDialog.dismiss();
                                    });

                                }

                                @Override
                                public void onDialogClosed(View view, Dialog alertDialog) {

                                }
                            });
                        } else {
                            voteOption(childView, voteCard);
                        }
                    }
                }
                break;
            }
        }
    }


    /**
     * The left button maps to option 0 and any other id to option 1; callers have already checked
     * there are at least two options.
     */
    private void voteOption(View view, @NonNull Circle2Main2LocalListBean.VoteCardBean voteCard) {
        final String pkVoid;
        if (view.getId() == R.id.voteBtnLeftFl) {
            pkVoid = voteCard.getOptions().get(0).getPK_VOID();
        } else {
            pkVoid = voteCard.getOptions().get(1).getPK_VOID();
        }
        requestVote(voteCard.getPK_CVID(), pkVoid);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
        handleItemClick(adapter, view1, position);
    }

    private void handleItemClick(BaseQuickAdapter adapter, View view1, int position) {
        // Item type 0 opens the circle detail page for every case, whether the first media type is
        // 0, 1, any other value or there is no media. Type 2 opens the bring card's link, and
        // other types are ignored.
        int itemType = adapter.getItemViewType(position);
        Circle2Main2LocalListBean.RowsBean bean = (Circle2Main2LocalListBean.RowsBean) adapter.getData().get(position);
        if (itemType == 0) {
            if (bean != null && bean.getCircle() != null) {
                if (bean.getCircle().getMedia() != null && !bean.getCircle().getMedia().isEmpty()) {
                    int mediaType = bean.getCircle().getMedia().get(0).getMediaType();
                    if (mediaType == 0) {
                        Circle2DetailActivity.launchActivity(getActivity(), -1, bean.getCircle().getPK_CID());
                    } else if (mediaType == 1) {
                        Circle2DetailActivity.launchActivity(getActivity(), -1, bean.getCircle().getPK_CID());
                    }
                } else {
                    Circle2DetailActivity.launchActivity(getActivity(), -1, bean.getCircle().getPK_CID());
                }
            }
        } else if (itemType == 2) {
            if (bean == null || bean.getBringCard() == null) {
                return;
            }
            String url = bean.getBringCard().getLink();
            if (!TextUtils.isEmpty(url)) {
                SchemeFilterActivity.launchActivity(getActivity(), -1, url);
            }
        }
    }

    /**
     * The consumer's name is shown in the options dialog, so rows without a circle or consumer
     * open no dialog.
     */
    protected void itemOptions(BaseQuickAdapter<Circle2Main2LocalListBean.RowsBean, BaseViewHolder> adapter, int position) {
        Circle2Main2LocalListBean.RowsBean bean = adapter.getData().get(position);
        if (bean == null || bean.getCircle() == null || bean.getCircle().getConsumer() == null) {
            return;
        }
        DialogUtil.circle2OptDialog(getActivity(), bean.getCircle().getConsumer().getName(), new DialogUtil.Circle2OptListener() {
            @Override
            public void onFeedback(int type) {
                // Only feedback type -1 opens the report screen for the circle; other types do
                // nothing here.
                if (type == -1) {
                    JobReportActivity.launchActivity(getActivity(), 0, 1, bean.getCircle().getPK_CID());
                }
            }

            @Override
            public void onNoInterest(int type) {
                // Dialog choices 0, 1 and 2 map to favor types 0, 12 and 11, and dislike-author
                // maps to 10. All four pass the filter in onCircle2FeedBackEvent, so each removes
                // the row once the server accepts it.
                if (type == 0) {
                    feedback(bean.getCircle().getPK_CID(), 0);
                } else if (type == 1) {
                    feedback(bean.getCircle().getPK_CID(), 12);
                } else if (type == 2) {
                    feedback(bean.getCircle().getPK_CID(), 11);
                }
            }

            @Override
            public void onDislikeAuthor() {
                feedback(bean.getCircle().getPK_CID(), 10);
            }
        });
    }

    // 不感兴趣
    protected void feedback(String id, int favorType) {
        // Always reports Module 0, and the success event carries module 0 with the same id and
        // favorType, so the row is removed only after a successful reply; failures are silent.
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("Module", 0);
        map.put("DataID", id);
        map.put("FavorType", favorType);
        requestData("NoahCircle/OpenService/V2/Circle/NotMyFavor", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object what, String msg) {
                EventBus.getDefault().post(new Circle2FeedBackEvent(0, id, favorType));
            }

            @Override
            public void onFail(int code, String msg, boolean handled) {
            }
        });
    }

    /**
     * Sends the vote card id, the chosen option id and the current epoch milliseconds; a reply
     * with data patches the card, while a null reply or a failure leaves the list untouched.
     */
    private void requestVote(String pkCvid, String PK_VOID) {
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("PK_CVID", pkCvid);
        map.put("PK_VOID", PK_VOID);
        map.put("Timestamp", System.currentTimeMillis());
        requestData("NoahCircle/OpenService/V2/Circle/Vote", map, VoteResultBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object what, String msg) {
                VoteResultBean voteResultBean = (VoteResultBean) what;
                if (voteResultBean == null || voteResultBean.getData() == null) {
                    return;
                }
                updateVoteState(pkCvid, voteResultBean.getData());
            }

            @Override
            public void onFail(int code, String msg, boolean handled) {
            }
        });
    }

    /**
     * Updates only the first type 3 row whose vote card id matches, then rebinds just that
     * position.
     */
    private void updateVoteState(String pkCvid, VoteResultBean.DataBean newVoteResultBean) {
        for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
            Circle2Main2LocalListBean.RowsBean itemBean = baseQuickAdapter.getData().get(i);
            if (itemBean.getItemType() == 3) {
                if (!TextUtils.equals(pkCvid, itemBean.getVoteCard().getPK_CVID())) {
                    continue;
                }
                Circle2Main2LocalListBean.VoteCardBean voteCardBean = itemBean.getVoteCard();
                // Status 1 marks the card as voted; any other status is treated as not voted.
                voteCardBean.setParticipated(newVoteResultBean.getStatus() == 1);
                List<Circle2Main2LocalListBean.VoteCardBean.OptionsBean> options = voteCardBean.getOptions();
                if (voteCardBean.isParticipated()) {
                    // 已投票
                    for (int k = 0; k < options.size(); k++) {
                        Circle2Main2LocalListBean.VoteCardBean.OptionsBean optionBean = options.get(k);
                        for (int j = 0; j < newVoteResultBean.getOptions().size(); j++) {
                            VoteResultBean.OptionsBean resultOptionBean = newVoteResultBean.getOptions().get(j);
                            // Options are matched by PK_VOID, and a local option with no match in
                            // the reply keeps its old percent and count.
                            if (TextUtils.equals(optionBean.getPK_VOID(), resultOptionBean.getPK_VOID())) {
                                optionBean.setPercent(resultOptionBean.getPercent());
                                optionBean.setParticipate(resultOptionBean.getParticipate());
                                break;
                            }
                        }
                    }
                } else {
                    //没投票, 移除投票结果
                    for (int k = 0; k < options.size(); k++) {
                        Circle2Main2LocalListBean.VoteCardBean.OptionsBean optionBean = options.get(k);
                        // When not voted, every option's count and percent are reset to zero so no
                        // results are shown.
                        optionBean.setParticipate(0);
                        optionBean.setPercent(0.0);
                    }
                }
                baseQuickAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        // Clears mRvInitFlag and pauses the current player, so video does not keep playing while
        // the fragment is hidden.
        mRvInitFlag = false;
        if (autoPlayManager != null) {
            autoPlayManager.pauseCurPlayer();
        }
    }

    @Override
    protected void onFragmentResume(boolean isFirst, boolean isViewDestroyed) {
        super.onFragmentResume(isFirst, isViewDestroyed);
        // A refresh is chosen in this order: an empty list, then a pending refresh flag, then a
        // changed search text inside CommSearchActivity. At most one onRefresh runs per resume.
        if (baseQuickAdapter.getData().isEmpty()) {
            this.onRefresh();
        } else if (waitingToRefreshFlg) {
            this.onRefresh();
        } else {
            // 判断搜索是否改变
            if (getActivity() instanceof CommSearchActivity) {
                String searchText = ((CommSearchActivity) getActivity()).getSearchText();
                if (!TextUtils.equals(searchText, oldSearchText())) {
                    this.onRefresh();
                }
            }
        }

        // Auto-play is attempted on every resume, including right after a refresh has been
        // started.
        autoPlayVideo(mRvContentList);
    }

    /**
     * Compared with CommSearchActivity's current search text on resume; it is protected so a
     * subclass can return the text its list was loaded with, and a mismatch triggers a reload.
     */
    protected String oldSearchText() {
        return "";
    }
}
