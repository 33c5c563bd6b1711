/*
 * Builds one topic chip for the hot-topic strip: a background container and a text view, filled by
 * the two setters. It intercepts every touch, so touches never reach its children and are handled
 * by its own onTouchEvent. Its touch handlers also change whether ancestors may intercept and
 * whether the refresh layout given through resolveScrollConflict is enabled.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.telveza.recruit.R;

public class CircleTopicLayout extends RelativeLayout {
    private RelativeLayout profileLayout;
    private TextView topicTextView;
    private SwipeRefreshLayout parentRefreshLayout;

    /**
     * The down position and the distances from it. Only onInterceptTouchEvent uses them, to
     * compare horizontal and vertical movement.
     */
    private float downX = 0.f;
    private float downY = 0.f;
    private float moveDeltaX;
    private float moveDeltaY;

    public CircleTopicLayout(Context context) {
        this(context, null);
    }

    public CircleTopicLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTopicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View rootView = View.inflate(getContext(), R.layout.circle_top_topic_layout, this);
        profileLayout = rootView.findViewById(R.id.topic_profile_rl);
        topicTextView = rootView.findViewById(R.id.topic_tv);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a down at (10,10) followed by a move to (40,20) gives dx 30 > dy
                // 10, so ancestors are told not to intercept. A move to (15,40) gives dx 5 < dy
                // 30, so they are allowed to again.
                moveDeltaX = Math.abs(ev.getX() - downX);
                moveDeltaY = Math.abs(ev.getY() - downY);
//                        判断是否要打断事件传递
                if (moveDeltaX > moveDeltaY) {
                    requestDisallowInterceptTouchEvent(true);
                } else {
                    requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveDeltaY = moveDeltaX = 0.f;
                break;
            default:
                break;
        }
        // Returning true for every action takes the whole gesture, so the touch events go to this
        // view's onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (null != parentRefreshLayout) {
                    parentRefreshLayout.setEnabled(true);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Pull-to-refresh is turned off while the chip is pressed and turned back on at
                // ACTION_UP or ACTION_CANCEL.
                if (null != parentRefreshLayout) {
                    parentRefreshLayout.setEnabled(false);
                }
            default:
                break;
        }
        // super.onTouchEvent still handles the pressed state and the click on up.
        return super.onTouchEvent(event);
    }

    /**
     * super.onTouchEvent performs the click on ACTION_UP; overridden so clicks also go through the
     * accessibility path.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Until this is called parentRefreshLayout is null, and touches on the chip never change
     * pull-to-refresh.
     */
    public void resolveScrollConflict(SwipeRefreshLayout parentRefreshLayout) {
        this.parentRefreshLayout = parentRefreshLayout;
    }

    public void setTopicBgDrawable(Drawable topicBgDrawable) {
        if (null != profileLayout) {
            profileLayout.setBackground(topicBgDrawable);
        }
    }

    public void setTopicText(String topicText) {
        if (null != topicTextView) {
            topicTextView.setText(topicText);
        }
    }
}
