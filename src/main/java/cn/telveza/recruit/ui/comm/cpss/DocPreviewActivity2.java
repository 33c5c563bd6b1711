/*
 * Runs the same document preview flow as DocPreviewActivity, but shows the file in a
 * ProgressWebView rather than the inherited reader view, with no download step. initUi reads the
 * isResume and fileName extras and closes with a toast when the inherited fileUrl is empty. It
 * then adjusts the web view margins, enables zoom, and loads an address that DocUtil builds from
 * fileUrl. The two-tap parse action, the close on ResumeParsingSucEvent and launchActivity behave
 * as in DocPreviewActivity.
 */
package cn.telveza.recruit.ui.comm.cpss;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseTbsActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.event.ResumeParsingSucEvent;
import cn.telveza.recruit.ui.normal.register.NormalRegisterResumeParsingActivity;
import cn.telveza.recruit.util.DocUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.ProgressWebView;

import com.tencent.smtt.sdk.WebSettings;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用的文档浏览界面（使用WebView替换Tbs），如果isResume==true, 显示"开始解析"按钮
 */
public class DocPreviewActivity2 extends BaseTbsActivity {

    @BindView(R.id.noahTitleBarLayout) NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.webView) ProgressWebView webView;

    /** 解析简历按钮 */
    @BindView(R.id.parse_resume_tv) TextView parse_resume_tv;
    /** 解析简历tip */
    @BindView(R.id.parse_resume_tip_fl) FrameLayout parse_resume_tip_fl;
    /** 关闭简历tip */
    @BindView(R.id.close_tip_iv) ImageView close_tip_iv;
    @BindView(R.id.opt_fl) FrameLayout optFl;

    private boolean isResume;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_preview2;
    }

    @Override
    protected void initUi() {
        super.initUi();

        Intent intent = getIntent();
        isResume = intent.getBooleanExtra("isResume", false);

        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                Intent intent = DocPreviewActivity2.this.getIntent();
                String fileName = intent.getStringExtra("fileName");
                // Falls back to the default resume-preview title when the fileName extra is null
                // or empty.
                return TextUtils.isEmpty(fileName) ? "简历预览" : fileName;
            }
        });

        // Returning here leaves the web view unloaded and the click listeners unset while the
        // activity finishes.
        if (TextUtils.isEmpty(fileUrl)) {
            ToastUtils.showToastShort("url不能为空！");
            finish();
            return;
        }
        optFl.setVisibility(isResume ? View.VISIBLE : View.GONE);
        // With the parse panel hidden, the layout's margins around the web view are cleared; the
        // cast requires the web view's parent in activity_pdf_preview2 to be a LinearLayout, or it
        // throws ClassCastException.
        if (!isResume) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            webView.setLayoutParams(layoutParams);
        }

        parse_resume_tv.setOnClickListener(view -> onParseResumeClick(view));
        close_tip_iv.setOnClickListener(view -> onCloseTipClick(view));

        WebSettings webSetting = webView.getSettings();
        // Pinch zoom is enabled while setDisplayZoomControls(false) hides the on-screen zoom
        // buttons; the wide viewport lets the page width follow the page's own viewport setting.
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webView.loadUrl(DocUtil.getFilePreviewUrl2WebView(fileUrl));
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * 简历解析成功处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResumeParsingSucEvent(ResumeParsingSucEvent resumeParsingSucEvent) {
        finish();
    }

    // =========================================================================================
    // Event Handle
    // =========================================================================================

    /**
     * 解析简历点击
     */
    private void onParseResumeClick(View view) {
        // Two-step action: a first tap sets the label to 开始解析 and reveals the tip, and only a tap
        // on that label calls startResumeParsing.
        if (!TextUtils.equals(parse_resume_tv.getText().toString(), "开始解析")) {
            parse_resume_tv.setText("开始解析");
            parse_resume_tip_fl.setVisibility(View.VISIBLE);
            return;
        }
        startResumeParsing();
    }

    /**
     * 关闭简历解析tip
     */
    private void onCloseTipClick(View view) {
        parse_resume_tip_fl.setVisibility(View.INVISIBLE);
    }

    /**
     * 解析简历
     */
    private void startResumeParsing() {
        // The resume-parsing screen is still launched after finish() because finishing does not
        // end this method.
        finish();
        NormalRegisterResumeParsingActivity.launchActivity(this, -1, fileUrl, "");
    }

    // =========================================================================================
    // static
    // =========================================================================================

    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, boolean isResume, String fileUrl, String fileName) {
        Intent intent = new Intent(activity, DocPreviewActivity2.class);
        intent.putExtra("isResume", isResume);
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("fileName", fileName);
        // A requestCode of -1 starts the screen without expecting a result in onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }
}
