/*
 * Binds the eight views of the publish screen's bottom menu holder by resource id from a source
 * view, then clears them again on unbind. The constructor must run before unbind, and unbind works
 * once only: it nulls the stored target first, so a second call throws.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class PublishCircleActivity$BottomMenuViewHolder_ViewBinding implements Unbinder {
  private PublishCircleActivity.BottomMenuViewHolder target;

  @UiThread
  public PublishCircleActivity$BottomMenuViewHolder_ViewBinding(
      PublishCircleActivity.BottomMenuViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field in that error message.
    target.anonymityPortraitIv = Utils.findRequiredViewAsType(source, R.id.anonymity_portrait_iv, "field 'anonymityPortraitIv'", ImageView.class);
    target.anonymityNameIv = Utils.findRequiredViewAsType(source, R.id.anonymity_name_iv, "field 'anonymityNameIv'", TextView.class);
    target.anonymityRefreshIv = Utils.findRequiredViewAsType(source, R.id.anonymity_refresh_iv, "field 'anonymityRefreshIv'", ImageView.class);
    target.anonymityCheckIv = Utils.findRequiredViewAsType(source, R.id.anonymity_check_iv, "field 'anonymityCheckIv'", ImageView.class);
    target.curUserPortraitIv = Utils.findRequiredViewAsType(source, R.id.cur_user_portrait_iv, "field 'curUserPortraitIv'", ImageView.class);
    target.curUserNameIv = Utils.findRequiredViewAsType(source, R.id.cur_user_name_iv, "field 'curUserNameIv'", TextView.class);
    target.curUserCheckIv = Utils.findRequiredViewAsType(source, R.id.cur_user_check_iv, "field 'curUserCheckIv'", ImageView.class);
    // The dark cover is bound as a plain View, so no type check is made for it.
    target.darkCoverView = Utils.findRequiredView(source, R.id.dark_cover_view, "field 'darkCoverView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCircleActivity.BottomMenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind fail instead of
    // silently running again.
    this.target = null;

    target.anonymityPortraitIv = null;
    target.anonymityNameIv = null;
    target.anonymityRefreshIv = null;
    target.anonymityCheckIv = null;
    target.curUserPortraitIv = null;
    target.curUserNameIv = null;
    target.curUserCheckIv = null;
    target.darkCoverView = null;
  }
}
