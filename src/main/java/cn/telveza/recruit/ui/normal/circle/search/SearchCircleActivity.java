/*
 * Runs the circle search screen. Before any search it shows a hot-and-history fragment. A keyword
 * from the keyboard's search action or from that fragment is trimmed, saved to local history and
 * sent to one combined retrieval endpoint. The response is laid out as up to five titled sections.
 * The public loadMore methods then fetch further pages for one category, using the stored keyword
 * and the per-category totals and first-batch row counts that the render step left in fields. Back
 * first returns from results to the hot-and-history view, and only then leaves the screen.
 */
package cn.telveza.recruit.ui.normal.circle.search;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.circle.SearchArticleBean;
import cn.telveza.recruit.bean.circle.SearchCircle0Bean;
import cn.telveza.recruit.bean.circle.SearchCircleBean;
import cn.telveza.recruit.bean.circle.SearchEnterpriseBean;
import cn.telveza.recruit.bean.circle.SearchSubjectBean;
import cn.telveza.recruit.bean.circle.SearchUserBean;
import cn.telveza.recruit.db.DbConstants;
import cn.telveza.recruit.db.SearchHistoryOptions;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SearchHotAndHistoryFragment;
import cn.telveza.recruit.ui.normal.circle.CircleFragHelper;
import cn.telveza.recruit.ui.wigt.StatusLayout;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Map;

public class SearchCircleActivity extends BaseActivity {

    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.search_et)
    EditText searchEt;//searchEt 的 onEditorAction 事件用来触发 showSearchResult
    @BindView(R.id.search_content_sv)
    NestedScrollView searchContentSv;
    @BindView(R.id.ll_searchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fragment_container_fl)
    FrameLayout fragmentContainerFl;//搜索之前，系统自动显示的「热门」、「历史」内容容器。

    /**
     * Set only by showSearchResult, after the trimmed text passes the emptiness check. All five
     * load-more requests send this value as "Search", so they query the last submitted keyword,
     * not whatever is currently typed in searchEt.
     */
    private String searchKeyword;//搜索关键字

    /**
     * These section views are created anew in renderSearchResults, one for each category whose
     * total is above zero. The load-more methods and like() dereference them, so each is usable
     * only after a render that created that section.
     */
    private SearchPersonContent personContent;//人脉
    private SearchCompanyContent companyContent;//企业
    private SearchSubjectContent subjectContent;//话题
    private SearchCircleContent2 circleContent;//动态
    private SearchArticleContent2 articleContent;//资讯
    Map<String, Object> requestParams;

    /**
     * Server-reported totals per category, passed unchanged to every onLoadData call for that
     * section.
     */
    private int articleTotal, enterpriseTotal, subjectTotal, circleTotal, userTotal;//各 item 的 Total
    /**
     * Number of rows each category returned in the combined response. Page-1 load-more uses it to
     * skip rows that are already on screen.
     */
    private int articleRowCount, enterpriseRowCount, subjectRowCount, circleRowCount, userRowCount;

    /**
     * 判断搜索结果集中是否有满足条件的1条以上结果
     */
    private boolean hasSearchResults(SearchCircleBean searchCircleBean) {
        // True when at least one of the five categories has a non-null, non-empty rows list. A
        // null bean or null data yields false, so an unparsed response shows the empty state.
        return (searchCircleBean != null)
                && (searchCircleBean.getData() != null)
                && (
                (searchCircleBean.getData().getArticle() != null && searchCircleBean.getData().getArticle().getRows() != null && !searchCircleBean.getData().getArticle().getRows().isEmpty())
                        ||
                        (searchCircleBean.getData().getCircle() != null && searchCircleBean.getData().getCircle().getRows() != null && !searchCircleBean.getData().getCircle().getRows().isEmpty())
                        ||
                        (searchCircleBean.getData().getEnterprise() != null && searchCircleBean.getData().getEnterprise().getRows() != null && !searchCircleBean.getData().getEnterprise().getRows().isEmpty())
                        ||
                        (searchCircleBean.getData().getSubject() != null && searchCircleBean.getData().getSubject().getRows() != null && !searchCircleBean.getData().getSubject().getRows().isEmpty())
                        ||
                        (searchCircleBean.getData().getUser() != null && searchCircleBean.getData().getUser().getRows() != null && !searchCircleBean.getData().getUser().getRows().isEmpty())

        );
    }

    /**
     * 显示「热门」与「历史」的搜索结果界面
     */
    private void showHotAndHistory() {
        // Made visible here because renderSearchResults hides this container.
        fragmentContainerFl.setVisibility(View.VISIBLE);
        //request search frag
        SearchHotAndHistoryFragment searchHotAndHistoryFragment = SearchHotAndHistoryFragment.newInstance(1, 1);
        // commitNow runs the add synchronously, and AllowingStateLoss lets it proceed even after
        // state is saved. This is called only from initUi, so one fragment instance stays in the
        // container and is afterwards only hidden or shown.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container_fl, searchHotAndHistoryFragment).commitNowAllowingStateLoss();
    }

    /**
     * searchEt 的 onEditorAction
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a search. Passing 0 leaves the field untouched, since it
        // already holds the typed text.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //点击键盘上的搜索按钮后才开始执行搜索
            String text = searchEt.getText().toString();
            showSearchResult(text, 0);
        }
        //保持键盘的隐藏
        KeyboardUtils.hideSoftInput(this);
        // The keyboard was hidden above for every action id, not only search. Returning false
        // leaves the action unconsumed, so default editor handling still runs.
        return false;
    }

    /**
     * 绘制搜索的结果
     */
    private void renderSearchResults(SearchCircleBean searchCircleBean) {
        // 收起协助搜索的fragment
        fragmentContainerFl.setVisibility(View.GONE);
        // The results area replaces the helper container. removeAllViews drops the previous
        // search's sections, so results never stack.
        searchContentSv.setVisibility(View.VISIBLE);
        llSearchContent.removeAllViews();
        // The empty check looks at rows lists, while the sections below are chosen by getTotal() >
        // 0.
        if (!hasSearchResults(searchCircleBean)) {
            //所有类型下的数据一个都没有
            StatusLayout emptyLayout = new StatusLayout(this);
            emptyLayout.empty();//无数据状态的ui铺设
            // MATCH_PARENT both ways, so the empty state fills the results area.
            llSearchContent.addView(emptyLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            return;
        }

        // Sections are appended in a fixed order: enterprise, people, topic, circle, article. Each
        // one builds a new view, records the total and first-batch row count, and feeds those rows
        // in.
        SearchCircleBean.DataBean dataBean = searchCircleBean.getData();
        //企业
        if (dataBean.getEnterprise() != null && dataBean.getEnterprise().getTotal() > 0) {
            companyContent = new SearchCompanyContent(SearchCircleActivity.this);
            companyContent.setSearchContentTitle("企业");
            // Example: a total of 25 with 3 rows returned sets enterpriseTotal to 25 and
            // enterpriseRowCount to 3. Later pages use both values.
            enterpriseTotal = dataBean.getEnterprise().getTotal();
            enterpriseRowCount = dataBean.getEnterprise().getRows().size();
            companyContent.onLoadData(enterpriseTotal, dataBean.getEnterprise().getRows(), enterpriseRowCount);
            llSearchContent.addView(companyContent);
        }
        //人脉
        if (dataBean.getUser() != null && dataBean.getUser().getTotal() > 0) {
            personContent = new SearchPersonContent(SearchCircleActivity.this);
            personContent.setSearchContentTitle("人脉");
            userTotal = dataBean.getUser().getTotal();
            userRowCount = dataBean.getUser().getRows().size();
            personContent.onLoadData(userTotal, dataBean.getUser().getRows(), userRowCount);
            llSearchContent.addView(personContent);
        }
        //话题
        if (dataBean.getSubject() != null && dataBean.getSubject().getTotal() > 0) {
            subjectContent = new SearchSubjectContent(SearchCircleActivity.this);
            subjectContent.setSearchContentTitle("话题");
            subjectTotal = dataBean.getSubject().getTotal();
            subjectRowCount = dataBean.getSubject().getRows().size();
            subjectContent.onLoadData(subjectTotal, dataBean.getSubject().getRows(), subjectRowCount);
            llSearchContent.addView(subjectContent);
        }
        //动态
        if (dataBean.getCircle() != null && dataBean.getCircle().getTotal() > 0) {
            circleContent = new SearchCircleContent2(SearchCircleActivity.this);
            circleContent.setSearchContentTitle("动态");
            circleTotal = dataBean.getCircle().getTotal();
            circleRowCount = dataBean.getCircle().getRows().size();
            circleContent.onLoadData(circleTotal, dataBean.getCircle().getRows(), circleRowCount);
            llSearchContent.addView(circleContent);
        }
        //资讯
        if (dataBean.getArticle() != null && dataBean.getArticle().getTotal() > 0) {
            articleContent = new SearchArticleContent2(SearchCircleActivity.this);
            articleContent.setSearchContentTitle("资讯");
            articleTotal = dataBean.getArticle().getTotal();
            articleRowCount = dataBean.getArticle().getRows().size();
            articleContent.onLoadData(articleTotal, dataBean.getArticle().getRows(), articleRowCount);
            llSearchContent.addView(articleContent);
        }
    }

    /**
     * 搜索
     */
    private void requestSearch(String content) {
        // Only the keyword is sent, under "Search", with no paging fields, unlike the load-more
        // calls.
        Map<String, Object> singleMap = RequestMapData.singleMap();
        singleMap.put("Search", content);
        requestData("NoahCircle/OpenService/V1/Retrieval/RetrievalList", singleMap, SearchCircleBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object o, String jsonString) {
                // The loading view is hidden on both the success and failure paths.
                hideLoadingView();
                SearchCircleBean searchCircleBean = (SearchCircleBean) o;
                renderSearchResults(searchCircleBean);
            }

            @Override
            public void onFail(int reqCode, String returnCode, boolean isShowDialog) {
                hideLoadingView();
                // The generic toast appears only when the callback reports isShowDialog as false.
                if (!isShowDialog) {
                    ToastUtils.showToastShort("获取数据异常");
                }
            }
        });

    }

    private void initData() {
        requestParams = RequestMapData.singleMap();
    }

    private void initView() {
        // This must run after ButterKnife.bind in initUi, which assigns searchEt.
        searchEt.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
    }

    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode) {
        // When visitorGoLogin returns true, no screen is started.
        if (visitorGoLogin(activity)) {
            return;
        }
        Intent intent = new Intent(activity, SearchCircleActivity.class);
        // The caller reads the result through requestCode, restricted by the annotation to
        // -1..32767.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 获取当前搜索过的关键字
     * */
    public String getCurSearchText() {
        // Null before the first search. Blank input leaves the previous keyword in place, because
        // the field is set only after the emptiness check.
        return searchKeyword;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_circle;
    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Binding must come before initView and showHotAndHistory, because both use bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        showHotAndHistory();
    }

    @Override
    protected void onRequestSuccess(Object response, String tag) {

    }

    //点赞
    //因为是异步请求，所以这里需要传入 position 来定位要改变的 itemView
    public void like(int position, String cId) {
        // On success only the circle section is updated, at the given position, so circleContent
        // must already exist. Failures go to the inherited onRequestFail with the server's codes
        // and message.
        CircleFragHelper.getInstance().praiseThisCircle(SearchCircleActivity.this, position, cId, isHr, new CircleFragHelper.PraiseCircleListener() {
            @Override
            public void circlePraiseSuc(int position, Object response) {
                circleContent.praiseCircleComment(position);
            }

            @Override
            public void circlePraiseFailed(int reqCode, String returnCode, String msg, int position) {
                onRequestFail(reqCode, returnCode, msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With results showing, back hides them, clears the sections and re-shows the
        // hot-and-history container. A second back falls through to the default and leaves.
        if (searchContentSv.getVisibility() == View.VISIBLE) {
            searchContentSv.setVisibility(View.GONE);
            llSearchContent.removeAllViews();
            fragmentContainerFl.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
    //----------- 加载下一页 -----------------------

    /**
     * 获取“话题”数据
     */
    public void loadMoreReqGetSubject(int pageIndex) {
        // Shown here, and hidden in both callbacks below.
        showLoadingView();

        Map<String, Object> singleMap = RequestMapData.singleMap();
        // The page index comes from the caller. The page size is the shared
        // AppConstants.PAGE_COUNT.
        singleMap.put("PageIndex", pageIndex);
        singleMap.put("PageSize", AppConstants.PAGE_COUNT);
        singleMap.put("Search", searchKeyword);
        requestData("NoahCircle/OpenService/V1/Retrieval/GetSubject", singleMap, SearchSubjectBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object o, String jsonString) {
                hideLoadingView();
                SearchSubjectBean data = (SearchSubjectBean) o;
                if (data != null && data.getData() != null && data.getData().getRows() != null) {
                    //防止重复加载
                    if (subjectContent.getPageIndex() == 1 && data.getData().getRows().size() >= subjectRowCount) {
                        subjectContent.onLoadData(subjectTotal, data.getData().getRows().subList(subjectRowCount, data.getData().getRows().size()), subjectRowCount);
                    } else {
                        subjectContent.onLoadData(subjectTotal, data.getData().getRows(), subjectRowCount);
                    }
                    // The page index advances after every successful response with a rows list,
                    // even an empty one. A failure leaves it unchanged.
                    subjectContent.setPageIndex(subjectContent.getPageIndex() + 1);
                }
            }

            @Override
            public void onFail(int reqCode, String returnCode, boolean isShowDialog) {
                hideLoadingView();
                if (!isShowDialog) {
                    ToastUtils.showToastShort("获取数据异常");
                }
            }
        });

    }

    /**
     * 获取“人脉”数据
     */
    public void loadMoreReqGetCircleUser(int pageIndex) {
        // Same flow as topic loading, using the user endpoint, personContent and the user
        // counters.
        showLoadingView();

        Map<String, Object> singleMap = RequestMapData.singleMap();
        singleMap.put("PageIndex", pageIndex);
        singleMap.put("PageSize", AppConstants.PAGE_COUNT);
        singleMap.put("Search", searchKeyword);
        requestData("NoahAccredit/OpenService/V1/Retrieval/GetCircleUser", singleMap, SearchUserBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object o, String jsonString) {
                hideLoadingView();
                SearchUserBean data = (SearchUserBean) o;
                if (data != null && data.getData() != null && data.getData().getRows() != null) {
                    // Page 1 skips the first userRowCount rows. Example: 2 shown and 10 returned
                    // appends rows 2..9.
                    if (personContent.getPageIndex() == 1 && data.getData().getRows().size() >= userRowCount) {
                        personContent.onLoadData(userTotal, data.getData().getRows().subList(userRowCount, data.getData().getRows().size()), userRowCount);
                    } else {
                        personContent.onLoadData(userTotal, data.getData().getRows(), userRowCount);
                    }
                    personContent.setPageIndex(personContent.getPageIndex() + 1);
                }
            }

            @Override
            public void onFail(int reqCode, String returnCode, boolean isShowDialog) {
                hideLoadingView();
                if (!isShowDialog) {
                    ToastUtils.showToastShort("获取数据异常");
                }
            }
        });

    }

    /**
     * 获取“动态”数据
     */
    public void loadMoreReqGetCircle(int pageIndex) {
        // Same flow as topic loading, using the circle endpoint, circleContent and the circle
        // counters.
        showLoadingView();

        Map<String, Object> singleMap = RequestMapData.singleMap();
        singleMap.put("PageIndex", pageIndex);
        singleMap.put("PageSize", AppConstants.PAGE_COUNT);
        singleMap.put("Search", searchKeyword);
        requestData("NoahCircle/OpenService/V1/Retrieval/GetCircle", singleMap, SearchCircle0Bean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object o, String jsonString) {
                hideLoadingView();
                SearchCircle0Bean data = (SearchCircle0Bean) o;
                if (data != null && data.getData() != null && data.getData().getRows() != null) {
                    // Page 1 skips the first circleRowCount rows already taken from the combined
                    // response.
                    if (circleContent.getPageIndex() == 1 && data.getData().getRows().size() >= circleRowCount) {
                        circleContent.onLoadData(circleTotal, data.getData().getRows().subList(circleRowCount, data.getData().getRows().size()), circleRowCount);
                    } else {
                        circleContent.onLoadData(circleTotal, data.getData().getRows(), circleRowCount);
                    }
                    circleContent.setPageIndex(circleContent.getPageIndex() + 1);
                }
            }

            @Override
            public void onFail(int reqCode, String returnCode, boolean isShowDialog) {
                hideLoadingView();
                if (!isShowDialog) {
                    ToastUtils.showToastShort("获取数据异常");
                }
            }
        });
    }

    /**
     * 获取“企业”数据
     */
    public void loadMoreReqGetCircleEnterprise(int pageIndex) {
        // Same flow as topic loading, using the enterprise endpoint, companyContent and the
        // enterprise counters.
        showLoadingView();

        Map<String, Object> singleMap = RequestMapData.singleMap();
        singleMap.put("PageIndex", pageIndex);
        singleMap.put("PageSize", AppConstants.PAGE_COUNT);
        singleMap.put("Search", searchKeyword);
        requestData("NoahAccredit/OpenService/V1/Retrieval/GetCircleEnterprise", singleMap, SearchEnterpriseBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object o, String jsonString) {
                hideLoadingView();
                SearchEnterpriseBean data = (SearchEnterpriseBean) o;
                if (data != null && data.getData() != null && data.getData().getRows() != null) {
                    // Page 1 skips the first enterpriseRowCount rows. Example: 3 shown and 10
                    // returned appends 7.
                    if (companyContent.getPageIndex() == 1 && data.getData().getRows().size() >= enterpriseRowCount) {
                        companyContent.onLoadData(enterpriseTotal, data.getData().getRows().subList(enterpriseRowCount, data.getData().getRows().size()), enterpriseRowCount);
                    } else {
                        companyContent.onLoadData(enterpriseTotal, data.getData().getRows(), enterpriseRowCount);
                    }
                    companyContent.setPageIndex(companyContent.getPageIndex() + 1);
                }
            }

            @Override
            public void onFail(int reqCode, String returnCode, boolean isShowDialog) {
                hideLoadingView();
                if (!isShowDialog) {
                    ToastUtils.showToastShort("获取数据异常");
                }
            }
        });
    }

    /**
     * 获取“资讯”数据
     */
    public void loadMoreReqGetArticle(int pageIndex) {
        // Same flow as topic loading, using the article endpoint, articleContent and the article
        // counters.
        showLoadingView();

        Map<String, Object> singleMap = RequestMapData.singleMap();
        singleMap.put("PageIndex", pageIndex);
        singleMap.put("PageSize", AppConstants.PAGE_COUNT);
        singleMap.put("Search", searchKeyword);
        requestData("NoahCircle/OpenService/V1/Retrieval/GetArticle", singleMap, SearchArticleBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object o, String jsonString) {
                hideLoadingView();
                SearchArticleBean data = (SearchArticleBean) o;
                if (data != null && data.getData() != null && data.getData().getRows() != null) {
                    // Page 1 skips the first articleRowCount rows already taken from the combined
                    // response.
                    if (articleContent.getPageIndex() == 1 && data.getData().getRows().size() >= articleRowCount) {
                        articleContent.onLoadData(articleTotal, data.getData().getRows().subList(articleRowCount, data.getData().getRows().size()), articleRowCount);
                    } else {
                        articleContent.onLoadData(articleTotal, data.getData().getRows(), articleRowCount);
                    }
                    articleContent.setPageIndex(articleContent.getPageIndex() + 1);
                }
            }

            @Override
            public void onFail(int reqCode, String returnCode, boolean isShowDialog) {
                hideLoadingView();
                if (!isShowDialog) {
                    ToastUtils.showToastShort("获取数据异常");
                }
            }
        });

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View v) {
        // The back icon finishes the activity directly, whereas system back may first return to
        // the hot-and-history view.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Public pass-through so outside callers can reach the inherited recordRefresh with this cid.
     */
    public void recordRefresh0(String cid) {
        recordRefresh(cid);
    }

    //--------这里从【热词】或【历史】项的被点击事件进入 开始执行搜索 start------------------------------------------------------

    /**
     * 显示搜索结果
     * @param requireShow  1：需要将搜索的内容显示在搜索框里；其他：不需要置于搜索框里
     */
    public void showSearchResult(String text, int requireShow) {
        // 过滤掉开头和结尾的空格和换行
        String keyword = StringUtil.trimSpaceAndEnter(text);
        // Text that is empty after trimming does nothing: the keyword, history and results all
        // stay as they were.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Stored before the request, so load-more calls use this keyword. The keyword is also
        // saved to history before the request, whether or not the search succeeds.
        searchKeyword = keyword;

        // 搜索关键字同步显示在搜索框中
        if (requireShow == 1) {
            // Hot and history items pass 1 to mirror the tapped keyword in the box. The keyboard
            // path passes 0, because the box already holds the text.
            searchEt.setText(searchKeyword);
        }

        // 保存关键字
        SearchHistoryOptions.getInstance().insertOneRecord(DbConstants.Platform.PLATFORM_C, 1, searchKeyword);

        // 搜索
        requestSearch(searchKeyword);
    }

}
