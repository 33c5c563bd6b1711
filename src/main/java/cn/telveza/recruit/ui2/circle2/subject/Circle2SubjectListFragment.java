/*
 * Lists subjects that match the search text typed in the host Circle2SubjectActivity and returns
 * the tapped one to it. The activity calls doSearch, which stores the text and refreshes through
 * the base list fragment. requestGetData sends that text with paging values and replaces the shown
 * rows with the response. It also tells the activity whether to offer creating a new subject. The
 * row adapter renders each subject with its new marker and counts, and the fragment casts its host
 * to Circle2SubjectActivity without checking.
 */
package cn.telveza.recruit.ui2.circle2.subject;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.normal.circle.model.Circle2SubjectListBean;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class Circle2SubjectListFragment extends BaseListFragment<Circle2SubjectListBean.RowsBean> {

    /**
     * Query sent as Search; it is null until doSearch runs.
     */
    private String searchText;

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    public static Circle2SubjectListFragment newInstance(int param1, int param2) {
        return new Circle2SubjectListFragment();
    }

    /**
     * Sets the query before refreshing so the request reads the new text.
     */
    public void doSearch(String inputText) {
        this.searchText = inputText;
        onRefresh();
    }

    @Override
    protected BaseQuickAdapter<Circle2SubjectListBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        return new Circle2SubjectListAdapter(R.layout.fragment_circle2_subject_list_item, new ArrayList<>());
    }

    @Override
    protected int getBgColor() {
        return getResources().getColor(R.color.common_white_bg_color);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Casts the host without a check, so this fragment works only inside
        // Circle2SubjectActivity.
        Circle2SubjectListBean.RowsBean rowsBean = (Circle2SubjectListBean.RowsBean) adapter.getData().get(position);
        ((Circle2SubjectActivity)getActivity()).finishWithData(rowsBean.getSubject());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is turned off, so reloads come from doSearch rather than a swipe; the
        // decoration adds 1dp #EEEEEE dividers that span the screen width.
        mSwRefresh.setEnabled(false);
        // the last argument is the adapter view type excluded from the divider
        mRvContentList.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#EEEEEE"), NZPApplication.SCREEN_WIDTH, ConvertUtils.dp2px(1.0F), 546));
    }

    @Override
    protected void requestGetData(boolean isAutoShowDialog) {
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("Search", searchText);
        // PageIndex is page + 1, and page advances only on success: from page 0 the first call
        // asks for PageIndex 1, and page then becomes 1.
        map.put("PageIndex", page + 1);
        map.put("PageSize", AppConstants.PAGE_COUNT);
        requestData("NoahCircle/OpenService/V2/Circle/GetSubjects", map, Circle2SubjectListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                statusLayoutHidden();
                page++;
                Circle2SubjectListBean bean = (Circle2SubjectListBean) object;
                if (bean != null && bean.getData() != null) {
                    // setNewData replaces the list instead of appending to it, so each response
                    // shows only its own rows; a null bean or null data becomes an empty list.
                    baseQuickAdapter.setNewData(bean.getData().getRows());
                } else {
                    baseQuickAdapter.setNewData(new ArrayList<Circle2SubjectListBean.RowsBean>());
                }
                // When there are rows, the activity's current input decides the new-subject
                // option; when there are none, the option is offered whatever the input.
                if (!baseQuickAdapter.getData().isEmpty()) {
                    String inputText = ((Circle2SubjectActivity)getActivity()).getInputText();
                    // The || is evaluated before ?:, so canAdd is true only when the input is
                    // non-empty and differs from the first row's subject: input "java" with first
                    // row "java" gives false, with first row "javascript" gives true, and empty
                    // input gives false.
                    boolean canAdd = TextUtils.isEmpty(inputText) || TextUtils.equals(baseQuickAdapter.getData().get(0).getSubject(), inputText) ? false : true;
                    ((Circle2SubjectActivity)getActivity()).toggleNewSubject(canAdd);
                } else {
                    ((Circle2SubjectActivity)getActivity()).toggleNewSubject(true);
                }
                // Called after the rows are replaced, on success and on failure alike.
                emptyListProcess();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isIntercept) {
                // Shows the server's message unless the request layer intercepted the failure;
                // page is not advanced, so a retry asks for the same PageIndex.
                if (!isIntercept) {
                    ToastUtils.showToastShort(errorMsg);
                }
                emptyListProcess();
            }
        });
    }

    /**
     * Binds one subject row from fragment_circle2_subject_list_item.
     */
    class Circle2SubjectListAdapter extends BaseQuickAdapter<Circle2SubjectListBean.RowsBean, BaseViewHolder> {

        public Circle2SubjectListAdapter(int layoutResId, @Nullable List<Circle2SubjectListBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Circle2SubjectListBean.RowsBean item) {
            helper.setText(R.id.subjectTitleTv, item.getSubject());
            // The new marker shows for any newStatus above 0.
            helper.setVisible(R.id.rightNewIconIv, item.getNewStatus() > 0);
            // Locale.CHINA fixes the number formatting; associate 12 and participate 3 give
            // "12篇帖子｜3人在看".
            helper.setText(R.id.bottomDescIv, String.format(Locale.CHINA, "%d篇帖子｜%d人在看", item.getAssociate(), item.getParticipate()));
        }
    }
}
