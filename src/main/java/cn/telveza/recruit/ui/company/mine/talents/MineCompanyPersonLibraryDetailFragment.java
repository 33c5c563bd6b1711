/*
 * Lists the resumes in one talent pool, or in all pools when the first argument's pool id is
 * empty, using BaseListFragment paging. requestGetData and search both fill the shared
 * requestParams map with a 1-based PageIndex, the pool id and the host activity's search text.
 * Both then call requestResumeList, whose success handler advances page, records curTotal and
 * hands the rows to onLoadDataResult. Rows of view type 0 get a swipe delete item, which posts the
 * pool and row ids to the delete endpoint and removes the matching row locally on success.
 * JobAdapter renders rows with the shared contentBuilder, and tapping a row's content opens that
 * person's CV detail.
 */
package cn.telveza.recruit.ui.company.mine.talents;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.GetTalentPoolResumeListBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MineCompanyPersonLibraryDetailFragment extends BaseListFragment<GetTalentPoolResumeListBean.DataBean.RowsBean> {

    /**
     * Read from ARG_PARAM1 in onCreate. It is empty on the 全部 tab, so no PK_TPID is put into the
     * list request there.
     */
    private String talentPoolId;

    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";
    /**
     * One builder serves every row; convert clears it before each use, so its content is valid
     * only within one convert call.
     */
    private StringBuilderUtil contentBuilder;
    /**
     * Built once from the inherited page value and reused for every list request, so keys put by
     * one call remain for the next.
     */
    private final Map<String, Object> requestParams = RequestMapData.getCommonList(page);
    private GetTalentPoolResumeListBean resumeListBean;


    public MineCompanyPersonLibraryDetailFragment() {

    }

    @Override
    protected BaseQuickAdapter<GetTalentPoolResumeListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {

        // Row size does not depend on content, and up to 10 off-screen row views are cached before
        // they are recycled.
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        setItemSwipeListener(new ItemSwipeListener() {
            @Override
            public void addRightMenu(SwipeMenu swipeRightMeunu) {

                // Only view type 0 rows get the delete item; other types get an empty right menu.
                if (swipeRightMeunu.getViewType() == 0) {
                    int width = getResources().getDimensionPixelSize(R.dimen.dimen_100_dp);
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                            .setBackgroundColor(Color.parseColor("#FD4A4B"))
                            .setText("删除")
                            .setTextColor(Color.WHITE)
                            .setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    swipeRightMeunu.addMenuItem(deleteItem);

                }

            }

            @Override
            public void addLeftMenu(SwipeMenu swipeRightMeunu) {

            }

            @Override
            public void onItemClick(int postion, int index) {
                // The swipe callback's first argument is the menu item index and the second is the
                // list position.
                handleDeleteMenuClick(postion, index);

            }
        });

        return new JobAdapter(R.layout.item_rc_company_librarydetail, new ArrayList<>());
    }

    /**
     * 处理删除逻辑
     *
     * @param menuPosition    侧滑菜单项位置
     * @param adapterPosition 列表项位置
     */
    private void handleDeleteMenuClick(int menuPosition, int adapterPosition) {
        // A list position outside the current data throws an index exception, which is caught and
        // printed, so the click does nothing.
        try {
            // Index 0 is the only menu item added above, the delete button.
            if (menuPosition == 0) {//点击删除
                if (baseQuickAdapter.getData().isEmpty()) return;


                //移除该item数据
                GetTalentPoolResumeListBean.DataBean.RowsBean removeItem = baseQuickAdapter.getData().get(adapterPosition);
                // The row stays on screen until the server confirms the delete.
                deleteTalentPoolResume(adapterPosition, removeItem.getID());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从人才库移出人才
     */
    private void deleteTalentPoolResume(final int postion, String tprId) {
        Map<String, Object> deleteParams = RequestMapData.singleMap();
        deleteParams.put("PK_TPID", talentPoolId);
        deleteParams.put("PK_TPRID", tprId);
        // The map is turned into a JSON string and posted as a JSON body, unlike the list
        // request's map.
        requestDataPostJson("NoahAccredit/OpenService/V1/TalentPool/DeleteTalentPoolResumeForApp", GsonUtil.mapToJson(deleteParams),
                BaseJsonBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int errCode, String errMess, boolean trueShow) {
                        ToastUtils.showToastShort(errMess);
                        // The empty-state check runs on failure too, keeping the view consistent
                        // with the unchanged data.
                        emptyListProcess();
                    }

                    @Override
                    public void onSuccess(Object requestJsonStr, String apiPath) {
                        if (baseQuickAdapter != null) {
                            // Removes the row locally, found by its id, instead of reloading the page.
                            List<GetTalentPoolResumeListBean.DataBean.RowsBean> rows = baseQuickAdapter.getData();
                            // Matching by id rather than the saved postion keeps the right row if
                            // the list changed while the request was in flight; only the first
                            // match is removed.
                            for (int i = 0; i < rows.size(); i++) {
                                if (TextUtils.equals(rows.get(i).getID(), tprId)) {
                                    baseQuickAdapter.remove(i);
                                    break;
                                }
                            }
                        }
                        emptyListProcess();
                    }
                });

    }

    /**
     * 请求加入当前人才库的数据
     */
    private void requestResumeList(Map<String, Object> param) {
        requestData("NoahTalentPool/OpenService/v1/TalentPoolResume/GetTalentPoolResumeList", param, GetTalentPoolResumeListBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int errCode, String errMess, boolean showErroMess) {
                        ToastUtils.showToastShort(errMess);
                        emptyListProcess();
                        // Stops the pull-to-refresh indicator so a failed load does not leave it
                        // spinning.
                        swipeStopRefreshing();
                    }

                    @Override
                    public void onSuccess(Object requestJsonStr, String apiPath) {
                        // page counts the pages loaded so far. For example, after the first load
                        // page is 1, and the next requestGetData asks for PageIndex 2.
                        page++;
                        resumeListBean = (GetTalentPoolResumeListBean) requestJsonStr;
                        if (resumeListBean != null && resumeListBean.getData() != null) {
                            // curTotal keeps its previous value if the response has no data.
                            curTotal = resumeListBean.getData().getTotal();
                        }

                        if (resumeListBean != null && resumeListBean.getData() != null && resumeListBean.getData().getRows() != null){
                            onLoadDataResult(resumeListBean.getData().getRows());
                        } else {
                            // A missing body is handed on as an empty page rather than skipped, so
                            // the base list still finishes its load.
                            onLoadDataResult(new ArrayList<>());
                        }
                        emptyListProcess();

                    }
                });

    }

    @Override
    protected void onRequestSuccess(Object requestJsonStr, String apiPath) {

    }

    /**
     * 使用此fragment的实例
     */
    public static MineCompanyPersonLibraryDetailFragment newInstance(String param1, String param2) {
        MineCompanyPersonLibraryDetailFragment fragment = new MineCompanyPersonLibraryDetailFragment();
        //使用bundle向fragment传递参数
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Only the first argument is read; a missing bundle leaves talentPoolId null, which
            // behaves like the 全部 tab.
            talentPoolId = getArguments().getString(ARG_PARAM1);
        }

        contentBuilder = new StringBuilderUtil();
    }

    @Override
    protected int getBgColor() {
        return Color.WHITE;
    }

    @Override
    protected void onFragmentResume(boolean isFirstResume, boolean isChange) {

        // Every resume, not just the first, restarts at page 0 and reloads, whatever isFirstResume
        // and isChange are.
        page = 0;
        requestGetData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl_content:
                // The adapter may not exist yet; otherwise position comes from the same adapter's
                // click, so the lookup refers to the tapped row.
                if (baseQuickAdapter == null) return;
                GetTalentPoolResumeListBean.DataBean.RowsBean rowsBean = baseQuickAdapter.getData().get(position);
                //跳转到个人简历详情页面
                PersonCvDetailInfoActivity.launchActivity(getActivity(), -1, rowsBean.getUserID(), "", false, true);
                break;
        }
    }

    @Override
    protected void requestGetData(boolean showLoading) {
        // page is advanced in the success callback
        requestParams.put("PageIndex", page + 1);
        // An empty id leaves the key out, so the 全部 tab's request covers every pool.
        if (!TextUtils.isEmpty(talentPoolId)) {
            requestParams.put("PK_TPID", talentPoolId);
        }

        //拿到搜索框搜索内容
        String searchKey = ((MineCompanyPersonLibraryDetailActivity) getActivity()).getSearchingText();
        requestParams.put("Search", TextUtils.isEmpty(searchKey) ? "" : searchKey);
        requestResumeList(requestParams);
    }

    /**
     * 搜索
     */
    public void search() {

        // The activity calls this on every keystroke, possibly for a page that is detached or
        // while it is closing, so those calls return early.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) return;
        //拿到搜索框搜索内容
        String searchKey = ((MineCompanyPersonLibraryDetailActivity) getActivity()).getSearchingText();
        // Resetting to page 0 sends PageIndex 1, and the success handler then sets page to 1.
        int initPage = 0;
        page = initPage;
        requestParams.put("PageIndex", initPage + 1);
        requestParams.put("Search", TextUtils.isEmpty(searchKey) ? "" : searchKey);
        // PK_TPID is not put here; the value left in the shared map by an earlier requestGetData
        // call is sent again.
        requestResumeList(requestParams);
    }


    class JobAdapter extends BaseQuickAdapter<GetTalentPoolResumeListBean.DataBean.RowsBean, BaseViewHolder> {

        public JobAdapter(int layoutResId, @Nullable List<GetTalentPoolResumeListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GetTalentPoolResumeListBean.DataBean.RowsBean item) {
            helper.setText(R.id.tv_nickName, item.getUserName());

            // Clearing is required because the builder is shared, and without it each row's text
            // would start with the previous row's.
            contentBuilder.clearContent();
            contentBuilder
                    .appendWithTail(item.getCityName(), " | ")
                    .appendWithTail(item.getDegreeName(), " | ")
                    .appendWithTail(item.getWorkEmpirical() + "年工作经验", "");
            contentBuilder.cutTail(" | ");
            helper.setText(R.id.tv_userInfo, contentBuilder.toString());

            String format;
            try {
                // If the update time cannot be parsed or formatted, the raw string is shown after
                // 更新于 instead.
                Date time = DateUtil.parseDateStr(item.getUpdateTime());
                format = DateUtil.formatDateYmWithSlash(time);
            } catch (Exception e) {
                format = item.getUpdateTime();
                e.printStackTrace();
            }

            helper.setText(R.id.tv_CvInfo, "更新于" + format);
            helper.setText(R.id.tv_position, StringUtil.emptyOther(item.getWorkExperiencePositionName(), ""));
            ImageView imageView = helper.getView(R.id.circle_avatar);
            ImageLoaderHelper.loadPersonPortrait(mContext, imageView, item.getHeadPortrait(), new int[]{127, 127});
            helper.addOnClickListener(R.id.rl_content);
            helper.addOnClickListener(R.id.tv_item_delete);

        }
    }

}
