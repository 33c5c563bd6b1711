/*
 * Connects the resume-overview screen's layout views to fields on EditUseCVInfoActivity and sends
 * clicks from ten of those views to the activity's single onClick(View) method. The constructor
 * looks up every view from one root and fails fast if any view is missing. unbind() undoes that
 * work: it clears the activity fields and detaches the listeners. The constructor has to run on
 * the UI thread after the activity's content view exists. unbind() may be called only once per
 * binding.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.viewslib.view.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the binding state for one activity instance; creating it binds the views, and unbind()
 * releases them.
 */
public class EditUseCVInfoActivity_ViewBinding implements Unbinder {
	/**
	 * Bound activity; null after unbind(), and unbind() checks that null to reject a second call.
	 */
	private EditUseCVInfoActivity target;
	/**
	 * Raw views that received click listeners are kept here so unbind() can detach them after the
	 * activity's typed fields are already null.
	 */
	private View viewUploadCv;
	private View viewEditPersonalInfo;
	private View viewAddXZYX;
	private View viewToolbarTitle;
	private View viewAddQiuzhi;
	private View viewAddXMJY;
	private View viewAddJYJL;
	private View viewEditNormalCv;
	private View viewDeleteCv;
	private View viewAddZGZS;

	@UiThread
	public EditUseCVInfoActivity_ViewBinding(EditUseCVInfoActivity editUseCVInfoActivity) {
		// Uses the window's decor view as the search root, so the lookup covers the whole window;
		// it finds nothing unless setContentView has already run.
		this(editUseCVInfoActivity, editUseCVInfoActivity.getWindow().getDecorView());
	}

	@UiThread
	public EditUseCVInfoActivity_ViewBinding(EditUseCVInfoActivity editUseCVInfoActivity, View view) {
		this.target = editUseCVInfoActivity;
		// findRequiredViewAsType throws if the id is absent or the view has another type; the
		// quoted description is used only to build that error message.
		editUseCVInfoActivity.ivAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
		editUseCVInfoActivity.tvNikeName = Utils.findRequiredViewAsType(view, R.id.tv_nikeName, "field 'tvNikeName'", TextView.class);
		editUseCVInfoActivity.tvAge = Utils.findRequiredViewAsType(view, R.id.tv_age, "field 'tvAge'", TextView.class);
		editUseCVInfoActivity.tvEducation = Utils.findRequiredViewAsType(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
		editUseCVInfoActivity.resume_perfect_rate_cpb = Utils.findRequiredViewAsType(view, R.id.resume_perfect_rate_cpb, "field 'resume_perfect_rate_cpb'", CircularProgressBar.class);
		editUseCVInfoActivity.resume_perfect_rate_tv = Utils.findRequiredViewAsType(view, R.id.resume_perfect_rate_tv, "field 'resume_perfect_rate_tv'", TextView.class);
		// A clickable view is fetched untyped first, because the same object is stored both as the
		// typed activity field and as the raw view whose listener unbind() removes.
		View findRequiredView = Utils.findRequiredView(view, R.id.edit_normal_cv, "field 'edit_normal_cv' and method 'onClick'");
		editUseCVInfoActivity.edit_normal_cv = Utils.castView(findRequiredView, R.id.edit_normal_cv, "field 'edit_normal_cv'", CardView.class);
		this.viewEditNormalCv = findRequiredView;
		// DebouncingOnClickListener drops rapid repeat clicks. Every listener here forwards to the
		// same activity onClick, which gets the clicked view as its argument.
		findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view2) {
				editUseCVInfoActivity.onClick(view2);
			}
		});
		View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle' and method 'onClick'");
		editUseCVInfoActivity.tvToolbarTitle = Utils.castView(findRequiredView2, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
		this.viewToolbarTitle = findRequiredView2;
		findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view2) {
				editUseCVInfoActivity.onClick(view2);
			}
		});
		// The toolbar and tvGood are only looked up; they get no click handling here.
		editUseCVInfoActivity.toolbar3 = Utils.findRequiredViewAsType(view, R.id.toolbar3, "field 'toolbar3'", Toolbar.class);
		editUseCVInfoActivity.tvGood = Utils.findRequiredViewAsType(view, R.id.tv_good, "field 'tvGood'", TextView.class);
		View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_addXZYX, "field 'tvAddXZYX' and method 'onClick'");
		editUseCVInfoActivity.tvAddXZYX = Utils.castView(findRequiredView3, R.id.tv_addXZYX, "field 'tvAddXZYX'", TextView.class);
		this.viewAddXZYX = findRequiredView3;
		findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view2) {
				editUseCVInfoActivity.onClick(view2);
			}
		});
		// rl1 to rl5 are RecyclerViews that are only assigned; each sits after the "add" text view
		// that precedes it in this sequence.
		editUseCVInfoActivity.rl1 = Utils.findRequiredViewAsType(view, R.id.rl_1, "field 'rl1'", RecyclerView.class);
		View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_addQiuzhi, "field 'tvAddQiuzhi' and method 'onClick'");
		editUseCVInfoActivity.tvAddQiuzhi = Utils.castView(findRequiredView4, R.id.tv_addQiuzhi, "field 'tvAddQiuzhi'", TextView.class);
		this.viewAddQiuzhi = findRequiredView4;
		findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view2) {
				editUseCVInfoActivity.onClick(view2);
			}
		});
		editUseCVInfoActivity.rl2 = Utils.findRequiredViewAsType(view, R.id.rl_2, "field 'rl2'", RecyclerView.class);
		View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_addXMJY, "field 'tvAddXMJY' and method 'onClick'");
		editUseCVInfoActivity.tvAddXMJY = Utils.castView(findRequiredView5, R.id.tv_addXMJY, "field 'tvAddXMJY'", TextView.class);
		this.viewAddXMJY = findRequiredView5;
		findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view2) {
				editUseCVInfoActivity.onClick(view2);
			}
		});
		editUseCVInfoActivity.rl3 = Utils.findRequiredViewAsType(view, R.id.rl_3, "field 'rl3'", RecyclerView.class);
		View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_addJYJL, "field 'tvAddJYJL' and method 'onClick'");
		editUseCVInfoActivity.tvAddJYJL = Utils.castView(findRequiredView6, R.id.tv_addJYJL, "field 'tvAddJYJL'", TextView.class);
		this.viewAddJYJL = findRequiredView6;
		findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view2) {
				editUseCVInfoActivity.onClick(view2);
			}
		});
		editUseCVInfoActivity.rl4 = Utils.findRequiredViewAsType(view, R.id.rl_4, "field 'rl4'", RecyclerView.class);
		View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_addZGZS, "field 'tvAddZGZS' and method 'onClick'");
		editUseCVInfoActivity.tvAddZGZS = Utils.castView(findRequiredView7, R.id.tv_addZGZS, "field 'tvAddZGZS'", TextView.class);
		this.viewAddZGZS = findRequiredView7;
		findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view2) {
				editUseCVInfoActivity.onClick(view2);
			}
		});
		editUseCVInfoActivity.rl5 = Utils.findRequiredViewAsType(view, R.id.rl_5, "field 'rl5'", RecyclerView.class);
		View findRequiredView8 = Utils.findRequiredView(view, R.id.edit_personal_info_tv, "field 'edit_personal_info_tv' and method 'onClick'");
		editUseCVInfoActivity.edit_personal_info_tv = Utils.castView(findRequiredView8, R.id.edit_personal_info_tv, "field 'edit_personal_info_tv'", TextView.class);
		this.viewEditPersonalInfo = findRequiredView8;
		findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view2) {
				editUseCVInfoActivity.onClick(view2);
			}
		});
		// The upload control is cast to Button. The other clickable views here are TextView or
		// CardView.
		View findRequiredView9 = Utils.findRequiredView(view, R.id.btn_upload_cv, "field 'btnUploadCv' and method 'onClick'");
		editUseCVInfoActivity.btnUploadCv = Utils.castView(findRequiredView9, R.id.btn_upload_cv, "field 'btnUploadCv'", Button.class);
		this.viewUploadCv = findRequiredView9;
		findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view2) {
				editUseCVInfoActivity.onClick(view2);
			}
		});
		editUseCVInfoActivity.tvFileName = Utils.findRequiredViewAsType(view, R.id.tv_fileName, "field 'tvFileName'", TextView.class);
		View findRequiredView10 = Utils.findRequiredView(view, R.id.tv_deleteCv, "field 'tvDeleteCv' and method 'onClick'");
		editUseCVInfoActivity.tvDeleteCv = Utils.castView(findRequiredView10, R.id.tv_deleteCv, "field 'tvDeleteCv'", TextView.class);
		this.viewDeleteCv = findRequiredView10;
		findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view2) {
				editUseCVInfoActivity.onClick(view2);
			}
		});
		// Layout id rl_detail is bound to the field named rlDetailCv; the id and the field name
		// differ.
		editUseCVInfoActivity.rlDetailCv = Utils.findRequiredViewAsType(view, R.id.rl_detail, "field 'rlDetailCv'", RelativeLayout.class);
	}

	/**
	 * Releases the activity's references to views and removes the listeners, so the views no
	 * longer call back into the activity.
	 */
	@Override
	@CallSuper
	public void unbind() {
		EditUseCVInfoActivity editUseCVInfoActivity = this.target;
		// A second unbind() reaches this check and throws instead of clearing fields twice.
		if (editUseCVInfoActivity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The target is cleared before any other work, so a repeated call fails at the check above
		// even if this call ends partway through.
		this.target = null;
		editUseCVInfoActivity.ivAvatar = null;
		editUseCVInfoActivity.tvNikeName = null;
		editUseCVInfoActivity.tvAge = null;
		editUseCVInfoActivity.tvEducation = null;
		editUseCVInfoActivity.resume_perfect_rate_cpb = null;
		editUseCVInfoActivity.resume_perfect_rate_tv = null;
		editUseCVInfoActivity.edit_normal_cv = null;
		editUseCVInfoActivity.tvToolbarTitle = null;
		editUseCVInfoActivity.toolbar3 = null;
		editUseCVInfoActivity.tvGood = null;
		editUseCVInfoActivity.tvAddXZYX = null;
		editUseCVInfoActivity.rl1 = null;
		editUseCVInfoActivity.tvAddQiuzhi = null;
		editUseCVInfoActivity.rl2 = null;
		editUseCVInfoActivity.tvAddXMJY = null;
		editUseCVInfoActivity.rl3 = null;
		editUseCVInfoActivity.tvAddJYJL = null;
		editUseCVInfoActivity.rl4 = null;
		editUseCVInfoActivity.tvAddZGZS = null;
		editUseCVInfoActivity.rl5 = null;
		editUseCVInfoActivity.edit_personal_info_tv = null;
		editUseCVInfoActivity.btnUploadCv = null;
		editUseCVInfoActivity.tvFileName = null;
		editUseCVInfoActivity.tvDeleteCv = null;
		editUseCVInfoActivity.rlDetailCv = null;
		// Listeners are removed through the retained raw views, because the activity fields that
		// point to the same views were set to null just above.
		this.viewEditNormalCv.setOnClickListener(null);
		this.viewEditNormalCv = null;
		this.viewToolbarTitle.setOnClickListener(null);
		this.viewToolbarTitle = null;
		this.viewAddXZYX.setOnClickListener(null);
		this.viewAddXZYX = null;
		this.viewAddQiuzhi.setOnClickListener(null);
		this.viewAddQiuzhi = null;
		this.viewAddXMJY.setOnClickListener(null);
		this.viewAddXMJY = null;
		this.viewAddJYJL.setOnClickListener(null);
		this.viewAddJYJL = null;
		this.viewAddZGZS.setOnClickListener(null);
		this.viewAddZGZS = null;
		this.viewEditPersonalInfo.setOnClickListener(null);
		this.viewEditPersonalInfo = null;
		this.viewUploadCv.setOnClickListener(null);
		this.viewUploadCv = null;
		this.viewDeleteCv.setOnClickListener(null);
		this.viewDeleteCv = null;
	}
}
