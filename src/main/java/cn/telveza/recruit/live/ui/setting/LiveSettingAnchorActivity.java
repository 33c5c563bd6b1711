/*
 * Edits the name, position and portrait of the first anchor of a live room, which the caller
 * passes in as a serialized LiveRoomSaveBean. initUi fills the two fields and the portrait from
 * that anchor and adds a save action to the title bar. Picking a portrait goes through the photo
 * permission and PictureSelector, and onActivityResult keeps the compressed local file path.
 * Saving checks both fields, then either sends the existing remote portrait URL through saveRoom,
 * or uploads the local file first and passes the returned URL to saveRoom. A successful save and
 * the back button both finish with RESULT_OK, returning the bean under "BackLiveRoomSaveBean" with
 * "CloseSerial" false.
 */
package cn.telveza.recruit.live.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.LiveRoomSaveBean;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.util.GlideEngine;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LiveSettingAnchorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Character caps for the two fields, enforced by the LengthFilters in initUi and shown as the
     * second number in each counter.
     */
    private final static int NAME_MAX_LENGTH     = 10;
    private final static int POSITION_MAX_LENGTH = 12;

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.anchorNameEt)
    EditText anchorNameEt;

    @BindView(R.id.anchorPositionCountTv)
    TextView anchorPositionCountTv;

    @BindView(R.id.anchorPositionEt)
    EditText anchorPositionEt;

    @BindView(R.id.anchorNameCountTv)
    TextView anchorNameCountTv;

    @BindView(R.id.selectPortraitRl)
    RelativeLayout selectPortraitRl;

    @BindView(R.id.portraitIv)
    QMUIRadiusImageView2 portraitIv;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    /**
     * Read from the launching intent in initUi, which finishes the activity when the bean or its
     * data is null. It is then read by both save paths and handed back to the caller as the
     * result.
     */
    private LiveRoomSaveBean liveRoomSaveBean;
    /**
     * Set only after the user picks an image. A non-empty value makes saveAnchorInfo upload the
     * file instead of reusing the stored portrait URL.
     */
    private String           localPortraitPath;

    /**
     * The caller gets the edited bean back in its own onActivityResult, under this requestCode,
     * from either onBackPressed or a successful save.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, LiveRoomSaveBean liveRoomSaveBean) {
        Intent intent = new Intent(activity, LiveSettingAnchorActivity.class);
        intent.putExtra("liveRoomSaveBean", liveRoomSaveBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_setting_anchor;
    }

    @Override
    protected void onRequestSuccess(Object result, String serial) {

    }

    @Override
    protected void initUi() {
        super.initUi();
        // Pull-to-refresh is turned off; the layout is never refreshed here.
        swipe_refresh_layout.setEnabled(false);
        liveRoomSaveBean = (LiveRoomSaveBean) getIntent().getSerializableExtra("liveRoomSaveBean");
        if (liveRoomSaveBean == null || liveRoomSaveBean.getData() == null) {
            ToastUtils.showToastShort("数据异常");
            finish();
            return;
        }
        List<LiveRoomSaveBean.AnchorsBean> anchorsBeans = liveRoomSaveBean.getData().getAnchors();
        if (anchorsBeans != null && !anchorsBeans.isEmpty()) {
            // Only the first anchor is shown and edited; any further anchors in the list are left
            // untouched.
            ImageLoaderHelper.loadUrlImage(LiveSettingAnchorActivity.this, portraitIv, anchorsBeans.get(0).getHeadPortrait());
            String name = anchorsBeans.get(0).getName();
            if (!TextUtils.isEmpty(name)) {
                anchorNameEt.setText(name);
                // The text watchers are added further down, so this setText does not update the
                // counter, and it is set here by hand.
                updateCountText(anchorNameCountTv, name.length(), NAME_MAX_LENGTH);
            }
            String positionName = anchorsBeans.get(0).getPositionName();
            if (!TextUtils.isEmpty(positionName)) {
                anchorPositionEt.setText(positionName);
                updateCountText(anchorPositionCountTv, positionName.length(), POSITION_MAX_LENGTH);
            }
        }
        // Title bar with no title text; its back arrow is routed through onBackPressed so it
        // returns the same result as the system back button.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return null;
            }

            @Override
            protected void backPressed(@NonNull Activity mActivity) {
                LiveSettingAnchorActivity.this.onBackPressed();
            }

            @Override
            protected void addOptionMenus(ViewGroup container) {
                // The container is cast to LinearLayout and emptied first, so the blue "保存" text
                // is the only action in it.
                LinearLayout iconContainer = (LinearLayout) container;
                iconContainer.removeAllViews();
                TextView actionView = new TextView(LiveSettingAnchorActivity.this);
                actionView.setText("保存");
                actionView.setTextColor(Color.parseColor("#3476FE"));
                actionView.setVisibility(View.VISIBLE);
                actionView.setOnClickListener(v -> {
                    onSaveClick(v);
                });
                iconContainer.addView(actionView);
            }
        });
        selectPortraitRl.setOnClickListener(this);
        // Each edit rewrites the counter with the field's raw length, spaces included.
        anchorNameEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCountText(anchorNameCountTv, s.length(), NAME_MAX_LENGTH);
            }
        });
        // Added after the initial setText, so the filter limits typing but does not cut a longer
        // stored name, which then shows as, for example, 12/10.
        anchorNameEt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(NAME_MAX_LENGTH)
        });

        anchorPositionEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCountText(anchorPositionCountTv, s.length(), POSITION_MAX_LENGTH);
            }
        });
        anchorPositionEt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(POSITION_MAX_LENGTH)
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST must match the request code passed to forResult in choosePortrait.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

            // Only the first item of the picker result is used, matching maxSelectNum(1) in
            // choosePortrait.
            if (result != null && !result.isEmpty() && result.size() > 0) {
                LocalMedia media = result.get(0);
                // Non-image results are ignored. The compressed path is used because
                // choosePortrait turns compression on, and the preview is decoded straight from
                // that file.
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    localPortraitPath = media.getCompressPath();
                    portraitIv.setImageBitmap(BitmapFactory.decodeFile(localPortraitPath));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent backData = new Intent();
        backData.putExtra("BackLiveRoomSaveBean", liveRoomSaveBean);
        backData.putExtra("CloseSerial", false);
        setResult(RESULT_OK, backData);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Repeated taps in quick succession are dropped, so the picker is not opened twice.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        //选择宣讲人照片
        if (v.getId() == R.id.selectPortraitRl) {
            choosePortrait();
        }
    }

    private void onSaveClick(View view) {
        saveAnchorInfo();
    }

    //保存主播信息
    private void saveAnchorInfo() {
        // Name is checked before position, and each empty value stops the save with its own toast.
        // Both checks use trimmed text, so a field of spaces counts as empty.
        String nameValue = anchorNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(nameValue)) {
            ToastUtils.showToastShort("宣讲人姓名不能为空");
            return;
        }
        String positionValue = anchorPositionEt.getText().toString().trim();
        if (TextUtils.isEmpty(positionValue)) {
            ToastUtils.showToastShort("宣讲人职位不能为空");
            return;
        }

        if (TextUtils.isEmpty(localPortraitPath)) {
            // With no new portrait and no first anchor, the save stops here without a message or a
            // request.
            if (liveRoomSaveBean.getData().getAnchors() == null || liveRoomSaveBean.getData().getAnchors().isEmpty() || liveRoomSaveBean.getData().getAnchors().get(0) == null) {
                return;
            }
            String portraitRemoteUrl = liveRoomSaveBean.getData().getAnchors().get(0).getHeadPortrait();
            //更新文本
            saveRoom(TextUtils.isEmpty(portraitRemoteUrl) ? "" : portraitRemoteUrl);
        } else {
            //更新文本
            uploadPortraitAndSave(localPortraitPath, nameValue, positionValue);
        }


    }

    //保存至服务端
    private void saveRoom(String portraitRemoteUrl) {
        // The trimmed text is written into a copy of the first anchor. The shared bean takes the
        // copied list only after the save succeeds, so a failed request leaves it as it was.
        List<LiveRoomSaveBean.AnchorsBean> anchorsBeans = liveRoomSaveBean.getData().getAnchors();
        // If the list is null or empty, it is sent unchanged. Otherwise the first entry is a fresh
        // AnchorsBean, so only name, position and portrait are set on it.
        if (anchorsBeans != null && !anchorsBeans.isEmpty() && (anchorsBeans.get(0) != null)) {
            anchorsBeans = new ArrayList<>(anchorsBeans);
            anchorsBeans.set(0, new LiveRoomSaveBean.AnchorsBean());
            anchorsBeans.get(0).setName(anchorNameEt.getText().toString().trim());
            anchorsBeans.get(0).setPositionName(anchorPositionEt.getText().toString().trim());
            anchorsBeans.get(0).setHeadPortrait(portraitRemoteUrl);
        }
        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("PkRid", liveRoomSaveBean.getData().getPkRid());
        // Step 3 is sent together with the room key PkRid.
        params.put("Step", 3);
        params.put("Anchors", anchorsBeans);
        // The list is copied into a new variable so the callback can refer to the list that was
        // actually sent.
        List<LiveRoomSaveBean.AnchorsBean> savedAnchors = anchorsBeans;
        requestDataPostJson("NoahActivity/OpenService/V1/Live/SaveRoom", GsonUtil.mapToJson(params), BaseDataBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isHandled) {
                // The message is shown only when the request layer has not already dealt with the
                // failure.
                if (!isHandled) {
                    ToastUtils.showToastShort(msg);
                }
            }

            @Override
            public void onSuccess(Object result, String serial) {
                // The sent list replaces the bean's anchors only now, and the result is returned
                // the same way as in onBackPressed.
                liveRoomSaveBean.getData().setAnchors(savedAnchors);
                Intent backData = new Intent();
                backData.putExtra("BackLiveRoomSaveBean", liveRoomSaveBean);
                backData.putExtra("CloseSerial", false);
                setResult(RESULT_OK, backData);
                finish();
            }
        });
    }

    private void choosePortrait() {
        // Text passed to PermissionHelper with the photo permission request.
        String explain = "预约直播修改宣讲人照片时，需要从相册选择图片，";
        PermissionHelper.requestPhoto(explain, this, new PermissionAdapter() {
            @Override
            public void onGrant() {
                // A single image, cropped square (86:86 gives a 1:1 frame) and compressed; the
                // result comes back through onActivityResult with request code CHOOSE_REQUEST.
                PictureSelector.create(LiveSettingAnchorActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_white_style)
                        .isCamera(true)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isCompress(true)
                        .isEnableCrop(true)
                        .freeStyleCropEnabled(false)
                        .showCropGrid(false)
                        .showCropFrame(true)
                        .withAspectRatio(86, 86)
                        .setPictureWindowAnimationStyle(new PictureWindowAnimationStyle(R.anim.slide_in_bottom, R.anim.slide_out_bottom))
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void onRejectTotally() {

            }

            @Override
            public void onDispose(Disposable d) {

            }
        });
    }

    /**
     * Writes "input/max" and colors the part before the slash blue. For 7 of 10 the text is
     * "7/10", the slash is at index 1, and the span covers only "7"; for 12 of 12 it covers "12".
     */
    private void updateCountText(TextView targetIv, int inputCount, int maxCount) {
        SpannableString spannableString = new SpannableString(String.format(Locale.CHINA, "%d/%d", inputCount, maxCount));
        String text = spannableString.toString();
        int look = text.indexOf("/");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3476FE")), 0, look, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        targetIv.setText(spannableString);
    }

    //先调用上传文件接口 后调用接口保存文本参数
    private void uploadPortraitAndSave(String updateLocalPath, String nameValue, String positionValue) {
        // Only a single path is uploaded. The server reply must contain at least one non-null file
        // entry, or the save stops silently.
        List<String> imagePaths = new ArrayList<>();
        imagePaths.add(updateLocalPath);
        RequestApi.getInstance().uploadFile("NoahMetadata/OpenService/V1/StaticFile/UploadFileByte", imagePaths, new RequestApi.CallbackData() {
            @Override
            public void success(Object result, String serial) {
                FileUploadBean bean = (FileUploadBean) result;
                if (bean == null || bean.getData() == null) {
                    return;
                }
                List<FileUploadBean.DataBean> successDataList = bean.getData();
                if (successDataList.isEmpty()) {
                    return;
                }
                // Only the first returned file is used; its URL becomes the portrait sent to
                // saveRoom.
                FileUploadBean.DataBean dataBean = successDataList.get(0);
                if (dataBean == null) {
                    return;
                }
                // Without a first anchor, the list is set to a single new anchor holding the
                // uploaded URL. saveRoom then sends it with the trimmed field text as name and
                // position.
                List<LiveRoomSaveBean.AnchorsBean> anchorsBeans = liveRoomSaveBean.getData().getAnchors();
                if (anchorsBeans == null || anchorsBeans.isEmpty() || anchorsBeans.get(0) == null) {
                    anchorsBeans = new ArrayList<>();
                    LiveRoomSaveBean.AnchorsBean anchorsBean = new LiveRoomSaveBean.AnchorsBean();
                    anchorsBean.setHeadPortrait(dataBean.getFileUrl());
                    anchorsBean.setName(nameValue);
                    anchorsBean.setPositionName(positionValue);
                    anchorsBeans.add(anchorsBean);
                    liveRoomSaveBean.getData().setAnchors(anchorsBeans);
                }

                //更新文本
                LiveSettingAnchorActivity.this.saveRoom(dataBean.getFileUrl());
            }

            @Override
            public void refreshTokenSuccess() {
                hideLoadingView();
            }

            @Override
            public void refreshTokenFailed() {
                hideLoadingView();
            }

            @Override
            public void fail(int code, String result, String serial) {
                // Upload failures show the server text as a long toast, and no save request is
                // made.
                ToastUtils.showToastLong(result);
                hideLoadingView();
            }
        }, FileUploadBean.class, "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte");
    }
}
