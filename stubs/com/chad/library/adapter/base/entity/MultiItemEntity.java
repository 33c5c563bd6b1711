// Stand-in for the BaseRecyclerViewAdapterHelper 2.x MultiItemEntity (not served here): only the members this app calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
