/*
 * Shows a titled screen that hosts a JobMineCollectFragment built with 2 and an empty string
 * inside R.id.fragment_container. The send and see screens use the same layout and the same
 * fragment class, but pass 1 and 3. initUi binds views before it sets up the title bar and the
 * fragment.
 */
package cn.telveza.recruit.ui.normal.mine;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class MineJobCollectNoteActivity extends BaseActivity {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    // 显示职位列表
    private void showJobFragment() {
        // This screen does not check for an existing fragment, unlike the other two note screens.
        // replace removes whatever the container holds, so after each call only this new fragment
        // remains there.
        Fragment fragment = JobMineCollectFragment.newInstance(2, "");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        // 完成切换
        ft.commit();

    }

    // 设置标题
    private void setupTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_collect_job_note);
            }

            @Override
            public void addOptionMenus(ViewGroup optionLayout) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_send_note;
    }

    @Override
    protected void onRequestSuccess(Object result, String tag) {
    }

    @Override
    protected void onRequestFail(int errCode, String msg, String tag) {
        // Failures fall through to BaseActivity's handling unchanged.
        super.onRequestFail(errCode, msg, tag);
    }

    @Override
    protected void initUi() {

        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Binding must precede setupTitleBar, which dereferences noahTitleBarLayout and would hit
        // null otherwise.
        ButterKnife.bind(this);
        setupTitleBar();
        showJobFragment();
    }
}
