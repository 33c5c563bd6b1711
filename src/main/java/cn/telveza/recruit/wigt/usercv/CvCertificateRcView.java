/*
 * Lists a CV's certificate entries by name and shows each row's right arrow only while clicks are
 * enabled. Its click override replaces the base one, so a tap opens the certificate editor for
 * that entry and no listener added through addItemClickListener is called.
 */
package cn.telveza.recruit.wigt.usercv;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.ui.me.userinfo.EditCertificateActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CvCertificateRcView extends BaseCvRecycleView<UserCvBean.DataBean.CertificateExperienceBean> {

    public CvCertificateRcView(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    protected BaseQuickAdapter<UserCvBean.DataBean.CertificateExperienceBean, BaseViewHolder> getBaseQuickAdapter() {
        return new CertificateAdapter(datas);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!isItemClick) {
            return;
        }
        // mContext must be an Activity or this cast throws, and 510 is the request code. position
        // indexes datas because the adapter shows that same list.
        EditCertificateActivity.launchActivity((Activity) mContext, 510, datas.get(position));
    }


    private class CertificateAdapter extends BaseQuickAdapter<UserCvBean.DataBean.CertificateExperienceBean, BaseViewHolder> {

        public CertificateAdapter(@Nullable List<UserCvBean.DataBean.CertificateExperienceBean> data) {
            super(R.layout.item_cv_rc_certifi_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UserCvBean.DataBean.CertificateExperienceBean item) {
            // The flag is read at bind time, so toggling it shows or hides arrows only on rows
            // bound afterwards.
            if (isItemClick) {
                helper.setVisible(R.id.iv_right_arrow, true);
            } else {
                helper.setVisible(R.id.iv_right_arrow, false);
            }
            helper.setText(R.id.tv_certi_name, item.getCertificateName());
        }
    }
}
