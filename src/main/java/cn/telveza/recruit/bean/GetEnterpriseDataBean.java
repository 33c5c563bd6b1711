/*
 * Holds a response whose Data is a list of strings, read through getData.
 */
package cn.telveza.recruit.bean;

import java.util.List;

public class GetEnterpriseDataBean extends BaseBean {
    private List<String> Data;

    public List<String> getData() {
        return Data;
    }
}
