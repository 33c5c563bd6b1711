/*
 * A person record embedded in circle posts and hot comments: display name, portrait, badge, sex,
 * age tag and workplace. Name is the only field with a setter, so it alone can be changed after
 * loading.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

/**
 * The person who published or commented; HeadBadge is non-zero for official accounts, Sex 1 is male.
 */
public class ConsumerBean implements Serializable {
    private String Name;
    private String HeadPortrait;
    private int HeadBadge;
    private int Sex;
    private String AgeTag;
    private String WorkCompanyName;
    private String WorkPositionName;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getHeadPortrait() {
        return HeadPortrait;
    }


    public int getHeadBadge() {
        return HeadBadge;
    }


    public int getSex() {
        return Sex;
    }


    public String getAgeTag() {
        return AgeTag;
    }


    public String getWorkCompanyName() {
        return WorkCompanyName;
    }


    public String getWorkPositionName() {
        return WorkPositionName;
    }

}
