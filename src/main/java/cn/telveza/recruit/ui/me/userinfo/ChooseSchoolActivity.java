/*
 * Shows a school list from the school-list endpoint and narrows it as the user types. initUi sends
 * one request without a search term, and each non-empty search sends another with a Search
 * parameter. The listener classes receive this activity and call into it. onRequestSuccess writes
 * each response into the same list view, so the latest response to arrive replaces what is shown.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.job.SchoolBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.wigt.usercv.choose.CvSchoolRcView;

import java.util.List;
import java.util.Map;

public class ChooseSchoolActivity extends BaseActivity {
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rc_searchContent)
    RecyclerView rcSearchContent;
    /**
     * List helper over rcSearchContent; the item-click listener gets this activity and can reach
     * this field.
     */
    CvSchoolRcView schoolListView;
    /**
     * Most recent parsed response; set to null when a response parses to null.
     */
    SchoolBean schoolData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_info;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_search_school, false);
        searchView.setQueryHint("请输入学校名称进行搜索");
        // Opens the search field expanded instead of collapsed to an icon.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new ChooseSchoolSearchListener(this));
        schoolListView = new CvSchoolRcView(mContext, rcSearchContent);
        // With an empty key, requestSchools adds no Search entry, so the first request is
        // unfiltered.
        requestSchools("");
        schoolListView.addItemClickListener(new ChooseSchoolItemClickListener(this));

    }

    //请求学校数据
    private void requestSchools(String searchKey) {
        Map map = RequestMapData.singleMap();
        // The Search entry is added only for non-empty text.
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("Search", searchKey);
        }
        requestData("https://openapi.recruit.example/Metadata/OpenService/V1/General/GetSchoolsList", map,
                SchoolBean.class, "");
    }

    final void searchSchools(String searchKey) {
        // Clearing the box sends no request, so the last result set stays visible.
        if (TextUtils.isEmpty(searchKey)) {
            return;

        }
        requestSchools(searchKey);
    }

    @Override
    protected void onRequestSuccess(Object obj, String url) {
        // Matched by exact string against the URL in requestSchools; any change must be made in
        // both places.
        if (url.equals("https://openapi.recruit.example/Metadata/OpenService/V1/General/GetSchoolsList")) {
            schoolData = (SchoolBean) obj;
            // On a null result the list keeps its previous content.
            if (schoolData != null) {
                List<SchoolBean.DataBean> datas = schoolData.getData();
                schoolListView.onloadData(datas);
            }
        }
    }

    @Override
    protected void onRequestFail(String errorCode, String message) {
        // Only delegates; no extra recovery happens here.
        super.onRequestFail(errorCode, message);
    }
}
