/*
 * Shows a viewer's end-of-live summary. initUi binds the views and wires the close button, then
 * posts the room id to the server. When the answer arrives, the title, duration and enterprise
 * logo are filled in on success. A failure that is not flagged as a server exception is toasted.
 */
package cn.telveza.recruit.live.ui.room;

import android.widget.ImageView;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.live.ui.room.bean.LiveEndUserBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import java.util.HashMap;

/**
 * A viewer's screen after the live ended: its title, the company logo and how long it ran.
 * Started with the room id in the "roomId" extra.
 */
public class LiveEndUserActivity extends BaseActivity {
    private TextView titleTv;
    private TextView durationTv;
    private ImageView logoIv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_end_user;
    }

    @Override
    protected void initUi() {
        super.initUi();
        titleTv = findViewById(R.id.end_title_tv);
        durationTv = findViewById(R.id.end_duration_tv);
        logoIv = findViewById(R.id.end_logo_iv);
        findViewById(R.id.end_close_iv).setOnClickListener(v -> finish());
        HashMap<String, Object> params = RequestMapData.singleMap();
        // The extra is read as roomId but sent under the pkRid key; a missing extra sends null.
        params.put("pkRid", getIntent().getStringExtra("roomId"));
        requestData(RequestUrl.USER_GET_END_DATE, params, LiveEndUserBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object o, String tag) {
                LiveEndUserBean bean = (LiveEndUserBean) o;
                // A null answer or missing Data updates nothing, so the views keep their layout
                // defaults.
                if (bean != null && bean.Data != null) {
                    titleTv.setText(bean.Data.Title);
                    durationTv.setText(bean.Data.Duration);
                    // The activity is passed as the image loader's context, along with the target
                    // view and the logo address from the answer.
                    ImageLoaderHelper.loadEnterpriseLogo(LiveEndUserActivity.this, logoIv, bean.Data.EnterpriseLogo);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean isServerException) {
                // Failures flagged as server exceptions show no toast.
                if (!isServerException) {
                    ToastUtils.showToastShort(errMsg);
                }
            }
        });
    }
}
