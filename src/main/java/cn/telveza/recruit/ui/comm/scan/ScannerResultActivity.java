/*
 * Shows what a scanned code contains and acts on it. launchActivity passes the text under
 * RESULT_TEXT_EXTRA, and initUi reads it before initData sorts it. Two fixed share pages are only
 * displayed; clock-in URLs and certificate links open at once; other web URLs wait for an "open
 * link" tap; "noahhybrid" links with action pcLogin or signin get their own flows. PC login goes
 * through SchemeFilterActivity with request code 1001, and the returned code is posted to
 * CreateLoginInfo with a tip dialog showing the outcome. Sign-in asks for location permission,
 * stores the answer with SpUtil and forwards the link.
 */
package cn.telveza.recruit.ui.comm.scan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui2.userMy.UserMyCertificationDetailActivity;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ScannerResultActivity extends BaseActivity {

    /**
     * Extra key shared by launchActivity, which writes the text, and initUi, which reads it.
     */
    private static final String RESULT_TEXT_EXTRA = "intent_result_text";
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.tipIv)
    ImageView tipIv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.tip2_tv)
    TextView tip2_tv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;


    private String resultText;
    /**
     * Set only in initData's non-web branch. The location-permission callbacks forward it to
     * SchemeFilterActivity.
     */
    private Uri resultUri;
    /**
     * Receives the disposable from PermissionHelper's onDispose callback so onDestroy can dispose
     * it.
     */
    private Disposable permissionDisposable;

    @Override
    protected void initUi() {
        super.initUi();
        Intent intent = getIntent();
        // resultText must be read before initData, which branches entirely on it.
        resultText = intent.getStringExtra(RESULT_TEXT_EXTRA);
        initTitleBar();
        initView();
        initData();
    }

    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "";
            }
        });
    }

    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = Short.MAX_VALUE) int requestCode, String resultText) {
        Intent intent = new Intent(activity, ScannerResultActivity.class);
        intent.putExtra(RESULT_TEXT_EXTRA, resultText);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initData() {
        // Defaults before branching: the icon is hidden and the second line is blank. Only the
        // pcLogin case changes them.
        tipIv.setVisibility(View.INVISIBLE);
        tip2_tv.setText("");
        if (TextUtils.isEmpty(resultText)) {
            ToastUtils.showToastShort("");
            tipTv.setText("二维码无效，请确认二维码是否正确");
            okTv.setVisibility(View.INVISIBLE);
        } else if (URLUtil.isNetworkUrl(resultText)) {
            //网络地址
            if (TextUtils.equals("https://share.example/Pages/ShareDownLoad/Index.html", resultText)
                    || TextUtils.equals("https://share.example/Pages/ShareDownLoad/IndexPC.html", resultText)) {
                //需要做特殊处理不跳转
                tipTv.setText(resultText);
                // For the two share-page addresses the text is only displayed and the OK button is
                // hidden, so nothing opens.
                okTv.setText("");
                okTv.setVisibility(View.INVISIBLE);
            } else if (handleClockinUrl(resultText)) {
                finish();
            } else if (resultText.contains("ZhengShu")) {
                //是否是当前app域名下的扫一扫
                String PK_NCID = StringUtil.URLRequest(resultText).get("PK_NCID");
                // PK_NCID comes from the URL's query parameters through StringUtil.URLRequest.
                // When it is empty, nothing is set and the screen stays open.
                if (!TextUtils.isEmpty(PK_NCID)) {
                    UserMyCertificationDetailActivity.launchActivity(this, -1, PK_NCID);
                    finish();
                }
            } else {
                // Any other web address is shown, and the user confirms with "open link", which
                // onOpenClick handles.
                tipTv.setText(resultText);
                okTv.setText("打开链接");
                okTv.setVisibility(View.VISIBLE);
            }
        } else {
            //无协议参数，可能是文字信息
            resultUri = Uri.parse(resultText);
            if (resultUri != null && TextUtils.equals(resultUri.getScheme(), "noahhybrid")) {
                String action = resultUri.getQueryParameter("action");
                if (!TextUtils.isEmpty(action)) {
                    switch (action) {
                        case "pcLogin":
                            // Turns the screen into a login confirmation. Tapping OK goes to
                            // onOpenClick, which launches the link with request code 1001.
                            tipIv.setVisibility(View.VISIBLE);
                            tipTv.setText("示例网页版登录确认");
                            tip2_tv.setText("信息将会同步到App");
                            okTv.setText("登录");
                            okTv.setVisibility(View.VISIBLE);
                            cancelTv.setText("取消登录");
                            break;
                        case "signin":
                            //判断当前是否是游客身份
                            SaveUserData saveUserData = SaveUserData.getInstance();
                            // Signed-in users go on to the location request. Visitors are told to
                            // log in first and get no OK button.
                            if (saveUserData.isNotVisitor()) {
                                //非游客
                                tipTv.setText("需要获取您的位置信息");
                                okTv.setText("");
                                okTv.setVisibility(View.INVISIBLE);
                                requestLocationPermission();
                            } else {
                                tipTv.setText("请先登录！");
                                okTv.setText("");
                                okTv.setVisibility(View.INVISIBLE);
                            }
                            break;
                    }
                }
                // Every noahhybrid link returns here. An empty or unknown action therefore leaves
                // the tip unset instead of showing the raw link.
                return;
            }
            // Text that is neither a web URL nor a noahhybrid link is only displayed, with no
            // action offered.
            tipTv.setText(resultText);
            okTv.setText("");
            okTv.setVisibility(View.INVISIBLE);
        }
    }

    private void initView() {
        // What okTv does depends on the branch initData took; onOpenClick decides again from
        // resultText.
        okTv.setOnClickListener(this::onOpenClick);
        cancelTv.setOnClickListener(this::onCancelClick);
    }

    /**
     * 申请定位权限，记录授权结果后打开扫码得到的链接
     */
    private void requestLocationPermission() {
        // All three callbacks store the flag under "scanner_result_location_authorize", forward
        // resultUri to SchemeFilterActivity and finish. The link opens whatever the answer, and
        // only the stored value differs.
        PermissionHelper.requestLocation(this, new PermissionAdapter() {
            @Override
            public void onDispose(Disposable disposable) {
                SpUtil.getInstance(ScannerResultActivity.this).saveBoolean("scanner_result_location_authorize", false);
                SchemeFilterActivity.launchActivity(ScannerResultActivity.this, -1, resultUri);
                //关闭当前页面
                finish();
                permissionDisposable = disposable;
            }

            @Override
            public void onGrant() {
                SpUtil.getInstance(ScannerResultActivity.this).saveBoolean("scanner_result_location_authorize", true);
                SchemeFilterActivity.launchActivity(ScannerResultActivity.this, -1, resultUri);
                finish();
            }

            @Override
            public void onRejectTotally() {
                SpUtil.getInstance(ScannerResultActivity.this).saveBoolean("scanner_result_location_authorize", false);
                SchemeFilterActivity.launchActivity(ScannerResultActivity.this, -1, resultUri);
                //关闭当前界面
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request code onOpenClick uses for non-web links. Only an OK result
        // carrying a non-empty "code" extra starts the login submission.
        if (resultCode == RESULT_OK && requestCode == 1001 && data != null) {
            //登录信息的返回结果
            String code = data.getStringExtra("code");
            if (!TextUtils.isEmpty(code)) {
                //处理登录情况
                statusLayoutLoading();
                // OK is disabled while the request runs so it cannot be sent twice. Both callbacks
                // enable it again.
                okTv.setEnabled(false);
                submitLoginCode(code);
            }
        }
    }

    /**
     * 发送登录信息
     *
     * @param code
     */
    private void submitLoginCode(String code) {
        // The request body holds the single key "code" with the value returned by the login
        // screen.
        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("code", code);
        requestData("NoahAccredit/Account/CreateLoginInfo", params, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String url) {
                statusLayoutHidden();
                okTv.setEnabled(true);
                QMUITipDialog qmuiTipDialog = new QMUITipDialog.Builder(ScannerResultActivity.this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                        .setTipWord("登录成功")
                        .create();
                // When the success dialog closes, whether by the 1500 ms timer or by the user, the
                // screen finishes.
                qmuiTipDialog.setOnDismissListener(this::onDialogDismiss);
                qmuiTipDialog.show();
                // The isShowing check skips dismissing a dialog the user has already closed.
                getWindow().getDecorView().postDelayed(() -> {
                    if (qmuiTipDialog.isShowing()) {
                        qmuiTipDialog.dismiss();
                    }
                }, 1500);
            }

            private void onDialogDismiss(DialogInterface dialogInterface) {
                finish();
            }

            @Override
            public void onFail(int errorCode, String failReason, boolean unifiedHandled) {
                statusLayoutHidden();
                okTv.setEnabled(true);
                // If the request layer has already reported the failure, no second dialog appears.
                // The screen stays open so the user can try again.
                if (unifiedHandled) {
                    return;
                }
                QMUITipDialog qmuiTipDialog = new QMUITipDialog.Builder(ScannerResultActivity.this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                        .setTipWord("登录失败")
                        .create();
                qmuiTipDialog.show();
                getWindow().getDecorView().postDelayed(() -> {
                    if (qmuiTipDialog.isShowing()) {
                        qmuiTipDialog.dismiss();
                    }
                }, 1500);
            }
        });
    }


    /**
     * 是否是打卡管理页的地址，是则打开该地址
     *
     * @param resultText
     * @return
     */
    private boolean handleClockinUrl(String resultText) {
        // Only the URL fragment, the part after '#', is checked. A fragment like
        // "/clockin/manage/list" matches; the same words only in the path or query do not.
        Uri uri = Uri.parse(resultText);
        if (uri != null) {
            String fragment = uri.getFragment();
            if (fragment != null && fragment.contains("clockin/manage")) {
                SchemeFilterActivity.launchActivity(this, -1, resultText);
                return true;
            }
        }
        return false;
    }

    private void onCancelClick(View view) {
        finish();
    }

    /**
     * Web links open and close this screen. Other text goes out with request code 1001, and the
     * screen stays open to receive the login code in onActivityResult.
     */
    private void onOpenClick(View view) {
        if (!TextUtils.isEmpty(resultText)) {
            if (URLUtil.isNetworkUrl(resultText)) {
                SchemeFilterActivity.launchActivity(this, -1, resultText);
                finish();
            } else {
                Uri uri = Uri.parse(resultText);
                if (uri != null) {
                    SchemeFilterActivity.launchActivity(this, 1001, uri);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposes the permission disposable stored by onDispose, if one was received.
        if (permissionDisposable != null) {
            permissionDisposable.dispose();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanner_result_layout;
    }

    @Override
    protected void onRequestSuccess(Object result, String url) {

    }
}
