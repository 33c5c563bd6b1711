/*
 * MultiItemEntity whose item type is fixed at construction and returned unchanged by getItemType.
 */
package cn.telveza.recruit.ui2.normal.index;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TestBean implements MultiItemEntity {
    public int itemType;

    public TestBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
