/*
 * Shows a paged list of recommended enterprises, filtered by a recommendation type and the recent
 * city, where each row holds the enterprise's image, logo, name, a description line and its job
 * positions. requestGetData posts the type, city, page index and page size. Its success callback
 * advances page, stores the total and hands the rows to the base list fragment. InnerAdapter draws
 * each row and opens enterprise or job detail screens. resetEntNature only marks the list for
 * reload, which onFragmentResume performs once the parent is visible. Follow events update rows in
 * place.
 */
package cn.telveza.recruit.ui2.normal.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.LifecycleFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.job.EnterpriseDetailBean2.EnterpriseBean;
import cn.telveza.recruit.bean.HomeRecommendListBean;
import cn.telveza.recruit.bean.WorkPositionBean;
import cn.telveza.recruit.event.EnterpriseFollowedEvent;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui2.normal.detail.EnterpriseDetail2Activity;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 职位推荐
 */
public class JobSuggest2ListFragment extends BaseListFragment<HomeRecommendListBean.RowsBean> {
    /**
     * Bundle key written by newInstance and read by initView for the recommendation type.
     */
    private static final String ENT_NATURE_ARG = "EntNature";
    private static final String PARAM2_ARG = "param2";
    /**
     * One builder is reused for every description line that InnerAdapter.convert draws. Each use
     * starts with clearContent, otherwise text from the previous row or job would carry over.
     */
    private final StringBuilderUtil textBuilder = new StringBuilderUtil();
    // 代表推荐类型
    private int entNature = -1;

    /**
     * Rows use the fragment_job_suggest2_list layout. The adapter starts with no data and is
     * filled through the base class's load results.
     */
    @Override
    protected BaseQuickAdapter<HomeRecommendListBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new InnerAdapter(R.layout.fragment_job_suggest2_list, null);
    }

    /**
     * entType is stored under ENT_NATURE_ARG and becomes the request's EntNature once initView
     * runs.
     */
    public static JobSuggest2ListFragment newInstance(int entType, String param2) {
        JobSuggest2ListFragment fragment = new JobSuggest2ListFragment();
        Bundle args = new Bundle();
        args.putInt(ENT_NATURE_ARG, entType);
        args.putString(PARAM2_ARG, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        Bundle arguments = getArguments();
        if (arguments != null) {
            int entNature = arguments.getInt(ENT_NATURE_ARG);
            // A value of -1 means no type has been chosen yet. A type set by resetEntNature before
            // initView runs is kept, and only otherwise is the argument used. getInt returns 0
            // when the key is absent, so arguments without this key lead to type 0.
            if (this.entNature == -1) {
                this.entNature = entNature;
            }
        }
        // 不需要下拉刷新功能
        mSwRefresh.setEnabled(false);
        setNewEmptyView(View.inflate(getContext(), R.layout.gray_empty_view_layout, null));
    }

    /**
     * Derives the page count from the server total, rounded up, rather than from dataSize. If
     * MICRO_PAGE_COUNT were 10 and the total 25, divide is 2 and remains is 5, so pageCount is 3.
     * After the third load page is 3, and the result is false. A total of 0 gives pageCount 0, so
     * there is never a next page.
     */
    @Override
    protected boolean isHasNextPage(int dataSize) {
        int total = getCurTotal();
        int divide = total / AppConstants.MICRO_PAGE_COUNT;
        int remains = total % AppConstants.MICRO_PAGE_COUNT;
        int pageCount = remains > 0 ? divide + 1 : divide;
        return page < pageCount;
    }

    @Override
    protected void onRequestSuccess(Object dataBean, String afterDay) {

    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseFollowedEvent(EnterpriseFollowedEvent event) {
        // Every row whose enterprise id equals the event id is marked followed. Nothing here sets
        // followed back to false. Rows without an enterprise are skipped. Any other exception is
        // printed and stops the scan at that row.
        try {
            String enterpriseId = event.eId;
            if (!baseQuickAdapter.getData().isEmpty()) {
                for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
                    EnterpriseBean rowEnterprise = baseQuickAdapter.getData().get(i).getEnterprise();
                    if (rowEnterprise == null) {
                        continue;
                    }
                    String enterpriseIdFromList = rowEnterprise.getPK_EID();
                    if (TextUtils.equals(enterpriseId, enterpriseIdFromList)) {
                        baseQuickAdapter.getData().get(i).setFollowed(true);
                        // Redraws only row i. convert then picks the checked like icon from
                        // isFollowed.
                        baseQuickAdapter.refreshNotifyItemChanged(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void requestGetData(boolean isloadCache) {
        // The request carries the recent city from NoahLocationManager and the current entNature.
        // page counts loaded pages from zero, so PageIndex is one-based: the first request sends
        // 1, and after two successful loads it sends 3.
        HashMap<String, Object> stringStringHashMap = RequestMapData.singleMap();
        stringStringHashMap.put("RegionCode", NoahLocationManager.getInstance().getRecentCityId());
        stringStringHashMap.put("EntNature", entNature);
        stringStringHashMap.put("PageIndex", page + 1);
        stringStringHashMap.put("PageSize", AppConstants.MICRO_PAGE_COUNT);
        requestData("NoahRecruit/OpenService/V2/WorkPosition/HomeRecommendList", stringStringHashMap, HomeRecommendListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isHandleReturnCode) {
                // A toast is shown only when the return code was not already handled elsewhere.
                // emptyListProcess runs after a failure just as after a success.
                if (!isHandleReturnCode) {
                    ToastUtils.showToastShort(msg);
                }
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object object, String afterDay) {
                // page is advanced before the rows are passed on, so during onLoadDataResult it
                // already counts this page. curTotal is likewise set first. A missing body, data
                // or rows list is passed on as an empty list, so the load still completes, and in
                // that case the total keeps its earlier value.
                ++page;
                HomeRecommendListBean rsp = (HomeRecommendListBean) object;
                if (rsp != null && rsp.getData() != null) {
                    curTotal = rsp.getData().getTotal();
                }
                if (rsp != null && rsp.getData() != null && rsp.getData().getRows() != null) {
                    onLoadDataResult(rsp.getData().getRows());
                } else {
                    onLoadDataResult(new ArrayList<>());
                }

                emptyListProcess();
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 更新推荐类型
     */
    public void resetEntNature(int entNature) {
        // Does not reload here. It records the new type and sets waitingToRefreshFlg, and the
        // reload happens in onFragmentResume. Because entNature is no longer -1 afterwards, a
        // later initView keeps this value instead of the argument.
        this.entNature = entNature;
        waitingToRefreshFlg = true;
    }

    @Override
    protected void onFragmentResume(boolean isFirstVisible, boolean isFragmentVisible) {
        // The cast requires the parent, when present, to be a LifecycleFragment. While the parent
        // is hidden nothing happens, so a pending reset waits until the parent becomes visible.
        if ((getParentFragment() != null && !((LifecycleFragment) getParentFragment()).isFragmentVisible())) {
            return;
        }
        // Reloads on first display, when the list holds no rows, or after resetEntNature.
        // Otherwise the loaded rows stay as they are.
        if (isFirstVisible || baseQuickAdapter.getData().isEmpty() || waitingToRefreshFlg) {
            clearDataAndWaitToRefresh();
        }
    }

    /**
     * Binds one HomeRecommendListBean row per item. As an inner class it reaches the fragment's
     * context, the shared textBuilder, and the fragment used to launch detail screens.
     */
    public class InnerAdapter extends BaseQuickAdapter<HomeRecommendListBean.RowsBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, @Nullable List<HomeRecommendListBean.RowsBean> data) {
            super(layoutResId, data);
        }

        private void openEnterpriseDetail(EnterpriseBean enterpriseBean, View v) {
            // Starts the enterprise detail screen from this fragment with the enterprise's PK_EID
            // and -1.
            EnterpriseDetail2Activity.launchActivity(JobSuggest2ListFragment.this, -1, enterpriseBean.getPK_EID());
        }

        private void openJobDetail(WorkPositionBean workPositionBean, View v) {
            // Starts the job detail screen from this fragment with the position's PK_WPID, -1, and
            // both flags false.
            JobDetail2Activity.launchActivity(JobSuggest2ListFragment.this, -1, workPositionBean.getPK_WPID(),false,false);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder holder, HomeRecommendListBean.RowsBean item) {
            QMUIFrameLayout shadowFl = holder.getView(R.id.shadowFl);
            // Rounds the row's card corners to 10dp.
            shadowFl.setRadius(ConvertUtils.dp2px(10.0F), 0);

            EnterpriseBean enterpriseBean = item.getEnterprise();
            // When the enterprise is null, the enterprise views are cleared and the item click is
            // removed.
            if (enterpriseBean != null) {
                ImageView enterpriseImageIv = holder.getView(R.id.enterpriseImageIv);
                ImageLoaderHelper.loadBigTopRoundedImage(JobSuggest2ListFragment.this.getContext(), enterpriseImageIv, enterpriseBean.getEnvImage(), R.drawable.enterprise_default_image, ConvertUtils.dp2px(10.0F));
                holder.setOnClickListener(R.id.itemBodyLl, v -> openEnterpriseDetail(enterpriseBean, v));
                // The like icon follows item.isFollowed, which onEnterpriseFollowedEvent sets to
                // true. Both branches set it, so a reused holder never keeps the previous row's
                // icon.
                holder.setImageResource(R.id.likeIv, item.isFollowed() ? R.mipmap.like_check_icon : R.mipmap.like_uncheck_icon);

                QMUIRadiusImageView2 avatarIv = holder.getView(R.id.avatarIv);
                ImageLoaderHelper.loadEnterpriseLogo(JobSuggest2ListFragment.this.getContext(), avatarIv, enterpriseBean.getLogo(), new int[]{ConvertUtils.dp2px(45.0F), ConvertUtils.dp2px(45.0F)});
                // 企业名称
                holder.setText(R.id.enterpriseNameTv, StringUtil.emptyOther(enterpriseBean.getAbbreviation(), enterpriseBean.getName()));
                // 地址-企业规模-企业性质-行业
                String itemTextBuilder;
                // Joins city and district with a middle dot when both are non-empty, so city A and
                // district B give A·B. Otherwise it falls back through StringUtil.emptyOther over
                // city, then district, then the empty string.
                if (!TextUtils.isEmpty(enterpriseBean.getCity()) && !TextUtils.isEmpty(enterpriseBean.getDistrict())) {
                    itemTextBuilder = enterpriseBean.getCity() + "·" + enterpriseBean.getDistrict();
                } else {
                    itemTextBuilder = StringUtil.emptyOther(enterpriseBean.getCity(), StringUtil.emptyOther(enterpriseBean.getDistrict(), ""));
                }
                // Clears whatever the previous row left in the builder. It then appends location,
                // scale, nature and profession, each followed by the separator, and calls cutTail
                // on the separator before the text is set.
                textBuilder.clearContent();
                textBuilder.appendWithTail(itemTextBuilder, " | ").appendWithTail(enterpriseBean.getScale(), " | ");
                textBuilder.appendWithTail(enterpriseBean.getNature(), " | ");
                textBuilder.appendWithTail(enterpriseBean.getProfession(), " | ");
                textBuilder.cutTail(" | ");
                holder.setText(R.id.enterpriseDescTv, textBuilder.toString());
            } else {
                ImageView enterpriseImageIv = holder.getView(R.id.enterpriseImageIv);
                ImageLoaderHelper.loadBigTopRoundedImage(JobSuggest2ListFragment.this.getContext(), enterpriseImageIv, null, R.drawable.enterprise_default_image, ConvertUtils.dp2px(10.0F));
                // Holders are reused for other rows. Without removing the listener, a tap here
                // would open the enterprise of whichever row last used this holder. The name,
                // description and images are reset for the same reason.
                holder.setOnClickListener(R.id.itemBodyLl, (View.OnClickListener) null);
                holder.setImageResource(R.id.likeIv, item.isFollowed() ? R.mipmap.like_check_icon : R.mipmap.like_uncheck_icon);
                QMUIRadiusImageView2 avatarIv = holder.getView(R.id.avatarIv);
                ImageLoaderHelper.loadEnterpriseLogo(JobSuggest2ListFragment.this.getContext(), avatarIv, null, new int[]{ConvertUtils.dp2px(45.0F), ConvertUtils.dp2px(45.0F)});
                holder.setText(R.id.enterpriseNameTv, "");
                holder.setText(R.id.enterpriseDescTv, "");
            }

            LinearLayout addTwoJobLl = holder.getView(R.id.addTwoJobLl);
            // Clears job views left from the row this holder showed before. Without it, a reused
            // holder would pile up positions from earlier rows under the new one.
            addTwoJobLl.removeAllViews();
            List<WorkPositionBean> jobBeanList = item.getWorkPosition();
            if (jobBeanList != null && !jobBeanList.isEmpty()) {
                // Adds one inflated item per non-null position, in list order. Null entries are
                // skipped, and a null or empty list leaves the container empty.
                for (int i = 0; i < jobBeanList.size(); i++) {
                    WorkPositionBean jobBean = jobBeanList.get(i);
                    if(jobBean != null) {
                        LinearLayout itemView = (LinearLayout) View.inflate(JobSuggest2ListFragment.this.getContext(), R.layout.fragment_job_suggest2_list_item, null);
                        TextView nameTv = itemView.findViewById(R.id.nameTv);
                        TextView salaryTv = itemView.findViewById(R.id.salaryTv);
                        TextView itemDescTv = itemView.findViewById(R.id.itemDescTv);

                        nameTv.setText(jobBean.getName());
                        salaryTv.setText(jobBean.getSalary());
                        //地址-经验-学历
                        String itemTextBuilder;
                        if (!TextUtils.isEmpty(jobBean.getCity()) && !TextUtils.isEmpty(jobBean.getDistrict())) {
                            // Same location rule as the enterprise line: city·district when both
                            // are present, otherwise the fallback chain.
                            itemTextBuilder = jobBean.getCity() + "·" + jobBean.getDistrict();
                        } else {
                            itemTextBuilder = StringUtil.emptyOther(jobBean.getCity(), StringUtil.emptyOther(jobBean.getDistrict(), ""));
                        }
                        // The enterprise text was already set on its view, so the builder can be
                        // cleared and reused here. Clearing again keeps one job's location, work
                        // time and degree from mixing with the previous job's line.
                        textBuilder.clearContent();
                        textBuilder.appendWithTail(itemTextBuilder, " | ").appendWithTail(jobBean.getWorkTime(), " | ");
                        textBuilder.appendWithTail(jobBean.getDegree(), " | ");
                        textBuilder.cutTail(" | ");
                        itemDescTv.setText(textBuilder.toString());

                        // Each job view opens its own position, since jobBean is a fresh local in
                        // every loop pass.
                        itemView.setOnClickListener(v -> openJobDetail(jobBean, v));
                        addTwoJobLl.addView(itemView);
                    }
                }
            }

            // A view focusable in touch mode takes its first tap as a focus change. Clearing both
            // flags keeps joinTv from holding focus.
            holder.getView(R.id.joinTv).setFocusable(false);
            holder.getView(R.id.joinTv).setFocusableInTouchMode(false);
        }
    }
}
