/*
 * Drives the work-proof step of HR registration. It shows the enterprise name passed in the
 * launching intent, lets the user upload a proof image through a dialog, and submits that image's
 * URL. It can also save a template image to the public album once storage permission is granted.
 * The template path runs onClick → handlePermissionResult → requestProveImages, where the server
 * returns an image URL, then downloadLicenseImage → fetchImageFile on an io thread →
 * saveImageToAlbum or onDownloadError. The busy flag is set at the start of that chain and cleared
 * at each of its ends, so repeat taps are ignored while one is in flight. Both RxJava
 * subscriptions are disposed in onDestroy.
 */
package cn.telveza.recruit.ui.company.register.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.bean.BaseStringBean;
import cn.telveza.recruit.bean.company.SaveEnterpriseAccountBaseAppBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ktutils.KtImageUtilKt;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.comm.dialog.UploadLicenseFileDialog;
import cn.telveza.recruit.ui.company.register.HrRegisterBottomLayout;
import cn.telveza.recruit.ui.company.register.HrRegisterHelper;
import cn.telveza.recruit.ui.company.register.HrRegisterInfoActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 工作证明认证
 */

public class HrRegisterWorkAuthActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.upload_busi_author_tv)
    TextView upload_busi_author_tv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.show_upload_iv)
    ImageView show_upload_iv;
    @BindView(R.id.company_name_et)
    EditText company_name_et;
    @BindView(R.id.hr_bottom_layout)
    HrRegisterBottomLayout hr_bottom_layout;
    @BindView(R.id.mid_tip_1_tv)
    TextView mid_tip_1_tv;
    @BindView(R.id.mid_tip_2_tv)
    TextView mid_tip_2_tv;
    @BindView(R.id.modify_tv)
    TextView modify_tv;
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.mid_tip_3_tv)
    TextView mid_tip_3_tv;
    @BindView(R.id.download_template_tv)
    TextView download_template_tv;

    /**
     * Holds the template download chain so that onDestroy can dispose it if it is still running.
     */
    private Disposable downloadDisposable;
    /**
     * Holds the latest storage-permission subscription; a retry from the rationale dialog
     * overwrites it, so only the newest one is disposed in onDestroy.
     */
    private Disposable permissionDisposable;

    /**
     * URL of the uploaded proof image; only onLicenseUploaded sets it, and submit is refused while
     * it is null or empty.
     */
    private String licenseUrl;
    /**
     * Guards the template download chain. It is set on the main thread in requestProveImages and
     * cleared either there or later from RxJava worker threads in saveImageToAlbum and
     * onDownloadError.
     */
    private boolean busy;

    /**
     * The enterprise name travels under the "enterpriseName" extra, which initUi reads back into
     * the company name field.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      String enterpriseName) {
        Intent intent = new Intent(activity, HrRegisterWorkAuthActivity.class);
        intent.putExtra("enterpriseName", enterpriseName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hr_register_work_auth_layout;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // When the extra is absent this is null, and the field starts empty.
        String enterpriseName = getIntent().getStringExtra("enterpriseName");
        company_name_et.setText(enterpriseName);

        // Pull-to-refresh is switched off; nothing on this screen reloads by pulling.
        swipe_refresh_layout.setEnabled(false);
        //标题栏
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "在职证明认证";
            }
        });
        //底部布局
        hr_bottom_layout.setLayoutListener(new HrRegisterBottomLayout.LayoutListener() {
            @Override
            public void bottomOpt1() {
                finish();
            }

            @Override
            public void bottomOpt2() {
                ToastUtils.showToastShort("暂未开放");
            }

            // Does the same as the modify button: it returns RESULT_OK, closes this screen and
            // opens the info screen, passing RESULT_OK as its second argument.
            @Override
            public void bottomOpt3() {
                setResult(RESULT_OK);
                finish();
                HrRegisterInfoActivity.launchActivity(HrRegisterWorkAuthActivity.this, RESULT_OK);
            }

            @Override
            public void bottomOpt4() {
                DialogUtil.changeRoleOrQuit(HrRegisterWorkAuthActivity.this, new DialogUtil.ChangeRoleOrQuitListener() {
                    @Override
                    public void changeRole() {
                        // Switching role happens only for users who are not already normal users;
                        // otherwise the choice does nothing.
                        if (!SaveUserData.getInstance().isNormalUser()) {
                            HrRegisterHelper.refreshTokenAndGotoNormal(HrRegisterWorkAuthActivity.this);
                        }
                    }

                    @Override
                    public void quit() {
                        // Skips the logout dialog when the activity is already finishing, because
                        // the dialog has no window to attach to.
                        if (!isFinishing()) {
                            DialogUtil.showTwoBtnDialog(HrRegisterWorkAuthActivity.this
                                    , "退出登录"
                                    , "退出"
                                    , "取消", new TwoBtnDialogListener.Adapter() {
                                        @Override
                                        public void positive() {
                                            super.positive();
                                            // Every activity is closed before logout, so no screen
                                            // of the registration flow stays on the back stack.
                                            BaseActivity.finishAllActivity();
                                            SaveUserData.getInstance().logout(HrRegisterWorkAuthActivity.this, true);
                                        }
                                    });
                        }
                    }
                });
            }
        });
        //提交
        submit_tv.setOnClickListener(this);
        //上传
        upload_busi_author_tv.setOnClickListener(this);
        //修改
        modify_tv.setOnClickListener(this);
        //下载样本
        download_template_tv.setOnClickListener(this);
        //设置不同颜色
        SpannableString tip1 = new SpannableString("1.下载模板后打印并加盖公章");
        // Offsets count characters from 0, so 7–9 colours positions 7 and 8, and 11 to the end
        // colours the last three. Any change to the text needs these offsets recomputed.
        tip1.setSpan(new ForegroundColorSpan(Color.parseColor("#1468FF")), 7, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tip1.setSpan(new ForegroundColorSpan(Color.parseColor("#1468FF")), 11, tip1.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mid_tip_1_tv.setText(tip1);
        SpannableString tip2 = new SpannableString("2.落款日期在30日以内");
        // Position 7 is where the digits start in this text, so the colour covers the digits and
        // everything after them.
        tip2.setSpan(new ForegroundColorSpan(Color.parseColor("#1468FF")), 7, tip2.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mid_tip_2_tv.setText(tip2);
        SpannableString tip3 = new SpannableString("3.在证明中包含公司授权您招聘的信息");
        // In this text position 8 follows the first six characters after the "3." prefix, and the
        // colour runs to the end.
        tip3.setSpan(new ForegroundColorSpan(Color.parseColor("#1468FF")), 8, tip3.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mid_tip_3_tv.setText(tip3);
    }

    @Override
    protected void onRequestSuccess(Object data, String tag) {

    }

    @Override
    public void onClick(View v) {
        // Clicks that SystemWrapperUtil.isFastClick(300) flags are dropped before any branch runs,
        // which stops double taps from sending two submits.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            case R.id.upload_busi_author_tv:
                showUploadDialog();
                break;
            case R.id.submit_tv:
                // The loading status shown here is hidden again in both callbacks of
                // submitAttestation.
                if (!TextUtils.isEmpty(licenseUrl)) {
                    statusLayoutLoading();
                    submitAttestation(licenseUrl);
                } else {
                    ToastUtils.showToastLong("请先上传工作证明");
                }
                break;
            case R.id.modify_tv:
                //退回上一步
                setResult(RESULT_OK);
                finish();
                HrRegisterInfoActivity.launchActivity(HrRegisterWorkAuthActivity.this, RESULT_OK);
                break;
            case R.id.download_template_tv:
                // requestEachCombined emits a single Permission that merges every storage
                // permission in the set, so handlePermissionResult runs once per request.
                permissionDisposable = new RxPermissions(this).requestEachCombined(PermissionConst.storagePermissions)
                        .subscribe(this::handlePermissionResult);
                break;
            default:
                break;
        }
    }

    /**
     * There are three outcomes. If granted, the template is requested. If denied but a rationale
     * may be shown, a dialog offers to ask again, and its positive button re-subscribes this same
     * method. If denied without rationale, the user is pointed to system settings by toast.
     */
    private void handlePermissionResult(Permission permission) throws Exception {
        if (permission.granted) {
            requestProveImages();
        } else if (permission.shouldShowRequestPermissionRationale) {
            DialogUtil.showTwoBtnDialog(this, "权限请求", getString(R.string.permission_read_write_external_storage),
                    "授权", "拒绝", new TwoBtnDialogListener.Adapter() {
                        @Override
                        public void positive() {
                            super.positive();
                            permissionDisposable = new RxPermissions(HrRegisterWorkAuthActivity.this).requestEachCombined(PermissionConst.storagePermissions)
                                    .subscribe(HrRegisterWorkAuthActivity.this::handlePermissionResult);
                        }
                    });
        } else {
            ToastUtils.showToastShort(getString(R.string.open_system_setting_of_read_write_external_storage));
        }
    }

    /**
     * 申请工作证明图片
     */
    private void requestProveImages() {
        // A tap while a previous template request or download is still running does nothing.
        if (!busy) {
            busy = true;
            statusLayoutLoading();
            HashMap<String, Object> map = RequestMapData.singleMap();
            // Type "2" is the same attestation type that submitAttestation sends.
            map.put("AttestationType", "2");
            requestData("NoahAccredit/Account/GenerateProveImages", map, BaseStringBean.class, new RequestApi.HttpCallback() {
                @Override
                public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                    statusLayoutHidden();
                    HrRegisterWorkAuthActivity.this.busy = false;
                    if (!unifiedHandled) {
                        ToastUtils.showToastShort(errorMsg);
                    }
                }

                @Override
                public void onSuccess(Object object, String tag) {
                    // The loading status is hidden before the download starts, so the download
                    // itself shows no progress; only its end toasts.
                    statusLayoutHidden();
                    BaseStringBean baseStringBean = ((BaseStringBean) object);
                    if (baseStringBean != null) {
                        if (!TextUtils.isEmpty(baseStringBean.getData())) {
                            // This local variable shadows the field, so the template URL is never
                            // stored and can never be submitted as the proof.
                            String licenseUrl = baseStringBean.getData();
                            downloadLicenseImage(licenseUrl);
                        } else {
                            busy = false;
                        }
                    } else {
                        busy = false;
                    }
                }
            });
        }
    }

    /**
     * 下载模板图片
     */
    private void downloadLicenseImage(String licenseUrl) {
        // Only http(s) URLs are fetched; any other non-empty value starts no download and clears
        // busy.
        if (URLUtil.isNetworkUrl(licenseUrl)) {
            // fetchImageFile runs on the io scheduler and results are delivered on a new thread.
            // saveImageToAlbum and onDownloadError therefore run off the main thread and post
            // their toasts with runOnUiThread.
            downloadDisposable = Observable.create(emitter -> fetchImageFile(licenseUrl, emitter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(file -> saveImageToAlbum((File) file), error -> onDownloadError(error));
        } else {
            busy = false;
        }
    }

    /**
     * futureTarget.get() blocks the io thread until Glide has the file at original size. Any
     * exception it throws escapes Observable.create and reaches onDownloadError as an error.
     */
    private void fetchImageFile(String url, ObservableEmitter emitter) throws Exception {
        FutureTarget<File> futureTarget =
                Glide.with(this)
                        .load(url)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        File file = futureTarget.get();
        emitter.onNext(file);
        emitter.onComplete();
    }

    private void saveImageToAlbum(File file) throws Exception {
        // Cleared before decoding and saving, so a failure in those steps does not leave further
        // taps locked out.
        busy = false;
        Bitmap bitmapFromFile = BitmapFactory.decodeFile(file.getAbsolutePath());
        String path2PublicDir = KtImageUtilKt.saveBitmap2PublicDir(this, bitmapFromFile, null);
        // When saveBitmap2PublicDir returns an empty path, no message is shown at all.
        if (!TextUtils.isEmpty(path2PublicDir)) {
            runOnUiThread(() -> ToastUtils.showToastShort("模板图片已保存进您的相册"));
        }
    }

    /**
     * Receives any error from the download chain, so it resets busy and tells the user to retry.
     */
    private void onDownloadError(Throwable t) throws Exception {
        busy = false;
        runOnUiThread(() -> ToastUtils.showToastShort("模板图片下载异常，请重试"));
    }

    /**
     * 提交认证信息
     */
    private void submitAttestation(String attestation) {
        // This loading view adds to the status loading set in onClick; both callbacks hide both.
        showLoadingView();

        HashMap<String, Object> map = RequestMapData.singleMap();
        // The single URL is sent as a one-element list. The body is
        // {"AttestationContent":[url],"AttestationType":"2"} plus whatever
        // RequestMapData.singleMap() already holds.
        List<String> accreditList = new ArrayList();
        accreditList.add(attestation);
        map.put("AttestationContent", accreditList);
        map.put("AttestationType", "2");
        String uploadCertJson = GsonUtil.mapToJson(map);
        requestDataPostJson("NoahAccredit/Account/SetHrAttestationContent", uploadCertJson
                , SaveEnterpriseAccountBaseAppBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        hideLoadingView();
                        statusLayoutHidden();
                        if (!unifiedHandled) {
                            ToastUtils.showToastShort(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(Object object, String tag) {
                        // On success the screen returns RESULT_OK, closes and opens the result
                        // screen; on failure it stays open so the user can submit again.
                        hideLoadingView();
                        statusLayoutHidden();
                        setResult(RESULT_OK);
                        finish();
                        HrRegisterAuthResultActivity.launchActivity(HrRegisterWorkAuthActivity.this, Activity.RESULT_OK);
                    }
                });
    }

    /**
     * 弹出上传图片的dialog
     */
    private void showUploadDialog() {
        // The dialog receives the preview ImageView and the value 1. Its callback hands the
        // uploaded URL to onLicenseUploaded.
        new UploadLicenseFileDialog(url -> onLicenseUploaded(url), show_upload_iv, 1)
                .show(getSupportFragmentManager(), "UploadLicenseFileDialog");
    }

    private void onLicenseUploaded(String url) {
        this.licenseUrl = url;
        // An empty URL disables submit; the upload label changes either way.
        submit_tv.setEnabled(!TextUtils.isEmpty(url));
        upload_busi_author_tv.setText("修改营业执照");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A download still in flight is disposed here, so saveImageToAlbum and onDownloadError are
        // not called after destruction.
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
    }

    /**
     * Copies src to dst in 1024-byte chunks until read returns 0 or less. Errors are printed, not
     * thrown, so the caller cannot tell a failed copy from a successful one.
     */
    public void copy(File src, File dst) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed in finally whether the copy succeeded or not; a null stream
            // means its open never happened.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
