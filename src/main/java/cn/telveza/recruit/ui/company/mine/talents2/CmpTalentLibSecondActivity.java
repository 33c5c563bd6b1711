/*
 * Shows the contents of one talent pool: its sub-pools and its resumes in one paged,
 * pull-to-refresh list. initUi reads the pool id, title and nesting flag from the intent. It then
 * gives the list layout a provider whose refresh and next-page hooks both call loadSubTalentList,
 * which keeps the shared pageIndex and totalCount fields. Swipe menus offer rename and delete for
 * sub-pools and delete for resumes; each calls a server endpoint and updates the adapter row by
 * position. Tapping a sub-pool opens another instance of this screen with request code 201, and an
 * OK result from it reloads this list. Deleting a resume sets dataChanged, so pressing back
 * returns RESULT_OK to the caller.
 */
package cn.telveza.recruit.ui.company.mine.talents2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.SelectTalentPoolListForAppBean2;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreMultiLayout;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CmpTalentLibSecondActivity extends BaseActivity {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.autoLoadMultiLayout)
    AutoLoadMoreMultiLayout<SelectTalentPoolListForAppBean2.TalentResumeBean> autoLoadMultiLayout;


    @BindView(R.id.addNewClassTv)
    TextView addNewClassTv;

    @BindView(R.id.searchEt)
    EditText searchEt;

    /**
     * Count of pages loaded so far. A refresh resets it to 0, each request asks for pageIndex + 1,
     * and it is incremented only after a response that carries data.
     */
    private int pageIndex;
    /**
     * Resume total reported by the server. It is handed back with pageIndex through
     * getPageAndTotalSize and does not count the sub-pool rows.
     */
    private int totalCount;

    /**
     * Id of the pool shown here, taken from the "tpId" extra. It is sent as PK_TPID when listing
     * and when deleting a resume, and as ParentId when creating a sub-pool.
     */
    private String parentTpId;
    private String tpName;
    private InnerAdapter adapter;

    /**
     * True when this screen was opened from a sub-pool row of another instance; it hides the
     * create button.
     */
    private boolean isThird;

    /**
     * Row types; they must match the beans' getItemType values and the swipe menu view types.
     * TYPE_TALENT rows are sub-pools and TYPE_RESUME rows are resumes.
     */
    private static final int TYPE_TALENT = 1;
    private static final int TYPE_RESUME = 2;

    /**
     * The three extras written here are read back under the same keys in initUi; the result comes
     * back to the caller's onActivityResult with requestCode.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String tpId, String tpName, boolean isThird) {
        Intent intent = new Intent(activity, CmpTalentLibSecondActivity.class);
        intent.putExtra("tpId", tpId);
        intent.putExtra("tpName", tpName);
        intent.putExtra("isThird", isThird);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Removes the resume link pkTprid from pool talentId, posting the map as a JSON body.
     * adapterPosition is the row index captured when the swipe menu was tapped.
     */
    private void deleteTalentPoolResume(final int adapterPosition, String talentId, String pkTprid) {
        Map map = RequestMapData.singleMap();
        map.put("PK_TPID", talentId);
        map.put("PK_TPRID", pkTprid);
        requestDataPostJson("NoahAccredit/OpenService/V1/TalentPool/DeleteTalentPoolResumeForApp", GsonUtil.mapToJson(map), BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int failCode, String msg, boolean overTime) {
                ToastUtils.showToastShort(msg);
                // The empty-view state is re-evaluated on failure too, not only after a removal.
                autoLoadMultiLayout.emptyListProcess();
            }

            @Override
            public void onSuccess(Object object, String tag) {
                if (adapter != null) {
                    adapter.remove(adapterPosition);
                }
                autoLoadMultiLayout.emptyListProcess();
                // Read in onBackPressed so the caller learns that this pool's contents changed.
                dataChanged = true;
            }
        });
    }

    /**
     * Deletes the sub-pool talentId and, on success, removes its row at adapterPosition. Unlike
     * resume deletion, it does not set dataChanged.
     */
    private void deleteTalentPool(final int adapterPosition, String talentId) {
        Map map = RequestMapData.singleMap();
        map.put("PK_TPID", talentId);
        requestData("NoahAccredit/OpenService/V1/TalentPool/DeleteTalentPoolForApp", map, BaseJsonBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int failCode, String msg, boolean overTime) {
                ToastUtils.showToastShort(msg);
                autoLoadMultiLayout.emptyListProcess();
            }

            @Override
            public void onSuccess(Object object, String tag) {
                ToastUtils.showToastLong("删除成功");
                if (adapter != null) {
                    adapter.remove(adapterPosition);
                }
                autoLoadMultiLayout.emptyListProcess();
            }
        });
    }

    private boolean dataChanged = false;


    /**
     * Adds a sub-pool named tvName under parentTpId. On success it asks the layout to refresh so
     * the list is fetched again.
     */
    private void createTalentPool(String tvName) {
        Map map = RequestMapData.singleMap();
        map.put("Name", tvName);
        map.put("ParentId", parentTpId);

        requestData("NoahAccredit/OpenService/V1/TalentPool/AddTalentPoolForApp", map, BaseJsonBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int failCode, String msg, boolean overTime) {
                ToastUtils.showToastShort(msg);
            }

            @Override
            public void onSuccess(Object object, String tag) {
                ToastUtils.showToastLong("人才库创建成功");
                autoLoadMultiLayout.onRefresh();
            }
        });
    }

    /**
     * Fetches the next page for pool tpId, using the current search text each time. For example,
     * after a refresh pageIndex is 0, so PageIndex 1 is requested; on success pageIndex becomes 1
     * and the sub-pool list plus the first resumes are passed on. Page 2 then carries resumes
     * only.
     */
    private void loadSubTalentList(String tpId) {
        String keyword = searchEt.getText().toString();
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("Search", keyword);
        map.put("PK_TPID", tpId);
        map.put("PageIndex", pageIndex + 1);
        map.put("PageSize", AppConstants.PAGE_COUNT);
        requestData("NoahAccredit/OpenService/V1/TalentPool/SelectSubTalentPoolListForApp", map, SelectTalentPoolListForAppBean2.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int failCode, String msg, boolean overTime) {
                autoLoadMultiLayout.emptyListProcess();
                autoLoadMultiLayout.swipeLayoutCompleted();
            }

            @Override
            public void onSuccess(Object object, String tag) {
                SelectTalentPoolListForAppBean2 bean = (SelectTalentPoolListForAppBean2) object;
                // A failure or a null data section leaves pageIndex unchanged, so the next load
                // asks for the same page again.
                if (bean != null && bean.getData() != null) {
                    pageIndex++;
                }
                if (bean != null && bean.getData() != null) {
                    totalCount = bean.getData().getResumeCount();
                }

                if (bean != null && bean.getData() != null) {
                    List<SelectTalentPoolListForAppBean2.TalentResumeBean> list = new ArrayList<>();
                    // Sub-pools are not paged: they are added only with the first page, ahead of
                    // that page's resumes.
                    if (pageIndex == 1) {
                        list.addAll(bean.getData().getTalentList());
                    }
                    list.addAll(bean.getData().getResumeList());
                    autoLoadMultiLayout.onLoadDataResult(pageIndex, list);
                } else {
                    // An empty list is still reported with the unchanged pageIndex, so the layout
                    // can end its loading state.
                    autoLoadMultiLayout.onLoadDataResult(pageIndex, new ArrayList<>());
                }
                autoLoadMultiLayout.emptyListProcess();
                autoLoadMultiLayout.swipeLayoutCompleted();
            }
        });
    }


    /**
     * Opens dialog type 3. Only its createTalentLib callback is used: the entered name goes to
     * createTalentPool and the two flags are ignored.
     */
    private void showCreateTalentDialog(View view) {
        DialogUtil.openDialogTipsInfo(3, this, "创建人才库", new DialogUtil.DialogListener() {
            @Override
            public void createTalentLib(String tvName, boolean rectScreen, boolean rectView) {
                createTalentPool(tvName);
            }
        });
    }

    /**
     * Refreshes the list when the keyboard's search action fires. Returning false leaves the event
     * unconsumed, so default editor handling still runs.
     */
    private boolean onSearchAction(TextView view, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            autoLoadMultiLayout.onRefresh();
        }
        return false;
    }

    /**
     * The extras must be read before the title provider and the first load use them. The adapter
     * must exist before it is handed to the layout, and the initial load runs last, after all
     * listeners are set.
     */
    @Override
    protected void initUi() {
        super.initUi();
        parentTpId = getIntent().getStringExtra("tpId");
        tpName = getIntent().getStringExtra("tpName");
        isThird = getIntent().getBooleanExtra("isThird", false);
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return tpName;
            }
        });
        adapter = new InnerAdapter(new ArrayList<>());
        autoLoadMultiLayout.setActionProvider(new AutoLoadMoreMultiLayout.ActionProvider<SelectTalentPoolListForAppBean2.TalentResumeBean>() {
            @Override
            public int[] getPageAndTotalSize() {
                return new int[]{pageIndex, totalCount};
            }

            @Override
            public void loadNextPage() {
                loadSubTalentList(parentTpId);
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, SelectTalentPoolListForAppBean2.TalentResumeBean item) {
                //这里不用管
            }

            @Override
            public void onItemClick(BaseQuickAdapter<SelectTalentPoolListForAppBean2.TalentResumeBean, BaseViewHolder> baseQuickAdapter, View view, int adapterPosition) {
                // Sub-pool rows open a nested instance with request code 201 and isThird true.
                // Resume rows open the CV detail screen by user id.
                SelectTalentPoolListForAppBean2.TalentResumeBean item = baseQuickAdapter.getData().get(adapterPosition);
                if (item.getItemType() == TYPE_TALENT) {
                    launchActivity(CmpTalentLibSecondActivity.this, 201, item.getPK_TPID(), item.getTalentPoolName(), true);
                } else if (item.getItemType() == TYPE_RESUME) {
                    PersonCvDetailInfoActivity.launchActivity(CmpTalentLibSecondActivity.this, -1, item.getUserId(), "", false, true);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<SelectTalentPoolListForAppBean2.TalentResumeBean, BaseViewHolder> baseQuickAdapter, View view, int adapterPosition) {

            }

            @Override
            public void onRefreshList() {
                // Resetting to 0 makes the next request ask for page 1, so the sub-pools are
                // listed again.
                pageIndex = 0;
                loadSubTalentList(parentTpId);
            }

            @Override
            public ViewGroup getHeaderView() {
                return null;
            }

        }, adapter);
        autoLoadMultiLayout.setSwipeRefreshLayoutEnable(true);
        autoLoadMultiLayout.getRecyclerView().setBackgroundColor(Color.parseColor("#FFFFFF"));
        autoLoadMultiLayout.setEmptyViewByType(1);
        autoLoadMultiLayout.setItemSwipeListener(new AutoLoadMoreMultiLayout.ItemSwipeListener() {
            @Override
            public void addLeftMenu(SwipeMenu leftMenu) {

            }

            @Override
            public void addRightMenu(SwipeMenu rightMenu) {
                // Sub-pool rows get rename and then delete, so menu positions 0 and 1 map to those
                // actions. Resume rows get only delete, at position 0.
                if (rightMenu.getViewType() == TYPE_TALENT) {
                    int width = getResources().getDimensionPixelSize(R.dimen.dimen_100_dp);
                    SwipeMenuItem renameItem = new SwipeMenuItem(rightMenu.getContext())
                            .setBackgroundColor(Color.parseColor("#f1f1f1"))
                            .setText("重命名").setTextColor(Color.parseColor("#333333"))
                            .setTextSize(12).setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(renameItem);
                }
                if (rightMenu.getViewType() == TYPE_TALENT || rightMenu.getViewType() == TYPE_RESUME) {
                    int width = getResources().getDimensionPixelSize(R.dimen.dimen_100_dp);
                    SwipeMenuItem deleteItem = new SwipeMenuItem(rightMenu.getContext())
                            .setBackgroundColor(Color.parseColor("#FD4A4C"))
                            .setText("删除").setTextColor(getResources().getColor(R.color.white))
                            .setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem);
                }
            }

            @Override
            public void onItemClick(int menuPosition, int position) {
                // The row kind is decided by which id is present. A non-empty PK_TPID means a
                // sub-pool, handled by menu position; otherwise a non-empty PK_TPRID means a
                // resume, which is deleted whatever the position.
                String talentPoolId = adapter.getData().get(position).getPK_TPID();
                String pkTprid = adapter.getData().get(position).getPK_TPRID();
                String talentPoolName = adapter.getData().get(position).getTalentPoolName();
                if (!TextUtils.isEmpty(talentPoolId)) {
                    if (menuPosition == 0) {
                        DialogUtil.openDialogTipsInfo(2, CmpTalentLibSecondActivity.this, "重命名", talentPoolName, new DialogUtil.DialogListener() {

                            @Override
                            public void rename(String tvName) {
                                renameTalentPool(position, talentPoolId, tvName);
                            }

                            @Override
                            public void delete(int rectView) {

                            }
                        });
                    } else if (menuPosition == 1) {
                        deleteTalentPool(position, talentPoolId);
                    }
                } else if (!TextUtils.isEmpty(pkTprid)) {
                    // The shown pool's id is passed because the resume being removed belongs to
                    // it.
                    deleteTalentPoolResume(position, parentTpId, pkTprid);
                }
            }
        });
        addNewClassTv.setOnClickListener(this::showCreateTalentDialog);
        // The create button is hidden on nested screens.
        addNewClassTv.setVisibility(isThird ? View.GONE : View.VISIBLE);
        searchEt.setOnEditorActionListener(this::onSearchAction);
        loadSubTalentList(parentTpId);
    }

    /**
     * On success the new name is written into the bean at adapterPosition and only that row is
     * redrawn; the list is not reloaded.
     */
    private void renameTalentPool(final int adapterPosition, String talentId, String tvName) {
        Map map = RequestMapData.singleMap();
        map.put("PK_TPID", talentId);
        map.put("Name", tvName);
        requestData("NoahAccredit/OpenService/V1/TalentPool/RenameTalentPoolForApp", map, BaseJsonBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int failCode, String msg, boolean overTime) {
                ToastUtils.showToastShort(msg);
            }

            @Override
            public void onSuccess(Object object, String tag) {
                if (adapter != null) {
                    adapter.getData().get(adapterPosition).setTalentPoolName(tvName);
                    adapter.notifyItemChanged(adapterPosition);
                }
            }
        });

    }

    /**
     * Request 201 is a nested sub-pool screen. It returns OK after a resume was deleted there, and
     * then this list is reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 201:
                    autoLoadMultiLayout.onRefresh();
                    break;
            }
        }
    }


    /**
     * setResult must run before super.onBackPressed, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (dataChanged) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cmp_talent_lib_second;
    }

    /**
     * Maps the two row types to their layouts and sends each row to convertTalent or convertResume
     * by its view type.
     */
    private class InnerAdapter extends BaseMultiItemQuickAdapter<SelectTalentPoolListForAppBean2.TalentResumeBean, BaseViewHolder> {
        public InnerAdapter(List<SelectTalentPoolListForAppBean2.TalentResumeBean> data) {
            super(data);
            addItemType(TYPE_TALENT, R.layout.layout_talent_lib_talent);
            addItemType(TYPE_RESUME, R.layout.layout_talent_lib_resume);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SelectTalentPoolListForAppBean2.TalentResumeBean rowsBean) {
            if (helper.getItemViewType() == TYPE_TALENT) {
                convertTalent(helper, rowsBean);
            } else if (helper.getItemViewType() == TYPE_RESUME) {
                convertResume(helper, rowsBean);
            }
        }
    }

    /**
     * With no portrait URL the avatar falls back by sex: 1 gives the boy icon and any other value
     * the girl icon.
     */
    private void convertResume(@NonNull BaseViewHolder helper, SelectTalentPoolListForAppBean2.TalentResumeBean rowsBean) {
        String headPortrait = rowsBean.getHeadPortrait();
        ImageView avatarIv = helper.getView(R.id.avatarIv);
        if (!TextUtils.isEmpty(headPortrait)) {
            ImageLoaderHelper.loadPersonPortrait(helper.itemView.getContext(), avatarIv, headPortrait);
        } else {
            avatarIv.setImageResource(rowsBean.getSex() == 1 ? R.mipmap.default_kid_boy_icon : R.mipmap.default_kid_girl_icon);
        }
        helper.setText(R.id.userNameTv, rowsBean.getName());
        String updateTime = rowsBean.getUpdateTime();
        if (!TextUtils.isEmpty(updateTime)) {
            String formatUpdateTime = DateUtil.yMdHms2Ym2(updateTime);
            // setGone here takes a visible flag, so true shows the update time and false hides it.
            helper.setGone(R.id.updateTimeTv, true);
            helper.setText(R.id.updateTimeTv, String.format(Locale.CHINA, "更新于 %s", formatUpdateTime));
        } else {
            helper.setGone(R.id.updateTimeTv, false);
        }

        String age = String.format(Locale.CHINA, "%d 岁", rowsBean.getAge());
        String degreeName = rowsBean.getEducationName();
        String workYearName = String.format(Locale.CHINA, "%d 年", rowsBean.getWorkingYear());
        String cityName = rowsBean.getHopeWork();
        helper.setText(R.id.ageTv, age);
        helper.setText(R.id.degreeTv, degreeName);
        helper.setText(R.id.workYearTv, workYearName);
        helper.setText(R.id.productManagerTv, cityName);
        // age and workYearName are built from "%d" formats and are never empty, so those two views
        // are always shown; only degreeView depends on server data.
        helper.setGone(R.id.ageView, !TextUtils.isEmpty(age));
        helper.setGone(R.id.degreeView, !TextUtils.isEmpty(degreeName));
        helper.setGone(R.id.workYearView, !TextUtils.isEmpty(workYearName));
    }

    /**
     * Shows the pool name and its resume count in parentheses, for example 5 becomes "(5)".
     */
    private void convertTalent(@NonNull BaseViewHolder helper, SelectTalentPoolListForAppBean2.TalentResumeBean rowsBean) {
        helper.setText(R.id.nameTv, rowsBean.getTalentPoolName());
        helper.setText(R.id.countTv, String.format(Locale.CHINA, "(%d)", rowsBean.getTalentResumeCount()));
    }
}
