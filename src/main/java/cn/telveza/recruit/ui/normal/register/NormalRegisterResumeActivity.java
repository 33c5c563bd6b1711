/*
 * Offers two ways to import a resume, each opening its own import screen, and stays open until a
 * ResumeParsingSucEvent arrives on the event bus, then closes itself.
 */
package cn.telveza.recruit.ui.normal.register;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.IntRange;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.event.ResumeParsingSucEvent;
import cn.telveza.recruit.util.SystemWrapperUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 导入简历：从手机中的附件简历或通过邮箱上传简历，解析成功后关闭
 */
public class NormalRegisterResumeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Android returns no result for a negative request code, so -1 starts the screen without a
     * result coming back.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, NormalRegisterResumeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_register_resume_layout;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // No ButterKnife binding class exists for this screen: views are looked up directly.
        NoahTitleBarLayout noah_title_bar_layout = findViewById(R.id.noah_title_bar_layout);
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "导入简历";
            }
        });
        findViewById(R.id.local_resume_tv).setOnClickListener(this);
        findViewById(R.id.email_resume_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap that isFastClick(300) flags as too soon after the last one is ignored, so a double
        // tap cannot open two import screens.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            case R.id.local_resume_tv:
                // Both import screens are started with -1, so neither sends a result here;
                // completion reaches this screen only as the parse-success event.
                NormalRegisterLocalResumeActivity.launchActivity(this, -1);
                break;
            case R.id.email_resume_tv:
                NormalRegisterEmailResumeActivity.launchActivity(this, -1);
                break;
        }
    }

    /**
     * Returns true, opting this screen into the event bus that delivers ResumeParsingSucEvent.
     */
    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * 简历解析成功，导入完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResumeParsingSucEvent(ResumeParsingSucEvent event) {
        finish();
    }
}
