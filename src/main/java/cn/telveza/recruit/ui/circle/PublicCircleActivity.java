/*
 * Lets a signed-in user compose and publish a circle post: a title (subject), body text, an
 * optional anonymous identity, and up to eight pictures or one video. Pressing publish sets
 * isSubmitting and hands the combined title and body to tmdCheck. A success response for the
 * CheckContentGreen URL then continues into validateContent and uploadMedia, which either posts at
 * once through postCircle or uploads the files first through PublicCircleUploadCallback. Network
 * results arrive in onRequestSuccess and onRequestFail, keyed by endpoint URL. Subject suggestions
 * from a keyboard search and activity subjects fetched at start-up both fill the title and set
 * titleFromSubject.
 */
package cn.telveza.recruit.ui.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.adapter.FullyGridLayoutManager;
import cn.telveza.recruit.adapter.circle.GridImageAdapter;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.bean.circle.CircleAnonymousBean;
import cn.telveza.recruit.bean.circle.CircleRetrievalAssociationBean;
import cn.telveza.recruit.bean.circle.PublicCircleBean;
import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.circle.model.ActivityCircleSubjectBean;
import cn.telveza.recruit.ui.normal.circle.model.PublishCircleBean;
import cn.telveza.recruit.ui.circle.presenter.PublicCirclePresenter;
import cn.telveza.recruit.ui.circle.view.PublicCircleView;
import cn.telveza.recruit.ui.pictrue.PerViewImgActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.ExceptEmojiInputFilter;
import cn.telveza.recruit.wigt.FlowLayout;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Layout comes from getLayoutId and setup from initUi, both overriding BaseActivity. The bound
 * view fields below are filled by PublicCircleActivity_ViewBinding when ButterKnife.bind runs.
 */
public class PublicCircleActivity extends BaseActivity implements PublicCircleView {


    /**
     * Title field. When the screen opens with a subject it is disabled and prefilled; otherwise it
     * is filtered against emoji and acts as the search box for subject suggestions.
     */
    @BindView(R.id.tv_circle_title)
    AutoCompleteTextView tvCircleTitle;
    @BindView(R.id.edit_circle_content)
    EditText editCircleContent;
    @BindView(R.id.activity_subject_ll)
    LinearLayout activitySubjectLl;
    @BindView(R.id.activity_subject_fl)
    FlowLayout activitySubjectFl;
    @BindView(R.id.tv_before)
    TextView tvBefore;
    @BindView(R.id.tv_edit_num)
    TextView tvEditNum;
    @BindView(R.id.ck_really_name_public)
    CheckBox ckReallyNamePublic;
    @BindView(R.id.btn_public_circle)
    Button btnPublicCircle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_AnonymousName)
    TextView tvAnonymousName;
    @BindView(R.id.ll_AnonymousName)
    LinearLayout llAnonymousName;
    /**
     * Grid of picked media, four columns wide, backed by imageAdapter over mediaList.
     */
    @BindView(R.id.rc_choosePic)
    RecyclerView rcChoosePic;
    /**
     * Set INVISIBLE in initUi, so it still takes its space. When shown, tapping it requests a
     * fresh anonymous name and avatar.
     */
    @BindView(R.id.btn_reloadAnonymousName)
    ImageButton btnReloadAnonymousName;
    PublicCirclePresenter presenter;
    /**
     * Request body that postCircle serializes to JSON. validateContent fills in the subject and
     * the anonymity fields.
     */
    PublicCircleBean publishBean;
    /**
     * Holds the body text set by validateContent. uploadMedia attaches it to publishBean itself
     * only when no media was picked.
     */
    PublicCircleBean.CircleContentBean contentBean;
    /**
     * Last identity received in setAnonymous. validateContent reads it when the anonymity checkbox
     * is checked, so it must be loaded before such a submit.
     */
    CircleAnonymousBean anonymousBean;
    /**
     * Reused on every submit: it is cleared at the start of validateContent and then holds at most
     * the one trimmed title.
     */
    List<String> subjectList = new ArrayList<>();
    /**
     * Set when publish is pressed and reset on each failure path (failed content check, validation
     * errors, oversized or unreadable video), so a second tap cannot start a parallel submit.
     */
    boolean isSubmitting;
    /**
     * Set to true just before the title is filled from a chip or a popup suggestion, so it is
     * already true when the title's text watchers run.
     */
    boolean titleFromSubject;
    /**
     * The "subject" intent extra. When it is non-empty, the title is fixed to it and chips can no
     * longer change it.
     */
    private String initialSubject;

    private GridImageAdapter imageAdapter;
    /**
     * Click handler for the adapter's add-picture tile. It is created at construction so initData
     * can pass it in.
     */
    private final GridImageAdapter.onAddPicClickListener addPicListener = new PublicCirclePicClickListener(this);
    /**
     * Shared by reference with imageAdapter. onActivityResult appends to it and then notifies the
     * adapter.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    int selectMediaType = 0;//0图片 1视频

    /**
     * Builds a four-column picture grid capped at eight items. Tapping an item opens the preview
     * at that position.
     */
    private void initData() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        rcChoosePic.setLayoutManager(manager);
        imageAdapter = new GridImageAdapter(this, addPicListener);
        imageAdapter.setList(mediaList);
        imageAdapter.setSelectMax(8);
        imageAdapter.setOnItemClickListener((position, v) -> previewMedia(position));
        rcChoosePic.setAdapter(imageAdapter);
    }

    /**
     * Starts this screen for a result from an activity. When visitorGoLogin returns true, nothing
     * is started. A null or empty subject leaves the title editable.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, String subject) {
        if (visitorGoLogin(activity)) {
            return;
        }

        Intent intent = new Intent(activity, PublicCircleActivity.class);
        intent.putExtra("subject", subject);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_circle;
    }

    /**
     * Order matters here: views must be bound before use, initialSubject must be read before
     * initListeners decides whether the title is editable, and both beans must exist before any
     * submit.
     */
    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_public_circle, true);
        btnReloadAnonymousName.setVisibility(View.INVISIBLE);
        presenter = new PublicCirclePresenter(mContext, this);
        initialSubject = getIntent().getStringExtra("subject");

        publishBean = new PublicCircleBean();
        contentBean = new PublicCircleBean.CircleContentBean();
        initData();
        initListeners();

        // The result arrives in onRequestSuccess as flag 2, and chips are shown only when the list
        // is non-empty.
        requestActivitySubjects();
    }

    private void requestActivitySubjects() {
        requestData("https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/GetActivityCircleSubject",
                RequestMapData.singleMap(), ActivityCircleSubjectBean.class, "");
    }

    /**
     * Opens the picker for both images and videos, allowing only the slots still free. With 3
     * items already picked, up to 8 - 3 = 5 more can be chosen.
     */
    final void openGallery2() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_white_style)
                .maxSelectNum(8 - mediaList.size())
                .minSelectNum(1)
                .imageSpanCount(4)
                .isCamera(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Appends picker results to mediaList. Whether the first returned item is a video sets the
     * mode for the whole grid: a video sets selectMediaType to 1 and caps the grid at one item,
     * anything else caps it at eight.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    if (localMediaList != null && localMediaList.size() > 0) {
                        if (PictureMimeType.isHasVideo(localMediaList.get(0).getMimeType())) {
                            selectMediaType = 1;
                            imageAdapter.setSelectMax(1);
                        } else {
                            selectMediaType = 0;
                            imageAdapter.setSelectMax(8);
                        }
                        mediaList.addAll(localMediaList);
                    }
                    // Runs even when nothing new came back, refreshing the grid from the shared
                    // list.
                    imageAdapter.setList(mediaList);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Dismisses a showing suggestion popup before teardown so it does not outlive the activity
     * window.
     */
    @Override
    protected void onDestroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        super.onDestroy();
        // 清空图片缓存，包括裁剪、压缩后的图片
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    /**
     * Hides loading and toasts the message for any failed request. Only a failed content check
     * clears isSubmitting, since that is the request a publish tap starts here.
     */
    @Override
    protected void onRequestFail(String message, String requetCode) {
        super.onRequestFail(message, requetCode);
        hideLoadingView();
        if (requetCode.equals("https://openapi.recruit.example/MetadataApi/OpenService/V1/General/CheckContentGreen")) {
            isSubmitting = false;
        }
        ToastUtils.showToastShort(message);
    }

    /**
     * Ignores late responses once the activity is finishing. The endpoint URL in requestCode is
     * mapped to a flag: 0 suggestions, 1 content check passed, 2 activity subjects, 3 anonymous
     * identity. Any other URL keeps flag -1 and is ignored.
     */
    @Override
    protected void onRequestSuccess(Object result, String requestCode) {
        if (isFinishing()) {
            return;
        }
        int flag = -1;
        switch (requestCode) {
            case "https://openapi.recruit.example/CircleApi/OpenService/V1/Retrieval/RetrievalAssociation":
                flag = 0;
                break;
            case "https://openapi.recruit.example/MetadataApi/OpenService/V1/General/CheckContentGreen":
                flag = 1;
                break;
            case "https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/GetActivityCircleSubject":
                flag = 2;
                break;
            case "https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/GetAnonymous":
                flag = 3;
                break;
            default:break;
        }
        switch (flag) {
            // An empty suggestion list closes any open popup instead of showing an empty one.
            case 0:
                List<String> strings = ((CircleRetrievalAssociationBean) result).getData();
                if (strings == null || strings.isEmpty()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                } else {
                    showSearchPopup(tvBefore, strings);
                }
                hideLoadingView();
                break;
            // Content check passed, so the submit continues. Loading is left visible here;
            // validateContent hides it on each of its own failure paths.
            case 1:
                validateContent();
                break;
            case 2:
                List<String> rslt = ((ActivityCircleSubjectBean) result).getData();
                if (rslt != null && !rslt.isEmpty()) {
                    showSubjects(rslt);
                }
                hideLoadingView();
                break;
            // A null bean is skipped, so the current name and avatar stay.
            case 3:
                CircleAnonymousBean bean = (CircleAnonymousBean) result;
                if (bean != null) {
                    setAnonymous(bean);
                }
                break;
            default:break;
        }
    }

    /**
     * Both buttons are debounced by isFastClick. Publish does nothing while isSubmitting is true.
     * Otherwise it marks the submit as running, shows loading, and sends title plus body to
     * tmdCheck as one string: "Jobs" and "Hiring now" become "JobsHiring now".
     */
    @OnClick({R.id.btn_public_circle, R.id.btn_reloadAnonymousName})
    public void onViewClicked(View view) {
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_reloadAnonymousName:
                requestData("https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/GetAnonymous",
                        RequestMapData.singleMap(), CircleAnonymousBean.class, "");
                break;
            case R.id.btn_public_circle:
                if (!isSubmitting) {
                    isSubmitting = true;
                    String s = tvCircleTitle.getText().toString() + editCircleContent.getText().toString();
                    showLoadingView();
                    tmdCheck(s, ContentType.CTCircleDynamic);
                }
                break;
        }
    }

    /**
     * Stores the bean for validateContent, then shows its avatar and name. bean.getData() is used
     * without a null check.
     */
    @Override
    public void setAnonymous(CircleAnonymousBean bean) {
        anonymousBean = bean;
        GlideTools.glideLoad(mContext, bean.getData().getAnonymousHeadPortrait(), ivAvatar,
                new RequestOptions());
        tvAnonymousName.setText(bean.getData().getAnonymousName());
    }

    /**
     * Serializes the whole publishBean to JSON and posts it. PublishCircleCallback handles the
     * response, and the URL is passed again as the request code.
     */
    final void postCircle() {
        RequestApi.getInstance().postJsonRequest(
                "https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/PublishCircle",
                GsonUtil.toJson(publishBean),
                new PublishCircleCallback(this),
                PublishCircleBean.class,
                "https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/PublishCircle");
    }

    /**
     * Wires the anonymity checkbox and the body-length watcher. With an initial subject, the title
     * is disabled and gets no watcher, filter or search action; otherwise it gets all three.
     */
    private void initListeners() {
        ckReallyNamePublic.setOnCheckedChangeListener(new PublicCircleAnonymousListener(this));
        editCircleContent.addTextChangedListener(new PublicCircleContentWatcher(this));
        if (!TextUtils.isEmpty(initialSubject)) {
            tvCircleTitle.setEnabled(false);
            tvCircleTitle.setText(initialSubject);
        } else {
            tvCircleTitle.addTextChangedListener(new PublicCircleTitleWatcher(this));
            // Appends the emoji filter after any filters already on the view, such as a length
            // limit from the layout, because setFilters replaces the whole array.
            InputFilter[] oldFilters = tvCircleTitle.getFilters();
            InputFilter[] filters;
            if (oldFilters != null && oldFilters.length > 0) {
                filters = new InputFilter[oldFilters.length + 1];
                System.arraycopy(oldFilters, 0, filters, 0, oldFilters.length);
                filters[filters.length - 1] = new ExceptEmojiInputFilter();
                tvCircleTitle.setFilters(filters);
            } else {
                filters = new InputFilter[]{new ExceptEmojiInputFilter()};
                tvCircleTitle.setFilters(filters);
            }
            // The keyboard's search action requests suggestions for the current title. Returning
            // false lets the default editor action still run.
            tvCircleTitle.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchAssociation(tvCircleTitle.getText().toString());
                }
                return false;
            });
        }
    }

    /**
     * Second half of a publish, run after the content check passes. An empty title is allowed and
     * adds no subject; otherwise the trimmed title must be at most 60 characters. The body must be
     * non-empty and at least 8 characters counted untrimmed, so seven spaces followed by "a"
     * passes. Each failure toasts, clears isSubmitting and hides loading.
     */
    private void validateContent() {
        subjectList.clear();
        String sub = tvCircleTitle.getText().toString();
        if (!TextUtils.isEmpty(sub)) {
            if (sub.trim().length() > 60) {
                ToastUtils.showToastLong("超过了60个字");
                isSubmitting = false;
                hideLoadingView();
                return;
            }
            subjectList.add(sub.trim());
            publishBean.setSubject(subjectList);
        }

        String content = editCircleContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToastLong("请填写动态内容");
            isSubmitting = false;
            hideLoadingView();
            return;
        } else if (content.length() < 8) {
            ToastUtils.showToastLong("输入动态内容字符少于8个字符");
            isSubmitting = false;
            hideLoadingView();
            return;
        }
        contentBean.setContent(content);

        // Checked means post anonymously (status 1) with the identity in anonymousBean. Unchecked
        // sends status 0 with an empty name and avatar.
        if (ckReallyNamePublic.isChecked()) {
            publishBean.setAnonymousStatus(1);
            publishBean.setAnonymous(new PublicCircleBean.AnonymousBean(
                    anonymousBean.getData().getAnonymousHeadPortrait(),
                    anonymousBean.getData().getAnonymousName()));
        } else {
            publishBean.setAnonymousStatus(0);
            publishBean.setAnonymous(new PublicCircleBean.AnonymousBean("", ""));
        }
        uploadMedia();
    }

    /**
     * Fragment variant with the same login gate. Here the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void launchActivity(Fragment fragment,
                                      @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, String subject) {
        if (visitorGoLogin(fragment.getActivity())) {
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), PublicCircleActivity.class);
        intent.putExtra("subject", subject);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds one preview entry per picked item, carrying both the original and the compressed
     * path, so the grid position indexes the same order.
     */
    private void previewMedia(int position) {
        List<PrivatePhotoModel> arrayList = new ArrayList<>();
        for (LocalMedia media : mediaList) {
            PrivatePhotoModel photoModel = new PrivatePhotoModel();
            photoModel.setImg(media.getPath());
            photoModel.setImg2(media.getCompressPath());
            arrayList.add(photoModel);
        }
        PerViewImgActivity.startPerViewImgList(mContext, arrayList, position);
    }


    /**
     * Shows the subject row and replaces all chips. Each chip reads "#subject"; when the screen
     * has no fixed subject, tapping it fills the title with the plain text, without the #.
     */
    private void showSubjects(List<String> subjects) {
        activitySubjectLl.setVisibility(View.VISIBLE);
        activitySubjectFl.removeAllViews();
        if (activitySubjectFl.getContext() == null || subjects == null || subjects.isEmpty()) {
            return;
        }
        for (String subject : subjects) {
            FrameLayout fl = (FrameLayout) View.inflate(activitySubjectFl.getContext(),
                    R.layout.activity_circle_activity_item_layout, null);
            TextView tv = fl.findViewById(R.id.activity_circle_subject_tv);
            tv.setText("#" + subject);
            tv.setOnClickListener(v -> {
                if (!SystemWrapperUtil.isFastClick() && TextUtils.isEmpty(initialSubject)) {
                    titleFromSubject = true;
                    tvCircleTitle.setText(subject);
                }
            });

            activitySubjectFl.addView(fl);
        }
    }

    /**
     * Sizes the suggestion popup to the space below the anchor on screen, minus the keyboard,
     * clamped to 400–800 px. For example, screen 2000, keyboard 700, anchor top 300 and anchor
     * height 100 give 900, clamped to 800; with a keyboard of 1400 the result is 200, raised to
     * 400.
     */
    private int calcPopupHeight(View anchorView) {
        int contentViewInvisibleHeight = KeyboardUtils.getDecorViewInvisibleHeight(getWindow());
        int anchorViewBottom = anchorView.getBottom();
        int height = anchorView.getHeight();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int locationX = location[0], locationY = location[1];
        int actualHeight = NZPApplication.SCREEN_HEIGHT - contentViewInvisibleHeight
                - locationY - height;
        //anchor底部到屏幕底部的距离 - 键盘高度
        return Math.max(400, Math.min((actualHeight), 800));
    }

    /**
     * Decides how the post goes out. With no media, contentBean is attached and postCircle runs at
     * once. If the first item is a video, only that one file is sent. With images, every item is
     * sent, using the compressed path when compression produced one.
     */
    private void uploadMedia() {
        if (mediaList == null || mediaList.isEmpty()) {
            publishBean.setCircleContent(contentBean);
            postCircle();
            return;
        }
        List<String> files = new ArrayList<>();
        LocalMedia media = mediaList.get(0);
        // A video path that is not an existing file is treated as a content URI and copied to a
        // local file by ConvertUtils.uriToFile.
        if (PictureMimeType.isHasVideo(media.getMimeType())) {
            if (!TextUtils.isEmpty(media.getPath())) {
                File file = new File(media.getPath());
                if (!file.exists()) {
                    File copiedFile = ConvertUtils.uriToFile(Uri.parse(media.getPath()), this);
                    if (copiedFile != null) {
                        // 40 << 20 is 41,943,040 bytes (40 MiB). Larger videos are rejected and
                        // the submit is reset.
                        if (copiedFile.getAbsoluteFile().length() <= (40 << 20)) {
                            files.add(copiedFile.getPath());
                            uploadFiles(files);
                            return;
                        } else {
                            ToastUtils.showToastShort("视频上传失败(长度过大：" + copiedFile.getAbsoluteFile().length() + ")");
                            isSubmitting = false;
                            hideLoadingView();
                            return;
                        }
                    }
                    // Reached only when the copy returned null, so file becomes null and the
                    // empty-address branch below reports it.
                    file = copiedFile;
                }
                if (file != null) {
                    if (file.getAbsoluteFile().length() <= (40 << 20)) {
                        files.add(file.getPath());
                        uploadFiles(files);
                    } else {
                        ToastUtils.showToastShort("视频上传失败(长度过大：" + file.getAbsoluteFile().length() + ")");
                        isSubmitting = false;
                        hideLoadingView();
                    }
                } else {
                    ToastUtils.showToastShortOnlyDebug("地址为空 " + media.toString());
                    isSubmitting = false;
                    hideLoadingView();
                }
            } else {
                ToastUtils.showToastShortOnlyDebug("地址为空 " + media.toString());
                isSubmitting = false;
                hideLoadingView();
            }
        } else {
            // Keeps list order, which matches the grid order.
            for (int i = 0; i < mediaList.size(); i++) {
                LocalMedia localMedia = mediaList.get(i);
                files.add(localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath());
            }
            if (!files.isEmpty()) {
                uploadFiles(files);
            }
        }
    }

    /**
     * Uploads all the local paths in one request. PublicCircleUploadCallback receives the
     * UpLoadCircleBean result.
     */
    private void uploadFiles(List<String> files) {
        RequestApi.getInstance().postUploadPic(
                "https://openapi.recruit.example/MetadataApi/OpenService/V1/StaticFile/UploadFileByte",
                files, new PublicCircleUploadCallback(this), UpLoadCircleBean.class,
                "https://openapi.recruit.example/MetadataApi/OpenService/V1/StaticFile/UploadFileByte");
    }

    /**
     * Current suggestion popup, or null. It is dismissed and cleared before a new one is shown,
     * when suggestions come back empty, and in onDestroy.
     */
    private PopupWindow popupWindow;

    /**
     * Sends the title text as the Search parameter. Results come back in onRequestSuccess as flag
     * 0.
     */
    void searchAssociation(String searchKey) {
        Map<String, Object> stringMap = RequestMapData.singleMap();
        stringMap.put("Search", searchKey);
        requestData("https://openapi.recruit.example/CircleApi/OpenService/V1/Retrieval/RetrievalAssociation",
                stringMap, CircleRetrievalAssociationBean.class, "");
    }

    /**
     * Replaces any open popup with a new list anchored below anchorView. The popup is as wide as
     * the body field and as tall as calcPopupHeight allows. It is not focusable, so the title
     * keeps focus and the keyboard; INPUT_METHOD_NEEDED lets it sit alongside the keyboard.
     */
    private void showSearchPopup(View anchorView, List<String> contents) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //获取PopupWindow显示的View
        @SuppressWarnings("all") View popView = mLayoutInflater.inflate(R.layout.popup_search_in_address, null, false);

        final RecyclerView recyclerView = popView.findViewById(R.id.popup_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setAdapter(new PopupSubjectAdapter(R.layout.popup_search_circle_item, contents));

        //定义PopupWindow，需要指定大小.PopWindow需要指定高度，就需要计算这个View的高度
        popupWindow = new PopupWindow(popView,
                editCircleContent.getWidth(),
                calcPopupHeight(anchorView),
                false);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.showAsDropDown(anchorView);
    }

    /**
     * Popup list adapter. Each row reads "#item#"; a tap closes the popup, sets titleFromSubject
     * and puts the plain item into the title.
     */
    private class PopupSubjectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PopupSubjectAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, final String item) {
            helper.setText(R.id.pop_item_title_tv, "#" + item + "#");

            helper.setOnClickListener(R.id.pop_content_ll, view -> {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();

                    titleFromSubject = true;
                    tvCircleTitle.setText(item);
                }
            });
        }
    }
}
