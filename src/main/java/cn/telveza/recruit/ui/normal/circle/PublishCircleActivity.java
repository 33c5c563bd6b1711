/*
 * Screen for writing a circle post: an optional title (a preset subject, or free text with server
 * suggestions), body text with a counter, up to eight images or one video, and a choice between
 * the user's own identity and a server-supplied anonymous one. Publishing is a chain.
 * doPublishCircle disables both publish buttons and calls tmdCheck. A success for the
 * CheckContentGreen url leads to validateAndSubmit, which fills publishBean and contentBean.
 * uploadSelectedMedia uploads any files, and publishCircle posts the JSON. On success the screen
 * sets RESULT_OK and finishes; each failure path hides loading and re-enables the buttons. Layout
 * changes of the scroll view switch between the title-bar button and the bottom button.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.circle.CircleAnonymousBean;
import cn.telveza.recruit.bean.circle.CircleRetrievalAssociationBean;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.bean.circle.PublicCircleBean;
import cn.telveza.recruit.event.CircleActivitySuccessEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.adapter.circle.GridImageAdapter;
import cn.telveza.recruit.ui.comm.pictrue.PerViewImgActivity;
import cn.telveza.recruit.ui.circle.model.ActivityCircleSubjectBean;
import cn.telveza.recruit.ui.normal.circle.model.PublishCircleBean;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.GlideEngine;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.InputUtil;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.utils.DisplayUtil;
import cn.telveza.recruit.wigt.FlowLayout;
import cn.telveza.recruit.wigt.recycler.GridSolidPaddingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PublishCircleActivity extends BaseActivity {

    private static final String TAG = "PublishCircleActivity";
    /**
     * Caps the picked media. The picker is asked for at most this many minus those already chosen.
     */
    private static final int MAX_PIC_COUNT = 8;

    /**
     * Created in initBottomMenu and null before it; the anonymous-info callback checks for null
     * before binding.
     */
    private BottomMenuViewHolder bottomMenuHolder;
    /**
     * False until the user taps the anonymous check. It drives the check icons, the row opacity
     * and anonymousStatus in the request.
     */
    private boolean isAnonymous;
    /**
     * Built in the title bar's addOptionMenus. setSubmitEnabled dereferences it, so the title bar
     * must have built it first.
     */
    private TextView publishTv;
    /**
     * Latest GetAnonymous response. It stays null if no request has succeeded, and
     * validateAndSubmit then sends empty anonymous fields.
     */
    private CircleAnonymousBean anonymousBean;
    @BindView(R.id.scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.title_bar)
    NoahTitleBarLayout noahTitleBarLayout;//标题栏
    @BindView(R.id.activity_subject_fl)
    FlowLayout activitySubjectFl;
    @BindView(R.id.bottom_menus_ll)
    LinearLayout bottomMenusLl;//自定义加号展示菜单

    /**
     * Title-bar container for publishTv, toggled by onScrollLayoutChange as the keyboard shows and
     * hides.
     */
    private RelativeLayout publishBtnLayout;

    @BindView(R.id.activity_subject_ll)
    LinearLayout activitySubjectLl;//动态标签线性布局
    @BindView(R.id.publisher_portrait_rl)
    RelativeLayout publisherPortraitRl;//发帖者头像容器
    @BindView(R.id.publisher_portrait_civ)
    CircleImageView publisherPortraitCiv;//发帖者头像
    @BindView(R.id.tv_before)
    TextView tvBefore;//标题左边的#号
    @BindView(R.id.tv_circle_title)
    AutoCompleteTextView tvCircleTitle;//动态标题
    @BindView(R.id.tv_edit_num)
    TextView tvEditNum;//输入框字数
    @BindView(R.id.edit_circle_content)
    EditText editCircleContent;//动态内容
    @BindView(R.id.chosen_image_rv)
    RecyclerView mChosenPicsRv;//作为相册Preview出现
    @BindView(R.id.btn_public_circle)
    TextView publicCircleTv;//底部发布按钮
    private GridImageAdapter imageAdapter;
    private PopupWindow associationPopup;//搜索联想的Popup
    /**
     * The same list instance is handed to the adapter. Picker results are appended to it, and the
     * delete callback never removes from it.
     */
    private final List<LocalMedia> selectedMedia = new ArrayList<>();
    private static final int SPAN_COUNT = 3;
    /**
     * Read from the "subject" extra. When non-empty, the title is fixed to it and subject chips no
     * longer change the title.
     */
    private String presetSubject;
    /**
     * Set just before a programmatic setText on the title. The title watcher then skips the
     * suggestion search, moves the caret to the end and clears the flag.
     */
    private boolean isSettingTitle;
    /**
     * A bottom-edge change larger than this counts as the keyboard opening or closing; with a 1920
     * px screen the threshold is 640 px.
     */
    private final int keyboardThreshold = NZPApplication.SCREEN_HEIGHT / 3;
    /**
     * Created once in initView and refilled on each publish attempt before being sent as JSON.
     */
    PublicCircleBean publishBean;
    PublicCircleBean.CircleContentBean contentBean;
    /**
     * Tapping the add tile opens the picker; deleting a tile has no effect.
     */
    private final GridImageAdapter.onAddPicClickListener addPicListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            openPictureSelector();
        }

        @Override
        public void onDeleteItem(int position) {
            //暂时不响应     不支持移除功能
        }
    };

    /**
     * Starts the screen for a result, passing the subject as the "subject" extra. Nothing starts
     * when visitorGoLogin returns true.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String subject) {
        if (visitorGoLogin(activity)) return;
        Intent intent = new Intent(activity, PublishCircleActivity.class);
        intent.putExtra("subject", subject);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the Activity variant, but the result is delivered to the fragment.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String subject) {
        if (visitorGoLogin(fragment.getActivity())) return;
        Intent intent = new Intent(fragment.getActivity(), PublishCircleActivity.class);
        intent.putExtra("subject", subject);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_circle;
    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initData();
        initTextWatchers();
    }

    /**
     * Reused by validateAndSubmit, which clears it each time; it holds at most the one trimmed
     * title.
     */
    List<String> subjectList = new ArrayList<>();


    private void initView() {
        nestedScrollView.addOnLayoutChangeListener(this::onScrollLayoutChange);


        // May be null; an empty or missing value leaves the title editable.
        presetSubject = getIntent().getStringExtra("subject");
        publishBean = new PublicCircleBean();
        contentBean = new PublicCircleBean.CircleContentBean();
        //配置RecyclerView
        mChosenPicsRv.addItemDecoration(new GridSolidPaddingItemDecoration(SPAN_COUNT, 10));
        // Chosen media shows as a vertical grid of SPAN_COUNT columns.
        mChosenPicsRv.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT, LinearLayoutManager.VERTICAL, false));
        imageAdapter = new GridImageAdapter(this, addPicListener);
        imageAdapter.setList(selectedMedia);
        imageAdapter.setSelectMax(MAX_PIC_COUNT);
        imageAdapter.setOnItemClickListener(this::onImageItemClick);
        mChosenPicsRv.setAdapter(imageAdapter);
        publicCircleTv.setOnClickListener(this::doPublishCircle);
        // A null name view means only the portrait is loaded here.
        bindCurrentUser(publisherPortraitCiv, null);

        initBottomMenu();
    }

    // 软键盘弹出时显示标题栏的发布按钮，收起时显示底部发布按钮
    private void onScrollLayoutChange(View scrollView, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        // The bottom edge moved up by more than the threshold, so the keyboard is taken as shown.
        // Example: oldB 1800, b 1000 gives 800 > 640, so the title-bar button shows. INVISIBLE
        // keeps each button's space.
        if (oldB != 0 && b != 0 && oldB - b > keyboardThreshold) {
            publishBtnLayout.setVisibility(View.VISIBLE);
            publicCircleTv.setVisibility(View.INVISIBLE);
        } else if (oldB != 0 && b != 0 && b - oldB > keyboardThreshold) {
            publishBtnLayout.setVisibility(View.INVISIBLE);
            publicCircleTv.setVisibility(View.VISIBLE);
        } else if (oldB == 0) {
            publishBtnLayout.setVisibility(View.INVISIBLE);
            publicCircleTv.setVisibility(View.VISIBLE);
        }
    }

    private void initBottomMenu() {
        // The holder binds its views inside bottomMenusLl, the menu that the portrait and the dark
        // cover toggle.
        bottomMenuHolder = new BottomMenuViewHolder(bottomMenusLl);
        bottomMenuHolder.darkCoverView.setOnClickListener(this::onDarkCoverClick);
        bindCurrentUser(bottomMenuHolder.curUserPortraitIv, bottomMenuHolder.curUserNameIv);
        bottomMenuHolder.anonymityRefreshIv.setOnClickListener(this::onRefreshAnonymousClick);
        // The selected icon marks whichever identity isAnonymous names.
        if (isAnonymous) {
            bottomMenuHolder.anonymityCheckIv.setImageResource(R.mipmap.new_selected_icon);
            bottomMenuHolder.curUserCheckIv.setImageResource(R.mipmap.new_unselected_icon);
        } else {
            bottomMenuHolder.anonymityCheckIv.setImageResource(R.mipmap.new_unselected_icon);
            bottomMenuHolder.curUserCheckIv.setImageResource(R.mipmap.new_selected_icon);
        }
        updateAnonymityAlpha();
        bottomMenuHolder.anonymityCheckIv.setOnClickListener(this::onAnonymousCheckClick);
        bottomMenuHolder.curUserCheckIv.setOnClickListener(this::onCurUserCheckClick);
        // Fills the anonymous name and portrait asynchronously.
        loadAnonymousInfo();
    }


    private void updateAnonymityAlpha() {
        // The active identity is shown at full opacity and the other at half.
        bottomMenuHolder.anonymityNameIv.setAlpha(isAnonymous ? 1f : 0.5f);
        bottomMenuHolder.anonymityPortraitIv.setAlpha(isAnonymous ? 1f : 0.5f);
        bottomMenuHolder.curUserNameIv.setAlpha(isAnonymous ? 0.5f : 1f);
        bottomMenuHolder.curUserPortraitIv.setAlpha(isAnonymous ? 0.5f : 1f);
    }

    private void loadAnonymousInfo() {
        requestData("NoahCircle/OpenService/V1/Circle/GetAnonymous", RequestMapData.singleMap(), CircleAnonymousBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object obj, String url) {
                // Late responses for a finishing screen are ignored, so no views of a closing
                // screen are touched.
                if (PublishCircleActivity.this.isFinishing()) return;
                anonymousBean = (CircleAnonymousBean) obj;
                // A missing body or an unbuilt holder leaves the anonymous row unchanged.
                if (anonymousBean == null || anonymousBean.getData() == null || bottomMenuHolder == null)
                    return;
                bindAnonymousInfo();
            }

            @Override
            public void onFail(int errorCode, String errMsg, boolean isEmpty) {

            }
        });
    }

    private void bindAnonymousInfo() {
        bottomMenuHolder.anonymityNameIv.setText(anonymousBean.getData().getAnonymousName());
        ImageLoaderHelper.loadPersonPortrait(this, bottomMenuHolder.anonymityPortraitIv, anonymousBean.getData().getAnonymousHeadPortrait());
    }

    private void bindCurrentUser(ImageView portraitIv, TextView nameTv) {
        // Does nothing when no user info is stored; either view argument may be null and is then
        // skipped.
        UserBaseInfo userInfo = SaveUserData.getInstance().getNormalUserInfo(this);
        if (userInfo != null && userInfo.getData() != null) {
            if (portraitIv != null) {
                ImageLoaderHelper.loadPersonPortrait(this, portraitIv, userInfo.getData().getHeadPortrait());
            }
            if (nameTv != null) {
                nameTv.setText(userInfo.getData().getName());
            }
        }
    }

    private void initData() {
        loadActivitySubjects();
    }

    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_public_circle);
            }

            @Override
            public void addOptionMenus(ViewGroup container) {
                LinearLayout headerContainer = ((LinearLayout) container);
                // Clears the container first so it holds only the publish button built below.
                headerContainer.removeAllViews();
                publishBtnLayout=new RelativeLayout(PublishCircleActivity.this);
                // Starts hidden; onScrollLayoutChange shows it while the keyboard is open.
                publishBtnLayout.setVisibility(View.INVISIBLE);
                publishBtnLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));
                publishTv = new TextView(PublishCircleActivity.this);
                int topPadding = DisplayUtil.dip2px(7.33f);
                int leftRightPadding = DisplayUtil.dip2px(17.33f);
                publishTv.setPadding(leftRightPadding, topPadding, leftRightPadding, topPadding);
                publishTv.setText("发布");
                publishTv.setTextColor(Color.WHITE);
                publishTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConvertUtils.px2dp(42f));
                publishTv.setBackgroundResource(R.drawable.common_blue_btn_selector);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                publishTv.setLayoutParams(params);
                // Uses the same handler as the bottom button, so both share the fast-click guard.
                publishTv.setOnClickListener(PublishCircleActivity.this::doPublishCircle);
                publishBtnLayout.addView(publishTv);
                headerContainer.addView(publishBtnLayout);
            }
        });
    }

    /**
     * 从服务器加载活动Tag
     */
    private void loadActivitySubjects() {
        requestData("NoahCircle/OpenService/V1/Circle/GetActivityCircleSubject", RequestMapData.singleMap(), ActivityCircleSubjectBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object obj, String url) {
                if (PublishCircleActivity.this.isFinishing()) return;
                ActivityCircleSubjectBean bean = (ActivityCircleSubjectBean) obj;
                List<String> subjects = bean.getData();
                // Chips appear only for a non-empty list; otherwise the subject row keeps its
                // layout default.
                if (subjects != null && !subjects.isEmpty()) {
                    showSubjectChips(subjects);
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, boolean isEmpty) {
                if (PublishCircleActivity.this.isFinishing()) return;
                ToastUtils.showToastShort(errMsg);
            }

        });
    }

    /**
     * 从服务器获取联想词汇
     *
     * @param keyWord 待联想词汇
     */
    private void searchAssociation(String keyWord) {
        Map params = RequestMapData.singleMap();
        params.put("Search", keyWord);
        requestData("NoahCircle/OpenService/V1/Retrieval/RetrievalAssociation", params, CircleRetrievalAssociationBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object obj, String url) {
                if (PublishCircleActivity.this.isFinishing()) return;
                CircleRetrievalAssociationBean bean = (CircleRetrievalAssociationBean) obj;
                List<String> associations = bean.getData();
                // No suggestions closes any open popup; otherwise the list shows below the "#"
                // view next to the title.
                if (associations == null || associations.isEmpty()) {
                    if (associationPopup != null && associationPopup.isShowing()) {
                        associationPopup.dismiss();
                        associationPopup = null;
                    }
                } else {
                    showAssociationPopup(tvBefore, associations);
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, boolean isEmpty) {
                if (PublishCircleActivity.this.isFinishing()) return;
                ToastUtils.showToastShort(errMsg);
            }
        });
    }

    /**
     * 调用PageSelector选择图片项
     */
    private void openPictureSelector() {
        // The first pick allows every media type, but once anything is chosen only images can be
        // added. With 3 chosen, up to 5 more may be picked. Request code 188 is matched in
        // onActivityResult.
        PictureSelector.create(this).openGallery(selectedMedia.isEmpty() ? PictureMimeType.ofAll() : PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)
                .maxSelectNum(MAX_PIC_COUNT - selectedMedia.size())
                .minSelectNum(1)
                .imageSpanCount(4)
                // 可以开启拍照
                .isCamera(true)
                .compress(true)
                .forResult(188);
    }

    /**
     * 显示多选的动态标签
     *
     * @param activitySubjectList
     */
    private void showSubjectChips(List<String> activitySubjectList) {
        activitySubjectLl.setVisibility(View.VISIBLE);
        // Rebuilds the chips from scratch, one per subject, each shown with a leading "#".
        activitySubjectFl.removeAllViews();
        Context context = activitySubjectFl.getContext();
        if (context != null && activitySubjectList != null && !activitySubjectList.isEmpty()) {
            for (String subject : activitySubjectList) {
                FrameLayout itemLayout = (FrameLayout) View.inflate(context,
                        R.layout.activity_circle_activity_item_layout, null);
                TextView tvActivity = itemLayout.findViewById(R.id.activity_circle_subject_tv);
                tvActivity.setText("#" + subject);
                tvActivity.setOnClickListener(v -> onSubjectSelected(subject, v));
                activitySubjectFl.addView(itemLayout);
            }
        }
    }

    /**
     * 显示添加标签后的联想词汇，覆盖式显示
     *
     * @param anchor
     * @param associations
     */
    private void showAssociationPopup(View anchor, List<String> associations) {
        // A popup already showing is replaced, not stacked.
        if (associationPopup != null && associationPopup.isShowing()) {
            associationPopup.dismiss();
            associationPopup = null;
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_search_in_address, null, false);
        RecyclerView rv = view.findViewById(R.id.popup_list_rv);
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        PopupWindowAdapter popupWindowAdapter = new PopupWindowAdapter(R.layout.popup_search_circle_item, associations);
        rv.setAdapter(popupWindowAdapter);
        // Width matches the body editor and height comes from calcPopupHeight. The popup is
        // non-focusable, so typing stays in the title field.
        associationPopup = new PopupWindow(view, editCircleContent.getWidth(), calcPopupHeight(anchor), false);
        associationPopup.setFocusable(false);
        associationPopup.setTouchable(true);
        associationPopup.setOutsideTouchable(true);
        // Keeps the keyboard up while the popup shows.
        associationPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        associationPopup.showAsDropDown(anchor);
    }

    private int calcPopupHeight(View anchor) {
        // Space below the anchor is screen height minus the decor's hidden height, the anchor's
        // top and its height.
        int decorHeight = KeyboardUtils.getDecorViewInvisibleHeight(getWindow());
        int anchorHeight = anchor.getHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        int min = 400;
        int max = 800;
        // That space is clamped to 400..800 px. Example: 1920 − 700 − 300 − 60 = 860 gives 800,
        // and 1920 − 900 − 600 − 60 = 360 gives 400.
        return Math.max(min, Math.min(NZPApplication.SCREEN_HEIGHT - decorHeight - location[1] - anchorHeight, max));
    }

    private void setSubmitEnabled(boolean enabled) {
        // Toggles both publish buttons together, so a second submit can't start from either one
        // while a chain runs.
        publishTv.setEnabled(enabled);
        publicCircleTv.setEnabled(enabled);
    }

    private class PopupWindowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PopupWindowAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            // Suggestions are shown wrapped as "#item#", but the raw item is what becomes the
            // title.
            helper.setText(R.id.pop_item_title_tv, "#" + item + "#");
            helper.setOnClickListener(R.id.pop_content_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPopupItemClick(item, v);
                }
            });
        }

        private void onPopupItemClick(String subject, View view) {
            // Sets isSettingTitle before setText, so picking a suggestion doesn't start another
            // search.
            if (associationPopup.isShowing()) {
                associationPopup.dismiss();
                isSettingTitle = true;
                tvCircleTitle.setText(subject);
            }
        }
    }

    private void onDarkCoverClick(View view) {
        toggleBottomMenu();
    }

    private void toggleBottomMenu() {
        int vis = bottomMenusLl.getVisibility();
        // VISIBLE becomes GONE, and any other state becomes VISIBLE. The dark cover and the
        // publisher portrait both use this.
        bottomMenusLl.setVisibility(vis == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void onRefreshAnonymousClick(View v) {
        // Refetches the anonymous identity and spins the icon once as feedback.
        loadAnonymousInfo();
        startRotateAnimation(bottomMenuHolder.anonymityRefreshIv);
    }

    private void startRotateAnimation(ImageView iv) {
        // One full turn about the icon's centre over 1000 ms; fillAfter holds the final frame.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(0);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());
        iv.startAnimation(rotate);
    }

    private void onAnonymousCheckClick(View v) {
        // Already anonymous, so a repeated tap changes nothing; the current-user handler mirrors
        // this.
        if (isAnonymous) return;
        isAnonymous = true;
        bottomMenuHolder.anonymityCheckIv.setImageResource(R.mipmap.new_selected_icon);
        bottomMenuHolder.curUserCheckIv.setImageResource(R.mipmap.new_unselected_icon);
        updateAnonymityAlpha();
    }

    private void onCurUserCheckClick(View v) {
        if (!isAnonymous) return;
        isAnonymous = false;
        bottomMenuHolder.anonymityCheckIv.setImageResource(R.mipmap.new_unselected_icon);
        bottomMenuHolder.curUserCheckIv.setImageResource(R.mipmap.new_selected_icon);
        updateAnonymityAlpha();
    }

    private boolean onTitleEditorAction(TextView v, int actionId, KeyEvent event) {
        // Search key on the title sends the current text for suggestions. Returning false leaves
        // the default handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchAssociation(tvCircleTitle.getText().toString());
        }
        return false;
    }

    private void onPortraitClick(View v) {
        toggleBottomMenu();
    }

    private void onImageItemClick(int position, View view) {
        previewImage(position);
    }

    private void onSubjectSelected(String subject, View v) {
        // Rapid repeat taps are ignored, and a preset subject stays as the title.
        if (!SystemWrapperUtil.isFastClick() && TextUtils.isEmpty(presetSubject)) {
            // Set before setText so the title watcher treats this as a programmatic change.
            isSettingTitle = true;
            tvCircleTitle.setText(subject);
        }
    }

    private void initTextWatchers() {
        editCircleContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // The counter shows the raw length, e.g. 805 characters gives "805/800", and
                    // every change at 800 or more shows the toast again.
                    tvEditNum.setText(s.length() + "/800");
                    if (s.length() >= 800) {
                        ToastUtils.showToastLong("最多只能写800字");
                    }
                } else {
                    tvEditNum.setText("0/800");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // A preset subject locks the title. None of the watcher, the emoji filter or the editor
        // action is installed then, so the title never triggers searches.
        if (!TextUtils.isEmpty(presetSubject)) {
            tvCircleTitle.setEnabled(false);
            tvCircleTitle.setText(presetSubject);
        } else {
            tvCircleTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typed text asks for suggestions on every change. Programmatic text instead
                    // moves the caret to the end and resets the flag.
                    if (!isSettingTitle) {
                        searchAssociation(s.toString());
                    }
                    if (isSettingTitle) {
                        tvCircleTitle.setSelection(tvCircleTitle.getText() != null ? tvCircleTitle.getText().toString().length() : 0);
                        isSettingTitle = false;
                    }
                }
            });
            InputFilter[] oldFilters = tvCircleTitle.getFilters();
            // Appends the no-emoji filter while keeping existing ones; one existing filter gives a
            // two-slot array with the new filter last.
            if (oldFilters != null && oldFilters.length > 0) {
                InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];
                System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
                newFilters[newFilters.length - 1] = InputUtil.noEmojiInputFilter();
                tvCircleTitle.setFilters(newFilters);
            } else {
                tvCircleTitle.setFilters(new InputFilter[]{InputUtil.noEmojiInputFilter()});
            }
            //监听软键盘回车事件
            tvCircleTitle.setOnEditorActionListener(this::onTitleEditorAction);
        }

        //头像区域点击
        publisherPortraitRl.setOnClickListener(this::onPortraitClick);
    }

    @Deprecated
    private void legacyBindData(final PublishCircleBean.DataBean data) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only OK results with code 188 are handled. The first item of the new batch decides
        // mediaType: a video gives 1 and limits the adapter to one tile, otherwise 0 with
        // MAX_PIC_COUNT.
        if (resultCode == RESULT_OK) {
            // 图片、视频选择结果回调
            switch (requestCode) {
                case 188: {
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list != null && list.size() > 0) {//第一次选择数据 ，判断是否视频，视频直接仅显示1个

                        if (PictureMimeType.isHasVideo(list.get(0).getMimeType())) {
                            mediaType = 1;
                            imageAdapter.setSelectMax(1);
                        } else {
                            mediaType = 0;
                            imageAdapter.setSelectMax(MAX_PIC_COUNT);
                        }

                        selectedMedia.addAll(list);
                    }
                    // The adapter is refreshed even when nothing came back.
                    imageAdapter.setList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before the window goes away. The picker's cache of cropped and
        // compressed files is then removed.
        if (associationPopup != null && associationPopup.isShowing()) {
            associationPopup.dismiss();
            associationPopup = null;
        }
        super.onDestroy();
        // 清除缓存,包括裁剪、压缩后的图片
        PictureFileUtils.deleteCacheDirFile(PublishCircleActivity.this, PictureMimeType.ofAll());
    }

    @Override
    protected void onRequestFail(int getRequestType, String errMsg, String url) {
        hideLoadingView();
        // Buttons are re-enabled only when the failed request is the content check, whose url
        // getTmdUrl gives; other failures just hide loading and toast.
        if (TextUtils.equals(getTmdUrl(), url)) {
            setSubmitEnabled(true);
        }
        ToastUtils.showToastShort(errMsg);
    }

    @Override
    protected void onRequestSuccess(Object data, String url) {
        if (isFinishing()) return;
        // Only a success for the CheckContentGreen url moves the publish chain on.
        if (TextUtils.equals(url, "NoahMetadata/OpenService/V1/General/CheckContentGreen")) {
            validateAndSubmit();
        }
    }

    public void doPublishCircle(View view) {
        // Rapid repeat taps are dropped before anything is disabled.
        if (SystemWrapperUtil.isFastClick()) return;
        setSubmitEnabled(false);
        // Title and body are joined without a separator, e.g. "Hiring" + "Join us" gives
        // "HiringJoin us", and checked as one text.
        String content = tvCircleTitle.getText().toString() + editCircleContent.getText().toString();
        showLoadingView();
        tmdCheck(content, ContentType.CTCircleDynamic);
    }

    private void validateAndSubmit() {
        // 动态标题
        subjectList.clear();
        String titleStr = tvCircleTitle.getText().toString();
        if (!TextUtils.isEmpty(titleStr)) {
            // The trimmed title may hold at most 60 characters, so 61 is rejected. Each rejection
            // below also re-enables the buttons and hides loading before returning.
            if (titleStr.trim().length() > 60) {
                ToastUtils.showToastLong("超过了60个字");
                setSubmitEnabled(true);
                hideLoadingView();
                return;
            }
            subjectList.add(titleStr.trim());
            publishBean.setSubject(subjectList);
        }
        // 动态内容
        String contentStr = editCircleContent.getText().toString();
        if (TextUtils.isEmpty(contentStr)) {
            ToastUtils.showToastLong("请填写动态内容");
            setSubmitEnabled(true);
            hideLoadingView();
            return;
        }
        // The body length counts untrimmed characters, so a 7-character body is rejected and an
        // 8-character one passes.
        if (contentStr.length() < 8) {
            ToastUtils.showToastLong("输入动态内容字符少于8个字符");
            setSubmitEnabled(true);
            hideLoadingView();
            return;
        }
        contentBean.setContent(contentStr);

        // Anonymous posts send status 1 with the loaded name and portrait, or empty strings if
        // none loaded. Non-anonymous posts send 0 with empty anonymous fields.
        if (isAnonymous) {
            publishBean.setAnonymousStatus(1);
            if (anonymousBean != null && anonymousBean.getData() != null) {
                publishBean.setAnonymous(new PublicCircleBean.AnonymousBean(anonymousBean.getData().getAnonymousHeadPortrait(), anonymousBean.getData().getAnonymousName()));
            } else {
                // 匿名信息未加载成功时提交空的匿名信息
                publishBean.setAnonymous(new PublicCircleBean.AnonymousBean("", ""));
            }
        } else {
            publishBean.setAnonymousStatus(0);
            publishBean.setAnonymous(new PublicCircleBean.AnonymousBean("", ""));

        }

        uploadSelectedMedia();
    }

    /**
     * 0 for images and 1 for video, set in onActivityResult and copied into every uploaded
     * MediaBean.
     */
    private int mediaType;

    /**
     * 先上传文件
     */
    private void uploadSelectedMedia() {
        // With nothing chosen, the post is sent at once without any media list.
        if (selectedMedia == null || selectedMedia.isEmpty()) {
            // 没有图片资源，直接发布
            publishBean.setCircleContent(contentBean);
            publishCircle();
            return;
        }
        List<String> pathList = new ArrayList<>();
        /**
         * 1. 先保存路径
         */
        // 视频 仅用到一张图片
        LocalMedia localMedia = selectedMedia.get(0);
        // For a video only the first item is used. Its path may be a file path or a Uri string;
        // when no file exists there, it is turned into a file through the Uri.
        if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {

            if (!TextUtils.isEmpty(localMedia.getPath())) {
                File file = new File(localMedia.getPath());
                if (!file.exists()) {
                    // 路径不是本地文件时按 Uri 转换为文件
                    File videoFile = ConvertUtils.uriToFile(Uri.parse(localMedia.getPath()), PublishCircleActivity.this);

                    if (videoFile != null) {
                        // 41943040 bytes is 40 × 1024 × 1024. A larger video stops the chain with
                        // its size in the toast.
                        if (videoFile.getAbsoluteFile().length() > 41943040) {//41943040是40m ，超过40m不能发送
                            ToastUtils.showToastShort("视频上传失败(长度过大：" + videoFile.getAbsoluteFile().length() + ")");
                            setSubmitEnabled(true);
                            hideLoadingView();
                            return;
                        }
                        pathList.add(videoFile.getPath());
                    } else {
                        /**
                         * 测试打印debug
                         */

                        ToastUtils.showToastShortOnlyDebug("地址为空 " + localMedia.toString());
                        setSubmitEnabled(true);
                        hideLoadingView();
                        return;
                    }

                } else {
                    if (file.getAbsoluteFile().length() > 41943040) {//41943040是40m ，超过40m不能发送
                        ToastUtils.showToastShort("视频上传失败(长度过大：" + file.getAbsoluteFile().length() + ")");
                        setSubmitEnabled(true);
                        hideLoadingView();
                        return;
                    }
                    pathList.add(file.getPath());
                }
            } else {

                /**
                 * 测试打印debug
                 */

                ToastUtils.showToastShortOnlyDebug("地址为空 " + localMedia.toString());
                setSubmitEnabled(true);
                hideLoadingView();
                return;
            }
        } else {
            // For images, each item uses its compressed path when compressed, else its original
            // path, in selection order.
            for (int i = 0; i < selectedMedia.size(); i++) {
                LocalMedia localMedia2 = selectedMedia.get(i);
                pathList.add(localMedia2.isCompressed() ? localMedia2.getCompressPath() : localMedia2.getPath());

            }
        }

        /**
         * 2. 上传文件
         */
        if (!pathList.isEmpty()) {
            uploadFiles(pathList);
        }
    }

    /**
     * 1.先上传文件
     */
    private void uploadFiles(List<String> pathList) {
        // The fail and token callbacks only reset the UI. Success builds the media list and then
        // publishes.
        RequestApi.getInstance().uploadFile("NoahMetadata/OpenService/V1/StaticFile/UploadFileByte", pathList, new RequestApi.CallbackData() {

            @Override
            public void fail(int failCode, String failObject, String url) {
                ToastUtils.showToastLong(failObject);
                hideLoadingView();
                setSubmitEnabled(true);
            }

            @Override
            public void refreshTokenFailed() {
                hideLoadingView();
                setSubmitEnabled(true);
            }

            @Override
            public void refreshTokenSuccess() {
                hideLoadingView();
                setSubmitEnabled(true);
            }

            @Override
            public void success(Object obj, String url) {
                FileUploadBean fileUploadBean = (FileUploadBean) obj;
                List<FileUploadBean.DataBean> list = fileUploadBean.getData();
                List<PublicCircleBean.CircleContentBean.MediaBean> mediaBeanList = new ArrayList<>();
                for (FileUploadBean.DataBean dataBean : list) {
                    PublicCircleBean.CircleContentBean.MediaBean bean = new PublicCircleBean.CircleContentBean.MediaBean();
                    double fileSize = dataBean.getFileSize();
                    // The size is truncated to int, e.g. 1234.9 becomes 1234, and the second
                    // expand value is always 0.
                    bean.setMediaExpand(new PublicCircleBean.CircleContentBean.MediaBean.MediaExpandBean((int) fileSize, 0));
                    bean.setMediaUrl(dataBean.getFileUrl());
                    // Every uploaded file gets the same mediaType, taken from the latest picker
                    // result.
                    bean.setMediaType(mediaType);
                    mediaBeanList.add(bean);
                }
                contentBean.setMedia(mediaBeanList);
                publishBean.setCircleContent(contentBean);
                /**
                 * 3. 提交资料
                 */
                publishCircle();
            }
        }, FileUploadBean.class, "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte");
    }


    /**
     * 发布动态
     */
    private void publishCircle() {

        // Sends publishBean serialized by GsonUtil. Token refresh outcomes reset the UI without
        // retrying.
        RequestApi.getInstance().postJsonRequest("NoahCircle/OpenService/V1/Circle/PublishCircle", GsonUtil.objToJson(publishBean), new RequestApi.CallbackData() {
            @Override
            public void fail(int failCode, String failObject, String url) {
                ToastUtils.showToastShort(failObject);
                hideLoadingView();
                setSubmitEnabled(true);
            }

            @Override
            public void refreshTokenFailed() {
                hideLoadingView();
                setSubmitEnabled(true);
            }

            @Override
            public void refreshTokenSuccess() {
                hideLoadingView();
                setSubmitEnabled(true);
            }

            @Override
            public void success(Object obj, String url) {
                setSubmitEnabled(true);
                hideLoadingView();
                // The event is posted only when both PK_CID and SuccessUrl are present; it carries
                // the body text attached to the response. RESULT_OK and finish happen either way.
                if (url.equals("NoahCircle/OpenService/V1/Circle/PublishCircle")) {
                    ToastUtils.showToastLong("发布成功");
                    PublishCircleBean bean = (PublishCircleBean) obj;

                    if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getPK_CID()) && !TextUtils.isEmpty(bean.getData().getSuccessUrl())) {

                        //保存发布内容
                        bean.getData().setPublishContent(editCircleContent.getText().toString());
                        EventBus.getDefault().post(new CircleActivitySuccessEvent(1, bean));
                    }
                    setResult(Activity.RESULT_OK);
                    finish();
                }

            }
        }, PublishCircleBean.class, "NoahCircle/OpenService/V1/Circle/PublishCircle");

    }

    /**
     * 查看大图
     *
     * @param position
     */
    private void previewImage(int position) {
        List<PrivatePhotoModel> list = new ArrayList<>();
        // Each preview entry carries the original and compressed paths, in the adapter's order, so
        // position indexes the same item.
        for (LocalMedia localMedia : selectedMedia) {
            PrivatePhotoModel model = new PrivatePhotoModel();
            model.setImg(localMedia.getPath());
            model.setImg2(localMedia.getCompressPath());
            list.add(model);
        }

        PerViewImgActivity.startPerViewImgList(this, list, position);
    }


    /**
     * Holds the bottom menu's views, bound from the given root by ButterKnife when constructed.
     */
    static class BottomMenuViewHolder {
        @BindView(R.id.dark_cover_view)
        View darkCoverView;
        @BindView(R.id.anonymity_portrait_iv)
        ImageView anonymityPortraitIv;
        @BindView(R.id.anonymity_name_iv)
        TextView anonymityNameIv;
        @BindView(R.id.anonymity_refresh_iv)
        ImageView anonymityRefreshIv;
        @BindView(R.id.anonymity_check_iv)
        ImageView anonymityCheckIv;
        @BindView(R.id.cur_user_portrait_iv)
        ImageView curUserPortraitIv;
        @BindView(R.id.cur_user_name_iv)
        TextView curUserNameIv;
        @BindView(R.id.cur_user_check_iv)
        ImageView curUserCheckIv;

        public BottomMenuViewHolder(ViewGroup rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

}
