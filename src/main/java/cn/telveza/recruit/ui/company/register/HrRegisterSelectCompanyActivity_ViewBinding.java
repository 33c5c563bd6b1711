/*
 * Butter Knife view binding for HrRegisterSelectCompanyActivity. The constructor looks up the
 * activity's four @BindView views under a root view and assigns them to its fields. unbind clears
 * those fields and the target so the views can be released, and it may run only once per binding.
 */
package cn.telveza.recruit.ui.company.register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class HrRegisterSelectCompanyActivity_ViewBinding implements Unbinder
{
	private HrRegisterSelectCompanyActivity target;

	@UiThread
	public HrRegisterSelectCompanyActivity_ViewBinding(HrRegisterSelectCompanyActivity target)
	{
		// Uses the window's decor view as the root, so every id in the activity layout can be
		// found.
		this(target, target.getWindow()
		                   .getDecorView());
	}

	@UiThread
	public HrRegisterSelectCompanyActivity_ViewBinding(HrRegisterSelectCompanyActivity target, View source)
	{
		this.target = target;

		// findRequiredViewAsType fails at bind time if an id is missing or its view has a
		// different type; the quoted text names the field in that error.
		target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
		target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
		target.new_company_tv = Utils.findRequiredViewAsType(source, R.id.new_company_tv, "field 'new_company_tv'", TextView.class);
		target.content_rv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'content_rv'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		HrRegisterSelectCompanyActivity target = this.target;
		// A second unbind, or one after the target was cleared, throws instead of silently doing
		// nothing.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.noah_title_bar_layout = null;
		target.swipe_refresh_layout = null;
		target.new_company_tv = null;
		target.content_rv = null;
	}
}
