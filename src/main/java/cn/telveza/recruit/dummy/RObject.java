/*
 * Holds a tag's text and the marker wrapped around it, "#" unless changed; REditText adds this
 * marker to the text and can strip it again.
 */
package cn.telveza.recruit.dummy;

public class RObject {

    private String objectText;//用于显示文本
    private String objectRule = "#";

    public String getObjectRule() {
        return objectRule;
    }

    public String getObjectText() {
        return objectText;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }

}
