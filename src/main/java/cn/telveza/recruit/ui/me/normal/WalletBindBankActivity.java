/*
 * Screen that shows the bank-binding layout under the wallet title. It sends no requests, so both
 * request callbacks are empty.
 */
package cn.telveza.recruit.ui.me.normal;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;

public class WalletBindBankActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bank_num;
    }

    @Override
    protected void initUi() {
        setToolBarTitleAndBack(R.string.title_wallet, false);
    }

    @Override
    protected void onRequestSuccess(Object entity, String tag) {

    }

    @Override
    protected void onRequestFail(String tag, String error) {

    }
}
