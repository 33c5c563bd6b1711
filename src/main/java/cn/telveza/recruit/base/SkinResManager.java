/*
 * Exposes the current skin's settings as nullable strings, grouped by section: User, Hr and
 * Public. A single lazily created instance reads the skin bean from the application object once,
 * in its constructor, and keeps that reference for its lifetime. Every getter follows the same
 * guard: it returns the section's field only when both the bean and that section are non-null, and
 * otherwise returns null. Callers can check isSkinUsing first, but they still have to handle null
 * from any getter.
 */
package cn.telveza.recruit.base;

import cn.telveza.recruit.bean.SkinBean;

public class SkinResManager {

    /**
     * Stays null until the first getInstance call creates the manager, and is never reset
     * afterwards.
     */
    private static SkinResManager instance;
    /**
     * Final and assigned only in the constructor. If the application later holds a different bean
     * object, this manager keeps returning values from the one it read at creation.
     */
    private final SkinBean skinBean;//真实数据结构

    /**
     * Private, so getInstance is the only way to obtain the manager. The application object must
     * already be able to supply its skin bean when getInstance is first called, because that is
     * the only moment the bean is read.
     */
    private SkinResManager() {
        skinBean = NZPApplication.getInstance().getSkinBean();
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops a second
     * thread that passed the outer check before creation from building another manager and
     * replacing the first.
     */
    public static SkinResManager getInstance() {
        if (instance == null) {
            synchronized (SkinResManager.class) {
                if (instance == null) {
                    instance = new SkinResManager();
                }
            }
        }
        return instance;
    }

    /**
     * True only when a bean was present at construction. A true result does not mean every section
     * is filled in; for example, with a bean whose Hr is null, this returns true while every getHr
     * method returns null.
     */
    public boolean isSkinUsing() {
        return skinBean != null;
    }

    /**
     * Trace of the shared guard: with no bean, this returns null without touching User. With a
     * bean but a null User, it also returns null. Only when both exist does it return
     * MainTabBarBg, which may itself be null.
     */
    public String getUserMainTabBarBg(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MainTabBarBg;
        }
        return null;
    }

    /**
     * Same guard as the User variant, but it checks Hr instead. A missing User section does not
     * affect this result.
     */
    public String getHrMainTabBarBg(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MainTabBarBg;
        }
        return null;
    }

    /**
     * Colours come back as raw strings and no parsing happens here, so converting a badly formed
     * value is left to the caller.
     */
    public String getUserMainTabColorNor(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MainTabColorNor;
        }
        return null;
    }

    public String getHrMainTabColorNor(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MainTabColorNor;
        }
        return null;
    }

    public String getUserMainTabColorSel(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MainTabColorSel;
        }
        return null;
    }

    public String getHrMainTabColorSel(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MainTabColorSel;
        }
        return null;
    }

    /**
     * The numbered icons are separate fields, not an array, so there is no index-based access.
     * Adding another position means adding a field to the bean plus a User and an Hr getter here.
     */
    public String getUserMainTabIconNor1(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MainTabIconNor1;
        }
        return null;
    }

    public String getHrMainTabIconNor1(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MainTabIconNor1;
        }
        return null;
    }

    public String getUserMainTabIconNor2(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MainTabIconNor2;
        }
        return null;
    }

    public String getHrMainTabIconNor2(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MainTabIconNor2;
        }
        return null;
    }

    public String getUserMainTabIconNor3(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MainTabIconNor3;
        }
        return null;
    }

    public String getHrMainTabIconNor3(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MainTabIconNor3;
        }
        return null;
    }

    public String getUserMainTabIconNor4(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MainTabIconNor4;
        }
        return null;
    }
    
    public String getHrMainTabIconNor4(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MainTabIconNor4;
        }
        return null;
    }
    
    public String getUserMainTabIconNor5(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MainTabIconNor5;
        }
        return null;
    }

    public String getHrMainTabIconNor5(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MainTabIconNor5;
        }
        return null;
    }

    /**
     * Each Sel icon pairs with the Nor icon of the same number. The two are fetched independently,
     * so one can be null while the other is set.
     */
    public String getUserMainTabIconSel1(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MainTabIconSel1;
        }
        return null;
    }
    
    public String getHrMainTabIconSel1(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MainTabIconSel1;
        }
        return null;
    }
    
    public String getUserMainTabIconSel2(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MainTabIconSel2;
        }
        return null;
    }

    public String getHrMainTabIconSel2(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MainTabIconSel2;
        }
        return null;
    }
    
    public String getUserMainTabIconSel3(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MainTabIconSel3;
        }
        return null;
    }
    
    public String getHrMainTabIconSel3(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MainTabIconSel3;
        }
        return null;
    }

    public String getUserMainTabIconSel4(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MainTabIconSel4;
        }
        return null;
    }

    public String getHrMainTabIconSel4(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MainTabIconSel4;
        }
        return null;
    }
    
    public String getUserMainTabIconSel5(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MainTabIconSel5;
        }
        return null;
    }
    
    public String getHrMainTabIconSel5(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MainTabIconSel5;
        }
        return null;
    }
    
    /**
     * Tab texts follow the same numbering as the icons, 1 through 5, and are returned unchanged.
     */
    public String getUserMainTabText1(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MainTabText1;
        }
        return null;
    }
    
    public String getHrMainTabText1(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MainTabText1;
        }
        return null;
    }
    
    public String getUserMainTabText2(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MainTabText2;
        }
        return null;
    }
    
    public String getHrMainTabText2(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MainTabText2;
        }
        return null;
    }
    
    public String getUserMainTabText3(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MainTabText3;
        }
        return null;
    }
    
    public String getHrMainTabText3(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MainTabText3;
        }
        return null;
    }

    public String getUserMainTabText4(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MainTabText4;
        }
        return null;
    }

    public String getHrMainTabText4(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MainTabText4;
        }
        return null;
    }
    
    public String getUserMainTabText5(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MainTabText5;
        }
        return null;
    }
    
    public String getHrMainTabText5(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MainTabText5;
        }
        return null;
    }

    /**
     * This and the Hr counterpart below read a field with the same name from different sections,
     * so the User and Hr skins can supply different search icons.
     */
    public String getUserHomeTopSearchIcon(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.HomeTopSearchIcon;
        }
        return null;
    }

    public String getHrHomeTopSearchIcon(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.HomeTopSearchIcon;
        }
        return null;
    }

    /**
     * The Public getters depend only on the Public section. They can return values even when User
     * and Hr are both null, as long as the bean itself exists.
     */
    public String getPublicSkinDotShapeColor(){
        if (skinBean != null && skinBean.Public != null){
            return skinBean.Public.SkinDotShapeColor;
        }
        return null;
    }

    public String getPublicSkinDotTextColor(){
        if (skinBean != null && skinBean.Public != null){
            return skinBean.Public.SkinDotTextColor;
        }
        return null;
    }

    public String getPublicSkinMainTextColor(){
        if (skinBean != null && skinBean.Public != null){
            return skinBean.Public.SkinMainTextColor;
        }
        return null;
    }

    /**
     * Like the other Public fields, this value is shared by both the User and Hr sides instead of
     * being duplicated per section.
     */
    public String getPublicSkinScanIcon(){
        if (skinBean != null && skinBean.Public != null){
            return skinBean.Public.SkinScanIcon;
        }
        return null;
    }

    public String getPublicSkinSettingIcon(){
        if (skinBean != null && skinBean.Public != null){
            return skinBean.Public.SkinSettingIcon;
        }
        return null;
    }

    /**
     * The method name differs from the field it reads (HomeTopImg), so searching by field name
     * will not find this getter.
     */
    public String getUserHomeTopImage(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.HomeTopImg;
        }
        return null;
    }

    /**
     * Reads HomeTopHalfImg. The Hr side has a matching half image plus a full image that has no
     * User getter in this class.
     */
    public String getUserHomeTopHalfImage(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.HomeTopHalfImg;
        }
        return null;
    }

    public String getUserHomeTopAddIcon(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.HomeTopAddIcon;
        }
        return null;
    }

    public String getUserHomeTopAddBg(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.HomeTopAddBg;
        }
        return null;
    }

    public String getUserHomeTopIndicatorLineColor(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.HomeTopIndicatorLineColor;
        }
        return null;
    }

    /**
     * The alpha value is returned as a string, not as a number, so the caller has to convert it
     * and handle conversion failures.
     */
    public String getUserHomeTopSearchBgAlpha(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.HomeTopSearchBgAlpha;
        }
        return null;
    }

    /**
     * This is paired with the alpha value above, but the two are read separately, so either one
     * can be null without the other.
     */
    public String getUserHomeTopSearchBgColor(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.HomeTopSearchBgColor;
        }
        return null;
    }

    /**
     * Returns MineTopImg even though the method name drops the "Img" suffix. The Hr counterpart at
     * the end of the class uses the same naming.
     */
    public String getUserMineTop(){
        if (skinBean != null && skinBean.User != null){
            return skinBean.User.MineTopImg;
        }
        return null;
    }

    //-----------企业端换肤--------------------------------------------------------------------
    public String getHrHomeTopFullImg(){
        // Only the Hr section is consulted, so this returns null whenever Hr is missing, even if
        // User is fully set.
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.HomeTopFullImg;
        }
        return null;
    }

    public String getHrHomeTopHalfImg(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.HomeTopHalfImg;
        }
        return null;
    }

    /**
     * Hr has three top images (full, half and plain), and each is fetched independently with the
     * same null guard.
     */
    public String getHrHomeTopImg(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.HomeTopImg;
        }
        return null;
    }

    /**
     * Like the User version, this is a string the caller must convert, and it is null when the Hr
     * section is absent.
     */
    public String getHrHomeTopSearchBgAlpha(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.HomeTopSearchBgAlpha;
        }
        return null;
    }

    public String getHrHomeTopSearchBgColor(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.HomeTopSearchBgColor;
        }
        return null;
    }

    /**
     * Maps to MineTopImg in the Hr section. It is the last getter and follows the same two-level
     * null guard as all the others.
     */
    public String getHrMineTop(){
        if (skinBean != null && skinBean.Hr != null){
            return skinBean.Hr.MineTopImg;
        }
        return null;
    }
}
