/*
 * A standalone summary record that implements Serializable directly instead of extending BaseBean,
 * so it carries none of that base class's members. Its seven fields are only stored and returned.
 */
package cn.telveza.recruit.bean.job;

import java.io.Serializable;

public class HRDTO implements Serializable {

    /**
     * Declared as Object, so it accepts any value. Callers must check its runtime type, for
     * example with instanceof String, before using it as text, and Java serialization also
     * requires whatever is stored here to be serializable.
     */
    private Object EntName;
    private String HeadPortrait;
    private String Name;
    private String OnlineStatus;
    private String PK_EAID;
    private String Position;
    /**
     * Reads 0 when unset.
     */
    private int PositionCount;

    public Object getEntName() {
        return EntName;
    }

    public void setEntName(Object EntName) {
        this.EntName = EntName;
    }

    public String getHeadPortrait() {
        return HeadPortrait;
    }

    public void setHeadPortrait(String HeadPortrait) {
        this.HeadPortrait = HeadPortrait;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getOnlineStatus() {
        return OnlineStatus;
    }

    public void setOnlineStatus(String OnlineStatus) {
        this.OnlineStatus = OnlineStatus;
    }

    public String getPK_EAID() {
        return PK_EAID;
    }

    public void setPK_EAID(String PK_EAID) {
        this.PK_EAID = PK_EAID;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public int getPositionCount() {
        return PositionCount;
    }

    public void setPositionCount(int PositionCount) {
        this.PositionCount = PositionCount;
    }
}
