/*
 * Lets the user attach a PPT file as a live room's material, upload it with progress, preview its
 * pages and save it back to the room. The flow runs from the permission request to the system
 * picker (request code 4), then onActivityResult, path resolution, uploadFiles and
 * analyzeMaterialImages, which fills pptShowFl with a pager of page images. All of these share the
 * bean's material URL: a successful upload sets it, the clear button nulls it, and saveRoom sends
 * it. updateViewState switches among the picker, progress and preview panels. Both a successful
 * save and back return the bean to the caller with RESULT_OK.
 */
package cn.telveza.recruit.live.ui.setting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.LiveRoomSaveBean;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.bean.company.AnalyzeMaterialImagesBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.net.progress.UIProgressRequestListener;
import cn.telveza.recruit.tools.ImageUtil;
import cn.telveza.recruit.ui.comm.cpss.DocPreviewActivity2;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.IntentUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 直播间设置，上传PPT
 *
 */
public class LiveSettingPPTActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Panel states for updateViewState, with values 0, 1 and 2: IDLE shows the picker panel,
     * UPLOADING the progress panel, SHOWING the preview panel.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_UPLOADING = STATE_IDLE + 1;
    private static final int STATE_SHOWING = STATE_UPLOADING + 1;
    @BindView(R.id.PPTPreviewTv)
    TextView PPTPreviewTv;
    @BindView(R.id.clearPPTIv)
    ImageView clearPPTIv;
    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    ViewPager viewPager;
    /**
     * Room being edited, passed in by launchActivity. Its data's material URL decides what is
     * attached, and the whole bean is handed back to the caller on save or back.
     */
    private LiveRoomSaveBean liveRoomSaveBean;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.pickPPTLocalFl)
    FrameLayout pickPPTLocalFl;
    @BindView(R.id.pickPPTProgressFl)
    FrameLayout pickPPTProgressFl;
    @BindView(R.id.pickPPTLocalTv)
    TextView pickPPTLocalTv;
    @BindView(R.id.uploadProgressPb)
    ProgressBar uploadProgressPb;
    @BindView(R.id.uploadProgressTv)
    TextView uploadProgressTv;
    @BindView(R.id.pickPPTStateTv)
    TextView pickPPTStateTv;
    @BindView(R.id.pptShowRl)
    RelativeLayout pptShowRl;
    @BindView(R.id.reUploadTv)
    TextView reUploadTv;
    @BindView(R.id.pptShowFl)
    FrameLayout pptShowFl;
    /**
     * Kept so onDestroy can dispose the pending permission subscription; each new request
     * overwrites it.
     */
    private Disposable permissionDisposable;
    /**
     * Current upload request. The state button and onDestroy cancel it while it is not yet
     * canceled.
     */
    private Call uploadCall;
    /**
     * Name of the last uploaded file, passed to the preview screen. It is set only by a successful
     * upload, so it stays null when the material came in with the bean.
     */
    private String fileName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_setting_ppt;
    }

    @Override
    protected void initUi() {
        super.initUi();
        swipe_refresh_layout.setEnabled(false);
        liveRoomSaveBean = (LiveRoomSaveBean) getIntent().getSerializableExtra("liveRoomSaveBean");
        // Every later step dereferences getData(), so a missing bean or data closes the screen.
        // finish() does not leave initUi by itself, hence the return.
        if (liveRoomSaveBean == null || liveRoomSaveBean.getData() == null) {
            ToastUtils.showToastShort("数据异常");
            finish();
            return;
        }

        // Replaces the title bar's options with a single 保存 button that calls saveRoom. Title-bar
        // back goes through onBackPressed, so the bean is returned the same way as with system
        // back.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {

            @Override
            protected void addOptionMenus(ViewGroup viewGroup) {
                LinearLayout containerLl = (LinearLayout) viewGroup;
                // The container is emptied first, so only the save button remains in it.
                containerLl.removeAllViews();

                // 保存按钮
                TextView submitTv = new TextView(LiveSettingPPTActivity.this);
                submitTv.setText("保存");
                submitTv.setTextColor(Color.parseColor("#3476FE"));
                submitTv.setVisibility(View.VISIBLE);
                submitTv.setOnClickListener(v -> {
                    onSaveClicked(v);
                });
                containerLl.addView(submitTv);
            }

            private void onSaveClicked(View view) {
                saveRoom();
            }

            @Override
            protected void backPressed(@NonNull Activity activity) {
                LiveSettingPPTActivity.this.onBackPressed();
            }

            @Override
            protected String getTitle() {
                return null;
            }

        });

        // A room that already has material opens in the preview state and fetches its page images;
        // otherwise the picker panel is shown.
        if (liveRoomSaveBean != null && liveRoomSaveBean.getData() != null && !TextUtils.isEmpty(liveRoomSaveBean.getData().getMaterial())) {
            updateViewState(STATE_SHOWING);
            analyzeMaterialImages(liveRoomSaveBean.getData().getMaterial());
        } else {
            updateViewState(STATE_IDLE);
        }

        pickPPTLocalTv.setOnClickListener(this);
        pickPPTStateTv.setOnClickListener(this);
        PPTPreviewTv.setOnClickListener(this);
        reUploadTv.setOnClickListener(this);
        clearPPTIv.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves the screen as it
        // was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 4 is the request code passed to IntentUtil.pickPPT in handlePermission, so the two
            // values must match.
            case 4:
                handlePickedResult(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK with the current bean, so a cleared or newly uploaded
        // material reaches the caller even without saving. CloseSerial is false, the same as in
        // saveRoom's result.
        Intent intent = new Intent();
        intent.putExtra("BackLiveRoomSaveBean", liveRoomSaveBean);
        intent.putExtra("CloseSerial", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Taps that SystemWrapperUtil reports as fast clicks are ignored, so a quick double tap
        // does not run an action twice.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.pickPPTLocalTv:
            // Picking and re-uploading share one path: the permission flow, then the system file
            // picker.
            case R.id.reUploadTv:
                requestStoragePermission();
                break;
            case R.id.pickPPTStateTv:
                // Cancels a running upload and falls back to the preview if a page pager is still
                // in pptShowFl, or to the picker if the frame is empty.
                if (uploadCall != null && !uploadCall.isCanceled()) {
                    uploadCall.cancel();
                    if (pptShowFl.getChildCount() > 0) {
                        updateViewState(STATE_SHOWING);
                    }else {
                        updateViewState(STATE_IDLE);
                    }
                }
                break;
            case R.id.PPTPreviewTv:
                previewPpt();
                break;
            case R.id.clearPPTIv:
                // Clearing changes only the local bean and the views. The room's stored material
                // changes only when saveRoom sends the null value.
                liveRoomSaveBean.getData().setMaterial(null);
                pptShowFl.removeAllViews();
                updateViewState(STATE_IDLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handlePickedResult(Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        // On Android 10 and above, file URIs use their own path, and schemes other than content or
        // file are resolved through ImageUtil.getPath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 及以上，content 类型的 uri 先复制为本地文件再上传
            if (TextUtils.equals(uri.getScheme(), "content")) {
                uploadFiles(Collections.singletonList(ImageUtil.copyAndUseUriAboveQ(this, uri)));
            } else if (TextUtils.equals(uri.getScheme(), "file")) {
                uploadLocalFile(uri.getPath());
            } else {
                uploadLocalFile(ImageUtil.getPath(this, uri));
            }
        } else {
            try {
                // Below Android 10, a failure to resolve the path is logged and shown to the user,
                // and nothing is uploaded.
                uploadLocalFile(ImageUtil.getPath(this, uri));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToastShort("文件读取失败");
            }
        }
    }

    /**
     * Uploads one local file. An empty path, or a path whose file does not exist, is dropped with
     * no message.
     */
    private void uploadLocalFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        List<String> paths = new ArrayList<>();
        File file = new File(filePath);
        if (file.exists()) {
            paths.add(file.getAbsolutePath());
            uploadFiles(paths);
        }
    }

    private void requestStoragePermission() {
        // The storage permissions themselves are requested only from onGrant, after
        // PermissionHelper's step with this explanation text.
        PermissionHelper.requestPhoto("直播设置上传PPT时，需要选取文件上传，", this, new PermissionAdapter() {
            @Override
            public void onDispose(Disposable disposable) {
            }

            @Override
            public void onGrant() {
                // requestEachCombined emits one Permission that sums up all storage permissions.
                // It is granted only if every one was granted, and
                // shouldShowRequestPermissionRationale is true if any may still be asked.
                permissionDisposable = new RxPermissions(LiveSettingPPTActivity.this)
                        .requestEachCombined(PermissionConst.storagePermissions)
                        .subscribe((Permission permission) -> handlePermission(permission));
            }

            private void handlePermission(Permission permission) throws Exception {
                if (permission.granted) {
                    // 用户已经同意该权限
                    IntentUtil.pickPPT(LiveSettingPPTActivity.this, 4);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，但是没有选中『不再询问』
                    Activity activity = LiveSettingPPTActivity.this;
                    // The explanation dialog's positive button restarts the whole flow from
                    // requestStoragePermission.
                    DialogUtil.showTwoBtnDialog(activity, "权限请求", activity.getString(R.string.permission_read_write_external_storage), "授权", "拒绝", new TwoBtnDialogListener.Adapter() {
                        @Override
                        public void positive() {
                            super.positive();
                            requestStoragePermission();
                        }

                    });
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    ToastUtils.showToastShort(LiveSettingPPTActivity.this.getString(R.string.open_system_setting_of_read_write_external_storage));
                }
            }

            @Override
            public void onRejectTotally() {

            }
        });
    }

    private void previewPpt() {
        // Previews the current material URL together with fileName, which is null unless a file
        // was uploaded on this screen.
        DocPreviewActivity2.launchActivity(this, -1, false, liveRoomSaveBean.getData().getMaterial(), fileName);
    }

    /**
     * Starts this screen for a result; the result intent carries BackLiveRoomSaveBean and
     * CloseSerial. A negative requestCode such as -1 means startActivityForResult delivers no
     * result.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, LiveRoomSaveBean liveRoomSaveBean) {
        Intent intent = new Intent(activity, LiveSettingPPTActivity.class);
        intent.putExtra("liveRoomSaveBean", liveRoomSaveBean);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the permission subscription and cancels any running upload when the screen is
        // destroyed.
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
        if (uploadCall != null && !uploadCall.isCanceled()) {
            uploadCall.cancel();
        }
    }

    private void saveRoom() {
        // Sends step 5 with the room id and current material. Material is null after the clear
        // button.
        HashMap<String, Object> objectHashMap = RequestMapData.singleMap();
        objectHashMap.put("PkRid", liveRoomSaveBean.getData().getPkRid());
        objectHashMap.put("Step", 5);
        objectHashMap.put("Material", liveRoomSaveBean.getData().getMaterial());
        requestDataPostJson("NoahActivity/OpenService/V1/Live/SaveRoom", GsonUtil.mapToJson(objectHashMap), BaseDataBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean handleDefaultError) {
                if (!handleDefaultError) {
                    ToastUtils.showToastShort(msg);
                }
            }

            @Override
            public void onSuccess(Object data, String currTag) {
                // Only a successful save closes the screen, and it returns the same result intent
                // as back.
                Intent intent = new Intent();
                intent.putExtra("BackLiveRoomSaveBean", liveRoomSaveBean);
                intent.putExtra("CloseSerial", false);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    /**
     * Asks the server for the page images of the material at fileUrl and shows them in a swipeable
     * pager inside pptShowFl. An empty or missing result hides the frame instead.
     */
    private void analyzeMaterialImages(String fileUrl) {
        HashMap<String, Object> objectHashMap = RequestMapData.singleMap();
        objectHashMap.put("fileUrl", fileUrl);
        requestData("NoahActivity/OpenService/V1/Live/AnalyzeMaterialImages", objectHashMap, AnalyzeMaterialImagesBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean handleDefaultError) {
                if (!handleDefaultError) {
                    ToastUtils.showToastLong(msg);
                }
            }

            @Override
            public void onSuccess(Object data, String currTag) {
                AnalyzeMaterialImagesBean result = (AnalyzeMaterialImagesBean) data;
                if (result == null || result.getData() == null || result.getData().isEmpty()) {
                    pptShowFl.setVisibility(View.GONE);
                } else {
                    pptShowFl.setVisibility(View.VISIBLE);
                    // Old pagers are removed first, so repeated loads, for example after a
                    // re-upload, never stack two pagers.
                    pptShowFl.removeAllViews();
                    ViewPager pager = new ViewPager(LiveSettingPPTActivity.this);
                    LayoutInflater inflate = LayoutInflater.from(LiveSettingPPTActivity.this);
                    pager.setAdapter(new PagerAdapter() {
                        @Override
                        public int getCount() {
                            // The page count and URLs come from the result captured by this
                            // callback and stay fixed for this pager.
                            return result.getData().size();
                        }

                        @Override
                        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                            // instantiateItem returns the page view itself as its key, so
                            // comparing identity is enough.
                            return view == o;
                        }

                        @NonNull
                        @Override
                        public Object instantiateItem(@NonNull ViewGroup container, int position) {
                            // Each page is inflated without a parent and then added here, because
                            // a PagerAdapter must add the item view to the container itself.
                            View itemView = inflate.inflate(R.layout.ppt_preview_layout, null, false);
                            ImageView pptIv = itemView.findViewById(R.id.pptIv);
                            ImageLoaderHelper.loadUrlImage(LiveSettingPPTActivity.this, pptIv, result.getData().get(position));
                            container.addView(itemView);
                            return itemView;
                        }

                        @Override
                        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                            // The pager calls this for pages that leave its offscreen range, so
                            // only nearby pages stay attached.
                            container.removeView((View) object);
                        }
                    });


                    pptShowFl.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
            }
        });
    }

    /**
     * Shows exactly one of the three panels; any other state value changes nothing.
     */
    private void updateViewState(int state) {
        switch (state) {
            case STATE_IDLE:
                pickPPTLocalFl.setVisibility(View.VISIBLE);
                pickPPTProgressFl.setVisibility(View.GONE);
                pptShowRl.setVisibility(View.GONE);
                break;
            case STATE_UPLOADING:
                pickPPTLocalFl.setVisibility(View.GONE);
                pickPPTProgressFl.setVisibility(View.VISIBLE);
                pptShowRl.setVisibility(View.GONE);
                break;
            case STATE_SHOWING:
                pickPPTLocalFl.setVisibility(View.GONE);
                pickPPTProgressFl.setVisibility(View.GONE);
                pptShowRl.setVisibility(View.VISIBLE);
                // SHOWING can be entered when upload progress reports done, before the result sets
                // the material. The clear button therefore appears only once a URL exists, and
                // success calls this again.
                if (!TextUtils.isEmpty(liveRoomSaveBean.getData().getMaterial())){
                    clearPPTIv.setVisibility(View.VISIBLE);
                }else {
                    clearPPTIv.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    private void uploadFiles(List<String> paths) {
        // Only the first path is checked, although the whole list is passed to the upload.
        if (paths == null || paths.isEmpty()) {
            return;
        }

        // A lower-cased copy is used for the extension check, so names like .PPT or .Pptx pass
        // too. The File keeps the original path.
        String filePath = paths.get(0).toLowerCase();
        File file = new File(paths.get(0));
        // 60 << 20 = 62,914,560 bytes (60 MiB). A file that does not exist skips the size check.
        if (file.exists() && file.length() > (60 << 20)) {
            ToastUtils.showToastShort("不支持上传超过60M的文件");
            return;
        }
        // Only names ending in .ppt or .pptx are uploaded. For example, slides.PDF shows a toast
        // and sends no request.
        if (!filePath.endsWith(".ppt") && !filePath.endsWith(".pptx")) {
            ToastUtils.showToastShort("请上传PPT文档");
            return;
        }

        // The progress panel and the loading view are shown before the request starts; fail and
        // success hide the loading view again.
        updateViewState(STATE_UPLOADING);
        showLoadingView();
        uploadCall = RequestApi.getInstance().uploadFileProgress("NoahMetadata/OpenService/V1/StaticFile/UploadFileByte", paths, new RequestApi.CallbackData() {
            @Override
            public void refreshTokenFailed() {
                // 刷新token失败后返回空闲状态
                updateViewState(STATE_IDLE);
            }

            @Override
            public void refreshTokenSuccess() {
                // 刷新token成功后也返回空闲状态
                updateViewState(STATE_IDLE);
            }

            @Override
            public void fail(int returnCode, String msg, String currTag) {
                // Once the activity is finishing, late callbacks return before touching views or
                // the bean.
                if (isFinishing()) {
                    return;
                }
                hideLoadingView();
                // Falls back to the preview when earlier material is still set, otherwise to the
                // picker.
                updateViewState(TextUtils.isEmpty(liveRoomSaveBean.getData().getMaterial()) ? STATE_IDLE : STATE_SHOWING);
                ToastUtils.showToastLong(msg);
            }

            @Override
            public void success(Object data, String currTag) {
                if (isFinishing()) {
                    return;
                }
                hideLoadingView();
                FileUploadBean fileUploadBean = (FileUploadBean) data;
                // An empty response leaves the material and fileName unchanged.
                if (fileUploadBean == null || fileUploadBean.getData() == null || fileUploadBean.getData().isEmpty()) {
                    return;
                }
                List<FileUploadBean.DataBean> dataBeans = fileUploadBean.getData();
                FileUploadBean.DataBean dataBean = dataBeans.get(0);

                // 返回的文件信息可能为空
                if (dataBean != null) {
                    // Only the first returned entry is used. Its URL becomes the room's material,
                    // and its page images are fetched for the preview.
                    liveRoomSaveBean.getData().setMaterial(dataBean.getFileUrl());
                    fileName = dataBean.getFileName();
                    updateViewState(STATE_SHOWING);
                    analyzeMaterialImages(dataBean.getFileUrl());
                }

            }
        }, FileUploadBean.class, new UIProgressRequestListener() {
            @Override
            public void onUIRequestProgress(long byteWrite, long contentLength, boolean done) {
                // done can arrive before success, so the preview panel shows first and success
                // fills it once the material URL is set.
                if (done) {
                    updateViewState(STATE_SHOWING);
                } else {
                    if (contentLength > 0) {
                        // The contentLength > 0 check guards the division. For example, 5,242,880
                        // of 20,971,520 bytes gives 0.25 × 100 = 25, shown as 正在上传25%. The cast
                        // truncates, so 1 of 3 gives 33.
                        int progress = (int) ((byteWrite * 1.0f) / contentLength * 100.0);
                        uploadProgressPb.setProgress(progress);
                        uploadProgressTv.setText(String.format(Locale.CHINA, "正在上传%d%%", progress));
                    }
                }
            }
        });
    }

}
