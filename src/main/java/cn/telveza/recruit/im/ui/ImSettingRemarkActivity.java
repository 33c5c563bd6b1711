/*
 * Lets the user edit a chat contact's remark name, submits it to the server and hands the new text
 * back to the caller. launchActivity passes two ids as extras, and initUi reads them, installs a
 * title bar with a confirm button and limits what can be typed. On confirm, the user type from
 * SaveUserData picks one of two near-identical submit paths: normal users send PK_EAID to one
 * endpoint, and all others send PK_UID to another. Only a true response posts RemarkModEvent,
 * returns the remark under "modifiedRemark" with RESULT_OK and closes the screen.
 */
package cn.telveza.recruit.im.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseBooleanBean;
import cn.telveza.recruit.event.RemarkModEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.InputUtil;
import cn.telveza.recruit.util.ToastUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ImSettingRemarkActivity extends BaseActivity {

    /**
     * Character cap enforced by the LengthFilter installed in initUi, so text longer than 30
     * characters cannot be entered in the field.
     */
    private static final int maxLength = 30;
    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.modRemarkEt)
    AppCompatEditText modRemarkEt;

    private String pkEaid;
    private String pkUid;//hr端的remark要传这个id

    /**
     * Submits the remark for a normal user. Null, empty or whitespace-only text returns with no
     * request and no message. The remark is sent untrimmed, so "  abc " keeps its spaces.
     */
    private void submitNormalRemark(final View view) {
        Editable text = modRemarkEt.getText();
        if (null == text) {
            return;
        }
        String remark = text.toString();
        if (TextUtils.isEmpty(remark) || TextUtils.isEmpty(remark.trim())) {
            return;
        }
        // The confirm view stays disabled until either callback runs, so repeated taps cannot send
        // duplicate requests.
        view.setClickable(false);

        Map<String, Object> map = RequestMapData.singleMap();

        map.put("PK_EAID", pkEaid);
        map.put("RmarkName", remark);

        // A null bean or a false result shows a failure toast and keeps the screen open for
        // another try; the button is re-enabled first in every case.
        requestData("NoahRecruit/OpenService/v1/WorkPositionConnect/UserSetRmarkName", map, BaseBooleanBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String tag) {
                view.setClickable(true);
                BaseBooleanBean bean = (BaseBooleanBean) data;
                if (bean == null || !bean.getData()) {
                    ToastUtils.showToastShort("修改失败");
                    return;
                }
                // Subscribers to RemarkModEvent learn of the change separately from the activity
                // result delivered to the caller.
                EventBus.getDefault().post(new RemarkModEvent());
                Intent intent = new Intent();
                intent.putExtra("modifiedRemark",remark);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isNetError) {
                view.setClickable(true);
            }
        });
    }

    /**
     * Same flow as submitNormalRemark, but identifies the contact by pkUid and calls the HR
     * endpoint; any change to validation or result handling has to be made in both methods.
     */
    private void submitHrRemark(final View view) {
        Editable text = modRemarkEt.getText();
        if (null == text) {
            return;
        }
        String remark = text.toString();
        if (TextUtils.isEmpty(remark) || TextUtils.isEmpty(remark.trim())) {
            return;
        }

        view.setClickable(false);

        Map<String, Object> map = RequestMapData.singleMap();

        map.put("PK_UID", pkUid);
        map.put("RmarkName", remark);

        requestData("NoahRecruit/OpenService/v1/WorkPositionConnect/HRSetRmarkName", map, BaseBooleanBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String tag) {
                view.setClickable(true);
                BaseBooleanBean bean = (BaseBooleanBean) data;
                if (bean == null || !bean.getData()) {
                    ToastUtils.showToastShort("修改失败");
                    return;
                }
                EventBus.getDefault().post(new RemarkModEvent());
                Intent intent = new Intent();
                intent.putExtra("modifiedRemark",remark);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isNetError) {
                view.setClickable(true);
            }
        });
    }

    /**
     * The caller's onActivityResult gets RESULT_OK with the "modifiedRemark" extra only after a
     * save the server confirmed. The extra keys here must match the ones read in initUi.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode, String pkEAID, String pkUid) {
        Intent intent = new Intent(activity, ImSettingRemarkActivity.class);
        intent.putExtra("pkEAID", pkEAID);
        intent.putExtra("pkUID", pkUid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_setting_remark;
    }

    @Override
    protected void initUi() {
        super.initUi();

        // Either extra may be null; only the id used by the current user's submit path is sent.
        pkEaid = getIntent().getStringExtra("pkEAID");
        pkUid = getIntent().getStringExtra("pkUID");

        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "设置备注";
            }

            // Picks the endpoint by user type at click time and passes the confirm text view
            // itself, so that view is what gets disabled during the request.
            private void onConfirmClick(TextView textView, View view) {
                if (SaveUserData.getInstance().isNormalUser()) {
                    submitNormalRemark(textView);
                } else {
                    submitHrRemark(textView);
                }
            }

            @Override
            protected void addOptionMenus(ViewGroup toolbar) {
                super.addOptionMenus(toolbar);

                // The cast assumes the toolbar container is a LinearLayout; clearing it replaces
                // any menu views added by the superclass with the single confirm text.
                LinearLayout toolbarLayout = (LinearLayout) toolbar;
                toolbarLayout.removeAllViews();
                final TextView tv = new TextView(ImSettingRemarkActivity.this);
                tv.setText("确定");
                tv.setTextColor(getResources().getColor(R.color.common_dark_text_color));
                // The dimension is already in pixels, so the size is set with COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_15));
                tv.setVisibility(View.VISIBLE);
                tv.setOnClickListener(view -> onConfirmClick(tv, view));
                toolbarLayout.addView(tv);
            }
        });

        // Both filters run on every edit: the maxLength cap and InputUtil's special-letter filter.
        modRemarkEt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength),
                InputUtil.specialLetterInputFilter()
        });
    }

    /**
     * Empty: this screen handles its responses in the callbacks passed to requestData.
     */
    @Override
    protected void onRequestSuccess(Object data, String tag) {

    }

}
