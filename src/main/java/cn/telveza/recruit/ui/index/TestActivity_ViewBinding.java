/*
 * Connects TestActivity's btnShowcity field to the layout view and sends its clicks to
 * onViewClicked through a debouncing listener. It keeps the view so that unbind can detach the
 * listener and clear both references.
 */
package cn.telveza.recruit.ui.index;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
	protected T target;

	private View btnShowcityView;

	@UiThread
	public TestActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The description string names the field and method for the error raised when the view is
		// missing.
		view = Utils.findRequiredView(source, R.id.btn_showcity, "field 'btnShowcity' and method 'onViewClicked'");
		target.btnShowcity = Utils.castView(view, R.id.btn_showcity, "field 'btnShowcity'", Button.class);
		btnShowcityView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind call fails here, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.btnShowcity = null;

		btnShowcityView.setOnClickListener(null);
		btnShowcityView = null;

		this.target = null;
	}
}
