/*
 * Shows a titled screen that adds one JobMineCollectFragment, built with 3 and an empty string, to
 * R.id.fragment_container. initUi sets a light status bar, binds the title bar field, installs the
 * title provider and then adds the fragment. The title setup needs the bound field, which is why
 * these steps run in that order.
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

public class MineJobSeeNoteActivity extends BaseActivity {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    // 显示职位列表
    private void showJobFragment() {
        // Returns early when the container already holds a fragment, such as one the fragment
        // manager restored. This stops a second copy from being stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        Fragment fragment = JobMineCollectFragment.newInstance(3, "");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // add is enough here because the guard above has established that the container is empty.
        ft.add(R.id.fragment_container, fragment);
        // 完成切换
        ft.commit();
    }

    // 设置标题
    private void setupTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_see_job_note);
            }

            // No option menus are added to the title bar.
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
        super.onRequestFail(errCode, msg, tag);
    }

    @Override
    protected void initUi() {

        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        setupTitleBar();
        showJobFragment();
    }
}
