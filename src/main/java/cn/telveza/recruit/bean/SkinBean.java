/*
 * Describes a skin as a tree of public string fields: a Hash string plus three groups, Hr, Public
 * and User, each a nested Serializable class. Images, colors, alpha values and tab labels are all
 * raw strings with no parsing. Code that applies a skin must convert them itself and allow for
 * null in any field never set. Every nested class is Serializable and holds only strings, so the
 * whole tree can go through Java serialization together.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class SkinBean implements Serializable {

    public String Hash;
    public HrSkinBean Hr;
    public PublicBean Public;
    public UserSkinBean User;

    /**
     * Tab entries come in numbered slots 1 to 5. Each slot has a normal icon, a selected icon and
     * a label, plus one normal and one selected color shared by all tabs.
     */
    public static class HrSkinBean implements Serializable{

        public String HomeTopFullImg;
        public String HomeTopHalfImg;
        public String HomeTopImg;
        public String HomeTopSearchBgColor;
        public String HomeTopSearchBgAlpha;
        public String HomeTopSearchIcon;
        public String MainTabBarBg;
        public String MainTabIconNor1;
        public String MainTabIconNor2;
        public String MainTabIconNor3;
        public String MainTabIconNor4;
        public String MainTabIconNor5;
        public String MainTabIconSel1;
        public String MainTabIconSel2;
        public String MainTabIconSel3;
        public String MainTabIconSel4;
        public String MainTabIconSel5;
        public String MainTabText1;
        public String MainTabText2;
        public String MainTabText3;
        public String MainTabText4;
        public String MainTabText5;
        public String MainTabColorNor;
        public String MainTabColorSel;
        public String MineTopImg;
        public String MineTopTextColor;
    }

    public static class PublicBean implements Serializable{

        public String SkinScanIcon;
        public String SkinSettingIcon;
        public String SkinMainTextColor;
        public String SkinDotShapeColor;
        public String SkinDotTextColor;
    }

    /**
     * Shares most names with HrSkinBean but has no HomeTopFullImg. It adds
     * HomeTopIndicatorLineColor, HomeTopAddBg and HomeTopAddIcon, so code that handles both groups
     * cannot treat them as one type.
     */
    public static class UserSkinBean implements Serializable{

        public String HomeTopImg;
        public String HomeTopHalfImg;
        public String HomeTopIndicatorLineColor;
        public String HomeTopSearchIcon;
        public String HomeTopSearchBgAlpha;
        public String HomeTopSearchBgColor;
        public String HomeTopAddBg;
        public String HomeTopAddIcon;
        public String MainTabBarBg;
        public String MainTabIconNor1;
        public String MainTabIconNor2;
        public String MainTabIconNor3;
        public String MainTabIconNor4;
        public String MainTabIconNor5;
        public String MainTabIconSel1;
        public String MainTabIconSel2;
        public String MainTabIconSel3;
        public String MainTabIconSel4;
        public String MainTabIconSel5;
        public String MainTabText1;
        public String MainTabText2;
        public String MainTabText3;
        public String MainTabText4;
        public String MainTabText5;
        public String MainTabColorSel;
        public String MainTabColorNor;
        public String MineTopImg;
        public String MineTopTextColor;
    }
}
