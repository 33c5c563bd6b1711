/*
 * Unlike the other circle beans, Data here is a list of subject entries, each with a subject
 * string and an activity flag. setData stores the given list reference directly without copying
 * it.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CircleHotSubjectBean extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        private boolean IsActivity;
        private String Subject;

        /**
         * These accessors drop the field's "Is" prefix, so bean introspection sees a property
         * named "activity".
         */
        public boolean isActivity() {
            return IsActivity;
        }

        public void setActivity(boolean activity) {
            IsActivity = activity;
        }

        public String getSubject() {
            return Subject;
        }

        public void setSubject(String Subject) {
            this.Subject = Subject;
        }
    }
}
