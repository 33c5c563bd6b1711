/*
 * Hosts a JobMineCollectFragment created with argument 2 inside the shared send-note layout, under
 * the collected-job-notes toolbar title. The request callbacks add nothing beyond the base failure
 * handling.
 */
package cn.telveza.recruit.ui.me.job;

import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.fragment.mine.JobMineCollectFragment;

public class MineJobCollectNoteActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_send_note;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_collect_job_note, false);

        // Uses replace rather than add, so each call to initUi swaps out whatever fragment is
        // already in the container instead of stacking a second one on top.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, JobMineCollectFragment.newInstance(2, ""))
                .commit();
    }

    @Override
    protected void onRequestSuccess(Object tData, String requestUrl) {

    }

    @Override
    protected void onRequestFail(String message, String requestUrl) {
        super.onRequestFail(message, requestUrl);

    }
}
