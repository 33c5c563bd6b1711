/*
 * A frame layout that inflates a floating image and shows promotional content from a
 * SpacePopupsBean.DataBean in two ways. showFloating shows the floating image when the bean has an
 * image URL and opens its link on tap, and clearWishWallFloat hides it again. showDialog opens a
 * centered dialog with optional text and a background image sized to the screen width; tapping the
 * image opens the link and dismisses the dialog. focusClickEnable toggles whether the layout
 * itself takes clicks and focus.
 */
package cn.telveza.recruit.ui2.circle2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.normal.circle.model.SpacePopupsBean;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

public class SpacePopupsLayout extends FrameLayout
{

	private ImageView floatingImage;

	public SpacePopupsLayout(@NonNull Context context)
	{
		this(context, null);
	}

	public SpacePopupsLayout(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public SpacePopupsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initViews(context, attrs);
	}

	private void initViews(Context context, AttributeSet attrs){
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// Inflating with this view as the root attaches the layout to it, so floatingIv is found
		// as a descendant.
		View view = layoutInflater.inflate(R.layout.layout_space_popups, this);
		floatingImage = view.findViewById(R.id.floatingIv);
	}

	public void clearWishWallFloat()
	{
		floatingImage.setVisibility(View.GONE);
	}

	public void focusClickEnable(boolean enable)
	{
		setClickable(enable);
		setFocusable(enable);
		setFocusableInTouchMode(enable);
	}

	/**
	 * 富文本的对话框
	 */
	public void showDialog(Activity activity, SpacePopupsBean.DataBean dataBean)
	{
		DialogUtil.showCenterDialog(activity, R.layout.dialog_space_popups, new DialogUtil.CenterDialogProvider()
		{

			@Override
			public void onDialogShow(View centerDialog, Dialog alertDialog)
			{
				TextView textTv = centerDialog.findViewById(R.id.textTv);
				ImageView backgroundIv = centerDialog.findViewById(R.id.backgroundIv);

				if(!TextUtils.isEmpty(dataBean.getText())){
					textTv.setVisibility(VISIBLE);
					textTv.setText(dataBean.getText());
				}else{
					textTv.setVisibility(GONE);
				}


				backgroundIv.setOnClickListener(v -> {

					if (!TextUtils.isEmpty(dataBean.getLink())){
						SchemeFilterActivity.launchActivity(activity,View.NO_ID,Uri.parse(dataBean.getLink()));
					}

					// The dialog is dismissed on tap whether or not a link exists.
					alertDialog.dismiss();
				});


				ImageLoaderHelper.loadUrlImage(activity, dataBean.getImage(), new ImageLoaderHelper.SimpleImageLoadListener() {

					@Override
					public void loadImageCompleted(Drawable drawable) {

						super.loadImageCompleted(drawable);

						backgroundIv.setImageDrawable(drawable);

						int w = drawable.getIntrinsicWidth();
						int h = drawable.getIntrinsicHeight();

						// This cast requires the image's parent in dialog_space_popups to be a
						// LinearLayout.
						LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) backgroundIv.getLayoutParams();

						// The width is the screen minus 45dp on each side, and the height keeps
						// the image's aspect ratio. For a 600x900 image on a 1080px screen where
						// dp2px(45f) is 135, the width is 810 and the height is 900/600*810 =
						// 1215.
						layoutParams.width =  NZPApplication.SCREEN_WIDTH - ConvertUtils.dp2px(45f)*2;
						layoutParams.height = (int) (h*1.f/w*layoutParams.width);

						backgroundIv.setLayoutParams(layoutParams);
						// FIT_XY fills the computed box, and since that box already has the
						// image's ratio, the image is not distorted.
						backgroundIv.setScaleType(ImageView.ScaleType.FIT_XY);

					}
				});

			}

			@Override
			public void onDialogClosed(View centerDialog, Dialog alertDialog)
			{


			}
		});

	}

	/**
	 * 显示空间流量广告
	 */
	public void showFloating(Activity activity, SpacePopupsBean.DataBean dataBean)
	{
		// Without an image URL the floating view is hidden and no click listener is set.
		if (!TextUtils.isEmpty(dataBean.getImage()))
		{
			floatingImage.setVisibility(VISIBLE);
			ImageLoaderHelper.loadUrlImage(activity,floatingImage,dataBean.getImage());
			floatingImage.setOnClickListener(view -> {
				if (!TextUtils.isEmpty(dataBean.getLink())){
					SchemeFilterActivity.launchActivity(activity,View.NO_ID,Uri.parse(dataBean.getLink()));
				}
			});

		}
		else
		{
			floatingImage.setVisibility(GONE);
		}
	}
	
}
