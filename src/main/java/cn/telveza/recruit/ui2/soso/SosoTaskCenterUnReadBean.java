/*
 * Reply bean whose Data holds a single count, UsableViewResumeTimes; the int reads 0 unless it is
 * set.
 */
package cn.telveza.recruit.ui2.soso;

import cn.telveza.recruit.bean.BaseBean;
import java.io.Serializable;

public class SosoTaskCenterUnReadBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private int UsableViewResumeTimes;

        public int getUsableViewResumeTimes() {
            return UsableViewResumeTimes;
        }
    }
}
