/*
 * Drives the second step of setting up a scheduled live room: the user edits the room title, picks
 * a start time and chooses a cover either from a server-provided list or from the device gallery.
 * The room data arrives as a serialized LiveRoomSaveBean in the launching intent, and the room
 * title and begin time from that bean seed the form. The current cover lives in one CoverData
 * holder that the preview, the cover pickers and the save path all read and write. Saving
 * validates the form, uploads a local cover first when needed, then posts the room. On success it
 * either stays (title-bar Save) or opens the settings step, whose result is relayed back to this
 * screen's caller.
 */
package cn.telveza.recruit.live.ui.subscribe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.LiveCoverListBean;
import cn.telveza.recruit.bean.LiveRoomSaveBean;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.live.ui.setting.LiveSettingActivity;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.GlideEngine;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LiveSubscribeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.liveRoomNameEt)
    EditText liveRoomNameEt;
    @BindView(R.id.textCountTv)
    TextView textCountTv;

    @BindView(R.id.selectLocalImageFl)
    FrameLayout selectLocalImageFl;
    @BindView(R.id.localSelectedImageIv)
    ImageView localSelectedImageIv;
    @BindView(R.id.localBottomCoverTv)
    TextView localBottomCoverTv;
    @BindView(R.id.localLiveNameCopyTv)
    TextView localLiveNameCopyTv;
    @BindView(R.id.localSelectedIv)
    ImageView localSelectedIv;

    @BindView(R.id.selectCloudImageFl)
    FrameLayout selectCloudImageFl;
    @BindView(R.id.selectedImageIv)
    ImageView selectedImageIv;
    @BindView(R.id.bottomCoverTv)
    TextView bottomCoverTv;
    @BindView(R.id.liveNameCopyTv)
    TextView liveNameCopyTv;
    @BindView(R.id.selectedIv)
    ImageView selectedIv;


    @BindView(R.id.selectedJobCountTv)
    TextView selectedJobCountTv;
    @BindView(R.id.liveTimeTv)
    TextView liveTimeTv;
    @BindView(R.id.backToSelectJobLl)
    LinearLayout backToSelectJobLl;
    @BindView(R.id.liveTimeRl)
    RelativeLayout liveTimeRl;
    @BindView(R.id.nextStepTv)
    TextView nextStepTv;
    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;


    /**
     * Request codes checked in onActivityResult to tell results of the settings step and the
     * cover-list picker apart from the gallery picker's PictureConfig.CHOOSE_REQUEST.
     */
    private final static int REQUEST_LIVE_SETTING = 701;
    private final static int REQUEST_COVER_SELECT = 600;
    /**
     * Room data from the launching intent; it is updated in place after saves and after the
     * settings step returns, and handed back to the caller from onBackPressed.
     */
    private LiveRoomSaveBean roomSaveBean;
    /**
     * Null until the cover list request succeeds; openCoverSelect does nothing while it is null.
     */
    private LiveCoverListBean coverListBean;
    /**
     * Position in the cover rows currently chosen through the cover picker; it starts at 0 and is
     * passed to the picker so the picker can show it as selected.
     */
    private int selectIndex;
    /**
     * Start time in the format sent to the server, kept apart from the label text because
     * onTimeSelected gets separate API and display strings.
     */
    private String beginTime;
    private final CoverData coverData = new CoverData();

    /**
     * Puts the bean under the same extra key that initUi reads; the result later comes back to the
     * fragment through onBackPressed or through the relay of the settings step.
     */
    public static void launchActivity(Fragment from, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, LiveRoomSaveBean liveRoomSaveBean) {
        Intent intent = new Intent(from.getActivity(), LiveSubscribeActivity.class);
        intent.putExtra("liveRoomSaveBean", liveRoomSaveBean);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * 保存当前页面
     *
     * @param onlySave 为 true 时只保存，否则保存后进入下一步
     */
    private void submitSave(boolean onlySave) {
        // Validation runs in this order and stops at the first failure with a toast: an empty
        // title (after trimming) is rejected before the cover is checked.
        if (TextUtils.isEmpty(liveRoomNameEt.getText().toString().trim())) {
            ToastUtils.showToastShort("直播间名称不能为空！");
            return;
        }
        if (TextUtils.isEmpty(coverData.imageUri)) {
            ToastUtils.showToastShort("请选择直播封面！");
            return;
        }
        // A cover that is already a server URL is saved directly; a local file path is uploaded
        // first, and uploadLocalCover calls saveRoom with the returned URL.
        if (coverData.isWebUri) {
            saveRoom(coverData.imageUri, onlySave);
        } else {
            uploadLocalCover(coverData.imageUri, onlySave);
        }
    }


    /**
     * 保存直播间
     *
     * @param webCover 网络封面
     */
    private void saveRoom(String webCover, boolean onlySave) {
        String title = liveRoomNameEt.getText().toString().trim();
        HashMap<String, Object> params = RequestMapData.singleMap();
        // Step 2 and the room key from the bean identify which record and stage the server
        // updates; beginTime is the field value, which may have changed through the time picker.
        params.put("PkRid", roomSaveBean.getData().getPkRid());
        params.put("Step", 2);
        params.put("Cover", webCover);
        params.put("Title", title);
        params.put("BeginTime", beginTime);
        requestDataPostJson("NoahActivity/OpenService/V1/Live/SaveRoom", GsonUtil.mapToJson(params), BaseDataBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tagForFilter) {
                // The local bean is only updated after the server accepts the save, so the data
                // returned to the caller matches what was stored; a failed save leaves it
                // unchanged.
                roomSaveBean.getData().setTitle(title);
                roomSaveBean.getData().setCover(webCover);
                roomSaveBean.getData().setBeginTime(beginTime);
                if (!onlySave) {
                    LiveSettingActivity.launchActivity(LiveSubscribeActivity.this, REQUEST_LIVE_SETTING, roomSaveBean);
                } else {
                    ToastUtils.showToastShort("保存成功");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage, boolean showNoticeView) {
                /*no op*/
            }
        });
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Pull-to-refresh is turned off; the layout only uses the refresh container, not its
        // gesture.
        swipe_refresh_layout.setEnabled(false);
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected void addOptionMenus(ViewGroup rightOptionParent) {
                LinearLayout actionCL = (LinearLayout) rightOptionParent;
                // Existing option views are removed first so repeated calls to addOptionMenus
                // leave a single Save item.
                actionCL.removeAllViews();
                TextView saveTv = new TextView(LiveSubscribeActivity.this);
                saveTv.setText("保存");
                saveTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_15));
                saveTv.setTextColor(Color.parseColor("#3476FE"));
                saveTv.setVisibility(View.VISIBLE);
                // The title-bar Save keeps the user on this screen, unlike nextStepTv, which saves
                // and then moves on.
                saveTv.setOnClickListener(this::onSaveClicked);
                actionCL.addView(saveTv);
            }

            private void onSaveClicked(View view) {
                submitSave(true);
            }

            @Override
            protected void backPressed(@NonNull Activity activity) {
                // Routes the title-bar back arrow through this activity's onBackPressed so the
                // caller still receives the current room data.
                onBackPressed();
            }

            @Override
            protected String getTitle() {
                return null;
            }
        });
        roomSaveBean = (LiveRoomSaveBean) getIntent().getSerializableExtra("liveRoomSaveBean");
        // Without room data there is no room key to save against, so the screen closes
        // immediately.
        if (roomSaveBean == null || roomSaveBean.getData() == null) {
            ToastUtils.showToastShort("数据错误");
            finish();
            return;
        }
        beginTime = roomSaveBean.getData().getBeginTime();
        // Shows how many work positions the bean carries, with 0 when the list is null, e.g. three
        // positions give the text with the number 3.
        selectedJobCountTv.setText(String.format(Locale.CHINA,
                "已选择%d个",
                roomSaveBean.getData().getWorkPositions() != null ? roomSaveBean.getData().getWorkPositions().size() : 0));
        liveTimeTv.setText(DateUtil.str2YmdHm(roomSaveBean.getData().getBeginTime()));
        liveRoomNameEt.setText(roomSaveBean.getData().getTitle());
        // Every edit refreshes the counter and copies the trimmed title onto both cover previews,
        // so the local and the server cover previews always show the current name.
        liveRoomNameEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTextCount(s.toString().length());
                liveNameCopyTv.setText(s.toString().trim());
                localLiveNameCopyTv.setText(s.toString().trim());
            }
        });
        // The title was set before the watcher was attached, so the watcher did not fire for it;
        // the counter is filled here once by hand.
        updateTextCount(liveRoomNameEt.getText().toString().length());
        selectLocalImageFl.setOnClickListener(this);
        selectCloudImageFl.setOnClickListener(this);
        backToSelectJobLl.setOnClickListener(this);
        liveTimeRl.setOnClickListener(this);
        nextStepTv.setOnClickListener(this);
        // Passing the saved cover lets an existing room keep its cover instead of getting the
        // first cover of the list.
        loadCoverList(roomSaveBean.getData().getCover());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results of any request are ignored, so the cover, time and room data stay as
        // they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                if (localMedias == null || localMedias.isEmpty()) {
                    return;
                }
                onPictureResult(localMedias);
                break;
            case REQUEST_COVER_SELECT:
                if (data == null) {
                    return;
                }
                // Keeps the previous index when the picker sends none; the rows must already be
                // loaded for the chosen cover to be shown.
                selectIndex = data.getIntExtra("selectIndex", selectIndex);
                if (coverListBean == null || coverListBean.getData() == null || coverListBean.getData().getRows() == null || coverListBean.getData().getRows().isEmpty()) {
                    return;
                }
                setCoverImage(coverListBean.getData().getRows().get(selectIndex), true);
                break;
            case REQUEST_LIVE_SETTING:
                if (data == null) {
                    return;
                }
                boolean closeSerial = data.getBooleanExtra("CloseSerial", false);
                // When the settings step asks to close the whole flow, its intent is passed on
                // unchanged to this screen's caller and this screen ends as well.
                if (closeSerial) {
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    LiveRoomSaveBean saveBean = (LiveRoomSaveBean) data.getSerializableExtra("BackLiveRoomSaveBean");
                    if (saveBean == null || saveBean.getData() == null) {
                        return;
                    }
                    // Otherwise only begin time, title and cover are copied back from the settings
                    // step, so a later return to the caller carries those edits.
                    roomSaveBean.getData().setBeginTime(saveBean.getData().getBeginTime());
                    roomSaveBean.getData().setTitle(saveBean.getData().getTitle());
                    roomSaveBean.getData().setCover(saveBean.getData().getCover());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK with the current bean and CloseSerial false, so the caller
        // can sync its copy of the room without closing the flow.
        Intent data = new Intent();
        data.putExtra("BackLiveRoomSaveBean", roomSaveBean);
        data.putExtra("CloseSerial", false);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Clicks that SystemWrapperUtil.isFastClick(300) reports are dropped, so a double tap does
        // not open two pickers or send two saves.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            case R.id.liveTimeRl:
                showTimePicker();
                break;

            case R.id.backToSelectJobLl:
                // Going back to job selection uses the same path as the back key, returning the
                // current room data.
                onBackPressed();
                break;

            case R.id.nextStepTv:
                submitSave(false);
                break;

            case R.id.selectLocalImageFl:
                requestPickLocalCover();
                break;

            case R.id.selectCloudImageFl:
                openCoverSelect();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picker library's image cache when the screen is destroyed; coverData may
        // point at a compressed file there, but it is no longer needed once the screen is gone.
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_subscribe;
    }

    @Override
    protected void onRequestSuccess(Object object, String tagForFilter) {

    }

    //region 选择封面
    private void loadCoverList(String preSetCover) {
        // A cover already stored on the room is shown at once as a server URL, before the list
        // request finishes.
        if(!TextUtils.isEmpty(preSetCover)) {
            setCoverImage(preSetCover, true);
        }
        // The list is fetched in either case, because the cover picker needs it even when a preset
        // cover exists.
        requestData("NoahActivity/OpenService/V1/Live/CoverList", null, LiveCoverListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tagForFilter) {
                coverListBean = (LiveCoverListBean) object;
                // Only a room with no preset cover gets the first row as its default cover; an
                // empty or missing list leaves the cover unset, so submitSave will ask for one.
                if(TextUtils.isEmpty(preSetCover) && coverListBean != null && coverListBean.getData() != null && coverListBean.getData().getRows() != null && !coverListBean.getData().getRows().isEmpty()) {
                    setCoverImage(coverListBean.getData().getRows().get(0), true);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage, boolean showNoticeView) {
                /*no op*/
            }
        });
    }

    /**
     *
     * @param uriStr 本地文件路径 或者 网络图片地址
     * @param isWebUri 是否url
     */
    private void setCoverImage(String uriStr, boolean isWebUri) {
        // Both fields change together: the flag decides later whether submitSave uploads the cover
        // and which preview is shown.
        coverData.isWebUri = isWebUri;
        coverData.imageUri = uriStr;
        if (isWebUri) {
            refreshCoverPreview(selectedImageIv);
        } else {
            refreshCoverPreview(localSelectedImageIv);
        }
    }


    /**
     * 封面选择
     */
    private void openCoverSelect() {
        // The picker cannot open before the cover list has loaded; a tap before then has no
        // effect.
        if (coverListBean == null || coverListBean.getData() == null) {
            return;
        }
        // Sends the rows, the current index and the trimmed title; the chosen index comes back
        // under REQUEST_COVER_SELECT.
        LiveCoverSelectActivity.launchActivity(LiveSubscribeActivity.this,
                REQUEST_COVER_SELECT,
                coverListBean.getData().getRows(),
                selectIndex,
                liveRoomNameEt.getText().toString().trim());
    }
    //endregion


    //region 日期选择
    private void showTimePicker() {
        UtilChooseDayAlter.showLiveTimeDialog(LiveSubscribeActivity.this,
                "选择开播时间",
                "请在设置时间前后15分钟开播，未准时开播算违约，7天内违约2次，未来14天将无法使用预告功能",
                this::onTimeSelected
        );
    }

    /**
     * apiDate is what saveRoom sends, showDate only labels the row.
     */
    private void onTimeSelected(String apiDate, String showDate) {
        liveTimeTv.setText(showDate);
        beginTime = apiDate;
    }

    //endregion

    //region 封面

    private void uploadLocalCover(String realPath, boolean onlySave) {
        // The upload API takes a list of paths, so the single cover path is wrapped in a
        // one-element list.
        List<String> list = new ArrayList<>();
        list.add(realPath);
        RequestApi.getInstance().uploadFile("NoahMetadata/OpenService/V1/StaticFile/UploadFileByte", list, new RequestApi.CallbackData() {
            @Override
            public void success(Object data, String tag) {
                FileUploadBean fileUploadBean = (FileUploadBean) data;
                if (fileUploadBean != null && fileUploadBean.getData() != null) {
                    List<FileUploadBean.DataBean> filePath = fileUploadBean.getData();
                    if (!filePath.isEmpty()) {
                        FileUploadBean.DataBean dataBean = filePath.get(0);
                        // The uploaded URL replaces the local path as the cover, so a second save
                        // no longer uploads the same file again.
                        setCoverImage(dataBean.getFileUrl(), true);
                        // Only the first returned entry is used; an empty result list means
                        // neither the cover nor the room is saved.
                        saveRoom(dataBean.getFileUrl(), onlySave);
                    }
                }
            }

            @Override
            public void fail(int statusCode, String msg, String tag) {
                // A failed upload shows the server message and stops the save, since saveRoom is
                // never reached.
                ToastUtils.showToastLong(msg);
                hideLoadingView();
            }

            @Override
            public void refreshTokenSuccess() {
                hideLoadingView();
            }

            @Override
            public void refreshTokenFailed() {
                hideLoadingView();
            }
        }, FileUploadBean.class, "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte");

    }

    /**
     * 刷新封面 预览
     */
    private void refreshCoverPreview(ImageView targetImageView) {
        // The branch follows coverData, not the argument: server covers always load into
        // selectedImageIv, while local files decode into the given view.
        if (coverData.isWebUri) {
            ImageLoaderHelper.loadUrlImage(this,
                    selectedImageIv,
                    coverData.imageUri,
                    RequestOptions.placeholderOf(R.drawable.common_head_bg_shape2).error(R.drawable.common_head_bg_shape2));
            // The local and server preview overlays are toggled as opposite sets, so only the
            // overlays of the active cover source are visible.
            localSelectedIv.setVisibility(View.GONE);
            localBottomCoverTv.setVisibility(View.GONE);
            localLiveNameCopyTv.setVisibility(View.GONE);

            liveNameCopyTv.setVisibility(View.VISIBLE);
            bottomCoverTv.setVisibility(View.VISIBLE);
            selectedIv.setVisibility(View.VISIBLE);
        } else {
            // Decodes the full file synchronously on the main thread; the path is the compressed,
            // cropped file from the picker.
            targetImageView.setImageBitmap(BitmapFactory.decodeFile(coverData.imageUri));
            localSelectedIv.setVisibility(View.VISIBLE);
            localBottomCoverTv.setVisibility(View.VISIBLE);
            localLiveNameCopyTv.setVisibility(View.VISIBLE);

            liveNameCopyTv.setVisibility(View.GONE);
            bottomCoverTv.setVisibility(View.GONE);
            selectedIv.setVisibility(View.GONE);
        }
    }

    /**
     * 相册选择结果
     */
    private void onPictureResult(@NonNull List<LocalMedia> localMedias) {
        // Only the first item is used, and only when its MIME type is an image; the compressed
        // path is stored as a local cover, which submitSave will upload.
        if (localMedias.size() > 0 && PictureMimeType.isHasImage(localMedias.get(0).getMimeType())) {
            setCoverImage(localMedias.get(0).getCompressPath(), false);
        }
    }


    /**
     * 打开系统相册
     */
    private void openGalleryPicker() {
        // Opens the gallery for exactly one image, with a camera button, compression and a fixed
        // 480:264 crop frame; the result arrives in onActivityResult as CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)//主题样式设置
                .isCamera(true)// 是否显示拍照按钮 true or false
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数 int
                .isCompress(true)// 是否压缩
                .isEnableCrop(true)//是否裁剪
                .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                .showCropGrid(false)//是否显示裁剪矩形网格
                .showCropFrame(true)//是否显示裁剪矩形
                .withAspectRatio(480, 264)// 裁剪比例
                .setPictureWindowAnimationStyle(new PictureWindowAnimationStyle(R.anim.slide_in_bottom, R.anim.slide_out_bottom))// 自定义相册启动退出动画
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    private void requestPickLocalCover() {
        String permissionContent = "预约直播选择直播封面时，需要从相册选择图片，";
        // The bottom dialog with the sample covers is shown only after photo permission is
        // granted; a refusal does nothing.
        PermissionHelper.requestPhoto(permissionContent, this, new PermissionAdapter() {
            @Override
            public void onGrant() {
                DialogUtil.showBottomDialog(LiveSubscribeActivity.this, R.layout.live_subscribe_pick_local, false, new DialogUtil.BottomDialogProvider() {
                    @Override
                    public void onDialogShow(View view, Dialog dialog) {
                        ImageView liveRightDemoIv = view.findViewById(R.id.live_right_demo);
                        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) liveRightDemoIv.getLayoutParams();
                        // Both sample images take the screen width minus 70 dp and a height scaled
                        // by a fixed factor with truncation, e.g. a 1210 px screen with dp2px(70)
                        // at 210 px gives width 1000 and height (int) 534.48 = 534.
                        int width = NZPApplication.SCREEN_WIDTH - ConvertUtils.dp2px(70);
                        rightParams.width = width;
                        rightParams.height = (int) (width * 0.5344828f);
                        liveRightDemoIv.requestLayout();

                        ImageView liveWrongDemoIv = view.findViewById(R.id.live_wrong_demo);
                        RelativeLayout.LayoutParams wrongParams = (RelativeLayout.LayoutParams) liveWrongDemoIv.getLayoutParams();
                        wrongParams.width = width;
                        // The second sample copies the first one's size so both samples are the
                        // same size.
                        wrongParams.height = rightParams.height;
                        liveWrongDemoIv.requestLayout();

                        view.findViewById(R.id.pickAlbumTv).setOnClickListener(v -> pickAlbum(dialog, v));
                        view.findViewById(R.id.cancelTv).setOnClickListener(v -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDialogClosed(View view, Dialog dialog) {
                        /*no op*/
                    }

                    private void pickAlbum(Dialog dialog, View v) {
                        // The gallery opens before the dialog is dismissed; the dialog's own views
                        // play no part in the picker result.
                        openGalleryPicker();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onRejectTotally() {
                /*no op*/
            }

            @Override
            public void onDispose(Disposable disposable) {
                /*no op*/
            }

        });
    }
    //endregion

    //region 更新文本长度
    private void updateTextCount(int count) {
        // Builds a counter such as "5/18" and colors only the part before the slash, e.g. for 12
        // the span covers indexes 0 to 2, the digits "12".
        SpannableString str = new SpannableString(String.format(Locale.CHINA, "%d/%d", count, 18));
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#3476FE")),
                0,
                str.toString().indexOf("/"),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textCountTv.setText(str);
    }

    //endregion
    public static class CoverData {
        /**
         * 本地文件 或者 云端图片地址
         */
        public String imageUri;
        /**
         * True for a server URL, false for a local file path; submitSave uploads first only when
         * this is false.
         */
        public boolean isWebUri;
    }
}
