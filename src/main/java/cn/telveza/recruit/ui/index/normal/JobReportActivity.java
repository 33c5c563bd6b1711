/*
 * Screen for filing a report against a job position, a circle post or a circle comment, chosen by
 * the integer "from" extra (0, 1 or 2) together with the target id extra. On start it requests the
 * matching list of report reasons, and when the reply reaches onRequestSuccess it shows them in a
 * single-choice list driven by ReportOptionAdapter. The user must pick a reason and give text, one
 * image, or both. An image is uploaded first through RequestApi with a callback, while text alone
 * goes straight to submitReportByType. That method builds the request body for the current kind
 * and posts it as JSON, and the success handler finishes the screen when the post replies.
 */
package cn.telveza.recruit.ui.index.normal;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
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
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.MediaBean;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.bean.job.CircleCommentReportSubmitBean;
import cn.telveza.recruit.bean.job.CircleReportSubmitBean;
import cn.telveza.recruit.bean.job.JobReportSubmitBean;
import cn.telveza.recruit.bean.job.ReportResultBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.pictrue.PerViewImgActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Network results come back through the BaseActivity hooks onRequestSuccess and onRequestFail,
 * keyed by request URL, so each URL passed to requestData or requestDataPostJson needs a matching
 * case there.
 */
public class JobReportActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.submit_content_et)
    EditText submitContentEt;
    @BindView(R.id.job_report_add_pic_rl)
    RelativeLayout jobReportAddPicRl;
    @BindView(R.id.job_report_submit_btn)
    Button jobReportSubmitBtn;
    @BindView(R.id.job_report_item_rv)
    RecyclerView jobReportItemRv;
    /**
     * Hidden until a picture is picked; tapping it previews the picture, or hides it again when no
     * selection remains.
     */
    @BindView(R.id.show_selected_pic_iv)
    ImageView showSelectedPicIv;

    /**
     * 选中的图片
     */
    private List<LocalMedia> selectedMedia;
    /**
     * 适配器
     */
    private ReportOptionAdapter reportAdapter;
    //来自
    private int reportFrom;
    /**
     * 要被举报的实体id
     */
    private String reportTargetId;

    /**
     * Does nothing when visitorGoLogin returns true for this activity. Otherwise it starts the
     * screen for a result, with the kind under "from" and the target id under "id"; initData reads
     * back these two extras. The annotation limits requestCode to 0..Short.MAX_VALUE.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, int from, String id) {
        if(visitorGoLogin(activity))return;
        Intent intent = new Intent(activity, JobReportActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_report_layout;
    }

    /**
     * Order matters: views must be bound before bindClickListeners uses them, and initData must
     * fill reportFrom before requestReportOptions reads it.
     */
    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setTitleAndBack("举报");
        setStatusBarWhite();
        initData();
        bindClickListeners();
        requestReportOptions(reportFrom);
    }

    /**
     * 初始化数据
     */
    private void initData()  {
        // Without the "from" extra, reportFrom becomes -1, which matches no case in
        // requestReportOptions, so no options load and the reason check in submitReport never
        // passes.
        Intent reportIntent = getIntent();
        if(reportIntent != null){
            reportFrom = reportIntent.getIntExtra("from",-1);
            reportTargetId = reportIntent.getStringExtra("id");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the same request code passed to forResult in openPictureSelector; results with
        // any other code, or without RESULT_OK, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia != null && selectedMedia.size() == 1) {
                        LogUtil.i("JobReport","======>" + selectedMedia.get(0).getPath());
                        LogUtil.i("JobReport","======>" + selectedMedia.get(0).getCompressPath());
                        String path = selectedMedia.get(0).getCompressPath();
                        showSelectedPicIv.setVisibility(View.VISIBLE);
                        Glide.with(this).load(path).into(showSelectedPicIv);
                    }
                    break;
            }
        }
    }


    /**
     * 点击监听
     * @param view view
     */
    @Override
    public void onClick(View view) {
        // submitContentEt is registered in bindClickListeners too, but it falls into the default
        // branch, so taps on it do nothing here.
        switch (view.getId()) {
            case R.id.job_report_add_pic_rl:
                openPictureSelector();
                break;
            case R.id.job_report_submit_btn:
                submitReport();
                break;
            case R.id.show_selected_pic_iv:
                // Opens the full-screen viewer with a one-item list and start index 0; if the
                // selection is empty, the thumbnail is hidden instead.
                if (selectedMedia != null && selectedMedia.size() > 0) {
                    PrivatePhotoModel photoModel = new PrivatePhotoModel();
                    photoModel.setImg(selectedMedia.get(0).getCompressPath());
                    ArrayList<PrivatePhotoModel> photoModels = new ArrayList<>();
                    photoModels.add(photoModel);
                    Intent intent = new Intent(this, PerViewImgActivity.class);
                    intent.putExtra("IMAGE_PATH", photoModels);
                    intent.putExtra("IMAGE_POSITION", 0);
                    startActivity(intent);
                } else {
                    showSelectedPicIv.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求失败
     * @param exceptionMsg exceptionMsg
     * @param url url
     */
    @Override
    protected void onRequestFail(String exceptionMsg, String url) {
        // Shows the raw failure message for every failed request, whether it was the option
        // lookup, the upload path or a submission.
        super.onRequestFail(exceptionMsg, url);
        ToastUtils.showToastLong(exceptionMsg);
    }

    /**
     * 请求成功
     * @param bean bean
     * @param url url
     */
    @Override
    protected void onRequestSuccess(Object bean, String url) {
        // Maps the request URL to a small code first: 0 and 1 are option lookups and 2 to 4 are
        // submissions. Any other URL stays -1 and is ignored by the switch below.
        int requestType = -1;
        switch (url) {
            case "https://openapi.jobapp.example/Recruit/OpenService/V1/WorkPositionReport/GetReportOption":
                requestType = 0;
                break;
            case "https://openapi.jobapp.example/Circle/OpenService/V1/Circle/GetReportOption":
                requestType = 1;
                break;
            case "https://openapi.jobapp.example/Recruit/OpenService/V1/WorkPositionReport/ReportWorkPosition":
                requestType = 2;
                break;
            case "https://openapi.jobapp.example/Circle/OpenService/V1/Circle/ReportCircle":
                requestType = 3;
                break;
            case "https://openapi.jobapp.example/Circle/OpenService/V1/Circle/ReportCircleComment":
                requestType = 4;
                break;
        }
        // Case 0 falls through to case 1 because both replies are ReportResultBean; cases 2 and 3
        // fall through to 4 because each submission replies with a BaseJsonBean.
        switch (requestType) {
            case 0:
                /**
                 * 职位举报选项
                 */
            case 1: {
                /**
                 * 圈子举报选项
                 */
                final ReportResultBean reportResultBean = (ReportResultBean) bean;
                final List<ReportResultBean.DataBean> data = reportResultBean.getData();
                showReportOptions(data);
                break;
            }
            case 2:
                /**
                 * 职位举报
                 */
            case 3:
                /**
                 * 圈子举报
                 */
            case 4:
                /**
                 * 圈子评论举报
                 */
                BaseJsonBean baseJsonBean = (BaseJsonBean) bean;
                // Only an ErrCode of 200 shows the success toast, but the screen finishes on any
                // submission reply that reaches this point.
                if (baseJsonBean.getErrCode() == 200) {
                    ToastUtils.showToastShort("提交成功");
                }
                finish();
                break;
        }
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        submitContentEt.setOnClickListener(this);
        jobReportAddPicRl.setOnClickListener(this);
        jobReportSubmitBtn.setOnClickListener(this);
        showSelectedPicIv.setOnClickListener(this);
    }

    /**
     * 查询举报选项
     * @param reportFrom 举报来自
     */
    private void requestReportOptions(int reportFrom) {
        // Kinds 1 and 2 call the same option endpoint and differ only in OptionType 0 versus 1, so
        // both replies land in requestType 1 above. The job kind sends the map without adding any
        // keys.
        final Map requestMapData = RequestMapData.singleMap();
        switch (reportFrom) {
            /**
             * 请求职位的举报选项
             */
            case 0:
                requestData("https://openapi.jobapp.example/Recruit/OpenService/V1/WorkPositionReport/GetReportOption", requestMapData, ReportResultBean.class, "");
                break;
            /**
             * 请求圈子的举报选项
             */
            case 1:
                requestMapData.put("OptionType",0);
                requestData("https://openapi.jobapp.example/Circle/OpenService/V1/Circle/GetReportOption",requestMapData,ReportResultBean.class,"");
                break;
            /**
             * 圈子评论举报选项
             */
            case 2:
                requestMapData.put("OptionType",1);
                requestData("https://openapi.jobapp.example/Circle/OpenService/V1/Circle/GetReportOption",requestMapData,ReportResultBean.class,"");
                break;
            default:
                break;
        }
    }

    /**
     * 显示举报选项
     * @param reportResultBeans 举报选项结果
     */
    private void showReportOptions(List<ReportResultBean.DataBean> reportResultBeans) {
        // Builds a new adapter each time options arrive, so any earlier selection is dropped
        // because selectedPosition starts at -1.
        jobReportItemRv.setVisibility(View.VISIBLE);
        jobReportItemRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        jobReportItemRv.setHasFixedSize(true);
        jobReportItemRv.setNestedScrollingEnabled(false);
        reportAdapter = new ReportOptionAdapter(R.layout.job_report_item_layout, reportResultBeans);
        jobReportItemRv.setAdapter(reportAdapter);
    }

    /**
     * 选择图片
     * 打开相册
     */
    private void openPictureSelector() {
        // Allows exactly one image, with no camera entry and compression on; the result returns to
        // onActivityResult under request code 188.
        PictureSelector.create(JobReportActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(2)
                .isCamera(false)
                .compress(true)
                .forResult(188);
    }

    /**
     * Checks run in order: a reason must be selected, then there must be non-empty text or a
     * picked image. Example: with a reason chosen, empty text and one image, textContent stays
     * null and the image is uploaded first. With a reason chosen and text only, submitReportByType
     * is called with a null picture list.
     */
    private void submitReport() {
        if (reportAdapter == null || reportAdapter.getSelectedOption() == null) {
            ToastUtils.showToastShort("请选择举报原因");
        } else {
            boolean textHasContent = (submitContentEt != null && !TextUtils.isEmpty(submitContentEt.getText().toString()));
            boolean picHasContent = (selectedMedia != null && selectedMedia.size() > 0);
            if (!textHasContent && !picHasContent) {
                ToastUtils.showToastShort("请填写文字说明或上传图片凭据");
            } else {
                String textContent = null;
                if (textHasContent) {
                    textContent = submitContentEt.getText().toString();
                }
                LocalMedia mediaToUpload = null;
                if (picHasContent) {
                    mediaToUpload = selectedMedia.get(0);
                }
                if(mediaToUpload != null){
                    //上传图片
                    uploadPicAndSubmit(mediaToUpload,textContent);
                }else {
                    submitReportByType(null,textContent);
                }
            }
        }
    }

    private void uploadPicAndSubmit(LocalMedia mediaToUpload,final String textContent) {
        final List<String> localPath = new ArrayList<>();
        localPath.add(mediaToUpload.getPath());
        // Uploads the original file path, not the compressed one shown in the preview.
        // JobReportCallback receives this activity and the text; submitReportByType is not
        // private, so code outside this class can carry on the submission with the uploaded file
        // list.
        RequestApi.getInstance().postUploadPic("https://openapi.jobapp.example/Metadata/OpenService/V1/StaticFile/UploadFileByte", localPath, new JobReportCallback(this,textContent), UpLoadCircleBean.class, "https://openapi.jobapp.example/Metadata/OpenService/V1/StaticFile/UploadFileByte");
    }

    /**
     * Shows the loading view only for a known kind, so with reportFrom outside 0..2 nothing is
     * shown or posted. pathList is null when no picture was attached.
     */
    final void submitReportByType(List<UpLoadCircleBean.DataBean> pathList,String textContent) {
        /**
         * 请求不同类型的提交举报接口
         */
        switch (reportFrom) {
            case 0:
                /**
                 * 提交职位举报
                 */
                showLoadingView();
                submitRecruitReport(pathList,textContent);
                break;
            case 1:
                /**
                 * 提交圈子举报
                 */
                showLoadingView();
                submitCircleReport(pathList, textContent);
                break;
            case 2:
                /**
                 * 提交评论举报
                 */
                showLoadingView();
                submitCircleCommentReport(pathList, textContent);
                break;
            default:
                break;
        }
    }

    /**
     * Depends on submitReport having checked for a selected option, since getSelectedOption() is
     * dereferenced without a null check. Each uploaded file becomes a MediaBean of type 0 whose
     * expand part holds the file size cast to int and a time length of 0. The text may be null
     * when only a picture was given.
     */
    private void submitCircleCommentReport(List<UpLoadCircleBean.DataBean> pathList,String textContent) {
        CircleCommentReportSubmitBean circleCommentReportSubmitBean = new CircleCommentReportSubmitBean();
        circleCommentReportSubmitBean.setPK_CCID(reportTargetId);
        CircleCommentReportSubmitBean.ReportContent reportContent = new CircleCommentReportSubmitBean.ReportContent();
        reportContent.setContent(textContent);

        if (pathList != null && pathList.size() > 0) {
            List<MediaBean> mediaBeans = new ArrayList<>();
            for (int i = 0; i < pathList.size(); i++) {
                MediaBean mediaBean = new MediaBean();
                mediaBean.setMediaType(0);
                MediaBean.MediaExpandBean expandBean = new MediaBean.MediaExpandBean((int) pathList.get(i).getFileSize(), 0);
                expandBean.setMediaTimeLength(0);
                mediaBean.setMediaExpand(expandBean);
                mediaBean.setMediaUrl(pathList.get(i).getFileUrl());
                mediaBeans.add(mediaBean);
            }
            reportContent.setMedia(mediaBeans);
        }
        circleCommentReportSubmitBean.setReportExplain(reportContent);
        final List<String> optionNames = new ArrayList<>();
        optionNames.add(reportAdapter.getSelectedOption().getOptionName());
        circleCommentReportSubmitBean.setReportOption(optionNames);
        requestDataPostJson("https://openapi.jobapp.example/Circle/OpenService/V1/Circle/ReportCircleComment", GsonUtil.toJson(circleCommentReportSubmitBean), BaseJsonBean.class, "");
    }

    /**
     * Builds the same body as the comment report, but keyed by the circle id and posted to the
     * circle report endpoint.
     */
    private void submitCircleReport(List<UpLoadCircleBean.DataBean> pathList,String textContent) {
        CircleReportSubmitBean circleReportSubmitBean = new CircleReportSubmitBean();
        circleReportSubmitBean.setPK_CID(reportTargetId);
        CircleReportSubmitBean.ReportContent reportContent = new CircleReportSubmitBean.ReportContent();
        reportContent.setContent(textContent);
        if (pathList != null && pathList.size() > 0) {
            List<MediaBean> mediaBeans = new ArrayList<>();
            for (int i = 0; i < pathList.size(); i++) {
                MediaBean mediaBean = new MediaBean();
                mediaBean.setMediaType(0);
                MediaBean.MediaExpandBean expandBean = new MediaBean.MediaExpandBean((int) pathList.get(i).getFileSize(), 0);
                expandBean.setMediaTimeLength(0);
                mediaBean.setMediaExpand(expandBean);
                mediaBean.setMediaUrl(pathList.get(i).getFileUrl());
                mediaBeans.add(mediaBean);
            }
            reportContent.setMedia(mediaBeans);
        }
        circleReportSubmitBean.setReportExplain(reportContent);
        final List<String> optionNames = new ArrayList<>();
        optionNames.add(reportAdapter.getSelectedOption().getOptionName());
        circleReportSubmitBean.setReportOption(optionNames);
        requestDataPostJson("https://openapi.jobapp.example/Circle/OpenService/V1/Circle/ReportCircle", GsonUtil.toJson(circleReportSubmitBean), BaseJsonBean.class, "");
    }

    /**
     * Keyed by the job position id. Unlike the two circle variants, it stores the content through
     * setReportContent rather than setReportExplain.
     */
    private void submitRecruitReport(List<UpLoadCircleBean.DataBean> pathList,String textContent){
        JobReportSubmitBean jobReportSubmitBean = new JobReportSubmitBean();
        jobReportSubmitBean.setPK_WPID(reportTargetId);
        JobReportSubmitBean.ReportContent reportContent = new JobReportSubmitBean.ReportContent();
        reportContent.setContent(textContent);
        if (pathList != null && pathList.size() > 0) {
            List<MediaBean> mediaBeans = new ArrayList<>();
            for (int i = 0; i < pathList.size(); i++) {
                MediaBean mediaBean = new MediaBean();
                mediaBean.setMediaType(0);
                MediaBean.MediaExpandBean expandBean = new MediaBean.MediaExpandBean((int) pathList.get(i).getFileSize(), 0);
                expandBean.setMediaTimeLength(0);
                mediaBean.setMediaExpand(expandBean);
                mediaBean.setMediaUrl(pathList.get(i).getFileUrl());
                mediaBeans.add(mediaBean);
            }
            reportContent.setMedia(mediaBeans);
        }
        jobReportSubmitBean.setReportContent(reportContent);
        final List<String> optionNames = new ArrayList<>();
        optionNames.add(reportAdapter.getSelectedOption().getOptionName());
        jobReportSubmitBean.setReportOption(optionNames);
        requestDataPostJson("https://openapi.jobapp.example/Recruit/OpenService/V1/WorkPositionReport/ReportWorkPosition", GsonUtil.toJson(jobReportSubmitBean), BaseJsonBean.class, "");
    }

    /**
     * Single-choice list of report reasons. selectedPosition stays -1 until a checkbox changes.
     * checkBoxMap keeps a CheckBox per layout position so the listener can repaint them all.
     */
    static class ReportOptionAdapter extends BaseQuickAdapter<ReportResultBean.DataBean, BaseViewHolder> {

        private int selectedPosition = -1;
        private Map<Integer,CheckBox> checkBoxMap = new ArrayMap<>();
        private List<ReportResultBean.DataBean> options;

        public ReportOptionAdapter(int layoutResId, @Nullable List<ReportResultBean.DataBean> data) {
            super(layoutResId, data);
            options = data;
        }

        /**
         * Returns null while nothing is selected; otherwise it returns the option at the chosen
         * layout position in the list given to the constructor.
         */
        public ReportResultBean.DataBean getSelectedOption(){
            if(selectedPosition >= 0){
                return options.get(selectedPosition);
            }
            return null;
        }

        @Override
        protected void convert(@NonNull final BaseViewHolder helper, ReportResultBean.DataBean item) {
            helper.setText(R.id.job_report_item_title_tv, item.getOptionName());
            helper.setText(R.id.job_report_item_desc_tv, item.getOptionExplain());
            // Only the first view bound at a given position is recorded.
            if(!checkBoxMap.containsKey(helper.getLayoutPosition())){
                checkBoxMap.put(helper.getLayoutPosition(),helper.getView(R.id.job_report_item_checkbox_tv));
            }
            // Every bind paints the unselected tick; only the listener below paints the selected
            // one.
            helper.setBackgroundRes(R.id.job_report_item_checkbox_tv, R.mipmap.post_tick_nor);
            helper.setOnCheckedChangeListener(R.id.job_report_item_checkbox_tv, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reacts to any check change, checked or unchecked, at a position other than
                    // the current one. Tapping the selected row again changes nothing, so a choice
                    // can be switched but not cleared. Example with rows 0..2 bound: a change at
                    // row 1 sets selectedPosition to 1, then row 1 gets post_tick_sel and rows 0
                    // and 2 get post_tick_nor.
                    final int position = helper.getLayoutPosition();
                    if(position != selectedPosition){
                        selectedPosition = position;
                        for(int i = 0;i < checkBoxMap.values().size();i++){
                            final CheckBox checkBox = checkBoxMap.get(i);
                            if(checkBox!=null){
                                checkBox.setBackgroundResource(i == selectedPosition ? R.mipmap.post_tick_sel : R.mipmap.post_tick_nor);
                            }
                        }
                    }
                }
            });
        }
    }

}
