/*
 * Binds twenty views from the activity's layout into fields of LiveSubscribeActivity and later
 * clears them. The one-argument constructor takes the window's decor view as the search root and
 * passes it to the two-argument constructor. That constructor looks up each id under the root and
 * assigns the view to the matching activity field. unbind reverses this and may run only once per
 * binding; a second call throws IllegalStateException because the first call has already nulled
 * target.
 */
package cn.telveza.recruit.live.ui.subscribe;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class LiveSubscribeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is non-null while bound and null after unbind, which
   * is how unbind detects a repeated call.
   */
  private LiveSubscribeActivity target;

  @UiThread
  public LiveSubscribeActivity_ViewBinding(LiveSubscribeActivity target) {
    // The decor view is the window's root, so every id in the activity's content view is reachable
    // from it; the content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveSubscribeActivity_ViewBinding(LiveSubscribeActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the same activity whose fields were
    // filled.
    this.target = target;

    // Each string names the field for the exception Utils.findRequiredViewAsType throws when the
    // id is absent under source or the view is not of the given class, so a mismatch between the
    // layout and these types fails here at bind time rather than as a later null dereference.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.selectLocalImageFl = Utils.findRequiredViewAsType(source, R.id.selectLocalImageFl, "field 'selectLocalImageFl'", FrameLayout.class);
    target.selectCloudImageFl = Utils.findRequiredViewAsType(source, R.id.selectCloudImageFl, "field 'selectCloudImageFl'", FrameLayout.class);
    target.localSelectedImageIv = Utils.findRequiredViewAsType(source, R.id.localSelectedImageIv, "field 'localSelectedImageIv'", ImageView.class);
    target.localSelectedIv = Utils.findRequiredViewAsType(source, R.id.localSelectedIv, "field 'localSelectedIv'", ImageView.class);
    target.localBottomCoverTv = Utils.findRequiredViewAsType(source, R.id.localBottomCoverTv, "field 'localBottomCoverTv'", TextView.class);
    target.bottomCoverTv = Utils.findRequiredViewAsType(source, R.id.bottomCoverTv, "field 'bottomCoverTv'", TextView.class);
    target.selectedIv = Utils.findRequiredViewAsType(source, R.id.selectedIv, "field 'selectedIv'", ImageView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.liveRoomNameEt = Utils.findRequiredViewAsType(source, R.id.liveRoomNameEt, "field 'liveRoomNameEt'", EditText.class);
    target.liveNameCopyTv = Utils.findRequiredViewAsType(source, R.id.liveNameCopyTv, "field 'liveNameCopyTv'", TextView.class);
    target.localLiveNameCopyTv = Utils.findRequiredViewAsType(source, R.id.localLiveNameCopyTv, "field 'localLiveNameCopyTv'", TextView.class);
    target.textCountTv = Utils.findRequiredViewAsType(source, R.id.textCountTv, "field 'textCountTv'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.liveTimeRl = Utils.findRequiredViewAsType(source, R.id.liveTimeRl, "field 'liveTimeRl'", RelativeLayout.class);
    target.liveTimeTv = Utils.findRequiredViewAsType(source, R.id.liveTimeTv, "field 'liveTimeTv'", TextView.class);
    target.selectedImageIv = Utils.findRequiredViewAsType(source, R.id.selectedImageIv, "field 'selectedImageIv'", ImageView.class);
    target.selectedJobCountTv = Utils.findRequiredViewAsType(source, R.id.selectedJobCountTv, "field 'selectedJobCountTv'", TextView.class);
    target.backToSelectJobLl = Utils.findRequiredViewAsType(source, R.id.backToSelectJobLl, "field 'backToSelectJobLl'", LinearLayout.class);
    target.nextStepTv = Utils.findRequiredViewAsType(source, R.id.nextStepTv, "field 'nextStepTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSubscribeActivity target = this.target;
    // Reading into a local and nulling this.target before the fields are cleared makes any second
    // call fail fast instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity stops holding its views;
    // any code in the activity that touches these fields after unbind sees null.
    target.noahTitleBarLayout = null;
    target.selectLocalImageFl = null;
    target.selectCloudImageFl = null;
    target.localSelectedImageIv = null;
    target.localSelectedIv = null;
    target.localBottomCoverTv = null;
    target.bottomCoverTv = null;
    target.selectedIv = null;
    target.swipe_refresh_layout = null;
    target.liveRoomNameEt = null;
    target.liveNameCopyTv = null;
    target.localLiveNameCopyTv = null;
    target.textCountTv = null;
    target.nestedScrollView = null;
    target.liveTimeRl = null;
    target.liveTimeTv = null;
    target.selectedImageIv = null;
    target.selectedJobCountTv = null;
    target.backToSelectJobLl = null;
    target.nextStepTv = null;
  }
}
