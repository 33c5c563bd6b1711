/*
 * Holds one profession as a ProfessionID and ProfessionName string pair; unlike the reply beans
 * beside it, it extends no BaseBean and has no Data wrapper, so it maps a single item object
 * directly.
 */
package cn.telveza.recruit.bean.company;

import java.io.Serializable;

public class ProfessionItemBean implements Serializable {


    private String ProfessionID;
    private String ProfessionName;

    public String getProfessionID() {
        return ProfessionID;
    }

    public String getProfessionName() {
        return ProfessionName;
    }

    public void setProfessionID(String ProfessionID) {
        this.ProfessionID = ProfessionID;
    }

    public void setProfessionName(String ProfessionName) {
        this.ProfessionName = ProfessionName;
    }
}
