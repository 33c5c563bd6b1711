/*
 * Edits the live room description in one text box capped at 300 characters, starting from the bean
 * the caller passes in. The title-bar save action and the bottom save button both post the trimmed
 * text to SaveRoom with Step 6. On success the bean's description is updated and returned with
 * RESULT_OK; the back button returns the bean without saving. A counter under the box shows the
 * trimmed length against the cap.
 */
package cn.telveza.recruit.live.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.LiveRoomSaveBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.ToastUtils;

import java.util.HashMap;
import java.util.Locale;

public class LiveSettingDescActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Cap used by the LengthFilter and shown as the second number in the counter.
     */
    private final static int LETTER_MAX_LENGTH = 300;
    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.letterCountTv)
    TextView letterCountTv;

    @BindView(R.id.contentEt)
    EditText contentEt;

    @BindView(R.id.bottomSaveTv)
    TextView bottomSaveTv;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    /**
     * Read from the launching intent in initUi, which finishes the activity when the bean or its
     * data is null. It is returned to the caller on save or back.
     */
    private LiveRoomSaveBean liveRoomSaveBean;

    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, LiveRoomSaveBean liveRoomSaveBean) {
        Intent intent = new Intent(activity, LiveSettingDescActivity.class);
        intent.putExtra("liveRoomSaveBean", liveRoomSaveBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_setting_desc;
    }

    @Override
    protected void onRequestSuccess(Object result, String serial) {

    }

    @Override
    protected void initUi() {
        super.initUi();
        // Pull-to-refresh is turned off for this screen.
        swipe_refresh_layout.setEnabled(false);
        liveRoomSaveBean = (LiveRoomSaveBean) getIntent().getSerializableExtra("liveRoomSaveBean");
        if (liveRoomSaveBean == null || liveRoomSaveBean.getData() == null) {
            ToastUtils.showToastShort("数据异常");
            finish();
            return;
        }

        // The back arrow goes through onBackPressed, and the title bar gets one blue "保存" action
        // that does the same as the bottom button.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return null;
            }

            @Override
            protected void backPressed(@NonNull Activity mActivity) {
                LiveSettingDescActivity.this.onBackPressed();
            }

            @Override
            protected void addOptionMenus(ViewGroup container) {
                LinearLayout iconContainer = (LinearLayout) container;
                iconContainer.removeAllViews();
                TextView actionView = new TextView(LiveSettingDescActivity.this);
                actionView.setText("保存");
                actionView.setTextColor(Color.parseColor("#3476FE"));
                actionView.setVisibility(View.VISIBLE);
                actionView.setOnClickListener(v -> {
                    onSaveClick(v);
                });
                iconContainer.addView(actionView);
            }
        });


        contentEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The counter uses the trimmed text, so it can read lower than the filter allows:
                // 300 typed characters with 5 leading spaces show as 295/300.
                String trim = s.toString().trim();
                updateCountText(letterCountTv, Color.parseColor("#3476FE"), trim.length(), LETTER_MAX_LENGTH);
            }
        });
        // The stored description is loaded after the watcher is attached, so setText already
        // updates the counter.
        String description = liveRoomSaveBean.getData().getDescription();
        if (!TextUtils.isEmpty(description)) {
            contentEt.setText(liveRoomSaveBean.getData().getDescription());
            // This runs after the watcher and writes the same trimmed length again.
            updateCountText(letterCountTv, Color.parseColor("#3476FE"), description.trim().length(), LETTER_MAX_LENGTH);
        }

        // Added after the stored text is set, so it limits typing but does not cut a longer stored
        // description.
        contentEt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(LETTER_MAX_LENGTH)
        });

        // The bottom button and the title-bar action share one save path.
        bottomSaveTv.setOnClickListener(v -> {
            onSaveClick(v);
        });
    }

    private void onSaveClick(View view) {
        //保存描述
        saveDescription();
    }

    private void saveDescription() {
        // The description is trimmed before it is sent and before it is stored back into the bean.
        String contentValue = contentEt.getText().toString().trim();
        // The bean is changed only after the save succeeds. An empty description is accepted.

        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("PkRid", liveRoomSaveBean.getData().getPkRid());
        // Step 6 is sent together with the room key PkRid and the description.
        params.put("Step", 6);
        params.put("Description", contentValue);
        requestDataPostJson("NoahActivity/OpenService/V1/Live/SaveRoom", GsonUtil.mapToJson(params), BaseDataBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isHandled) {
                // The message is shown only when the request layer has not already dealt with the
                // failure.
                if (!isHandled) {
                    ToastUtils.showToastShort(msg);
                }
            }

            @Override
            public void onSuccess(Object result, String serial) {
                // The bean changes only here, after a successful save, and then the result is
                // returned the same way as in onBackPressed.
                liveRoomSaveBean.getData().setDescription(contentValue);
                Intent backData = new Intent();
                backData.putExtra("BackLiveRoomSaveBean", liveRoomSaveBean);
                backData.putExtra("CloseSerial", false);
                setResult(RESULT_OK, backData);
                finish();
            }
        });
    }

    /**
     * Writes "input/max" and colors the part before the slash. For 42 of 300 the text is "42/300",
     * the slash is at index 2, and the span covers "42".
     */
    private void updateCountText(TextView targetIv, int color, int inputCount, int maxCount) {
        String format = String.format(Locale.CHINA, "%d/%d", inputCount, maxCount);
        int look = format.indexOf("/");
        SpannableString spannableString = new SpannableString(format);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, look, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        targetIv.setText(spannableString);
    }

    @Override
    public void onBackPressed() {
        Intent backData = new Intent();
        backData.putExtra("BackLiveRoomSaveBean", liveRoomSaveBean);
        backData.putExtra("CloseSerial", false);
        setResult(RESULT_OK, backData);
        finish();
    }

    @Override
    public void onClick(View v) {

    }
}
