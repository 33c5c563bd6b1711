/*
 * Second step of the company profile editor. It takes the partly filled request map and the
 * enterprise record passed to launchActivity, then lets the user edit the introduction text, keep
 * up to eight environment images and pick one video. Picked media go from onActivityResult to
 * uploadFiles, whose callback handleUploadResult turns the server response into URLs in imageUrls
 * or videoUrls; saveEnterprise later sends those URL lists, not local files. selectedImages (shown
 * in the grid) and imageUrls stay aligned by position: the first imageUrls.size() entries of
 * selectedImages are uploaded or existing images, and any later entries are a batch still
 * uploading. A successful save updates the cached company profile, returns RESULT_OK and closes
 * the screen.
 */
package cn.telveza.recruit.ui.company.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.MapSerializable;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.bean.company.EditCompanyInfoBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui.adapter.circle.GridImageAdapter;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.GlideEngine;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;
import cn.telveza.recruit.wigt.recycler.GridSolidPaddingItemDecoration;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.Locale;

/**
 * Fields annotated with BindView are filled from the layout's view ids by
 * EditCompanyInfoNextActivity_ViewBinding.
 */
public class EditCompanyInfoNextActivity extends BaseActivity {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.edit_company_info)
    EditText editCompanyInfo;
    @BindView(R.id.tv_limitText)
    TextView tvLimitText;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.chosen_image_rv)
    RecyclerView rcChoosePic;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    /**
     * Column count shared by the grid layout manager and its spacing decoration, so both always
     * agree.
     */
    private static final int spanCount = 3;
    /**
     * Image cap checked in pickImages, onActivityResult and the adapter; handleUploadResult
     * repeats the value as the literal 8, so both places change together.
     */
    private final int maxPicCount = 8;
    private final int defaultPosition = 0;
    private final List<LocalMedia> selectedImages = new ArrayList<>(); //照片集合
    private final List<LocalMedia> selectedVideos = new ArrayList<>(); //视频集合
    /**
     * After each video upload this holds just the one new URL; values prefilled from the record
     * may number more.
     */
    private final List<String> videoUrls = new ArrayList<>(); //视频Url集合
    /**
     * Index i here belongs to grid tile i in selectedImages, because both are filled in the same
     * order.
     */
    private final List<String> imageUrls = new ArrayList<>(); //图片Url集合
    private GridImageAdapter picAdapter; //照片适配器
    /**
     * Filled from the "map" extra. When that extra is missing, saveEnterprise starts it as an
     * empty map.
     */
    private Map<String, Object> requestParams;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_company_info_next;
    }

    /**
     * Builds one upload batch from newly picked images, taking the compressed copy's path when the
     * selector made one and the original path otherwise; a null or empty list uploads nothing.
     * Type 1 tells handleUploadResult the batch holds images.
     */
    private void uploadImages(List<LocalMedia> imgList) {
        if (imgList != null && imgList.size() >= 1) {
            List<String> paths = new ArrayList<>();
            LocalMedia img;
            String fileName;
            for (int i = 0; i < imgList.size(); i++) {
                img = imgList.get(i);
                fileName = img.isCompressed() ? img.getCompressPath() : img.getPath();
                LogUtil.showDebug("---upload--fileName----------" + fileName);
                paths.add(fileName);
            }

            if (paths.size() > 0) {
                uploadFiles(paths, 1);
            }

        }

    }

    /**
     * Stops early when StringUtil.checkTextViewEmpty reports the introduction empty, passing it
     * the prompt text. Otherwise it writes three keys into the first step's map, overwriting
     * same-named entries, and posts the map as JSON. Only finished uploads are in the URL lists,
     * so a batch still uploading is not sent.
     */
    private void saveEnterprise() {
        if (StringUtil.checkTextViewEmpty(editCompanyInfo, "请填写企业简介")) {
            return;
        }
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }
        requestParams.put("EnvironmentImage", imageUrls);
        requestParams.put("EnvironmentVideo", videoUrls);
        requestParams.put("Recommend", editCompanyInfo.getText().toString());
        requestDataPostJson("NoahAccredit/OpenService/v1/PersonalEnterprise/SaveEnterprise", new Gson().toJson(requestParams), BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String url) {
                // If the user left the screen while the request was in flight, the cache update,
                // toast and result are all skipped.
                if (isFinishing())
                    return;
                // Copies the saved location fields into the cached company profile. The casts
                // require Latitude and Longitude to be Double and the other keys to be String, or
                // absent, in the first step's map; with no location in the map nothing is copied.
                CompanyBaseUserInfoBean userInfoBean = SaveUserData.getInstance().getCompanyUserInfo(EditCompanyInfoNextActivity.this);
                if (userInfoBean != null && userInfoBean.getData() != null && requestParams.get("Latitude") != null) {
                    userInfoBean.getData().setLatitude((Double) requestParams.get("Latitude"));
                    userInfoBean.getData().setLongitude((Double) requestParams.get("Longitude"));
                    userInfoBean.getData().setAddress((String) requestParams.get("Address"));
                    userInfoBean.getData().setProvinceNo((String) requestParams.get("ProvinceNo"));
                    userInfoBean.getData().setProvinceName((String) requestParams.get("ProvinceName"));
                    userInfoBean.getData().setCityNo((String) requestParams.get("CityNo"));
                    userInfoBean.getData().setCityName((String) requestParams.get("CityName"));
                    userInfoBean.getData().setDistrictNo((String) requestParams.get("DistrictNo"));
                    userInfoBean.getData().setDistrictName((String) requestParams.get("DistrictName"));
                }

                ToastUtils.showToastLong("保存成功");
                // The caller that started this screen through launchActivity receives RESULT_OK as
                // the sign that the profile was saved.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int errorCode, String msg, boolean isHandle) {

            }
        });
    }

    @Override
    protected void initUi() {
        super.initUi();
        initTitleBar();
        initView();
    }

    /**
     * Sets the screen title and replaces the action area with a fixed step label; the cast
     * requires the provider's menu container to be a LinearLayout.
     */
    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return getString(R.string.title_userinfo_company);
            }

            @Override
            protected void addOptionMenus(ViewGroup menuActionItemLayout) {
                LinearLayout linearLayout = (LinearLayout) menuActionItemLayout;
                linearLayout.removeAllViews();
                TextView tv = new TextView(menuActionItemLayout.getContext());
                tv.setText("(2/2)");
                linearLayout.addView(tv);

            }
        });
    }

    /**
     * Reads both extras, prefills the text, video preview and URL lists from the record, then sets
     * up the text counter and the image grid. Either extra may be absent; without "data" the
     * screen starts empty.
     */
    private void initView() {
        EditCompanyInfoBean.DataBean.EnterpriseBean enterpriseBean = (EditCompanyInfoBean.DataBean.EnterpriseBean) getIntent().getSerializableExtra("data");
        MapSerializable mapSerializable = (MapSerializable) getIntent().getSerializableExtra("map");
        if (mapSerializable != null) {
            requestParams = mapSerializable.getMap();
        }
        if (enterpriseBean != null) {
            if (!TextUtils.isEmpty(enterpriseBean.getRecommend())) {
                editCompanyInfo.setText(enterpriseBean.getRecommend());
                // The text watcher is attached only further down, so the counter for prefilled
                // text has to be set here by hand.
                tvLimitText.setText(String.format(Locale.getDefault(), "%d/600", enterpriseBean.getRecommend().length()));
            }

            if (enterpriseBean.getEnvironmentVideo() != null && enterpriseBean.getEnvironmentVideo().size() > 0) {
                // The query appended to the first video URL asks for a snapshot image, which Glide
                // loads into the preview at 120 by 120, center-cropped.
                GlideTools.glideLoad(this, enterpriseBean.getEnvironmentVideo().get(0) + "?x-oss-process=video/snapshot,t_10000,m_fast",
                        ivVideo, new RequestOptions().override(120, 120).centerCrop());

            }

            // Filled in the same order as the LocalMedia tiles built below, which keeps grid
            // positions matching imageUrls.
            if (enterpriseBean.getEnvironmentImage() != null)
                imageUrls.addAll(enterpriseBean.getEnvironmentImage());
            if (enterpriseBean.getEnvironmentVideo() != null)
                videoUrls.addAll(enterpriseBean.getEnvironmentVideo());

        }
        editCompanyInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter shows the current length over 600; for example, 42 characters gives
                // "42/600".
                if (!TextUtils.isEmpty(s)) {
                    tvLimitText.setText(s.length() + "/600");
                    // The warning toast appears on every change while the length is 600 or more.
                    if (s.length() >= 600) {
                        ToastUtils.showToastLong("最多只能写600字");
                    }
                } else {
                    tvLimitText.setText("0/600");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Spacing decoration takes the same span count as the layout manager.
        rcChoosePic.addItemDecoration(
                new GridSolidPaddingItemDecoration(spanCount, 10));
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false);
        rcChoosePic.setLayoutManager(layoutManager);
        rcChoosePic.setHasFixedSize(true);
        rcChoosePic.setNestedScrollingEnabled(false);
        // Existing images become uncompressed LocalMedia whose path is the remote URL, for display
        // only; uploadImages only ever gets newly picked items, so these are never uploaded again.
        if (enterpriseBean != null && enterpriseBean.getEnvironmentImage() != null && enterpriseBean.getEnvironmentImage().size() > 0) {
            for (int i = 0; i < enterpriseBean.getEnvironmentImage().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setCompressed(false);
                localMedia.setChecked(false);
                localMedia.setMimeType(PictureMimeType.ofPNG());
                localMedia.setPath(enterpriseBean.getEnvironmentImage().get(i));
                selectedImages.add(localMedia);
            }
        }
        picAdapter = new GridImageAdapter(this, addPicListener);
        picAdapter.setList(selectedImages);
        // The adapter gets the same image cap as the rest of this screen.
        picAdapter.setSelectMax(maxPicCount);
        rcChoosePic.setAdapter(picAdapter);

    }

    private GridImageAdapter.onAddPicClickListener addPicListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            pickImages();
        }

        @Override
        public void onDeleteItem(int position) {
            // Removes the URL at the deleted tile's position; for example, deleting the second
            // tile removes imageUrls entry 1. This is right only while grid positions match
            // imageUrls.
            imageUrls.remove(position);
        }
    };

    private void pickImages() {
        // Room left is counted from uploaded URLs: with 3 uploaded, the selector allows 5 more. At
        // 8 only the toast is shown.
        if (imageUrls.size() < maxPicCount) {
            // The gallery opens only after the photo permission is granted, with this text as the
            // rationale; denial does nothing.
            PermissionHelper.requestPhoto("为了编辑公司信息时，能从相册选择图片、视频，", this, new PermissionAdapter() {
                @Override
                public void onGrant() {
                    // Request code 1 sends the result to the image branch of onActivityResult;
                    // compress(true) is why uploadImages checks isCompressed.
                    PictureSelector.create(EditCompanyInfoNextActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .theme(R.style.picture_white_style)// 主题样式设置
                            .maxSelectNum(maxPicCount - imageUrls.size())// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .isCamera(true)// 是否显示拍照按钮
                            .compress(true)// 是否压缩
                            .forResult(1);
                }

                @Override
                public void onDispose(Disposable disposable) {

                }

                @Override
                public void onRejectTotally() {

                }
            });

        } else {
            ToastUtils.showToastShort("够数了!");
        }
    }

    private void pickVideo() {
        PermissionHelper.requestPhoto("为了编辑公司信息时，能从相册选择图片、视频，", this, new PermissionAdapter() {
            @Override
            public void onGrant() {
                // Request code 2 sends the single chosen video to the video branch of
                // onActivityResult; the camera button is hidden here.
                PictureSelector.create(EditCompanyInfoNextActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_white_style)// 主题样式设置
                        .maxSelectNum(1)// 最大选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isCamera(false)// 是否显示拍照按钮
                        .compress(true)// 是否压缩
                        .forResult(2);
            }

            @Override
            public void onDispose(Disposable disposable) {

            }

            @Override
            public void onRejectTotally() {

            }
        });

    }

    /**
     * Shows the loading view and sends all paths in one request, with the response parsed as
     * FileUploadBean; type (1 for images, 2 for video) is carried through to the callbacks. Each
     * callback hides the loading view.
     */
    private void uploadFiles(List<String> filePaths, final int type) {
        showLoadingView();
        RequestApi.getInstance().uploadFile("NoahMetadata/OpenService/V1/StaticFile/UploadFileByte", filePaths, new RequestApi.CallbackData() {
            @Override
            public void success(Object data, String url) {
                handleUploadResult(type, data);
                hideLoadingView();


            }

            @Override
            public void fail(int errorCode, String data, String url) {
                ToastUtils.showToastLong(data);
                // A failed video upload leaves the local preview in place; only image batches are
                // rolled back.
                if (type == 1) {
                    // The failed batch leaves the grid, so grid positions keep matching imageUrls.
                    selectedImages.subList(imageUrls.size(), selectedImages.size()).clear();
                    picAdapter.notifyDataSetChanged();
                }
                hideLoadingView();
            }

            @Override
            public void refreshTokenSuccess() {
                // After a token refresh the loading view is closed and the upload is not retried
                // here.
                hideLoadingView();

            }

            @Override
            public void refreshTokenFailed() {
                hideLoadingView();

            }
        }, FileUploadBean.class, "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte");
    }

    /**
     * Passes the enterprise record as "data" and the first step's map as "map", then starts for
     * result so the caller learns of a save; requestCode must lie in the range the annotation
     * gives.
     */
    public static void launchActivity(Activity activity,
                                      @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, EditCompanyInfoBean.DataBean.EnterpriseBean userBaseBean, MapSerializable map) {
        Intent intent = new Intent(activity, EditCompanyInfoNextActivity.class);
        intent.putExtra("data", userBaseBean);
        intent.putExtra("map", map);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onRequestSuccess(Object data, String url) {

    }

    /**
     * Casts the response to FileUploadBean and turns its file URLs into the list for the type; a
     * video keeps only the first returned URL and replaces any earlier one.
     */
    private void handleUploadResult(int type, Object data) {
        FileUploadBean fileUploadBean = (FileUploadBean) data;
        if (type == 2) {
            videoUrls.clear();
            videoUrls.add(fileUploadBean.getData().get(0).getFileUrl());

        } else if (type == 1) {
            // If the batch would take the total past 8, the whole batch is dropped and none of its
            // URLs are added; its images then leave the grid as well.
            if (imageUrls.size() + fileUploadBean.getData().size() <= 8) {
                // With 5 URLs already stored and 3 returned, 5 + 3 = 8 passes and imageUrls grows
                // to 8; 4 returned would give 9, and the batch would be dropped.
                for (int i = 0; i < fileUploadBean.getData().size(); i++) {
                    imageUrls.add(fileUploadBean.getData().get(i).getFileUrl());

                }
            } else {
                selectedImages.subList(imageUrls.size(), selectedImages.size()).clear();
                picAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled selector, leaves all lists
        // untouched.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1:
                    // 图片选择
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // A batch is taken only if the grid stays within the cap: with 6 tiles, 3
                    // picked images give 9 and nothing is added. Accepted images are appended as
                    // the pending tail that upload success or failure later resolves, and
                    // uploadImages gets a copy of the batch.
                    if (images != null && !images.isEmpty() && selectedImages.size() + images.size() <= maxPicCount) {
                        selectedImages.addAll(images);
                        uploadImages(new ArrayList<>(images));

                    }
                    // The grid is reset and redrawn on every OK result, even when the batch was
                    // refused.
                    picAdapter.setList(selectedImages);
                    picAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    //视频选择
                    List<LocalMedia> videos = PictureSelector.obtainMultipleResult(data);
                    // No video chosen: the method returns without touching the preview.
                    if (videos == null || videos.size() <= 0)
                        return;
                    selectedVideos.add(videos.get(0));
                    // Shows the local video in the preview at once, before the upload finishes.
                    GlideTools.glideLoad(this, videos.get(0).getPath(), ivVideo, new RequestOptions().override(60, 60).centerCrop());
                    List<String> paths = new ArrayList<>();
                    LogUtil.showDebug(" upload video path ---" + videos.get(0).getPath());
                    // When no file exists at the returned path, the path is parsed as a Uri and
                    // turned into a File by ConvertUtils.uriToFile; a null result only shows a
                    // debug toast.
                    File videoFile = new File(videos.get(0).getPath());
                    if (!videoFile.exists()) {
                        File file = ConvertUtils.uriToFile(Uri.parse(videos.get(0).getPath()), this);
                        if (file != null) {
                            // Size cap: 5 * 1024 * 1024 * 8 = 41,943,040 bytes; a larger file is
                            // not uploaded, and the toast shows its real length.
                            if (file.getAbsoluteFile().length() <= 5 * 1024 * 1024 * 8) {
                                paths.add(file.getPath());
                                uploadFiles(paths, 2);
                            } else {
                                ToastUtils.showToastShort("视频上传失败(长度过大：" + file.getAbsoluteFile().length() + ")");
                                hideLoadingView();
                            }

                        } else {
                            ToastUtils.showToastShortOnlyDebug("地址为空 " + videos.get(0).toString());
                        }
                    } else {
                        // Same size cap for a path that already points to an existing file.
                        if (videoFile.getAbsoluteFile().length() <= 5 * 1024 * 1024 * 8) {
                            paths.add(videoFile.getPath());
                            uploadFiles(paths, 2);
                        } else {
                            ToastUtils.showToastShort("视频上传失败(长度过大：" + videoFile.getAbsoluteFile().length() + ")");
                            hideLoadingView();

                        }
                    }

                    break;
                default:
                    break;

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture selector's cache directory for all media types once the screen is
        // destroyed.
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofAll());
    }

    @Override
    protected void onRequestFail(int errorCode, String data, String url) {
        // Shows the error message for requests made through BaseActivity's request helpers, such
        // as the save request.
        ToastUtils.showToastLong(data);
    }

    @OnClick({R.id.btn_ok, R.id.iv_video})
    public void onViewClicked(View view) {
        // Both ids are bound to this method by the generated view binding, which tells them apart
        // by id.
        switch (view.getId()) {
            case R.id.btn_ok:
                saveEnterprise();
                break;
            case R.id.iv_video:
                pickVideo();
                break;
        }
    }
}
