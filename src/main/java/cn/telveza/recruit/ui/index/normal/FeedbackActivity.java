/*
 * Runs the feedback screen. The user picks a problem type, writes up to 300 characters and may
 * attach up to three images. Images chosen in the picker come back through onActivityResult, are
 * appended to the grid's list and are uploaded straight away. The upload callback collects the
 * results in uploadedFiles. On submit, the checked radio index, the text and the URLs and sizes of
 * the already uploaded files are posted as JSON to the feedback endpoint. A success response shows
 * a toast and closes the activity.
 */
package cn.telveza.recruit.ui.index.normal;

import android.content.Intent;
import android.text.TextUtils;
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
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.adapter.FullyGridLayoutManager;
import cn.telveza.recruit.adapter.circle.GridImageAdapter;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.FeedbackBean;
import cn.telveza.recruit.bean.MediaBean;
import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {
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
    /**
     * One cap is shared by three places: the picker's selection limit, the result check in
     * onActivityResult and the adapter's max.
     */
    static int maxImageCount = 3;
    /**
     * removeUploadedFile deletes entries by position, so index order here matters to callers.
     */
    List<UpLoadCircleBean.DataBean> uploadedFiles;//存储单独上传的图片信息
    /**
     * initUi hands this same list to the adapter. Appending to it and then notifying the adapter
     * is what refreshes the image grid.
     */
    private List<LocalMedia> selectedMedia;
    private GridImageAdapter imageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.feedback_layout;
    }

    /**
     * 拉取本地图片
     */
    final void pickImage() {
        // The picker only opens while the cap is not reached, and it allows just the remaining
        // slots. With one image chosen, up to two more can be picked. Request code 1 must match
        // the case in onActivityResult.
        if (selectedMedia.size() < maxImageCount) {
            //主动选图
            PictureSelector.create(FeedbackActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)//主题颜色
                    .maxSelectNum(maxImageCount - selectedMedia.size())// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isCamera(true)// 是否显示拍照按钮
                    .compress(true)// 是否压缩
                    .forResult(1);//结果回调onActivityResult code
        } else {
            ToastUtils.showToastShort("够数了!");
        }
    }


    /**
     * The result comes back to the given fragment under requestCode. The annotation limits that
     * code to 0 through Short.MAX_VALUE.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), FeedbackActivity.class), requestCode);
    }

    @Override
    protected void initUi() {
        // Binding has to happen first, because every view field used below is null until then.
        ButterKnife.bind(this);
        setTitleAndBack(getString(R.string.title_feed_back));
        // Both lists are created before the adapter and the listeners are attached, so nothing can
        // see them uninitialised.
        selectedMedia = new ArrayList<>();
        uploadedFiles = new ArrayList<>();
        submitContentEt.addTextChangedListener(new FeedbackTextWatcher(this));
        commitBtn.setOnClickListener(view -> submitFeedback());

        FullyGridLayoutManager manager = new FullyGridLayoutManager(FeedbackActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        pickLocalImageRv.setLayoutManager(manager);
        pickLocalImageRv.setHasFixedSize(true);
        pickLocalImageRv.setNestedScrollingEnabled(false);
        // The click listener receives this activity so it can start picking and remove images
        // through the methods here.
        imageAdapter = new GridImageAdapter(this, new FeedbackPicClickListener(this));
        imageAdapter.setList(selectedMedia);
        imageAdapter.setSelectMax(maxImageCount);
        pickLocalImageRv.setAdapter(imageAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    // A batch that would push the total over the cap is dropped whole. With two
                    // images chosen, picking two more adds neither and uploads nothing. The grid
                    // is refreshed either way.
                    if (localMedias != null && !localMedias.isEmpty()
                            && selectedMedia.size() + localMedias.size() <= maxImageCount) {
                        selectedMedia.addAll(localMedias);
                        // Only the newly returned batch is uploaded, so images added earlier are
                        // not sent again.
                        uploadSelectedMedia(localMedias);
                    }
                    imageAdapter.setList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void onRequestFail(String url, String desc) {
        super.onRequestFail(url, desc);
        // BaseActivity passes the error message first, so url holds the message here.
        ToastUtils.showToastShort(url);
        // Ends the loading state that submitFeedback started.
        hideLoadingView();
    }

    @Override
    protected void onRequestSuccess(Object result, String url) {
        hideLoadingView();
        // The switch matches on the URL the request was sent with. Only the feedback endpoint is
        // handled, and any other success is ignored.
        switch (url) {
            case "https://openapi.jobs.example/Metadata/OpenService/v1/General/FeedBack":
                ToastUtils.showToastShort("反馈成功");
                if (!isFinishing()){
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 反馈
     */
    private void submitFeedback() {
        // -1 stands for "no button checked" and stops submission below.
        int checkedTypePosition = -1;
        for (int i = 0; i < problemTypeRg.getChildCount(); i++) {
            // Every direct child of the group is cast to RadioButton, so the layout must hold only
            // radio buttons at that level.
            RadioButton radioButton = (RadioButton) problemTypeRg.getChildAt(i);
            if (radioButton.isChecked()) {
                checkedTypePosition = i;//得到的是页面位置
                break;
            }
        }
        if (checkedTypePosition == -1) {
            ToastUtils.showToastShort("请选择要反馈问题的类型");
            return;
        }
        // Text that is empty, or that becomes empty once spaces and line breaks are trimmed, is
        // rejected.
        if (TextUtils.isEmpty(submitContentEt.getText().toString())
                || TextUtils.isEmpty(StringUtil.trimSpaceAndEnter(submitContentEt.getText().toString()))) {
            ToastUtils.showToastShort("请输入要反馈的内容");
            return;
        }
        // The length is counted on the untrimmed text, so exactly 300 characters passes and 301
        // fails.
        if (submitContentEt.getText().toString().length() > 300) {
            ToastUtils.showToastShort("请将反馈内容文字长度限定在300字以内");
            return;
        }
        FeedbackBean feedbackBean = new FeedbackBean();
        // The type sent is the child index in the group. The third button sends 2, so reordering
        // buttons in the layout changes the values sent.
        feedbackBean.setFeedBackType(checkedTypePosition);
        FeedbackBean.ContentBean contentBean = new FeedbackBean.ContentBean();
        contentBean.setContent(!TextUtils.isEmpty(submitContentEt.getText().toString()) ? submitContentEt.getText().toString() : "");
        List<MediaBean> mediaList = new ArrayList<>();
        // Null upload results are skipped. Each remaining file becomes media type 0 with its URL,
        // its size cast to int and a second expand value of 0.
        for (int i = 0; i < uploadedFiles.size(); i++) {
            UpLoadCircleBean.DataBean dataBean = uploadedFiles.get(i);
            if (dataBean != null) {
                MediaBean mediaBean = new MediaBean();
                mediaBean.setMediaType(0);
                mediaBean.setMediaUrl(dataBean.getFileUrl());
                mediaBean.setMediaExpand(new MediaBean.MediaExpandBean((int) dataBean.getFileSize(), 0));
                mediaList.add(mediaBean);
            }
        }
        contentBean.setMedia(mediaList);
        feedbackBean.setContent(contentBean);
        // The loading view stays up until onRequestSuccess or onRequestFail hides it.
        showLoadingView();
        // Only uploads that have already finished into uploadedFiles are included. An image still
        // uploading when the user submits is left out.
        requestDataPostJson("https://openapi.jobs.example/Metadata/OpenService/v1/General/FeedBack",
                GsonUtil.toJson(feedbackBean), BaseJsonBean.class, "");
    }

    /**
     * Uses the int overload of List.remove, so it removes by position and throws if the index is
     * out of range.
     */
    void removeUploadedFile(int index) {
        uploadedFiles.remove(index);
    }


    private void uploadSelectedMedia(List<LocalMedia> event) {
        if (event == null || event.size() < 1) return;
        List<String> upLoadPaths = new ArrayList<>();
        for (int i = 0; i < event.size(); i++) {
            String fileName;
            LocalMedia media = event.get(i);
            // The compressed file is preferred when the picker made one, which matches the
            // compress(true) option set in pickImage.
            if (media.isCompressed()) {
                fileName = media.getCompressPath();
            } else {
                fileName = media.getPath();
            }
            LogUtil.showDebug("---upload--fileName----------" + fileName);
            upLoadPaths.add(fileName);
        }
        if (upLoadPaths.size() > 0) {
            // The whole batch goes out in one upload call, and receiver 1 is passed through to the
            // callback.
            uploadFiles(upLoadPaths, 1);
        }
    }

    /**
     * 上传文件
     */
    private void uploadFiles(List<String> fileNames, int reveicer) {
        // Results are delivered to a FeedbackUploadCallback that holds this activity and the
        // receiver value, and are parsed as UpLoadCircleBean. The endpoint string is passed both
        // as the target and as the last argument.
        RequestApi
                .getInstance()
                .postUploadPic(
                        "https://openapi.jobs.example/Metadata/OpenService/V1/StaticFile/UploadFileByte",
                        fileNames,
                        new FeedbackUploadCallback(this, reveicer), UpLoadCircleBean.class,
                        "https://openapi.jobs.example/Metadata/OpenService/V1/StaticFile/UploadFileByte");
    }
}
