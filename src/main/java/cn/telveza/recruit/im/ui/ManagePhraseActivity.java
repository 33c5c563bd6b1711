/*
 * Lists the user's saved quick phrases, caps them at six, and lets the user add, edit and delete
 * them. initUi builds the title bar and a single-page list with no refresh or paging, then loads
 * the list. Each load or delete pushes the current rows to PhraseManager and recomputes the count
 * shown in the title. Adding and editing both open AddPhraseActivity with the same request code,
 * and a RESULT_OK from it triggers a full reload. setTitleText writes to titleTv, which is set
 * only inside the title bar's getToolbar callback.
 */
package cn.telveza.recruit.im.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.circle.GetPhraseListBean;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.im.PhraseManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public class ManagePhraseActivity extends BaseActivity {

    /**
     * Checked before the add screen opens and shown in the title. The list itself shows every row
     * received; only the title count is clamped to this value.
     */
    private static final int maxPhraseCount = 6;

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.addPhraseFl)
    FrameLayout addPhraseFl;
    @BindView(R.id.autoLoadMoreLayout)
    AutoLoadMoreLayout<GetPhraseListBean.RowsBean> autoLoadMoreLayout;

    private BaseQuickAdapter<GetPhraseListBean.RowsBean, BaseViewHolder> phraseAdapter;

    /**
     * Shared by add and edit launches, so onActivityResult cannot tell them apart and reloads the
     * whole list.
     */
    private static final int addPhraseRequestCode = 400;

    private TextView titleTv;


    /**
     * Requests phrases of WordsType 2 and shows them as one page. If the bean, its data or its
     * rows are missing, an empty list is shown and the copy in PhraseManager is left as it was.
     * The title is refreshed on success and on failure from whatever the adapter holds.
     */
    private void loadPhraseList() {

        Map<String, Object> map = RequestMapData.singleMap();

        map.put("WordsType", 2);

        requestData("NoahAccredit/OpenService/V1/CommonWords/GetWordsListByUser_Catch", map, GetPhraseListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object rsp, String code) {
                GetPhraseListBean bean = (GetPhraseListBean) rsp;
                if(bean != null && bean.getData() != null && bean.getData().getRows() != null) {
                    autoLoadMoreLayout.onLoadDataSinglePage(bean.getData().getRows());
                    PhraseManager.setNewPhraseList(getApplicationContext(), bean.getData().getRows());
                } else {
                    autoLoadMoreLayout.onLoadDataSinglePage(new ArrayList<>());
                }
                setTitleText(phraseAdapter.getData().size());
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isNetError) {
                setTitleText(phraseAdapter.getData().size());
            }
        });
    }


    /**
     * With 6 rows, 6 < 6 is false and only a toast appears; with 5 rows the add screen opens with
     * no phrase passed in.
     */
    private void onAddPhraseClick(View view) {
        if(phraseAdapter.getData().size() < maxPhraseCount) {
            AddPhraseActivity.launchActivity(this, addPhraseRequestCode, null);
        } else {
            ToastUtils.showToastShort("最多添加6条常用语");
        }
    }


    /**
     * Registering the edit and delete areas as child click targets sends their taps to
     * onItemChildClick rather than onItemClick.
     */
    private void convertPhraseItem(@NonNull BaseViewHolder helper, GetPhraseListBean.RowsBean item) {
        helper.setText(R.id.contentTv, item.getTemplateContent());

        helper.addOnClickListener(R.id.editLl, R.id.deleteLl);
    }

    /**
     * Deletes the row at position on the server. The item is captured before the request and found
     * again with indexOf afterwards, because the list may change while the request is in flight
     * and the old position could then point at another row. If the item is gone (index -1), the
     * adapter is left untouched.
     */
    private void deletePhrase(View view, int position) {
        // The tapped delete area stays disabled until the server answers, which stops a second
        // delete of the same row.
        view.setClickable(false);

        GetPhraseListBean.RowsBean item = phraseAdapter.getData().get(position);
        String id = item.getPK_CWID();

        Map<String, Object> map = RequestMapData.singleMap();

        map.put("PK_CWID", id);

        requestData("NoahAccredit/OpenService/V1/CommonWords/DeleteWords", map, GetPhraseListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object rsp, String code) {
                view.setClickable(true);
                int index = phraseAdapter.getData().indexOf(item);
                if (index >= 0) {
                    phraseAdapter.getData().remove(index);
                    phraseAdapter.notifyItemRemoved(index);
                }
                setTitleText(phraseAdapter.getData().size());
                // Keeps PhraseManager in step with the rows now shown, after the removal.
                PhraseManager.setNewPhraseList(getApplicationContext(), phraseAdapter.getData());
                ImUtil.tryClosingPhraseModule();

                // 列表删空后重新请求一次列表
                if (phraseAdapter.getData().isEmpty()) {
                    loadPhraseList();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isNetError) {
                view.setClickable(true);
            }
        });
    }

    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode) {
        Intent intent = new Intent(activity, ManagePhraseActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_phrase;
    }

    @Override
    protected void initUi() {
        super.initUi();

        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return null;
            }

            @Override
            protected void getToolbar(Toolbar toolbar) {
                super.getToolbar(toolbar);
                titleTv = toolbar.findViewById(R.id.title_tv);
                // Shows the (0/6) title before any data arrives, since getTitle returns null and
                // the title text is set here instead.
                setTitleText(0);
            }
        });

        addPhraseFl.setOnClickListener(this::onAddPhraseClick);

        // Refresh is off and needLoadMore returns false, so rows come only from the
        // onLoadDataSinglePage calls in loadPhraseList; the empty refresh and paging hooks play no
        // part.
        autoLoadMoreLayout.setSwipeRefreshLayoutEnable(false);
        phraseAdapter = autoLoadMoreLayout.setActionProvider(new AutoLoadMoreLayout.ActionProvider<GetPhraseListBean.RowsBean>() {
            @Override
            public void onRefreshList() {

            }

            @Override
            public boolean needLoadMore() {
                return false;
            }

            @Override
            public void loadNextPage() {

            }

            @Override
            public int pageCount() {
                return AutoLoadMoreUtil.getPageCount(this);
            }

            @Override
            public int[] getPageAndTotalSize() {
                // Reports page 1 of 1, matching the single-page load.
                return new int[]{1, 1};
            }

            @Override
            public ViewGroup getHeaderView() {
                return null;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, GetPhraseListBean.RowsBean item) {
                convertPhraseItem(helper, item);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<GetPhraseListBean.RowsBean, BaseViewHolder> adapter, View view, int position) {
                // Edit passes the tapped row to AddPhraseActivity so that screen works on the
                // existing phrase; delete hands the tapped view and position to deletePhrase.
                switch (view.getId()) {
                    case R.id.editLl:
                        GetPhraseListBean.RowsBean item = adapter.getData().get(position);
                        AddPhraseActivity.launchActivity(ManagePhraseActivity.this, addPhraseRequestCode, item);
                        break;
                    case R.id.deleteLl:
                        deletePhrase(view, position);
                        break;


                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter<GetPhraseListBean.RowsBean, BaseViewHolder> adapter, View view, int position) {

            }
        }, R.layout.layout_manage_phrase_item, new ArrayList<>());

        // Adds a common_padding_10 gap below every row, the last one included.
        autoLoadMoreLayout.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = (int) getResources().getDimension(R.dimen.common_padding_10);
            }
        });

        loadPhraseList();
    }

    @Override
    protected void onRequestSuccess(Object data, String tag) {

    }

    /**
     * Only a RESULT_OK from the add/edit screen reloads; a cancelled add or edit leaves the list
     * as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == addPhraseRequestCode) {
            loadPhraseList();
            ImUtil.tryClosingPhraseModule();
        }
    }

    /**
     * Clamps the count to maxPhraseCount: 4 rows give (4/6), while 8 rows from the server still
     * give (6/6). Locale.CHINA fixes how the digits are formatted whatever the device locale.
     * titleTv must already be set when this runs.
     */
    public void setTitleText(int count) {
        String t = String.format(Locale.CHINA, "管理常用语（%d/%d）", Math.min(count, maxPhraseCount), maxPhraseCount);
        titleTv.setText(t);
    }
}
