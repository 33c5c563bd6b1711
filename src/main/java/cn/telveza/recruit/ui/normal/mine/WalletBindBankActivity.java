/*
 * Shows the bank-card binding layout under the wallet title; both request callbacks have empty
 * bodies, so request results cause no action here.
 */
package cn.telveza.recruit.ui.normal.mine;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;

//绑定银行卡
public class WalletBindBankActivity extends BaseActivity {


    @Override
    protected void initUi() {
        setToolBarTitleAndBack(R.string.title_wallet, false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bank_num;
    }

    @Override
    protected void onRequestFail(int errorCode, String object, String tag) {

    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }
}
