/*
 * Shows the specialty list from the speciality-list endpoint and narrows it by search text. initUi
 * requests the full list; SpecialtySearchListener calls searchSpecialties on each non-empty text
 * change, which sends another request with a Search parameter. Each successful response replaces
 * the list content. SpecialtyItemClickListener reads the tapped entry from specialtyListView and
 * returns it as the activity result.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.job.SpecialtyBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.wigt.usercv.choose.CvSpecailRcView;

import java.util.List;
import java.util.Map;

public class ChooseSpecialtyActivity extends BaseActivity {
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rc_searchContent)
    RecyclerView rcSearchContent;
    /**
     * Read by SpecialtyItemClickListener to turn a click position into an entry, so its data must
     * match what is displayed.
     */
    CvSpecailRcView specialtyListView;
    /**
     * Latest parsed response; a null result sets it to null.
     */
    SpecialtyBean specialtyData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_info;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_search_special, false);
        searchView.setQueryHint("请输入专业名称进行搜索");
        // Opens the search field already expanded, ready for typing.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SpecialtySearchListener(this));
        specialtyListView = new CvSpecailRcView(mContext, rcSearchContent);
        // An empty key sends the request without a Search parameter.
        requestSpecialties("");
        specialtyListView.addItemClickListener(new SpecialtyItemClickListener(this));

    }

    //请求专业数据
    private void requestSpecialties(String searchKey) {
        Map map = RequestMapData.singleMap();
        // Blank text is not sent as a filter.
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("Search", searchKey);
        }
        requestData("https://openapi.recruit.example/Metadata/OpenService/V1/General/GetSpecialityList", map,
                SpecialtyBean.class, "");
    }

    final void searchSpecialties(String searchKey) {
        // Only non-empty text triggers a request.
        if (TextUtils.isEmpty(searchKey)) {
            return;

        }
        requestSpecialties(searchKey);
    }

    @Override
    protected void onRequestSuccess(Object obj, String url) {
        // Exact string match with the URL in requestSpecialties; both must change together.
        if (url.equals("https://openapi.recruit.example/Metadata/OpenService/V1/General/GetSpecialityList")) {
            specialtyData = (SpecialtyBean) obj;
            // A null result leaves the list unchanged.
            if (specialtyData != null) {
                List<SpecialtyBean.DataBean> datas = specialtyData.getData();
                specialtyListView.onloadData(datas);
            }
        }
    }

    @Override
    protected void onRequestFail(String errorCode, String message) {
        // Only delegates to the base class.
        super.onRequestFail(errorCode, message);
    }


}
