/*
 * Binds the four profile-header views of the person-detail screen to its fields and clears them on
 * unbind, which may run only once.
 */
package cn.telveza.recruit.ui.circle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CirclePersonDetailActivity_ViewBinding implements Unbinder {
	private CirclePersonDetailActivity target;

	@UiThread
	public CirclePersonDetailActivity_ViewBinding(CirclePersonDetailActivity target) {
		// Uses the window's decor view as the lookup root.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CirclePersonDetailActivity_ViewBinding(CirclePersonDetailActivity target, View source) {
		this.target = target;

		// Each lookup throws if its id is missing or the view has another type.
		target.tvZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tvZhiwei'", TextView.class);
		target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
		target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nikeName, "field 'tvNikeName'", TextView.class);
		target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CirclePersonDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvZhiwei = null;
		target.tvCompany = null;
		target.tvNikeName = null;
		target.ivAvatar = null;
	}
}
