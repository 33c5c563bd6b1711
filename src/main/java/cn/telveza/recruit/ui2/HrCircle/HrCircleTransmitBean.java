package cn.telveza.recruit.ui2.HrCircle;

import java.io.Serializable;

/**
 * A message from the HR circle web page: its type and data.
 */
public class HrCircleTransmitBean implements Serializable {
    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
