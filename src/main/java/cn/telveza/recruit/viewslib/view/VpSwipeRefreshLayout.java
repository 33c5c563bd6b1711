/*
 * Lets a SwipeRefreshLayout hold horizontally scrolling children, such as a pager, without taking
 * their swipes. Once a gesture moves more sideways than vertically and past the touch slop,
 * interception is refused for the rest of that gesture. isHorizontalMove carries that decision
 * between MOVE events and is reset on DOWN, UP and CANCEL.
 */
package cn.telveza.recruit.viewslib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * ViewPager嵌套SwipeRefreshLayout 滑动冲突类
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
   private float mInitialX;
   private float mInitialY;

   private final int mTouchSlop;
   private boolean isHorizontalMove;

   public VpSwipeRefreshLayout(@NonNull Context context) {
      super(context);
      // get touch slop value
      ViewConfiguration configuration = ViewConfiguration.get(context);
      // Touch slop is the system's minimum distance before a move counts as a scroll.
      mTouchSlop = configuration.getScaledTouchSlop();
   }

   public VpSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      ViewConfiguration configuration = ViewConfiguration.get(context);
      mTouchSlop = configuration.getScaledTouchSlop();
   }

   //拦截down move up
   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      int action = ev.getAction();
      float y = ev.getY();
      float x = ev.getX();
      switch (action) {
         case MotionEvent.ACTION_DOWN:
            mInitialY = y;
            mInitialX = x;
            isHorizontalMove = false;
            break;

         case MotionEvent.ACTION_MOVE:
            // Once a gesture is judged horizontal, interception stays refused until DOWN, UP or
            // CANCEL resets the flag.
            if (isHorizontalMove){
               return false;
            }
            float dx = Math.abs(x - mInitialX);
            float dy = Math.abs(y - mInitialY);
            //当左右滑动距离大于上下滑动距离且大于最小滑动值
            isHorizontalMove = dx > mTouchSlop && dx >dy;
            if (isHorizontalMove) {
               return false;
            }
            break;
         case MotionEvent.ACTION_CANCEL://触摸事件取消
            isHorizontalMove = false;
            break;
         case MotionEvent.ACTION_UP://触摸抬起动作
            isHorizontalMove = false;
            break;
      }
      // Vertical or undecided moves fall through to the refresh layout's own pull detection.
      return super.onInterceptTouchEvent(ev);
   }


}
