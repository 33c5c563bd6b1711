/*
 * Hosts one MineCompanyCoinHistoryListFragment, created with arguments 0 and an empty string, in
 * the layout's fragment container under a titled toolbar with a back action. Both request
 * callbacks are empty because the activity issues no request of its own.
 */
package cn.telveza.recruit.ui.me.company;

import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.fragment.company.MineCompanyCoinHistoryListFragment;

public class MineCompanyCoinHistoryActivity extends BaseActivity {
    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_coin_history, false);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, MineCompanyCoinHistoryListFragment.newInstance(0, ""))
                .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_history_list;
    }

    @Override
    protected void onRequestFail(String requestTag, String exception) {

    }

    @Override
    protected void onRequestSuccess(Object data, String requestTag) {

    }
}
