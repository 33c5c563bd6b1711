/*
 * Previews the document at fileUrl, an address inherited from BaseTbsActivity, inside the
 * inherited mTbsReaderView, with a download progress bar shown first. initUi reads the isResume
 * and fileName extras, aborts with a toast when the address is empty, then starts the cached
 * download whose progress callback switches to displaying the file. When isResume is set, a bottom
 * panel offers a two-tap parse action that closes this screen and opens the resume-parsing screen;
 * a ResumeParsingSucEvent also closes it. launchActivity packs the three extras that initUi
 * expects.
 */
package cn.telveza.recruit.ui.comm.cpss;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseTbsActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.event.ResumeParsingSucEvent;
import cn.telveza.recruit.ui.normal.register.NormalRegisterResumeParsingActivity;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用的文档浏览界面, 如果isResume==true, 显示"开始解析"按钮
 */
public class DocPreviewActivity extends BaseTbsActivity {

    @BindView(R.id.progressBar_download) ProgressBar progressBar_download;
    @BindView(R.id.tv_download) TextView tv_download;

    @BindView(R.id.noahTitleBarLayout) NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.rl_tbsView) RelativeLayout rootRl;
    /** 解析简历按钮 */
    @BindView(R.id.parse_resume_tv) TextView parse_resume_tv;
    /** 解析简历tip */
    @BindView(R.id.parse_resume_tip_fl) FrameLayout parse_resume_tip_fl;
    /** 关闭简历tip */
    @BindView(R.id.close_tip_iv) ImageView close_tip_iv;
    @BindView(R.id.opt_fl) FrameLayout optFl;

    /**
     * Read from the isResume extra in initUi; decides whether the parse panel optFl is shown.
     */
    private boolean isResume;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_preview;
    }

    @Override
    protected void initUi() {
        super.initUi();

        Intent intent = getIntent();
        isResume = intent.getBooleanExtra("isResume", false);

        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                Intent intent = DocPreviewActivity.this.getIntent();
                String fileName = intent.getStringExtra("fileName");
                // A missing or empty fileName extra falls back to the default resume-preview
                // title.
                return TextUtils.isEmpty(fileName) ? "简历预览" : fileName;
            }
        });

        // The check runs before any view setup, so an empty address never reaches the reader or
        // the download.
        if (TextUtils.isEmpty(fileUrl)) {
            ToastUtils.showToastShort("url不能为空！");
            finish();
            return;
        }
        optFl.setVisibility(isResume ? View.VISIBLE : View.GONE);
        rootRl.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
        parse_resume_tv.setOnClickListener(view -> onParseResumeClick(view));
        close_tip_iv.setOnClickListener(view -> onCloseTipClick(view));

        start2Cache(new AbsTbsListener() {
            @Override
            public void onDownloading(long readLength, long maxLength, int percent) {
                super.onDownloading(readLength, maxLength, percent);
                tv_download.setText(String.format(Locale.CHINA, "下载中...(%s/%s)", PDFUtil.formatFileSize(readLength), PDFUtil.formatFileSize(maxLength)));
                // Percent of bytes read, computed in double to avoid integer truncation; for
                // example 512 of 2048 bytes gives 25.
                int position = (int) (1.0 * readLength / maxLength * 100);
                progressBar_download.setProgress(position);
                // Hiding tv_download inside this branch makes the visibility test fail afterwards,
                // so displayFile is started at most once even if the callback reports the same
                // percent again.
                if (8 == percent && tv_download.getVisibility() == View.VISIBLE) {
                    tv_download.setVisibility(View.GONE);
                    progressBar_download.setVisibility(View.GONE);
                    displayFile(new AbsTbsListener() {
                        @Override
                        public void onDisplayFile(boolean isOpenSuc) {
                            super.onDisplayFile(isOpenSuc);
                        }
                    });
                }
                LogUtil.info("TbsReader", "downloadUpdate: " + readLength + " " + maxLength + " " + percent + " " + position);
            }
        });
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
        // The first tap only changes the label to 开始解析 and shows the tip; a second tap, when the
        // label already matches, starts parsing.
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
        // finish() only schedules the close, so the launch below still runs with this activity
        // passed in.
        finish();
        NormalRegisterResumeParsingActivity.launchActivity(this, -1, fileUrl, "");
    }

    // =========================================================================================
    // static
    // =========================================================================================

    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, boolean isResume, String fileUrl, String fileName) {
        Intent intent = new Intent(activity, DocPreviewActivity.class);
        intent.putExtra("isResume", isResume);
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("fileName", fileName);
        // requestCode must lie between -1 and Short.MAX_VALUE; a negative value means no result is
        // delivered back to the caller's onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }
}
