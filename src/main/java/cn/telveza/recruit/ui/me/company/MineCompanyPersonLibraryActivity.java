/*
 * Talent library list screen. A MineCompanyPersonLibraryListFragment fills the container, and the
 * create button opens a name dialog. A non-empty name is posted to the SaveTalentPool endpoint.
 * When onRequestSuccess receives that URL as its tag, it shows 创建成功 and refreshes the list
 * fragment so the new library can appear.
 */
package cn.telveza.recruit.ui.me.company;

import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.fragment.company.MineCompanyPersonLibraryListFragment;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.dialog.DialogUtil;

import java.util.Map;

public class MineCompanyPersonLibraryActivity extends BaseActivity {
    @BindView(R.id.btn_create_library) Button btnCreateLibrary;

    MineCompanyPersonLibraryListFragment listFragment;

    /**
     * Sends the name as the only Name field. Empty names are stopped in the dialog callback before
     * this point.
     */
    final void createLibrary(String libraryName) {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("Name", libraryName);
        // The tag argument is empty, while onRequestSuccess compares the tag against this same
        // URL.
        requestData("https://openapi.recruit.example/TalentPoolService/OpenService/v1/TalentPool/SaveTalentPool", params,
                BaseJsonBean.class, "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_company_person_library;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_company_library, false);
        listFragment = MineCompanyPersonLibraryListFragment.newInstance(1, "");
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, listFragment).commit();
    }

    @Override
    protected void onRequestSuccess(Object data, String requestTag) {
        // Successes with any other tag are ignored. Failures show nothing, since onRequestFail is
        // empty.
        if (requestTag.equals("https://openapi.recruit.example/TalentPoolService/OpenService/v1/TalentPool/SaveTalentPool")) {
            ToastUtils.showToastLong("创建成功");
            // Guards against a success arriving while the fragment has not been created.
            if (listFragment != null) {
                listFragment.onRefresh();
            }
        }
    }

    @Override
    protected void onRequestFail(String requestTag, String exception) {
    }

    @OnClick(R.id.btn_create_library)
    public void onViewClicked() {
        // Opens dialog type 3 titled 创建人才库. Only the rename callback acts; it receives the typed
        // text, and delete does nothing.
        DialogUtil.openDialogTipsInfo(3, this, "创建人才库",
                new DialogUtil.DialogListener() {
                    @Override
                    public void delete(int type) {
                    }

                    @Override
                    public void rename(String content) {
                    // Empty input shows a toast asking for a library name instead of sending a
                    // request.
                    if (!TextUtils.isEmpty(content)) {
                        createLibrary(content);
                    } else {
                        ToastUtils.showToastLong("请输入人才库名称");
                    }
                    }
                });
    }
}
