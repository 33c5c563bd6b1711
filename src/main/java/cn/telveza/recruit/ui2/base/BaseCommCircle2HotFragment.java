/*
 * Hot list of circle posts built on the auto-play base, with rows from MainListHotAdapter. A row's
 * clickItem opens the post detail, while a plain row tap opens a promoted card link. Removing a
 * row goes through a confirm dialog, a NotMyFavor request and a Circle2FeedBackEvent on EventBus,
 * which this fragment's own subscriber answers by deleting the matching row. On resume the list
 * refreshes when it is empty, when a refresh is pending, or when a search host's text differs from
 * oldSearchText.
 */
package cn.telveza.recruit.ui2.base;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.Circle2Main2HotListBean;
import cn.telveza.recruit.event.Circle2FeedBackEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui2.circle2.Circle2NewsActivity;
import cn.telveza.recruit.ui2.circle2.adapter.MainListHotAdapter;
import cn.telveza.recruit.ui2.search.CommSearchActivity;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用圈子 热门列表
 */
public class BaseCommCircle2HotFragment extends BaseCommAutoPlayFragment<Circle2Main2HotListBean.RowsBean> {



    @Override
    protected BaseQuickAdapter<Circle2Main2HotListBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        MainListHotAdapter adapter = new MainListHotAdapter(new ArrayList<>());

        adapter.setAdapterListener(new MainListHotAdapter.AdapterListener() {
            @Override
            public void clickItem(int position) {
                openNews(position);


            }

            @Override
            public void deleteItem(int position) {
                // position must index into the adapter data, or get throws; the bean is captured
                // for the dialog callback.
                Circle2Main2HotListBean.RowsBean bean = baseQuickAdapter.getData().get(position);
                // Rows with a news item get the dislike dialog and rows with only a promoted card
                // get the ad variant. Rows with neither get no dialog.
                if (bean != null) {
                    if (bean.getNews() != null) {
                        DialogUtil.showTwoBtnDialog2(getActivity(), "减少类似推荐", "移除", "取消", new TwoBtnDialogListener.Adapter() {
                            @Override
                            public void positive() {
                                super.positive();
                                // The PK_NID sent here is the id the feedback event later matches
                                // rows on.
                                if (bean.getNews() != null)
                                    dislikeNews(bean.getNews().getPK_NID());
                                else
                                    ToastUtils.showToastShort("暂不支持");
                            }
                        });
                    } else if (bean.getBringCard() != null) {
                        DialogUtil.showTwoBtnDialog2(getActivity(), "减少类似广告推荐", "移除", "取消", new TwoBtnDialogListener.Adapter() {
                            @Override
                            public void positive() {
                                super.positive();
                                if (bean.getNews() != null)
                                    dislikeNews(bean.getNews().getPK_NID());
                                else
                                    ToastUtils.showToastShort("暂不支持");
                            }
                        });
                    }
                }
            }
        });

        return adapter;
    }

    /**
     * The search text the list was loaded for. It is empty here, so under a CommSearchActivity
     * host any other text triggers a refresh on resume. Subclasses can override it.
     */
    protected String oldSearchText() {
        return "";
    }

    @Override
    protected void onRequestSuccess(Object obj, String requestTAG) {

    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected int getBgColor() {
        return Color.parseColor("#FFFFFF");
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // Adds its own listener that updates totalDy and shows the back-to-top button past two
        // screen heights of downward scroll.
        mRvContentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                //影藏/显示回顶部按钮
                toggleScrollToTopBtn(totalDy > NZPApplication.SCREEN_HEIGHT * 2);
            }
        });
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Plain taps act only on promoted cards; news rows open through the adapter's clickItem
        // instead.
        openBringCardLink(adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }



    //打开推广广告
    private void openBringCardLink(BaseQuickAdapter<Circle2Main2HotListBean.RowsBean, BaseViewHolder> adapter, View view, int position) {
        int viewType = adapter.getItemViewType(position);
        Circle2Main2HotListBean.RowsBean bean = adapter.getData().get(position);
        // Only a view type 2 row with a card and a non-empty link launches it. Every other row
        // ignores the tap.
        if (viewType == 2 && bean != null && bean.getBringCard() != null) {
            String link = bean.getBringCard().getLink();
            if (!TextUtils.isEmpty(link)) {
                SchemeFilterActivity.launchActivity(getActivity(), -1, link);
            }
        }
    }

    /**
     * 打开热门list
     */
    private void openNews(int position) {
        // A null row or a row without news does nothing, and an empty PK_NID shows a toast instead
        // of opening the detail.
        Circle2Main2HotListBean.RowsBean data = baseQuickAdapter.getData().get(position);

        if (null == data) {
            return;
        }
        if (null == data.getNews()) {
            return;
        } else {
            //跳到圈子详细
            if (!TextUtils.isEmpty(data.getNews().getPK_NID())) {
                Circle2NewsActivity.launchActivity(getActivity(), -1, data.getNews().getPK_NID());
            } else {
                ToastUtils.showToastShort("ID为空");
            }
        }
    }



    /**
     * 不喜欢
     */

    private void dislikeNews(String dataID) {
        // On success, the event carries the same module, id and favor type that were sent. This
        // hosts's own subscriber can then remove the row. On failure the row stays and the error
        // is shown unless the unified handling already did.
        HashMap<String, Object> paramMap = RequestMapData.singleMap();
        // Module 10 with FavorType 0 satisfies the first clause of the subscriber's filter, so a
        // successful request removes the row in this list.
        paramMap.put("Module", 10);
        paramMap.put("DataID", dataID);
        paramMap.put("FavorType", 0);
        requestData("NoahCircle/OpenService/V2/Circle/NotMyFavor", paramMap, BaseJsonBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onSuccess(Object resultBean, String requestTAG) {
                EventBus.getDefault().post(new Circle2FeedBackEvent(10, dataID, 0));
            }

            @Override
            public void onFail(int code, String errMsg, boolean handled) {
                if (!handled) {
                    ToastUtils.showToastShort(errMsg);
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircle2FeedBackEvent(Circle2FeedBackEvent event) {
        int pos = -1;
        // && binds tighter than ||, so module 10 is required only when favorType is 0. Favor types
        // 10, 11 and 12 pass for any module.
        if (event.module == 10 && event.favorType == 0 || event.favorType == 10 || event.favorType == 11 || event.favorType == 12) {

            // Linear search for the first row whose news id equals the event id. Rows without news
            // are skipped, and no match leaves the list unchanged.
            for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
                Circle2Main2HotListBean.RowsBean bean = baseQuickAdapter.getData().get(i);
                if (bean != null && bean.getNews() != null && TextUtils.equals(bean.getNews().getPK_NID(), event.id)) {
                    pos = i;
                    break;
                }
            }
            if (pos >= 0) {
                // Removing from the backing list and notifying that single position animates just
                // one row out.
                baseQuickAdapter.getData().remove(pos);
                baseQuickAdapter.notifyItemRemoved(pos);
            }
        }
    }

    @Override
    protected void onFragmentResume(boolean isFirstVisible, boolean isForwardRefresh) {
        super.onFragmentResume(isFirstVisible, isForwardRefresh);

        // Worked order: empty data refreshes first, then a pending waitingToRefreshFlg, then a
        // search-text change. A null adapter skips the empty check and falls through to the later
        // checks.
        if (baseQuickAdapter != null && baseQuickAdapter.getData().isEmpty())
            onRefresh();
        else {
            if (waitingToRefreshFlg) {
                onRefresh();
            } else {
                if (getActivity() instanceof CommSearchActivity) {
                    // TextUtils.equals treats null and "" as different, so a null search text also
                    // refreshes against the default oldSearchText.
                    if (!TextUtils.equals(((CommSearchActivity) getActivity()).getSearchText(), oldSearchText())) {
                        onRefresh();
                    }
                }
            }
        }
    }
}
