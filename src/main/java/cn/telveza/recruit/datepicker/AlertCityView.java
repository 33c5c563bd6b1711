package cn.telveza.recruit.datepicker;

import android.content.Context;

import cn.telveza.recruit.bean.job.CityBean;

/**
 * Province / city / district picker: the CityBean form of AlertView.
 */
public class AlertCityView extends AlertView {

    public AlertCityView(String title, Context context, CityBean city,
                         cn.telveza.recruit.wigt.datepicker.OnConfirmeListener listener) {
        super(title, context, city, listener);
    }
}
