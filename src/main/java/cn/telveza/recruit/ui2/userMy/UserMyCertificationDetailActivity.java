/*
 * Shows one certificate and lets the user save its image to the device's Pictures folder. The data
 * comes either from a list row passed in the Intent or, when a PK_NCID string is present, from a
 * detail request whose reply is copied into a row object; both routes end in fillViews. Saving
 * runs as a chain: a tap checks storage permission, a grant starts a Glide download on an IO
 * thread, the main thread re-encodes the file as JPEG, and a media scan reports the outcome. The
 * two Disposable fields hold the permission and download subscriptions so onDestroy can stop them.
 */
package cn.telveza.recruit.ui2.userMy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui2.userMy.bean.MyCertificationDetailBean;
import cn.telveza.recruit.ui2.userMy.bean.MyCertificationListBean;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Future;

public class UserMyCertificationDetailActivity extends BaseActivity {

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.certificationImageIv)
    QMUIRadiusImageView2 certificationImageIv;
    @BindView(R.id.certificationNameTv)
    TextView certificationNameTv;
    @BindView(R.id.holderNameTv)
    TextView holderNameTv;
    @BindView(R.id.sendCertificationTv)
    TextView sendCertificationTv;
    @BindView(R.id.certificationValidDateTv)
    TextView certificationValidDateTv;
    @BindView(R.id.downloadCertificationTv)
    TextView downloadCertificationTv;

    /**
     * Set from the Intent or created in requestDetail; fillViews and the download button both read
     * it.
     */
    private MyCertificationListBean.RowsBean certificationBean;
    /**
     * When non-empty, makes the screen fetch its data from the server instead of using the passed
     * row.
     */
    private String pkNcid;
    private Disposable permissionDisposable;
    private Disposable downloadDisposable;

    public static void launchActivity(Activity act, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, MyCertificationListBean.RowsBean rowsBean) {
        Intent intent = new Intent(act, UserMyCertificationDetailActivity.class);
        intent.putExtra("nwoRowBean", rowsBean);
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * Only the id is passed; the screen fetches the certificate details itself.
     */
    public static void launchActivity(Activity act, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String PK_NCID) {
        Intent intent = new Intent(act, UserMyCertificationDetailActivity.class);
        intent.putExtra("PK_NCID", PK_NCID);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        super.initUi();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initTitleBar();

        // Both extras are read whichever launcher was used; an extra that was not put gives null.
        certificationBean = (MyCertificationListBean.RowsBean) getIntent().getSerializableExtra("nwoRowBean");
        pkNcid = getIntent().getStringExtra("PK_NCID");
        // A null or empty id means the row from the Intent is shown directly; otherwise the
        // request fills the views once it succeeds.
        if (TextUtils.isEmpty(pkNcid)) {
            fillViews();
        } else {
            requestDetail();
        }

        downloadCertificationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does nothing until a bean with a non-empty image address exists, for
                // example while the detail request is still pending.
                if (certificationBean != null && !TextUtils.isEmpty(certificationBean.getCertificateImg())) {
                    checkStoragePermission(certificationBean.getCertificateImg());
                }
            }
        });
    }

    private void requestDetail() {
        HashMap<String, Object> param = RequestMapData.singleMap();
        param.put("PK_NCID", StringUtil.emptyOther(pkNcid, ""));
        requestData("NoahAccredit/OpenService/V1/NoahCertificate/GetDetail", param, MyCertificationDetailBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errCode, String errDesc, boolean isCustom) {
                // Only non-custom failures show the generic toast here; failures flagged isCustom
                // show nothing from this callback.
                if (!isCustom) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }

            @Override
            public void onSuccess(Object data, String tag) {
                MyCertificationDetailBean bean = (MyCertificationDetailBean) data;
                // A row bean is created only when none came from the Intent; otherwise the fetched
                // fields overwrite those of the passed row.
                if (certificationBean == null) {
                    certificationBean = new MyCertificationListBean.RowsBean();
                }
                MyCertificationDetailBean.DataBean dataBean = bean.getData();
                certificationBean.setTemplateName(dataBean.getTemplateName());
                certificationBean.setCertificateImg(dataBean.getCertificateImg());
                certificationBean.setUserName(dataBean.getUserName());
                certificationBean.setCreateTime(dataBean.getCreateTime());
                certificationBean.setIssuingAuthority(dataBean.getIssuingAuthority());
                certificationBean.setValidityTimeText(dataBean.getValidityTimeText());
                fillViews();
            }
        });
    }

    private void checkStoragePermission(String bitmap) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits one Permission that sums up all the storage permissions, so
        // onPermissionResult runs once per request.
        permissionDisposable = rxPermissions.requestEachCombined(PermissionConst.storagePermissions)
                .subscribe(permission -> onPermissionResult(bitmap, permission));
    }

    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public void addOptionMenus(ViewGroup menuLayout) {
            }

            @Override
            public String getTitle() {
                return "我的证书";
            }
        });
    }

    private void downloadCertificateImage(String url) {
        // Addresses that are not http or https are dropped silently, with no toast.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }

        // The blocking Glide fetch runs on an IO thread, while saving and error handling are
        // observed on the main thread.
        downloadDisposable = Observable.create((ObservableOnSubscribe<File>) emitter -> {
                    fetchImageFile(url, emitter);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    saveImageToGallery(file);
                }, throwable -> {
                    onDownloadError(throwable);
                });
    }

    private void fetchImageFile(String url, ObservableEmitter<File> emitter) throws Exception {
        // asFile yields Glide's downloaded copy on disk rather than a decoded bitmap, and
        // SIZE_ORIGINAL asks for the image at its full size.
        Future<File> future = Glide.with(this)
                .asFile()
                .load(url)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

        try {
            // get blocks until the download finishes or fails, which is why this runs off the main
            // thread.
            File file = future.get();
            emitter.onNext(file);
            emitter.onComplete();
        } catch (Exception e) {
            // Any failure, including interruption of the wait, goes to the subscriber's error
            // callback.
            emitter.onError(e);
        }
    }

    private void saveImageToGallery(File file) throws Exception {
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The file name starts with the current date and time to the second, so saves made in
        // different seconds do not overwrite each other.
        String dateStr = DateUtil.formattedTodayDate("yyyy-MM-dd-HH:mm:ss");
        File outputFile = new File(storageDir, dateStr + "certification_image.jpg");

        try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
            // Decoding and recompressing at quality 100 writes a JPEG whatever format the
            // downloaded file had.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // Only IOException is handled here; other exceptions leave the method and reach the
            // error callback in downloadCertificateImage.
            onDownloadError(e);
            return;
        }

        // The scan makes the new file appear in gallery apps. It is skipped if the write above
        // failed.
        MediaScannerConnection.scanFile(this, new String[]{outputFile.getAbsolutePath()}, new String[]{"image/jpeg"}, (path, uri) -> {
            onMediaScanned(path, uri);
        });
    }

    /**
     * A non-null uri means the scanner indexed the file; a null one means the file was written but
     * the gallery was not updated, and each case shows its own toast.
     */
    private void onMediaScanned(String path, Uri uri) {
        if (uri != null) {
            LogUtil.showDebug("MediaScanner", "File scanned: " + path);
            // The scanner callback can arrive off the main thread, so the toast is posted through
            // runOnUiThread.
            runOnUiThread(() -> ToastUtils.showToastShort("模板图片已保存进您的相册"));
        } else {
            LogUtil.showDebug("MediaScanner", "Failed to scan file: " + path);
            runOnUiThread(() -> ToastUtils.showToastShort("保存成功，但相册未更新"));
        }
    }

    private void onDownloadError(Throwable throwable) throws Exception {
        // runOnUiThread runs the toast at once when already on the main thread and posts it
        // otherwise, so callers on any thread can use this; the throwable itself is not shown.
        runOnUiThread(() -> ToastUtils.showToastShort("模板图片下载异常，请重试"));
    }

    private void onPermissionResult(String bitmap, Permission permission) throws Exception {
        // Three outcomes: granted starts the download; denied with a rationale available offers a
        // dialog whose positive button asks again; denied without one only shows a toast pointing
        // to system settings.
        if (permission.granted) {
            downloadCertificateImage(bitmap);
        } else {
            if (permission.shouldShowRequestPermissionRationale) {
                DialogUtil.showTwoBtnDialog(this, "权限请求", getString(R.string.permission_read_write_external_storage), "授权", "拒绝", new TwoBtnDialogListener.Adapter() {
                            @Override
                            public void positive() {
                                super.positive();
                                checkStoragePermission(bitmap);
                            }
                        }
                );
            } else {
                ToastUtils.showToastShort(getString(R.string.open_system_setting_of_read_write_external_storage));
            }
        }
    }

    private void fillViews() {
        certificationNameTv.setText(certificationBean.getTemplateName());
        ImageLoaderHelper.loadEnterpriseLogo(getBaseContext(), certificationImageIv, certificationBean.getCertificateImg());
        holderNameTv.setText(certificationBean.getUserName());
        sendCertificationTv.setText(certificationBean.getCreateTime());
        // Certificates valid forever show a fixed label instead of the server's validity text.
        if (!certificationBean.isForeverValid()) {
            certificationValidDateTv.setText(certificationBean.getValidityTimeText());
        } else {
            certificationValidDateTv.setText("永久有效");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_my_certification_detail;
    }

    @Override
    protected void onDestroy() {
        // Disposing both subscriptions stops callbacks into a destroyed activity; each field is
        // still null if its step never started.
        if (permissionDisposable != null) {
            permissionDisposable.dispose();
        }
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        super.onDestroy();
    }
}
