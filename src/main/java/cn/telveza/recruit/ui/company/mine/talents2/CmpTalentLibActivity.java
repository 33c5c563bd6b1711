/*
 * Activity that lists the company's talent pools and lets the user create, rename, delete or open
 * a pool. AutoLoadMoreLayout holds the list, and its ActionProvider sends pull-to-refresh to
 * loadTalentLibs and row taps to CmpTalentLibSecondActivity. Swipe menus on each row start rename
 * and delete requests, and a successful reply patches only that row. Creating a pool, or getting
 * RESULT_OK back from the second screen, reloads the whole list. initUi wires the views and
 * listeners first and then makes the first load.
 */
package cn.telveza.recruit.ui.company.mine.talents2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.SelectTalentPoolListForAppBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public class CmpTalentLibActivity extends BaseActivity {
    /**
     * Request code 200, used when opening the second screen and checked when its result comes
     * back. The parameter of onActivityResult shadows it, so the check names it through the class.
     */
    private static int requestCode = 200;
    /**
     * The adapter returned by setActionProvider; loadTalentLibs writes each reply into it with
     * setNewData.
     */
    private BaseQuickAdapter<SelectTalentPoolListForAppBean.DataBean, BaseViewHolder> adapter;
    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.autoLoadMoreLayout)
    AutoLoadMoreLayout<SelectTalentPoolListForAppBean.DataBean> autoLoadMoreLayout;
    @BindView(R.id.createTalentLibBtn)
    Button createTalentLibBtn;

    /**
     * The id is read when the swipe menu is tapped; the position is used only to drop that row
     * once the server confirms.
     */
    private void deleteTalentLib(final int position, String pk_tpid) {
        Map<String, Object> mapData = RequestMapData.singleMap();
        mapData.put("PK_TPID", pk_tpid);
        requestData("NoahAccredit/OpenService/V1/TalentPool/DeleteTalentPoolForApp", mapData, BaseJsonBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean isNoListener) {
                ToastUtils.showToastShort(errorMsg);
                // The list is not changed on failure; only the empty-state check runs again.
                autoLoadMoreLayout.emptyListProcess();
            }

            @Override
            public void onSuccess(Object data, String method) {
                ToastUtils.showToastLong("删除成功");
                if (null != autoLoadMoreLayout.getBaseQuickAdapter()) {
                    // Removes the row at the position captured at swipe time, without reloading
                    // the list.
                    autoLoadMoreLayout.getBaseQuickAdapter().remove(position);
                }
                autoLoadMoreLayout.emptyListProcess();
            }
        });
    }

    private void addTalentLib(String name) {
        Map<String, Object> mapData = RequestMapData.singleMap();
        mapData.put("Name", name);
        mapData.put("ParentId", "");
        requestData("NoahAccredit/OpenService/V1/TalentPool/AddTalentPoolForApp", mapData, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String method) {
                ToastUtils.showToastLong("人才库创建成功");
                // The reply is parsed only as BaseJsonBean, so the new pool reaches the screen
                // through a full reload and not a local insert.
                autoLoadMoreLayout.onRefresh();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isNoListener) {
                ToastUtils.showToastShort(errorMsg);
            }
        });
    }

    private void loadTalentLibs() {
        requestData("NoahAccredit/OpenService/V1/TalentPool/SelectTalentPoolListForApp", null, SelectTalentPoolListForAppBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String method) {
                SelectTalentPoolListForAppBean bean = (SelectTalentPoolListForAppBean) data;
                // A null or empty reply still replaces the adapter data with an empty list, which
                // clears rows left from an earlier load.
                if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
                    adapter.setNewData(new ArrayList<>());
                } else {
                    adapter.setNewData(bean.getData());
                }
                // Success and failure both re-check the empty view and end the refresh animation.
                // On failure the existing rows remain.
                autoLoadMoreLayout.emptyListProcess();
                autoLoadMoreLayout.swipeLayoutCompleted();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isNoListener) {
                autoLoadMoreLayout.emptyListProcess();
                autoLoadMoreLayout.swipeLayoutCompleted();
            }
        });
    }

    private void showCreateTalentLibDialog(View view) {
        // Dialog mode 3 reports a name and two flags; only the name is sent to the server.
        DialogUtil.openDialogTipsInfo(3, this, "创建人才库", new DialogUtil.DialogListener() {
            @Override
            public void createTalentLib(String name, boolean isOpened, boolean isAllowedEmployeesToEditResume) {
                addTalentLib(name);
            }
        });
    }

    private void convertTalentLib(BaseViewHolder helper, SelectTalentPoolListForAppBean.DataBean item) {
        helper.setText(R.id.nameTv, item.getTalentPoolName());
        // A pool holding 12 resumes shows "(12)". Locale.CHINA keeps the digit formatting the same
        // whatever the device locale is.
        helper.setText(R.id.countTv, String.format(Locale.CHINA, "(%d)", item.getTalentResumeCount()));
    }

    private void renameTalentLib(final int position, String pk_tpid, String name) {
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
                if (autoLoadMoreLayout.getBaseQuickAdapter() != null) {
                    // Changes the name on the row's data object and redraws only that row, so no
                    // reload is needed.
                    autoLoadMoreLayout.getBaseQuickAdapter().getData().get(position).setTalentPoolName(name);
                    autoLoadMoreLayout.getBaseQuickAdapter().notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * The code must lie in -1..32767. A negative code gives no onActivityResult call.
     */
    public static void launchActivity(Activity activity,@IntRange(from = -1, to = 32767) int requestCode) {
        Intent intent = new Intent(activity, CmpTalentLibActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void initUi() {
        super.initUi();
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "企业人才库";
            }
        });
        // Builds the adapter from the item layout and an empty starting list, and returns it for
        // the adapter field.
        adapter = autoLoadMoreLayout.setActionProvider(new AutoLoadMoreLayout.ActionProvider<SelectTalentPoolListForAppBean.DataBean>() {
            @Override
            public int[] getPageAndTotalSize() {
                // Page and total are both 0 because this list has no paging.
                return new int[]{0, 0};
            }

            @Override
            public void loadNextPage() {

            }

            @Override
            public int pageCount() {
                return AutoLoadMoreUtil.getPageCount(this);
            }

            @Override
            public boolean needLoadMore() {
                // Load-more stays off, because loadTalentLibs always fetches the complete list.
                return false;
            }

            @Override
            public void onRefreshList() {
                loadTalentLibs();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<SelectTalentPoolListForAppBean.DataBean, BaseViewHolder> adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter<SelectTalentPoolListForAppBean.DataBean, BaseViewHolder> adapter, View view, int position) {
                // Opens the second screen with the pool's id and name and the shared request code
                // 200, so a RESULT_OK from it refreshes this list.
                CmpTalentLibSecondActivity.launchActivity(CmpTalentLibActivity.this, requestCode, adapter.getData().get(position).getPK_TPID(), adapter.getData().get(position).getTalentPoolName(), false);
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, SelectTalentPoolListForAppBean.DataBean item) {
                convertTalentLib(helper, item);
            }

            @Override
            public ViewGroup getHeaderView() {
                return null;
            }
        }, R.layout.select_talent_pool_list_item, new ArrayList<>());
        autoLoadMoreLayout.setSwipeRefreshLayoutEnable(true);
        autoLoadMoreLayout.getRecyclerView().setBackgroundColor(Color.parseColor("#FFFFFF"));
        autoLoadMoreLayout.setEmptyViewByType(0);

        autoLoadMoreLayout.setItemSwipeListener(new AutoLoadMoreLayout.ItemSwipeListener() {
            @Override
            public void addLeftMenu(SwipeMenu swipeLeftMenu) {

            }

            @Override
            public void addRightMenu(SwipeMenu swipeRightMenu) {

                // Both menu items share one width, 100dp converted to pixels.
                int width = getResources().getDimensionPixelSize(R.dimen.dimen_100_dp);
                SwipeMenuItem modifyItem = new SwipeMenuItem(swipeRightMenu.getContext())
                        .setBackgroundColor(Color.parseColor("#f1f1f1"))
                        .setText("重命名")
                        .setTextColor(Color.parseColor("#333333"))
                        .setTextSize(12)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                SwipeMenuItem deleteItem = new SwipeMenuItem(swipeRightMenu.getContext())
                        .setBackgroundColor(Color.parseColor("#FD4A4C"))
                        .setText("删除")
                        .setTextColor(CmpTalentLibActivity.this.getResources().getColor(R.color.white))
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // The adding order gives rename menuPosition 0 and delete 1, as onItemClick below
                // expects.
                swipeRightMenu.addMenuItem(modifyItem);
                swipeRightMenu.addMenuItem(deleteItem);
            }

            @Override
            public void onItemClick(int menuPosition, final int position) {
                final String PK_TPID = autoLoadMoreLayout.getBaseQuickAdapter().getData().get(position).getPK_TPID();
                final String talentPoolName = autoLoadMoreLayout.getBaseQuickAdapter().getData().get(position).getTalentPoolName();
                // Both values are read from the row at tap time. A row with an empty id opens no
                // dialog and sends no request.
                if (TextUtils.isEmpty(PK_TPID)) return;
                if (0 == menuPosition) {
                    String tips = "重命名";
                    // The current name is passed to the dialog as well; the new name comes back
                    // through rename.
                    DialogUtil.openDialogTipsInfo(2, CmpTalentLibActivity.this, tips, talentPoolName, new DialogUtil.DialogListener() {
                        @Override
                        public void rename(String str) {
                            renameTalentLib(position, PK_TPID, str);
                        }

                        @Override
                        public void delete(int resumeId) {

                        }
                    });
                } else if (1 == menuPosition) {
                    // The delete request is sent at once, with no confirmation dialog.
                    deleteTalentLib(position, PK_TPID);
                }

            }
        });


        createTalentLibBtn.setOnClickListener(view -> showCreateTalentLibDialog(view));

        // First load, made after the adapter and listeners above exist.
        loadTalentLibs();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from a screen opened with the shared request code triggers a reload.
        if (resultCode==Activity.RESULT_OK&&requestCode==CmpTalentLibActivity.requestCode){
            autoLoadMoreLayout.onRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout holding the title bar, the list layout and the create button bound above.
        return R.layout.activity_cmp_talent_lib;
    }

}
