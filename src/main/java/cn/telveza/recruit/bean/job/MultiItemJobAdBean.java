/*
 * Pairs an item type code with an arbitrary payload so that an adapter from the com.chad library's
 * multi-item API can read getItemType and pick a view per entry.
 */
package cn.telveza.recruit.bean.job;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiItemJobAdBean implements MultiItemEntity {

    public static final int TYPE_DATA = 0;
    /**
     * The constructor does not check itemType against these two constants, so any int passes
     * through getItemType unchanged.
     */
    public static final int TYPE_AD = 3;
    private int itemType;
    /**
     * Typed Object, so a caller must cast it according to itemType; a wrong cast fails with
     * ClassCastException at the call site.
     */
    private Object itemData;

    public MultiItemJobAdBean(int itemType, Object itemData) {
        this.itemType = itemType;
        this.itemData = itemData;
    }

    public Object getItemData() {
        return itemData;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
