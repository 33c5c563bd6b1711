/*
 * Connects the work-experience editor's views to EditUseWorkInfoActivity fields and sends clicks
 * from four views to its onClick(View). The rl_endWorkTime view gets a listener but no field.
 * unbind() clears the fields and listeners; it must be called once, after the binding was built on
 * the UI thread.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class EditUseWorkInfoActivity_ViewBinding implements Unbinder {
	/**
	 * Raw views that received listeners, kept so unbind() can detach them.
	 */
	private EditUseWorkInfoActivity target;
	private View viewDelete;
	private View viewOk;
	private View viewStartTime;
	private View viewEndWorkTime;

	@UiThread
	public EditUseWorkInfoActivity_ViewBinding(EditUseWorkInfoActivity editUseWorkInfoActivity) {
		// Searches from the decor view, so the activity's content view must already be set.
		this(editUseWorkInfoActivity, editUseWorkInfoActivity.getWindow().getDecorView());
	}

	@UiThread
	public EditUseWorkInfoActivity_ViewBinding(EditUseWorkInfoActivity editUseWorkInfoActivity, View view) {
		this.target = editUseWorkInfoActivity;
		editUseWorkInfoActivity.edWorkInfo = Utils.findRequiredViewAsType(view, R.id.ed_workInfo, "field 'edWorkInfo'", EditText.class);
		editUseWorkInfoActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
		// Each required lookup throws if the id is missing from the layout, and casting throws on
		// a type mismatch.
		View findRequiredView = Utils.findRequiredView(view, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
		editUseWorkInfoActivity.btnOk = Utils.castView(findRequiredView, R.id.btn_ok, "field 'btnOk'", Button.class);
		this.viewOk = findRequiredView;
		// Clicks are debounced, and every click reaches the activity's single onClick, which
		// switches on the view id.
		findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view2) {
				editUseWorkInfoActivity.onClick(view2);
			}
		});
		editUseWorkInfoActivity.tvComplyEt = Utils.findRequiredViewAsType(view, R.id.tv_comply_et, "field 'tvComplyEt'", EditText.class);
		editUseWorkInfoActivity.tvStartTime = Utils.findRequiredViewAsType(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
		// rl_startTime is both assigned to a field and made clickable.
		View findRequiredView2 = Utils.findRequiredView(view, R.id.rl_startTime, "field 'rlStartTime' and method 'onClick'");
		editUseWorkInfoActivity.rlStartTime = Utils.castView(findRequiredView2, R.id.rl_startTime, "field 'rlStartTime'", RelativeLayout.class);
		this.viewStartTime = findRequiredView2;
		findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view2) {
				editUseWorkInfoActivity.onClick(view2);
			}
		});
		editUseWorkInfoActivity.tvEndTime = Utils.findRequiredViewAsType(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
		editUseWorkInfoActivity.tvZhiwu = Utils.findRequiredViewAsType(view, R.id.tv_zhiwu, "field 'tvZhiwu'", EditText.class);
		// The toolbar id btn_toolbar_1 is bound to the field btnDelete, which onClick handles as
		// the delete action.
		View findRequiredView3 = Utils.findRequiredView(view, R.id.btn_toolbar_1, "field 'btnDelete' and method 'onClick'");
		editUseWorkInfoActivity.btnDelete = Utils.castView(findRequiredView3, R.id.btn_toolbar_1, "field 'btnDelete'", Button.class);
		this.viewDelete = findRequiredView3;
		findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view2) {
				editUseWorkInfoActivity.onClick(view2);
			}
		});
		// This view is looked up only to attach a listener; it is stored only in viewEndWorkTime
		// so unbind() can detach it.
		View findRequiredView4 = Utils.findRequiredView(view, R.id.rl_endWorkTime, "method 'onClick'");
		this.viewEndWorkTime = findRequiredView4;
		findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view2) {
				editUseWorkInfoActivity.onClick(view2);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		EditUseWorkInfoActivity editUseWorkInfoActivity = this.target;
		// A second unbind() throws at this check.
		if (editUseWorkInfoActivity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		editUseWorkInfoActivity.edWorkInfo = null;
		editUseWorkInfoActivity.scrollView = null;
		editUseWorkInfoActivity.btnOk = null;
		editUseWorkInfoActivity.tvComplyEt = null;
		editUseWorkInfoActivity.tvStartTime = null;
		editUseWorkInfoActivity.rlStartTime = null;
		editUseWorkInfoActivity.tvEndTime = null;
		editUseWorkInfoActivity.tvZhiwu = null;
		editUseWorkInfoActivity.btnDelete = null;
		// Listeners are removed through the retained views, because the activity fields have
		// already been cleared.
		this.viewOk.setOnClickListener(null);
		this.viewOk = null;
		this.viewStartTime.setOnClickListener(null);
		this.viewStartTime = null;
		this.viewDelete.setOnClickListener(null);
		this.viewDelete = null;
		this.viewEndWorkTime.setOnClickListener(null);
		this.viewEndWorkTime = null;
	}
}
