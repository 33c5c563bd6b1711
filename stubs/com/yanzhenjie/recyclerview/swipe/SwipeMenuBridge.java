// Stand-in for the SwipeRecyclerView library's SwipeMenuBridge (not served here): only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final SwipeMenuLayout layout;
    private final int position, adapterPosition;

    SwipeMenuBridge(SwipeMenuLayout layout, int position, int adapterPosition) {
        this.layout = layout;
        this.position = position;
        this.adapterPosition = adapterPosition;
    }

    /** Index of the tapped item in its menu. */
    public int getPosition() {
        return position;
    }

    /** Adapter position of the row whose menu was tapped. */
    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void closeMenu() {
        layout.close();
    }
}
