/*
 * Callbacks for touch events on a video view and for gesture-driven volume, brightness, seek and
 * control-visibility changes.
 */
package androidx.ijk.helper;

import android.view.MotionEvent;

/** 视图触摸回调 */
public interface OnVideoTouchListener {

  /** 触摸事件 */
  void onVideoActionDown(MotionEvent event);

  void onVideoActionMove(MotionEvent event);

  void onVideoActionUp(MotionEvent event);

  void onVideoChangeVoice(int progress, float distance);

  void onVideoChangeBrightness(float brightness, float distance);

  /**
   * Seeking is reported through separate start and stop calls, each carrying a seek value and a
   * distance.
   */
  void onVideoStartChangeProgress(long seek, float distance);

  void onVideoStopChangeProgress(long seek, float distance);

  void onVideoControlViewHide(MotionEvent event);

  void onVideoControlViewShow(MotionEvent event);
}
