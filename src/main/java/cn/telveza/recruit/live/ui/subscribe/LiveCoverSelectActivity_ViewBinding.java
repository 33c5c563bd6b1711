/*
 * Butter Knife binding for LiveCoverSelectActivity. The constructor looks up each view the
 * activity marks with @BindView under a root view and writes it into the matching field. unbind
 * later sets those fields back to null. A binding can be cleared only once.
 */
package cn.telveza.recruit.live.ui.subscribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class LiveCoverSelectActivity_ViewBinding implements Unbinder {

	private LiveCoverSelectActivity target;

	@UiThread
	public LiveCoverSelectActivity_ViewBinding(LiveCoverSelectActivity target) {

		// Uses the window's decor view as the root, so every id is searched for across the whole
		// activity layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LiveCoverSelectActivity_ViewBinding(LiveCoverSelectActivity target, View source) {

		this.target = target;

		// Throws if the id is absent or the view has another type; the quoted field name appears
		// in that error.
		target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
		target.changeImageRl = Utils.findRequiredViewAsType(source, R.id.changeImageRl, "field 'changeImageRl'", RelativeLayout.class);
		target.bigImageIv = Utils.findRequiredViewAsType(source, R.id.bigImageIv, "field 'bigImageIv'", ImageView.class);
		target.liveChangeImageIv = Utils.findRequiredViewAsType(source, R.id.liveChangeImageIv, "field 'liveChangeImageIv'", ImageView.class);
		target.entNameTv = Utils.findRequiredViewAsType(source, R.id.entNameTv, "field 'entNameTv'", TextView.class);
		target.entLogoIv = Utils.findRequiredViewAsType(source, R.id.entLogoIv, "field 'entLogoIv'", ImageView.class);

		target.liveTitleTv = Utils.findRequiredViewAsType(source, R.id.liveTitleTv, "field 'liveTitleTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {

		LiveCoverSelectActivity target = this.target;
		// Clearing twice throws, because the first call already nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.noahTitleBarLayout = null;
		target.changeImageRl = null;
		target.bigImageIv = null;
		target.liveChangeImageIv = null;
		target.entNameTv = null;
		target.entLogoIv = null;
		target.liveTitleTv = null;
	}
}
