/*
 * Handles confirmation of the work-nature picker on PublicJobPostInfoNextActivity: it shows the
 * confirmed title, reads the picker's selected item into the activity's workNature, and then
 * copies that value onto workPositionParam.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import cn.telveza.recruit.datepicker.OnConfirmeListener;

class PublicJobPostWorkStatusListener implements OnConfirmeListener {
    final PublicJobPostInfoNextActivity activity;

    PublicJobPostWorkStatusListener(PublicJobPostInfoNextActivity source) {
        this.activity = source;
    }

    @Override
    public void result(String title) {
        this.activity.tvWorkStatus.setText(title);
        this.activity.workNature = this.activity.workNatureAlert.getYearView().getSelectedItem();
        this.activity.workPositionParam.setWorkNature(this.activity.workNature);
    }
}
