/*
 * Opens a screen titled by R.string.title_circle_public and fills its content container with a
 * Circle2MinePubFragment that lists the user's own circle posts. launchActivity starts it for a
 * result, and initUi sets the title before adding the fragment.
 */
package cn.telveza.recruit.ui2.circle2.mine;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class Circle2MinePubActivity extends BaseActivity {

	@BindView(R.id.noahTitleBarLayout) NoahTitleBarLayout noahTitleBarLayout;

	/**
	 * A negative requestCode such as -1 makes startActivityForResult behave like a plain start,
	 * with no result delivered back.
	 */
	public static void launchActivity(Activity activity,@IntRange(from = -1, to = Short.MAX_VALUE) int requestCode){
		Intent intent = new Intent(activity, Circle2MinePubActivity.class);
		activity.startActivityForResult(intent,requestCode );
	}

	@Override protected int getLayoutId() {
		return R.layout.activity_circle2_mine;
	}

	@Override protected void initUi() {
		super.initUi();
		noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider(){
			@Override protected String getTitle() {
				return Circle2MinePubActivity.this.getString(R.string.title_circle_public);
			}

		});

		Circle2MinePubFragment fragment= Circle2MinePubFragment.newInstance("","");
		getSupportFragmentManager().beginTransaction().add(R.id.contentFl,fragment).commit();
	}

	@Override protected void onRequestSuccess(Object object, String tag) {

	}

}
