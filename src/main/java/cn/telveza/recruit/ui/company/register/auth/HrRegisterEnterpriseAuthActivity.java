/*
 * Runs the recruitment-authorization step of HR enterprise registration: getting a template image,
 * uploading a signed authorization file and submitting its URL. A template download goes through
 * these steps in order: a click asks for storage permission, onStoragePermissionResult calls
 * requestProveImages, the server returns an image URL, downloadTemplateImage fetches it through
 * Glide off the main thread, and saveTemplateImage stores it in a public directory. The requesting
 * flag is shared by that chain so a second download cannot start while one is running; each end of
 * the chain resets it. The upload dialog reports a URL through onLicenseUploaded into licenseUrl,
 * which the submit click posts before the screen moves on to the result activity.
 */
package cn.telveza.recruit.ui.company.register.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.bumptech.glide.request.target.Target;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HrRegisterEnterpriseAuthActivity extends BaseActivity implements View.OnClickListener {



    @BindView(R.id.noah_title_bar_layout)                   NoahTitleBarLayout noah_title_bar_layout;

    @BindView(R.id.upload_busi_author_tv)                   TextView           upload_busi_author_tv;
    @BindView(R.id.swipe_refresh_layout)                    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.show_upload_iv)                          ImageView          show_upload_iv;
    @BindView(R.id.company_name_et)                         EditText           company_name_et;
    @BindView(R.id.hr_bottom_layout)                        HrRegisterBottomLayout     hr_bottom_layout;
    @BindView(R.id.mid_tip_1_tv)                            TextView           mid_tip_1_tv;
    @BindView(R.id.mid_tip_2_tv)                            TextView           mid_tip_2_tv;
    @BindView(R.id.modify_tv)                                     TextView           modify_tv;
    @BindView(R.id.submit_tv)                               TextView           submit_tv;
    @BindView(R.id.mid_tip_3_tv)                            TextView           mid_tip_3_tv;
    @BindView(R.id.download_template_tv)                           TextView           download_template_tv;





    /**
     * URL of the uploaded authorization file, set only by onLicenseUploaded; while it is null or
     * empty the submit click shows a toast instead of sending anything.
     */
    private                                                 String             licenseUrl;
    /**
     * True from the moment requestProveImages starts until the template is saved or any step
     * fails, so repeated download clicks are ignored rather than starting parallel requests.
     */
    private                                                 boolean            requesting;
    /**
     * Kept so onDestroy can dispose a pending permission request; each new request overwrites it.
     */
    private Disposable                          permissionDisposable;
    /**
     * Kept so onDestroy can stop a template download that is still running after the screen
     * closes.
     */
    private Disposable                          downloadDisposable;




    @Override protected int getLayoutId() {
        return R.layout.activity_hr_register_enterprise_auth_layout;
    }

    /**
     * Left empty because both requests made here pass their own HttpCallback and handle the result
     * there.
     */
    @Override
    protected void onRequestSuccess(Object data, String requestId) {

    }

    @Override protected void initUi() {
        super.initUi();
        // The company name comes from the extra that launchActivity puts under the same
        // "enterpriseName" key, and it is null if the caller did not set it.
        String enterpriseName = getIntent().getStringExtra("enterpriseName");
        company_name_et.setText(enterpriseName);
        // Pull-to-refresh is switched off, since nothing on this screen reloads.
        swipe_refresh_layout.setEnabled(false);

        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {

            @Override protected String getTitle() {
                return "企业招聘授权书认证";
            }
        });
        hr_bottom_layout.setLayoutListener(new HrRegisterBottomLayout.LayoutListener() {
            @Override public void bottomOpt1() {
                finish();

            }

            @Override public void bottomOpt2() {
                ToastUtils.showToastShort("暂未开放");
            }

            // Goes back to the info step by closing this screen with RESULT_OK and then opening
            // HrRegisterInfoActivity.
            @Override public void bottomOpt3() {
                //上一步
                setResult(RESULT_OK);
                finish();
                HrRegisterInfoActivity.launchActivity(HrRegisterEnterpriseAuthActivity.this,RESULT_OK);
            }

            @Override public void bottomOpt4() {
                DialogUtil.changeRoleOrQuit(HrRegisterEnterpriseAuthActivity.this, new DialogUtil.ChangeRoleOrQuitListener() {
                    @Override public void changeRole() {
                        //切换身份
                        if (!SaveUserData.getInstance().isNormalUser()) {
                            HrRegisterHelper.refreshTokenAndGotoNormal(HrRegisterEnterpriseAuthActivity.this);
                        }
                    }

                    @Override public void quit() {
                        //退出登录
                        if(!isFinishing()){
                            DialogUtil.showTwoBtnDialog(HrRegisterEnterpriseAuthActivity.this, "退出登录", "退出", "取消", new TwoBtnDialogListener.Adapter() {
                                @Override public void positive() {
                                    super.positive();
                                    // All activities are closed before logout runs, so no
                                    // registration screen stays in the back stack.
                                    finishAllActivity();
                                    SaveUserData.getInstance().logout(HrRegisterEnterpriseAuthActivity.this,true);
                                }
                            });
                        }
                    }
                });

            }
        });

        submit_tv.setOnClickListener(this);
        upload_busi_author_tv.setOnClickListener(this);
        modify_tv.setOnClickListener(this);
        download_template_tv.setOnClickListener(this);

        // Indices count characters from zero: in this tip, 7 to 9 colours the two characters after
        // "1.下载模板后", and 11 to the end colours the last three.
        SpannableString spannableString1 = new SpannableString("1.下载模板后打印并加盖公章");
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#1468FF")),7,9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#1468FF")),11,spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mid_tip_1_tv.setText(spannableString1);

        SpannableString spannableString2 = new SpannableString("2.落款日期在30日以内");
        // Index 7 is where the "30" starts, so the day limit and the rest of the tip show in blue.
        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#1468FF")),7,spannableString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mid_tip_2_tv.setText(spannableString2);

        SpannableString spannableString3 = new SpannableString("3.在证明中包含公司授权您招聘的信息");
        // Index 8 skips "3.在证明中包含" and colours everything from there to the end.
        spannableString3.setSpan(new ForegroundColorSpan(Color.parseColor("#1468FF")),8,spannableString3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mid_tip_3_tv.setText(spannableString3);

    }

    /**
     * The request code is passed straight to startActivityForResult; a negative value such as -1
     * means no result is delivered back.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE)  int requestCode,String enterpriseName){
        Intent intent = new Intent(activity,HrRegisterEnterpriseAuthActivity.class);
        intent.putExtra("enterpriseName",enterpriseName);
        activity.startActivityForResult(intent,requestCode);
    }



    @Override
    public void onClick(View v) {
        // Clicks that come within 300 ms of the previous one are dropped, so one tap cannot fire a
        // request twice.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()){
            case R.id.download_template_tv:
                // requestEachCombined emits one combined Permission for the whole storage
                // permission group, which onStoragePermissionResult then handles.
                permissionDisposable = new RxPermissions(this).requestEachCombined(PermissionConst.storagePermissions)
                        .subscribe(this::onStoragePermissionResult);
                break;
            case R.id.modify_tv:
                setResult(RESULT_OK);
                finish();
                HrRegisterInfoActivity.launchActivity(this,RESULT_OK);
                break;
            case R.id.submit_tv:
                // Submit is refused until an uploaded file has set licenseUrl.
                if(!TextUtils.isEmpty(licenseUrl)){
                    statusLayoutLoading();
                    submitAuthContent(licenseUrl);
                }else{
                    ToastUtils.showToastLong("请先上传招聘授权书");
                }
                break;
            case R.id.upload_busi_author_tv:
                showUploadLicenseDialog();
                break;

        }
    }

    /**
     * Both disposables may still be null if their flows never started, hence the null checks.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
    }

    // 下载模板
    private void downloadTemplateImage(String url) {
        // A URL that is not http or https is dropped quietly, only clearing the flag, so the user
        // can try again.
        if (URLUtil.isNetworkUrl(url)) {
            // Glide's blocking download runs on the io scheduler; results are observed on a new
            // thread, so the handlers below use runOnUiThread for their toasts.
            downloadDisposable = Observable.<File>create(emitter -> downloadImageFile(url, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(this::saveTemplateImage, this::onTemplateDownloadFailed);
        } else {
            requesting = false;
        }
    }

    private void downloadImageFile(String url, ObservableEmitter emitter) throws Exception {
        File file;
        // download image
        file =
            Glide.with(this).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        emitter.onNext(file);
        emitter.onComplete();
    }

    private void saveTemplateImage(File file) throws Exception {
        requesting = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // An empty path from the save means the image was not stored, and then no success toast is
        // shown.
        String filePath = KtImageUtilKt.saveBitmap2PublicDir(this, bitmap, null);
        if (!TextUtils.isEmpty(filePath)) {
            runOnUiThread(() -> ToastUtils.showToastShort("模板图片已保存进您的相册"));
        }
    }

    /**
     * Clearing the flag lets the user start the download again after a failure.
     */
    private void onTemplateDownloadFailed(Throwable throwable) throws Exception {
        requesting = false;
        runOnUiThread(() -> ToastUtils.showToastShort("模板图片下载异常，请重试"));

    }

    /**
     * Three outcomes: granted starts the template request, denied with rationale offers a dialog
     * to ask again, and permanently denied only points the user to system settings.
     */
    private void onStoragePermissionResult(Permission permission) throws Exception {
        if (permission.granted) {
            requestProveImages();
        } else if (permission.shouldShowRequestPermissionRationale) {
            DialogUtil.showTwoBtnDialog(this, "权限请求", getString(R.string.permission_read_write_external_storage), "授权", "拒绝", new TwoBtnDialogListener.Adapter() {
                @Override public void positive() {
                    super.positive();
                    // Asking again sends the new result back into this same method, so the user
                    // may loop through the rationale dialog more than once.
                    permissionDisposable = new RxPermissions(HrRegisterEnterpriseAuthActivity.this).requestEachCombined(PermissionConst.storagePermissions)
                            .subscribe(HrRegisterEnterpriseAuthActivity.this::onStoragePermissionResult);
                }
            });
        } else {
            ToastUtils.showToastShort(getString(R.string.open_system_setting_of_read_write_external_storage));
        }
    }

    /**
     * An empty path disables submit, while the button text changes whatever the path is.
     */
    private void onLicenseUploaded(String filePath) {
        licenseUrl = filePath;
        submit_tv.setEnabled(!TextUtils.isEmpty(filePath));
        upload_busi_author_tv.setText("修改招聘授权书");
    }

    //证明模板生成
    private void requestProveImages() {
        // Returns at once while a template download is already in progress.
        if (requesting) {
            return;
        }
        requesting = true;
        statusLayoutLoading();
        String url = "NoahAccredit/Account/GenerateProveImages";
        HashMap<String, Object> params = RequestMapData.singleMap();
        // The same AttestationType value "3" is sent when submitting in submitAuthContent.
        params.put("AttestationType", "3");
        requestData(url, params, BaseStringBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int requestCode, String message, boolean preHandled) {
                statusLayoutHidden();
                requesting = false;
                if (!preHandled) {
                    ToastUtils.showToastShort(message);
                }
            }

            @Override
            public void onSuccess(Object result, String url) {
                statusLayoutHidden();
                BaseStringBean baseStringBean = (BaseStringBean) result;
                // An empty answer ends the chain here, so the flag is reset without downloading.
                if (baseStringBean == null || TextUtils.isEmpty(baseStringBean.getData())) {
                    requesting = false;
                    return;
                }
                String imgUrl = baseStringBean.getData();
                // The flag stays set here; the download's success or failure handler clears it.
                downloadTemplateImage(imgUrl);
            }

        });
    }

    /**
     * The file URL is sent as a one-element list under AttestationContent, posted as a JSON body.
     */
    private void submitAuthContent(String fileUrl) {
        showLoadingView();
        HashMap<String, Object> params = RequestMapData.singleMap();
        List<String> list = new ArrayList<>();
        list.add(fileUrl);
        params.put("AttestationContent", list);
        params.put("AttestationType", "3");

        String url = "NoahAccredit/Account/SetHrAttestationContent";
        requestDataPostJson(url, GsonUtil.mapToJson(params), SaveEnterpriseAccountBaseAppBean.class,
                new RequestApi.HttpCallback() {
            @Override
            public void onFail(int requestCode, String errMsg, boolean preHandled) {
                hideLoadingView();
                statusLayoutHidden();
                if (!preHandled) {
                    ToastUtils.showToastShort(errMsg);
                }
            }

            @Override
            public void onSuccess(Object data, String requestId) {
                hideLoadingView();
                statusLayoutHidden();
                // On success this screen closes with RESULT_OK and the auth result screen opens.
                setResult(RESULT_OK);
                finish();
                HrRegisterAuthResultActivity.launchActivity(HrRegisterEnterpriseAuthActivity.this,RESULT_OK);
            }
        });
    }

    private void showUploadLicenseDialog() {
        UploadLicenseFileDialog shareDialog =
                new UploadLicenseFileDialog(this::onLicenseUploaded, show_upload_iv, 2);
        shareDialog.show(getSupportFragmentManager(), "UploadLicenseFileDialog");
    }



}
