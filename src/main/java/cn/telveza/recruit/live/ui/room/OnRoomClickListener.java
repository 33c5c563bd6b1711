/*
 * A callback with a single method that reports a room click as an integer index.
 */
package cn.telveza.recruit.live.ui.room;

public interface OnRoomClickListener {
    void onRoomClick(int index);
}
