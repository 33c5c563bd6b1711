/*
 * Shows one system notification's title and HTML body. The current user role picks the request:
 * role 1 sends PK_UNID from the intent to the user notice endpoint, and any other role sends
 * PK_ENID to the enterprise notice endpoint. onRequestSuccess compares the returned URL to decide
 * which response arrived, then renders the content through HtmlCompat and sets the title. A failed
 * request leaves both views blank.
 */
package cn.telveza.recruit.ui.msg;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.im.MsgDetailBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.wigt.SaveUserData;

import java.util.Map;

public class SystemNotificationMsgDeatailActivity extends BaseActivity {
    /**
     * These are intent extra keys. Only the key that matches the viewer's role is read, so callers
     * must put the notice id under that key.
     */
    public static final String PK_ENID = "pk_enid";
    public static final String PK_UNID = "pk_unid";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_notification_detail, true);
        loadNoticeDetail();
    }

    /**
     * The URL passed to requestData here is the value onRequestSuccess compares against, so both
     * places must use identical strings or the response is dropped.
     */
    private void loadNoticeDetail() {
        Map<String, Object> param = RequestMapData.singleMap();
        if (SaveUserData.getInstance().getCurrentUserRole() == 1) {
            param.put("PK_UNID", getIntent().getStringExtra(PK_UNID));
            this.requestData("https://openapi.jobs.example/Metadata/OpenService/V1/Notice/GetUserNotice", param, MsgDetailBean.class, "");
        } else {
            param.put("PK_ENID", getIntent().getStringExtra(PK_ENID));
            this.requestData("https://openapi.jobs.example/Metadata/OpenService/V1/Notice/GetEnterpriseNotice", param, MsgDetailBean.class, "");
        }
    }

    @Override
    protected void onRequestSuccess(Object o, String requesUrl) {
        // Both branches render the same fields; the URL check only filters out responses belonging
        // to other requests.
        if (requesUrl.equals("https://openapi.jobs.example/Metadata/OpenService/V1/Notice/GetUserNotice")) {
            MsgDetailBean bean = (MsgDetailBean) o;
            tvContent.setText(HtmlCompat.fromHtml(bean.getData().getContent().getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            tvTitle.setText(bean.getData().getContent().getTitle());
        } else if (requesUrl.equals("https://openapi.jobs.example/Metadata/OpenService/V1/Notice/GetEnterpriseNotice")) {
            MsgDetailBean bean = (MsgDetailBean) o;
            tvContent.setText(HtmlCompat.fromHtml(bean.getData().getContent().getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            tvTitle.setText(bean.getData().getContent().getTitle());
        }
    }

    @Override
    protected void onRequestFail(String code, String requesUrl) {

    }


}
