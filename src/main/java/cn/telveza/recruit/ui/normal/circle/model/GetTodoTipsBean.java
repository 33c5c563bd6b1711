package cn.telveza.recruit.ui.normal.circle.model;

import cn.telveza.recruit.bean.BaseBean;

/**
 * Reply of the to-do tips request; its data is kept as parsed.
 */
public class GetTodoTipsBean extends BaseBean {
    private Object Data;

    public Object getData() {
        return Data;
    }
}
