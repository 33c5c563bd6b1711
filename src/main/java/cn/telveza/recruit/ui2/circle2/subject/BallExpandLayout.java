/*
 * Inflates a ball layout into itself and slides its panel sideways with an 800 ms translation
 * animation. A click on the panel slides it out and then notifies the listener. A click on the
 * right ball only notifies the listener. The expanded flag records the last direction animated,
 * and toggleExpand uses it to skip requests that match it. Callers set the avatar and text after
 * construction.
 */
package cn.telveza.recruit.ui2.circle2.subject;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

/**
 * 收起小球动画展示布局
 */
public class BallExpandLayout extends FrameLayout {

    /**
     * This is the panel that slides, and its width at call time is the distance it travels.
     */
    private LinearLayout expandLayout;
    private ImageView   rightBallView;
    private ImageView   avatarView;
    private TextView    ballTextView;
    /**
     * Starts true to match the panel's untranslated starting position. animateExpand updates it
     * when an animation starts, not when it ends.
     */
    private boolean    expanded = true;
    /**
     * Optional. Each click handler checks it for null before calling it.
     */
    private Listener   listener;

    public BallExpandLayout(@NonNull Context context) {
        this(context, null);
    }

    public BallExpandLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallExpandLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(attrs);
    }

    private void initViews(AttributeSet attrs) {
        // Passing this as the root attaches the inflated layout as children, so each lookup below
        // searches this view's subtree. A missing id returns null and fails at the first use
        // below.
        View inflate = View.inflate(getContext(), R.layout.layout_subject_ball, this);
        expandLayout = (LinearLayout) inflate.findViewById(R.id.ballExpandLl);
        rightBallView = (ImageView) inflate.findViewById(R.id.rightBallIv);
        avatarView = (ImageView) inflate.findViewById(R.id.ballAvatarIv);
        ballTextView = (TextView) inflate.findViewById(R.id.ballTextTv);
        ballTextView.setText("聊聊这个话题");

        expandLayout.setOnClickListener(this::onExpandClick);
        rightBallView.setOnClickListener(this::onRightBallClick);
    }

    /**
     * The panel starts sliding out and the flag turns false before the listener runs.
     */
    private void onExpandClick(View view) {
        // 右边
        animateExpand(false);

        if (listener != null) {
            listener.onClick();
        }
    }

    private void onRightBallClick(View view) {
        if (listener != null) {
            listener.onClick();
        }
    }

    /**
     * Shows a local drawable directly. The URL overload below hands loading to ImageLoaderHelper
     * instead.
     */
    public void setBallAvatar(Context context, @DrawableRes int ballAvatarRes) {
        avatarView.setImageResource(ballAvatarRes);
    }


    public void setBallAvatar(Context context, String ballAvatarUrl) {
        ImageLoaderHelper.loadUrlImage(context, avatarView, ballAvatarUrl);
    }

    public void setBallText(String ballText) {
        ballTextView.setText(ballText);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A request equal to the current flag returns at once. For example, if expanded is true,
     * toggleExpand(true) starts no animation.
     */
    public void toggleExpand(boolean state) {
        if (expanded == state) {
            return;
        }

        animateExpand(state);
    }

    private void animateExpand(boolean state) {
        // Before layout, getWidth returns 0, so the animation runs from 0 to 0 and the panel stays
        // in place while the flag still flips.
        final int width = expandLayout.getWidth();

        ObjectAnimator animator;
        // true slides the panel left from its own width back to translationX 0 and false slides
        // it right from 0 by its width.
        if (state) {
            // 左滑
            animator = ObjectAnimator.ofFloat(expandLayout, "translationX",
                    width, 0);
            expanded = true;
        } else {
            // 右滑
            animator = ObjectAnimator.ofFloat(expandLayout, "translationX",
                    0, width);
            expanded = false;
        }

        // Every call builds a new animator whose motion eases in and out over the same duration.
        animator.setDuration(800);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    /**
     * Both click handlers call this single callback. It has no argument, so the listener cannot
     * tell which view was clicked.
     */
    public interface Listener {
        void onClick();
    }
}
