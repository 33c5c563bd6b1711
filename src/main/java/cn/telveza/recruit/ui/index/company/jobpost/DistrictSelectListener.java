/*
 * Stores the newly chosen district's id and name on the address activity and clears the address
 * text, so an address typed for one district is not kept for another.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.view.View;
import android.widget.AdapterView;

class DistrictSelectListener implements AdapterView.OnItemSelectedListener {
    final PublicJobAddressActivity activity;

    DistrictSelectListener(PublicJobAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Comparing with the stored index stops a re-report of the current item from wiping the
        // typed address.
        if (position != activity.districtIndex) {
            activity.districtIndex = position;
            activity.districtSpinner.setSelection(activity.districtIndex);
            activity.districtNo = activity.districtList.get(activity.districtIndex).getRegionID();
            activity.districtName = activity.districtList.get(activity.districtIndex).getRegionName();
            // Clearing the text runs AddressTextWatcher, which for empty text at most dismisses an
            // open suggestion popup.
            activity.edAddressMessage.setText("");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
