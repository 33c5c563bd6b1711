/*
 * A response whose Data is an untyped Object, which callers must cast.
 */
package cn.telveza.recruit.bean;

public class BaseObjectBean extends BaseBean{
    private Object Data;

    public Object getData() {
        return Data;
    }

    public void setData(Object data) {
        Data = data;
    }
}
