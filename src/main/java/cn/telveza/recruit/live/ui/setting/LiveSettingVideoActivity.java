/*
 * Lets the user pick one local video for a live room's presentation, uploads it with progress, and
 * writes the returned media into the room bean passed in by the caller. onActivityResult hands the
 * picked path to uploadVideo, which shows the uploading panel, plays the local file muted as a
 * preview and starts the upload; its callbacks switch panels through showState and release the
 * player. The room bean, the upload call and the player are shared across these steps. Saving and
 * going back both return the bean to the caller with RESULT_OK.
 */
package cn.telveza.recruit.live.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import cn.telveza.recruit.bean.MediaBean;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.net.progress.UIProgressRequestListener;
import cn.telveza.recruit.ui.comm.player.VideoPlayerActivity2;
import cn.telveza.recruit.ui.video.VideoPlayerHelper;
import cn.telveza.recruit.util.GlideEngine;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 直播设置宣讲视频
 */
public class LiveSettingVideoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.pickVideoLocalFl)
    FrameLayout pickVideoLocalFl;

    @BindView(R.id.pickVideoProgressFl)
    FrameLayout pickVideoProgressFl;

    @BindView(R.id.videoShowRl)
    RelativeLayout videoShowRl;

    @BindView(R.id.videoPreviewIv)
    ImageView videoPreviewIv;

    @BindView(R.id.videoPreviewTv)
    TextView videoPreviewTv;

    @BindView(R.id.reUploadTv)
    TextView reUploadTv;

    @BindView(R.id.clearVideoIv)
    ImageView clearVideoIv;

    @BindView(R.id.uploadProgressPb)
    ProgressBar uploadProgressPb;

    @BindView(R.id.uploadProgressTv)
    TextView uploadProgressTv;

    @BindView(R.id.pickVideoStateTv)
    TextView pickVideoStateTv;

    @BindView(R.id.pickVideoLocalTv)
    TextView pickVideoLocalTv;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.videoPreviewPlayer)
    PlayerView videoPreviewPlayer;


    /**
     * Panel states read by showState: idle shows the picker, uploading shows the progress panel,
     * preview shows the uploaded video area.
     */
    private static final int STATE_IDLE = 0;

    private static final int STATE_UPLOADING = 1;

    private static final int STATE_PREVIEW = 2;


    /**
     * Room draft from the launching intent; its data's video is replaced on upload success or set
     * to null by the clear button, and the whole bean is handed back as the result.
     */
    private LiveRoomSaveBean liveRoomSaveBean;

    /**
     * Path of the last picked video; uploadVideo reads the file size from this field rather than
     * from its parameter.
     */
    private String localVideoPath;

    /**
     * Pending upload, kept so the cancel control and onDestroy can cancel it.
     */
    private Call uploadCall;


    /**
     * Muted local preview shown while uploading; null whenever no preview is running.
     */
    private SimpleExoPlayer player;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_setting_video;
    }


    /**
     * Starts the screen for a result, with the bean sent as a Serializable extra, so
     * LiveRoomSaveBean and its data must stay serializable; the caller reads
     * "BackLiveRoomSaveBean" back in its own onActivityResult.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = 0x7fff) int requestCode, LiveRoomSaveBean liveRoomSaveBean) {
        Intent intent = new Intent(activity, LiveSettingVideoActivity.class);
        intent.putExtra("liveRoomSaveBean", liveRoomSaveBean);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void initUi() {
        super.initUi();

        // The refresh layout stays in the layout but its pull gesture is turned off.
        swipe_refresh_layout.setEnabled(false);
        liveRoomSaveBean = (LiveRoomSaveBean) getIntent().getSerializableExtra("liveRoomSaveBean");

        // Every later step dereferences getData(), so without it the screen closes before any
        // listener is attached.
        if (liveRoomSaveBean == null || liveRoomSaveBean.getData() == null) {
            ToastUtils.showToastShort("数据异常");
            finish();
            return;
        }

        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return null;
            }

            @Override
            protected void addOptionMenus(ViewGroup currentViewGroup) {
                // The option area is cast to LinearLayout and emptied first, so only the single
                // save text remains in it.
                LinearLayout linearLayout = (LinearLayout) currentViewGroup;
                linearLayout.removeAllViews();

                TextView textView = new TextView(LiveSettingVideoActivity.this);
                textView.setText("保存");
                textView.setTextColor(Color.parseColor("#3476FE"));
                textView.setVisibility(View.VISIBLE);
                textView.setOnClickListener(v -> onSaveClick(v));
                linearLayout.addView(textView);
            }

            @Override
            protected void backPressed(@NonNull Activity activity) {
                // Back in the title bar runs the same path as the system back key, returning the
                // bean with RESULT_OK.
                LiveSettingVideoActivity.this.onBackPressed();
            }
        });

        pickVideoLocalTv.setOnClickListener(this);
        pickVideoStateTv.setOnClickListener(this);
        reUploadTv.setOnClickListener(this);
        videoPreviewTv.setOnClickListener(this);
        clearVideoIv.setOnClickListener(this);
    }


    /**
     * 保存
     */
    private void onSaveClick(View view) {
        saveRoom();
    }

    /**
     * 保存房间
     */
    private void saveRoom() {

        // Sends the room id, step 4 and the current video, which is null after clearing, as a JSON
        // body.
        HashMap<String, Object> paramsMap = RequestMapData.singleMap();
        paramsMap.put("PkRid", liveRoomSaveBean.getData().getPkRid());
        paramsMap.put("Step", 4);
        paramsMap.put("Video", liveRoomSaveBean.getData().getVideo());

        String paramJson = GsonUtil.mapToJson(paramsMap);

        requestDataPostJson("NoahActivity/OpenService/V1/Live/SaveRoom", paramJson, BaseDataBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {

                // Only after the server accepts does the screen return the bean, with the same
                // extras as onBackPressed.
                Intent intent = new Intent();
                intent.putExtra("BackLiveRoomSaveBean", liveRoomSaveBean);
                intent.putExtra("CloseSerial", false);

                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFail(int type, String massage, boolean isShowTip) {
                // Toast only when the request layer has not already shown a tip.
                if (!isShowTip)
                    ToastUtils.showToastShort(massage);
            }
        });
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // CHOOSE_REQUEST must match the code passed to forResult in pickVideo.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {

            // Only the first picked item is used; nothing happens if the list is empty, the item
            // is not a video or its real path is empty.
            List<LocalMedia> pickedList = PictureSelector.obtainMultipleResult(data);

            if (null == pickedList || pickedList.isEmpty()) return;

            int size = pickedList.size();

            if (size <= 0) return;

            LocalMedia localMedia = pickedList.get(0);

            boolean isVideo = PictureMimeType.isHasVideo(localMedia.getMimeType());

            if (!isVideo) return;

            localVideoPath = localMedia.getRealPath();

            if (TextUtils.isEmpty(localVideoPath)) return;

            uploadVideo(localVideoPath);

        }
    }

    /**
     * 播放本地视频
     *
     * @param localVideoPath 本地视频路径
     */
    private void playLocalVideo(String localVideoPath) {
        // Any earlier player is released first so at most one player holds the view.
        releasePlayer();
        player = VideoPlayerHelper.getInstance().prepareVideoResource(this, videoPreviewPlayer, localVideoPath);

        // Muted before preparing so the preview plays silently.
        VideoPlayerHelper.getInstance().setPlayerMute(player);
        player.prepare();
        player.play();
    }


    /**
     * 选中视频
     */
    private void pickVideo() {

        // The picker opens only after camera and photo permissions are granted; on refusal this
        // screen does nothing further.
        PermissionHelper.requestCameraAndPhoto("直播设置宣讲视频上传时，需要从相册选择视频或者用相机拍摄视频，", this, new PermissionAdapter() {
            @Override
            public void onGrant() {
                // Video-only gallery with camera capture, limited to exactly one item; the result
                // arrives in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(LiveSettingVideoActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_white_style)
                        .isCamera(true)/*选择图片 参数true开启闭关开启预览相机*/
                        .maxSelectNum(1)/*单张为1*/
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isCompress(true)
                        .setPictureWindowAnimationStyle(new PictureWindowAnimationStyle(R.anim.slide_in_bottom, R.anim.slide_out_bottom))
                        .forResult(PictureConfig.CHOOSE_REQUEST);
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
     * 释放播放器
     */
    private void releasePlayer() {
        // Stop, release, then null out, so repeated calls do nothing and playLocalVideo can test
        // for null.
        if (null != player) {
            //挂起播放器
            player.stop();
            //退出播放器
            player.release();
            player = null;
        }
    }


    /**
     * 上传视频
     */
    private void uploadVideo(String localVideoPath) {

        // Limit is 1024 × 1024 × 100 = 104,857,600 bytes: a file of exactly that size uploads, one
        // byte more is rejected with a toast and the state is left as it was. If the file does not
        // exist the size check is skipped.
        File file = new File(this.localVideoPath);

        if (file.exists() && file.length() > 1024 * 1024 * 100) {
            ToastUtils.showToastShort("不支持上传超过100M的文件");
            return;
        }

        // Progress panel first, then local preview, then upload, so the user sees the video while
        // bytes are sent.
        showState(STATE_UPLOADING);

        playLocalVideo(localVideoPath);

        List<String> uploadList = new ArrayList<>();
        uploadList.add(localVideoPath);
        uploadCall = RequestApi.getInstance().uploadFileProgress("NoahMetadata/OpenService/V1/StaticFile/UploadFileByte", uploadList, new RequestApi.CallbackData() {
            @Override
            public void success(final Object object, final String apiCode) {
                // Callbacks arriving after the screen is finishing are dropped.
                if (isFinishing()) return;

                FileUploadBean bean = (FileUploadBean) object;
                if (bean != null && bean.getData() != null) {
                    List<FileUploadBean.DataBean> dataBeans = bean.getData();

                    // Only the first returned file is used; it becomes a MediaBean of type 1
                    // carrying the file URL and expand data, replacing the room's video. If the
                    // response has no usable entry the panel stays as it is.
                    if (!dataBeans.isEmpty()) {
                        FileUploadBean.DataBean dataBean = dataBeans.get(0);

                        if (dataBean != null) {
                            MediaBean mediaBean = new MediaBean();
                            mediaBean.setMediaUrl(dataBean.getFileUrl());
                            mediaBean.setMediaType(1);
                            mediaBean.setMediaExpand(dataBean.getMediaExpand());

                            liveRoomSaveBean.getData().setVideo(mediaBean);

                            releasePlayer();

                            //展示播放状态
                            showState(STATE_PREVIEW);
                        }
                    }
                }
            }

            @Override
            public void fail(int type, final String apiCode, final String msg) {

                if (isFinishing()) return;

                // An apiCode of "Socket closed" is reported as a canceled upload; any other
                // apiCode is shown as it is.
                if (TextUtils.equals(apiCode, "Socket closed")) {
                    ToastUtils.showToastLong("上传已取消");
                } else {
                    ToastUtils.showToastLong(apiCode);
                }
                releasePlayer();
                hideLoadingView();
                showState(STATE_IDLE);
            }

            @Override
            public void refreshTokenFailed() {
                // Either token refresh outcome ends this upload: the preview is released and the
                // picker shown again.
                releasePlayer();
                hideLoadingView();
                showState(STATE_IDLE);
            }

            @Override
            public void refreshTokenSuccess() {
                releasePlayer();
                hideLoadingView();
                showState(STATE_IDLE);
            }
        }, FileUploadBean.class, new UIProgressRequestListener() {
            @Override
            public void onUIRequestProgress(long bytesWrite, long contentLength, boolean done) {

                // When all bytes are written the preview panel shows; until success sets the
                // video, showState finds none and hides the clear button.
                if (done) {//上传完成
                    showState(STATE_PREVIEW);
                } else if (contentLength > 0) {
                    // Example: 26,214,400 of 52,428,800 bytes gives 0.5 × 100 = 50, shown as
                    // "正在上传50%", where %% prints a literal percent. A zero or unknown length skips
                    // the update.
                    int progress = (int) ((bytesWrite * 1.0f / contentLength) * 100.0);
                    uploadProgressPb.setProgress(progress);
                    uploadProgressTv.setText(String.format(Locale.CHINA, "正在上传%d%%", progress));
                }
            }
        });
    }


    /**
     * Exactly one of the three panels is visible per state. In preview, the clear button and cover
     * follow the room's video: with a video the clear button shows and the best frame loads if
     * present, otherwise the cover is blanked; with no video the clear button hides.
     */
    private void showState(int state) {
        switch (state) {
            case STATE_IDLE:
                pickVideoLocalFl.setVisibility(View.VISIBLE);
                pickVideoProgressFl.setVisibility(View.GONE);
                videoShowRl.setVisibility(View.GONE);
                break;
            case STATE_UPLOADING:
                pickVideoLocalFl.setVisibility(View.GONE);
                pickVideoProgressFl.setVisibility(View.VISIBLE);
                videoShowRl.setVisibility(View.GONE);
                break;
            case STATE_PREVIEW:
                pickVideoLocalFl.setVisibility(View.GONE);
                pickVideoProgressFl.setVisibility(View.GONE);
                videoShowRl.setVisibility(View.VISIBLE);

                MediaBean video = liveRoomSaveBean.getData().getVideo();

                if (video != null) {
                    clearVideoIv.setVisibility(View.VISIBLE);
                    if (video.getMediaExpand() != null && !TextUtils.isEmpty(video.getMediaExpand().getBestFrameUrl())) {
                        ImageLoaderHelper.loadUrlImage(this, videoPreviewIv, video.getMediaExpand().getBestFrameUrl());
                    } else {
                        videoPreviewIv.setImageDrawable(null);
                    }
                } else {
                    clearVideoIv.setVisibility(View.GONE);
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancel the pending upload and free the player before the activity is torn down.
        if (uploadCall != null && !uploadCall.isCanceled()) {
            uploadCall.cancel();
        }
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Going back also returns RESULT_OK with the current bean, so a new or cleared video
        // reaches the caller even without a save request.
        Intent intent = new Intent();
        intent.putExtra("BackLiveRoomSaveBean", liveRoomSaveBean);
        intent.putExtra("CloseSerial", false);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are ignored.
        if (SystemWrapperUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.pickVideoLocalTv:
            case R.id.reUploadTv:
                pickVideo();
                break;
            case R.id.clearVideoIv:
                videoPreviewIv.setImageBitmap(null);
                // Clearing drops the video from the bean but keeps the preview panel, where
                // showState then hides the clear button.
                liveRoomSaveBean.getData().setVideo(null);

                showState(STATE_PREVIEW);
                break;
            case R.id.pickVideoStateTv:
                // Cancel acts only while an uncanceled call exists; it then drops the preview and
                // returns to the picker.
                if (uploadCall != null && !uploadCall.isCanceled()) {
                    uploadCall.cancel();
                    releasePlayer();
                    showState(STATE_IDLE);
                }
                break;
            case R.id.videoPreviewTv:
                // Full playback opens only when the uploaded video has a URL.
                if (liveRoomSaveBean.getData().getVideo() != null && !TextUtils.isEmpty(liveRoomSaveBean.getData().getVideo().getMediaUrl())) {
                    VideoPlayerActivity2.launchActivity(this, liveRoomSaveBean.getData().getVideo().getMediaUrl());
                }

                break;
            default:
                break;
        }
    }

}
