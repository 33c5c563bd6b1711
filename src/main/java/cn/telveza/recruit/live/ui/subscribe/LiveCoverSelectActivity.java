/*
 * Lets the user page through a list of cover image URLs handed in by launchActivity, showing the
 * current one large beside the live title and the stored company name and logo. Tapping the change
 * area spins an icon for one second, and only when the spin ends does the index advance, wrapping
 * to 0 after the last image. Save sends the current index back as the "selectIndex" extra with
 * RESULT_OK. A missing or empty list ends the screen with RESULT_CANCELED. The extra keys written
 * in launchActivity must match those read in initUi.
 */
package cn.telveza.recruit.live.ui.subscribe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.SimpleAnimationAdapter;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import java.io.Serializable;
import java.util.List;

public class LiveCoverSelectActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.noahTitleBarLayout) NoahTitleBarLayout noahTitleBarLayout;
	@BindView(R.id.changeImageRl) RelativeLayout changeImageRl;
	@BindView(R.id.bigImageIv) ImageView bigImageIv;
	@BindView(R.id.liveChangeImageIv) ImageView liveChangeImageIv;

	@BindView(R.id.entNameTv) TextView entNameTv;
	@BindView(R.id.entLogoIv) ImageView entLogoIv;
	@BindView(R.id.liveTitleTv) TextView liveTitleTv;

	/**
	 * Cover image URLs from the "imageList" extra; a null or empty list makes initUi close the
	 * screen.
	 */
	private List<String> imageList;
	/**
	 * Index of the cover now shown, kept within 0 to imageList.size() - 1 by the clamp in initUi
	 * and the wrap in onAnimationEnd.
	 */
	private int selectIndex;
	private String liveName;

	@Override
	protected int getLayoutId() {

		return R.layout.activity_live_cover;
	}

	@Override
	protected void initUi() {

		super.initUi();
		// Unchecked cast that relies on launchActivity having stored a List<String> under this
		// key.
		imageList = (List<String>) getIntent().getSerializableExtra("imageList");
		selectIndex = getIntent().getIntExtra("selectIndex", 0);
		liveName = getIntent().getStringExtra("liveName");

		noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
			@Override
			protected String getTitle() {

				return null;
			}

			@Override
			protected void addOptionMenus(ViewGroup viewGroup) {

				// Clears whatever the title bar put in its menu area and adds a single save text
				// button that calls onSaveClick.
				LinearLayout ll = (LinearLayout) viewGroup;
				ll.removeAllViews();
				TextView ibtSearch = new TextView(LiveCoverSelectActivity.this);
				ibtSearch.setText("保存");
				ibtSearch.setTextColor(Color.parseColor("#3476FE"));
				ibtSearch.setVisibility(View.VISIBLE);
				ibtSearch.setOnClickListener(v -> onSaveClick(v));
				ll.addView(ibtSearch);
			}
		});

		changeImageRl.setOnClickListener(this);

		liveTitleTv.setText(liveName);

		// Runs before any imageList.get call, so an empty list never reaches get(selectIndex).
		if (imageList == null || imageList.isEmpty()) {
			ToastUtils.showToastShort("数据错误");
			setResult(RESULT_CANCELED);
			finish();
			return;
		}

		// Clamps an index past the end, e.g. size 3 with index 5 becomes 2.
		if (selectIndex >= imageList.size()) {
			selectIndex = imageList.size() - 1;
		}

		ImageLoaderHelper.loadUrlImage(this, bigImageIv, imageList.get(selectIndex));
		// With no stored company info, the name and logo views keep their layout contents.
		CompanyBaseUserInfoBean companyBaseUserInfoBean = SaveUserData.getInstance().getCompanyUserInfo(this);
		if (companyBaseUserInfoBean != null) {
			String logoUrl = companyBaseUserInfoBean.getData().getLogoUrl();
			if (!TextUtils.isEmpty(logoUrl)) {
				ImageLoaderHelper.loadUrlImage(this, entLogoIv, logoUrl);
			}
			entNameTv.setText(companyBaseUserInfoBean.getData().getEnterpriseName());
		}
	}

	/**
	 * Returns the index even if the user never changed the image.
	 */
	private void onSaveClick(View v) {

		Intent intent = new Intent();
		intent.putExtra("selectIndex", selectIndex);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onClick(View v) {

		// Taps that isFastClick flags are dropped, so they start no extra spin.
		if (SystemWrapperUtil.isFastClick()) {
			return;
		}

		switch (v.getId()) {
			case R.id.changeImageRl:
				startRotateAnimation();
				break;
		}
	}

	private void startRotateAnimation() {

		RotateAnimation rotateAnimation = new RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5f, // 动画旋转点距离view原点的相对距离比
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(1000);
		rotateAnimation.setFillBefore(true);//动画播放前填充的内容，设置是否从开始位置播放，
		AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();//设置加速减速器
		rotateAnimation.setInterpolator(interpolator);
		rotateAnimation.setAnimationListener(new SimpleAnimationAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {

				// Wraps around: with 3 images the index goes 0, 1, 2, 0.
				if (selectIndex + 1 < imageList.size()) {
					selectIndex++;
				} else {
					selectIndex = 0;
				}

				ImageLoaderHelper.loadUrlImage(LiveCoverSelectActivity.this, bigImageIv, imageList.get(selectIndex));
			}
		});
		liveChangeImageIv.startAnimation(rotateAnimation);

	}

	@Override
	protected void onRequestSuccess(Object successInfo, String requestPath) {

	}

	/**
	 * The list is cast to Serializable, so a list type that is not Serializable throws
	 * ClassCastException here. requestCode is limited to -1 through Short.MAX_VALUE.
	 */
	public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
	                                  List<String> imageList, int selectIndex,
	                                  String liveName) {

		Intent intent = new Intent(activity, LiveCoverSelectActivity.class);
		intent.putExtra("imageList", (Serializable) imageList);
		intent.putExtra("selectIndex", selectIndex);
		intent.putExtra("liveName", liveName);
		activity.startActivityForResult(intent, requestCode);
	}
}
