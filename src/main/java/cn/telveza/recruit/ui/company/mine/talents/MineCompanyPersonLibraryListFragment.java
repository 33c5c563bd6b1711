/*
 * Shows the company's talent pools as one unpaged list. Swiping a row offers rename or delete, and
 * tapping a row's content area opens the detail screen. requestGetData fetches every pool in one
 * request and keeps the reply in talentLibBean and talentLibs, which the swipe handlers and the
 * detail launch then index by row position. A rename reloads the whole list, while a delete
 * removes only the matching row. The first load starts from initView, after the base class has set
 * up its views.
 */
package cn.telveza.recruit.ui.company.mine.talents;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.TalentLibListBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import java.util.List;
import java.util.Map;

/**
 * 厂商中心-》我的-》企业人才库性列表界面
 */
public class MineCompanyPersonLibraryListFragment extends BaseListFragment<TalentLibListBean.DataBean> {
    /**
     * 推荐
     */
    public static final int TAB_STYLE_RECOMMEND = 1;

    /**
     * 最热
     */
    public static final int TAB_STYLE_HOT = 2;

    /**
     * 最新
     */
    public static final int TAB_STYLE_NEW = 3;
    /**
     * Set from the same reply list that is handed to the adapter, so swipe handlers can index it
     * by row position. It is null until a load returns at least one pool, and a later empty reply
     * leaves it unchanged.
     */
    private List<TalentLibListBean.DataBean> talentLibs;
    /**
     * The whole last reply, kept so the detail screen can be given every pool together with the
     * tapped position.
     */
    private TalentLibListBean talentLibBean;

    /**
     * 删除库
     */
    private void deleteTalentLib(final int position) {
        Map<String, Object> mapData = RequestMapData.singleMap();
        // Captured before the request is sent so that the success handler can search for this
        // exact entry. A position outside the list throws here, before anything is sent.
        final TalentLibListBean.DataBean talentLib = talentLibs.get(position);
        mapData.put("PK_TPID", talentLib.getPK_TPID());
        requestData("NoahAccredit/OpenService/V1/TalentPool/DeleteTalentPoolForApp", mapData, BaseJsonBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean isNoListener) {
                ToastUtils.showToastShort(errorMsg);
                // The list is left as it was on failure; only the empty-state check is run again.
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object data, String method) {
                ToastUtils.showToastLong("删除成功");
                if (null != baseQuickAdapter) {
                    // Only this row is removed and the list is not reloaded. The entry is looked
                    // up again when the reply comes back, since rows may have moved meanwhile.
                    int index = baseQuickAdapter.getData().indexOf(talentLib);
                    // indexOf gives -1 when the entry is no longer in the adapter, for example
                    // after a refresh replaced the data, and then nothing is removed.
                    if (index >= 0) {
                        baseQuickAdapter.remove(index);
                    }
                }
                // Re-checks the empty state after removal. Deleting the only pool leaves 0 rows,
                // so the empty view should show.
                emptyListProcess();
            }
        });
    }

    /**
     * 重命名库
     */
    private void renameTalentLib(String pk_tpid, String name) {
        Map<String, Object> mapData = RequestMapData.singleMap();
        mapData.put("PK_TPID", pk_tpid);
        mapData.put("Name", name);
        requestData("NoahAccredit/OpenService/V1/TalentPool/RenameTalentPoolForApp", mapData, BaseJsonBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean isNoListener) {
                ToastUtils.showToastShort(errorMsg);
            }

            @Override
            public void onSuccess(Object data, String method) {
                // Reloads the whole list from the server instead of editing the row in place, so
                // the shown name is the one the server stored.
                onRefresh();
            }
        });
    }

    @Override
    protected boolean isHasNextPage(int requestPageCount) {
        // The list request returns every pool at once, so no next page is ever asked for.
        return false;
    }

    @Override
    protected int getBgColor() {
        return Color.WHITE;
    }

    public MineCompanyPersonLibraryListFragment() {
        // Required empty public constructor
    }

    public static MineCompanyPersonLibraryListFragment newInstance(String param1, String param2) {
        MineCompanyPersonLibraryListFragment fragment = new MineCompanyPersonLibraryListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<TalentLibListBean.DataBean, BaseViewHolder> getBaseQuickAdapter() {
        // Row size does not depend on content, and up to 10 off-screen item views are kept before
        // they are recycled.
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);


        setItemSwipeListener(new ItemSwipeListener() {
            @Override
            public void addRightMenu(SwipeMenu swipeRightMenu) {
                int viewType = swipeRightMenu.getViewType();
                // Only rows of view type 0 get menu items; rows of other types open no menu.
                if (0 == viewType) {
                    int width = getResources().getDimensionPixelSize(R.dimen.dimen_70_dp);
                    SwipeMenuItem modifyItem = new SwipeMenuItem(getContext())
                            .setBackgroundColor(Color.parseColor("#f1f1f1"))
                            .setText("重命名")
                            .setTextColor(Color.parseColor("#333333"))
                            .setTextSize(12)
                            .setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                            .setBackgroundColor(Color.parseColor("#fd494b"))
                            .setText("删除")
                            .setTextSize(12)
                            .setTextColor(Color.WHITE)
                            .setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                    // The order of adding sets menuPosition: rename is 0 and delete is 1, which is
                    // what onItemClick below checks.
                    swipeRightMenu.addMenuItem(modifyItem);
                    swipeRightMenu.addMenuItem(deleteItem);
                }
            }

            @Override
            public void addLeftMenu(SwipeMenu swipeLeftMenu) {

            }

            @Override
            public void onItemClick(int menuPosition, final int position) {
                if (0 == menuPosition) {

                    String tips = "重命名";

                    // Dialog mode 2 returns the entered text through rename. The pool id is read
                    // from talentLibs at the swiped position when the user confirms, not when the
                    // menu opens.
                    DialogUtil.openDialogTipsInfo(2, getActivity(), tips, new DialogUtil.DialogListener() {
                        @Override
                        public void rename(String str) {
                            renameTalentLib(talentLibs.get(position).getPK_TPID(), str);
                        }

                        @Override
                        public void delete(int resumeId) {

                        }
                    });

                } else if (1 == menuPosition) {

                    String tips = "确认删除吗？";
                    // Dialog mode 1 asks for confirmation. Only its delete callback acts, and its
                    // int argument is ignored in favour of the swiped position.
                    DialogUtil.openDialogTipsInfo(1, getActivity(), tips, new DialogUtil.DialogListener() {
                        @Override
                        public void delete(int resumeId) {
                            deleteTalentLib(position);
                        }

                        @Override
                        public void rename(String resId) {

                        }
                    });

                }
            }
        });

        // The adapter starts on the base class's dataList; each later successful load replaces its
        // data through setNewData.
        return new JobAdapter(R.layout.item_rc_person_library_list, dataList);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Runs after super.initView so the adapter exists before the reply arrives and calls
        // setNewData on it.
        requestGetData(false);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl_content:
                // Passes -1 as the request code, together with the full reply and the tapped
                // position, so the detail screen receives every pool and not just one entry.
                MineCompanyPersonLibraryDetailActivity.launchActivity(getActivity(), -1, talentLibBean, position);
                break;
        }
    }

    @Override
    protected void requestGetData(boolean isLoadMore) {
        // No parameters are sent and isLoadMore is ignored, because one request always fetches the
        // complete list.
        requestData("NoahAccredit/OpenService/V1/TalentPool/SelectTalentPoolListForApp", null, TalentLibListBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String method) {
                // The refresh spinner is stopped first on both paths, before any early return.
                swipeStopRefreshing();
                talentLibBean = (TalentLibListBean) data;
                // A null reply, null data and an empty list all lead to the empty state. On this
                // path neither the adapter nor talentLibs is updated.
                if (null == talentLibBean || null == talentLibBean.getData() || talentLibBean.getData().isEmpty()) {
                    emptyListProcess();
                    return;
                }
                baseQuickAdapter.setNewData(talentLibBean.getData());
                talentLibs = talentLibBean.getData();
                statusLayoutHidden();

            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isNoListener) {
                swipeStopRefreshing();
                ToastUtils.showToastShort(errorMsg);
                // A failure shows the empty status layout directly and leaves the current rows in
                // the adapter.
                statusLayoutEmpty();
            }
        });
    }

    @Override
    protected void onRequestSuccess(Object data, String method) {

    }

    /**
     * Static, so it holds no reference to the fragment. It binds each pool's name and registers
     * its clickable child views.
     */
    static class JobAdapter extends BaseQuickAdapter<TalentLibListBean.DataBean, BaseViewHolder> {

        public JobAdapter(int layoutResId, @Nullable List<TalentLibListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TalentLibListBean.DataBean item) {
            helper.setText(R.id.tv_libraryName, item.getTalentPoolName());
            // Registering these ids routes taps on them to the fragment's onItemChildClick, which
            // acts only on rl_content.
            helper.addOnClickListener(R.id.tv_item_delete);
            helper.addOnClickListener(R.id.rl_content);
        }
    }
}
