/*
 * A plain RecyclerView subtype with the two constructors needed to create it from code and from
 * layout XML; it adds no behaviour of its own.
 */
package cn.telveza.recruit.live.ui.room;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The room's chat message list (msg_rv in fragment_room_msg).
 */
public class MsgRecyclerView extends RecyclerView {
    public MsgRecyclerView(Context context) {
        super(context);
    }

    public MsgRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
