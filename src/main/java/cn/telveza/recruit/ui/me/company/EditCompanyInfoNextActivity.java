/*
 * Second step of a company-profile editor, shown as "(2/2)" on the toolbar: it takes the
 * enterprise bean and a partly filled request map from the launching screen, pre-fills the
 * introduction text, environment images and video, and lets the user pick more images (request
 * code 1) or one video (request code 2). Each picked batch is uploaded to the file endpoint, and
 * the returned URLs are collected in imageUrls and videoUrls. On OK, the text and both URL lists
 * are added to that same map and posted as JSON. A success tagged with the save URL returns
 * RESULT_OK and closes the screen. initUi must run before submit or any picker result, because it
 * sets requestParams and the image adapter. selectedImages and imageUrls are kept in the same
 * order, with the uploaded images first.
 */
package cn.telveza.recruit.ui.me.company;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.adapter.FullyGridLayoutManager;
import cn.telveza.recruit.adapter.circle.GridImageAdapter;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.MapSerializable;
import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.bean.company.EditCompanyInfoBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class EditCompanyInfoNextActivity extends BaseActivity {


    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.edit_company_info)
    EditText editCompanyInfo;
    @BindView(R.id.tv_limitText)
    TextView tvLimitText;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.iv_video)
    ImageView ivVideo;

    /**
     * Enterprise data from the "data" extra; it may be null, and every use in initUi checks for
     * that first.
     */
    EditCompanyInfoBean.DataBean.EnterpriseBean enterprise;
    /**
     * The map from the "map" extra, shared with the launching screen. submitCompanyInfo adds its
     * own keys to it, so any fields set earlier are sent in the same save request.
     */
    HashMap<String, Object> requestParams;

    /**
     * The enterprise bean and the map travel as Serializable extras under "data" and "map". The
     * caller gets RESULT_OK for requestCode only after a successful save.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, EditCompanyInfoBean.DataBean.EnterpriseBean enterprise, MapSerializable map) {
        Intent intent = new Intent(activity, EditCompanyInfoNextActivity.class);
        intent.putExtra("data", enterprise);
        intent.putExtra("map", map);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns early when checkEditTextEmpty reports the introduction empty. Otherwise the map
     * holds the live URL lists, and Gson serializes them at this moment, so uploads that finish
     * later are not included.
     */
    private void submitCompanyInfo() {

        if (checkEditTextEmpty(editCompanyInfo, "请填写企业简介")) {
            return;
        }

        requestParams.put("EnvironmentImage", imageUrls);
        requestParams.put("EnvironmentVideo", videoUrls);
        requestParams.put("Recommend", editCompanyInfo.getText().toString());
        String url = "https://openapi.recruit.example/Accredit/OpenService/v1/PersonalEnterprise/SaveEnterprise";
        // The URL is passed again as the last argument, and onRequestSuccess compares it with its
        // own copy of this string. The two strings must stay identical, or a successful save will
        // not close the screen.
        requestDataPostJson(url, new Gson().toJson(requestParams), BaseJsonBean.class, url);

    }


    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_userinfo_company, false);
        tvToolbarRight.setText("(2/2)");
        tvToolbarRight.setVisibility(View.VISIBLE);

        enterprise = (EditCompanyInfoBean.DataBean.EnterpriseBean) getIntent().getSerializableExtra("data");
        MapSerializable mapSerializable = (MapSerializable) getIntent().getSerializableExtra("map");
        // requestParams is the map object returned by the extra, not a new map, so edits here go
        // into the data that came from the first step.
        requestParams = mapSerializable.getMap();
        if (enterprise != null) {
            if (!TextUtils.isEmpty(enterprise.getRecommend())) {
                editCompanyInfo.setText(enterprise.getRecommend());
                // Seeds the counter from the existing text, for example a 120-character
                // introduction shows "120/600".
                tvLimitText.setText(String.format(Locale.getDefault(), "%d/600", enterprise.getRecommend().length()));

            }
            if (enterprise.getEnvironmentVideo() != null && enterprise.getEnvironmentVideo().size() > 0) {
                // Only the first existing video is shown. A processing query string is appended to
                // its URL, and the result is loaded into the video view, center-cropped to
                // 120x120.
                GlideTools.glideLoad(mContext, enterprise.getEnvironmentVideo().get(0) + "?x-oss-process=video/snapshot,t_10000,m_fast", ivVideo, new RequestOptions().override(120, 120).centerCrop());
            }
            if (enterprise.getEnvironmentImage() != null) {
                // Existing server URLs are kept, so a submit without new picks still sends them,
                // and they count toward maxImageCount.
                imageUrls.addAll(enterprise.getEnvironmentImage());
            }
            if (enterprise.getEnvironmentVideo() != null) {
                videoUrls.addAll(enterprise.getEnvironmentVideo());
            }

        }
        editCompanyInfo.addTextChangedListener(new LimitTextWatcher(this));

        // The grid has four columns. Nested scrolling is off so the grid scrolls with its parent.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(EditCompanyInfoNextActivity.this, 4, GridLayoutManager.VERTICAL, false);
        rcChoosePic.setLayoutManager(manager);
        rcChoosePic.setHasFixedSize(true);
        rcChoosePic.setNestedScrollingEnabled(false);
        // addPicListener is already set here, because field initializers run when the activity is
        // built, before initUi.
        imageAdapter = new GridImageAdapter(this, addPicListener);

        // Wraps each existing URL in a LocalMedia whose path is the URL, so the grid can show it.
        // They are added in the same order as imageUrls, which keeps selectedImages and imageUrls
        // index-aligned.
        if (enterprise != null && enterprise.getEnvironmentImage() != null && enterprise.getEnvironmentImage().size() > 0) {
            for (int i = 0; i < enterprise.getEnvironmentImage().size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setCompressed(false);
                media.setChecked(false);
                media.setMimeType(PictureMimeType.MIME_TYPE_IMAGE);
                media.setPath(enterprise.getEnvironmentImage().get(i));
                selectedImages.add(media);
            }
        }

        imageAdapter.setList(selectedImages);
        imageAdapter.setSelectMax(maxImageCount);
        rcChoosePic.setAdapter(imageAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_company_info_next;
    }

    /**
     * This cap covers existing and newly picked images together. The picker, the result check and
     * the upload check all use it.
     */
    private int maxImageCount = 8;
    /**
     * The grid's backing list: uploaded images first, then any batch whose upload is still
     * pending.
     */
    List<LocalMedia> selectedImages = new ArrayList<>();
    private List<LocalMedia> selectedVideos = new ArrayList<>();
    /**
     * Holds at most one URL once an upload succeeds, because handleUploadResult clears it before
     * adding.
     */
    List<String> videoUrls = new ArrayList<>();
    List<String> imageUrls = new ArrayList<>();
    @BindView(R.id.toolbar3)
    Toolbar toolbar3;
    @BindView(R.id.btn_toolbar_1)
    Button btnToolbar1;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rc_choosePic)
    RecyclerView rcChoosePic;
    GridImageAdapter imageAdapter;
    private GridImageAdapter.onAddPicClickListener addPicListener = new PicAddClickListener(this);


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Results other than RESULT_OK, such as a cancelled picker, change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                // A batch is taken only if the total stays within the cap. For example, 5 shown
                // plus 3 picked gives 8, which is accepted; 5 plus 4 gives 9, so the batch is
                // ignored and the grid is refreshed unchanged. A copy is uploaded, so the upload
                // list does not depend on the picker's list.
                if (selectList != null && !selectList.isEmpty() && selectedImages.size() + selectList.size() <= maxImageCount) {
                    // 图片、视频、音频选择结果回调
                    selectedImages.addAll(selectList);
                    uploadSelectedMedia(new ArrayList<>(selectList));

                }
                imageAdapter.setList(selectedImages);
                imageAdapter.notifyDataSetChanged();
            } else if (requestCode == 2) {

                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // 图片、视频、音频选择结果回调
                    selectedVideos.add(selectList.get(0));
                    // A local 60x60 preview is shown at once, before the upload ends.
                    GlideTools.glideLoad(mContext, selectList.get(0).getPath(), ivVideo, new RequestOptions().override(60, 60).centerCrop());

                    List<String> filePaths = new ArrayList<>();
                    LogUtil.showDebug(" upload video path ---" + selectList.get(0).getPath());
                    // The picker path may not be a plain file path. When no file exists there, it
                    // is parsed as a Uri and converted with ConvertUtils.uriToFile.
                    File file = new File(selectList.get(0).getPath());

                    if (!file.exists()) {
                        File file1 = ConvertUtils.uriToFile(Uri.parse(selectList.get(0).getPath()), this);
                        if (file1 != null) {
                            // The limit is 40 * 1024 * 1024 = 41,943,040 bytes. A larger file
                            // shows its byte length in a toast and is not uploaded.
                            if (file1.getAbsoluteFile().length() <= 40 * 1024 * 1024) {
                                filePaths.add(file1.getPath());
                                uploadFiles(filePaths, 2);
                            } else {
                                ToastUtils.showToastShort("视频上传失败(长度过大：" + file1.getAbsoluteFile().length() + ")");
                                hideLoadingView();
                            }
                        } else {
                            // A null conversion shows a message only through the debug-only toast,
                            // and nothing is uploaded.
                            ToastUtils.showToastShortOnlyDebug("地址为空 " + selectList.get(0).toString());
                        }
                    } else {
                        if (file.getAbsoluteFile().length() <= 40 * 1024 * 1024) {
                            filePaths.add(file.getPath());
                            uploadFiles(filePaths, 2);
                        } else {
                            ToastUtils.showToastShort("视频上传失败(长度过大：" + file.getAbsoluteFile().length() + ")");
                            hideLoadingView();
                        }
                    }

                }


            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the picture selector's cache files when the screen is destroyed.
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    @OnClick({R.id.btn_ok, R.id.iv_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                submitCompanyInfo();
                break;
            case R.id.iv_video:
                openVideoPicker();
                break;
        }
    }

    /**
     * 打开图片选择器
     */
    final void openImagePicker() {
        // The limit is counted from uploaded URLs, not from grid entries. With 3 uploaded, the
        // picker allows up to 8 - 3 = 5 more.
        if (imageUrls.size() < maxImageCount) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(maxImageCount - imageUrls.size())
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isCamera(true)
                    .compress(true)
                    .forResult(1);
        } else {
            ToastUtils.showToastShort("够数了!");
        }
    }

    /**
     * 打开视频选择器
     */
    private void openVideoPicker() {
        // Picks one video from the gallery without the camera option. Request code 2 sends the
        // result to the video branch of onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isCamera(false)
                .compress(true)
                .forResult(2);
    }

    /**
     * Shows the loading view, then uploads the files. The type (1 for images, 2 for video) goes to
     * UploadResultCallback. handleUploadResult branches on the same two codes.
     */
    private void uploadFiles(List<String> filePaths, int type) {
        showLoadingView();
        String fileUploadUrl = "https://openapi.recruit.example/Metadata/OpenService/V1/StaticFile/UploadFileByte";
        RequestApi.getInstance().postUploadPic(fileUploadUrl, filePaths, new UploadResultCallback(this, type), UpLoadCircleBean.class, fileUploadUrl);
    }


    /**
     * A video upload replaces any earlier video URL with the first returned one. An image batch is
     * appended only if the total stays within maxImageCount; otherwise the whole batch is dropped,
     * from the grid as well.
     */
    void handleUploadResult(int type, Object responseBody) {
        UpLoadCircleBean responseBean = (UpLoadCircleBean) responseBody;
        if (type == 2) {
            videoUrls.clear();
            // Reads index 0, so a video response needs at least one entry in its data list.
            videoUrls.add(responseBean.getData().get(0).getFileUrl());
        } else if (type == 1 && imageUrls.size() + responseBean.getData().size() <= maxImageCount) {
            for (int i = 0; i < responseBean.getData().size(); i++) {
                imageUrls.add(responseBean.getData().get(i).getFileUrl());
            }
        } else if (type == 1) {
            // Drops the grid entries past the uploaded count. For example, with 6 URLs and 9
            // entries, the last 3 are removed. This works because pending picks always come after
            // uploaded ones.
            selectedImages.subList(imageUrls.size(), selectedImages.size()).clear();
            imageAdapter.notifyDataSetChanged();
        }


    }


    /**
     * Null or empty input is ignored. Each item uses its compressed path when it was compressed,
     * otherwise its original path, and the whole batch is sent as one image upload.
     */
    private void uploadSelectedMedia(List<LocalMedia> medias) {
        if (medias == null || medias.size() < 1) {
            return;
        }
        List<String> filePaths = new ArrayList<>();
        for (int i = 0; i < medias.size(); i++) {
            LocalMedia media = medias.get(i);
            String fileName;
            if (media.isCompressed()) {
                fileName = media.getCompressPath();
            } else {
                fileName = media.getPath();
            }
            LogUtil.showDebug("---upload--fileName----------" + fileName);
            filePaths.add(fileName);
        }
        if (filePaths.size() > 0) {
            uploadFiles(filePaths, 1);
        }
    }

    @Override
    protected void onRequestFail(String message, String targetUrl) {
        ToastUtils.showToastLong(message);
    }

    @Override
    protected void onRequestSuccess(Object msg, String targetUrl) {
        String updateUrl = "https://openapi.recruit.example/Accredit/OpenService/v1/PersonalEnterprise/SaveEnterprise";
        // Only a response tagged with the save URL ends the screen; any other tag does nothing
        // here.
        if (targetUrl.equals(updateUrl)) {
            ToastUtils.showToastLong("保存成功");
            setResult(RESULT_OK);
            finish();
        }
    }
}
