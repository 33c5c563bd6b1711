/*
 * Builds and publishes a circle post made of text with #topic# tokens, up to nine images or one
 * video, an optional shared link, a location, one topic and a visibility setting. The edits build
 * up in `params`, `selectedMedia`, `address` and `linkTitle`. The topic, visibility, link and
 * picker screens return their results through onActivityResult, which writes them into that same
 * state. Publishing runs as a chain: onPublishClick leads to submitContent, and onRequestSuccess
 * on the content-check tag leads to publishAfterCheck, then uploadMedia, then uploadFiles, then
 * publishCircle. publishCircle posts the JSON body, broadcasts the new row on EventBus and
 * finishes. Drafts are cached through LaunchResHelper on exit or from the draft button, and initUi
 * offers to restore them.
 */
package cn.telveza.recruit.ui2.circle2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.Circle2Main2LocalListBean;
import cn.telveza.recruit.bean.LocalMediaSerializable;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.bean.PubDraftBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.circle.Circle2MediaBean;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.dummy.REditText;
import cn.telveza.recruit.dummy.RObject;
import cn.telveza.recruit.event.Circle2PubSucEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.adapter.circle.GridImageAdapter;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.comm.ad.LaunchResHelper;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.comm.pictrue.PerViewImgActivity;
import cn.telveza.recruit.ui.normal.circle.model.Circle2PubSucBean;
import cn.telveza.recruit.ui.normal.circle.model.Circle2SubjectListBean;
import cn.telveza.recruit.ui2.circle2.subject.Circle2SubjectActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.GlideEngine;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.EmojiLayout;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;
import cn.telveza.recruit.wigt.recycler.GridSolidPaddingItemDecoration;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for composing a circle post; BaseActivity inflates getLayoutId() and then calls initUi(),
 * where every listener and the adapter are wired.
 */
public class Circle2PubActivity extends BaseActivity {

    private static final String TAG = "Circle2PubActivity";

    /**
     * 图片
     */
    public static final int MEDIA_TYPE_IMAGE = 0;
    /**
     * 视频
     */
    public static final int MEDIA_TYPE_VIDEO = 1;

    /**
     * Caps both the adapter grid and the picker. The picker is asked only for the remainder, so
     * with 3 items already chosen it allows 6 more.
     */
    private static final int MAX_PIC_COUNT = 9;
    /**
     * Shared by the layout manager and the spacing decoration so the padding matches the column
     * count.
     */
    private static final int GRID_SPAN_COUNT = 3;
    /**
     * 启动 状态选择 界面
     */
    public static final int REQ_CODE_STATE = 1001;
    /**
     * Picker results come back under request code PictureConfig.CHOOSE_REQUEST, which must stay
     * distinct from these codes.
     */
    private static final int REQ_CODE_SUBJECT = 1002;
    /**
     * The link screen returns "link" and "title" extras under this code.
     */
    private static final int REQ_CODE_LINK = 1003;

    @BindView(R.id.draftIv)
    ImageView draftIv;
    @BindView(R.id.guessSubjectLl)
    LinearLayout guessSubjectLl;
    @BindView(R.id.input_introduce_et)
    REditText inputIntroduceEt;
    @BindView(R.id.chosen_image_rv)
    RecyclerView mChosenPicsRv;
    @BindView(R.id.selectLocationTv)
    TextView selectLocationTv;
    @BindView(R.id.linkBlockRl)
    RelativeLayout linkBlockRl;
    @BindView(R.id.circle2CloseIv)
    ImageView circle2CloseIv;
    @BindView(R.id.linkShowTv)
    TextView linkShowTv;
    @BindView(R.id.bottomSubjectTv)
    TextView bottomSubjectTv;
    @BindView(R.id.bottomStateTv)
    TextView bottomStateTv;
    @BindView(R.id.publishTv)
    TextView publishTv;
    @BindView(R.id.avatarIv)
    QMUIRadiusImageView2 avatarIv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.emotionIv)
    ImageView emotionIv;
    @BindView(R.id.atSomeoneIv)
    ImageView atSomeoneIv;
    @BindView(R.id.galleryIv)
    ImageView galleryIv;
    @BindView(R.id.bottomLayoutFl)
    FrameLayout bottomLayoutFl;
    @BindView(R.id.addressCloseIv)
    ImageView addressCloseIv;
    @BindView(R.id.emojiLayout)
    EmojiLayout emojiLayout;
    @BindView(R.id.subjects_ll)
    LinearLayout subjects_ll;
    @BindView(R.id.subjectLl)
    LinearLayout subjectLl;
    @BindView(R.id.subCloseIv)
    ImageView subCloseIv;
    @BindView(R.id.urlParseTv)
    TextView urlParseTv;
    /**
     * Created in initUi; addSelectedMedia relies on it to change the selection limit and refresh
     * the grid.
     */
    private GridImageAdapter picAdapter;

    /**
     * Display name of the chosen place. It is saved into drafts and set to "" by resetLocation.
     */
    private String address;
    /**
     * Title shown beside params.ShareUrl. The two are set and cleared together.
     */
    private String linkTitle;
    /**
     * Media chosen so far. The adapter is handed this list, previewPic indexes it, and uploadMedia
     * reads it when publishing.
     */
    private final List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Request fields for publishing. Field names match the JSON keys that publishCircle puts into
     * the body.
     */
    private final ParamHolder params = new ParamHolder();

    /**
     * Taken from the first item of the latest picker batch and stamped onto every uploaded
     * MediaBean.
     */
    private int mediaType = MEDIA_TYPE_IMAGE;

    /**
     * Shows the emoji panel if hidden and hides it if shown.
     */
    private void onEmotionClick(View v) {
        toggleBottomPanel();
    }

    /**
     * A positive height is treated as the keyboard appearing, so the emoji panel is closed and the
     * two do not stack.
     */
    private void onKeyboardVisibilityChanged(int height) {
        if (height > 0) {
            setBottomPanelVisible(false);
        }
    }

    private void insertEmoji(String emoji) {
        inputIntroduceEt.append(emoji);
    }

    /**
     * Passes the current OpenType so the visibility screen can preselect it. The choice returns
     * under REQ_CODE_STATE.
     */
    private void onOpenStateClick(View v) {
        Circle2OpenActivity.launchActivity(this, REQ_CODE_STATE, params.OpenType);
    }

    /**
     * Blank text stops here without any message. The text watcher also keeps the publish button
     * disabled while the text is empty.
     */
    private void onPublishClick(View v) {
        String contentText = inputIntroduceEt.getText().toString();
        if (TextUtils.isEmpty(contentText)) {
            return;
        }

        submitContent(contentText);
    }

    private void onPicItemClick(int position, View v) {
        previewPic(position);
    }

    private void onGalleryClick(View v) {
        pickPhoto();
    }

    /**
     * The chosen topic comes back under REQ_CODE_SUBJECT as the "subject" extra.
     */
    private void onSubjectClick(View v) {
        Circle2SubjectActivity.launchActivity(Circle2PubActivity.this, REQ_CODE_SUBJECT);
    }

    /**
     * A null draft with toSelect true makes applyLocation use the current location, or reset the
     * label when none with a name is known.
     */
    private void onLocationClick(View v) {
        applyLocation(null, true);
    }

    /**
     * The parsed link comes back under REQ_CODE_LINK.
     */
    private void onUrlParseClick(View v) {
        Circle2TransshipActivity.launchActivity(this, REQ_CODE_LINK, true);
    }

    /**
     * position is the index captured when the chip was inflated, so it indexes the same list.
     * Topics that are null or blank are ignored.
     */
    private void onGuessSubjectClick(List<Circle2SubjectListBean.RowsBean> guessSubjectBeans, int position, View view) {
        Circle2SubjectListBean.RowsBean bean = guessSubjectBeans.get(position);
        if (null != bean && !TextUtils.isEmpty(bean.getSubject())) {
            setSubject(bean.getSubject());
        }
    }

    /**
     * Restores the placeholder label, hides the close icon and empties params.Subject, so no topic
     * is sent.
     */
    private void onSubjectClearClick(View view) {
        setSubjectText("添加话题", Color.parseColor("#666666"), false);
        params.Subject.clear();
    }

    /**
     * INVISIBLE keeps the block's layout space. Re-enabling the parse button undoes the lock that
     * showLinkPreview sets while a link is attached.
     */
    private void onLinkClearClick(View view) {
        linkBlockRl.setVisibility(View.INVISIBLE);
        params.ShareUrl = null;
        linkTitle = null;
        urlParseTv.setEnabled(true);
    }

    private void onAddressClearClick(View view) {
        resetLocation();
    }

    /**
     * The MIME type of the batch's first item decides the mode: a video limits the grid to 1,
     * otherwise the limit is 9. Results are appended, not replaced. Example: 3 images chosen and
     * the picker returns 2, giving 5 items in image mode. A null or empty result still refreshes
     * the grid.
     */
    private void addSelectedMedia(List<LocalMedia> resultList) {
        if (resultList != null && resultList.size() > 0) {
            if (PictureMimeType.isHasVideo(resultList.get(0).getMimeType())) {
                mediaType = MEDIA_TYPE_VIDEO;
                picAdapter.setSelectMax(1);
            } else {
                mediaType = MEDIA_TYPE_IMAGE;
                picAdapter.setSelectMax(MAX_PIC_COUNT);
            }
            selectedMedia.addAll(resultList);
        }

        picAdapter.setList(selectedMedia);
        picAdapter.notifyDataSetChanged();
    }

    /**
     * The button is disabled before the content check so repeated taps cannot start a second
     * publish. Every failure path further down re-enables it.
     */
    private void submitContent(String contentText) {
        setPublishing(true);
        tmdCheck(contentText, ContentType.CTCircleDynamic);
    }

    /**
     * Rebuilds the suggestion row from scratch on each call. A null or empty list leaves the
     * existing chips as they are.
     */
    private void showGuessSubjects(List<Circle2SubjectListBean.RowsBean> guessSubjectBeans) {

        if (null != guessSubjectBeans && !guessSubjectBeans.isEmpty()) {

            subjects_ll.removeAllViews();

            for (int i = 0; i < guessSubjectBeans.size(); i++) {
                LinearLayout guessSubjectItem = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_circle2_pub_subject_item, subjects_ll, false);
                ((TextView) guessSubjectItem.findViewById(R.id.subjectTv)).setText(guessSubjectBeans.get(i).getSubject());

                // Copied to an effectively final local so the click lambda can capture the loop
                // index.
                int finalI = i;
                guessSubjectItem.setOnClickListener(v -> onGuessSubjectClick(guessSubjectBeans, finalI, v));

                subjects_ll.addView(guessSubjectItem);
            }
        }
    }

    /**
     * Sends the accumulated params as a JSON body. It runs only after uploads have filled
     * params.Media, or after Media was cleared for a text-only post.
     */
    private void publishCircle() {
        HashMap<String, Object> param = RequestMapData.singleMap();
        param.put("Subject", params.Subject);
        param.put("Content", params.Content);
        param.put("Media", params.Media);
        param.put("RegionCode", params.RegionCode);


        // Coordinates are added only for a valid latitude. resetLocation leaves 0.0, which is
        // inside the range, so with no location the pair is sent as zeros.
        if (params.Lat >= -90 && params.Lat <= 90) {
            param.put("Lat", params.Lat);
            param.put("Lng", params.Lng);
        }

        param.put("Location", params.Location);
        param.put("ShareUrl", params.ShareUrl);
        param.put("NotifyTo", params.NotifyTo);

        param.put("OpenType", params.OpenType);
        param.put("OpenTo", params.OpenTo);

        // On failure the button is re-enabled and the spinner hidden. The server message is
        // toasted only when the request layer has not already handled it.
        requestDataPostJson("NoahCircle/OpenService/V2/Circle/PublishCircle", GsonUtil.mapToJson(param), Circle2PubSucBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int httpCode, String errorMsg, boolean isSelfHandle) {
                setPublishing(false);
                Circle2PubActivity.this.hideLoadingView();
                if (!isSelfHandle) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object object, String fromWhere) {
                setPublishing(false);
                Circle2PubActivity.this.hideLoadingView();
                Circle2PubSucBean bean = (Circle2PubSucBean) object;
                if (null != bean && null != bean.getData()) {
                    Circle2Main2LocalListBean.RowsBean rowsBean = new Circle2Main2LocalListBean.RowsBean();
                    rowsBean.setItemType(bean.getData().getItemType());
                    rowsBean.setPraised(bean.getData().isPraised());
                    Circle2Main2LocalListBean.CircleBean circleBean = new Circle2Main2LocalListBean.CircleBean();
                    circleBean.setItemType(bean.getData().getItemType());
                    rowsBean.setCircle(bean.getData().getCircle());
                    Circle2PubSucEvent pubSucEvent = new Circle2PubSucEvent(rowsBean);
                    EventBus.getDefault().post(pubSucEvent);
                }
                Circle2PubActivity.this.finish();
            }
        });
    }

    /**
     * Three cases. A draft address copies its name, coordinates and region. With toSelect true and
     * a named current location, that location is used. Anything else resets. showLocation ignores
     * an empty name, so a draft with a blank address keeps its coordinates but not its label.
     */
    private void applyLocation(PubDraftBean.DraftAddressBean draftAddressBean, boolean toSelect) {
        if (null != draftAddressBean) {
            address = draftAddressBean.getAddress();
            params.Lat = draftAddressBean.getLat();
            params.Lng = draftAddressBean.getLng();
            params.RegionCode = draftAddressBean.getRegionCode();

            showLocation(address);
        } else {
            if (toSelect && null != NoahLocationManager.getInstance().getLocationInfoBean() && !TextUtils.isEmpty(NoahLocationManager.getInstance().getLocationInfoBean().getName())) {
                address = NoahLocationManager.getInstance().getLocationInfoBean().getName();
                LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
                if (null != locationInfoBean) {
                    params.RegionCode = locationInfoBean.getCityCode();
                    params.Lat = locationInfoBean.getLatitude();
                    params.Lng = locationInfoBean.getLongitude();
                }
                showLocation(address);
            } else {
                resetLocation();
            }
        }
    }

    /**
     * Only one topic is kept, because the list is cleared before each add. An empty subject resets
     * the label to the placeholder and clears the list.
     */
    private void setSubject(String subject) {
        if (!TextUtils.isEmpty(subject)) {
            params.Subject.clear();
            params.Subject.add(subject);

            setSubjectText(subject, Color.parseColor("#3476FE"), true);
            subCloseIv.setOnClickListener(this::onSubjectClearClick);
        } else {
            setSubjectText("添加话题", Color.parseColor("#666666"), false);
            params.Subject.clear();
        }
    }

    /**
     * Visibility depends only on ShareUrl, and linkTitle may be null. The parse button stays
     * disabled while a link is shown, so a second link must wait until the first is cleared.
     */
    private void showLinkPreview() {
        if (!TextUtils.isEmpty(params.ShareUrl)) {
            urlParseTv.setEnabled(false);
            linkBlockRl.setVisibility(View.VISIBLE);
            linkShowTv.setText(linkTitle);
            circle2CloseIv.setOnClickListener(this::onLinkClearClick);
        } else {
            urlParseTv.setEnabled(true);
            linkBlockRl.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle2_pub;
    }

    /**
     * Runs once on creation. It checks for a cached draft, wires the controls and the media grid,
     * applies the launch extras, and then loads topic suggestions.
     */
    @Override
    protected void initUi() {
        super.initUi();

        // When a cached draft exists the user may restore it or discard it. Discarding deletes the
        // cache.
        LaunchResHelper.getCachedPubDraft(this, new LaunchResHelper.PubCircle2Listener() {
            @Override
            public void onResExist(@NonNull PubDraftBean draft, boolean expire) {
                DialogUtil.showTwoBtnDialog2(Circle2PubActivity.this, "是否恢复上一次编辑",
                        "恢复", "放弃",
                        new TwoBtnDialogListener.Adapter() {
                            @Override
                            public void negative() {
                                super.negative();

                                LaunchResHelper.removeCachedPubDraft(Circle2PubActivity.this);
                            }

                            @Override
                            public void positive() {
                                super.positive();

                                // Any exception during restore only prints its trace, so fields
                                // applied before the failing step stay filled in.
                                try {
                                    String content = draft.getContent();
                                    if (null != content && !TextUtils.isEmpty(content)) {
                                        // Matches a topic token: '#', then 2 to 20 CJK characters,
                                        // Latin letters or digits, then '#'. For example "#ab#"
                                        // matches but "#a#" does not.
                                        String regex = "(#{1})([\\u4E00-\\u9FA5A-Za-z0-9]{2,20})(#{1})";
                                        Pattern p = Pattern.compile(regex);
                                        Matcher m = p.matcher(content);
                                        List<Pair<Integer, Integer>> pList = new ArrayList<>();
                                        // Records each topic's start and end offsets. For "#ab#
                                        // #cd#" the pairs are (0,4) and (5,9).
                                        while (m.find()) {
                                            pList.add(new Pair<>(m.start(), m.end()));
                                        }
                                        // Rebuilds the text piece by piece. Plain text before each
                                        // topic is appended, then the topic goes in as an RObject.
                                        // For "#ab# #cd#" the second pass sees start=4 at a space,
                                        // so it appends substring(5,5), which is empty.
                                        int start = 0;
                                        for (int i = 0; i < pList.size(); i++) {
                                            Pair pair = pList.get(i);
                                            // skip the space that setObject put after the previous topic (it adds it again)
                                            inputIntroduceEt.append(content.substring(start > 0 && content.charAt(start) == ' ' ? start + 1 : start, (Integer) pair.first));
                                            // The +1 and -1 strip the surrounding '#' characters,
                                            // so the pair (0,4) yields "ab".
                                            String objString = content.substring((Integer) pair.first + 1, (Integer) pair.second - 1);
                                            RObject rObject = new RObject();
                                            rObject.setObjectText(objString);
                                            rObject.setObjectRule("#");
                                            inputIntroduceEt.setObject(rObject);
                                            start = (Integer) pair.second;
                                        }
                                        // Appends whatever follows the last topic. With no matches
                                        // start stays 0 and the whole content is appended as plain
                                        // text.
                                        inputIntroduceEt.append(content.substring(start));
                                    }

                                    // Restored media go through addSelectedMedia, so the mode and
                                    // selection limit are set exactly as for a picker result.
                                    List<LocalMediaSerializable> localMediaSerializableList = draft.getLocalMediaSerializableList();
                                    if (null != localMediaSerializableList && !localMediaSerializableList.isEmpty()) {
                                        List<LocalMedia> list = PubDraftBean.transToLocalMediaList(localMediaSerializableList);
                                        addSelectedMedia(list);
                                    }

                                    // A link is restored only when its URL is non-empty. Otherwise
                                    // both the URL and the title are cleared.
                                    String webLinkUrl = draft.getWebLinkUrl();
                                    String webLinkTitle = draft.getWebLinkTitle();
                                    if (!TextUtils.isEmpty(webLinkUrl)) {
                                        params.ShareUrl = webLinkUrl;
                                        linkTitle = webLinkTitle;
                                        showLinkPreview();
                                    } else {
                                        params.ShareUrl = null;
                                        linkTitle = null;
                                    }

                                    PubDraftBean.DraftAddressBean draftAddressBean = draft.getDraftAddressBean();
                                    // toSelect is false here, so a draft without an address resets
                                    // the label instead of taking the current location.
                                    applyLocation(draftAddressBean, false);

                                    // Only the first stored topic is restored, which matches
                                    // setSubject keeping a single topic.
                                    List<String> subjectArray = draft.getSubjectArray();
                                    if (null != subjectArray && !subjectArray.isEmpty()) {
                                        if (!TextUtils.isEmpty(subjectArray.get(0))) {
                                            setSubject(subjectArray.get(0));
                                        }
                                    }

                                    // A stored value of 0 leaves params.OpenType at its default of
                                    // 0 and leaves the label untouched.
                                    int openType = draft.getOpenType();
                                    if (openType > 0) {
                                        params.OpenType = draft.getOpenType();
                                        if (openType == 0) {
                                            bottomStateTv.setText("公开");
                                        } else if (openType == 1) {
                                            bottomStateTv.setText("仅自己可见");
                                        } else {
                                            bottomStateTv.setText("状态错误");
                                        }
                                    }

                                    // The cached draft is removed once restore has run through.
                                    LaunchResHelper.removeCachedPubDraft(Circle2PubActivity.this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }

            @Override
            public void onResNotExist() {

            }
        });

        draftIv.setOnClickListener(this::onDraftClick);
        cancelTv.setOnClickListener(this::onCancelClick);
        bottomStateTv.setOnClickListener(this::onOpenStateClick);
        publishTv.setOnClickListener(this::onPublishClick);

        // The avatar is hidden when no user info is stored.
        UserBaseInfo normalUserInfo = SaveUserData.getInstance().getNormalUserInfo(Circle2PubActivity.this);
        if (null != normalUserInfo && null != normalUserInfo.getData()) {
            avatarIv.setVisibility(View.VISIBLE);
            ImageLoaderHelper.loadPersonPortrait(this, avatarIv, normalUserInfo.getData().getHeadPortrait());
        } else {
            avatarIv.setVisibility(View.GONE);
        }

        inputIntroduceEt.setEditSharpClickListener(content -> {
        });

        // Opens the topic picker whenever text is inserted (count > 0) and the whole text then
        // ends with '#'. Typing "hi #" triggers it. Deleting text back to a trailing '#' does not,
        // because count is 0.
        inputIntroduceEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                if (null != s) {
                    int textLen = s.length();
                    if (textLen > 0) {
                        if (count > 0) {
                            char endChar = s.charAt(textLen - 1);
                            if (endChar == '#') {
                                Circle2SubjectActivity.launchActivity(Circle2PubActivity.this, REQ_CODE_SUBJECT);
                            }
                        }
                    }
                }

                // The publish button follows whether the text is empty, independent of
                // setPublishing.
                publishTv.setEnabled(!(s == null || s.toString().isEmpty()));

                // params.Content mirrors the editor, and ParamHolder.check validates it before
                // publishing.
                params.Content = s != null ? s.toString() : "";
            }
        });

        mChosenPicsRv.addItemDecoration(new GridSolidPaddingItemDecoration(GRID_SPAN_COUNT, 10));
        mChosenPicsRv.setLayoutManager(new GridLayoutManager(this, GRID_SPAN_COUNT, GridLayoutManager.VERTICAL, false));
        // The grid's add tile opens the same picker as the gallery icon.
        GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                pickPhoto();
            }

            @Override
            public void onDeleteItem(int position) {
            }
        };
        picAdapter = new GridImageAdapter(this, onAddPicClickListener);

        // The grid starts in image mode with the 9-item limit until a video batch lowers it to 1.
        picAdapter.setList(selectedMedia);
        picAdapter.setSelectMax(MAX_PIC_COUNT);

        picAdapter.setOnItemClickListener(this::onPicItemClick);
        mChosenPicsRv.setAdapter(picAdapter);
        galleryIv.setOnClickListener(this::onGalleryClick);
        subjectLl.setOnClickListener(this::onSubjectClick);
        selectLocationTv.setOnClickListener(this::onLocationClick);

        // Launch extras are applied in precedence order: media first, then a link, then a topic.
        // Only the first one present takes effect.
        ArrayList<LocalMedia> localMediaList = getIntent().getParcelableArrayListExtra("localMediaList");
        if (null != localMediaList && !localMediaList.isEmpty()) {
            addSelectedMedia(localMediaList);
        } else {
            params.ShareUrl = getIntent().getStringExtra("link");
            linkTitle = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(params.ShareUrl)) {
                showLinkPreview();
            } else {
                String subject = getIntent().getStringExtra("subject");
                if (!TextUtils.isEmpty(subject)) {
                    setSubject(subject);
                }
            }
        }
        urlParseTv.setOnClickListener(this::onUrlParseClick);

        emotionIv.setOnClickListener(this::onEmotionClick);
        atSomeoneIv.setOnClickListener(v -> {
        });

        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            onKeyboardVisibilityChanged(height);
        });

        emojiLayout.setListener(this::insertEmoji);

        loadGuessSubjects();
    }

    /**
     * Requests the first page of 10 topics with an empty search. The suggestion row is hidden on
     * failure or when no rows come back.
     */
    private void loadGuessSubjects() {
        HashMap<String, Object> param = RequestMapData.singleMap();
        param.put("Search", "");
        param.put("PageIndex", "1");
        param.put("PageSize", "10");
        requestData("NoahCircle/OpenService/V2/Circle/GetSubjects", param, Circle2SubjectListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int httpCode, String errorMsg, boolean isSelfHandle) {
                if (!isSelfHandle) {
                    ToastUtils.showToastShort(errorMsg);
                }
                guessSubjectLl.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Object object, String fromWhere) {
                Circle2SubjectListBean bean = (Circle2SubjectListBean) object;
                if (null != bean && null != bean.getData() && null != bean.getData().getRows() && !bean.getData().getRows().isEmpty()) {
                    guessSubjectLl.setVisibility(View.VISIBLE);
                    showGuessSubjects(bean.getData().getRows());
                } else {
                    guessSubjectLl.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Restores the placeholder and clears everything publishCircle and saveDraft read for
     * location: Location and address set to "", RegionCode to null, coordinates to 0.0.
     */
    private void resetLocation() {
        selectLocationTv.setText("你在哪里");
        params.Location = "";//清除上次选择状态
        address = "";
        selectLocationTv.setTextColor(Color.parseColor("#333333"));
        params.RegionCode = null;
        params.Lat = 0.0;
        params.Lng = 0.0;
    }

    /**
     * Nothing is saved when the text is empty, and any existing cache is left as it is. Otherwise
     * the draft captures the media, topic, visibility, link and address with its coordinates.
     */
    private void saveDraft() {
        String content = inputIntroduceEt.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            PubDraftBean draftBean = new PubDraftBean();
            draftBean.setContent(content);
            draftBean.setCreateTime(System.currentTimeMillis());

            // LocalMedia items are converted to a serializable form for caching. Restore reverses
            // this with transToLocalMediaList.
            List<LocalMediaSerializable> localMediaSerializableList = PubDraftBean.transToLocalMediaSerialList(selectedMedia);
            draftBean.setLocalMediaSerializableList(localMediaSerializableList);

            draftBean.setSubjectArray(params.Subject);
            draftBean.setOpenType(params.OpenType);
            draftBean.setWebLinkUrl(params.ShareUrl);
            draftBean.setWebLinkTitle(linkTitle);


            PubDraftBean.DraftAddressBean draftAddressBean = new PubDraftBean.DraftAddressBean();
            draftAddressBean.setAddress(address);
            draftAddressBean.setLat(params.Lat);
            draftAddressBean.setLng(params.Lng);
            draftAddressBean.setRegionCode(params.RegionCode);

            draftBean.setDraftAddressBean(draftAddressBean);

            LaunchResHelper.cachePubDraft(this, draftBean);

        }
    }

    /**
     * The picker result arrives in onActivityResult under request code PictureConfig.CHOOSE_REQUEST.
     */
    private void pickPhoto() {
        // The picker opens only after the photo permission is granted. A refusal does nothing
        // further.
        PermissionHelper.requestPhoto("为了编辑圈子动态时，能从相册选择图片，", this, new PermissionAdapter() {
            @Override
            public void onGrant() {
                // 进入相册
                PictureSelector.create(Circle2PubActivity.this)
                        .openGallery(PictureMimeType.ofAll()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                        .theme(R.style.picture_white_style)// 主题样式设置 具体参考 values/styles
                        .isCamera(true)// 是否显示拍照按钮
                        .maxSelectNum(MAX_PIC_COUNT - selectedMedia.size())// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数 int
                        .isCompress(true)// 是否压缩 true or false
                        .setPictureWindowAnimationStyle(new PictureWindowAnimationStyle(R.anim.slide_in_bottom, R.anim.slide_out_bottom))
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }

            @Override
            public void onDispose(Disposable d) {

            }

            @Override
            public void onRejectTotally() {

            }
        });
    }


    /**
     * A blank address is ignored. A non-empty one becomes params.Location, which is what
     * publishCircle sends, and the close icon is shown.
     */
    private void showLocation(String address) {
        if (!TextUtils.isEmpty(address)) {
            selectLocationTv.setText(address);
            params.Location = address;
            selectLocationTv.setTextColor(Color.parseColor("#3476FE"));
            addressCloseIv.setVisibility(View.VISIBLE);
            addressCloseIv.setOnClickListener(Circle2PubActivity.this::onAddressClearClick);
        }
    }

    private void toggleBottomPanel() {
        setBottomPanelVisible(bottomLayoutFl.getVisibility() != View.VISIBLE);
    }

    /**
     * Passes both the original and the compressed path for each item. position indexes this list,
     * which follows the order of selectedMedia.
     */
    private void previewPic(int position) {
        List<PrivatePhotoModel> imgList = new ArrayList<>();
        for (LocalMedia localMedia : selectedMedia) {
            PrivatePhotoModel model = new PrivatePhotoModel();
            model.setImg(localMedia.getPath());
            model.setImg2(localMedia.getCompressPath());
            imgList.add(model);
        }
        PerViewImgActivity.startPerViewImgList(this, imgList, position);
    }

    /**
     * Only toggles the button. The loading view is handled separately on each path.
     */
    private void setPublishing(boolean publishing) {
        publishTv.setEnabled(!publishing);
    }


    /**
     * Branches on the first selected item. For video only that item is uploaded. A path that is
     * not an existing file is treated as a content URI and converted first. Files up to
     * 40*1024*1024 = 41,943,040 bytes are accepted. Images upload the compressed path when one
     * exists. With no media, Media is cleared and a text-only post is published.
     */
    private void uploadMedia() {
        if (null != selectedMedia && !selectedMedia.isEmpty()) {
            List<String> paths = new ArrayList<>();
            LocalMedia localMedia = selectedMedia.get(0);
            if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                if (!TextUtils.isEmpty(localMedia.getPath())) {
                    File localMediaFile = new File(localMedia.getPath());
                    // The path does not exist as a file, so it is parsed as a URI and copied out
                    // to a file. A null result ends the attempt.
                    if (!localMediaFile.exists()) {
                        localMediaFile = ConvertUtils.uriToFile(Uri.parse(localMedia.getPath()), this);
                        if (null != localMediaFile) {
                            // The size limit is 40 MiB. A 50,000,000-byte video fails here, the
                            // toast shows its length, and publishing is reset.
                            if (localMediaFile.getAbsoluteFile().length() <= (40 * 1024 * 1024)) {
                                paths.add(localMediaFile.getPath());
                                uploadFiles(paths);
                            } else {
                                ToastUtils.showToastShort("视频上传失败(长度过大：" + localMediaFile.getAbsoluteFile().length() + ")");
                                setPublishing(false);
                                hideLoadingView();
                            }
                        } else {
                            ToastUtils.showToastShortOnlyDebug("地址为空 " + localMedia.toString());
                            setPublishing(false);
                            hideLoadingView();
                        }
                    } else {
                        if (localMediaFile.getAbsoluteFile().length() <= (40 * 1024 * 1024)) {
                            paths.add(localMediaFile.getPath());
                            uploadFiles(paths);
                        } else {
                            ToastUtils.showToastShort("视频上传失败(长度过大：" + localMediaFile.getAbsoluteFile().length() + ")");
                            setPublishing(false);
                            hideLoadingView();
                        }
                    }
                } else {
                    ToastUtils.showToastShortOnlyDebug("地址为空 " + localMedia.toString());
                    setPublishing(false);
                    hideLoadingView();
                }
            } else {
                // Each image uses its compressed output when compression ran, otherwise the
                // original path.
                for (int i = 0; i < selectedMedia.size(); i++) {
                    LocalMedia localMedia1 = selectedMedia.get(i);
                    paths.add(localMedia1.isCompressed() ? localMedia1.getCompressPath() : localMedia1.getPath());
                }
                if (!paths.isEmpty()) {
                    uploadFiles(paths);
                }
            }
        } else {
            params.Media.clear();
            publishCircle();
        }
    }

    /**
     * Uploads every path in one request. On success params.Media is rebuilt from the response,
     * taking only entries that carry media expand info and tagging each with mediaType, and then
     * publishCircle runs. Failure and both token callbacks end the attempt by hiding loading and
     * re-enabling the button.
     */
    private void uploadFiles(List<String> paths) {
        RequestApi.getInstance().uploadFile("NoahMetadata/OpenService/V1/StaticFile/UploadFileByte", paths, new RequestApi.CallbackData() {
            @Override
            public void success(Object object, String fromWhere) {

                FileUploadBean bean = (FileUploadBean) object;
                if (null != bean) {
                    List<FileUploadBean.DataBean> fileDatas = bean.getData();
                    // Cleared first so a retried publish does not carry over items from an earlier
                    // upload.
                    params.Media.clear();
                    for (FileUploadBean.DataBean fileData : fileDatas) {
                        if (null != fileData) {
                            if (null != fileData.getMediaExpand()) {
                                Circle2MediaBean.MediaBean item = new Circle2MediaBean.MediaBean();
                                Circle2MediaBean.MediaExpandBean mediaExpand = new Circle2MediaBean.MediaExpandBean();
                                mediaExpand.setMediaWidth(fileData.getMediaExpand().getMediaWidth());
                                mediaExpand.setMediaHeight(fileData.getMediaExpand().getMediaHeight());
                                mediaExpand.setMediaSize(fileData.getMediaExpand().getMediaSize());
                                mediaExpand.setMediaTimeLength(fileData.getMediaExpand().getMediaTimeLength());
                                mediaExpand.setBestFrameUrl(fileData.getMediaExpand().getBestFrameUrl());
                                item.setMediaExpand(mediaExpand);
                                item.setMediaUrl(fileData.getFileUrl());
                                item.setMediaType(mediaType);
                                params.Media.add(item);
                            }
                        }
                    }

                    publishCircle();
                }
            }

            @Override
            public void fail(int code, String msg, String fromWhere) {
                ToastUtils.showToastLong(msg);
                hideLoadingView();
                setPublishing(false);
            }

            @Override
            public void refreshTokenFailed() {

                hideLoadingView();
                setPublishing(false);
            }

            @Override
            public void refreshTokenSuccess() {
                hideLoadingView();
                setPublishing(false);
            }

        }, FileUploadBean.class, "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte");
    }

    /**
     * check(true) toasts when Content is empty and the attempt stops here. Otherwise the loading
     * view is shown and stays up until an upload or publish callback hides it.
     */
    private void publishAfterCheck() {
        if (!params.check(true)) {
            setPublishing(false);
            hideLoadingView();
            return;
        }
        showLoadingView();
        uploadMedia();
    }

    /**
     * Showing the panel hides the soft keyboard so the two do not overlap. Hiding the panel leaves
     * the keyboard alone.
     */
    private void setBottomPanelVisible(boolean visible) {
        bottomLayoutFl.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    /**
     * Non-empty text brings up a keep-or-discard prompt. Keeping saves a draft. Discarding also
     * deletes any earlier cached draft. Empty text closes the screen at once and leaves the cache
     * untouched.
     */
    private void confirmExit() {
        if (null != inputIntroduceEt.getText()) {
            if (!TextUtils.isEmpty(inputIntroduceEt.getText().toString())) {
                DialogUtil.showTwoBtnDialog2(Circle2PubActivity.this, "是否保留本次编辑？",
                        "保留", "不保留",
                        new TwoBtnDialogListener.Adapter() {
                            @Override
                            public void negative() {
                                super.negative();
                                LaunchResHelper.removeCachedPubDraft(Circle2PubActivity.this);
                                finishWithAnim();
                            }

                            @Override
                            public void positive() {
                                super.positive();
                                saveDraft();
                                finishWithAnim();
                            }
                        });
            } else {
                finishWithAnim();
            }
        }
    }

    /**
     * With no cached draft it saves straight away, and the confirmation toast appears only for
     * non-empty text. With a cached draft the user must confirm. Confirming removes the old draft
     * and saves the new one, but only when there is text. Declining keeps the old draft.
     */
    private void onDraftClick(View v) {
        boolean cachedPubDraft = LaunchResHelper.isCachedPubDraft(this);
        if (!cachedPubDraft) {
            saveDraft();
            if (!TextUtils.isEmpty(inputIntroduceEt.getText().toString())) {
                ToastUtils.showToastShort("草稿已保存");
            }
        } else {
            DialogUtil.showTwoBtnDialog2(Circle2PubActivity.this, "草稿已存在，是否覆盖上一次编辑",
                    "覆盖", "不覆盖",
                    new TwoBtnDialogListener.Adapter() {
                        @Override
                        public void negative() {
                            super.negative();

                        }

                        @Override
                        public void positive() {
                            super.positive();
                            if (!TextUtils.isEmpty(inputIntroduceEt.getText().toString())) {
                                LaunchResHelper.removeCachedPubDraft(Circle2PubActivity.this);
                                saveDraft();
                            }
                        }
                    });
        }
    }

    private void onCancelClick(View v) {
        confirmExit();
    }


    /**
     * Only RESULT_OK results are applied. Each request code maps to one source: visibility,
     * picker, topic or link.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (inputIntroduceEt.hasFocus()) {
            inputIntroduceEt.requestFocus();
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_CODE_STATE) {
                if (null != data) {
                    String stateText = data.getStringExtra("stateText");
                    // A missing index defaults to 0, while the label takes whatever "stateText"
                    // holds.
                    params.OpenType = data.getIntExtra("selectIndex", 0);
                    bottomStateTv.setText(stateText);
                }

            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                addSelectedMedia(PictureSelector.obtainMultipleResult(data));
            } else if (requestCode == REQ_CODE_SUBJECT) {

                if (null != data) {
                    String subject = data.getStringExtra("subject");
                    if (!TextUtils.isEmpty(subject)) {
                        setSubject(subject);
                    }
                }

            } else if (requestCode == REQ_CODE_LINK) {
                if (null != data) {
                    String link = data.getStringExtra("link");
                    String title = data.getStringExtra("title");

                    // Applied even when the extras are null. showLinkPreview then hides the block
                    // and re-enables the parse button.
                    params.ShareUrl = link;
                    linkTitle = title;
                    showLinkPreview();
                }
            }
        }
    }

    /**
     * super is not called, so the back key always goes through the same keep-draft prompt as the
     * cancel button.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }


    /**
     * Results that arrive after the screen starts finishing are dropped. Only the content-check
     * tag moves publishing on, to publishAfterCheck.
     */
    @Override
    protected void onRequestSuccess(Object result, String tag) {
        if (isFinishing()) {
            return;
        }
        if (TextUtils.equals(tag, "NoahMetadata/OpenService/V1/General/CheckContentGreen")) {
            publishAfterCheck();
        }
    }

    /**
     * isClosed shows the close icon only while a real topic is set. The placeholder passes false.
     */
    public void setSubjectText(String text, int textColor, boolean isClosed) {

        bottomSubjectTv.setText(text);
        bottomSubjectTv.setTextColor(textColor);

        subCloseIv.setVisibility(isClosed ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the composer for a result with a slide-up transition. Each overload differs only in
     * the extra it attaches, and initUi reads those extras.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, Circle2PubActivity.class);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
    }

    /**
     * Preselects a topic. initUi applies it only when no media or link extras are present.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String subject) {
        Intent intent = new Intent(activity, Circle2PubActivity.class);
        intent.putExtra("subject", subject);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
    }

    /**
     * Preloads media. initUi gives these priority over link and topic extras.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, ArrayList<LocalMedia> localMediaList) {
        Intent intent = new Intent(activity, Circle2PubActivity.class);
        intent.putParcelableArrayListExtra("localMediaList", localMediaList);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
    }

    /**
     * Preloads a link and its title. initUi applies it when no media were passed and skips the
     * topic extra.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String link, String title) {
        Intent intent = new Intent(activity, Circle2PubActivity.class);
        intent.putExtra("link", link);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
    }


    /**
     * Holds the publish request fields, capitalized to match the JSON keys used in publishCircle.
     */
    public class ParamHolder implements Serializable {
        /**
         * Holds at most one topic, because setSubject clears the list before adding.
         */
        private List<String> Subject = new ArrayList<>();
        private String Content;
        /**
         * Filled by uploadFiles from the upload response. It is empty for a text-only post.
         */
        private List<Circle2MediaBean.MediaBean> Media = new ArrayList<>();
        private String RegionCode;
        private double Lat;
        private double Lng;
        private String Location;
        private String ShareUrl;
        private List<String> NotifyTo = new ArrayList<String>();

        //公开类型(0.公开 1.仅自己可见)
        private int OpenType;
        //可见人
        private List<String> OpenTo = new ArrayList<String>();

        public ParamHolder() {

        }

        /**
         * Resets the text, lists and coordinates. RegionCode, Location, ShareUrl and OpenType are
         * left as they are.
         */
        private void clear() {
            this.Subject.clear();
            this.Content = "";
            this.Media.clear();
            this.Lat = 0;
            this.Lng = 0;
            this.NotifyTo.clear();
            this.OpenTo.clear();
        }

        /**
         * Validates only Content, so null or "" fails. showTips decides whether the failure is
         * toasted.
         */
        public boolean check(boolean showTips) {
            if (TextUtils.isEmpty(Content)) {
                if (showTips) {
                    ToastUtils.showToastShort("内容不能为空");
                }
                return false;
            }

            return true;
        }
    }

}
