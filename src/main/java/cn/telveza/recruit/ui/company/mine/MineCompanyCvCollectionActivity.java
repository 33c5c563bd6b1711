/*
 * Hosts MineCompanyCvCollectionFragment under a title bar and a search box. Every text change in
 * the box is turned into a parameter map and passed to the fragment's searchCv. The fragment in
 * turn calls showHideSearchView, so the box is shown only while its list has rows.
 */
package cn.telveza.recruit.ui.company.mine;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;

import java.util.HashMap;
import java.util.Map;

public class MineCompanyCvCollectionActivity extends BaseActivity {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.searchView)
    SearchView searchView;

    /**
     * Kept so the search listener reaches the same fragment instance placed in fragment_container;
     * it is set only in initFragment.
     */
    private MineCompanyCvCollectionFragment cvFragment;

    private void initFragment() {
        cvFragment = MineCompanyCvCollectionFragment.newInstance(1, "");
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, cvFragment)
                .commit();
    }

    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return getString(R.string.title_company_collect);
            }
        });
    }

    private void searchCv(String searchKey) {

        Map<String, Object> params = new HashMap<>();

        // An empty key leaves the map empty, which the fragment treats as a reset to the
        // unfiltered list; for "java" the map is {Search=java}.
        if (!TextUtils.isEmpty(searchKey)) {
            params.put("Search", searchKey);
        }

        cvFragment.searchCv(params);
    }


    private void initView() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Both branches reach searchCv; a cleared box, whether "" or null, sends "".
                if (!TextUtils.isEmpty(s)) {
                    searchCv(s);
                } else {
                    searchCv("");
                }
                return true;
            }
        });


    }

    @Override
    protected void initUi() {
        super.initUi();

        initTitleBar();
        initView();
        initFragment();
    }

    public void showHideSearchView(boolean isShow) {
        // Skipped once the activity is finishing, because the fragment can call this from a
        // network callback that arrives late.
        if (!isFinishing()) {
            searchView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_company_cv_collection;
    }

    @Override
    protected void onRequestSuccess(Object response, String tag) {

    }


}
