/*
 * Lets the user pick one of three visibility states and returns the pick to the caller.
 * launchActivity starts the screen for a result, passing the current state in the "selected"
 * extra. initUi maps that value onto one of the row handlers, then wires up the rows and buttons.
 * Each row handler redraws the check marks through showSelection and records the index and label.
 * Done returns both as "selectIndex" and "stateText" with RESULT_OK, while Cancel finishes without
 * setting a result.
 */
package cn.telveza.recruit.ui2.circle2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;

public class Circle2OpenActivity extends BaseActivity {

    @BindView(R.id.openRl)
    RelativeLayout openRl;
    @BindView(R.id.friendRl)
    RelativeLayout friendRl;
    @BindView(R.id.selfRl)
    RelativeLayout selfRl;
    @BindView(R.id.openLeftIv)
    ImageView openLeftIv;
    @BindView(R.id.friendLeftIv)
    ImageView friendLeftIv;
    @BindView(R.id.selfLeftIv)
    ImageView selfLeftIv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.doneTv)
    TextView doneTv;

    /**
     * requestCode is passed through unchanged and comes back in the caller's onActivityResult.
     * selected is read by initUi as one of the STATE_ values.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode, int selected) {
        Intent openInt = new Intent(activity, Circle2OpenActivity.class);
        openInt.putExtra("selected", selected);
        activity.startActivityForResult(openInt, requestCode);
    }

    /**
     * These values are both accepted as the "selected" extra and returned as selectIndex. Note
     * that SELF is 1 and FRIEND is 2.
     */
    private static final int STATE_OPEN = 0;
    private static final int STATE_SELF = 1;
    private static final int STATE_FRIEND = 2;
    /**
     * These defaults match STATE_OPEN, and initUi overwrites both before any user input.
     */
    private int selectedIndex = 0;
    private String stateText = "公开";

    /**
     * Out-of-range input is clamped first: -3 becomes STATE_OPEN and 7 becomes STATE_FRIEND, so
     * exactly one check mark ends up visible. The friend row itself is set to GONE on every call.
     */
    private void showSelection(int selVal) {
        if (selVal < 0) selVal = STATE_OPEN;
        if (selVal > STATE_FRIEND) selVal = STATE_FRIEND;
        openRl.setVisibility(View.VISIBLE);
        friendRl.setVisibility(View.GONE);
        selfRl.setVisibility(View.VISIBLE);
        if (selVal == STATE_OPEN) {
            openLeftIv.setVisibility(View.VISIBLE);
            friendLeftIv.setVisibility(View.INVISIBLE);
            selfLeftIv.setVisibility(View.INVISIBLE);
        } else if (selVal == STATE_SELF) {
            openLeftIv.setVisibility(View.INVISIBLE);
            friendLeftIv.setVisibility(View.INVISIBLE);
            selfLeftIv.setVisibility(View.VISIBLE);
        } else {
            openLeftIv.setVisibility(View.INVISIBLE);
            friendLeftIv.setVisibility(View.VISIBLE);
            selfLeftIv.setVisibility(View.INVISIBLE);
        }
    }

    private void onCancelClick(View view) {
        finish();
    }
    /**
     * Returns whatever the last row handler stored. initUi always runs one handler, so a value is
     * set even if the user never taps a row.
     */
    private void onDoneClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("selectIndex", selectedIndex);
        intent.putExtra("stateText", stateText);
        setResult(RESULT_OK, intent);
        finish();
    }
    private void onOpenClick(View view) {
        showSelection(STATE_OPEN);
        selectedIndex = STATE_OPEN;
        stateText = "公开";
    }
    private void onFriendClick(View view) {
        showSelection(STATE_FRIEND);
        selectedIndex = STATE_FRIEND;
        stateText = "仅关注好友可见";
    }
    private void onSelfClick(View view) {
        showSelection(STATE_SELF);
        selectedIndex = STATE_SELF;
        stateText = "仅自己可见";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle2_open;
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    protected void initUi() {
        super.initUi();
        // A missing extra reads as 0, which means open. Values above 1 go to friend and values
        // below 1 go to open, so 5 becomes friend and -1 becomes open.
        int selVal = getIntent().getIntExtra("selected", 0);
        // The handlers are passed null because none of them reads its view argument. They must run
        // after the views are bound, since showSelection touches those views.
        if (selVal == STATE_SELF) onSelfClick(null);
        else if (selVal > STATE_SELF) onFriendClick(null);
        else onOpenClick(null);
        cancelTv.setOnClickListener(view -> onCancelClick(view));
        doneTv.setOnClickListener(view -> onDoneClick(view));
        openRl.setOnClickListener(view -> onOpenClick(view));
        friendRl.setOnClickListener(view -> onFriendClick(view));
        selfRl.setOnClickListener(view -> onSelfClick(view));
    }
}
