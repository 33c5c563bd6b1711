// Stand-in for the SwipeRecyclerView library's SwipeItemClickListener (not served here): only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}
