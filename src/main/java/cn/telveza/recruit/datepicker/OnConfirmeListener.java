package cn.telveza.recruit.datepicker;

public interface OnConfirmeListener {

    /**
     * Receives one selected item, or the column items concatenated together.
     */
    void result(String date);
}
