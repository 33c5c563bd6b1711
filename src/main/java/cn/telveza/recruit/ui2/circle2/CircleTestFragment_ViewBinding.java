/*
 * Binds the view with id testIv into the target fragment's testIv field. unbind clears that field
 * and drops the target, and it throws if called a second time.
 */
package cn.telveza.recruit.ui2.circle2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class CircleTestFragment_ViewBinding implements Unbinder
{
	private CircleTestFragment target;

	@UiThread
	public CircleTestFragment_ViewBinding(CircleTestFragment target, View source)
	{
		this.target = target;

		target.testIv = Utils.findRequiredViewAsType(source, R.id.testIv, "field 'testIv'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		CircleTestFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.testIv = null;
	}
}
