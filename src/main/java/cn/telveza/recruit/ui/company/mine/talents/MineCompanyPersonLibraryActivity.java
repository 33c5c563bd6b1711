/*
 * Shows a company's talent pools and lets the user create a new one. initUi sets up the title bar
 * and places a list fragment in the container. The create button opens a tips dialog, and the
 * dialog's createTalentLib callback sends the entered name to the add-pool endpoint. On success
 * the screen shows a toast and asks the held list fragment to refresh. The listFragment field
 * links placing the fragment to that refresh after a create, and it is set only once initUi has
 * run.
 */
package cn.telveza.recruit.ui.company.mine.talents;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.util.ToastUtils;

import java.util.Map;

/**
 * 企业 人才库
 */
public class MineCompanyPersonLibraryActivity extends BaseActivity {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.btn_create_library)
    Button btnCreateLibrary;

    /**
     * Assigned only in addListFragment, so it is null until initUi runs; the success callback
     * checks for that before refreshing.
     */
    private MineCompanyPersonLibraryListFragment listFragment;

    @Override
    protected void onRequestSuccess(Object requestJsonStr, String apiPath) {

    }

    /**
     * 创建人才库
     */
    private void createTalentPool(String name, boolean open, boolean allowEdit) {
        // The request map carries the pool name under the key Name.
        Map<String, Object> param = RequestMapData.singleMap();
        param.put("Name", name);
        requestData("NoahAccredit/OpenService/V1/TalentPool/AddTalentPoolForApp", param, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String err, boolean showErroMess) {
                // A failed request shows the server's error text; the list is not touched.
                ToastUtils.showToastShort(err);
            }

            @Override
            public void onSuccess(Object requestJsonStr, String apiPath) {
                ToastUtils.showToastLong("人才库创建成功");
                // Reloads the list so the new pool appears; nothing is refreshed if the fragment
                // was never placed.
                if (listFragment != null) {
                    listFragment.onRefresh();
                }
            }
        });

    }

    /**
     * 加入人才库列表fragment
     */
    private void addListFragment() {
        // Using replace rather than add means a repeated call swaps the container's content
        // instead of stacking a second list.
        listFragment = MineCompanyPersonLibraryListFragment.newInstance("", "");
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, listFragment)
                .commit();
    }

    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return getString(R.string.title_company_library);
            }
        });
    }

    @Override
    protected void initUi() {
        // The base setup runs first, then the title bar, then the list fragment.
        super.initUi();
        initTitleBar();
        addListFragment();
    }

    @OnClick(R.id.btn_create_library)
    public void onViewClicked() {
        // Only createTalentLib does anything here, because the rename and delete callbacks are
        // empty.
        DialogUtil.openDialogTipsInfo(3, this, "创建人才库", new DialogUtil.DialogListener() {
            @Override
            public void rename(String str) {

            }

            @Override
            public void delete(int pos) {


            }

            @Override
            public void createTalentLib(String name, boolean open, boolean allowEdit) {
                //创建人才库
                createTalentPool(name, open, allowEdit);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_company_person_library;
    }
}
