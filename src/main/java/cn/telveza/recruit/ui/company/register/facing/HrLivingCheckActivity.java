/*
 * Declares an activity on BaseActivity with layout id 0 and request-success and click handlers
 * that do nothing.
 */
package cn.telveza.recruit.ui.company.register.facing;

import android.view.View;

import cn.telveza.recruit.base.BaseActivity;

public class HrLivingCheckActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onRequestSuccess(Object json, String url) {

    }

    @Override
    public void onClick(View v) {

    }
}
