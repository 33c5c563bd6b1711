/*
 * Connects an edit-résumé activity to its layout: it looks up each required view by id, stores it
 * in the activity's fields, and sends taps on eight of those views to the activity's single
 * onClick method. Construction does all the binding in one pass, and unbind undoes it. The
 * activity and the eight clickable views are the only state kept between the two calls, and unbind
 * may run at most once per instance.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.viewslib.view.scrollview.ListenedScrollView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class EditUseCVInfoActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled in; unbind sets it to null, and that null is how a second
	 * unbind call is detected.
	 */
	private EditUseCVInfoActivity target;

	/**
	 * This field and the seven like it keep each clickable view so unbind can remove its listener
	 * after the activity's own fields are already null.
	 */
	private View viewJobIntention;

	private View viewGood;

	private View viewEditProfile;

	private View viewProjectExperience;

	private View viewCertificate;

	private View viewJobExperience;

	private View viewEducationExperience;

	private View viewEditPen;

	/**
	 * Binds against the window's decor view, so every id below must be somewhere in the activity's
	 * content hierarchy.
	 */
	@UiThread
	public EditUseCVInfoActivity_ViewBinding(EditUseCVInfoActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public EditUseCVInfoActivity_ViewBinding(final EditUseCVInfoActivity target, View source) {
		this.target = target;

		// The quoted string only goes into the exception message and names the field for
		// debugging; it does not affect lookup.
		target.onlineResumeTopIv = Utils.findRequiredViewAsType(source, R.id.online_resume_top_iv,"field 'onlineResumeTopIv'", ImageView.class);
		target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", QMUIRadiusImageView2.class);
		target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nikeName, "field 'tvNikeName'", TextView.class);
		target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
		target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
		target.accessoryResumeFl = Utils.findRequiredViewAsType(source, R.id.accessory_resume_fl, "field 'accessoryResumeFl'", FrameLayout.class);
		// Clickable views use a two-step form: fetch as a plain View, cast into the typed field,
		// and keep the raw View for unbind.
		View view = Utils.findRequiredView(source, R.id.edit_pen_iv, "field 'editPenIv' and method 'onClick'");
		target.editPenIv = Utils.castView(view, R.id.edit_pen_iv, "field 'editPenIv'", ImageView.class);
		viewEditPen = view;
		// The debouncing listener ignores further clicks that arrive before it re-enables itself
		// on the main thread, so a quick double tap yields a single doClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// All eight listeners pass the tapped view to the same onClick, so the activity
				// must tell them apart by the view's id.
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onClick'");
		target.tvGood = Utils.castView(view, R.id.tv_good, "field 'tvGood'", TextView.class);
		viewGood = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.resume_job_intention_fl, "field 'tvAddXZYX' and method 'onClick'");
		// This field is typed FrameLayout, so the view at this id must be a FrameLayout or a
		// subclass.
		target.tvAddXZYX = Utils.castView(view, R.id.resume_job_intention_fl, "field 'tvAddXZYX'", FrameLayout.class);
		viewJobIntention = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The five RecyclerViews are only bound here, with no listeners; their adapters are set
		// elsewhere.
		target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.add_job_experience_fl, "field 'tvAddQiuzhi' and method 'onClick'");
		target.tvAddQiuzhi = Utils.castView(view, R.id.add_job_experience_fl, "field 'tvAddQiuzhi'", FrameLayout.class);
		viewJobExperience = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.add_project_experience_fl, "field 'tvAddXMJY' and method 'onClick'");
		target.tvAddXMJY = Utils.castView(view, R.id.add_project_experience_fl, "field 'tvAddXMJY'", FrameLayout.class);
		viewProjectExperience = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.add_education_experience_fl, "field 'tvAddJYJL' and method 'onClick'");
		target.tvAddJYJL = Utils.castView(view, R.id.add_education_experience_fl, "field 'tvAddJYJL'", FrameLayout.class);
		viewEducationExperience = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rl4'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.add_certificate_fl, "field 'tvAddZGZS' and method 'onClick'");
		target.tvAddZGZS = Utils.castView(view, R.id.add_certificate_fl, "field 'tvAddZGZS'", FrameLayout.class);
		viewCertificate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.resumePerfectPercentTv = Utils.findRequiredViewAsType(source, R.id.resume_perfect_percent_tv, "field 'resumePerfectPercentTv'", TextView.class);
		target.taskProgressPb = Utils.findRequiredViewAsType(source, R.id.task_progress_pb, "field 'taskProgressPb'", ProgressBar.class);
		// rl5 has no add button bound next to it, unlike rl1 to rl4.
		target.rl5 = Utils.findRequiredViewAsType(source, R.id.rl_5, "field 'rl5'", RecyclerView.class);
		target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
		target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'genderTv'", TextView.class);
		// Bound with no cast, so any View subclass at this id is accepted.
		target.bottomBgView = Utils.findRequiredView(source, R.id.bottom_bg_view, "field 'bottomBgView'");
		target.editResumeTipFl = Utils.findRequiredViewAsType(source, R.id.edit_resume_tip_fl, "field 'editResumeTipFl'", FrameLayout.class);
		target.no_work_exp_tip_tv = Utils.findRequiredViewAsType(source, R.id.no_work_exp_tip_tv, "field 'no_work_exp_tip_tv'", TextView.class);
		// The scroll container uses the project's ListenedScrollView, so the layout must declare
		// that exact class or a subclass at this id.
		target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_scroll_view, "field 'contentSv'", ListenedScrollView.class);
		view = Utils.findRequiredView(source, R.id.edit_profile_tv, "field 'edit_profile_tv' and method 'onClick'");
		target.edit_profile_tv = Utils.castView(view, R.id.edit_profile_tv, "field 'edit_profile_tv'", TextView.class);
		viewEditProfile = view;
		// Last of the eight listeners; every clickable view stored above gets one, and unbind
		// clears all eight.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.export_resume_tv = Utils.findRequiredViewAsType(source, R.id.export_resume_tv, "field 'export_resume_tv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// The target is read into a local variable and the field is cleared before any other work,
		// so a second call fails at the null check instead of running the cleanup twice.
		EditUseCVInfoActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing every bound field lets the activity drop its references to the view hierarchy
		// once it no longer needs them.
		target.onlineResumeTopIv = null;
		target.ivAvatar = null;
		target.tvNikeName = null;
		target.tvAge = null;
		target.tvEducation = null;
		target.accessoryResumeFl = null;
		target.editPenIv = null;
		target.tvGood = null;
		target.tvAddXZYX = null;
		target.rl1 = null;
		target.tvAddQiuzhi = null;
		target.rl2 = null;
		target.tvAddXMJY = null;
		target.rl3 = null;
		target.tvAddJYJL = null;
		target.rl4 = null;
		target.tvAddZGZS = null;
		target.resumePerfectPercentTv = null;
		target.taskProgressPb = null;
		target.rl5 = null;
		target.noahTitleBarLayout = null;
		target.genderTv = null;
		target.bottomBgView = null;
		target.editResumeTipFl = null;
		target.no_work_exp_tip_tv = null;
		target.contentSv = null;
		target.edit_profile_tv = null;
		target.export_resume_tv = null;

		// Each anonymous listener holds the activity through the captured target, so removing it
		// stops the views from keeping the activity reachable.
		viewEditPen.setOnClickListener(null);
		viewEditPen = null;
		viewGood.setOnClickListener(null);
		viewGood = null;
		viewJobIntention.setOnClickListener(null);
		viewJobIntention = null;
		viewJobExperience.setOnClickListener(null);
		viewJobExperience = null;
		viewProjectExperience.setOnClickListener(null);
		viewProjectExperience = null;
		viewEducationExperience.setOnClickListener(null);
		viewEducationExperience = null;
		viewCertificate.setOnClickListener(null);
		viewCertificate = null;
		viewEditProfile.setOnClickListener(null);
		viewEditProfile = null;
	}
}
