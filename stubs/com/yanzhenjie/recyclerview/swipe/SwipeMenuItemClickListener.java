// Stand-in for the SwipeRecyclerView library's SwipeMenuItemClickListener (not served here): only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
