/*
 * Shows a JobMineCollectFragment built with argument 1 in the shared send-note layout, titled for
 * sent job notes. The network callbacks do nothing beyond what the base class does.
 */
package cn.telveza.recruit.ui.me.job;

import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.fragment.mine.JobMineCollectFragment;

public class MineSendJobNoteActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_send_note;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_send_job_note, false);

        // Guarded by an empty-container check, so a recreated activity keeps the restored fragment
        // instead of adding a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, JobMineCollectFragment.newInstance(1, ""))
                    .commit();
        }
    }

    @Override
    protected void onRequestSuccess(Object tData, String requestUrl) {

    }

    @Override
    protected void onRequestFail(String message, String requestUrl) {
        super.onRequestFail(message, requestUrl);
    }
}
