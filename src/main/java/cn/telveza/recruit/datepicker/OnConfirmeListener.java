package cn.telveza.recruit.datepicker;

/**
 * Same callback as the wigt.datepicker one, so either kind of listener fits every picker.
 */
public interface OnConfirmeListener extends cn.telveza.recruit.wigt.datepicker.OnConfirmeListener {

    /**
     * Receives one selected item, or the column items concatenated together.
     */
    @Override
    void result(String date);
}
