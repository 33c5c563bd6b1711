/*
 * Loads and shows one system notification. initUi binds the views, sets up the title bar and calls
 * loadNotificationDetail. That method picks an endpoint by the current user's role, sends the id
 * passed through the launch intent, and on success writes the title and HTML content into the two
 * text views. Both ids travel in the intent, but only the one matching the role is read.
 */
package cn.telveza.recruit.ui.normal.msg;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.im.MsgDetailBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Map;

/**
 * 消息详情
 * 系统通知
 */
public class SystemNotificationMsgDetailActivity extends BaseActivity {

    @Override
    protected void onRequestSuccess(Object t, String requestCode) {

    }

    /**
     * Intent extra keys for the user notice id and the enterprise notice id, written by
     * launchActivity and read by loadNotificationDetail.
     */
    public static final String PK_UNID = "pk_unid";
    public static final String PK_ENID = "pk_enid";

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;


    @BindView(R.id.notification_title_tv)
    TextView notificationTitleTv;


    @BindView(R.id.notification_content_tv)
    TextView notificationContentTv;


    private void setupTitleBar() {
        NoahTitleBarLayout.CommonProvider provider = new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_notification_detail);
            }

            // Adds no items to the title bar's item container.
            @Override
            public void addOptionMenus(ViewGroup itemContainer) {
            }
        };
        noahTitleBarLayout.setActionProvider(this, provider);
    }

    private void loadNotificationDetail() {
        // The request body holds a single id whose key and endpoint depend on the role: role 1
        // sends PK_UNID to the user notice endpoint, and any other role sends PK_ENID to the
        // enterprise one.
        Map map = RequestMapData.singleMap();
        // 个人用户的通知
        if (SaveUserData.getInstance().getCurrentUserRole() == 1) {
            map.put("PK_UNID", getIntent().getStringExtra(PK_UNID));

            requestData("NoahMetadata/OpenService/V1/Notice/GetUserNotice", map, MsgDetailBean.class, new RequestApi.HttpCallback() {
                @Override
                public void onFail(int status, String msg, boolean isNetError) {
                    // Only non-network failures show the toast; network errors produce no message
                    // here.
                    if (!isNetError) {
                        ToastUtils.showToastShort("获取数据失败");
                    }
                }

                @Override
                public void onSuccess(Object t, String requestCode) {
                    // The cast matches the MsgDetailBean.class passed to requestData. The content
                    // is parsed as HTML in legacy mode so its tags are rendered, while the title
                    // is set as plain text.
                    MsgDetailBean msgDetailBean = (MsgDetailBean) t;
                    notificationContentTv.setText(HtmlCompat.fromHtml(msgDetailBean.getData().getContent().getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    notificationTitleTv.setText(msgDetailBean.getData().getContent().getTitle());
                }
            });

        } else {
            // 企业的通知
            map.put("PK_ENID", getIntent().getStringExtra(PK_ENID));
            requestData("NoahMetadata/OpenService/V1/Notice/GetEnterpriseNotice", map, MsgDetailBean.class, new RequestApi.HttpCallback() {
                @Override
                public void onFail(int status, String msg, boolean isNetError) {
                    if (!isNetError) {
                        ToastUtils.showToastShort("获取数据失败");
                    }
                }

                @Override
                public void onSuccess(Object t, String requestCode) {

                    MsgDetailBean msgDetailBean = (MsgDetailBean) t;
                    notificationContentTv.setText(HtmlCompat.fromHtml(msgDetailBean.getData().getContent().getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    notificationTitleTv.setText(msgDetailBean.getData().getContent().getTitle());
                }
            });
        }
    }

    /**
     * Passes both ids, and either may be null; getStringExtra then returns null for that key when
     * the matching role reads it.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String pk_unid, String pk_enid) {
        Intent intent = new Intent(activity, SystemNotificationMsgDetailActivity.class);
        intent.putExtra(PK_UNID, pk_unid);
        intent.putExtra(PK_ENID, pk_enid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Binding has to happen before setupTitleBar and loadNotificationDetail, which use the
        // bound views.
        ButterKnife.bind(this);
        setupTitleBar();
        loadNotificationDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_detail;
    }
}
