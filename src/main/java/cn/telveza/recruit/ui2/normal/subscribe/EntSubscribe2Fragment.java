/*
 * Shows a paged list of job postings from enterprises the user follows, with each row pairing
 * enterprise details and one position. requestGetData sends PageIndex and PageSize to the
 * followed-enterprise post endpoint. On success it advances page, pushes the total into the second
 * tab count of the host EntSubscribeActivity, and hands the rows to onLoadDataResult. The fragment
 * reloads whenever it resumes with an empty adapter. Taps on a row's enterprise area or position
 * name open the matching detail screen.
 */
package cn.telveza.recruit.ui2.normal.subscribe;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.bean.job.WorkPositionDTO;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui2.normal.detail.EnterpriseDetail2Activity;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.ui2.normal.store.EntSubscribeList2Bean;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EntSubscribe2Fragment extends BaseListFragment<EntSubscribeList2Bean.RowsBean> {

    public EntSubscribe2Fragment() {
    }

    public static EntSubscribe2Fragment newInstance(String param1, String param2) {
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        EntSubscribe2Fragment fragment = new EntSubscribe2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<EntSubscribeList2Bean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter starts with a fresh empty list and the row layout. The footer TextView is
        // built from getActivity(), so this must run while the fragment is attached.
        BaseQuickAdapter<EntSubscribeList2Bean.RowsBean, BaseViewHolder> baseQuickAdapter = new EntStoreListAdapter(R.layout.fragment_ent_subscribe2_layout, new ArrayList<EntSubscribeList2Bean.RowsBean>());
        TextView footTV = new TextView(getActivity());
        footTV.setText("仅显示近一年的数据，最多200个...");
        footTV.setTextColor(Color.parseColor("#999999"));
        footTV.setGravity(Gravity.CENTER);
        footTV.setPadding(0,ConvertUtils.dp2px(20),0,ConvertUtils.dp2px(20));
        // Text size is given in pixels from a dp conversion, so it follows screen density but not
        // the user's font scale.
        footTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtils.dp2px(11.67f));
        baseQuickAdapter.addFooterView(footTV);
        return baseQuickAdapter;
    }

    @Override
    protected int getBgColor() {
        return Color.WHITE;
    }

    @Override
    protected void initView(View parentView) {
        super.initView(parentView);
    }

    @Override
    protected void onFragmentResume(boolean first, boolean isViewDestroy) {
        super.onFragmentResume(first, isViewDestroy);

        // Only an empty list triggers a refresh, so returning to the tab keeps rows already loaded
        // instead of reloading them; the null check covers a resume before the adapter field is
        // set.
        if (null != baseQuickAdapter
                && baseQuickAdapter.getData().isEmpty()) {
            onRefresh();
        }

    }

    /**
     * Whole-row taps do nothing here; navigation goes through the child views registered in
     * convert.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // These ids match the ones registered with addOnClickListener in the adapter's
            // convert.
            case R.id.entStoreItemRl://进入企业详情

                // A null enterprise or a stale position throws inside the try, which logs the
                // error and ignores the tap; -1 is passed as the request code.
                try {
                    EntSubscribeList2Bean.RowsBean listModelMineApply = (EntSubscribeList2Bean.RowsBean) adapter.getData().get(position);
                    EnterpriseDetail2Activity.launchActivity(getActivity(), -1, listModelMineApply.getEnterprise().getPK_EID());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.posNameTv:// 进入职位详情
                try {
                    EntSubscribeList2Bean.RowsBean listModelMineApply = (EntSubscribeList2Bean.RowsBean) adapter.getData().get(position);
                    JobDetail2Activity.launchActivity(getActivity(), -1, listModelMineApply.getWorkPosition().getPK_WPID(), false, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            default:

                break;
        }

    }

    @Override
    protected void onRequestSuccess(Object result, String flag) {

    }

    @Override
    protected void requestGetData(boolean showMbDialog) {
        // The server page index is page + 1, so with page at 0 the first call asks for PageIndex
        // 1.
        HashMap<String, Object> pramsams = RequestMapData.singleMap();
        pramsams.put("PageIndex", page + 1);
        pramsams.put("PageSize", AppConstants.PAGE_COUNT);

        requestData("NoahRecruit/openService/V2/workposition/GetFollowEnterprisePostList", pramsams, EntSubscribeList2Bean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isNoahShowErrorMsg) {
                swipeStopRefreshing();
                // A toast is shown only when the network layer has not already shown the error
                // itself.
                if (!isNoahShowErrorMsg) {
                    ToastUtils.showToastShort(msg);
                }
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object object, String tag) {
                swipeStopRefreshing();

                EntSubscribeList2Bean t = (EntSubscribeList2Bean) object;
                // A null body stops the spinner and does nothing else; emptyListProcess is not
                // called on that path.
                if (null != t) {
                    // page advances on every non-null response, even one with no rows, so the next
                    // load asks for the following index.
                    page++;
                    if (t.getData() != null) {
                        // The total goes to tab index 1 of the host. The cast assumes the host is
                        // EntSubscribeActivity, and any other host would throw ClassCastException.
                        curTotal = t.getData().getTotal();
                        ((EntSubscribeActivity) getActivity()).resetMagicIndicatorCount(1, curTotal);
                    }
                    if (t.getData() != null && t.getData().getRows() != null) {
                        onLoadDataResult(t.getData().getRows());
                    } else {
                        // When data or rows are missing, an empty list is passed so that
                        // onLoadDataResult runs for every non-null response.
                        onLoadDataResult(new ArrayList());
                    }

                    emptyListProcess();
                }
            }
        });

    }


    /**
     * Binds one RowsBean to a row and registers the two clickable child ids that the fragment
     * handles.
     */
    public static class EntStoreListAdapter extends BaseQuickAdapter<EntSubscribeList2Bean.RowsBean, BaseViewHolder> {

        public EntStoreListAdapter(int layoutResId, @Nullable List<EntSubscribeList2Bean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, EntSubscribeList2Bean.RowsBean item) {

            // Either DTO may be null, and its views are then left untouched, keeping whatever the
            // recycled holder showed before.
            EnterpriseDTO enterpriseDTO = item.getEnterprise();
            WorkPositionDTO workPositionDTO = item.getWorkPosition();
            if (null != enterpriseDTO) {
                holder.setText(R.id.entNameTv, enterpriseDTO.getName());
                ImageLoaderHelper.loadEnterpriseLogo(mContext, (ImageView) holder.getView(R.id.entNameAvatarIv), enterpriseDTO.getLogo());
                holder.setText(R.id.entCapitalTv, enterpriseDTO.getCapital());
                // setGone shows the divider only when there is text beside it, so an empty capital
                // hides its separator line.
                holder.setGone(R.id.verLineCapitalView, !TextUtils.isEmpty(enterpriseDTO.getCapital()));
                holder.setText(R.id.entScaleTv, enterpriseDTO.getScale());
                holder.setGone(R.id.verLineScaleView, !TextUtils.isEmpty(enterpriseDTO.getScale()));
                holder.setText(R.id.entProfessionTv, enterpriseDTO.getProfession());
            }
            if (null != workPositionDTO) {
                holder.setText(R.id.posNameTv, workPositionDTO.getName());
                holder.setText(R.id.salaryTv, workPositionDTO.getSalary());
                holder.setText(R.id.addressTv, workPositionDTO.getCity());
                holder.setGone(R.id.verLineAddressTv, !TextUtils.isEmpty(workPositionDTO.getCity()));
                holder.setText(R.id.detailAddressTv, workPositionDTO.getDistrict());
                holder.setGone(R.id.verLineDetailAddressTv, !TextUtils.isEmpty(workPositionDTO.getDistrict()));
                holder.setText(R.id.workTimeTv, workPositionDTO.getWorkTime());
                holder.setGone(R.id.verLineWorkTimeTv, !TextUtils.isEmpty(workPositionDTO.getWorkTime()));
                holder.setText(R.id.degreeTv, workPositionDTO.getDegree());
                holder.setText(R.id.timeTv, workPositionDTO.getPublishTime());

                //福利标签
                LinearLayout entLabelLl = holder.getView(R.id.entLabelLl);
                // Rows are recycled, so old labels must be cleared first; without this, labels
                // from earlier items would pile up.
                entLabelLl.removeAllViews();
                List<String> labels = workPositionDTO.getAdvantage();
                if (null != labels && !labels.isEmpty()) {

                    holder.setGone(R.id.entLabelHSV, true);

                    LinearLayout.LayoutParams tvlp;

                    // At most three labels are shown. For example, 5 labels gives 3 labels and 2
                    // dividers, and 1 label gives no divider.
                    int copySize = Math.min(3, labels.size());
                    for (int i = 0; i < copySize; i++) {
                        String label = labels.get(i);
                        TextView textView = new TextView(mContext);
                        textView.setTextColor(mContext.getResources().getColor(R.color.common_deep_gray_text_color));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_size_12));
                        tvlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        tvlp.gravity = Gravity.CENTER_VERTICAL;
                        textView.setText(label);
                        entLabelLl.addView(textView);
                        // Dividers go only between labels, never after the last one.
                        if (i != copySize - 1) {
                            View lineView = new View(mContext);
                            lineView.setBackgroundColor(Color.parseColor("#DCDCDC"));
                            // Each divider is 1 pixel wide and 10dp tall, with 8dp margins on both
                            // sides.
                            LinearLayout.LayoutParams vlLayoutParams = new LinearLayout.LayoutParams(1, ConvertUtils.dp2px(10));
                            vlLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                            vlLayoutParams.setMarginStart(ConvertUtils.dp2px(8));
                            vlLayoutParams.setMarginEnd(ConvertUtils.dp2px(8));
                            entLabelLl.addView(lineView, vlLayoutParams);
                        }
                    }

                } else {
                    holder.setGone(R.id.entLabelHSV, false);
                }


            }
            // Registers both ids so that taps reach the fragment's onItemChildClick.
            holder.addOnClickListener(R.id.entStoreItemRl, R.id.posNameTv);
        }

    }

}
