/*
 * Lets the user enter or paste a web link and resolve it through the share-URL service before
 * either returning it to the caller or opening the publish screen. launchActivity passes a select
 * flag that initUi reads into selectMode. About 1.5 seconds after setup, the clipboard is checked,
 * and if it holds a network URL a popup above anchorView offers it. Tapping the popup copies the
 * link into inputEt. The add button sends the input text to requestShareUrlInfo, and a successful
 * reply decides the outcome from selectMode and then finishes the screen.
 */
package cn.telveza.recruit.ui2.circle2;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.normal.circle.model.Circle2UrlParseBean;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.HashMap;

public class Circle2TransshipActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.inputEt)
    EditText inputEt;
    @BindView(R.id.clearIv)
    ImageView clearIv;
    @BindView(R.id.addTv)
    TextView addTv;
    @BindView(R.id.anchorView)
    View anchorView;
    @BindView(R.id.cancelTv)
    ImageView cancelTv;
    /**
     * 转链气泡
     */
    private QMUIPopup linkPopup;
    /**
     * 是否为选择模式,否则为发布模式
     */
    private boolean selectMode;

    /**
     * 读取剪贴板,若为网络链接则弹出转链气泡
     */
    private void pasteLinkFromClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null && item.getText() != null) {
                    String text = item.getText().toString();
                    if (URLUtil.isNetworkUrl(text)) {
                        showLinkPopup(text);
                    }
                }
            }
        }
    }

    @Override
    protected void onRequestSuccess(Object json, String pkgName) {

    }

    /**
     * 启动页面
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = 32767) int pendingCode,
            boolean select) {
        Intent intent = new Intent(activity, Circle2TransshipActivity.class);
        intent.putExtra("select", select);
        // A negative pendingCode such as -1 starts the screen without expecting a result. Any
        // value from 0 to 32767 brings a result back to the caller's onActivityResult.
        activity.startActivityForResult(intent, pendingCode);
        // The slide-from-bottom transition is applied right after the start so it replaces the
        // default animation for this screen.
        activity.overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Defaults to publish mode when the extra is absent.
        selectMode = getIntent().getBooleanExtra("select", false);

        // Posted with a delay on the decor view so the clipboard is read after the window is
        // attached and shown.
        getWindow().getDecorView().postDelayed(() -> pasteLinkFromClipboard(), 1500);

        inputEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                boolean isEmpty = s == null || TextUtils.isEmpty(s.toString());
                // INVISIBLE keeps the clear icon's layout space, so the input does not shift as
                // text appears or disappears.
                clearIv.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
            }
        });

        cancelTv.setOnClickListener(this::onCancelClick);
        clearIv.setOnClickListener(this);
        addTv.setOnClickListener(this);
    }

    private void onCancelClick(View v) {
        finishWithAnim();
    }

    @Override
    public void onBackPressed() {
        finishWithAnim();
    }

    @Override
    public void onClick(View v) {
        // Taps within 300 ms of the previous one are ignored, so a double tap on add does not send
        // two requests.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            case R.id.clearIv:
                inputEt.setText("");
                break;
            case R.id.addTv:
                // The text is sent as typed, with no URL check. An empty input is still posted to
                // the service.
                String linkUrl = inputEt.getText().toString();
                requestShareUrlInfo(linkUrl);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle2_pub_transship;
    }

    /**
     * The popup view is passed in but not used. The link fills the input, and the popup is
     * dismissed if one is showing.
     */
    private void onLinkPicked(String linkUrl, View v) {
        inputEt.setText(linkUrl);
        clearIv.setVisibility(View.VISIBLE);
        if (linkPopup != null) {
            linkPopup.dismiss();
        }
    }

    /**
     * 请求连接信息
     */
    private void requestShareUrlInfo(final String url) {
        //Url           是	string			地址
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("Url", url);
        requestData("NoahCircle/OpenService/V2/Circle/GetShareUrlInfo", map, Circle2UrlParseBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean uniteHandled) {
                if (!uniteHandled) {
                    ToastUtils.showToastShort(msg);
                }
            }

            @Override
            public void onSuccess(Object data, String apiUrl) {
                Circle2UrlParseBean urlParseBean = (Circle2UrlParseBean) data;
                // A null bean or null data leaves the screen open with no message, so the user can
                // edit the link and retry.
                if (urlParseBean != null && urlParseBean.getData() != null) {
                    // In select mode the link and parsed title go back as RESULT_OK. Otherwise the
                    // publish screen opens with the same two values and request code -1, so no
                    // result is expected.
                    if (selectMode) {
                        Intent intent = new Intent();
                        intent.putExtra("link", url);
                        intent.putExtra("title", urlParseBean.getData().getTitle());
                        setResult(RESULT_OK, intent);
                    } else {
                        Circle2PubActivity.launchActivity(Circle2TransshipActivity.this, -1, url, urlParseBean.getData().getTitle());
                    }
                    // Runs on both branches, so this screen closes after the result is set or the
                    // publish screen has started.
                    finishWithAnim();
                }
            }
        });
    }


    /**
     * 显示转链
     */
    private void showLinkPopup(String linkUrl) {
        if (TextUtils.isEmpty(linkUrl)) {
            return;
        }
        // Any earlier popup is dismissed first, so only one link popup shows at a time.
        if (linkPopup != null) {
            linkPopup.dismiss();
            linkPopup = null;
        }
        LinearLayout popupLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.transship_layout, null);
        ((TextView) popupLayout.findViewById(R.id.linkTv)).setText(linkUrl);
        popupLayout.setOnClickListener(view -> onLinkPicked(linkUrl, view));

        addTv.setOnClickListener(this);

        // Builds a 200x60 dp bubble with 5 dp corners and a shadow, anchored to anchorView. It
        // keeps 10 dp from the screen edges and is shifted 5 dp when placed above the anchor.
        linkPopup = QMUIPopups.popup(this, QMUIDisplayHelper.dp2px(this, 200),
                QMUIDisplayHelper.dp2px(this, 60))
                .view(popupLayout)
                .skinManager(QMUISkinManager.defaultInstance(this))
                .animStyle(1)
                .offsetX(0)
                .radius(ConvertUtils.dp2px(5))
                .bgColor(Color.parseColor("#3476FE"))
                .shadow(true)
                .edgeProtection(QMUIDisplayHelper.dp2px(this, 10))
                .preferredDirection(1)
                .offsetYIfTop(QMUIDisplayHelper.dp2px(this, 5))
                .show(anchorView);
    }
}
