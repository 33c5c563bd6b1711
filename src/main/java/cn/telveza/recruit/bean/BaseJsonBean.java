/*
 * A response whose Data is a String, held as raw text without parsing.
 */
package cn.telveza.recruit.bean;

public class BaseJsonBean extends BaseBean{

    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
