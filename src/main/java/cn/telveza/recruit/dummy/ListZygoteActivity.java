/*
 * Lists circle subjects page by page and returns the tapped subject to the caller as an activity
 * result. initUi configures the title bar and an AutoLoadMoreLayout, whose provider callbacks
 * drive refresh, load-more and item clicks and read paging state from this activity; it then loads
 * the first page. currentPage counts pages received so far. Each request asks for currentPage + 1,
 * and only a non-empty response advances it, so a failed or empty load can be retried with the
 * same index.
 */
package cn.telveza.recruit.dummy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.normal.circle.model.Circle2SubjectListBean;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class ListZygoteActivity extends BaseActivity {
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    private BaseQuickAdapter<Circle2SubjectListBean.RowsBean,BaseViewHolder> adapter;

    /**
     * The activity starts for a result. Tapping a row finishes it with RESULT_OK and the subject
     * text under the extra "subject". A negative requestCode means no result is delivered back.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = 32767) int requestCode) {
        Intent intent = new Intent(activity, ListZygoteActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Resetting to 0 makes the next request ask for page 1 and, on success, report page 1 to the
     * list.
     */
    private void reloadFirstPage() {
        currentPage = 0;
        requestSubjects();
    }

    @BindView(R.id.autoLoadMoreLayout)
    AutoLoadMoreLayout<Circle2SubjectListBean.RowsBean> autoLoadMoreLayout;
    @Override
    protected void initUi() {
        super.initUi();

        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "List Activity";
            }
        });
        // setActionProvider builds and returns the adapter around the item layout and an empty
        // list. The callbacks below read currentPage and totalPages live from this activity.
        adapter = autoLoadMoreLayout.setActionProvider(new AutoLoadMoreLayout.ActionProvider<Circle2SubjectListBean.RowsBean>() {
            @Override
            public void convert(@NonNull BaseViewHolder helper, Circle2SubjectListBean.RowsBean item) {
                ListZygoteActivity.this.convertSubject(helper, item);
            }

            @Override
            public int[] getPageAndTotalSize() {
                // The load-more layout reads these to judge whether more pages exist; both values
                // change only in onSuccess.
                return new int[]{currentPage,totalPages};
            }

            @Override
            public void loadNextPage() {
                requestSubjects();
            }

            @Override
            public void onItemClick(BaseQuickAdapter<Circle2SubjectListBean.RowsBean, BaseViewHolder> adapter, View view, int position) {
                Intent data = new Intent();
                data.putExtra("subject",adapter.getData().get(position).getSubject());
                ListZygoteActivity.this.setResult(Activity.RESULT_OK,data);
                ListZygoteActivity.this.finish();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<Circle2SubjectListBean.RowsBean, BaseViewHolder> adapter, View view, int position) {

            }

            @Override
            public void onRefreshList() {
                reloadFirstPage();
            }

            @Override
            public ViewGroup getHeaderView() {
                return null;
            }

            @Override
            public boolean needLoadMore() {
                return true;
            }

            @Override
            public int pageCount() {
                return AutoLoadMoreUtil.getPageCount(this);
            }
        }, R.layout.circle2_subject_item_layout,new ArrayList<>());
        // This is the initial load, and the list stays empty until its response arrives.
        reloadFirstPage();
    }

    private void convertSubject(@NonNull BaseViewHolder helper, Circle2SubjectListBean.RowsBean item) {
        helper.setText(R.id.subjectTv,item.getSubject());
    }

    /**
    * 当前页码
    * */
    private int currentPage;
    /**
    * 总数
    * */
    private int totalPages;
    private void requestSubjects() {
        HashMap<String, Object> args = RequestMapData.singleMap();
        // Sends an empty search, the next page index and the list's page size.
        args.put("Search", "");
        args.put("PageIndex", currentPage + 1);
        args.put("PageSize", String.valueOf(AppConstants.PAGE_COUNT));

        requestData("NoahCircle/OpenService/V2/Circle/GetSubjects", args, Circle2SubjectListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isHandledCodeAndMsg) {
                // If the request layer already handled the code and message, no extra toast is
                // shown.
                if(!isHandledCodeAndMsg) {
                    ToastUtils.showToastShort(msg);
                }
            }

            @Override
            public void onSuccess(Object CirclelistBean, String tag) {
                Circle2SubjectListBean circleListItemBean = (Circle2SubjectListBean) CirclelistBean;

                // A null response, or a page with no rows, leaves the paging state and the list
                // untouched.
                if (null != circleListItemBean && null != circleListItemBean.getData() && null != circleListItemBean.getData().getRows()
                        && !circleListItemBean.getData().getRows().isEmpty()
                ) {
                    // Page 1 replaces the list contents and later pages are appended to them.
                    currentPage++;
                    // The response total is stored as is and handed to the layout through
                    // getPageAndTotalSize.
                    totalPages = circleListItemBean.getData().getTotal();
                    autoLoadMoreLayout.onLoadDataResult(currentPage, circleListItemBean.getData().getRows());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle2_subject_list;
    }

    /**
     * This screen's responses arrive through the per-request callback instead, so this shared hook
     * does nothing.
     */
    @Override
    protected void onRequestSuccess(Object object, String tag) {
    }
}
