/*
 * Shows a resume file from a URL in the reader view provided by BaseTbsActivity, with progress
 * text while the file is cached. It also offers download and share actions. initUi finishes at
 * once when fileUrl is empty. Otherwise it adds the reader view, wires both buttons and starts
 * caching, then displays the file once a status of 8 arrives. The download button's tag is a
 * Boolean flag, where true means no download is running, and it blocks a second download until the
 * first completes or fails.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseTbsActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.cpss.PDFUtil;
import cn.telveza.recruit.ui.comm.share.ShareDialogActivity;
import cn.telveza.recruit.util.DocUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;

import java.util.Locale;

public class ResumeTemplateActivity extends BaseTbsActivity {

    @BindView(R.id.shareResumeTv)
    TextView shareResumeTv;
    @BindView(R.id.downloadResumeTv)
    TextView downloadResumeTv;
    @BindView(R.id.rl_tbsView)
    RelativeLayout rootRl;
    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.progressBar_download)
    ProgressBar progressBar_download;


    /**
     * The URL travels as the "fileUrl" extra. The result comes back to the caller under the given
     * request code.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String fileUrl) {
        Intent intent = new Intent(activity, ResumeTemplateActivity.class);
        intent.putExtra("fileUrl", fileUrl);
        activity.startActivityForResult(intent, requestCode);
    }

    private void onDownloadClick(View v) {

        // The tag is set to true in initUi before this listener is attached, so the unboxing cast
        // always sees a Boolean.
        boolean aBoolean = (boolean) downloadResumeTv.getTag();
        if (aBoolean) {
            // Clearing the flag before starting means taps during the download show the
            // in-progress toast instead.
            downloadResumeTv.setTag(false);
            start2DownloadPerm(new AbsTbsListener() {
                @Override
                public void onDownloading(long currentBytes, long totalBytes, int status) {
                    super.onDownloading(currentBytes, totalBytes, status);
                    // status 8: download finished
                    if (8 == status) {
                        // The flag is restored and the completion toast shown 800 ms after the
                        // finished status arrives.
                        getWindow().getDecorView().postDelayed(() -> onDownloadComplete(), 800);
                    } else if (DownloadManager.STATUS_FAILED == status) {
                        // A failed download sets the tag back so the next tap can try again.
                        downloadResumeTv.setTag(true);
                    }
                }

                private void onDownloadComplete() {
                    ResumeTemplateActivity.this.downloadResumeTv.setTag(true);
                    ToastUtils.showToastShort("下载完成，请到系统下载目录查看");
                }
            });
        } else {
            ToastUtils.showToastShort("简历正在下载中...");
        }
    }

    private void onShareClick(View v) {
        // Shares a preview link built from fileUrl with a fixed title, description and logo image.
        ShareDialogActivity.launchActivity(this, -1, "我的简历分享", "目光所及皆是优秀，快来看看吧！", DocUtil.getFilePreviewUrl2WebView(fileUrl), "https://resources.example/appfiles/logo05.png");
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
        // With an empty URL the screen closes before the reader view is added or any listener is
        // set.
        if (TextUtils.isEmpty(fileUrl)) {
            ToastUtils.showToastShort("url不能为空！");
            finish();
            return;
        }

        // The reader view fills the container.
        rootRl.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Must come before the click listener, since onDownloadClick casts this tag.
        downloadResumeTv.setTag(true);
        downloadResumeTv.setOnClickListener(this::onDownloadClick);
        shareResumeTv.setOnClickListener(this::onShareClick);

        start2Cache(new AbsTbsListener() {
            @Override
            public void onDownloading(long currentBytes, long totalBytes, int status) {
                super.onDownloading(currentBytes, totalBytes, status);
                tv_download.setText(String.format(Locale.CHINA, "下载中...(%s/%s)", PDFUtil.formatFileSize(currentBytes), PDFUtil.formatFileSize(totalBytes)));
                // Example: 512 KB cached of 2048 KB gives 0.25 × 100 = 25. When totalBytes is 0,
                // the double division gives NaN or Infinity, which casts to 0 or
                // Integer.MAX_VALUE.
                int progress = (int) (currentBytes * 1.0 / totalBytes * 100);
                progressBar_download.setProgress(progress);
                // The visibility check lets displayFile run only on the first finished callback.
                // Later callbacks with status 8 find the text already gone.
                if (8 == status && tv_download.getVisibility() == View.VISIBLE) {
                    tv_download.setVisibility(View.GONE);
                    progressBar_download.setVisibility(View.GONE);
                    displayFile(new AbsTbsListener() {
                        @Override
                        public void onDisplayFile(boolean openSuc) {
                            super.onDisplayFile(openSuc);
                        }
                    });
                }
                // Logs every caching callback, including the computed progress.
                LogUtil.info("TbsReader", "[caching]---currentBytes：" + currentBytes + "   totalBytes：" + totalBytes + "   status：" + status + "   progress：" + progress);


            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume_template;
    }
}
