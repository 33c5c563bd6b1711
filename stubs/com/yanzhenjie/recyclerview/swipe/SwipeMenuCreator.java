// Stand-in for the SwipeRecyclerView library's SwipeMenuCreator (not served here): only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
