/*
 * Launched with either an attachment URL or notification content, it sends one parse request as
 * soon as the UI is set up, picking the endpoint by which input is present. While waiting it shows
 * a progress message. On success it toasts, posts ResumeParsingSucEvent so screens listening for
 * it can close, and finishes itself. On failure it stays open and shows the error text in place of
 * the progress message.
 */
package cn.telveza.recruit.ui.normal.register;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.event.ResumeParsingSucEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 简历解析：解析附件简历（fileUrl）或邮件收到的简历（content），成功后通知各页面并关闭
 */
public class NormalRegisterResumeParsingActivity extends BaseActivity {

    /**
     * The fields are package-visible so the generated binding can assign them.
     */
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.big_tip_tv)
    TextView big_tip_tv;
    @BindView(R.id.desc_tv)
    TextView desc_tv;
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;

    /**
     * @param fileUrl 附件简历地址，为空时解析 content
     * @param content 简历解析通知的内容
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String fileUrl, String content) {
        Intent intent = new Intent(activity, NormalRegisterResumeParsingActivity.class);
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("content", content);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_register_resume_parsing_layout;
    }

    @Override
    protected void initUi() {
        super.initUi();
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "简历解析";
            }
        });
        // The refresh layout is kept, but pulling is switched off; the request is sent once, from
        // here.
        swipe_refresh_layout.setEnabled(false);
        parseResume();
    }

    private void parseResume() {
        String fileUrl = getIntent().getStringExtra("fileUrl");
        HashMap<String, Object> map = RequestMapData.singleMap();
        String url;
        // A null or empty fileUrl selects the content path, e.g. fileUrl "" with some content
        // sends Content to the friend-business endpoint; any non-empty fileUrl wins even when
        // content is also given.
        if (!TextUtils.isEmpty(fileUrl)) {
            url = RequestUrl.URL_PersonalUser_ParseResume;
            map.put("AccessoryUrl", fileUrl);
        } else {
            url = RequestUrl.URL_PersonalUser_ParseFriendBusinessResume;
            // content may be null if neither extra was given; it is put into the map as is.
            map.put("Content", getIntent().getStringExtra("content"));
        }
        big_tip_tv.setText("简历解析中");
        desc_tv.setText("正在识别简历内容，请稍候…");
        requestData(url, map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                ToastUtils.showToastShort("简历解析成功");
                // The event is posted before finish, so screens waiting on it close in the same
                // step.
                EventBus.getDefault().post(new ResumeParsingSucEvent());
                finish();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                big_tip_tv.setText("简历解析失败");
                desc_tv.setText(errorMsg);
            }
        });
    }
}
