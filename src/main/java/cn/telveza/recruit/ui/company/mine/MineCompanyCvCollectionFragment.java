/*
 * Lists the company's marked résumés in pages, with swipe-to-delete, tap-to-open and filtering
 * from the host activity's search box. requestParams holds the list query: initView creates it,
 * and requestGetData writes the page number into it on each call. searchCv either merges search
 * keys into it or replaces it, then calls onRefresh. After every load or delete, emptyListProcess
 * tells MineCompanyCvCollectionActivity whether to show its search box, so this fragment must be
 * hosted by that activity.
 */
package cn.telveza.recruit.ui.company.mine;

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
import cn.telveza.recruit.bean.company.TopTalenListBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineCompanyCvCollectionFragment extends BaseListFragment<TopTalenListBean.DataBean.RowsBean> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Overwritten from ARG_PARAM1 in onCreate when arguments exist; otherwise 1 applies.
     */
    private int listType = 1;
    private String extraText;
    /**
     * Placed between the parts of each row's summary line.
     */
    private static final String SEPARATOR = " ";

    // 用于拼接列表项文字
    private StringBuilderUtil stringBuilderUtil;

    // 列表参数
    private Map<String, Object> requestParams;

    public MineCompanyCvCollectionFragment() {
        // Required empty public constructor
    }

    /**
     * position is the adapter index given by the swipe menu. The row at that index is captured
     * now, and the request sends its UserID as the first element of a UserID array.
     */
    private void removeMarkedCv(final int position) {
        if (baseQuickAdapter != null) {
            Map<String, Object> params = RequestMapData.singleMap();
            final TopTalenListBean.DataBean.RowsBean row = baseQuickAdapter.getData().get(position);
            params.put("UserID[0]", row.getUserID());
            requestData("NoahTalentPool/OpenService/v1/MarkerResume/RemoveMarkerResume", params, BaseJsonBean.class, new RequestApi.HttpCallback() {
                @Override
                public void onFail(int resultCode, String resultDesc, boolean isError) {
                    // Both callbacks return early when there is no live activity, since
                    // emptyListProcess casts and uses it.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    ToastUtils.showToastShort("删除失败");
                    // A failed delete leaves the list unchanged but still updates the search box
                    // visibility.
                    emptyListProcess();
                }

                @Override
                public void onSuccess(Object response, String tag) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    ToastUtils.showToastLong("删除成功");
                    if (baseQuickAdapter != null) {
                        // Removes the row that was read when the request was sent, wherever it is now.
                        int index = baseQuickAdapter.getData().indexOf(row);
                        if (index >= 0) {
                            baseQuickAdapter.remove(index);
                        }
                    }
                    emptyListProcess();
                }
            });
        }
    }

    /**
     * 重命名人才库
     *
     * @param id   人才库id
     * @param name 更改后名称
     */
    private void renameTalentPool(String id, String name) {

        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_TPLID", id);
        params.put("Name", name);
        // Uses the overload that takes a tag instead of a callback, passing an empty tag.
        requestData("noahtalentpool/OpenService/v1/TalentPool/ModifyTalentPool", params, BaseJsonBean.class, "");
    }


    /**
     * param1 becomes listType and param2 becomes extraText in onCreate.
     */
    public static MineCompanyCvCollectionFragment newInstance(int param1, String param2) {
        MineCompanyCvCollectionFragment fragment = new MineCompanyCvCollectionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void emptyListProcess() {
        super.emptyListProcess();
        // The search box is hidden when the list is empty and shown otherwise; the cast throws
        // ClassCastException if any other activity hosts this fragment.
        if (getActivity() != null) {
            MineCompanyCvCollectionActivity activity = ((MineCompanyCvCollectionActivity) getActivity());
            //隐藏搜索条
            activity.showHideSearchView(!baseQuickAdapter.getData().isEmpty());
        }

    }

    @Override
    protected BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {

        // Relies on mRvContentList already existing when the base class asks for the adapter; up
        // to 10 off-screen rows are kept in the view cache.
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);

        setItemSwipeListener(new ItemSwipeListener() {
            @Override
            public void addRightMenu(SwipeMenu swipeRightMenu) {

                // Only rows of view type 0 get the red delete item, 100dp wide and as tall as the
                // row.
                if (swipeRightMenu.getViewType() == 0) {
                    int width = getResources().getDimensionPixelSize(R.dimen.dimen_100_dp);
                    SwipeMenuItem delItem = new SwipeMenuItem(getContext())
                            .setBackgroundColor(Color.parseColor("#FD4A4B"))
                            .setText("删除")
                            .setTextColor(getResources().getColor(R.color.white))
                            .setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    swipeRightMenu.addMenuItem(delItem);
                }

            }

            @Override
            public void addLeftMenu(SwipeMenu swipeLeftMenu) {

            }

            @Override
            public void onItemClick(int position, int viewPosition) {
                // position is the menu item's index, and the delete item is the only one added, so
                // 0 means delete; viewPosition is the row.
                if (position == 0) {
                    // Nothing is removed until the user confirms, and the dialog's delete callback
                    // ignores its id argument and uses viewPosition instead.
                    DialogUtil.openDialogTipsInfo(1, getActivity(), "确认删除吗？",
                            new DialogUtil.DialogListener() {
                                @Override
                                public void rename(String newName) {

                                }

                                @Override
                                public void delete(int id) {
                                    removeMarkedCv(viewPosition);
                                }
                            });
                }
            }
        });

        // Starts with a new empty list rather than the base class's dataList.
        return new InnerAdapter(R.layout.item_rc_company_person, new ArrayList<TopTalenListBean.DataBean.RowsBean>());
    }


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // requestParams must exist before requestGetData runs, because that method writes
        // PageIndex into it and would otherwise throw NullPointerException.
        requestParams = RequestMapData.getCommonList(page + 1);
        requestGetData(false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listType = getArguments().getInt(ARG_PARAM1);
            extraText = getArguments().getString(ARG_PARAM2);
        }

        // A single builder is shared by every row the adapter binds, and convert clears it before
        // each use.
        stringBuilderUtil = new StringBuilderUtil();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Opens the detail screen for the tapped row's PK_UID with request code -1.
        if (baseQuickAdapter != null) {

            //查看简历详情
            PersonCvDetailInfoActivity.launchActivity(getActivity(),
                    -1,
                    baseQuickAdapter.getData().get(position).getPK_UID(),
                    "",
                    false,
                    false);
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void requestGetData(boolean needCache) {
        //求职者列表 未加载缓存
        // Asks for the page after those already loaded; a refresh resets page to 0.
        requestParams.put("PageIndex", page + 1);
        // Example: with page at 2, PageIndex is set to 3; onSuccess then raises page to 3, so the
        // next call asks for 4.
        requestData("NoahTalentPool/OpenService/v1/MarkerResume/GetMarkerResumeList", requestParams, TopTalenListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int resultCode, String resultDesc, boolean isError) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Shows resultDesc for every failure, whatever the value of isError.
                ToastUtils.showToastLong(resultDesc);
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object response, String tag) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                swipeStopRefreshing();
                // page advances before the body is checked, so a response with no data still moves
                // on to the next page.
                page = page + 1;

                TopTalenListBean bean = (TopTalenListBean) response;
                if (bean != null && bean.getData() != null) {
                    curTotal = bean.getData().getTotal();
                }

                if (bean != null && bean.getData() != null && bean.getData().getRows() != null) {
                    onLoadDataResult(bean.getData().getRows());
                } else {
                    // Missing data or rows is passed on as an empty list, so onLoadDataResult
                    // still runs once for each response.
                    onLoadDataResult(new ArrayList<TopTalenListBean.DataBean.RowsBean>());
                }

                emptyListProcess();

            }
        });
    }


    @Override
    protected int getBgColor() {
        return Color.WHITE;
    }


    @Override
    protected void onRequestSuccess(Object response, String tag) {

    }

    /**
     * 按条件搜索
     * 重新查询数据，重置列表
     */
    public void searchCv(Map<String, Object> params) {

        // A non-empty map is merged in, so earlier keys such as PageIndex stay and a new Search
        // value replaces the old one. An empty or null map drops every filter by building a fresh
        // list query. Example: typing "java" adds Search=java, and clearing the box yields an
        // empty map and a new requestParams without Search.
        if (params != null && params.size() > 0) {
            requestParams.putAll(params);
        } else {
            page = 1;
            requestParams = RequestMapData.getNewList(page + "");
        }

        onRefresh();
    }


    class InnerAdapter extends BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, @Nullable List<TopTalenListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TopTalenListBean.DataBean.RowsBean item) {

            // Every field starts as an empty string or 0, so a null item still binds a blank row
            // instead of throwing.
            String nickName = "";
            String age = "";
            String degreeName = "";
            String workYear = "";
            String updateTime = "";
            String headUrl = "";
            String levelUrl = "";
            int workEmpirical = 0;

            if (item != null) {
                nickName = item.getName();
                age = item.getAge();
                degreeName = item.getDegreeName();
                // Falls back to "" when the row has no PurposeExperience.
                workYear = item.getPurposeExperience() == null ? "" : item.getPurposeExperience().getPositionName();
                workEmpirical = item.getWorkEmpirical();
                updateTime = item.getUpdateTime();
                headUrl = item.getHeadPortrait();
                levelUrl = item.getHeadBadgeUrl();
            }

            helper.setText(R.id.tv_nickName, nickName);

            // Clearing first is required because the builder is shared; without it each row would
            // carry the previous rows' text.
            stringBuilderUtil.clearContent();
            // Example: age "28", degreeName "本科", workEmpirical 3 and workYear "Java" give "28 本科
            // 3年 Java" once cutTail removes the final separator.
            stringBuilderUtil.appendWithTail(age, SEPARATOR)
                    .appendWithTail(degreeName, SEPARATOR)
                    .appendWithTail(workEmpirical + "年", SEPARATOR)
                    .appendWithTail(workYear, SEPARATOR);
            stringBuilderUtil.cutTail(SEPARATOR);
            helper.setText(R.id.tv_userInfo, stringBuilderUtil.toString());


            helper.setText(R.id.tv_CvInfo, "| 更新于" + updateTime);
            ImageLoaderHelper.loadPersonPortrait(mContext, (ImageView) helper.getView(R.id.circle_avatar), headUrl);

            // setGone here takes a visibility flag. true shows badge_iv and loads levelUrl into
            // it, and false hides it, so a recycled row without a badge never keeps an old one.
            if (!TextUtils.isEmpty(levelUrl)) {
                helper.setGone(R.id.badge_iv, true);
                ImageLoaderHelper.loadUrlImage(mContext, (ImageView) helper.getView(R.id.badge_iv), levelUrl);
            } else {
                helper.setGone(R.id.badge_iv, false);
            }

        }
    }

}
