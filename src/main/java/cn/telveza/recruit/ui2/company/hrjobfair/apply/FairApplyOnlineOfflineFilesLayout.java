/*
 * A frame layout with two sections of a job fair application: venue drawings the user can
 * download, open or clear, and participation files the user picks and uploads. Each drawing row is
 * a FairApplyFilesLayout whose VenueDocActionListener calls back into getFilePath and downloadFile
 * here, and download progress flows back to that row through the callback. Each participation row
 * holds a PickAndUploadLayout that receives the attachments map, and activity results are routed
 * to rows by request code. Call setAttachmentList before processAttachmentList so the rows get the
 * map.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.bean.login.HRGetSignUpInformationBean;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.DocUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.NumberUtil;
import cn.telveza.recruit.util.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

public class FairApplyOnlineOfflineFilesLayout extends FrameLayout {
    private static final String TAG = "jasonX";
    /**场地图纸*/
    private LinearLayout venueFormulaDocLayout;
    private RelativeLayout venueFormulaDocContainer;
    /**参会文件*/
    private LinearLayout participateInFileLayout;
    private LinearLayout participateInChildrenLayout;

    /**
     * Uploaded attachments keyed by row index; each upload row is handed this same map reference.
     */
    private Map<Integer, FileUploadBean.DataBean> attachments;

    private final Context context;

    public FairApplyOnlineOfflineFilesLayout(@NonNull Context context) {
        this(context, null);
    }

    public FairApplyOnlineOfflineFilesLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FairApplyOnlineOfflineFilesLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    /**
     * 根据文件名返回本地文件路径
     *
     * @param context 上下文
     * @param isImg   是否为图片
     * @return 应用外部下载目录中的文件路径
     */
    final String getFilePath(final Context context, boolean isImg, String fileName) {
        // The path is the app-specific external Downloads directory plus the bare file name, so
        // two drawings with the same name share one local file. A file existing at this path is
        // what marks a row as downloaded.
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + fileName;
    }

    /**
     * 下载文件
     *
     * @param fileUrl used to down load file locally
     */
    final void downloadFile(String fileUrl, String fileName, final FairApplyFilesLayout layout) {
        // The download is queued under the file name plus ".tmp". The callbacks drive the given
        // row: DONE on completion, FAIL on failure, and percent updates in between.
        DownloadHelper.addDownloadFile(context, fileUrl, fileName + ".tmp", new DownloadHelper.DownloadCallback() {
            @Override
            public void onComplete() {
                LogUtil.info(TAG, "downloadSuc");
                layout.updateState(FairApplyFilesLayout.State.DONE);
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes, int status) {
                LogUtil.info(TAG, "currentBytes : " + currentBytes + "  totalBytes : " + totalBytes + "   status : " + status);
                // An unknown or zero total size skips the update, which also avoids dividing by
                // zero.
                if (totalBytes <= 0) {
                    return;
                }
                // Percent is currentBytes * 100 / totalBytes, formatted with pattern "#" and
                // parsed to an int; 512 of 2048 bytes gives 25.0, then 25.
                layout.updateProgress(Integer.parseInt(NumberUtil.decimalFormatToStr(
                        currentBytes * 100.00 / totalBytes, "#")));
            }

            @Override
            public void downloadFailed() {
                LogUtil.info(TAG, "downloadFailed");
                layout.updateState(FairApplyFilesLayout.State.FAIL);
            }
        });
    }

    private void initView(@Nullable AttributeSet attrs) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_fair_apply_online_offline_file, this);
        TextView downloadAllTv = root.findViewById(R.id.downloadAllTv);
        venueFormulaDocLayout = root.findViewById(R.id.venueFormulaDocLl);
        venueFormulaDocContainer = root.findViewById(R.id.venueFormulaDocRl);
        participateInFileLayout = root.findViewById(R.id.participateInFileLl);
        participateInChildrenLayout = root.findViewById(R.id.participateInChildrenLl);

        downloadAllTv.setOnClickListener(this::downloadAll);
    }

    private void downloadAll(View view) {
        // Asks for confirmation first; on confirm each drawing row is asked to start its own
        // download.
        DialogUtil.showTwoBtnDialog2(context, "确定要全部下载吗？", "全部下载", "取消",
                new TwoBtnDialogListener.Adapter() {
                    @Override
                    public void positive() {
                        super.positive();
                        // Only venue drawing rows are covered. Every child is cast to
                        // FairApplyFilesLayout, which holds because fillVenueFormulaDocs adds
                        // nothing else.
                        int count = venueFormulaDocLayout.getChildCount();
                        boolean gone = false;
                        for (int i = 0; i < count; i++) {
                            FairApplyFilesLayout layout = (FairApplyFilesLayout) venueFormulaDocLayout.getChildAt(i);
                            // A true result from any row selects the "start downloading remaining
                            // files" toast; if no row returns true, the "all downloaded" toast is
                            // shown.
                            if (layout.downloadMe()) {
                                gone = true;
                            }
                        }

                        ToastUtils.showToastShort(gone ? "开始下载未下载文件" : "已全部下载完成");
                    }
                });
    }

    private void confirmDeleteUpload(boolean isImgType, PickAndUploadLayout uploadLayout, TextView fileNameTv, ImageView deleteIv,View view) {
        DialogUtil.showTwoBtnDialog2(context, isImgType ? "确认删除上传图片吗" : "确认删除上传文件吗", "确认", "取消", new TwoBtnDialogListener.Adapter() {
            @Override
            public void positive() {
                // Clears the uploaded file, restores the placeholder name and hides the delete
                // icon until the next upload shows it again.
                uploadLayout.clearUploaded();
                fileNameTv.setText("文件名称");
                deleteIv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 填充场地图纸docs
     *
     * @param context  上下文
     * @param beanList 图纸列表
     */
    public void fillVenueFormulaDocs(Context context, List<HRGetSignUpInformationBean.DataBean.EnclosureURLsBean> beanList) {
        // Old rows are removed first, so repeated calls replace the list instead of appending to
        // it.
        venueFormulaDocLayout.removeAllViews();
        if (beanList == null || beanList.isEmpty()) {
            venueFormulaDocContainer.setVisibility(GONE);
            venueFormulaDocLayout.setVisibility(GONE);
        } else {
            venueFormulaDocContainer.setVisibility(VISIBLE);
            venueFormulaDocLayout.setVisibility(VISIBLE);
            for (int i = 0; i < beanList.size(); i++) {
                HRGetSignUpInformationBean.DataBean.EnclosureURLsBean fileBean = beanList.get(i);

                // Null entries are skipped and add no row.
                if (fileBean != null) {
                    final String fileName = fileBean.fileName;
                    final String fileUrl = fileBean.fileUrl;
                    boolean isImage = DocUtil.isImageUrl(fileUrl);
                    final FairApplyFilesLayout layout = new FairApplyFilesLayout(context);
                    // The listener carries this layout, the row and the file data, so the row's
                    // buttons can reach getFilePath and downloadFile here.
                    layout.setListener(new VenueDocActionListener(this,context,isImage,fileName,layout,fileUrl));
                    layout.setFileName(fileName);
                    layout.setFileDesc("");
                    // Image URLs get file_icon_0, Word URLs file_icon_2, and all others
                    // file_icon_1.
                    layout.setIcon(DocUtil.isImageUrl(fileUrl) ? R.mipmap.file_icon_0 : DocUtil.isWordUrl(fileUrl) ? R.mipmap.file_icon_2 : R.mipmap.file_icon_1);

                    // A row starts as DONE when a file already sits at its local path, otherwise
                    // as INIT.
                    String pathname = getFilePath(context, isImage, fileName);
                    File file = new File(pathname);
                    if (file.exists()) {
                        layout.updateState(FairApplyFilesLayout.State.DONE);
                    } else {
                        layout.updateState(FairApplyFilesLayout.State.INIT);
                    }

                    venueFormulaDocLayout.addView(layout);
                }

            }
        }
    }

    public void onActivityResult(int requestCode, Intent data) {
        // Rows are matched by position: the row at index i takes request code 400 + i, so 402 goes
        // to the third row, and codes below 400 or past the last row are ignored.
        int count = participateInChildrenLayout.getChildCount();
        if (count <= 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            RelativeLayout child = (RelativeLayout) participateInChildrenLayout.getChildAt(i);
            PickAndUploadLayout layout = child.findViewById(R.id.uploadRl);
            if (requestCode == (400 + i)) {
                layout.onActivityResult(requestCode, data);
                break;
            }
        }
    }

    /**
     * 处理参会文件
     * @param examineReturnJsonBeans list
     */
    public void processAttachmentList(List<HRGetSignUpInformationBean.DataBean.ExamineReturnJsonBean> examineReturnJsonBeans) {
        // On a null or empty list the section is only hidden; existing rows stay in place.
        if (examineReturnJsonBeans == null || examineReturnJsonBeans.isEmpty()) {
            participateInFileLayout.setVisibility(GONE);
        } else {
            participateInFileLayout.setVisibility(VISIBLE);
            participateInChildrenLayout.removeAllViews();
            for (int i = 0, len = examineReturnJsonBeans.size(); i < len; i++) {
                HRGetSignUpInformationBean.DataBean.ExamineReturnJsonBean fileBean = examineReturnJsonBeans.get(i);

                // fileType "1" selects the image upload layout; any other value, null included,
                // selects the file layout.
                boolean isImgType = TextUtils.equals(fileBean.fileType, "1");

                View root = View.inflate(context, isImgType ? R.layout.layout_fair_apply_online_offline_file_upload1
                                : R.layout.layout_fair_apply_online_offline_file_upload2, null);
                RelativeLayout.LayoutParams lp =
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each row gets 20dp left, top and right margins and none at the bottom.
                int margin = ConvertUtils.dp2px(20);
                lp.setMargins(margin, margin, margin, 0);
                root.setLayoutParams(lp);

                PickAndUploadLayout uploadLayout = root.findViewById(R.id.uploadRl);
                // The row receives the current attachments reference, so a later setAttachmentList
                // does not reach rows already built.
                uploadLayout.setAttachmentList(attachments, i);
                uploadLayout.setIndex(i);
                TextView fileNameTv = root.findViewById(R.id.fileNameTv);
                fileNameTv.setText(fileBean.fileName);
                ImageView deleteIv = root.findViewById(R.id.deleteIv);
                uploadLayout.setUploadListener((isImg,data)-> deleteIv.setVisibility(View.VISIBLE));
                // The confirmation wording depends on whether the row is an image or a file row.
                deleteIv.setOnClickListener((view) -> confirmDeleteUpload(isImgType,uploadLayout,fileNameTv,deleteIv,view));
                participateInChildrenLayout.addView(root);
            }
        }
    }

    public void setAttachmentList(Map<Integer, FileUploadBean.DataBean> attachments) {
        this.attachments = attachments;
    }

    public void setParticipateInFileLlVisible(boolean visible) {
        // Shows or hides the whole participation section without touching its rows.
        participateInFileLayout.setVisibility(visible ? VISIBLE : GONE);
    }
}
