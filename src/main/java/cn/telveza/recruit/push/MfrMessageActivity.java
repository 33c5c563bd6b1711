/*
 * Handles taps on vendor-channel push notifications. onCreate and onNewIntent hand the intent to
 * an UmengNotifyClick helper, which calls onMessage with the UMessage. onMessage turns the raw
 * payload into an UmengClickBean and chooses where to go. A non-empty body.custom.data.url opens
 * SplashActivity with that URL as a Uri. An empty url opens SplashActivity with -1. A payload that
 * fails to parse, or lacks any level of that path, just closes this activity.
 */
package cn.telveza.recruit.push;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.ui.comm.splash.SplashActivity;
import cn.telveza.recruit.util.GsonUtil;

import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

public class MfrMessageActivity extends Activity {

    private final UmengNotifyClick notifyClick = new UmengNotifyClick(){

        @Override
        public void onMessage(UMessage msg) {
            String raw = msg.getRaw().toString();
            if (!TextUtils.isEmpty(raw)) {
                try {
                    if (!TextUtils.isEmpty(raw)) {
                        UmengClickBean json = null;
                        try {
                            // A parse failure is caught here and leaves json null, which leads to
                            // finish() below.
                            json = GsonUtil.jsonToObj(raw, UmengClickBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (json != null && json.body != null && json.body.custom != null && json.body.custom.data != null) {
                            String platform = json.body.custom.data.platform;
                            String url = json.body.custom.data.url;
                            if (!TextUtils.isEmpty(url)) {
                                // Launched with the application instance, not this activity, as
                                // the context.
                                SplashActivity.launchActivity2(NZPApplication.getInstance(), true, Uri.parse(url));
                            } else {
                                SplashActivity.launchActivity(MfrMessageActivity.this, -1);
                            }
                        } else {
                            MfrMessageActivity.this.finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    };
    private static final String TAG = "MfrMessageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        // The layout is set first; the helper then reads the notification from the launch intent.
        notifyClick.onCreate(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called when the running activity receives a new intent, so a later tap goes through the
        // same onMessage path.
        notifyClick.onNewIntent(intent);
    }
}
