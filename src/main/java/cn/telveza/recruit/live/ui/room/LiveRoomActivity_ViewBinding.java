/*
 * Binds LiveRoomActivity's twenty view fields to views looked up by id, and clears them again on
 * unbind. Either constructor fills every field in one pass. A missing view or a view of the wrong
 * type fails at once, and the error names the field. unbind may run only once; after it the
 * activity holds no view references.
 */
package cn.telveza.recruit.live.ui.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveRoomActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. Its null state is how a second unbind is
     * detected.
     */
    private LiveRoomActivity target;

    @UiThread
    public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
        // Looks views up in the window's decor view, so the activity's content must already be set
        // when this runs or the required lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveRoomActivity_ViewBinding(LiveRoomActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted string is only used in that error message.
        target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
        target.more_iv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'more_iv'", ImageView.class);
        target.room_title = Utils.findRequiredViewAsType(source, R.id.room_title, "field 'room_title'", TextView.class);
        target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", TXCloudVideoView.class);
        target.video_call_view = Utils.findRequiredViewAsType(source, R.id.video_call_view, "field 'video_call_view'", TXCloudVideoView.class);
        target.room_view_page = Utils.findRequiredViewAsType(source, R.id.room_view_page, "field 'room_view_page'", ViewPager.class);
        target.room_tab = Utils.findRequiredViewAsType(source, R.id.room_tab, "field 'room_tab'", MagicIndicator.class);
        // view_bottom and title_tab_bg are bound as plain View, so no cast is checked for them.
        target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
        target.anchor_user_details = Utils.findRequiredViewAsType(source, R.id.anchor_user_details, "field 'anchor_user_details'", LinearLayout.class);
        target.title_ll = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'title_ll'", LinearLayout.class);
        target.room_tab_ll = Utils.findRequiredViewAsType(source, R.id.room_tab_ll, "field 'room_tab_ll'", LinearLayout.class);
        target.room_title2 = Utils.findRequiredViewAsType(source, R.id.room_title2, "field 'room_title2'", TextView.class);
        target.anchor_user = Utils.findRequiredViewAsType(source, R.id.anchor_user, "field 'anchor_user'", TextView.class);
        target.user_num_tv = Utils.findRequiredViewAsType(source, R.id.user_num_tv, "field 'user_num_tv'", TextView.class);
        target.title_tab_bg = Utils.findRequiredView(source, R.id.title_tab_bg, "field 'title_tab_bg'");
        // The field name differs from its id: anchor_logo_user is filled from R.id.anchor_logo.
        target.anchor_logo_user = Utils.findRequiredViewAsType(source, R.id.anchor_logo, "field 'anchor_logo_user'", QMUIRadiusImageView.class);
        target.live_anchor_detail = Utils.findRequiredViewAsType(source, R.id.live_anchor_detail, "field 'live_anchor_detail'", TextView.class);
        target.anchor_call_rl = Utils.findRequiredViewAsType(source, R.id.anchor_call_rl, "field 'anchor_call_rl'", RelativeLayout.class);
        target.room_call_rl = Utils.findRequiredViewAsType(source, R.id.room_call_rl, "field 'room_call_rl'", RelativeLayout.class);
        target.video_view_rl = Utils.findRequiredViewAsType(source, R.id.video_view_rl, "field 'video_view_rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the reference into a local before clearing the field, so the nulling below still
        // reaches the activity.
        LiveRoomActivity target = this.target;
        if (target == null) {
            // A second unbind lands here because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the view references lets the view tree be collected while the activity object
        // is still reachable.
        target.back_iv = null;
        target.more_iv = null;
        target.room_title = null;
        target.video_view = null;
        target.video_call_view = null;
        target.room_view_page = null;
        target.room_tab = null;
        target.view_bottom = null;
        target.anchor_user_details = null;
        target.title_ll = null;
        target.room_tab_ll = null;
        target.room_title2 = null;
        target.anchor_user = null;
        target.user_num_tv = null;
        target.title_tab_bg = null;
        target.anchor_logo_user = null;
        target.live_anchor_detail = null;
        target.anchor_call_rl = null;
        target.room_call_rl = null;
        target.video_view_rl = null;
    }
}
