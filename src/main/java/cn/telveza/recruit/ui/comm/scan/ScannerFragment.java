/*
 * Runs the camera QR scan, or decodes a picked gallery image instead, then passes the decoded text
 * to ScannerResultActivity and closes the host activity. initView configures ScannerView
 * (full-screen frame, moving line laser, sound resource, empty tip text) and registers
 * handleScanCompletion. Camera results and gallery decodes both end in onScanResult. Picking an
 * image first asks for storage permission through RxPermissions; that subscription is kept in
 * permissionDisposable and disposed in onDestroy. onFragmentPause and onFragmentResume forward to
 * the scanner view, so the camera follows the fragment's lifecycle.
 */
package cn.telveza.recruit.ui.comm.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.comm.scan.tools.ScanConfig;
import cn.telveza.recruit.ui.comm.scan.tools.ScannerOptions;
import cn.telveza.recruit.ui.comm.scan.tools.ScannerView;
import cn.telveza.recruit.ui.comm.scan.tools.decode.QRDecode;
import cn.telveza.recruit.util.GlideEngine;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ScannerFragment extends BaseFragment {
    private static final String TAG = "Scanner2Fragment";

    @BindView(R.id.pcLoginTipLl)
    LinearLayout pcLoginTipLl;
    @BindView(R.id.scanner_view)
    ScannerView scannerView;
    @BindView(R.id.pick_picture_ll)
    LinearLayout pickPictureLl;
    @BindView(R.id.low_light_ll)
    LinearLayout low_light_ll;
    @BindView(R.id.scan_tip_tv)
    TextView scan_tip_tv;
    @BindView(R.id.light_tv)
    TextView light_tv;
    @BindView(R.id.light_iv)
    ImageView light_iv;

    private Disposable permissionDisposable;
    /**
     * Size and margin of the tip text above the scan frame, passed to the ScannerOptions builder
     * in initView.
     */
    private final int tipTextSize = 13;
    private final int tipTextMargin = 42;

    @Override
    protected void initView(View view) {

        // With no arguments the PC-login tip is hidden. Otherwise "isPcLogin" decides, and
        // Bundle.getBoolean falls back to false when the key is absent.
        Bundle bundle = getArguments();
        if(null == bundle){
            pcLoginTipLl.setVisibility(View.GONE);
        }else{
            boolean isPcLogin = bundle.getBoolean("isPcLogin");
            pcLoginTipLl.setVisibility(isPcLogin?View.VISIBLE:View.GONE);
        }

        ScannerOptions.Builder builder = new ScannerOptions.Builder();
        // The frame spans the screen size stored in NZPApplication. Its outside and stroke colors
        // are transparent and its corner length and width are zero, so the frame is configured to
        // leave the preview uncovered.
        builder.setFrameSize(NZPApplication.SCREEN_WIDTH, NZPApplication.SCREEN_HEIGHT);
        builder.setTipText("");
        builder.setTipTextSize(tipTextSize);
        builder.setTipTextColor(Color.parseColor("#bfbfbf"));
        builder.setTipTextToFrameTop(true);
        builder.setTipTextToFrameMargin(tipTextMargin);

        builder.setLaserStyle(ScannerOptions.LaserStyle.RES_LINE, R.drawable.scan_line3);
        builder.setMediaResId(R.raw.di);
        builder.setFrameOutsideColor(Color.TRANSPARENT);
        builder.setFrameCornerColor(Color.parseColor("#80000000"));
        builder.setFrameCornerLength(0);
        builder.setFrameCornerWidth(0);
        builder.setFrameStrokeColor(Color.TRANSPARENT);
        builder.setCameraZoomRatio(1.0d);
        builder.setLaserMoveFullScreen(true);
        builder.setLaserMoveSpeed(10);
        scannerView.setScannerOptions(builder.build());
        // Every camera decode, successful or not, arrives in handleScanCompletion.
        scannerView.setOnScannerCompletionListener(this::handleScanCompletion);
        pickPictureLl.setOnClickListener(this::onPickPictureClick);
        ScanConfig.detectBlackNum(true);//开启图像检测黑点

        scannerView.setScanFailListener(light -> {
        });

        low_light_ll.setOnClickListener(lightView -> {
        });
    }



    private void handleScanCompletion(Result result, ParsedResult parsedResult, Bitmap barcode) {
        // Scan callbacks can arrive after the host activity is gone or closing. Returning early
        // avoids showing toasts or launching screens from it.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (result == null) {
            ToastUtils.showToastShort("未识别到二维码，请重试！");
            return;
        }

        String resultString = result.getText();

        // Text that StringUtil.isAllNumer accepts is not treated as a result. restartPreview
        // resumes scanning and the activity stays open.
        if(StringUtil.isAllNumer(resultString)){
            scannerView.restartPreview();
            return;
        }

        // The result screen is started before the host finishes, so it launches from a live
        // activity. The host's finish then closes the scanner.
        onScanResult(result, parsedResult, barcode);
        getActivity().finish();
    }

    /**
     * Shared by the camera and gallery paths. It launches with requestCode -1, so nothing comes
     * back, and empty text only shows a "content is empty" toast.
     */
    private void onScanResult(Result result, ParsedResult parsedResult, Bitmap barcode) {
        if (result == null) {
            return;
        }

        String resultString = result.getText();
        if (!TextUtils.isEmpty(resultString)) {
            ScannerResultActivity.launchActivity(getActivity(), -1, resultString);
        } else {
            ToastUtils.showToastShort("内容为空");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing cancels a permission request still in flight, so onPermissionResult does not
        // run on a destroyed fragment.
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        // Pauses the scanner view whenever BaseFragment reports the fragment paused.
        // onFragmentResume restarts it.
        scannerView.onPause();
    }

    @Override
    protected void onFragmentResume(boolean firstInit, boolean holdForStatusBar) {
        super.onFragmentResume(firstInit, holdForStatusBar);
        scannerView.onResume();
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_home_scan_qrcode;
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void onRequestSuccess(Object result, String url) {

    }

    /**
     * 选择图片
     */
    private void openGallery3() {
        // Opens a single-image picker with compression at quality 75 and no crop. The decode below
        // reads getCompressPath, so it depends on isCompress(true).
        GlideEngine imageEngine = GlideEngine.createGlideEngine();
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(imageEngine)
                .theme(R.style.picture_white_style)//主题样式设置
                .maxSelectNum(1)
                .isPreviewImage(true)
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(75)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A cancel or an empty selection does nothing, and the user stays on the
                        // scanner.
                        if (result == null || result.isEmpty()) {
                            return;
                        }

                        LocalMedia media = result.get(0);
                        if (media == null) {
                            return;
                        }
                        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
                        // In that case no decode is attempted and no message is shown.
                        Bitmap bitmap = BitmapFactory.decodeFile(media.getCompressPath());
                        if (bitmap != null) {
                            // The picked bitmap is captured in the lambda so handleDecodedResult
                            // can recycle it once a result is found.
                            QRDecode.decodeQR(bitmap, (result1, parsedResult, barcode) -> handleDecodedResult(bitmap, result1, parsedResult, barcode));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    /**
     * Same flow as handleScanCompletion but without the numeric-text check. The picked bitmap is
     * recycled only after a result has been handed on.
     */
    private void handleDecodedResult(Bitmap originalBitmap, Result result, ParsedResult parsedResult, Bitmap barcode) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (result == null) {
            ToastUtils.showToastShort("未识别到二维码，请重试！");
            return;
        }
        onScanResult(result, parsedResult, barcode);
        originalBitmap.recycle();
        getActivity().finish();
    }


    /**
     * 选择图片
     */
    private void onPickPictureClick(View view) {
        requestStoragePermission();
    }

    /**
     * 申请读取存储卡的权限
     */
    private void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // requestEachCombined emits one Permission that combines all storage permissions. It
        // counts as granted only when each of them is granted.
        permissionDisposable = rxPermissions.requestEachCombined(PermissionConst.storagePermissions)
                .subscribe(this::onPermissionResult);
    }

    /**
     * 申请读取存储卡权限的结果回调
     *
     * @param permission 申请结果
     */
    private void onPermissionResult(Permission permission) throws Exception {
        // Three outcomes: granted opens the picker; denied but still askable shows a two-button
        // dialog whose "authorize" button asks again; denied with no rationale allowed does
        // nothing.
        if (permission.granted) {
            openGallery3();
        } else if (permission.shouldShowRequestPermissionRationale) {
            DialogUtil.showTwoBtnDialog(getActivity(), "权限请求", getString(R.string.permission_read_write_external_storage), "授权", "拒绝", new TwoBtnDialogListener.Adapter() {
                @Override
                public void positive() {
                    super.positive();
                    requestStoragePermission();
                }
            });
        }

    }

}
