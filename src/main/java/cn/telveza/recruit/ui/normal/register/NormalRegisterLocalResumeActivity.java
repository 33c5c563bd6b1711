/*
 * Lets the user manage the resume and artwork attachments stored on the server: it lists them,
 * uploads new PDF or Word files, and previews, emails, renames (resumes only) or deletes them. An
 * upload starts when the user taps a picker frame. pickDocument asks for permission and opens the
 * document picker, and onActivityResult passes the returned Uri to handlePickedUri, which resolves
 * a local path. uploadFiles then checks size and extension, uploads the bytes, and chains a second
 * request that registers the file as a resume or artwork. Every change ends by reloading the
 * affected list, and showAccessoryList rebuilds that section's rows and count label. The request
 * code of the pick decides which section an upload goes to, and the screen finishes when a
 * ResumeParsingSucEvent arrives.
 */
package cn.telveza.recruit.ui.normal.register;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.ArtListBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.ResumeListBean;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.event.ResumeParsingSucEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.tools.ImageUtil;
import cn.telveza.recruit.ui.comm.cpss.DocPreviewActivity2;
import cn.telveza.recruit.ui.comm.dialog.BottomMenusDialog;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout2;
import cn.telveza.recruit.util.IntentUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地简历、作品附件管理
 */

public class NormalRegisterLocalResumeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes for the picker and for onActivityResult; downstream, isResumeFlg is true only
     * for PICK_FILE_RESUME, so PICK_FILE_ART produces an artwork upload.
     */
    public static final int PICK_FILE_RESUME = 1;
    public static final int PICK_FILE_ART = 2;

    private static final int DELAY_MS = 1000;
    /*简历最多可设置数量*/
    private static final int MAX_RESUME_SHOWN = 3;
    /**
     * Cap on artwork rows and the denominator of the artwork label; with 1, a single artwork hides
     * the artwork picker frame.
     */
    private static final int MAX_ART_SHOWN = 1;

    /**
     * Tappable frame that starts a resume pick; updateCountLabel hides it once the shown count
     * reaches the limit, which is how this class stops further uploads.
     */
    @BindView(R.id.resume_job_intention_fl)
    FrameLayout resume_job_intention_fl;
    @BindView(R.id.art_job_intention_fl)
    FrameLayout art_job_intention_fl;
    /**
     * Emptied and refilled by showAccessoryList, or only emptied when the server returns no
     * resumes.
     */
    @BindView(R.id.resume_showing_ll)
    LinearLayout resume_showing_ll;
    @BindView(R.id.art_showing_ll)
    LinearLayout art_showing_ll;
    /**
     * Receives the "count/max" text from updateCountLabel.
     */
    @BindView(R.id.resume_top_right_label_tv)
    TextView resume_top_right_label_tv;
    @BindView(R.id.art_top_right_label_tv)
    TextView art_top_right_label_tv;
    /**
     * Pull-to-refresh reloads the resume list only; both list callbacks stop the spinner on
     * success and on failure.
     */
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;

    /**
     * Replaced by the data list of each upload response; the success callback reads element 0 for
     * the URL, name and size it registers.
     */
    private List<FileUploadBean.DataBean> uploadedFiles = new ArrayList<>();
    /**
     * Each permission request overwrites this, so only the latest one is disposed in onDestroy.
     */
    private Disposable disposable;

    /**
     * Holds "pdf" or "word" after uploadFiles accepts an extension; stays "" until then.
     */
    private String fileType = "";

    /**
     * Requests file access with the given reason text and, once granted, opens a PDF/Word picker
     * whose result returns to onActivityResult under the same requestCode; a total rejection does
     * nothing, so the user sees no picker and no message.
     */
    private void pickDocument(int requestCode) {
        PermissionHelper.requestPhoto("为了上传简历、作品时，能访问相册照片跟文件，", this, new PermissionAdapter() {
            @Override
            public void onDispose(Disposable disposable) {
                NormalRegisterLocalResumeActivity.this.disposable = disposable;
            }

            @Override
            public void onGrant() {
                // requestCode is captured from the argument and later decides resume versus
                // artwork.
                IntentUtil.pickPdfAndWord(NormalRegisterLocalResumeActivity.this, requestCode);
            }

            @Override
            public void onRejectTotally() {

            }
        });
    }

    /**
     * 处理拿到的文件
     *
     * @param data
     */
    private void handlePickedUri(Intent data, int requestCode) {
        // A null Uri returns silently and leaves the screen unchanged; a null data Intent throws
        // here and is caught in onActivityResult, which shows the error toast.
        Uri fileUri = data.getData();
        if (fileUri == null) {
            return;
        }


        // From Android 10 content Uris usually have no directly readable file path, so they go
        // through ImageUtil.copyAndUseUriAboveQ; file Uris use their own path; other schemes and
        // older versions resolve a path through ImageUtil.getPath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (TextUtils.equals(fileUri.getScheme(), ContentResolver.SCHEME_CONTENT)) {
                String path;
                path = ImageUtil.copyAndUseUriAboveQ(this, fileUri);
                // This branch calls uploadFiles directly rather than uploadLocalFile, so it skips
                // the empty-path and existence check that produces the "invalid file" toast.
                uploadFiles(Collections.singletonList(path), requestCode == PICK_FILE_RESUME);
            } else if (TextUtils.equals(fileUri.getScheme(), ContentResolver.SCHEME_FILE)) {
                String path = fileUri.getPath();
                uploadLocalFile(path, requestCode == PICK_FILE_RESUME);
            } else {
                String path = ImageUtil.getPath(this, fileUri);
                uploadLocalFile(path, requestCode == PICK_FILE_RESUME);
            }
        } else {
            String path = ImageUtil.getPath(this, fileUri);
            uploadLocalFile(path, requestCode == PICK_FILE_RESUME);
        }
    }


    @Override
    protected void initUi() {
        // Sets the title and click listeners, then starts both list requests one after the other
        // without waiting; each callback fills only its own section.
        super.initUi();

        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "管理附件";
            }
        });

        resume_job_intention_fl.setOnClickListener(this);
        art_job_intention_fl.setOnClickListener(this);
        // Lambda reloads resumes; the artwork section reloads only after an artwork upload or
        // delete.
        swipe_refresh_layout.setOnRefreshListener(() -> NormalRegisterLocalResumeActivity.this.loadResumeList());
        loadResumeList();
        loadArtList();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only OK results with one of the two pick codes reach handlePickedUri; any exception from
        // path resolution or upload setup is reported through BuglyHelper and shown as a generic
        // toast instead of crashing the activity.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode != PICK_FILE_ART && requestCode != PICK_FILE_RESUME) {
            return;
        }
        try {
            handlePickedUri(data, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
            ToastUtils.showToastShort("系统处理错误！");
        }
    }

    @Override
    public void onClick(View v) {
        // isFastClick(300) drops repeated taps, so one tap opens one permission request and
        // picker.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            case R.id.resume_job_intention_fl:
                pickDocument(PICK_FILE_RESUME);
                break;

            case R.id.art_job_intention_fl:
                pickDocument(PICK_FILE_ART);
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_resume_layout;
    }

    /**
     * Left empty; every requestData call in this class passes its own HttpCallback.
     */
    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the last permission request's subscription when the screen is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * isResumeFlg picks which list is read and the other argument is ignored. A null or empty list
     * for that section changes nothing here, so the load callbacks clear the section themselves.
     * Rows are capped: with 5 resumes, count = min(3, 5) = 3, giving three rows, the label "3/3"
     * and a hidden picker frame.
     */
    private void showAccessoryList(boolean isResumeFlg, List<ResumeListBean.DataBean> resultDataBeanList, List<ArtListBean.DataBean> artDataBeanList) {
        if (isResumeFlg && resultDataBeanList != null && !resultDataBeanList.isEmpty()) {
            resume_showing_ll.removeAllViews();
            int count = Math.min(MAX_RESUME_SHOWN, resultDataBeanList.size());
            for (int i = 0; i < count; i++) {
                ResumeListBean.DataBean bean = resultDataBeanList.get(i);
                CommItemLayout2 item = new CommItemLayout2(this);
                @DrawableRes
                int fileIcon = StringUtil.strEndWith(bean.getAccessoryUrl(), "pdf") ? R.drawable.file_type_pdf_icon : R.drawable.file_type_word_icon;
                item.setFileIconDrawable(fileIcon);
                item.setFileNameText(bean.getAccessoryName());
                item.setFileDescText(bean.getSize() + " " + bean.getCreateTime());
                //查看更多
                item.setFileOptListener(v -> showResumeOptions(bean, v));
                // Replaces the description set above, adding the uploaded label; this is the text
                // the row shows.
                item.setFileDescText(bean.getSize() + " " + bean.getCreateTime() + "上传");
                item.setFileParsableText("可解析");
                // Copies the loop index into a final local so each row's lambda keeps its own
                // position.
                final int index = i;
                item.setOnClickListener(v -> previewResume(resultDataBeanList, index, v));
                item.setFileParsablePadding(NormalRegisterConst.padding5, 0, NormalRegisterConst.padding5, 0);
                item.setFileParsableBg(R.drawable.parsable_btn_shape);
                item.setFileParsableTextColor(Color.parseColor("#39C3B1"));
                resume_showing_ll.addView(item);
            }
            // Passes count rather than the list size, so the label never goes past the maximum.
            updateCountLabel(resume_job_intention_fl, resume_top_right_label_tv, count, NormalRegisterLocalResumeActivity.MAX_RESUME_SHOWN);
        } else if (!isResumeFlg && artDataBeanList != null && !artDataBeanList.isEmpty()) {
            art_showing_ll.removeAllViews();
            // At most one artwork row is built.
            int count = Math.min(MAX_ART_SHOWN, artDataBeanList.size());
            for (int i = 0; i < count; i++) {
                ArtListBean.DataBean bean = artDataBeanList.get(i);
                CommItemLayout2 item = new CommItemLayout2(this);
                @DrawableRes
                int fileIcon = StringUtil.strEndWith(bean.getAccessoryUrl(), "pdf") ? R.drawable.file_type_pdf_icon : R.drawable.file_type_word_icon;
                item.setFileIconDrawable(fileIcon);
                item.setFileNameText(bean.getAccessoryName());
                item.setFileDescText(bean.getSize() + " " + bean.getCreateTime());
                //查看更多
                item.setFileOptListener(v -> showArtOptions(bean, v));
                // Replaces the earlier description text, as in the resume branch.
                item.setFileDescText(bean.getSize() + " " + bean.getCreateTime() + "上传");
                item.setFileParsableText("作品集");
                final int index = i;
                item.setOnClickListener(v -> previewArt(artDataBeanList, index, v));
                item.setFileParsablePadding(NormalRegisterConst.padding5, 0, NormalRegisterConst.padding5, 0);
                item.setFileParsableBg(R.drawable.art_btn_shape);
                item.setFileParsableTextColor(Color.parseColor("#0062FF"));
                art_showing_ll.addView(item);
            }
            updateCountLabel(art_job_intention_fl, art_top_right_label_tv, count, NormalRegisterLocalResumeActivity.MAX_ART_SHOWN);
        }
    }

    /**
     * Hides the picker frame when size reaches max and writes "size/max": size 2 with max 3 leaves
     * it visible as "2/3", and size 3 hides it with "3/3".
     */
    private void updateCountLabel(FrameLayout fl, TextView tv, int size, int max) {
        fl.setVisibility(size >= max ? View.GONE : View.VISIBLE);
        tv.setText(String.format(Locale.getDefault(), "%d/%d", size, max));
    }

    /**
     * Sends the resume id and new name; on success it reloads the resume list so the new name
     * appears. The caller has already shown the loading status, and both outcomes hide it.
     */
    private void renameResume(String pk_uraid, String newName) {
        Map map = RequestMapData.singleMap();
        map.put("PK_URAID", pk_uraid);
        map.put("NewName", newName);
        requestData("NoahAccredit/OpenService/v1/PersonalUser/ReNameResume", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                statusLayoutHidden();
                ToastUtils.showToastShort("修改成功");
                loadResumeList();
            }

            @Override
            public void onFail(int code, String msg, boolean isShowToast) {
                statusLayoutHidden();
                // Shows the server message only when isShowToast is false.
                if (!isShowToast) {
                    ToastUtils.showToastShort(msg);
                }
            }
        });
    }

    /**
     * Fetches the artwork list. An empty or null response clears the rows and resets the label to
     * 0/1, which makes the picker visible again; this is needed because showAccessoryList ignores
     * empty lists.
     */
    private void loadArtList() {
        Map map = RequestMapData.singleMap();
        requestData("NoahAccredit/OpenService/v1/PersonalUser/GetWorkCollectionList", map, ArtListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                statusLayoutHidden();
                ArtListBean artListBean = (ArtListBean) object;
                if (artListBean != null && artListBean.getData() != null && !artListBean.getData().isEmpty()) {
                    List<ArtListBean.DataBean> dataBeans = artListBean.getData();
                    showAccessoryList(false, null, dataBeans);
                } else {

                    art_showing_ll.removeAllViews();
                    updateCountLabel(art_job_intention_fl, art_top_right_label_tv, 0, NormalRegisterLocalResumeActivity.MAX_ART_SHOWN);
                }
                swipe_refresh_layout.setRefreshing(false);
            }

            @Override
            public void onFail(int code, String msg, boolean isShowToast) {
                statusLayoutHidden();
                swipe_refresh_layout.setRefreshing(false);
                if (!isShowToast) {
                    ToastUtils.showToastShort(msg);
                }
            }
        });
    }

    /**
     * Same flow as loadArtList for resumes, resetting to 0/3 when nothing comes back.
     */
    private void loadResumeList() {
        Map map = RequestMapData.singleMap();
        requestData("NoahAccredit/OpenService/v1/PersonalUser/GetResumeList", map, ResumeListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                statusLayoutHidden();
                ResumeListBean resumeListBean = (ResumeListBean) object;
                if (resumeListBean != null && resumeListBean.getData() != null && !resumeListBean.getData().isEmpty()) {
                    List<ResumeListBean.DataBean> dataBeans = resumeListBean.getData();
                    showAccessoryList(true, dataBeans, null);
                } else {
                    resume_showing_ll.removeAllViews();
                    updateCountLabel(resume_job_intention_fl, resume_top_right_label_tv, 0, NormalRegisterLocalResumeActivity.MAX_RESUME_SHOWN);
                }
                swipe_refresh_layout.setRefreshing(false);
            }

            @Override
            public void onFail(int code, String msg, boolean isShowToast) {
                statusLayoutHidden();
                swipe_refresh_layout.setRefreshing(false);
                if (!isShowToast) {
                    ToastUtils.showToastShort(msg);
                }
            }
        });
    }

    /**
     * Deletes one artwork by id; the caller shows loading first, both outcomes hide it, and
     * success reloads the artwork list so the picker frame can reappear.
     */
    private void deleteArtwork(String pkUwcid) {
        Map map = RequestMapData.singleMap();
        map.put("PK_UWCID", pkUwcid);
        requestData("NoahAccredit/OpenService/v1/PersonalUser/RemoveWorkCollectionByID", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                statusLayoutHidden();
                ToastUtils.showToastShort("删除成功");
                loadArtList();
            }

            @Override
            public void onFail(int code, String msg, boolean isShowToast) {
                statusLayoutHidden();
                if (!isShowToast) {
                    ToastUtils.showToastShort(msg);
                }
            }
        });
    }


    /**
     * Deletes one resume by id and reloads the resume list on success; a failure leaves the list
     * as it was.
     */
    private void deleteResume(String pkUraid) {
        Map map = RequestMapData.singleMap();
        map.put("PK_URAID", pkUraid);

        requestData("NoahAccredit/OpenService/v1/PersonalUser/RemoveResumeAccessoryByID", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                statusLayoutHidden();
                ToastUtils.showToastShort("删除成功");
                loadResumeList();
            }

            @Override
            public void onFail(int code, String msg, boolean isShowToast) {
                statusLayoutHidden();
                if (!isShowToast) {
                    ToastUtils.showToastShort(msg);
                }
            }
        });

    }

    /**
     * Keeps the builder in a local and passes it to onRenameConfirmed, because the confirm handler
     * reads the typed name from its EditText.
     */
    private void showRenameDialog(String pkUraid) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        QMUIDialog.EditTextDialogBuilder editTextDialog = builder
                .setTitle("重命名")
                .setSkinManager(QMUISkinManager.defaultInstance(this))
                .setPlaceholder("输入新的名称")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> onRenameConfirmed(builder, pkUraid, dialog, index));
        QMUIDialog qmuiDialog = editTextDialog.create(R.style.loadingDialog_Loading);
        qmuiDialog.show();
    }

    /**
     * Only the first path is checked and typed. A missing file skips the size check, and the limit
     * is 8 * 1024 * 1024 = 8,388,608 bytes. The type comes from the lowercased suffix: "CV.PDF"
     * becomes "cv.pdf", which gives "pdf", and "a.docx" gives "word". Any other suffix shows a
     * toast and stops. Success chains to the registration request for the chosen section.
     */
    private void uploadFiles(List<String> selectPaths, boolean isResumeFlg) {
        if (selectPaths == null || selectPaths.isEmpty()) {
            return;
        }

        String absolutePath = selectPaths.get(0).toLowerCase();
        File file = new File(selectPaths.get(0));
        if (file.exists()) {
            // A 9,000,000-byte file exceeds 8,388,608, so it is refused before any network call.
            if (file.length() > 8 * 1024 * 1024) {
                ToastUtils.showToastShort("不支持上传超过8M的文件");
                return;
            }
        }

        // fileType is a field, not a local. The success callback below reads a copy taken after
        // this test, so it keeps the type of this pick when that callback runs.
        if (absolutePath.endsWith("pdf")) {
            fileType = "pdf";
        } else if (absolutePath.endsWith("doc") || absolutePath.endsWith("docx")) {
            fileType = "word";
        } else {
            ToastUtils.showToastShort("不支持此文件类型");
            statusLayoutHidden();
            return;
        }
        final String uploadType = fileType;
        RequestApi.getInstance().uploadFile("NoahMetadata/OpenService/V1/StaticFile/UploadFileByte", selectPaths, new RequestApi.CallbackData() {
            @Override
            public void success(Object object, String tag) {
                // Stops the follow-up request and any toast once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                FileUploadBean fileUploadBean = (FileUploadBean) object;
                uploadedFiles = fileUploadBean.getData();
                if (isResumeFlg) {
                    // Size is passed through Double and truncated to int, so 12345.6 is sent as
                    // "12345".
                    uploadResumeAccessory(uploadedFiles.get(0).getFileUrl(), uploadedFiles.get(0).getFileName(), uploadType, "" + Double.valueOf(uploadedFiles.get(0).getFileSize()).intValue());
                } else {
                    uploadArtwork(uploadedFiles.get(0).getFileUrl(), uploadedFiles.get(0).getFileName(), uploadType, "" + Double.valueOf(uploadedFiles.get(0).getFileSize()).intValue());
                }
            }

            @Override
            public void fail(int code, String msg, String tag) {
                if (isFinishing()) {
                    return;
                }
                statusLayoutHidden();
                ToastUtils.showToastLong(msg);
            }

            // Token refresh outcomes are not handled here.
            @Override
            public void refreshTokenSuccess() {

            }

            @Override
            public void refreshTokenFailed() {

            }
        }, FileUploadBean.class, "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte");

    }

    /**
     * Wraps a non-empty path to an existing file into a one-element list for uploadFiles;
     * otherwise it hides the status and shows the "invalid file" toast.
     */
    private void uploadLocalFile(String absolutePath, boolean isResumeFlg) {
        File file;
        List<String> filePaths = new ArrayList<>();
        if (!TextUtils.isEmpty(absolutePath)) {
            file = new File(absolutePath);
            if (file.exists()) {
                filePaths.add(file.getAbsolutePath());
                uploadFiles(filePaths, isResumeFlg);
                return;
            }
        }
        statusLayoutHidden();
        ToastUtils.showToastShort("文件无效");
        LogUtil.i("----------读取本地文件错误----------");
    }

    /**
     * Registers the uploaded URL, name, type and size as a resume attachment. Success does not
     * hide the status itself; the loadResumeList callbacks do that. A failure shows a fixed
     * message rather than the server's.
     */
    private void uploadResumeAccessory(String fileUrl, String fileName, String fileType, String fileSize) {
        Map map = RequestMapData.singleMap();
        map.put("AccessoryUrl", fileUrl);
        map.put("AccessoryName", fileName);
        map.put("AccessoryType", fileType);
        map.put("AccessorySize", fileSize);

        requestData("NoahAccredit/OpenService/V1/PersonalUser/AppUploadResumeAccessory", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                ToastUtils.showToastLong("上传成功");
                loadResumeList();
            }

            @Override
            public void onFail(int code, String msg, boolean isShowToast) {
                statusLayoutHidden();
                if (!isShowToast) {
                    ToastUtils.showToastShort("文件处理失败");
                }
            }
        });
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Runs on the main thread and closes this screen when resume parsing succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResumeParsingSucEvent(ResumeParsingSucEvent event) {
        //简历解析成功
        finish();
    }


    /**
     * Opens this screen with startActivityForResult using the caller's code; the annotation allows
     * -1 through Short.MAX_VALUE.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, NormalRegisterLocalResumeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds a bottom sheet whose content comes from createResumeMenuView, bound to this row's
     * bean.
     */
    private void showResumeOptions(ResumeListBean.DataBean bean, View v) {
        BottomMenusDialog bottomMenusDialog = new BottomMenusDialog();
        bottomMenusDialog.setActionProvider(new BottomMenusDialog.ActionProvider() {
            @Override
            public View getDialogView(DialogFragment dialog) {
                return createResumeMenuView(dialog, bean);
            }
        });
        bottomMenusDialog.show(getSupportFragmentManager(), "bottom_menus_dialog");
    }

    /**
     * Artwork version of the sheet, built by createArtMenuView.
     */
    private void showArtOptions(ArtListBean.DataBean bean, View v) {
        BottomMenusDialog bottomMenusDialog = new BottomMenusDialog();
        bottomMenusDialog.setActionProvider(new BottomMenusDialog.ActionProvider() {
            @Override
            public View getDialogView(DialogFragment dialog) {
                return createArtMenuView(dialog, bean);
            }
        });
        bottomMenusDialog.show(getSupportFragmentManager(), "bottom_menus_dialog");
    }

    /**
     * Applies the same tap throttle, then previews the tapped resume; true marks it as a resume,
     * and request code -1 starts the preview without expecting a result.
     */
    private void previewResume(List<ResumeListBean.DataBean> resultDataBeanList, int index, View view) {
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        DocPreviewActivity2.launchActivity(NormalRegisterLocalResumeActivity.this, -1, true, resultDataBeanList.get(index).getAccessoryUrl(), resultDataBeanList.get(index).getAccessoryName());
    }

    /**
     * Same as previewResume with false for artwork.
     */
    private void previewArt(List<ArtListBean.DataBean> artDataBeanList, int index, View view) {
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        DocPreviewActivity2.launchActivity(NormalRegisterLocalResumeActivity.this, -1, false, artDataBeanList.get(index).getAccessoryUrl(), artDataBeanList.get(index).getAccessoryName());
    }

    /**
     * Wires rename, email, delete and cancel for one resume; each handler dismisses the sheet with
     * state loss allowed, so this also works after state is saved.
     */
    private View createResumeMenuView(DialogFragment dialog, ResumeListBean.DataBean bean) {
        View view = View.inflate(this, R.layout.normal_register_resume_process, null);
        TextView rename_tv = view.findViewById(R.id.rename_tv);
        TextView email_tv = view.findViewById(R.id.email_tv);
        TextView delete_tv = view.findViewById(R.id.delete_tv);
        TextView cancle_tv = view.findViewById(R.id.cancel_tv);

        rename_tv.setOnClickListener(v -> onRenameClicked(bean, dialog, v));
        email_tv.setOnClickListener(v -> onResumeEmailClicked(bean, dialog, v));
        delete_tv.setOnClickListener(v -> onDeleteResumeClicked(bean, dialog, v));
        cancle_tv.setOnClickListener(v -> {
            dialog.dismissAllowingStateLoss();
        });
        return view;
    }

    /**
     * Same layout as the resume menu, but the rename row is hidden, so artwork offers only email,
     * delete and cancel.
     */
    private View createArtMenuView(DialogFragment dialog, ArtListBean.DataBean bean) {
        View view = View.inflate(this, R.layout.normal_register_resume_process, null);
        TextView rename_tv = view.findViewById(R.id.rename_tv);
        rename_tv.setVisibility(View.GONE);

        TextView email_tv = view.findViewById(R.id.email_tv);
        TextView delete_tv = view.findViewById(R.id.delete_tv);
        TextView cancle_tv = view.findViewById(R.id.cancel_tv);

        email_tv.setOnClickListener(v -> onArtEmailClicked(bean, dialog, v));
        delete_tv.setOnClickListener(v -> onDeleteArtClicked(bean, dialog, v));
        cancle_tv.setOnClickListener(v -> {
            dialog.dismissAllowingStateLoss();
        });
        return view;
    }


    /**
     * Opens the rename dialog for this resume's id and closes the sheet.
     */
    private void onRenameClicked(ResumeListBean.DataBean bean, DialogFragment dialog, View view) {
        showRenameDialog(bean.getPK_URAID());
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Sends the attachment URL and name to the email screen, then closes the sheet.
     */
    private void onResumeEmailClicked(ResumeListBean.DataBean bean, DialogFragment dialog, View view) {
        NormalRegisterEmailActivity.launchActivity(NormalRegisterLocalResumeActivity.this, -1, bean.getAccessoryUrl(), bean.getAccessoryName());
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Closes the sheet at once and leaves the confirm dialog open; only a positive choice shows
     * loading and sends the delete.
     */
    private void onDeleteResumeClicked(ResumeListBean.DataBean bean, DialogFragment dialog, View view) {
        DialogUtil.showTwoBtnDialog(this, "确认删除此简历", "确定", "取消", new TwoBtnDialogListener.Adapter() {
            @Override
            public void positive() {
                NormalRegisterLocalResumeActivity.this.statusLayoutLoading();
                deleteResume(bean.getPK_URAID());
            }
        });
        dialog.dismissAllowingStateLoss();
    }

    private void onArtEmailClicked(ArtListBean.DataBean artListBean, DialogFragment dialog, View view) {
        NormalRegisterEmailActivity.launchActivity(NormalRegisterLocalResumeActivity.this, -1, artListBean.getAccessoryUrl(), artListBean.getAccessoryName());
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Artwork counterpart of onDeleteResumeClicked, deleting by the artwork id.
     */
    private void onDeleteArtClicked(ArtListBean.DataBean artListBean, DialogFragment dialog, View view) {
        DialogUtil.showTwoBtnDialog(this, "确认删除此作品", "确定", "取消", new TwoBtnDialogListener.Adapter() {
            @Override
            public void positive() {
                NormalRegisterLocalResumeActivity.this.statusLayoutLoading();
                deleteArtwork(artListBean.getPK_UWCID());
            }
        });
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Empty input keeps the dialog open and sends nothing; any non-empty text, spaces included,
     * shows loading, sends the rename and closes the dialog.
     */
    private void onRenameConfirmed(QMUIDialog.EditTextDialogBuilder builder, String pkUraid, QMUIDialog dialog, int index) {
        CharSequence charSequence = builder.getEditText().getText();
        if (charSequence != null && charSequence.length() > 0) {
            NormalRegisterLocalResumeActivity.this.statusLayoutLoading();
            renameResume(pkUraid, charSequence.toString());
            dialog.dismiss();
        }
    }

    /**
     * Registers the uploaded file as an artwork and reloads the artwork list on success, which
     * hides the status; a failure hides it directly and shows a fixed message.
     */
    private void uploadArtwork(String fileUrl, String fileName, String fileType, String fileSize) {
        Map map = RequestMapData.singleMap();
        map.put("AccessoryUrl", fileUrl);
        map.put("AccessoryName", fileName);
        map.put("AccessoryType", fileType);
        map.put("AccessorySize", fileSize);

        requestData("NoahAccredit/OpenService/v1/PersonalUser/UploadWorkCollection", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                ToastUtils.showToastLong("上传成功");
                loadArtList();
            }

            @Override
            public void onFail(int code, String msg, boolean isShowToast) {
                statusLayoutHidden();
                if (!isShowToast) {
                    ToastUtils.showToastShort("文件处理失败");
                }
            }
        });
    }
}
