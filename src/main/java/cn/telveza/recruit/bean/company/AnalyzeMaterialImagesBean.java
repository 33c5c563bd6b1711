/*
 * Holds a response whose Data is a list of strings, read through getData.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;
import java.util.List;

public class AnalyzeMaterialImagesBean extends BaseBean {
    private List<String> Data;

    public List<String> getData() {
        return Data;
    }
}
