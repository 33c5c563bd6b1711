/*
 * Dialog listener for sending a resume to an enterprise. On the negative button it posts a
 * SendResume request when resume params were given, and then always delivers the resume through
 * the activity's connect bean.
 */
package cn.telveza.recruit.im.custom;

import cn.telveza.recruit.bean.AccessoryResumeBean;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;

import java.util.HashMap;
import java.util.Map;

class SendResumeDialogListener extends TwoBtnDialogListener.Adapter {
    final CustomConversationActivity activity;
    final Map resumeParams;

    SendResumeDialogListener(CustomConversationActivity customConversationActivity, Map map) {
        this.activity = customConversationActivity;
        this.resumeParams = map;
    }

    /**
     * With params set, it posts the chosen resume key and the enterprise account id. deliverResume
     * runs either way.
     */
    @Override
    public void negative() {
        if (this.resumeParams != null) {
            // Only PK_URAID is copied from the given params, and any other keys are dropped.
            Map hashMap = new HashMap();
            hashMap.put("PK_URAID", this.resumeParams.get("PK_URAID"));
            // The account id is read through the activity's connect bean, so that bean, its data
            // and its enterprise must already be set.
            hashMap.put("EnterpriseAccountID", this.activity.imConnectBean.getData().getEnterprise().getEnterpriseAccountID());
            this.activity.requestData("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPositionConnect/SendResume", hashMap, AccessoryResumeBean.class, "");
        }
        this.activity.deliverResume(this.activity.imConnectBean);
    }

}
