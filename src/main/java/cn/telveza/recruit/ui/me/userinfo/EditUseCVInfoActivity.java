/*
 * Shows the user's résumé for editing and manages one uploaded résumé attachment. Each request
 * goes out through requestData with an endpoint URL, and onRequestSuccess switches on that same
 * URL to route the response. That response fills the header, the completion ring, the five section
 * lists or the attachment row. Taps open editor screens with request codes, and onActivityResult
 * answers those codes by reloading the résumé. Code 3 is different: it takes a picked file,
 * resolves it to a path and uploads it, and uploadResumeAccessory then records the result so that
 * the attachment row refreshes.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.MapSerializable;
import cn.telveza.recruit.bean.UserCvFilebean;
import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.bean.job.GetResumePerfectBean;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.circle.dialog.ResumePerfectDialog;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.ImageUtill;
import cn.telveza.recruit.util.IntentUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.viewslib.view.CircularProgressBar;
import cn.telveza.recruit.wigt.usercv.CvCertificateRcView;
import cn.telveza.recruit.wigt.usercv.CvEducationRcView;
import cn.telveza.recruit.wigt.usercv.CvJobIntentRcView;
import cn.telveza.recruit.wigt.usercv.CvProjectRcView;
import cn.telveza.recruit.wigt.usercv.CvWorkRcView;

import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The view fields are filled by ButterKnife.bind in initUi and stay null before that call.
 */
public class EditUseCVInfoActivity extends BaseActivity {
    @BindView(R.id.btn_upload_cv) Button btnUploadCv;
    @BindView(R.id.iv_avatar) CircleImageView ivAvatar;

    @BindView(R.id.edit_personal_info_tv) TextView edit_personal_info_tv;
    @BindView(R.id.toolbar3) Toolbar toolbar3;
    @BindView(R.id.tv_nikeName) TextView tvNikeName;
    @BindView(R.id.tv_toolbar_title) TextView tvToolbarTitle;
    @BindView(R.id.tv_age) TextView tvAge;
    @BindView(R.id.tv_deleteCv) TextView tvDeleteCv;
    @BindView(R.id.tv_fileName) TextView tvFileName;
    @BindView(R.id.tv_education) TextView tvEducation;
    @BindView(R.id.tv_good) TextView tvGood;
    @BindView(R.id.tv_addXZYX) TextView tvAddXZYX;
    @BindView(R.id.tv_addQiuzhi) TextView tvAddQiuzhi;
    @BindView(R.id.tv_addXMJY) TextView tvAddXMJY;
    @BindView(R.id.tv_addJYJL) TextView tvAddJYJL;
    @BindView(R.id.tv_addZGZS) TextView tvAddZGZS;
    @BindView(R.id.edit_normal_cv) CardView edit_normal_cv;
    /**
     * The lists map to sections as follows: rl1 job intent, rl2 work, rl3 project, rl4 education,
     * rl5 certificates.
     */
    @BindView(R.id.rl_1) RecyclerView rl1;
    @BindView(R.id.rl_2) RecyclerView rl2;
    @BindView(R.id.rl_3) RecyclerView rl3;
    @BindView(R.id.rl_4) RecyclerView rl4;
    @BindView(R.id.rl_5) RecyclerView rl5;
    @BindView(R.id.resume_perfect_rate_tv) TextView resume_perfect_rate_tv;
    @BindView(R.id.resume_perfect_rate_cpb) CircularProgressBar resume_perfect_rate_cpb;
    @BindView(R.id.rl_detail) RelativeLayout rlDetailCv;  //上传的简历
    /**
     * Holds the last résumé response. It stays null until the first successful load, which is why
     * the personal-info tap checks it.
     */
    private UserCvBean userCv;
    /**
     * Set from each résumé response and passed to the basic-info editor. It is still null if the
     * user taps before the first load completes.
     */
    UserCvBean.DataBean.UserBaseBean userBase;
    List<UpLoadCircleBean.DataBean> uploadItems = new ArrayList<>();
    Context mContext = this;
    /**
     * Starts as "word" and is overwritten only by uploadFiles when the picked path ends in "pdf"
     * or "word".
     */
    String fileType = "word";


    /**
     * 获取上传的简历名称
     */
    private void loadResumeAccessory() {
        Map<String, Object> map = RequestMapData.singleMap();
        // The URL passed here is also the key that onRequestSuccess switches on, so the two
        // strings must match exactly.
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/GetResumeAccessory",
                map
                , UserCvFilebean.class, "");
    }

    /**
     * Asks whether a completion reward is available. This runs from onResume, so it repeats on
     * every return to the screen.
     */
    private void loadResumePerfect() {
        Map<String, Object> map = RequestMapData.singleMap();
        requestData("https://openapi.recruit.example/Activity/OpenService/v1/TimeLimitActivity/GetResumePerfect",
                map
                , GetResumePerfectBean.class, "");
    }

    /**
     * Reloads the full résumé. Each reload rebuilds every section list.
     */
    private void loadUserResume() {
        Map<String, Object> map = RequestMapData.singleMap();
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/GetUserResume",
                map
                , UserCvBean.class, "");
    }

    /**
     * Its success case toasts and then re-fetches the attachment, which hides the row once it is
     * gone.
     */
    private void removeResumeAccessory() {
        Map<String, Object> map = RequestMapData.singleMap();
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/RemoveResumeAccessory",
                map
                , BaseJsonBean.class, "");
    }

    /**
     * The caller's request code comes back to the caller's onActivityResult when this screen
     * finishes.
     */
    public static void launchActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EditUseCVInfoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }




    @Override protected void initUi() {
        // Binding must come first, because the requests below deliver responses that write to the
        // bound views.
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_user_edit_cv, false);

        // The two loads are independent, and their responses may arrive in either order.
        loadUserResume();
        loadResumeAccessory();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every code, including a file pick that was
        // backed out of.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // 3 is the request code that checkPermissionAndPickFile passes to the file picker.
            case 3://文件选择
                // Path resolution or upload setup can throw. Such errors are reported and toasted
                // instead of crashing the screen.
                try {
                    handlePickedFile(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    BuglyHelper.postException(e);
                    ToastUtils.showToastShort("系统处理错误！");
                }


                break;

            // Every editor code is answered the same way: the whole résumé is reloaded rather than
            // a single section.
            case AppConstants.ReqCode.EDIT_JOB_INTENT://求职意向编辑
            case AppConstants.ReqCode.EDIT_JOB_INFO://工作经历编辑
            case AppConstants.ReqCode.EDIT_PROJECT_INFO://项目经验编辑
            case AppConstants.ReqCode.EDIT_EDUCATION_INFO://教育经历编辑
            case AppConstants.ReqCode.EDIT_PERSON_RESUME://基础信息编辑
            case AppConstants.ReqCode.EDIT_PERSON_RESUME_NEXT://个人信息编辑
            case AppConstants.ReqCode.EDIT_CERTIFICATE://资格证书编辑
                loadUserResume();
                break;
        }


    }


    @OnClick({R.id.edit_personal_info_tv, 2131298096, R.id.tv_addXZYX, R.id.tv_addQiuzhi, R.id.tv_addXMJY,
            R.id.tv_addJYJL, R.id.tv_addZGZS, R.id.edit_normal_cv, R.id.btn_upload_cv,
            R.id.tv_deleteCv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_deleteCv:
                // Only the request is sent here. The row is hidden when the attachment re-fetch
                // returns no data.
                removeResumeAccessory();

                break;
            case R.id.btn_upload_cv:
                checkPermissionAndPickFile();
                break;

            case R.id.edit_personal_info_tv://编辑姓名等
                // Returns early if no résumé has loaded yet, because every value below comes from
                // it.
                if (userCv == null || userCv.getData() == null || userCv.getData().getUserBase() == null) {
                    return;
                }
                UserCvBean.DataBean.UserBaseBean userBase = userCv.getData().getUserBase();
                HashMap<String, Object> map = RequestMapData.singleMap();

                map.put("HeadPortrait", userBase.getHeadPortrait());
                map.put("Name", userBase.getName());
                // Sex is sent as text, so a value of 1 becomes "1".
                map.put("Sex", userBase.getSex() + "");
                map.put("WorkTime", userBase.getWorkTime());
                map.put("Birthday", userBase.getBirthday());
                // The map is wrapped so that it can travel in the launch Intent.
                MapSerializable serializable = new MapSerializable();
                serializable.setMap(map);

                // EDIT_PERSON_RESUME_NEXT is one of the codes that onActivityResult answers by reloading the résumé.
                EditUserMineGoodInfoActivity.launchActivity(this,
                        AppConstants.ReqCode.EDIT_PERSON_RESUME_NEXT, serializable, userBase.getPresent());

                break;
            case R.id.edit_normal_cv://编辑基础信息
                // Passes the field set by the last response, not the local userBase read in the
                // case above.
                EditUserNormalInfoActivity.launchActivity(this,
                        AppConstants.ReqCode.EDIT_PERSON_RESUME, this.userBase);

                break;
            // Each add button opens its editor with its own request code, and onActivityResult
            // maps each of those codes to a reload.
            case R.id.tv_addXZYX:
                AddJobIntensionInfoActivity.launchActivity(this,
                        AppConstants.ReqCode.EDIT_JOB_INTENT, "", false, 0);
                break;
            case R.id.tv_addQiuzhi:

                EditUseWorkInfoActivity.launchActivity(this, AppConstants.ReqCode.EDIT_JOB_INFO, "", false);

                break;
            case R.id.tv_addXMJY:

                EditProjectActivity.launchActivity(this, AppConstants.ReqCode.EDIT_PROJECT_INFO, "", false);
                break;
            case R.id.tv_addJYJL:
                // mContext is this activity, so the cast holds.
                ManagerEducationIntensionActivity.launchActivity((Activity) mContext,
                        AppConstants.ReqCode.EDIT_EDUCATION_INFO, "", false);

                break;
            case R.id.tv_addZGZS:
                EditCertificateActivity.launchActivity(this, AppConstants.ReqCode.EDIT_CERTIFICATE);
                break;

        }
    }


    /**
     * Failures are only logged after the base handling, and no view state is changed.
     */
    @Override protected void onRequestFail(String s, String requestUrl) {
        super.onRequestFail(s, requestUrl);
        LogUtil.showDebug("------object---" + s);
    }

    @Override protected void onRequestSuccess(Object object, String requestUrl) {

        switch (requestUrl) {
            case "https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/GetUserResume":

                // A null object or missing data skips every update below, so the screen keeps
                // whatever it showed before.
                userCv = (UserCvBean) object;
                if (userCv != null && userCv.getData() != null) {
                    resume_perfect_rate_cpb.setProgress(userCv.getData().getResumePerfect(), 200);
                    // The completion value is shown as a percentage, so 85 becomes "85%".
                    String resume_perfect_raet = String.format(Locale.getDefault(), "%d%%", userCv.getData().getResumePerfect());
                    resume_perfect_rate_tv.setText(resume_perfect_raet);

                    userBase = userCv.getData().getUserBase();
                    // Header fields are set only when the base info is present.
                    if (userBase != null) {
                        GlideTools.glideLoad(mContext, userBase.getHeadPortrait(), ivAvatar, new RequestOptions());
                        tvNikeName.setText(userBase.getName());
                        // An age of 28 is shown as "28岁".
                        tvAge.setText(userBase.getAge() + "岁");

                        tvEducation.setText(userBase.getDegreeName());
                        // An empty introduction leaves the previous text in place instead of
                        // clearing it.
                        if (!TextUtils.isEmpty(userBase.getPresent())) {
                            tvGood.setText(userBase.getPresent());
                        }
                    }
                    // Each non-null section gets a new helper bound to its RecyclerView on every
                    // reload. A null section leaves that list as it was.
                    if (userCv.getData().getEducationExperience() != null) {
                        CvEducationRcView rcViewEducation = new CvEducationRcView(mContext, rl4);
                        rcViewEducation.onloadData(userCv.getData().getEducationExperience());
                    }

                    if (userCv.getData().getCertificateExperience() != null) {
                        CvCertificateRcView rcViewEducation = new CvCertificateRcView(EditUseCVInfoActivity.this, rl5);
                        rcViewEducation.onloadData(userCv.getData().getCertificateExperience());
                    }
                    if (userCv.getData().getWorkExperience() != null) {
                        CvWorkRcView rcViewEducation = new CvWorkRcView(mContext, rl2);
                        rcViewEducation.onloadData(userCv.getData().getWorkExperience());
                    }

                    if (userCv.getData().getProjectExperience() != null) {
                        CvProjectRcView rcViewEducation = new CvProjectRcView(mContext, rl3);
                        rcViewEducation.onloadData(userCv.getData().getProjectExperience());
                    }
                    if (userCv.getData().getPositionPurposeExperience() != null) {
                        CvJobIntentRcView rcViewEducation = new CvJobIntentRcView(mContext, rl1);
                        rcViewEducation.onloadData(userCv.getData().getPositionPurposeExperience());
                    }
                }

                break;

            // After a successful upload record, the attachment is re-fetched so that the row shows
            // the new file name.
            case "https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/UploadResumeAccessory":
                ToastUtils.showToastLong("上传成功");
                loadResumeAccessory();
                break;
            case "https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/RemoveResumeAccessory":
                ToastUtils.showToastLong("删除成功");
                loadResumeAccessory();
                break;

            case "https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/GetResumeAccessory":

                UserCvFilebean userCvFile = (UserCvFilebean) object;
                UserCvFilebean.DataBean data = userCvFile.getData();

                // With data present, the file row is shown and the upload button is hidden.
                // Without data, the reverse happens, so only one of the two is ever visible.
                if (data != null) {

                    rlDetailCv.setVisibility(View.VISIBLE);
                    btnUploadCv.setVisibility(View.GONE);
                    tvFileName.setText(data.getAccessoryName());
                } else {
                    rlDetailCv.setVisibility(View.GONE);
                    btnUploadCv.setVisibility(View.VISIBLE);
                }

                break;

            case "https://openapi.recruit.example/Activity/OpenService/v1/TimeLimitActivity/GetResumePerfect":
                GetResumePerfectBean bean = (GetResumePerfectBean) object;
                // The dialog opens only when the response says the reward can be received.
                // Otherwise nothing is shown.
                if (bean != null && bean.getData() != null && bean.getData().isReceiveStatus()) {
                    ResumePerfectDialog resumePerfectDialog = new ResumePerfectDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("bg_url", bean.getData().getImgPath());
                    // The amount is passed as text, so 5 becomes "5".
                    bundle.putString("amount", "" + bean.getData().getAmount());

                    resumePerfectDialog.setArguments(bundle);

                    // The listener receives the full response bean as well as this activity.
                    resumePerfectDialog.setCirclePublishListener(new CvSharePublishListener(this, bean));
                    resumePerfectDialog.show(getSupportFragmentManager(), "resume_perfect_dialog");
                }
                break;
            case "https://openapi.recruit.example/Accredit/OpenService/V1/TimeLimitActivity/GetResumePerfect":
                ToastUtils.showToastShortOnlyDebug("正在开发中...");


                break;

        }

    }

    @Override protected int getLayoutId() {
        return R.layout.activity_edit_normal_cv;
    }

    @Override protected void onResume() {
        super.onResume();

        // Because onResume also runs after returning from an editor or the file picker, the reward
        // check repeats at each of those points.
        loadResumePerfect();
    }

    @Override protected void onStop() {
        super.onStop();


    }




    /**
     * 检查存储权限
     * 并唤起选择文件
     */
    private void checkPermissionAndPickFile() {
        // When the storage permission is missing, only the permission request is made, and this
        // call opens no picker.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(EditUseCVInfoActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        } else {
            // The picker result returns through onActivityResult with code 3.
            IntentUtil.actionGetContent(EditUseCVInfoActivity.this, 3);
        }
    }


    /**
     * 处理选择好的文件
     */
    @TargetApi(19)
    private void handlePickedFile(Intent data) {
        // The content Uri is resolved to a local file path, which is then passed to the uploader
        // as a one-item list.
        Uri uri = data.getData();
        String path = ImageUtill.getPath(mContext, uri);
        File file = new File(path);

        List<String> filePaths = new ArrayList<>();
        filePaths.add(file.getAbsolutePath());
        uploadFiles(filePaths);
    }


    /**
     * 上传文件
     *
     * @param filePaths 本地文件集
     */
    private void uploadFiles(List<String> filePaths) {

        // Only the first path is examined, and the match is case-insensitive, so "CV.PDF" gives
        // "pdf". A path with any other ending keeps the previous fileType.
        if (filePaths.get(0).toLowerCase().endsWith("pdf")) {
            fileType = "pdf";
        } else if (filePaths.get(0).toLowerCase().endsWith("word")) {
            fileType = "word";
        }

        // The upload URL is also passed as the response tag, and the callback holds this activity.
        RequestApi.getInstance().postUploadPic("https://openapi.recruit.example/Metadata/OpenService/V1/StaticFile/UploadFileByte", filePaths, new CvUploadPicCallback(this),
                UpLoadCircleBean.class, "https://openapi.recruit.example/Metadata/OpenService/V1/StaticFile/UploadFileByte");
    }

    /**
     * 提交已上传的简历附件信息
     */
    final void uploadResumeAccessory(String fileUrl, String fileName, String fileType, String fileSize) {

        // Records an already uploaded file against the user's résumé. Its success case re-fetches
        // the attachment so the row updates.
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("AccessoryUrl", fileUrl);
        map.put("AccessoryName", fileName);
        // The fileType parameter shadows the field, so the value sent is the one the caller
        // passes.
        map.put("AccessoryType", fileType);
        map.put("AccessorySize", fileSize);

        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/UploadResumeAccessory",
                map
                , BaseJsonBean.class, "");

    }

}
