/*
 * Connects HRDetail2Activity to its layout through Butterknife's Unbinder contract. The
 * constructor looks up twenty views by resource id under a root view and stores each one in a
 * field of the activity. unbind later sets those same fields back to null. The binding must be
 * created after the activity's content view exists, and unbind may run only once per binding,
 * because a second call throws. Between the two calls the activity reads its views straight from
 * its own fields.
 */
package cn.telveza.recruit.ui2.normal.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class HRDetail2Activity_ViewBinding implements Unbinder {
	/**
	 * Held only so unbind can reach the activity's fields; null means the bindings were already
	 * cleared.
	 */
	private HRDetail2Activity activity;

	/**
	 * Looks views up under the window's decor view, so setContentView must have run first or the
	 * first required lookup fails.
	 */
	@UiThread
	public HRDetail2Activity_ViewBinding(HRDetail2Activity activity) {
		this(activity, activity.getWindow().getDecorView());
	}

	@UiThread
	public HRDetail2Activity_ViewBinding(HRDetail2Activity activity, View view) {
		this.activity = activity;

		// Each lookup throws IllegalStateException naming the quoted field if the id is absent or
		// the view is not of the given class; an exception partway through leaves earlier fields
		// set and later ones untouched.
		activity.hrNameTv = Utils.findRequiredViewAsType(view, R.id.hrNameTv, "field 'hrNameTv'", TextView.class);
		activity.hrStateTv = Utils.findRequiredViewAsType(view, R.id.hrStateTv, "field 'hrStateTv'", TextView.class);
		activity.hrDescTv = Utils.findRequiredViewAsType(view, R.id.hrDescTv, "field 'hrDescTv'", TextView.class);
		activity.avatarIv = Utils.findRequiredViewAsType(view, R.id.avatarIv, "field 'avatarIv'", QMUIRadiusImageView2.class);
		activity.littleAvatarIv = Utils.findRequiredViewAsType(view, R.id.littleAvatarIv, "field 'littleAvatarIv'", QMUIRadiusImageView.class);
		activity.scoreGroup = Utils.findRequiredViewAsType(view, R.id.scoreGroup, "field 'scoreGroup'", Group.class);
		activity.authSloganLl = Utils.findRequiredViewAsType(view, R.id.authSloganLl, "field 'authSloganLl'", LinearLayout.class);
		activity.filterFragFl = Utils.findRequiredViewAsType(view, R.id.filterFragFl, "field 'filterFragFl'", FrameLayout.class);
		activity.shadowFl = Utils.findRequiredViewAsType(view, R.id.shadowFl, "field 'shadowFl'", QMUIFrameLayout.class);
		activity.matchedListLl = Utils.findRequiredViewAsType(view, R.id.matchedListLl, "field 'matchedListLl'", LinearLayout.class);
		activity.matchTipTv = Utils.findRequiredViewAsType(view, R.id.matchTipTv, "field 'matchTipTv'", TextView.class);
		activity.matchTipLl = Utils.findRequiredViewAsType(view, R.id.matchTipLl, "field 'matchTipLl'", LinearLayout.class);
		activity.appBarLayout = Utils.findRequiredViewAsType(view, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
		activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		activity.titleTv = Utils.findRequiredViewAsType(view, R.id.titleTv, "field 'titleTv'", TextView.class);
		activity.backIv = Utils.findRequiredViewAsType(view, R.id.backIv, "field 'backIv'", ImageView.class);
		activity.optionMenuLl = Utils.findRequiredViewAsType(view, R.id.optionMenuLl, "field 'optionMenuLl'", LinearLayout.class);
		activity.rightBtnTv = Utils.findRequiredViewAsType(view, R.id.rightBtnTv, "field 'rightBtnTv'", TextView.class);
		activity.leftBtnTv = Utils.findRequiredViewAsType(view, R.id.leftBtnTv, "field 'leftBtnTv'", TextView.class);
		activity.moreJobCountTv = Utils.findRequiredViewAsType(view, R.id.moreJobCountTv, "field 'moreJobCountTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HRDetail2Activity activity = this.activity;

		// Reading into a local and nulling the field before clearing views makes any second unbind
		// fail here instead of silently repeating.
		if (activity == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;

		// Only the activity's references are dropped; the views stay in the hierarchy, and any of
		// these fields read afterwards yields null.
		activity.hrNameTv = null;
		activity.hrStateTv = null;
		activity.hrDescTv = null;
		activity.avatarIv = null;
		activity.littleAvatarIv = null;
		activity.scoreGroup = null;
		activity.authSloganLl = null;
		activity.filterFragFl = null;
		activity.shadowFl = null;
		activity.matchedListLl = null;
		activity.matchTipTv = null;
		activity.matchTipLl = null;
		activity.appBarLayout = null;
		activity.toolbar = null;
		activity.titleTv = null;
		activity.backIv = null;
		activity.optionMenuLl = null;
		activity.rightBtnTv = null;
		activity.leftBtnTv = null;
		activity.moreJobCountTv = null;
	}
}
