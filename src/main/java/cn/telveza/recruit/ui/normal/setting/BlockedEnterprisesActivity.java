/*
 * Shows the user's blocked enterprises as a single-page list, with deletion of rows and addition
 * of new ones through a search dialog. initUi sets up the title bar, then the list, then loads the
 * list from the server. The "新增" title button opens a dialog; each text change sends a name search
 * whose suggestions fill the dialog's list, and tapping a suggestion dismisses the dialog, sends
 * the block request and reloads. The dialog, tip view and suggestion list are stored in fields
 * when the dialog is ready, so later search callbacks can reach them. Deleting a row sends its
 * PK_HRID, reloads the list and posts a BlockedEnterpriseChangedEvent.
 */
package cn.telveza.recruit.ui.normal.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.AssociationEnterpriseBean;
import cn.telveza.recruit.bean.BlockedEnterpriseBean;
import cn.telveza.recruit.event.BlockedEnterpriseChangedEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 屏蔽公司的设置
 */
public class BlockedEnterprisesActivity extends BaseActivity {
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.auto_load_more_layout)
    AutoLoadMoreLayout<BlockedEnterpriseBean.DataBean> autoLoadMoreLayout;

    /**
     * Returned by setActionProvider; the delete handler reads rows from it and removes the deleted
     * one.
     */
    private BaseQuickAdapter<BlockedEnterpriseBean.DataBean, BaseViewHolder> adapter;
    private TextView tipTv;
    private RecyclerView associationRv;
    /**
     * dialog, tipTv and associationRv are null until the add dialog reports its view ready, and
     * then keep the latest dialog's views.
     */
    private Dialog dialog;


    @Override
    protected void initUi() {
        // Order matters: the list adapter must exist before initData starts a load that fills it.
        super.initUi();
        initTitleBar();
        initView();
        initData();
    }

    private void initData() {
        loadBlockedEnterprises();
    }

    private void initView() {
        // The provider makes the list a single page: needLoadMore is false, loadNextPage does
        // nothing and pull-to-refresh reloads everything.
        adapter = autoLoadMoreLayout.setActionProvider(new AutoLoadMoreLayout.ActionProvider<BlockedEnterpriseBean.DataBean>() {
            @Override
            public void convert(@NonNull BaseViewHolder helper, BlockedEnterpriseBean.DataBean item) {
                helper.setText(R.id.item_name_iv, item.getEnterpriseName());
                // Only the delete icon gets a click, handled in onItemChildClick below.
                helper.addOnClickListener(R.id.item_delete_iv);
            }

            @Override
            public void onItemClick(BaseQuickAdapter<BlockedEnterpriseBean.DataBean, BaseViewHolder> adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<BlockedEnterpriseBean.DataBean, BaseViewHolder> adapter, View view, int position) {
                if (view.getId() == R.id.item_delete_iv) {
                    BlockedEnterpriseBean.DataBean dataBean = adapter.getData().get(position);
                    // A null row shows an error toast instead of sending a request.
                    if (dataBean != null) {
                        deleteHiddenEnterprise(position, dataBean.getPK_HRID());
                    } else {
                        ToastUtils.showToastShort("数据异常");
                    }
                }
            }

            @Override
            public void onRefreshList() {
                loadBlockedEnterprises();
            }

            @Override
            public ViewGroup getHeaderView() {
                return null;
            }

            @Override
            public int[] getPageAndTotalSize() {
                return new int[0];
            }

            @Override
            public void loadNextPage() {

            }

            @Override
            public boolean needLoadMore() {
                return false;
            }

            @Override
            public int pageCount() {
                return AutoLoadMoreUtil.getPageCount(this);
            }
        }, R.layout.adapter_blocked_enterprise_item_layout, new ArrayList<>());

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_blocked_enterprise_layout;
    }


    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {

            protected String getTitle() {
                return getString(R.string.title_blocked_enterprise_setting);
            }

            @Override
            protected void addOptionMenus(ViewGroup viewGroup) {
                // The option area is cast to LinearLayout; clearing it first leaves exactly one
                // "新增" button each time this runs.
                LinearLayout linearLayout = (LinearLayout) viewGroup;
                linearLayout.removeAllViews();
                TextView tv = new TextView(viewGroup.getContext());
                tv.setText("新增");
                tv.setGravity(Gravity.CENTER);
                tv.setOnClickListener(this::onAddClick);
                // The button is 45dp wide and as tall as the option area.
                linearLayout.addView(tv, new LinearLayout.LayoutParams(ConvertUtils.dp2px(45f), ViewGroup.LayoutParams.MATCH_PARENT));

            }

            private void onAddClick(View v) {
               showAddDialog();
            }

        });
    }

    private void showAddDialog() {
        DialogUtil.BlockedEnterpriseListener blockedEnterpriseListener=new DialogUtil.BlockedEnterpriseListener() {
            @Override
            public void onDialogViewReady(@NonNull Dialog dialog, @NonNull EditText inputEnterpriseEt, @NonNull TextView tipTv, @NonNull RecyclerView associationRv) {
                // Focuses the input and opens the keyboard, then keeps the dialog views so search
                // results and selection can update or dismiss this dialog.
                inputEnterpriseEt.requestFocus();
                KeyboardUtils.showSoftInput(inputEnterpriseEt);
                BlockedEnterprisesActivity.this.dialog=dialog;
                BlockedEnterprisesActivity.this.tipTv = tipTv;
                BlockedEnterprisesActivity.this.associationRv = associationRv;
            }

            @Override
            public void onAfterTextChanged(@NonNull EditText et, String nameString) {
                // Each text change sends its own search request with the whole current text.
                searchEnterprise(et,nameString);
            }
        };
        DialogUtil.addBlockedEnterpriseDialog(this, blockedEnterpriseListener);
    }

    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        // Repeated quick taps return early so only one screen is started.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(activity, BlockedEnterprisesActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 屏蔽选中的企业
     */
    private void hideEnterprise(AssociationEnterpriseBean.DataBean dataBean) {
        Map<String, Object> hashMap = RequestMapData.singleMap();
        hashMap.put("PK_EID", dataBean.getPK_EID());
        hashMap.put("EnterpriseName", dataBean.getName());
        requestData("NoahAccredit/openService/v1/PersonalUser/HideResume", hashMap, BlockedEnterpriseBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int errorType, String errorMsgInterface, boolean alreadyShowError) {
                // Ends the loading state that onAssociationSelected started before this request.
                statusLayoutHidden();
                if (!alreadyShowError) {
                    // A message over 15 characters is replaced by a generic one; a 20-character
                    // message shows "操作失败", while a 10-character one, or an empty or null one, is
                    // shown as it is.
                    if (!TextUtils.isEmpty(errorMsgInterface) && errorMsgInterface.length() > 15) {
                        ToastUtils.showToastShort("操作失败");
                    } else {
                        ToastUtils.showToastShort(errorMsgInterface);
                    }
                }
            }

            @Override
            public void onSuccess(Object data, String tag) {
                statusLayoutHidden();
                ToastUtils.showToastShort("操作成功");
                // On success the whole blocked list is fetched again so the new row appears.
                loadBlockedEnterprises();
            }
        });
    }


    /**
     * 删除任何的已屏蔽企业
     */
    private void deleteHiddenEnterprise(final int position, String pkHrId) {
        Map<String, Object> hashMap = RequestMapData.singleMap();
        hashMap.put("PK_HRID", pkHrId);
        requestData("NoahAccredit/openService/v1/PersonalUser/DeleteHideEnterprise", hashMap, BlockedEnterpriseBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int errorType, String errorMsgInterface, boolean alreadyShowError) {
                // The swipe indicator is stopped on both outcomes.
                autoLoadMoreLayout.swipeLayoutCompleted();
                if (!alreadyShowError) {
                    ToastUtils.showToastShort("删除失败");
                }
            }

            @Override
            public void onSuccess(Object data, String tag) {
                autoLoadMoreLayout.swipeLayoutCompleted();
                // position was captured at click time, so the row is removed only if it still
                // holds this id. The full reload right after this replaces the list anyway.
                List<BlockedEnterpriseBean.DataBean> rows = adapter.getData();
                if (position >= 0 && position < rows.size() && rows.get(position) != null
                        && TextUtils.equals(rows.get(position).getPK_HRID(), pkHrId)) {
                    adapter.remove(position);
                }
                ToastUtils.showToastShort("删除成功");
                loadBlockedEnterprises();
                // Posted after the reload starts, so other screens listening for this event can
                // refresh too.
                EventBus.getDefault().post(new BlockedEnterpriseChangedEvent());
            }
        });

    }


    @Override
    protected void onRequestSuccess(Object data, String tag) {

    }

    /**
     * Hides the keyboard and closes the dialog first, then reads the tapped suggestion, shows the
     * loading state and sends the block request; hideEnterprise's callbacks end the loading state.
     */
    private void onAssociationSelected(EditText et, AssociationAdapter associationAdapter, BaseQuickAdapter adapter, View view, int position) {
        KeyboardUtils.hideSoftInput(et);
        dialog.dismiss();
        AssociationEnterpriseBean.DataBean dataBean = associationAdapter.getData().get(position);
        statusLayoutLoading();
        hideEnterprise(dataBean);
    }


    /**
     * Lists suggested enterprise names; the name view is a clickable child, so taps come through
     * setOnItemChildClickListener.
     */
    static class AssociationAdapter extends BaseQuickAdapter<AssociationEnterpriseBean.DataBean, BaseViewHolder> {

        public AssociationAdapter(int layoutResId, @Nullable List<AssociationEnterpriseBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, AssociationEnterpriseBean.DataBean item) {
            helper.setText(R.id.name_tv, item.getName());
            helper.addOnClickListener(R.id.name_tv);
        }
    }

    private void showAssociationList(@NonNull EditText et, @NonNull RecyclerView recyclerView, List<AssociationEnterpriseBean.DataBean> dataBeans) {

        // The first results create the adapter and bind its click handler to this input; later
        // results only replace the adapter's data.
        if (recyclerView.getAdapter() == null) {
            AssociationAdapter associationAdapter = new AssociationAdapter(R.layout.enterprise_association_layout, dataBeans);
            associationAdapter.setOnItemChildClickListener((adapter, view, position) -> onAssociationSelected(et, associationAdapter, adapter, view, position));
            recyclerView.setAdapter(associationAdapter);
            return;
        }

        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setNewData(dataBeans);
        }
    }


    /**
     * 获取已屏蔽企业的列表信息
     */
    private void loadBlockedEnterprises() {
        // Starts the refresh indicator; both callbacks stop it.
        autoLoadMoreLayout.swipeLayoutBegin();
        Map<String, Object> hashMap = RequestMapData.singleMap();
        requestData("NoahAccredit/openService/v1/PersonalUser/GetHideEnterprise", hashMap, BlockedEnterpriseBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int errorType, String errorMsgInterface, boolean alreadyShowError) {
                autoLoadMoreLayout.swipeLayoutCompleted();
                if (!alreadyShowError) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }

            @Override
            public void onSuccess(Object data, String tag) {
                autoLoadMoreLayout.swipeLayoutCompleted();
                BlockedEnterpriseBean blockedEnterpriseBean = (BlockedEnterpriseBean) data;
                // A null or empty list switches the layout to its empty state instead of showing
                // rows.
                if (blockedEnterpriseBean.getData() != null && !blockedEnterpriseBean.getData().isEmpty()) {
                    autoLoadMoreLayout.onLoadDataSinglePage(blockedEnterpriseBean.getData());
                } else {
                    autoLoadMoreLayout.onLoadDataEmpty();
                }
            }
        });
    }


    /**
     * 搜索与输入字符串相关的公司的联想
     */
    private void searchEnterprise(@NonNull EditText et, String nameString) {
        Map<String, Object> hashMap = RequestMapData.singleMap();
        hashMap.put("Search", nameString);
        requestData("NoahAccredit/openService/v1/EnterpriseClient/GetEnterpriseName", hashMap, AssociationEnterpriseBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int errorType, String errorMsgInterface, boolean alreadyShowError) {
                // Search results also stop the list's swipe indicator, whether or not a load is
                // running.
                autoLoadMoreLayout.swipeLayoutCompleted();
            }

            @Override
            public void onSuccess(Object data, String tag) {
                autoLoadMoreLayout.swipeLayoutCompleted();
                // Results that arrive before the dialog views are stored are dropped.
                if (associationRv == null) {
                    return;
                }
                AssociationEnterpriseBean associationEnterpriseBean = (AssociationEnterpriseBean) data;
                // With matches the tip is hidden and the suggestions shown; with none the tip is
                // shown and the list hidden.
                if (associationEnterpriseBean.getData() != null && !associationEnterpriseBean.getData().isEmpty()) {
                    tipTv.setVisibility(View.GONE);
                    associationRv.setVisibility(View.VISIBLE);
                    showAssociationList(et, associationRv, associationEnterpriseBean.getData());
                } else {
                    tipTv.setVisibility(View.VISIBLE);
                    associationRv.setVisibility(View.GONE);
                }
            }
        });
    }

}
