/*
 * Circle search screen: a hot/history fragment is shown until a search returns results, and then
 * one section per result category is built from a single RetrievalList response. Each section
 * (company, person, subject, dynamic, article) keeps the server's total and the number of rows
 * first shown. The loadMoreReq methods request pages of 20 for the last searched text.
 * onRequestSuccess routes every response by its URL, appending page rows to the matching section
 * and advancing that section's page index. Praise requests go through CircleFragHelper.
 */
package cn.telveza.recruit.ui.circle;

import cn.telveza.recruit.db.DbConstants;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import cn.telveza.recruit.db.SearchHistoryOptions;
import cn.telveza.recruit.fragment.SearchHotAndHistoryFragment;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.searchcontent.SearchArticleContent;
import cn.telveza.recruit.wigt.searchcontent.SearchCircleContent;
import cn.telveza.recruit.wigt.searchcontent.SearchCompanyContent;
import cn.telveza.recruit.wigt.searchcontent.SearchPersonContent;
import cn.telveza.recruit.wigt.searchcontent.SearchSubjectContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchCircleActivity extends BaseActivity {

    @BindView(R.id.no_data_click_tv)
    TextView no_data_click_tv;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.ll_searchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.fragment_container_fl)
    FrameLayout fragmentContainerFl;
    /**
     * Result sections created by showSearchContents; each stays null until a search returns that
     * category.
     */
    private SearchCompanyContent companyContent;
    private SearchPersonContent personContent;
    private SearchSubjectContent subjectContent;
    SearchCircleContent circleContent;
    private SearchArticleContent articleContent;
    /**
     * Each category keeps two numbers from the RetrievalList response: the total it reports and
     * how many rows it actually carried. The count is used later to skip rows already on screen
     * when page 1 of load-more arrives.
     */
    private int companyTotal;
    private int companyCount;
    private int personTotal;
    private int personCount;
    private int subjectTotal;
    private int subjectCount;
    private int circleTotal;
    private int circleCount;
    private int articleTotal;
    private int articleCount;
    /**
     * Receives the trimmed text under "Search" in showSearchResult; each request builds its own
     * parameter map.
     */
    Map<String, Object> searchParams;
    /**
     * The last searched text. Every load-more request sends this value, not the field's current
     * contents, so paging stays on the same query.
     */
    private String searchText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Shown in fragment_container_fl until a search returns at least one non-empty category.
     */
    private SearchHotAndHistoryFragment hotHistoryFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_circle;
    }

    @Override
    protected void initUi() {
        // Views must be bound before the listener below uses searchView.
        ButterKnife.bind(this);
        setStatusBar();
        // The keyboard's search action goes through showSearchResult, which trims the text and
        // records it in history. Returning false leaves the editor action to its default handling.
        searchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchText = searchView.getText().toString();
                showSearchResult(searchText, 0);
            }
            return false;
        });
        hotHistoryFragment = SearchHotAndHistoryFragment.newInstance(1, 1);
        fragmentContainerFl.setVisibility(View.VISIBLE);
        // commitNowAllowingStateLoss adds the fragment at once and does not throw if the activity
        // state has already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container_fl, hotHistoryFragment).commitNowAllowingStateLoss();
        //请求参数初始化
        searchParams = RequestMapData.singleMap();
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                String key = searchView.getText().toString();
                // Blank input sends nothing. This path leaves history untouched, and sets
                // searchText so later load-more requests query the text just searched.
                if (!TextUtils.isEmpty(key)) {
                    searchText = key;
                    showLoadingView();
                    requestRetrievalList(key);
                }
                break;
        }
    }

    /**
     * One request returns the first rows and the totals for all five categories; its response is
     * handled by the RetrievalList branch of onRequestSuccess.
     */
    private void requestRetrievalList(String key) {
        Map<String, Object> para = RequestMapData.singleMap();
        para.put("Search", key);
        requestData("https://openapi.recruit.example/Circle/OpenService/V1/Retrieval/RetrievalList", para, SearchCircleBean.class, "");
    }

    /**
     * Public pass-through to recordRefresh for callers that hold this activity.
     */
    public void recordRefresh0(String pk_cId) {
        recordRefresh(pk_cId);
    }

    @Override
    protected void onRequestSuccess(Object response, String url) {
        // Every response, load-more pages included, dismisses the loading view shown before its
        // request.
        hideLoadingView();
        if ("https://openapi.recruit.example/Circle/OpenService/V1/Retrieval/RetrievalList".equals(url)) {
            SearchCircleBean bean = (SearchCircleBean) response;
            // A search counts as found when at least one of the five categories has a non-null,
            // non-empty row list; totals are not checked here.
            if (bean != null && bean.getData() != null
                    && ((bean.getData().getArticle() != null && bean.getData().getArticle().getRows() != null && !bean.getData().getArticle().getRows().isEmpty())
                    || (bean.getData().getCircle() != null && bean.getData().getCircle().getRows() != null && !bean.getData().getCircle().getRows().isEmpty())
                    || (bean.getData().getEnterprise() != null && bean.getData().getEnterprise().getRows() != null && !bean.getData().getEnterprise().getRows().isEmpty())
                    || (bean.getData().getSubject() != null && bean.getData().getSubject().getRows() != null && !bean.getData().getSubject().getRows().isEmpty())
                    || (bean.getData().getUser() != null && bean.getData().getUser().getRows() != null && !bean.getData().getUser().getRows().isEmpty()))) {
                // Results replace both the hot/history fragment and the no-data panel.
                fragmentContainerFl.setVisibility(View.GONE);
                noDataLl.setVisibility(View.GONE);
                showSearchContents(bean);
            } else {
                // With no results only the empty panel is shown; the hot/history container keeps
                // its current visibility.
                noDataLl.setVisibility(View.VISIBLE);
                // Retry searches the field's current text, which later load-more requests reuse.
                no_data_click_tv.setOnClickListener(v -> {
                    String key = searchView.getText().toString();
                    if (!TextUtils.isEmpty(key)) {
                        searchText = key;
                        showLoadingView();
                        requestRetrievalList(key);
                    }
                });
            }
        } else if (url.equals("https://openapi.recruit.example/Accredit/OpenService/V1/Retrieval/GetCircleUser")) {
            // This and the following load-more branches work alike, and each expects its section
            // to exist from showSearchContents.
            SearchUserBean bean = (SearchUserBean) response;
            if (bean != null && bean.getData() != null && bean.getData().getRows() != null) {
                // Page 1 is taken to begin with the rows already shown, so the first personCount
                // rows are skipped. With 3 shown and 20 returned, subList(3, 20) passes the 17 new
                // rows. If page 1 has fewer rows than personCount, the whole page is passed, and
                // so is every later page.
                if (personContent.getPageIndex() == 1 && bean.getData().getRows().size() >= personCount) {
                    personContent.onLoadData(personTotal, bean.getData().getRows().subList(personCount, bean.getData().getRows().size()), personCount);
                } else {
                    personContent.onLoadData(personTotal, bean.getData().getRows(), personCount);
                }
                // The page index advances only after a response with a row list, so a failed
                // response or one without rows leaves it unchanged.
                personContent.setPageIndex(personContent.getPageIndex() + 1);
            }
        } else if (url.equals("https://openapi.recruit.example/Circle/OpenService/V1/Retrieval/GetCircle")) {
            SearchCircle0Bean bean = (SearchCircle0Bean) response;
            if (bean != null && bean.getData() != null && bean.getData().getRows() != null) {
                if (circleContent.getPageIndex() == 1 && bean.getData().getRows().size() >= circleCount) {
                    circleContent.onLoadData(circleTotal, bean.getData().getRows().subList(circleCount, bean.getData().getRows().size()), circleCount);
                } else {
                    circleContent.onLoadData(circleTotal, bean.getData().getRows(), circleCount);
                }
                circleContent.setPageIndex(circleContent.getPageIndex() + 1);
            }
        } else if (url.equals("https://openapi.recruit.example/Accredit/OpenService/V1/Retrieval/GetCircleEnterprise")) {
            SearchEnterpriseBean bean = (SearchEnterpriseBean) response;
            if (bean != null && bean.getData() != null && bean.getData().getRows() != null) {
                if (companyContent.getPageIndex() == 1 && bean.getData().getRows().size() >= companyCount) {
                    companyContent.onLoadData(companyTotal, bean.getData().getRows().subList(companyCount, bean.getData().getRows().size()), companyCount);
                } else {
                    companyContent.onLoadData(companyTotal, bean.getData().getRows(), companyCount);
                }
                companyContent.setPageIndex(companyContent.getPageIndex() + 1);
            }
        } else if (url.equals("https://openapi.recruit.example/Circle/OpenService/V1/Retrieval/GetSubject")) {
            SearchSubjectBean bean = (SearchSubjectBean) response;
            if (bean != null && bean.getData() != null && bean.getData().getRows() != null) {
                if (subjectContent.getPageIndex() == 1 && bean.getData().getRows().size() >= subjectCount) {
                    // Subject rows are reduced to their names before they reach the section, here
                    // and on the first load.
                    subjectContent.onLoadData(subjectTotal, subjectNames(bean.getData().getRows().subList(subjectCount, bean.getData().getRows().size())), subjectCount);
                } else {
                    subjectContent.onLoadData(subjectTotal, subjectNames(bean.getData().getRows()), subjectCount);
                }
                subjectContent.setPageIndex(subjectContent.getPageIndex() + 1);
            }

        } else if (url.equals("https://openapi.recruit.example/Circle/OpenService/V1/Retrieval/GetArticle")) {
            SearchArticleBean bean = (SearchArticleBean) response;
            if (bean != null && bean.getData() != null && bean.getData().getRows() != null) {
                if (articleContent.getPageIndex() == 1 && bean.getData().getRows().size() >= articleCount) {
                    articleContent.onLoadData(articleTotal, bean.getData().getRows().subList(articleCount, bean.getData().getRows().size()), articleCount);
                } else {
                    articleContent.onLoadData(articleTotal, bean.getData().getRows(), articleCount);
                }
                articleContent.setPageIndex(articleContent.getPageIndex() + 1);
            }
        }
    }

    @Override
    protected void onRequestFail(String errorCode, String errorMsg) {
        super.onRequestFail(errorCode, errorMsg);
        hideLoadingView();
        // The toast shows the error code, not the message. hideLoadingView above also ends the
        // loading view of a load-more request.
        ToastUtils.showToastShort(errorCode);
    }

    /**
     * Entry point for the keyboard search (type 0) and other callers. searchText is overwritten
     * even when trimming leaves it empty, but then nothing is requested or recorded.
     */
    public void showSearchResult(String s, int type) {
        searchText = StringUtil.trimSpaceAndEnter(s);
        if (!TextUtils.isEmpty(searchText)) {
            LogUtil.showDebug("---圈子搜索页，搜索内容：---" + searchText);
            searchParams.put("Search", searchText);
            // Both branches record the text in search history before requesting. Type 1 also
            // writes the trimmed text back into the search field.
            if (type == 1) {
                SearchHistoryOptions.getInstance().insertOneRecord(DbConstants.Platform.PLATFORM_C, 1, searchText);
                searchView.setText(searchText);
                requestRetrievalList(searchText);
            } else {
                SearchHistoryOptions.getInstance().insertOneRecord(DbConstants.Platform.PLATFORM_C, 1, searchText);
                requestRetrievalList(searchText);
            }
        }
    }

    /**
     * Rebuilds the result area from scratch. Old sections are removed, and a new content view with
     * its own page state is created for each category whose total is above zero, in the order
     * company, person, subject, dynamic, article.
     */
    private void showSearchContents(SearchCircleBean bean) {
        llSearchContent.removeAllViews();
        if (bean.getData() != null) {
            SearchCircleBean.DataBean data = bean.getData();
            if (data.getEnterprise() != null && data.getEnterprise().getTotal() > 0) {
                companyContent = new SearchCompanyContent(mContext);
                companyContent.setSearchContentTitle("企业");
                companyTotal = data.getEnterprise().getTotal();
                // The count is the size of this first batch, so rows must be non-null whenever the
                // total is positive.
                companyCount = data.getEnterprise().getRows().size();
                companyContent.onLoadData(companyTotal, data.getEnterprise().getRows(), companyCount);
                llSearchContent.addView(companyContent);
            }
            if (data.getUser() != null && data.getUser().getTotal() > 0) {
                personContent = new SearchPersonContent(mContext);
                personContent.setSearchContentTitle("人脉");
                personTotal = data.getUser().getTotal();
                personCount = data.getUser().getRows().size();
                personContent.onLoadData(personTotal, data.getUser().getRows(), personCount);
                llSearchContent.addView(personContent);
            }
            if (data.getSubject() != null && data.getSubject().getTotal() > 0) {
                subjectContent = new SearchSubjectContent(mContext);
                subjectContent.setSearchContentTitle("话题");
                subjectTotal = data.getSubject().getTotal();
                subjectCount = data.getSubject().getRows().size();
                subjectContent.onLoadData(subjectTotal, subjectNames(data.getSubject().getRows()), subjectCount);
                llSearchContent.addView(subjectContent);
            }
            if (data.getCircle() != null && data.getCircle().getTotal() > 0) {
                circleContent = new SearchCircleContent(mContext);
                circleContent.setSearchContentTitle("动态");
                circleTotal = data.getCircle().getTotal();
                circleCount = data.getCircle().getRows().size();
                circleContent.onLoadData(circleTotal, data.getCircle().getRows(), circleCount);
                llSearchContent.addView(circleContent);
            }
            if (data.getArticle() != null && data.getArticle().getTotal() > 0) {
                articleContent = new SearchArticleContent(mContext);
                articleContent.setSearchContentTitle("资讯");
                articleTotal = data.getArticle().getTotal();
                articleCount = data.getArticle().getRows().size();
                articleContent.onLoadData(articleTotal, data.getArticle().getRows(), articleCount);
                llSearchContent.addView(articleContent);
            }
        }
    }

    /**
     * Requests one page of 20 people matching the last searched text; the response lands in the
     * GetCircleUser branch of onRequestSuccess. The other loadMoreReq methods differ only in URL
     * and response class.
     */
    public void loadMoreReqGetCircleUser(int pageIndex) {
        showLoadingView();
        Map<String, Object> para = RequestMapData.singleMap();
        // Page index and page size are sent as strings.
        para.put("PageIndex", pageIndex + "");
        para.put("PageSize", "20");
        para.put("Search", searchText);
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/Retrieval/GetCircleUser", para, SearchUserBean.class, "");
    }

    public void loadMoreReqGetCircle(int pageIndex) {
        showLoadingView();
        Map<String, Object> para = RequestMapData.singleMap();
        para.put("PageIndex", pageIndex + "");
        para.put("PageSize", "20");
        para.put("Search", searchText);
        requestData("https://openapi.recruit.example/Circle/OpenService/V1/Retrieval/GetCircle", para, SearchCircle0Bean.class, "");
    }

    public void loadMoreReqGetCircleEnterprise(int pageIndex) {
        showLoadingView();
        Map<String, Object> para = RequestMapData.singleMap();
        para.put("PageIndex", pageIndex + "");
        para.put("PageSize", "20");
        para.put("Search", searchText);
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/Retrieval/GetCircleEnterprise", para, SearchEnterpriseBean.class, "");
    }

    public void loadMoreReqGetSubject(int pageIndex) {
        showLoadingView();
        Map<String, Object> para = RequestMapData.singleMap();
        para.put("PageIndex", pageIndex + "");
        para.put("PageSize", "20");
        para.put("Search", searchText);
        requestData("https://openapi.recruit.example/Circle/OpenService/V1/Retrieval/GetSubject", para, SearchSubjectBean.class, "");
    }

    public void like(int position, String pk_cId) {
        // Sends the praise through CircleFragHelper with this activity's isHr flag;
        // SearchCirclePraiseListener receives the outcome.
        CircleFragHelper.getInstance().praiseThisCircle(this, position, pk_cId, isHr, new SearchCirclePraiseListener(this));
    }

    /**
     * The returned text is trimmed when it came through showSearchResult and raw when it came from
     * the search icon or the no-data retry.
     */
    public String getCurSearchText() {
        return searchText;
    }

    public void loadMoreReqGetArticle(int pageIndex) {
        showLoadingView();
        Map<String, Object> para = RequestMapData.singleMap();
        para.put("PageIndex", pageIndex + "");
        para.put("PageSize", "20");
        para.put("Search", searchText);
        requestData("https://openapi.recruit.example/Circle/OpenService/V1/Retrieval/GetArticle", para, SearchArticleBean.class, "");
    }

    /** The subject list shows each row's subject name. */
    private static List<String> subjectNames(List<SearchCircleBean.DataBean.SubjectDetailBean> rows) {
        List<String> names = new ArrayList<>();
        for (SearchCircleBean.DataBean.SubjectDetailBean row : rows) {
            names.add(row.getSubject());
        }
        return names;
    }
}
