/*
 * Lists the certificates of a résumé, showing each name with an arrow that is visible only while
 * clicks are enabled. A click opens the certificate editor for that row and asks for a result with
 * the EDIT_CERTIFICATE code.
 */
package cn.telveza.recruit.ui.comm.usercv;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.ui.normal.usercv.EditCertificateActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 证书View
 */
public class CvCertificateRcView extends BaseCvRecycleView<UserCvBean.DataBean.CertificateExperienceBean> {


    public CvCertificateRcView(Context mContext, RecyclerView recyclerView) {
        super(mContext, recyclerView);
    }

    @Override
    protected BaseQuickAdapter<UserCvBean.DataBean.CertificateExperienceBean, BaseViewHolder> getBaseQuickAdapter() {
        return new CertificateAdapter(dataList);
    }

    /**
     * Replaces the base handling entirely, so no OnItemClickListener is called and clickPosition
     * is not updated. mContext must be an Activity, since it is cast for the launch.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(!isItemClick) {
            return;
        }
        EditCertificateActivity.launchActivity((Activity) mContext, AppConstants.ReqCode.EDIT_CERTIFICATE, dataList.get(position));
    }


    private class CertificateAdapter extends BaseQuickAdapter<UserCvBean.DataBean.CertificateExperienceBean, BaseViewHolder> {
        public CertificateAdapter(@Nullable List<UserCvBean.DataBean.CertificateExperienceBean> data) {
            super(R.layout.item_cv_rc_certifi_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UserCvBean.DataBean.CertificateExperienceBean item) {
            helper.setText(R.id.tv_certi_name, item.getCertificateName());
            // setVisible keeps the arrow's space when it is hidden. A later change to isItemClick
            // only shows after the rows are rebound, for example by notifyDataSetChanged.
            helper.setVisible(R.id.iv_right_arrow,isItemClick);
        }
    }
}
