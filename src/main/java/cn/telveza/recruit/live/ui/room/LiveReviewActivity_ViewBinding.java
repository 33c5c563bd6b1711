/*
 * Connects LiveReviewActivity's annotated fields to the views of its layout, searching from the
 * window's decor view by default. Each lookup must find a view of the declared type. unbind nulls
 * every field, which the activity's null checks of room_title and video_view depend on.
 */
package cn.telveza.recruit.live.ui.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.ijk.widget.VideoView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveReviewActivity_ViewBinding implements Unbinder {
  private LiveReviewActivity target;

  @UiThread
  public LiveReviewActivity_ViewBinding(LiveReviewActivity target) {
    // Searches the whole window, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveReviewActivity_ViewBinding(LiveReviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used only in that error message.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.more_iv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'more_iv'", ImageView.class);
    target.room_title = Utils.findRequiredViewAsType(source, R.id.room_title, "field 'room_title'", TextView.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
    target.anchor_user = Utils.findRequiredViewAsType(source, R.id.anchor_user, "field 'anchor_user'", TextView.class);
    target.room_title2 = Utils.findRequiredViewAsType(source, R.id.room_title2, "field 'room_title2'", TextView.class);
    target.user_num_tv = Utils.findRequiredViewAsType(source, R.id.user_num_tv, "field 'user_num_tv'", TextView.class);
    // The field name differs from the id: anchor_logo_user is bound to R.id.anchor_logo.
    target.anchor_logo_user = Utils.findRequiredViewAsType(source, R.id.anchor_logo, "field 'anchor_logo_user'", QMUIRadiusImageView.class);
    target.room_view_page = Utils.findRequiredViewAsType(source, R.id.room_view_page, "field 'room_view_page'", ViewPager.class);
    target.room_tab = Utils.findRequiredViewAsType(source, R.id.room_tab, "field 'room_tab'", MagicIndicator.class);
    target.video_view_rl = Utils.findRequiredViewAsType(source, R.id.video_view_rl, "field 'video_view_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReviewActivity target = this.target;
    // A second unbind fails, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.more_iv = null;
    target.room_title = null;
    // Once this is null, the activity's finish and onDestroy skip stopping the player, and a late
    // detail response skips playback.
    target.video_view = null;
    target.anchor_user = null;
    target.room_title2 = null;
    target.user_num_tv = null;
    target.anchor_logo_user = null;
    target.room_view_page = null;
    target.room_tab = null;
    target.video_view_rl = null;
  }
}
