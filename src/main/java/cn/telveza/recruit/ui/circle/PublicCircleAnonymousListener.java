/*
 * Drives the anonymous-name row of PublicCircleActivity from a compound button. Checking it shows
 * the row and its reload button and asks the server for an anonymous name (CircleAnonymousBean);
 * unchecking only hides the row.
 */
package cn.telveza.recruit.ui.circle;

import android.view.View;
import android.widget.CompoundButton;

import cn.telveza.recruit.bean.circle.CircleAnonymousBean;
import cn.telveza.recruit.net.RequestMapData;

class PublicCircleAnonymousListener implements CompoundButton.OnCheckedChangeListener {

    private final PublicCircleActivity activity;

    PublicCircleAnonymousListener(PublicCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.llAnonymousName.setVisibility(View.VISIBLE);
            activity.requestData("https://openapi.recruit.example/Circle/OpenService/V1/Circle/GetAnonymous", RequestMapData.singleMap(), CircleAnonymousBean.class, "");
            activity.btnReloadAnonymousName.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the row's space in the layout, and the reload button's visibility is
            // left as it was.
            activity.llAnonymousName.setVisibility(View.INVISIBLE);
        }
    }
}
