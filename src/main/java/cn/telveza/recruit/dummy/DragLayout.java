/*
 * A FrameLayout whose second child can be dragged down over the first, between top 0 and 60% of
 * the layout height, with ViewDragHelper tracking the finger and animating the settle. Touch
 * events go to the helper through onInterceptTouchEvent and onTouchEvent. The callback lets only
 * the content child be captured and moved. Each position change becomes a 0..1 fraction that
 * updates status and notifies the listener. On release the content settles open or closed, and
 * computeScroll drives that animation frame by frame. initLayoutStatus and dismissLayoutStatus
 * instead place both children directly after 500 ms, setting status without calling the listener.
 */
package cn.telveza.recruit.dummy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class DragLayout extends FrameLayout {

    private static final String LOG_TAG = "TAG";

    /**
     * 宽高
     */
    private int layoutWidth;
    private int layoutHeight;

    /**
     * 拖动的范围
     */
    private int dragRange;

    /**
     * 可拖动的前景View（第二个子View）
     */
    private ViewGroup contentView;
    /**
     * 底部的菜单View（第一个子View）
     */
    private ViewGroup menuView;
    /**
     * 滑动的状态监听器
     */
    private DragLayout.OnDragStatusChangeListener mListener;
    /**
     * 打开状态的标志
     */
    private Status status = Status.Close;

    /**
     * 状态枚举
     */
    public enum Status {
        /**
         * 消失
         */
        DISMISS,
        /**
         * 关闭
         */
        Close,
        /**
         * 打开
         */
        Open,
        /**
         * 滑动中
         */
        Dragging
    }

    /**
     * 状态改变的监听器
     */
    public interface OnDragStatusChangeListener {
        /**
         * 关闭
         */
        void onClose();

        /**
         * 打开
         */
        void onOpen();

        /**
         * 滑动中,0~1
         *
         * @param percent 1：完全打开状态 0：完全关闭状态
         */
        void onDraging(float percent);
    }

    /**
     * Holds the status last computed from drags or set by the delayed layout methods; open(false)
     * and close(false) do not refresh it.
     */
    public Status getStatus() {
        return status;
    }

    /**
     * Only overwrites the field: no child moves and the listener is not called.
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * xml加载完毕时，获取两个子View
     */
    @Override
    protected void onFinishInflate() {
        // Children are taken by index. Child 0 becomes the menu underneath, and child 1 becomes
        // the draggable content, which FrameLayout draws on top because it comes later. Any
        // further children are not referenced by this class.
        super.onFinishInflate();
        if (getChildCount() < 2) {
            throw new IllegalStateException("布局至少有俩孩子. Your ViewGroup must have 2 children at least.");
        }

        if (!(getChildAt(0) instanceof ViewGroup && getChildAt(1) instanceof ViewGroup)) {
            throw new IllegalArgumentException("子View必须是ViewGroup的子类. Your children must be an instance of ViewGroup");
        }

        //然后获赋值给对应的两个View
        contentView = (ViewGroup) getChildAt(1);

        menuView = (ViewGroup) getChildAt(0);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //当拖动的view大小改变时重新赋值
        //高度
        layoutHeight = getMeasuredHeight();
        //宽度
        layoutWidth = getMeasuredWidth();

        // Opening moves the content down by 60% of the height; for example, a 1000 px tall layout
        // gives dragRange 600. Until the first size change dragRange is 0, so clampTop pins the
        // content at top 0.
        dragRange = (int) (layoutHeight * 0.6f);
    }


    /**
     * 用来解析事件的
     */
    ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        /**
         * @param child 表示要捕获的view，就是所有子view
         * @param pointerId 表示触摸的点 一般用不上
         * @return 当返回true的时候，我们就可以捕获这个view，false的话就不行
         */
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the content child can be captured; a touch that lands only on the menu never
            // starts a drag.
            Log.d(LOG_TAG, "tryCaptureView: " + child + "   pointerId " + pointerId);
            //只有当前View为contentView时，才可以拖动
            return child == contentView;
        }

        /**
         * 返回竖直方向上的拖动范围
         * @param child The child view being dragged
         * @return contentView返回dragRange，其余返回0
         */
        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // A non-zero range lets ViewDragHelper start a vertical drag even when the touch lands
            // on a clickable view inside the content.
            return child == contentView ? dragRange : 0;
        }

        /**
         * 设置竖直方向上的时候返回值
         * @param child 表示要捕获的view，就是所有子view
         * @param top 表示要移动到的位置 也就是y轴坐标
         * @param dy 距离上一个位置偏移的量
         * @return 实质返回的是top
         */
        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            Log.d(LOG_TAG, "clampViewPositionHorizontal: oldTop: " + child.getTop() + " dy: " + dy+" top: " + top);
            // Horizontal clamping is not overridden, and the base callback returns 0 for left, so
            // the content moves only vertically.
            if (child == contentView) {
                return clampTop(top);
            }
            return 0;
        }

        /**
         * 一个被拖动的child被捕获时调用
         * @param capturedChild 被捕获的child
         * @param activePointerId 任意的触摸点
         */
        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            Log.d(LOG_TAG, "onViewCaptured: " + capturedChild);
            super.onViewCaptured(capturedChild, activePointerId);
        }

        /**
         * 处理位置改变
         * @param changedView 位置改变的View
         * @param left  Horizontal position of the captured view after settling
         * @param top Vertical position of the captured view after settling
         * @param dx Change in X position from the last call
         * @param dy Change in Y position from the last call
         */
        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            Log.d(LOG_TAG, "onViewPositionChanged: top: "+top + " dy: "+dy);
            if (changedView == contentView) {
                // The top is clamped again so that the percentage stays within 0..1 whatever top
                // the view reached.
                int curTop = contentView.getTop();
                curTop = clampTop(curTop);
                //分配事件
                dispatchDragEvent(curTop);
                invalidate();
            }
        }

        // 指的手指在屏幕上松开时，View需要的做的操作 xvel 水平方向的滑动速度 yver 垂直方向的滑动速度
        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {

            Log.d(LOG_TAG, "onViewReleased: xvel: "+xvel + " yvel: "+ yvel);

            // The decision uses dragRange 600 as an example. Released at rest at top 350, the
            // content opens because 350 > 300; at rest at top 200 it closes. Any downward velocity
            // opens and any upward velocity closes, whatever the top.
            super.onViewReleased(releasedChild, xvel, yvel);
            //判断打开还是关闭
            if(yvel==0 &&  contentView.getTop() > dragRange/2F){//离最顶端的距离大于拖动范围的一半时，打开
                open();
            }else{
                if (yvel > 0) {
                    //向下滑动，打开
                    open();
                } else {
                    //关闭
                    close();
                }
            }
        }
        // Helper states such as idle, dragging and settling are ignored; status comes from
        // position only.
        @Override
        public void onViewDragStateChanged(int state) {}

    };

    /**
     * This is created after dragCallback because field initialisers run in declaration order;
     * declared before it, it would receive a null callback.
     */
    private ViewDragHelper dragHelper = ViewDragHelper.create(this, dragCallback);

    /**
     * 将虚拟的top挤压到 0 和 dragRange 之间的范围
     * @param top 需要挤压的值
     * @return 返回值
     */
    private int clampTop(int top) {
        // Limits a top to 0..dragRange. With dragRange 600, -40 becomes 0, 700 becomes 600, and
        // 250 is returned unchanged.
        if(top<0){
           return 0;
        }
        if(top>dragRange){
            return dragRange;
        }
        return top;
    }

    /**
     * 拖拽事件分发
     * @param curTop
     */
    protected void dispatchDragEvent(int curTop) {
        //因为curTop恰好是一个从0 到 dragRange的过程，所以其百分比用该式子就可算得
        float percent = curTop*1.0f/dragRange;
        // With dragRange 600 and curTop 150 the percent is 0.25. With dragRange 0, clampTop makes
        // curTop 0 as well, so this is 0/0, a NaN.
        Log.d(LOG_TAG,"percent: "+percent);
        // 传递滑动的百分比给监听器
        if(mListener!=null){
            // The listener hears every position change, before any open or close callback for the
            // same move.
            mListener.onDraging(percent);
        }
        //保存上一次状态
        Status lastStatus = status;
        // onClose and onOpen fire only on a change into Close or Open, so frames that stay at one
        // end fire once; entering Dragging calls neither.
        status = statusForPercent(percent);
        if(status!= lastStatus){
            if(status == Status.Close){
                if (mListener != null)
                    mListener.onClose();
            }else if(status == Status.Open){
                if (mListener != null)
                    mListener.onOpen();
            }
        }



        //渐变
        applyPercent(percent);
    }

    private void applyPercent(float percent) {
        // 更新透明度
        this.contentView.setAlpha(evaluate(percent, 1f, 1f));

        // 缩放菜单
        this.menuView.setScaleX(evaluate(percent, 1f, 1f));
        this.menuView.setScaleY(evaluate(percent, 1f, 1f));
    }

    /**
     * Linear interpolation: fraction 0.25 from 0 to 8 gives 2. The fraction is not clamped, so
     * values outside 0..1 extrapolate.
     */
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        float startFloat = startValue.floatValue();
        return Float.valueOf(startFloat + fraction * (endValue.floatValue() - startFloat));
    }

    /**
     * Splits both colours into ARGB channels, interpolates each one, and repacks them. At fraction
     * 0.5, a channel going from 0 to 255 becomes 127 because the int cast truncates 127.5. Both
     * arguments must be Integer, or the cast throws.
     */
    public Object evaluateColor(float fraction, Object startValue, Object endValue) {
        int startInt = (Integer) startValue;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = (Integer) endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        // The + binds tighter than <<, so each channel's interpolated sum is shifted as a whole
        // before the channels are OR-ed together.
        return (startA + (int)(fraction * (endA - startA)) << 24) |
                (startR + (int)(fraction * (endR - startR)) << 16) |
                (startG + (int)(fraction * (endG - startG)) << 8) |
                (startB + (int)(fraction * (endB - startB)));
    }

    /**
     * 根据滑动的百分比得到状态
     * @param percent
     * @return
     */
    private Status statusForPercent(float percent) {
            // Only exact 0 and 1 count as Close and Open; clampTop makes those exact at the ends.
            // Every other value, NaN included, is Dragging.
            if (percent == 0f) {
                return Status.Close;
            } else if (percent == 1f) {
                return Status.Open;
            }
        return Status.Dragging;
    }

    /**
     * 重写onInterceptTouchEvent()方法
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //把事件传递给辅助类去处理事件
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    /**
     * 重写onTouchEvent()方法
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //把事件传递给辅助类去处理事件
        try {
            // processTouchEvent performs the drag and invokes the callback; any exception it
            // throws is printed and swallowed.
            dragHelper.processTouchEvent(event);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Returning true claims the gesture, so later move and up events keep reaching the helper.
        return true;
    }

    /**
     * 计算滑动动画
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling(true) advances the animation started by smoothSlideViewTo by one step
        // and returns true while steps remain. Each step goes through onViewPositionChanged, so
        // status and the listener follow the animation.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * 平滑打开
     */
    public void open() {
        open(true);
    }
    /**
     * 平滑关闭
     */
    public void close() {
        close(true);
    }
    /**
     * 打开，可选择是否平滑滑动
     *
     * @param isSmooth
     */
    public void open(boolean isSmooth) {
        // Smooth mode animates through the helper and computeScroll and updates status and the
        // listener as it goes. Direct mode calls layout on the content, which bypasses the helper
        // callbacks, so status and the listener stay unchanged.
        int finalTop = dragRange;
        if (isSmooth) {
            // 开始平滑移动
            if (dragHelper.smoothSlideViewTo(contentView, 0, finalTop)) {
                // smoothSlideViewTo returns false when the view is already at the target, and then
                // no frame is requested.
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            //直接摆放
            contentView.layout(0, finalTop, layoutWidth, finalTop + layoutHeight);
        }
    }

    /**
     * Mirrors open(boolean) with a target top of 0, so the content covers the menu again.
     */
    public void close(boolean isSmooth) {
        int finalTop = 0;
        if (isSmooth) {
            // 开始平滑移动
            if (dragHelper.smoothSlideViewTo(contentView, 0, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            //直接摆放
            contentView.layout(0, finalTop, layoutWidth, finalTop + layoutHeight);
        }
    }

    /**
     * 延时把布局摆放为打开状态
     */
    public void initLayoutStatus(){
        // Needs dragRange already set by a size change, and FrameLayout params on the menu, or the
        // cast throws. The menu is resized to the open gap, then after 500 ms both children are
        // placed in the open position.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) menuView.getLayoutParams();
        layoutParams.height = dragRange;
        menuView.setLayoutParams(layoutParams);
        menuView.postDelayed(()->layoutOpened(),500);
    }

    public void dismissLayoutStatus() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) menuView.getLayoutParams();
        layoutParams.height = layoutHeight;
        menuView.setLayoutParams(layoutParams);
        menuView.postDelayed(() -> layoutDismissed(),500);
    }

    /**
     * Places children directly and bypasses the helper, so the listener is not told. A later
     * layout pass of this FrameLayout positions children by its own rules again.
     */
    private void layoutOpened(){
        menuView.layout(0, 0, layoutWidth, dragRange);


        contentView.layout(0, dragRange, layoutWidth, dragRange + layoutHeight);
        status = Status.Open;
    }

    private void layoutDismissed(){
        menuView.layout(0, 0, layoutWidth, layoutHeight);
        // The content starts at layoutHeight, just below the bottom edge, leaving only the
        // full-height menu visible.
        contentView.layout(0, layoutHeight, layoutWidth, layoutHeight * 2);
        status = Status.DISMISS;
    }

    /**
     * 设置滑动的状态监听器
     *
     * @param listener
     */
    public void setDragStatusListener(DragLayout.OnDragStatusChangeListener listener) {
        // Null is accepted; every callback site checks for it.
        mListener = listener;
    }
}
