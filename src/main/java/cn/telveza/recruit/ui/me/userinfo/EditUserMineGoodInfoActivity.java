/*
 * Edits the user's free-text strengths (the "Present" field) on the resume. The caller passes an
 * existing parameter map and the current text. On OK the typed text first goes to a content check.
 * When the check's URL answers successfully, the map plus the new Present value is posted to
 * SaveUserResumeBase, and the screen finishes with RESULT_OK. initUi must fill params before any
 * submit can run.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.MapSerializable;
import cn.telveza.recruit.util.ToastUtils;

import java.util.HashMap;

/**
 * 个人优势编辑页
 */
public class EditUserMineGoodInfoActivity extends BaseActivity {

    /**
     * Intent extra keys shared by launchActivity and initUi.
     */
    public static final String MAPDATA = "data";
    public static final String USER_INFO = "userInfo";
    @BindView(R.id.ed_good)
    EditText edGood;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * The caller's map from the MAPDATA extra, reused as the save request's body.
     */
    HashMap<String, Object> params;

    MapSerializable mapData;//用于设置基本信息接口

    private String checkedGoodText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_good_info;
    }

    /**
     * The result comes back to the caller's onActivityResult with this requestCode.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode,
                                      MapSerializable userInfoBeanSerializable, String info) {
        Intent intent = new Intent(activity, EditUserMineGoodInfoActivity.class);
        intent.putExtra(MAPDATA, userInfoBeanSerializable);
        intent.putExtra(USER_INFO, info);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // Blank text does nothing. Otherwise the text is remembered, so the save sends exactly
        // what was checked.
        if (!TextUtils.isEmpty(edGood.getText().toString())) {
            showLoadingView();
            checkedGoodText = edGood.getText().toString();
            tmdCheck(checkedGoodText, ContentType.CTResume);
        }
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_user_good, false);
        // The MAPDATA extra is required here, because params is read from it at once.
        mapData = ((MapSerializable) getIntent().getSerializableExtra(MAPDATA));
        String info = getIntent().getStringExtra(USER_INFO);
        params = mapData.getMap();
        edGood.setText(info);
    }

    @Override
    protected void onRequestFail(String msg, String requestUrl) {
        // Responses that arrive after the screen has started closing are ignored.
        if (isFinishing()) {
            return;
        }
        super.onRequestFail(msg, requestUrl);
        hideLoadingView();
        ToastUtils.showToastLong(msg);

    }

    @Override
    protected void onRequestSuccess(Object object, String requestUrl) {
        if (isFinishing()) {
            return;
        }
        hideLoadingView();

        // A passed content check leads straight to the save request. The save's own success closes
        // the screen.
        if (TextUtils.equals(requestUrl, "https://openapi.recruit.example/Metadata/OpenService/V1/General/CheckContentGreen")) {
            submitGoodInfo();
        } else if (TextUtils.equals(requestUrl, "https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumeBase")) {
            ToastUtils.showToastLong("提交成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    private void submitGoodInfo() {
        // The save sends checkedGoodText, the checked copy, rather than rereading the field.
        if (checkEditTextEmpty(edGood, "请填写个人优势")) return;

        params.put("Present", checkedGoodText);
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumeBase", params, BaseJsonBean.class, "");
    }
}
