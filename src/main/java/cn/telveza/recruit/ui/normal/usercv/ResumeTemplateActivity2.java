/*
 * Shows a resume file in an embedded web view through a preview URL built by DocUtil, with
 * download and share buttons under a titled bar. launchActivity starts the screen for a result and
 * puts the file URL in the "fileUrl" extra. initUi finishes on an empty fileUrl; otherwise it
 * marks the download button idle, wires both buttons and loads the preview. The download button's
 * tag is the state shared between the click handler and the download callbacks: downloadResume
 * sets it false before starting, and the callbacks set it true again.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseTbsActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.share.ShareDialogActivity;
import cn.telveza.recruit.util.DocUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.ProgressWebView;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.tencent.smtt.sdk.WebSettings;

import io.reactivex.disposables.Disposable;

public class ResumeTemplateActivity2 extends BaseTbsActivity {

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.downloadResumeTv)
    TextView downloadResumeTv;
    @BindView(R.id.shareResumeTv)
    TextView shareResumeTv;

    private void downloadResume(View view) {
        // the tag is TRUE while no download is running
        if ((boolean) downloadResumeTv.getTag()) {
            // Permission is asked through PermissionHelper.requestPhoto on every idle tap. If the
            // user refuses, the tag is never touched, so the next tap asks again.
            PermissionHelper.requestPhoto("为了下载简历时，能保存到本地，", this, new PermissionAdapter() {

                @Override
                public void onRejectTotally() {

                }

                @Override
                public void onDispose(Disposable d) {
                }

                @Override
                public void onGrant() {
                    // Set false before the download starts, so taps during the download only show
                    // the in-progress toast.
                    downloadResumeTv.setTag(false);
                    start2DownloadPerm(new AbsTbsListener() {
                        private void showDownloadDone() {
                            downloadResumeTv.setTag(true);
                            ToastUtils.showToastShort("下载完成，请到系统下载目录查看");
                        }

                        @Override
                        public void onDownloading(long total,long downloaded, int result) {
                            super.onDownloading(total,downloaded, result);
                            // A result of 8 (finished) or 16 (failed) sets the flag back, so a
                            // failed download can be tried again.
                            if (8 == result) {
                                // On success the flag is reset only after an 800 ms delay, so taps
                                // in that window still get the in-progress toast. The reset and
                                // toast are posted through the decor view to run on the UI thread.
                                getWindow().getDecorView().postDelayed(() -> showDownloadDone(), 800);
                            } else if (DownloadManager.STATUS_FAILED == result) {
                                downloadResumeTv.setTag(true);
                            }
                        }
                    });
                }
            });
        } else {
            ToastUtils.showToastShort("简历正在下载中...");
        }
    }

    private void shareResume(View view) {
        // Shares the same preview URL that the web view loads, with a fixed title, description and
        // logo image; -1 is passed as the request code.
        ShareDialogActivity.launchActivity(this, -1, "我的简历分享", "目光所及皆是优秀，快来看看吧！",
                DocUtil.getFilePreviewUrl2WebView(fileUrl), "https://resources.app.example/appfiles/logo05.png"
        );
    }

    /**
     * requestedCode is limited to -1..32767. A negative code such as -1 starts the screen without
     * a result being delivered back.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = 32767) int requestedCode, String fileUrl) {
        Intent intent = new Intent(activity, ResumeTemplateActivity2.class);
        intent.putExtra("fileUrl", fileUrl);
        activity.startActivityForResult(intent, requestedCode);
    }

    @Override
    protected void initUi() {
        super.initUi();
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return "简历模板";
            }
        });
        // Checked before the tag is set and before any listener is attached. A finishing screen
        // therefore never reaches downloadResume, whose boolean cast would fail on a null tag.
        if (TextUtils.isEmpty(fileUrl)) {
            ToastUtils.showToastShort("url不能为空！");
            finish();
            return;
        }
        downloadResumeTv.setTag(true);
        downloadResumeTv.setOnClickListener(view -> downloadResume(view));
        shareResumeTv.setOnClickListener(view -> shareResume(view));
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);          //支持缩放
        settings.setBuiltInZoomControls(true);  //启用内置缩放装置
        settings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden. The wide viewport
        // lets the page lay itself out by its own viewport width.
        settings.setUseWideViewPort(true);
        webView.loadUrl(DocUtil.getFilePreviewUrl2WebView(fileUrl));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume_template2;
    }
}
