/*
 * Shows a titled screen that adds one JobMineCollectFragment, built with 1 and an empty string, to
 * R.id.fragment_container. It shares its layout and fragment class with the collect and see
 * screens. initUi binds the title bar field before setupTitleBar uses it, and adds the fragment
 * last.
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

public class MineSendJobNoteActivity extends BaseActivity {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    // 显示职位列表
    private void showJobFragment(){
        // Skips creation when the container already holds a fragment, for example a restored one,
        // so two lists are never stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        // The argument 1 is the only value that differs from the collect (2) and see (3) screens'
        // fragment creation.
        Fragment fragment = JobMineCollectFragment.newInstance(1, "");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, fragment);
        // commit schedules the transaction to run on the main thread later instead of executing it
        // immediately.
        transaction.commit();
    }

    // 设置标题
    private void setupTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_send_job_note);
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
