/*
 * Binds one job listing row to a list item view. The constructor tints the card background,
 * registers a click on the inner card and creates three label views once. setItemData then fills
 * in the title, salary, labels, address, HR online status, company line and HR avatar and name
 * from a row bean. The position, HR and company parts are each null-checked on their own, so a
 * missing part leaves its views showing what they showed before.
 */
package cn.telveza.recruit.ui2.userNewHome.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.EnterpriseDetailBean2;
import cn.telveza.recruit.bean.job.HrDetailBean;
import cn.telveza.recruit.bean.job.JobIntentionList2Bean;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public class HomePositonListViewHolder extends BaseViewHolder {

    private CustomLableLayout workTimeLabel;
    private CustomLableLayout degreeLabel;
    private CustomLableLayout entrustLabel;
    private ViewGroup parentView;
    /**
     * The parent is kept so that setItemData can reach its Context for image loading. The labels
     * are built here rather than on every bind.
     */
    public HomePositonListViewHolder(@NonNull ViewGroup view) {
        super(view);
        parentView = view;
        QMUIFrameLayout shadowlayout = view.findViewById(R.id.shadow_fl);
        int bgColor = Color.parseColor("#F6F7FB");
        shadowlayout.setBackgroundColor(bgColor);
        addOnClickListener(R.id.innerShadow_fl);
        workTimeLabel = new CustomLableLayout(view.getContext());
        degreeLabel = new CustomLableLayout(view.getContext());
        entrustLabel = new CustomLableLayout(view.getContext());
    }

    public void setItemData(JobIntentionList2Bean.RowsBean bean){
        if(bean != null) {
            EnterpriseDetailBean2.EnterpriseBean enterpriseBean = bean.getEnterprise();
            JobIntentionList2Bean.WorkPositionBean workPositionBean = bean.getWorkPosition();
            HrDetailBean.HR hr = bean.getHR();
            if(workPositionBean != null) {
                setText(R.id.jobNameTv,workPositionBean.getName());
                setText(R.id.jobSalaryTv,workPositionBean.getSalary());
                FlowLayout welfareFlowLayout = getView(R.id.welfareFlowLayout);
                // A view can have only one parent, so the reused labels must be detached here
                // before addView; otherwise re-adding them on a recycled holder would throw.
                welfareFlowLayout.removeAllViews();
                workTimeLabel.setLabName(workPositionBean.getWorkTime());
                welfareFlowLayout.addView(workTimeLabel);
                degreeLabel.setLabName(workPositionBean.getDegree());
                welfareFlowLayout.addView(degreeLabel);
                // When the position key contains this substring, a third label is shown. Otherwise
                // only the work time and degree labels appear.
                if(workPositionBean.getPK_WPID().contains("nkp")){
                    entrustLabel.setLabName("委托");
                    welfareFlowLayout.addView(entrustLabel);
                }
                // Joins city and district with a dash: "A" and "B" give "A-B", and an empty
                // district gives just "A".
                setText(R.id.addressTv, workPositionBean.getCity() + (TextUtils.isEmpty(workPositionBean.getDistrict()) ? "":("-" + workPositionBean.getDistrict())));
            }
            setText(R.id.hrActicity, hr != null ? hr.getOnlineStatus() : "");
            // With no HR or an empty online status, the status text and its dot are hidden and the
            // name is padded top and bottom. The else branch resets both because the holder may be
            // recycled.
            if (hr == null || TextUtils.isEmpty(hr.getOnlineStatus())){
                getView(R.id.hrNameTv).setPadding(0, 37, 0, 35);
                getView(R.id.hrActicity).setVisibility(View.GONE);
                getView(R.id.hrActicityCircleV).setVisibility(View.GONE);
            }else {
                getView(R.id.hrNameTv).setPadding(0, 0, 0, 0);
                getView(R.id.hrActicity).setVisibility(View.VISIBLE);
                getView(R.id.hrActicityCircleV).setVisibility(View.VISIBLE);
            }
            if(enterpriseBean != null) {
                // The company line is whatever StringUtil.emptyOther returns for the abbreviation
                // and the full name, followed by a space and the scale.
                setText(R.id.nameScaleTv, StringUtil.emptyOther(enterpriseBean.getAbbreviation(),enterpriseBean.getName())+" "+enterpriseBean.getScale());
            }
            // The avatar and HR name are set whenever hr is present, independent of the
            // enterprise data.
            if(hr != null){
                ImageLoaderHelper.loadPersonPortrait(parentView.getContext(),(ImageView) getView(R.id.hrAvatarIv), hr.getHeadPortrait());
                // Name and position are joined by a middle dot, so "N" and "P" give "N·P"; an
                // empty position leaves just the name.
                setText(R.id.hrNameTv, hr.getName() + (TextUtils.isEmpty(hr.getPosition()) ? "":("·" + hr.getPosition())));
            }
        }
    }
}
