/*
 * Lets a user report a job, circle post, circle comment or user. It loads the reason list for the
 * kind passed in, lets the user tick one reason, type text and attach one picture, then posts the
 * report and closes. Control runs from initUi through initData to getReportOptionOfConversation,
 * whose response builds ReportReasonAdapter. The submit button runs onSubmitClicked, which either
 * uploads the picture first and passes the returned file data on, or calls submitReport at once;
 * submitReport picks one of four builders by reportFrom, and each builder's success callback ends
 * in handleSubmitResult. The fields reportFrom, targetId, reasonAdapter and selectedMediaList
 * carry state between these steps, and the adapter holds the only record of which reason is
 * chosen.
 */
package cn.telveza.recruit.ui.normal.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.MediaBean;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.bean.job.CircleCommentReportSubmitBean;
import cn.telveza.recruit.bean.job.CircleReportSubmitBean;
import cn.telveza.recruit.bean.job.JobReportSubmitBean;
import cn.telveza.recruit.bean.job.ReportResultBean;
import cn.telveza.recruit.bean.job.UserReportSubmitBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.pictrue.PerViewImgActivity;
import cn.telveza.recruit.util.GlideEngine;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Report screen for one target whose kind comes from the "from" extra: 0 job, 1 circle post, 2
 * circle comment, 3, 4 and 6 user. The user picks one reason and adds text, one image, or both
 * before submitting.
 */
public class JobReportActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "JobReport";
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.job_report_submit_btn)
    Button jobReportSubmitBtn;

    @BindView(R.id.job_report_item_rv)
    RecyclerView jobReportItemRv;

    @BindView(R.id.job_report_add_pic_rl)
    RelativeLayout jobReportAddPicRl;
    @BindView(R.id.show_selected_pic_iv)
    ImageView showSelectedPicIv;
    @BindView(R.id.submit_content_et)
    EditText submitContentEt;

    /**
     * Set from the "from" extra, or -1 when that extra is absent. Sources 3, 4 and 6 are user
     * reports, and any value outside 0, 1, 2, 3, 4 and 6 loads no reasons and matches no submit
     * branch.
     */
    private int reportFrom; // 0--职位  1--吧圈   2--吧圈评论

    /**
     * Id of the reported object from the "id" extra, null if the extra is missing. It is copied
     * into the key field of whichever submit bean is built: PK_WPID, PK_CID, PK_CCID or PK_UID.
     */
    private String targetId;

    /**
     * Null until the reason list arrives; onSubmitClicked treats null the same as no reason
     * chosen.
     */
    private ReportReasonAdapter reasonAdapter;
    /**
     * Last result from the picture selector; only its first entry is used, always through its
     * compressed path.
     */
    private List<LocalMedia> selectedMediaList;

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Binding must run before the init calls, since each of them reads @BindView fields that
        // stay null until then.
        ButterKnife.bind(this);

        initTitleBar();
        // initData also starts the reason request, so the list appears asynchronously after initUi
        // returns.
        initData();
        bindClickListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_report_layout;
    }

    /**
     * Left empty because every request in this class passes its own callback.
     */
    @Override
    protected void onRequestSuccess(Object data, String url) {

    }

    private void initData() {
        if (getIntent() != null) {
            // With the -1 fallback, loadReportOptions matches no case and no reason request is
            // sent.
            reportFrom = getIntent().getIntExtra("from", -1);
            targetId = getIntent().getStringExtra("id");
        }

        loadReportOptions(reportFrom);
    }

    /**
     * 公共方法, 提供页面跳转
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int reqCode, int reportFrom, String targetId) {
        //先登录校验
        if(visitorGoLogin(activity)){
            // When visitorGoLogin returns true the report screen is not opened.
            return;
        }
        Intent intent = new Intent(activity, JobReportActivity.class);
        // from : 0-- 职位来源 , 1--吧圈
        intent.putExtra("from", reportFrom);
        // id : 被举报对象的id
        intent.putExtra("id", targetId);

        // The annotation limits reqCode to -1..32767; with a negative code Android delivers no
        // onActivityResult to the caller.
        activity.startActivityForResult(intent, reqCode);
    }

    private void bindClickListeners() {
        // 选择图片
        submitContentEt.setOnClickListener(this);
        jobReportAddPicRl.setOnClickListener(this);
        // 提交
        jobReportSubmitBtn.setOnClickListener(this);

        // 点击已选择的图片预览
        showSelectedPicIv.setOnClickListener(this);
    }

    private void initTitleBar() {
        // The provider adds no menu items and only supplies the fixed title.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public void addOptionMenus(ViewGroup menuContainer) {
            }

            @Override
            public String getTitle() {
                return "举报";
            }
        });
    }

    /**
     * 根据 得到的举报原因种类 ,来进行页面的显示
     *
     * @param reportReason 不同的 reason 来源会得到不同原因
     */
    private void showReportOptions(List<ReportResultBean.DataBean> reportReason) {
        // The list is made visible only here, once reasons have loaded.
        jobReportItemRv.setVisibility(View.VISIBLE);
        jobReportItemRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        jobReportItemRv.setHasFixedSize(true);
        // With nested scrolling off, the RecyclerView does not pass its scrolls on to a
        // nested-scrolling parent.
        jobReportItemRv.setNestedScrollingEnabled(false);

        // A new adapter is made per call, so any earlier selection is dropped; the same list
        // instance backs both the rows and getSelectedReason.
        reasonAdapter = new ReportReasonAdapter(R.layout.job_report_item_layout, reportReason);
        jobReportItemRv.setAdapter(reasonAdapter);
    }

    @Override
    public void onClick(View v) {
        // Clicks on the text field also reach this switch but match no case.
        switch (v.getId()) {
            case R.id.job_report_add_pic_rl:
                openPictureSelector();
                break;
            case R.id.job_report_submit_btn:
                onSubmitClicked();
                break;
            case R.id.show_selected_pic_iv:
                // 针对已经选择的图片 , 点击放大预览
                // 图片不为空的情况下 , 进行预览
                if (selectedMediaList != null && selectedMediaList.size() > 0) {
                    PrivatePhotoModel photoModel = new PrivatePhotoModel();
                    // The compressed path is previewed, the same file that is later uploaded.
                    photoModel.setImg(selectedMediaList.get(0).getCompressPath());
                    ArrayList<PrivatePhotoModel> data = new ArrayList<>();
                    data.add(photoModel);

                    // 图片预览
                    Intent intent = new Intent(this, PerViewImgActivity.class);
                    intent.putExtra("IMAGE_PATH", data);
                    intent.putExtra("IMAGE_POSITION", 0);
                    startActivity(intent);
                } else {
                    // Reached when a later pick returned an empty or null list after an earlier
                    // picture was shown; the stale preview is hidden instead of opened.
                    showSelectedPicIv.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 启动相册
     */
    private void openPictureSelector() {
        // Exactly one image may be picked, from the gallery or the camera. Compression is on at
        // quality 100, and camera shots are written to the app cache directory.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .isPreviewImage(false)
                .isEnableCrop(false)
                .isCamera(true)
                .isCompress(true)
                .compressQuality(100)
                .setOutputCameraPath(getCacheDir().getPath())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The result replaces the old selection even when empty, but the preview
                        // is redrawn only for exactly one item, so an earlier picture can stay on
                        // screen until tapped.
                        selectedMediaList = result;
                        if (selectedMediaList != null && selectedMediaList.size() == 1) {
                            String compressPath = selectedMediaList.get(0).getCompressPath();
                            showSelectedPicIv.setVisibility(View.VISIBLE);
                            // Glide is tied to this activity, so the load is dropped if the
                            // activity is destroyed first.
                            Glide.with(JobReportActivity.this).load(compressPath).into(showSelectedPicIv);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void loadReportOptions(int reportFrom) {
        // Maps the source to the OptionType sent to the server: 0 gives 100, 1 gives 0, 2 gives 1,
        // and 3, 4 or 6 give 201 for company users or 202 otherwise. Any other source sends no
        // request.
        switch (reportFrom) {
            case 0:
                //职位来源
                getReportOptionOfConversation(100);
                break;
            case 1:
                //吧圈来源
                getReportOptionOfConversation(0);
                break;
            case 2:
                //吧圈评论来源
                getReportOptionOfConversation(1);
                break;
            case 3:
            case 4:
            case 6:
                //其他来源
                boolean isCompanyUser = SaveUserData.getInstance().isCompanyUser();
                getReportOptionOfConversation(isCompanyUser ? 201 : 202);
                break;
        }
    }

    /**
     * 提交举报
     */
    private void submitReport(List<FileUploadBean.DataBean> media, String inputtedReason) {
        // Each branch shows the loading view, and only that request's callbacks hide it. Sources
        // 3, 4 and 6 load the same reason list and are sent as a user report.
        if (reportFrom == 0) {
            // 职位来源
            showLoadingView();
            submitJobReport(media, inputtedReason);
        } else if (reportFrom == 1) {
            // 吧圈来源
            showLoadingView();
            submitCircleReport(media, inputtedReason);
        } else if (reportFrom == 2) {
            // 吧圈评论来源
            showLoadingView();
            submitCircleCommentReport(media, inputtedReason);
        } else if (reportFrom == 3 || reportFrom == 4 || reportFrom == 6) {
            // 用户来源
            showLoadingView();
            submitUserReport(media, inputtedReason);
        }
    }

    /**
     * 提交按钮点击事件
     */
    private void onSubmitClicked() {
        // 判断是不是已经选择了投诉原因
        if (reasonAdapter != null && reasonAdapter.getSelectedReason() != null) {
            // 1.图文判断
            boolean needUploadPic = false;
            boolean needUploadText = false;
            // isEmpty rejects only null or zero length, so text made only of spaces, such as "  ",
            // counts as text and passes.
            if (submitContentEt != null && !TextUtils.isEmpty(submitContentEt.getText().toString())) {
                needUploadText = true;
            }
            if (selectedMediaList != null && selectedMediaList.size() > 0) {
                needUploadPic = true;
            }

            // With neither text nor picture nothing is sent; the chosen reason is kept so the user
            // can add either and retry.
            if (!needUploadText && !needUploadPic) {
                ToastUtils.showToastShort("请填写文字说明或上传图片凭据");
            } else {
                // 2.1 图文参数 文字
                String content = null;
                LocalMedia media = null;
                if (needUploadText) {
                    // content stays null when nothing was typed, so the bean's content field is
                    // sent as null.
                    content = submitContentEt.getText().toString();
                }
                // 2.2 图文参数 图片
                if (needUploadPic) {
                    media = selectedMediaList.get(0);
                }
                // 如果有图片需要上传
                if (media != null) {
                    // a. 上传图片 b. 提交
                    uploadImageAndSubmit(media, content);
                } else {
                    // Text-only path: null media makes each builder skip the media list.
                    submitReport(null, content);
                }
            }
        } else {
            // Also shown while the reason list has not loaded, since reasonAdapter is then null.
            ToastUtils.showToastShort("请选择举报原因");
        }
    }

    /**
     * 上传图片并且提交
     */
    private void uploadImageAndSubmit(LocalMedia selectedLocalMedia, final String inputtedReason) {
        // The loading view is shown during the upload. On failure the server message is toasted and
        // the page stays open with the selection kept.
        showLoadingView();
        // Only the one compressed path is placed in the upload list.
        List<String> imagePath = new ArrayList<>();
        imagePath.add(selectedLocalMedia.getCompressPath());
        // The endpoint path is passed both as the URL and as the last argument; the token-refresh
        // callbacks do nothing here.
        RequestApi.getInstance().uploadFile("NoahMetadata/OpenService/V1/StaticFile/UploadFileByte", imagePath, new RequestApi.CallbackData() {
            @Override
            public void refreshTokenSuccess() {

            }

            @Override
            public void refreshTokenFailed() {

            }

            @Override
            public void success(Object fileUploadBean, String str) {
                // The cast relies on uploadFile parsing the reply into the FileUploadBean class
                // given as the type argument.
                List<FileUploadBean.DataBean> data = ((FileUploadBean) fileUploadBean).getData();
                // The loading view is hidden here and shown again at once by submitReport for the
                // second request.
                hideLoadingView();
                submitReport(data, inputtedReason);
            }

            @Override
            public void fail(int code, String msg, String str) {
                hideLoadingView();
                ToastUtils.showToastLong(msg);
            }
        }, FileUploadBean.class, "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte");
    }

    /**
     * 提交举报 (来源是吧圈)
     */
    private void submitCircleReport(List<FileUploadBean.DataBean> media, String inputtedReason) {
        // Builds the circle-post request in three parts: target id, content with optional media,
        // then a one-item option list.
        CircleReportSubmitBean reportSubmitBean = new CircleReportSubmitBean();
        reportSubmitBean.setPK_CID(targetId);

        CircleReportSubmitBean.ReportContent reportContent = new CircleReportSubmitBean.ReportContent();
        reportContent.setContent(inputtedReason);
        // Each uploaded file becomes a MediaBean with media type 0, its size cast to int, a second
        // expand value of 0, time length 0 and the server URL. With null or empty media the media
        // field is left unset.
        if (media != null && media.size() > 0) {
            List<MediaBean> mediaBeans = new ArrayList<>();
            for (int i = 0; i < media.size(); i++) {
                MediaBean bean = new MediaBean();
                bean.setMediaType(0);
                MediaBean.MediaExpandBean expandBean = new MediaBean.MediaExpandBean((int) media.get(i).getFileSize(), 0);
                expandBean.setMediaTimeLength(0);
                bean.setMediaExpand(expandBean);
                bean.setMediaUrl(media.get(i).getFileUrl());
                mediaBeans.add(bean);
            }
            reportContent.setMedia(mediaBeans);
        }
        // Circle and circle-comment reports put the content under setReportExplain, while job and
        // user reports use setReportContent.
        reportSubmitBean.setReportExplain(reportContent);

        List<String> optionsStr = new ArrayList<>();
        // Only the option name is sent, not an id. getSelectedReason is non-null here because
        // onSubmitClicked checked it before the upload or submit began.
        optionsStr.add(reasonAdapter.getSelectedReason().getOptionName());
        reportSubmitBean.setReportOption(optionsStr);

        String url = "NoahCircle/OpenService/V1/Circle/ReportCircle";
        // The bean is turned into JSON by GsonUtil and posted; the reply is parsed as BaseJsonBean
        // for handleSubmitResult.
        requestDataPostJson(url, GsonUtil.objToJson(reportSubmitBean), BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errCode, String errMsg, boolean interceptor) {
                // The loading view is hidden before anything else, so a failed request leaves the
                // page usable for another try.
                hideLoadingView();
                if (!interceptor) {
                    ToastUtils.showToastShort(errMsg);
                }
            }

            @Override
            public void onSuccess(Object data, String url) {
                hideLoadingView();
                handleSubmitResult(data);
            }
        });
    }

    /**
     * 提交举报 (来源是吧圈评论)
     */
    private void submitCircleCommentReport(List<FileUploadBean.DataBean> media, String inputtedReason) {
        // Same shape as submitCircleReport, but keyed by PK_CCID and posted to the comment
        // endpoint.
        CircleCommentReportSubmitBean reportSubmitBean = new CircleCommentReportSubmitBean();
        reportSubmitBean.setPK_CCID(targetId);

        CircleCommentReportSubmitBean.ReportContent reportContent = new CircleCommentReportSubmitBean.ReportContent();
        reportContent.setContent(inputtedReason);
        if (media != null && media.size() > 0) {
            List<MediaBean> mediaBeans = new ArrayList<>();
            for (int i = 0; i < media.size(); i++) {
                MediaBean bean = new MediaBean();
                bean.setMediaType(0);
                MediaBean.MediaExpandBean expandBean = new MediaBean.MediaExpandBean((int) media.get(i).getFileSize(), 0);
                expandBean.setMediaTimeLength(0);
                bean.setMediaExpand(expandBean);
                bean.setMediaUrl(media.get(i).getFileUrl());
                mediaBeans.add(bean);
            }
            reportContent.setMedia(mediaBeans);
        }
        reportSubmitBean.setReportExplain(reportContent);

        List<String> options = new ArrayList<>();
        options.add(reasonAdapter.getSelectedReason().getOptionName());
        reportSubmitBean.setReportOption(options);

        String url = "NoahCircle/OpenService/V1/Circle/ReportCircleComment";
        requestDataPostJson(url, GsonUtil.objToJson(reportSubmitBean), BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errCode, String errMsg, boolean interceptor) {
                hideLoadingView();
                if (!interceptor) {
                    ToastUtils.showToastShort(errMsg);
                }
            }

            @Override
            public void onSuccess(Object data, String url) {
                hideLoadingView();
                handleSubmitResult(data);
            }
        });
    }

    /**
     * 提交举报 (来源是用户)
     */
    private void submitUserReport(List<FileUploadBean.DataBean> media, String inputtedReason) {
        // Used for sources 3, 4 and 6.
        UserReportSubmitBean reportSubmitBean = new UserReportSubmitBean();
        reportSubmitBean.setPK_UID(targetId);

        UserReportSubmitBean.ReportContent reportContent = new UserReportSubmitBean.ReportContent();
        reportContent.setContent(inputtedReason);
        if (media != null && media.size() > 0) {
            List<MediaBean> mediaBeans = new ArrayList<>();
            for (int i = 0; i < media.size(); i++) {
                MediaBean bean = new MediaBean();
                bean.setMediaType(0);
                MediaBean.MediaExpandBean expandBean = new MediaBean.MediaExpandBean((int) media.get(i).getFileSize(), 0);
                expandBean.setMediaTimeLength(0);
                bean.setMediaExpand(expandBean);
                bean.setMediaUrl(media.get(i).getFileUrl());
                mediaBeans.add(bean);
            }
            reportContent.setMedia(mediaBeans);
        }
        // Unlike the two circle builders, the content goes under setReportContent.
        reportSubmitBean.setReportContent(reportContent);

        List<String> optionsStr = new ArrayList<>();
        optionsStr.add(reasonAdapter.getSelectedReason().getOptionName());
        reportSubmitBean.setReportOption(optionsStr);

        String url = "NoahAccredit/OpenService/V1/UserReport/Report";
        requestDataPostJson(url, GsonUtil.objToJson(reportSubmitBean), BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errCode, String errMsg, boolean interceptor) {
                hideLoadingView();
                if (!interceptor) {
                    ToastUtils.showToastShort(errMsg);
                }
            }

            @Override
            public void onSuccess(Object data, String url) {
                hideLoadingView();
                handleSubmitResult(data);
            }
        });
    }

    /**
     * 提交举报 (来源是职位)
     */
    private void submitJobReport(List<FileUploadBean.DataBean> media, String inputtedReason) {
        // Job reports key the target by PK_WPID and post to the work-position endpoint.
        JobReportSubmitBean reportSubmitBean = new JobReportSubmitBean();
        reportSubmitBean.setPK_WPID(targetId);

        JobReportSubmitBean.ReportContent reportContent = new JobReportSubmitBean.ReportContent();
        reportContent.setContent(inputtedReason);
        if (media != null && media.size() > 0) {
            List<MediaBean> mediaBeans = new ArrayList<>();
            for (int i = 0; i < media.size(); i++) {
                MediaBean bean = new MediaBean();
                bean.setMediaType(0);
                MediaBean.MediaExpandBean expandBean = new MediaBean.MediaExpandBean((int) media.get(i).getFileSize(), 0);
                expandBean.setMediaTimeLength(0);
                bean.setMediaExpand(expandBean);
                bean.setMediaUrl(media.get(i).getFileUrl());
                mediaBeans.add(bean);
            }
            reportContent.setMedia(mediaBeans);
        }
        reportSubmitBean.setReportContent(reportContent);

        List<String> optionsStr = new ArrayList<>();
        optionsStr.add(reasonAdapter.getSelectedReason().getOptionName());
        reportSubmitBean.setReportOption(optionsStr);

        String url = "NoahRecruit/OpenService/V1/WorkPositionReport/ReportWorkPosition";
        requestDataPostJson(url, GsonUtil.objToJson(reportSubmitBean), BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errCode, String errMsg, boolean interceptor) {
                hideLoadingView();
                if (!interceptor) {
                    ToastUtils.showToastShort(errMsg);
                }
            }

            @Override
            public void onSuccess(Object data, String url) {
                hideLoadingView();
                handleSubmitResult(data);
            }
        });
    }

    /**
     * 处理提交结果
     */
    private void handleSubmitResult(Object data) {
        BaseJsonBean bean = (BaseJsonBean) data;
        // Only errCode 200 shows the success toast.
        if (bean.getErrCode() == 200) {
            // 提交成功
            ToastUtils.showToastShort("提交成功");
        }
        // The screen closes for any reply that reaches onSuccess; for example errCode 500 closes
        // it with no toast.
        finish();
    }

    /**
     * Public, so it can be called with any OptionType; each successful call rebuilds the adapter
     * through showReportOptions.
     */
    public void getReportOptionOfConversation(int optionType) {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("OptionType", optionType);
        requestData("NoahMetadata/OpenService/V1/General/GetReportOption", params, ReportResultBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errCode, String errMsg, boolean interceptor) {
                // On failure no new adapter is created; on the first load that means submit keeps
                // asking for a reason.
                if (!interceptor) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }

            @Override
            public void onSuccess(Object data, String url) {
                ReportResultBean result = (ReportResultBean) data;
                // A null body shows nothing. A null data list is still passed on, and
                // getSelectedReason then always returns null because reasons is null.
                if (result != null) {
                    showReportOptions(result.getData());
                }
            }
        });
    }

    /**
     * Single-choice list of reasons: selectedPosition holds the chosen layout position, and
     * checkBoxes maps positions to their bound CheckBoxes so a new choice can repaint every stored
     * mark.
     */
    static class ReportReasonAdapter extends BaseQuickAdapter<ReportResultBean.DataBean, BaseViewHolder> {

        private final List<ReportResultBean.DataBean> reasons;
        /**
         * -1 means nothing chosen; once set it only moves to another row and never returns to -1.
         */
        private int selectedPosition = -1;

        public ReportReasonAdapter(int layoutResId, @Nullable List<ReportResultBean.DataBean> reportReason) {
            super(layoutResId, reportReason);
            this.reasons = reportReason;
        }

        /**
         * Keys are layout positions at bind time; values are the CheckBox views bound there.
         */
        private final Map<Integer, CheckBox> checkBoxes = new ArrayMap<>();

        /**
         * The mark is drawn only with background images, not the checked state, so ticking the box
         * works exactly like tapping the row.
         */
        private void onCheckedChanged(BaseViewHolder holder, CompoundButton buttonView, boolean isChecked) {
            int layoutPosition = holder.getLayoutPosition();
            // Re-tapping the chosen row returns early, so a choice can't be cleared.
            if (layoutPosition == selectedPosition) {
                return;
            } else {
                this.selectedPosition = layoutPosition;
                // Every stored box is repainted; for example choosing row 2 after row 0 gives row
                // 2 the selected tick and rows 0 and 1 the normal one.
                for (Map.Entry<Integer, CheckBox> entry : checkBoxes.entrySet()) {
                    CheckBox checkBox = entry.getValue();
                    if (checkBox != null) {
                        checkBox.setBackgroundResource(entry.getKey() == selectedPosition ? R.mipmap.post_tick_sel : R.mipmap.post_tick_nor);
                    }
                }

            }
        }

        /**
         * Tapping anywhere on the row selects it the same way as the checkbox.
         */
        private void onItemClick(BaseViewHolder holder, View v) {
            int layoutPosition = holder.getLayoutPosition();
            if (layoutPosition == selectedPosition) {
                return;
            } else {
                this.selectedPosition = layoutPosition;
                for (Map.Entry<Integer, CheckBox> entry : checkBoxes.entrySet()) {
                    CheckBox checkBox = entry.getValue();
                    if (checkBox != null) {
                        checkBox.setBackgroundResource(entry.getKey() == selectedPosition ? R.mipmap.post_tick_sel : R.mipmap.post_tick_nor);
                    }
                }
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ReportResultBean.DataBean item) {
            helper.setText(R.id.job_report_item_title_tv, item.getOptionName());
            helper.setText(R.id.job_report_item_desc_tv, item.getOptionExplain());

            // The latest view bound at a position is stored; a recycled view drops its older entry.
            CheckBox boundBox = helper.getView(R.id.job_report_item_checkbox_tv);
            checkBoxes.values().remove(boundBox);
            checkBoxes.put(helper.getLayoutPosition(), boundBox);
            // Every bind draws the mark matching the current selection.
            helper.setBackgroundRes(R.id.job_report_item_checkbox_tv, helper.getLayoutPosition() == selectedPosition ? R.mipmap.post_tick_sel : R.mipmap.post_tick_nor);

            // Listeners are set again on each bind and read the holder's position when clicked,
            // not the position it had at bind time.
            helper.setOnCheckedChangeListener(R.id.job_report_item_checkbox_tv, (buttonView, isChecked) -> {
                onCheckedChanged(helper, buttonView, isChecked);
            });
            helper.itemView.setOnClickListener((v) -> {
                onItemClick(helper, v);
            });
        }

        /**
         * Indexes the list passed to the constructor by layout position, so list order must match
         * display order.
         */
        public ReportResultBean.DataBean getSelectedReason() {
            if (this.reasons != null && selectedPosition >= 0) {
                return reasons.get(selectedPosition);
            }
            return null;
        }
    }
}
