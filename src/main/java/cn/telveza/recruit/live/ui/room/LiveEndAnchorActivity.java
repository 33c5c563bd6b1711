/*
 * Shows the anchor's end-of-live summary. initUi binds the views, shows the anchor name from the
 * launch extras at once, and asks the server for the room's end data by pkRid. On success, show
 * fills in the duration and builds one text row per figure. Callers start it through
 * launchActivity, which puts both extras this screen reads.
 */
package cn.telveza.recruit.live.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.live.ui.room.bean.LiveEndAnchorBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;

import java.util.HashMap;

/**
 * The anchor's screen after a live ends: the anchor's name and the room's figures (duration,
 * audience, co-hosts, comments, shares, likes, job views, deliveries, chats, company visits).
 */
public class LiveEndAnchorActivity extends BaseActivity {
    private TextView nameTv;
    private TextView durationTv;
    private LinearLayout statsLl;

    /**
     * -1 starts the screen without expecting a result back.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String pkRid, String anchorName) {
        Intent intent = new Intent(context, LiveEndAnchorActivity.class);
        intent.putExtra("pkRid", pkRid);
        intent.putExtra("anchorName", anchorName);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_end_anchor;
    }

    @Override
    protected void initUi() {
        super.initUi();
        nameTv = findViewById(R.id.end_anchor_name_tv);
        durationTv = findViewById(R.id.end_duration_tv);
        statsLl = findViewById(R.id.end_stats_ll);
        findViewById(R.id.end_close_iv).setOnClickListener(v -> finish());
        // Set straight from the extra, so the name shows before the request answers.
        nameTv.setText(getIntent().getStringExtra("anchorName"));
        HashMap<String, Object> params = RequestMapData.singleMap();
        // A missing extra puts null into the params under pkRid.
        params.put("pkRid", getIntent().getStringExtra("pkRid"));
        requestData(RequestUrl.ANCHOR_GET_ROOM_END_DATE, params, LiveEndAnchorBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object o, String tag) {
                LiveEndAnchorBean bean = (LiveEndAnchorBean) o;
                // A null answer or missing Data leaves the figures blank.
                if (bean != null && bean.Data != null) {
                    show(bean.Data);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean isServerException) {
                // Only failures not flagged as server exceptions show a toast; server exceptions
                // show nothing here.
                if (!isServerException) {
                    ToastUtils.showToastShort(errMsg);
                }
            }
        });
    }

    private void show(LiveEndAnchorBean.Data d) {
        durationTv.setText(d.Duration);
        // Cleared first, so a repeated show replaces the rows instead of appending a second set.
        statsLl.removeAllViews();
        // labels and values are parallel arrays: index i pairs a label with its figure, e.g.
        // labels[0] with d.Audience, so both must change together and keep equal length.
        String[] labels = {"观看人数", "连麦次数", "评论数", "分享次数", "点赞数", "岗位浏览", "简历投递", "岗位沟通", "企业访问"};
        int[] values = {d.Audience, d.Connect, d.Comment, d.Share, d.Praise, d.PositionVisit, d.PositionDeliver, d.PositionCommunicate, d.EnterpriseVisit};
        for (int i = 0; i < labels.length; i++) {
            TextView row = new TextView(this);
            // Each row is the label, two spaces, then the number, e.g. an audience of 120 gives
            // the first label followed by "  120".
            row.setText(labels[i] + "  " + values[i]);
            statsLl.addView(row);
        }
    }
}
