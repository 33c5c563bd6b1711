/*
 * Response bean whose Data is a list of strings; all other fields come from BaseBean.
 */
package cn.telveza.recruit.ui.company.bean;

import cn.telveza.recruit.bean.BaseBean;
import java.util.List;

public class GetMessageFilterBean extends BaseBean {
    private List<String> Data;

    public List<String> getData() {
        return Data;
    }
}
