/*
 * Company screen that shows collected CVs in one MineCompanyCvCollectiontFragment, with a search
 * box above it. initUi creates the fragment, keeps it in collectionFragment and attaches a
 * CvCollectionSearchListener to the search view. searchCvByKeyword turns a keyword into a
 * parameter map for that fragment, and showHideSearchView toggles the search box.
 */
package cn.telveza.recruit.ui.me.company;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.fragment.company.MineCompanyCvCollectiontFragment;

import java.util.HashMap;
import java.util.Map;

public class MineCompanyCvCollectionActivity extends BaseActivity {
    @BindView(R.id.searchView) SearchView searchView;

    /**
     * Assigned only in initUi, so searchCvByKeyword must not run before initUi.
     */
    MineCompanyCvCollectiontFragment collectionFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_company_cv_collection;
    }

    /**
     * A new map is built on each call, so no earlier filter carries over.
     */
    final void searchCvByKeyword(String keyword) {
        final Map<String, Object> searchCvMapData = new HashMap<>();
        // A null or empty keyword adds no Search entry: "" sends {}, while "java" sends
        // {Search=java}.
        if (!TextUtils.isEmpty(keyword)) {
            searchCvMapData.put("Search", keyword);
        }
        collectionFragment.searchCv(searchCvMapData);
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_company_collect, false);
        collectionFragment = MineCompanyCvCollectiontFragment.newInstance(1, "");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, collectionFragment)
                .commit();
        searchView.setOnQueryTextListener(new CvCollectionSearchListener(this));
    }

    @Override
    protected void onRequestSuccess(Object data, String requestTag) {

    }

    @Override
    protected void onRequestFail(String requestTag, String exception) {
    }

    public void showHideSearchView(boolean isShow) {
        // Skips the change once the activity is finishing.
        if (!isFinishing()) {
            searchView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }
}
