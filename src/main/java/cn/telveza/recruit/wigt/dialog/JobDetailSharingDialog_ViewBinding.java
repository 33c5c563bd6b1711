/*
 * Binds the sharing dialog's view fields by id: the constructor looks up each required view in
 * source, checks its type and assigns it, and unbind clears them. The activity field and the
 * dialog's other non-view fields are not touched. A second unbind throws, because the first one
 * clears the stored target.
 */
package cn.telveza.recruit.wigt.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JobDetailSharingDialog_ViewBinding implements Unbinder {

    private JobDetailSharingDialog target;

    /**
     * Utils.findRequiredViewAsType throws when an id is missing from source or the view has a
     * different type, and the quoted field name goes into that error message; all thirteen view
     * fields are bound here.
     */
    @UiThread
    public JobDetailSharingDialog_ViewBinding(JobDetailSharingDialog target, View source) {
        this.target = target;
        target.sharingDateTv = Utils.findRequiredViewAsType(source, R.id.sharing_date_tv, "field 'sharingDateTv'",
                TextView.class);
        target.sharingBgIv = Utils.findRequiredViewAsType(source, R.id.sharing_bg_iv, "field 'sharingBgIv'",
                ImageView.class);
        target.sharingPicRl = Utils.findRequiredViewAsType(source, R.id.sharing_pic_rl, "field " +
                "'sharingPicRl'", RelativeLayout.class);
        target.companyJobRequirementTv = Utils.findRequiredViewAsType(source, R.id
                .company_job_requirement_tv, "field 'companyJobRequirementTv'", TextView.class);
        target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field " +
                "'companyNameTv'", TextView.class);
        target.companyPicCiv = Utils.findRequiredViewAsType(source, R.id.company_pic_civ, "field " +
                        "'companyPicCiv'", CircleImageView.class);
        target.jobNameTv = Utils.findRequiredViewAsType(source, R.id.job_name_tv, "field " +
                "'jobNameTv'", TextView.class);
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field " +
                "'cancelTv'", TextView.class);
        target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field " +
                "'qrCodeIv'", ImageView.class);
        target.sharingIconMomentLl = Utils.findRequiredViewAsType(source, R.id.sharing_icon_moment_ll, "field " +
                "'sharingIconMomentLl'", LinearLayout.class);
        target.sharingIconWxFriendLl = Utils.findRequiredViewAsType(source, R.id.sharing_icon_wx_friend_ll, "field " +
                "'sharingIconWxFriendLl'", LinearLayout.class);
        target.sharingIconQqFriendLl = Utils.findRequiredViewAsType(source, R.id.sharing_icon_qq_friend_ll, "field " +
                "'sharingIconQqFriendLl'", LinearLayout.class);
        target.qrCodeFl = Utils.findRequiredViewAsType(source, R.id.qr_code_fl, "field " +
                "'qrCodeFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets this.target be cleared first, so a repeated unbind finds null
        // and throws IllegalStateException.
        JobDetailSharingDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every view reference on the dialog is dropped, so code that runs after unbind must not
        // read these fields.
        target.sharingDateTv = null;
        target.sharingBgIv = null;
        target.sharingPicRl = null;
        target.companyJobRequirementTv = null;
        target.companyNameTv = null;
        target.companyPicCiv = null;
        target.jobNameTv = null;
        target.cancelTv = null;
        target.qrCodeIv = null;
        target.sharingIconMomentLl = null;
        target.sharingIconWxFriendLl = null;
        target.sharingIconQqFriendLl = null;
        target.qrCodeFl = null;
    }
}
