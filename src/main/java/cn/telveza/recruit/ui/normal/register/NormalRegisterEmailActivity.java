/*
 * Collects an email address and asks the server to mail a stored attachment to it. launchActivity
 * passes the file's path and display name, which initUi stores in fields. Tapping send_to_email_tv
 * runs submitEmail, which checks that the input is non-empty and a valid address before showing
 * the loading state and posting the path, name and address to the SendMailResumeAccessory
 * endpoint. Success hides the loading state, shows a toast and closes the screen. Failure hides it
 * and shows the server message unless unifiedHandled is set.
 */
package cn.telveza.recruit.ui.normal.register;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.BiggerTextSizeTextWatcher;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

import java.util.HashMap;

public class NormalRegisterEmailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Suffix of filePath from its last dot, set in initUi; it stays null when the path is empty or
     * has no dot.
     */
    private String fileExtension;
    private String filePath;
    private String fileName;

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.input_email_et)
    EditText input_email_et;
    @BindView(R.id.send_to_email_tv)
    TextView send_to_email_tv;

    /**
     * Input is trimmed first so stray spaces do not fail the check. An empty box reports the
     * missing address, and only a non-empty one reaches the format check in
     * StringUtil.checkEmailAddress.
     */
    private void submitEmail() {
        String trim = input_email_et.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            if(StringUtil.checkEmailAddress(trim)) {
                // Both callbacks of requestSendEmail hide this loading state, so every outcome of
                // the request ends it.
                statusLayoutLoading();
                requestSendEmail(trim);
            }else{
                ToastUtils.showToastShort("邮箱地址不合法，请检查");
            }
        } else {
            ToastUtils.showToastShort("请输入邮箱地址");
        }
    }

    private void requestSendEmail(String email) {
        // filePath and fileName come from the launch intent; if the caller passed none, they go
        // into the map as null.
        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("AccessoryUrl",filePath);
        params.put("AccessoryName",fileName);
        params.put("ToEmail",email);
        requestData("NoahAccredit/OpenService/V1/PersonalUser/SendMailResumeAccessory", params, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                statusLayoutHidden();
                // The toast appears only when unifiedHandled is false, so errors flagged as
                // already handled are not shown twice.
                if (!unifiedHandled) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object data, String tag) {
                statusLayoutHidden();
                ToastUtils.showToastShort("发送成功");
                // Finishing without setResult leaves the caller's result as RESULT_CANCELED even
                // after a successful send.
                finish();
            }
        });
    }




    /**
     * filePath is sent as AccessoryUrl in the request and fileName as AccessoryName.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String filePath, String fileName){
        Intent intent = new Intent(activity,NormalRegisterEmailActivity.class);
        //要发送的文件路径
        intent.putExtra("filePath",filePath);
        //要发送的文件名称
        intent.putExtra("fileName",fileName);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void initUi() {
        super.initUi();
        //要发送的文件路径
        filePath = getIntent().getStringExtra("filePath");
        //要发送的文件名称
        fileName = getIntent().getStringExtra("fileName");
        // Any exception while deriving the extension is printed and posted through BuglyHelper,
        // and the screen setup continues.
        try {
            //判断文件的类型
            if (!TextUtils.isEmpty(filePath) && filePath.contains(".")) {
                int lastIndexOf = filePath.lastIndexOf(".");
                fileExtension = filePath.substring(lastIndexOf);
                if(TextUtils.isEmpty(fileExtension)){
                    fileExtension = "pdf";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "发送至邮箱";
            }
        });
        swipe_refresh_layout.setEnabled(false);

        // The activity itself handles the tap; onClick routes it by view id.
        send_to_email_tv.setOnClickListener(this);

        //对输入框的字体做放大处理
        input_email_et.addTextChangedListener(new BiggerTextSizeTextWatcher<>(input_email_et));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before routing, so one quick double press does not start
        // two send requests.
        if(SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        if(v.getId()==R.id.send_to_email_tv){
            submitEmail();
        }
    }

    @Override
    protected void onRequestSuccess(Object data, String tag) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_register_email_layout;
    }
}
