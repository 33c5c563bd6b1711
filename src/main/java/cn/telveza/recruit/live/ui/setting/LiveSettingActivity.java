/*
 * Shows and edits the settings of a live room, all held in one LiveRoomSaveBean passed in by
 * Intent: its anchors, video, material and description. Each row opens its own setting screen for
 * result, handing over the current bean. When that screen returns, only the matching field is
 * copied back and its row is redisplayed. A child result flagged CloseSerial is passed straight up
 * and this screen finishes, so a chain of screens can close together. Submitting posts the data to
 * SaveRoom and returns the bean flagged CloseSerial true; back returns it flagged false.
 */
package cn.telveza.recruit.live.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.LiveRoomSaveBean;
import cn.telveza.recruit.bean.MediaBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

import java.util.List;

public class LiveSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.liveAnchorInfoTv)
    TextView             liveSpeakerTv;
    @BindView(R.id.liveAnchorVideoTv)
    TextView             liveAnchorVideoTv;
    @BindView(R.id.liveAnchorMaterialTv)
    TextView             liveAnchorMaterialTv;
    @BindView(R.id.liveAnchorDescTv)
    TextView             liveAnchorDescTv;
    @BindView(R.id.submitApplyTv)
    TextView             submitApplyTv;
    @BindView(R.id.modSpeakerRl)
    RelativeLayout       modSpeakerRl;
    @BindView(R.id.modVideoRl)
    RelativeLayout       modVideoRl;
    @BindView(R.id.modPptRl)
    RelativeLayout       modPptRl;
    @BindView(R.id.modDescRl)
    RelativeLayout       modDescRl;

    /**
     * Shared state of the screen, read from the launch Intent in initUi. Every show method and
     * every child launch uses it. initUi finishes the screen when the bean or its data is null, so
     * later code assumes both are non-null.
     */
    private LiveRoomSaveBean roomSaveBean;

    /**
     * 请求码-主播设置
     */
    private static final int REQUEST_ANCHORS          = 600;
    /**
     * 请求码-视频设置
     */
    private static final int REQUEST_VIDEO            = 601;
    /**
     * 请求码-资料设置
     */
    private static final int REQUEST_MATERIAL         = 602;
    /**
     * 请求码-描述设置
     */
    private static final int REQUEST_DESCRIPTION      = 603;

    /**
     * Sets the step to 7, serializes only the inner data object to JSON and posts it. On failure a
     * short toast shows the message unless the request layer already showed it (isInnerShow). On
     * success the whole bean goes back with CloseSerial true, the same flag that onActivityResult
     * here forwards upward.
     */
    private void saveRoom() {
        roomSaveBean.getData().setStep(7);
        requestDataPostJson("NoahActivity/OpenService/V1/Live/SaveRoom", GsonUtil.objToJson(roomSaveBean.getData()), BaseDataBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isInnerShow) {
                if (!isInnerShow) {
                    ToastUtils.showToastShort(msg);
                }
            }

            @Override
            public void onSuccess(Object obj, String tag) {
                Intent intent = new Intent();
                intent.putExtra("BackLiveRoomSaveBean", roomSaveBean);
                intent.putExtra("CloseSerial", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Joins the anchors into one line separated by "、", each entry's text chosen by
     * StringUtil.emptyTestOther from the name, "name · position" and the position. A separator is
     * added only when the builder already holds text, so null entries leave no stray separator:
     * anchors [A, null, B] give "A、B". A null or empty list, or one with only null entries, leaves
     * the TextView's previous text unchanged.
     */
    private void showAnchors() {
        if (roomSaveBean.getData().getAnchors() == null || roomSaveBean.getData().getAnchors().isEmpty())return;
        List<LiveRoomSaveBean.AnchorsBean> anchors = roomSaveBean.getData().getAnchors();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < anchors.size(); i++) {
            LiveRoomSaveBean.AnchorsBean bean = anchors.get(i);
            if (bean == null) continue;
            if (builder.length() > 0) builder.append("、");
            builder.append(StringUtil.emptyTestOther(bean.getName(), bean.getName() + " · " + bean.getPositionName(), bean.getPositionName()));
        }
        if (builder.length() > 0) liveSpeakerTv.setText(builder.toString());
    }

    /**
     * A null or empty description is shown as an empty string, so clearing it in the child screen
     * also clears the row.
     */
    private void showDescription() {
        String description = roomSaveBean.getData().getDescription();
        liveAnchorDescTv.setText(TextUtils.isEmpty(description) ? "" : description);
    }

    /**
     * Same rule as the description: null or empty material empties the row.
     */
    private void showMaterial() {
        String material = roomSaveBean.getData().getMaterial();
        liveAnchorMaterialTv.setText(TextUtils.isEmpty(material) ? "" : material);
    }

    /**
     * A null video leaves the row unchanged; a non-null one shows its media URL as is, even when
     * empty.
     */
    private void showVideo() {
        MediaBean video = roomSaveBean.getData().getVideo();
        if (video == null) return;
        liveAnchorVideoTv.setText(video.getMediaUrl());
    }

    /**
     * Starts the screen for result, with the bean stored under "liveRoomSaveBean", the key initUi
     * reads back.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, LiveRoomSaveBean liveRoomSaveBean) {
        Intent intent = new Intent(activity, LiveSettingActivity.class);
        intent.putExtra("liveRoomSaveBean", liveRoomSaveBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_setting;
    }

    @Override
    protected void initUi() {
        super.initUi();

        // A missing bean or data shows a toast and finishes before any view setup. The early
        // return keeps the code below from dereferencing it.
        roomSaveBean = (LiveRoomSaveBean) getIntent().getSerializableExtra("liveRoomSaveBean");
        if (roomSaveBean == null || roomSaveBean.getData() == null) {
            ToastUtils.showToastShort("数据错误");
            finish();
            return;
        }

        // The title bar's back action goes through onBackPressed, so it returns the edited bean
        // the same way the system back key does.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return null;
            }

            @Override
            protected void backPressed(@NonNull Activity activity) {
                onBackPressed();
            }
        });

        showAnchors();

        // Unlike showVideo, the first fill sets the video text only when the URL is non-empty.
        // Material and description below likewise overwrite the layout's text only when non-empty.
        MediaBean video = roomSaveBean.getData().getVideo();
        if (video != null) {
            if (!TextUtils.isEmpty(video.getMediaUrl())) {
                liveAnchorVideoTv.setText(video.getMediaUrl());
            }
        }

        String material = roomSaveBean.getData().getMaterial();
        if (!TextUtils.isEmpty(material)) {
            liveAnchorMaterialTv.setText(material);
        }

        String description = roomSaveBean.getData().getDescription();
        if (!TextUtils.isEmpty(description)) {
            liveAnchorDescTv.setText(description);
        }

        // All five rows share this activity as click listener; onClick tells them apart by view
        // id.
        submitApplyTv.setOnClickListener(this);
        modSpeakerRl.setOnClickListener(this);
        modVideoRl.setOnClickListener(this);
        modPptRl.setOnClickListener(this);
        modDescRl.setOnClickListener(this);
    }

    @Override
    protected void onRequestSuccess(Object obj, String tag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled, so a cancelled child leaves the bean untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Each branch keeps the same order: ignore a missing Intent, forward a CloseSerial result
        // unchanged and finish, otherwise copy just this branch's field from the returned bean and
        // refresh its row. Every other field of the returned bean is ignored.
        if (requestCode == REQUEST_ANCHORS) {
            if (data == null) return;

            if (data.getBooleanExtra("CloseSerial", false)) {
                setResult(RESULT_OK, data);
                finish();
                return;
            }

            LiveRoomSaveBean serializableExtra = (LiveRoomSaveBean) data.getSerializableExtra("BackLiveRoomSaveBean");
            if (serializableExtra == null || serializableExtra.getData() == null) {
                return;
            }
            // This branch copies work positions along with the anchors; the other branches copy a
            // single field.
            roomSaveBean.getData().setAnchors(serializableExtra.getData().getAnchors());
            roomSaveBean.getData().setWorkPositions(serializableExtra.getData().getWorkPositions());
            showAnchors();
        } else if (requestCode == REQUEST_VIDEO) {
            if (data == null) return;

            if (data.getBooleanExtra("CloseSerial", false)) {
                setResult(RESULT_OK, data);
                finish();
                return;
            }

            LiveRoomSaveBean serializableExtra = (LiveRoomSaveBean) data.getSerializableExtra("BackLiveRoomSaveBean");
            if (serializableExtra == null || serializableExtra.getData() == null) {
                return;
            }

            roomSaveBean.getData().setVideo(serializableExtra.getData().getVideo());
            showVideo();
        } else if (requestCode == REQUEST_MATERIAL) {
            if (data == null) return;

            if (data.getBooleanExtra("CloseSerial", false)) {
                setResult(RESULT_OK, data);
                finish();
                return;
            }

            LiveRoomSaveBean serializableExtra = (LiveRoomSaveBean) data.getSerializableExtra("BackLiveRoomSaveBean");
            if (serializableExtra == null || serializableExtra.getData() == null) {
                return;
            }

            roomSaveBean.getData().setMaterial(serializableExtra.getData().getMaterial());
            showMaterial();
        } else if (requestCode == REQUEST_DESCRIPTION) {
            if (data == null) return;

            if (data.getBooleanExtra("CloseSerial", false)) {
                setResult(RESULT_OK, data);
                finish();
                return;
            }

            LiveRoomSaveBean serializableExtra = (LiveRoomSaveBean) data.getSerializableExtra("BackLiveRoomSaveBean");
            if (serializableExtra == null || serializableExtra.getData() == null) {
                return;
            }

            roomSaveBean.getData().setDescription(serializableExtra.getData().getDescription());
            showDescription();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always ends with RESULT_OK and the current bean, flagged CloseSerial false. A
        // caller that handles results like onActivityResult here therefore copies the edits back
        // instead of closing.
        Intent intent = new Intent();
        intent.putExtra("BackLiveRoomSaveBean", roomSaveBean);
        intent.putExtra("CloseSerial", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Taps that SystemWrapperUtil.isFastClick reports as too quick are dropped, so a row does
        // not open its child screen twice.
        if (SystemWrapperUtil.isFastClick()) return;
        // Each row opens its child with its own request code and the current bean.
        // onActivityResult uses that code to decide which field is copied back.
        switch (v.getId()) {
            case R.id.modSpeakerRl:
                LiveSettingAnchorActivity.launchActivity(this, REQUEST_ANCHORS, roomSaveBean);
                break;
            case R.id.modVideoRl:
                LiveSettingVideoActivity.launchActivity(this, REQUEST_VIDEO, roomSaveBean);
                break;
            case R.id.modPptRl:
                LiveSettingPPTActivity.launchActivity(this, REQUEST_MATERIAL, roomSaveBean);
                break;
            case R.id.modDescRl:
                LiveSettingDescActivity.launchActivity(this, REQUEST_DESCRIPTION, roomSaveBean);
                break;
            case R.id.submitApplyTv:
                saveRoom();
                break;
        }
    }
}
