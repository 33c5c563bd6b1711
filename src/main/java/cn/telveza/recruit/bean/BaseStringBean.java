/*
 * A response whose Data is a plain String, null when unset.
 */
package cn.telveza.recruit.bean;

public class BaseStringBean extends BaseBean{

    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
