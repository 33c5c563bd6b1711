/*
 * Binds the person-detail screen's views to its fields and releases them again. The constructor
 * looks up each required view by id in the given root and writes it into the activity's field.
 * unbind clears the same fields and may run only once. The activity can use these fields only
 * between the two calls.
 */
package cn.telveza.recruit.ui.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.SafeSwipeMenuRecyclerView;
import cn.telveza.recruit.viewslib.view.scrollview.ListenedScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CirclePersonDetailActivity2_ViewBinding implements Unbinder {
	private CirclePersonDetailActivity2 target;

	@UiThread
	public CirclePersonDetailActivity2_ViewBinding(CirclePersonDetailActivity2 target) {
		// Without an explicit root, views are looked up in the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CirclePersonDetailActivity2_ViewBinding(CirclePersonDetailActivity2 target, View source) {
		this.target = target;

		target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
		target.personal_circle_top_cv = Utils.findRequiredViewAsType(source, R.id.personal_circle_top_cv, "field 'personal_circle_top_cv'", CardView.class);
		target.transparent_tool_bar = Utils.findRequiredViewAsType(source, R.id.transparent_tool_bar, "field 'transparent_tool_bar'", LinearLayout.class);
		target.content_swipe_layout = Utils.findRequiredViewAsType(source, R.id.content_swipe_layout, "field 'content_swipe_layout'", SwipeRefreshLayout.class);
		target.content_scroll_view = Utils.findRequiredViewAsType(source, R.id.content_scroll_view, "field 'content_scroll_view'", ListenedScrollView.class);
		target.circle_list_rv = Utils.findRequiredViewAsType(source, R.id.circle_list_rv, "field 'circle_list_rv'", SafeSwipeMenuRecyclerView.class);
		target.tvZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tvZhiwei'", TextView.class);
		target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
		target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nikeName, "field 'tvNikeName'", TextView.class);
		target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
		target.back_fl = Utils.findRequiredViewAsType(source, R.id.back_fl, "field 'back_fl'", RelativeLayout.class);
		// This field is a plain View, so the lookup does no type check.
		target.title_bar_space_view = Utils.findRequiredView(source, R.id.title_bar_space_view, "field 'title_bar_space_view'");
		target.no_data_click_tv = Utils.findRequiredViewAsType(source, R.id.no_data_click_tv, "field 'no_data_click_tv'", TextView.class);
		target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
		target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
		target.right_container_ll = Utils.findRequiredViewAsType(source, R.id.right_container_ll, "field 'right_container_ll'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CirclePersonDetailActivity2 target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_toolbar_title = null;
		target.personal_circle_top_cv = null;
		target.transparent_tool_bar = null;
		target.content_swipe_layout = null;
		target.content_scroll_view = null;
		target.circle_list_rv = null;
		target.tvZhiwei = null;
		target.tvCompany = null;
		target.tvNikeName = null;
		target.iv_back = null;
		target.back_fl = null;
		target.title_bar_space_view = null;
		target.no_data_click_tv = null;
		target.no_data_layout = null;
		target.ivAvatar = null;
		target.right_container_ll = null;
	}
}
