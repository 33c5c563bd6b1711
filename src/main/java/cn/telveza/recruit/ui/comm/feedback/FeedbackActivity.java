/*
 * Collects a feedback report made of a problem type from a radio group, up to 300 characters of
 * text and up to three images, and posts it as JSON to the feedback endpoint. Images come from a
 * gallery picker opened after a photo permission request. Each picked batch is appended to
 * selectedMedia, given empty slots in uploadedFiles and uploaded at once. Upload results fill
 * those slots by finding each batch image's current position. Submitting reads only the filled
 * slots, so images still uploading, or whose upload failed, are left out. Both lists and the grid
 * adapter are created in initUi, and the adapter is given the same selectedMedia list.
 */
package cn.telveza.recruit.ui.comm.feedback;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.FeedbackBean;
import cn.telveza.recruit.bean.MediaBean;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui.adapter.circle.GridImageAdapter;
import cn.telveza.recruit.util.GlideEngine;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;
import cn.telveza.recruit.wigt.recycler.GridSolidPaddingItemDecoration;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FeedbackActivity extends BaseActivity {

    /**
     * This one value caps the picker's selection and the batch accepted in onActivityResult, and so
     * the slots kept in uploadedFiles.
     */
    private static int maxPicCount = 3;
    /**
     * Number of grid columns; the item decoration and the layout manager both take this value, so
     * the padding matches the columns.
     */
    private static final int spanCount = 3;
    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.problem_type_rg)
    RadioGroup problemTypeRg;
    @BindView(R.id.input_letter_count_tv)
    TextView inputLetterCountTv;
    @BindView(R.id.submit_content_et)
    EditText submitContentEt;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.pick_local_image_rv)
    RecyclerView pickLocalImageRv;

    private GridImageAdapter imageAdapter;
    private List<LocalMedia> selectedMedia;
    /**
     * One slot per entry of selectedMedia, at the same index; null until that image's upload
     * succeeds.
     */
    private List<FileUploadBean.DataBean> uploadedFiles;

    /**
     * The result comes back to the fragment's onActivityResult with this request code; the
     * annotation limits the code to -1 through Short.MAX_VALUE.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), FeedbackActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feedback_layout;
    }

    @Override
    protected void initUi() {
        super.initUi();
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "反馈";
            }
        });
        // Both lists start empty here and are only changed in place afterwards, since the adapter
        // and the upload callbacks work on these same objects by index.
        selectedMedia = new ArrayList<>();
        uploadedFiles = new ArrayList<>();
        submitContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows "0/300". Text over 300 characters shows its real length, for
                // example 301/300, and submitFeedback rejects that length separately.
                if (s != null && s.length() > 0) {
                    inputLetterCountTv.setText(String.format(Locale.getDefault(), "%d/300", (s.length())));
                } else {
                    inputLetterCountTv.setText(String.format(Locale.getDefault(), "%d/300", (0)));
                }
            }
        });
        commitBtn.setOnClickListener(this::onCommitClicked);
        pickLocalImageRv.addItemDecoration(new GridSolidPaddingItemDecoration(spanCount, 10));
        pickLocalImageRv.setLayoutManager(new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false));
        pickLocalImageRv.setHasFixedSize(true);
        pickLocalImageRv.setNestedScrollingEnabled(false);
        imageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                openImagePicker();
            }

            @Override
            public void onDeleteItem(int position) {
                // The position indexes uploadedFiles, which keeps one slot per grid image.
                // Out-of-range positions are ignored.
                removeUploadedFile(position);
            }
        });
        imageAdapter.setList(selectedMedia);
        // The picker and onActivityResult apply this same cap.
        imageAdapter.setSelectMax(maxPicCount);
        pickLocalImageRv.setAdapter(imageAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result is handled, and request code 1 is the one openImagePicker passes
        // to forResult.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    List<LocalMedia> tempList = PictureSelector.obtainMultipleResult(data);
                    // A batch that would push the total past maxPicCount is dropped whole rather
                    // than trimmed, for example 2 chosen plus 2 picked against a cap of 3; the
                    // grid is still refreshed below.
                    if (tempList != null && !tempList.isEmpty() && selectedMedia.size() + tempList.size() <= maxPicCount) {
                        selectedMedia.addAll(tempList);
                        // Appending nulls keeps uploadedFiles as long as selectedMedia, so the new
                        // slots follow the existing ones, for example indexes 1 and 2 after one
                        // earlier image.
                        uploadedFiles.addAll(Collections.nCopies(tempList.size(), null));
                        uploadSelectedImages(tempList);
                    }
                    imageAdapter.setList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    protected void onRequestFail(int errorCode, String errorMsg, String tag) {
        // A failure that arrives after the screen has started closing is ignored, so no toast or
        // loading change reaches a finishing activity.
        if (isFinishing()) {
            return;
        }
        super.onRequestFail(errorCode, errorMsg, tag);
        ToastUtils.showToastShort(errorMsg);
        hideLoadingView();
    }

    /**
     * Collects the paths in the batch's own order, which uploadFiles relies on to match each
     * result back to its image.
     */
    private void uploadSelectedImages(List<LocalMedia> tempList) {
        if (tempList == null || tempList.size() < 1) {
            return;
        }
        List<String> uploadFileList = new ArrayList<>();
        for (int i = 0; i < tempList.size(); i++) {
            LocalMedia bean = tempList.get(i);
            String realPath;
            // The picker is opened with compression on, so the compressed file is used when one
            // exists and the original path otherwise.
            if (bean.isCompressed()) {
                realPath = bean.getCompressPath();
            } else {
                realPath = bean.getPath();
            }
            LogUtil.showDebug("---upload--fileName----------" + realPath);
            uploadFileList.add(realPath);

        }
        if (uploadFileList.size() > 0) {
            // Upload type 1 makes the success callback put its results in the images' slots.
            uploadFiles(uploadFileList, 1, tempList);
        }

    }

    /**
     * Checks type, then content, then length, and stops with a toast at the first failure. Only a
     * valid form shows the loading view and posts the request, and both callbacks hide that view
     * again.
     */
    private void submitFeedback() {
        int checkedFeedBackType = -1;
        // The type is the index of the first checked child, so the third button gives 2. Every
        // child is cast to RadioButton, and -1 means none is checked.
        for (int i = 0; i < problemTypeRg.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) problemTypeRg.getChildAt(i);
            if (radioButton.isChecked()) {
                checkedFeedBackType = i;
                break;
            }
        }
        if (checkedFeedBackType == -1) {
            ToastUtils.showToastShort("请选择要反馈问题的类型");
            return;
        }

        // Text made only of spaces and line breaks counts as empty once trimmed.
        if (TextUtils.isEmpty(submitContentEt.getText().toString()) ||TextUtils.isEmpty(StringUtil.trimSpaceAndEnter(submitContentEt.getText().toString()))) {
            ToastUtils.showToastShort("请输入要反馈的内容");
            return;
        }

        // The length counts the untrimmed text, so leading and trailing blanks count toward the
        // 300.
        if (submitContentEt.getText().toString().length() > 300) {
            ToastUtils.showToastShort("请将反馈内容文字长度限定在300字以内");
            return;
        }

        showLoadingView();

        FeedbackBean request = new FeedbackBean();
        request.setFeedBackType(checkedFeedBackType);
        FeedbackBean.ContentBean contentBean = new FeedbackBean.ContentBean();
        // The text is sent as typed, without trimming.
        contentBean.setContent(TextUtils.isEmpty(submitContentEt.getText().toString()) ? "" : submitContentEt.getText().toString());
        List<MediaBean> mediaBeanList = new ArrayList<>();
        // Only filled slots become media entries, so an image whose upload failed or has not
        // finished is silently left out. Each entry gets media type 0 and its file size cast to
        // int.
        for (int i = 0; i < uploadedFiles.size(); i++) {
            FileUploadBean.DataBean fileBean = uploadedFiles.get(i);
            if (fileBean != null) {
                MediaBean mediaBean = new MediaBean();
                mediaBean.setMediaType(0);
                mediaBean.setMediaUrl(fileBean.getFileUrl());
                MediaBean.MediaExpandBean mediaExpandBean = new MediaBean.MediaExpandBean((int) fileBean.getFileSize(), 0);
                mediaBean.setMediaExpand(mediaExpandBean);
                mediaBeanList.add(mediaBean);
            }
        }
        contentBean.setMedia(mediaBeanList);
        request.setContent(contentBean);
        requestDataPostJson("NoahMetadata/OpenService/v1/General/FeedBack", GsonUtil.objToJson(request), BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                // A response that arrives after the screen has started closing is dropped.
                // Otherwise success closes the screen, and failure keeps the form as filled so it
                // can be sent again.
                if (isFinishing()) {
                    return;
                }

                hideLoadingView();
                ToastUtils.showToastShort("反馈成功");
                finish();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                if (isFinishing()) {
                    return;
                }

                hideLoadingView();
                ToastUtils.showToastShort(errorMsg);
            }
        });


    }

    private void removeUploadedFile(int position) {
        // Removing the slot shifts later slots down together with their images, and a position
        // past the end is ignored. The position must not be negative.
        if (uploadedFiles.size() > 0 && position < uploadedFiles.size()) {
            uploadedFiles.remove(position);
        }

    }

    private void onCommitClicked(View v) {
        submitFeedback();
    }

    /**
     * 申请相册权限后，从相册选择图片
     */
    private void openImagePicker() {
        // The picker opens only while fewer than maxPicCount images are chosen, and only once the
        // photo permission is granted; a refused request does nothing.
        if (selectedMedia.size() < maxPicCount) {
            PermissionHelper.requestPhoto("为了反馈信息时，能从相册选择图片，", this, new PermissionAdapter() {
                @Override
                public void onDispose(Disposable d) {
                }

                @Override
                public void onGrant() {
                    // maxSelectNum allows only the room that is left, for example 2 when 1 image
                    // is already chosen, and request code 1 sends the result to onActivityResult.
                    PictureSelector.create(FeedbackActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .theme(R.style.picture_white_style)
                            .maxSelectNum(maxPicCount - selectedMedia.size())
                            .minSelectNum(1)
                            .imageSpanCount(4)// 每行显示个数
                            .isCamera(true)
                            .compress(true)
                            .forResult(1);
                }

                @Override
                public void onRejectTotally() {

                }
            });
        } else {
            ToastUtils.showToastShort("够数了!");
        }
    }

    /**
     * mediaList must be the uploaded batch in the same order as fileList, because the i-th result
     * is matched to the i-th image by looking that image up in selectedMedia; a shorter result
     * list leaves the remaining slots empty.
     */
    private void uploadFiles(List<String> fileList, int uploadType, List<LocalMedia> mediaList) {
        RequestApi.getInstance()
                .uploadFile("NoahMetadata/OpenService/V1/StaticFile/UploadFileByte",
                        fileList, new RequestApi.CallbackData() {

                            @Override
                            public void success(Object object, String tag) {
                                // The response is parsed as FileUploadBean, the class passed as
                                // the last-but-one argument below.
                                FileUploadBean bean = (FileUploadBean) object;
                                if (uploadType == 1) {
                                    // Each result fills the slot of its image; an image deleted
                                    // meanwhile is no longer listed, so its result is dropped.
                                    for (int i = 0; i < bean.getData().size() && i < mediaList.size(); i++) {
                                        int index = selectedMedia.indexOf(mediaList.get(i));
                                        if (index >= 0) {
                                            uploadedFiles.set(index, bean.getData().get(i));
                                        }
                                    }
                                }
                            }

                            @Override
                            public void fail(int errCode, String msg, String tag) {
                                // On failure the images stay in selectedMedia and the grid, but
                                // their slots stay empty.
                                ToastUtils.showToastLong(msg);
                            }

                            @Override
                            public void refreshTokenSuccess() {

                            }

                            @Override
                            public void refreshTokenFailed() {

                            }
                        }, FileUploadBean.class, "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte");
    }

}
