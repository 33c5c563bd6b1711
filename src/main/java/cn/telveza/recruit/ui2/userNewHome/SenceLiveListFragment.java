/*
 * Shows a paged, two-column staggered grid of live sessions from the LivePromotionJob GetList
 * endpoint, and lets the user set or cancel a start reminder on each card. initView swaps the base
 * list container for this fragment's own layout and wires the adapter, refresh and load-more
 * callbacks. It then calls requestGetData, which always runs loadList, and each successful page
 * advances the shared page counter. Taps on a card's child views arrive in onItemChildClick, which
 * either flips the reminder through SetTip or CancleTip or opens the session's live URL through
 * SchemeFilterActivity or an external app, offering an app-store page when that app is missing.
 * SenceAdapter binds each row and picks which badges and buttons show from the row's status and
 * isCollection flag.
 */
package cn.telveza.recruit.ui2.userNewHome;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui2.userNewHome.bean.SenceListBean;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The row type SenceListBean.RowsBean ties dataList, the adapter and the click callbacks to the
 * same item class.
 */
public class SenceLiveListFragment extends BaseListFragment<SenceListBean.RowsBean> implements View.OnClickListener {

    /**
     * Keys under which newInstance stores its two parameters in the fragment's arguments Bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * 取消开播提醒
     */
    private void cancelLiveTip(String PK_LPJID, SenceListBean.RowsBean row) {
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("PK_LPJID", StringUtil.emptyOther(PK_LPJID, ""));


        // Sends only PK_LPJID. On success the row's isCollection flag is flipped rather than set
        // to false, so this must be called only while the flag is true, as onItemChildClick does.
        requestData("NoahActivity/OpenService/V1/LivePromotionJob/CancleTip", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isShowHintMsg) {
                // The generic toast appears only when isShowHintMsg is false. No local state
                // changes on failure, so the card keeps its current button.
                if (!isShowHintMsg) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }

            @Override
            public void onSuccess(Object response, String code) {
                BaseJsonBean data = (BaseJsonBean) response;
                if (data != null) {
                    ToastUtils.showToastShort("取消开播提醒成功！");
                    row.setIsCollection(!row.getIsCollection());
                    // Redraws every card, since SenceAdapter.convert reads isCollection to choose
                    // the button colours and text.
                    baseQuickAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void reloadData() {
        clearDataAndWaitToRefresh();
    }

    private int toPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void loadList() {
        // page holds the count of pages already loaded. With page at 0 this asks for PageIndex 1,
        // and only a successful response advances page to 1.
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("Search", "");
        map.put("PageIndex", page + 1);
        map.put("PageSize", AppConstants.PAGE_COUNT);
        requestData("NoahActivity/OpenService/V1/LivePromotionJob/GetList", map, SenceListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isShowHintMsg) {
                // On failure page is not advanced, so the next attempt asks for the same
                // PageIndex. emptyListProcess still runs on this path, as it does on success.
                swipeStopRefreshing();
                if (!isShowHintMsg) {
                    ToastUtils.showToastShort("获取数据失败");
                }
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object response, String code) {
                swipeStopRefreshing();
                page++;
                SenceListBean data = (SenceListBean) response;
                if (data != null && data.getData() != null) {
                    // curTotal changes only when the response has a data object; otherwise it
                    // keeps the previous page's value.
                    curTotal = data.getData().getTotal();
                }
                if (data != null && data.getData() != null && data.getData().getRows() != null) {
                    onLoadDataResult(data.getData().getRows());

                } else {
                    // A missing rows list is passed on as an empty list, so onLoadDataResult is
                    // called once for every successful response.
                    onLoadDataResult(new ArrayList<SenceListBean.RowsBean>());
                }
                emptyListProcess();
            }
        });
    }

    /**
     * 检测网络，并刷新请求数据
     */
    private void checkNetworkAndRefresh() {
        // This is the status layout's callback. With no connection it only shows a toast and sends
        // no request.
        if (!checkNetworkConnected()) {
            ToastUtils.showToastShort("网络异常，请稍后重试");
        } else {
            onStatusLayoutRefresh();
        }
    }

    /**
     * 滚动到列表顶部
     */
    private void scrollToTop(View view) {
        // The view argument is not read; the list always scrolls to the first item.
        mRvContentList.smoothScrollToPosition(0);
    }

    /*
     * 设置开播提醒
     * */
    private void setLiveTip(String PK_LPJID, SenceListBean.RowsBean row) {
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("PK_LPJID", StringUtil.emptyOther(PK_LPJID, ""));

        // This mirrors cancelLiveTip against the SetTip endpoint. Success flips isCollection from
        // false to true, so the caller must invoke it only for rows whose flag is false.
        requestData("NoahActivity/OpenService/V1/LivePromotionJob/SetTip", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isShowHintMsg) {
                if (!isShowHintMsg) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }

            @Override
            public void onSuccess(Object response, String code) {
                BaseJsonBean data = (BaseJsonBean) response;
                if (data != null) {
                    ToastUtils.showToastShort("开播提醒设置成功！");
                    row.setIsCollection(!row.getIsCollection());
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    // 跳转到指定的应用市场
    public static void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // When no activity can handle the URI, ActivityNotFoundException is caught and nothing
        // further happens, so callers get no sign of failure.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 处理找不到应用市场的情况
        }
    }

    /**
     * 检测应用是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for a package the PackageManager cannot
        // find, and that becomes false. Flags 0 requests no extra package details.
        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开快手
     */
    public static void launchapp(Context context, String url) {
        // An ACTION_VIEW intent is started only when the URL contains the checked scheme; any
        // other URL is ignored without notice.
        if (url.contains("kwai://")) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public static SenceLiveListFragment newInstance(int param1, String param2) {
        SenceLiveListFragment fragment = new SenceLiveListFragment();
        // Both values go into the arguments Bundle so they survive the system recreating the
        // fragment.
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected BaseQuickAdapter<SenceListBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // Each call builds a new adapter over the shared dataList; initView keeps the one it
        // creates in baseQuickAdapter.
        return new SenceAdapter(R.layout.zl_sence_live_list_item, dataList);
    }

    @Override
    protected void initView(final View view) {
        // super.initView runs before the base list container is cleared and replaced with this
        // fragment's own layout.
        super.initView(view);
        view.setBackgroundColor(getBgColor());
        listContentFl.removeAllViews();
        mRvContentList.removeAllViews();
        // Inflates fragment_zl_sence_list straight into listContentFl. mRvContentList is then
        // pointed at contentRv inside it, so all later setup targets this RecyclerView.
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_zl_sence_list, listContentFl, true);

        mRvContentList = listContentFl.findViewById(R.id.contentRv);
        baseQuickAdapter = getBaseQuickAdapter();
        mRvContentList.setHasFixedSize(hasFixedSize());
        mRvContentList.setBackgroundColor(getBgColor());
        mRvContentList.setAdapter(baseQuickAdapter);
        // Item clicks and child clicks both come back to this fragment, but only child clicks do
        // anything, via onItemChildClick.
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setOnItemChildClickListener(this);
        // setOnLoadMoreListener also hands the RecyclerView to the adapter, which
        // disableLoadMoreIfNotFullPage on the next line needs. Keep these two calls in this order.
        baseQuickAdapter.setOnLoadMoreListener(this, mRvContentList);
        baseQuickAdapter.disableLoadMoreIfNotFullPage();
        baseQuickAdapter.setLoadMoreView(getLoadMoreView());

        // The status layout's own refresh button is hidden, and its callback goes through the
        // network check.
        mStatusLayout.setCallback(() -> checkNetworkAndRefresh());
        mStatusLayout.setShowRefreshBtn(false);
        scrollToTopIb.setOnClickListener(view1 -> scrollToTop(view1));

        mSwRefresh = view.findViewById(R.id.sw_refresh);
        // sw_refresh is looked up in the fragment's root view and may be absent, so the refresh
        // listener is attached only when it is found.
        if (mSwRefresh != null) {
            mSwRefresh.setOnRefreshListener(this);
        }

        //瀑布流式布局
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Uses two vertical columns, and 12 is passed to EqualSpaceItemDecoration for the spacing
        // between cards.
        mRvContentList.setLayoutManager(layoutManager);
        mRvContentList.addItemDecoration(new EqualSpaceItemDecoration(12));

        // This transparent background overrides the getBgColor set on the list a few lines
        // earlier.
        mRvContentList.setBackgroundColor(Color.TRANSPARENT);

        // Starts the first page load as soon as the views are wired.
        requestGetData(false);
    }

    @Override
    public void onClick(View v) {
        if (SystemWrapperUtil.isFastClick(300)) return;

        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        // isRefresh is ignored: first loads and refreshes take the same path, and paging depends
        // only on the page counter that loadList advances.
        loadList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps for which isFastClick(300) returns true are dropped, so a quick double tap cannot
        // send two reminder requests.
        if (SystemWrapperUtil.isFastClick(300)) return;
        SenceListBean.RowsBean item = (SenceListBean.RowsBean) adapter.getItem(position);
        int i = view.getId();
        // bottomTv is the reminder button. The row's current isCollection value picks the
        // endpoint, matching the flip each endpoint's success handler applies.
        if (i == R.id.bottomTv) {
            if (!item.getIsCollection()) {
                setLiveTip(item.getPK_LPJID(), item);
            } else
                //取消开播提醒
                cancelLiveTip(item.getPK_LPJID(), item);

        } else if (i == R.id.shadow_fl) {//跳转到快手
            // 短链交给页面处理，其余地址直接用快手打开
            if (item.getLiveUrl().contains("https://v.kuaishou.com")) {
                // The matched short-link URL goes to SchemeFilterActivity unchanged, with -1
                // passed as its second argument.
                SchemeFilterActivity.launchActivity(getActivity(), -1, item.getLiveUrl());
            } else {
                openSchemeKuaiShou(item.getLiveUrl());
            }

        }
    }

    /**
     * 打开快手直播
     */
    public void openSchemeKuaiShou(String url) {
        // The external app is detected by its package id. Even when it is installed, launchapp
        // opens the URL only if it carries the checked scheme.
        if (isAppInstalled(getContext(), "com.smile.gifmaker")) {
            launchapp(getContext(), url);
        } else {
            // Otherwise a two-button dialog offers the store page, and only the positive callback
            // is overridden here.
            DialogUtil.showTwoBtnDialog(getActivity(),
                    "友情提示",
                    "该直播是快手直播，需要使用快手App打开，发现您未安装快手APP，是否需要到应用市场下载安装？",
                    "确定", "取消", new TwoBtnDialogListener.Adapter() {
                        @Override
                        public void positive() {
                            // The hosting activity is finished after the store request, so the
                            // user leaves this screen whether or not a store app handled it.
                            goToMarket(getContext(), "com.smile.gifmaker");
                            getActivity().finish();
                        }
                    });
        }
    }

    /**
     * Binds one RowsBean to zl_sence_live_list_item. Holders are reused, so every branch below
     * sets text, visibility and colours explicitly and nothing carries over from an earlier row.
     */
    static class SenceAdapter extends BaseQuickAdapter<SenceListBean.RowsBean, BaseViewHolder> {
        public SenceAdapter(int layoutResId, @Nullable List<SenceListBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SenceListBean.RowsBean item) {
            if (item == null) return;

            QMUIFrameLayout shadowFl = helper.getView(R.id.shadow_fl);
            // addOnClickListener routes taps on the card, and on bottomTv below, to
            // onItemChildClick.
            helper.addOnClickListener(R.id.shadow_fl);

            QMUIRadiusImageView2 topImageBgIv = helper.getView(R.id.topImageBgIv);
            ImageLoaderHelper.loadEnterpriseLogo(mContext, topImageBgIv, item.getCoverImg());

            ImageLoaderHelper.loadPersonPortrait(mContext, helper.getView(R.id.hrAvatarIv), item.getAnchorAvatar());

            helper.setText(R.id.hrNameTv, item.getAnchorName());

            // Only the first anchor tag is shown. A null or empty tag list clears the text.
            if (item.getAnchorTags() != null && !item.getAnchorTags().isEmpty()) {
                helper.setText(R.id.jobNameTv, item.getAnchorTags().get(0));
            } else {
                helper.setText(R.id.jobNameTv, "");
            }

            helper.setText(R.id.topTimeTv, item.getBeginTimeText());


            QMUIAlphaTextView zanTv = helper.getView(R.id.bottomTv);
            helper.addOnClickListener(R.id.bottomTv);

            // Status 1 shows the begin time, 2 shows the live icon and label, and any other value
            // shows topOverTv. Each branch sets all four views.
            if (item.getStatus() == 1) {
                helper.setVisible(R.id.topLeftIv, false);
                helper.setVisible(R.id.topLeftLiveTv, false);
                helper.setVisible(R.id.topTimeTv, true);
                helper.setVisible(R.id.topOverTv, false);
            } else if (item.getStatus() == 2) {
                helper.setVisible(R.id.topLeftIv, true);
                helper.setVisible(R.id.topLeftLiveTv, true);
                helper.setVisible(R.id.topTimeTv, false);
                helper.setVisible(R.id.topOverTv, false);
            } else {
                helper.setVisible(R.id.topLeftIv, false);
                helper.setVisible(R.id.topLeftLiveTv, false);
                helper.setVisible(R.id.topTimeTv, false);
                helper.setVisible(R.id.topOverTv, true);
            }


            TextView subPositionTv = helper.getView(R.id.subPositionTv);
            // Post names are joined with "/" and the joined part is coloured. For ["A", "B"],
            // subTitle is "A/B" and the text becomes "招A/B等2个职位". The span then runs from index 1
            // to 4, exactly over "A/B" after the leading 招.
            String subTitle = String.join("/", item.getPostNames());

            String checkedSubstance = subTitle;
            SpannableString spTitle = new SpannableString(String.format(Locale.CHINA, "招%s等%d个职位", checkedSubstance, item.getPostNames().size()));
            spTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#3476FE")), 1, checkedSubstance.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            subPositionTv.setText(spTitle);


            // true gives the light "reminder set" style; false gives the blue button with white
            // text.
            if (item.getIsCollection()) {
                zanTv.setBackgroundColor(Color.parseColor("#eaf1ff"));
                zanTv.setTextColor(Color.parseColor("#8291AF"));
                zanTv.setText("已设提醒");
            } else {
                zanTv.setBackgroundColor(Color.parseColor("#3476FE"));
                zanTv.setTextColor(Color.parseColor("#FFFFFF"));
                zanTv.setText("开播提醒");
            }

            // The reminder button shows only for status 1; rows in any other status hide it with
            // GONE.
            if (item.getStatus() == 1) {
                zanTv.setVisibility(View.VISIBLE);
            } else {
                zanTv.setVisibility(View.GONE);
            }
        }
    }
}
