/*
 * Holds the play/pause button and the orientation switch that VideoView builds; the
 * package-private constructor means only this package creates one.
 */
package androidx.ijk.widget;

import android.widget.ImageView;

/** 播放器控件：播放/暂停按钮与横竖屏切换按钮 */
public class VideoHolder {
  final ImageView playView;
  final ImageView screenSwitchView;

  VideoHolder(ImageView playView, ImageView screenSwitchView) {
    this.playView = playView;
    this.screenSwitchView = screenSwitchView;
  }

  public ImageView getPlayView() {
    return playView;
  }

  public ImageView getScreenSwitchView() {
    return screenSwitchView;
  }
}
