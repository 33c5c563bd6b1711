/*
 * Shows invite statistics: on start it requests GetInviteCount and writes the returned enterprise
 * and user counts into two text views. A failed request leaves the views as laid out.
 */
package cn.telveza.recruit.ui.me.company;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.company.InvateBean;
import cn.telveza.recruit.net.RequestMapData;

public class ShareDetailActivity extends BaseActivity {
    @BindView(R.id.tv_invate_person)
    TextView tvInvatePerson;
    @BindView(R.id.tv_invate_company)
    TextView tvInvateCompany;
    @BindView(R.id.tv_invate_wallet)
    TextView tvInvateWallet;
    private void loadInviteCount() {
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalEnterprise/GetInviteCount", RequestMapData.singleMap(), InvateBean.class, "");
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_share, false);
        loadInviteCount();
    }

    @Override
    protected void onRequestSuccess(Object obj, String tag) {
        // The tag equals the request URL, so responses to other requests are ignored.
        if (tag.equals("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalEnterprise/GetInviteCount")) {
            InvateBean bean = (InvateBean) obj;
            // Each count gets the suffix 人 appended, so a count of 5 shows as "5人".
            tvInvateCompany.setText(bean.getData().getEenterpriseCount() + "人");
            tvInvatePerson.setText(bean.getData().getUserCount() + "人");
        }
    }

    @Override
    protected void onRequestFail(String errorString, String tag) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_detail;
    }


}
