/*
 * Timer task that decays a fling velocity for LoopViewForSalary, moving its totalScrollY on each
 * tick and sending a redraw message. When the speed drops to 20 or less, it cancels itself through
 * cancelFuture and sends code 2000 so the handler starts a FLING smooth scroll. Without looping,
 * the scroll is clamped to the item range.
 */
package cn.telveza.recruit.datepicker.LoopView;

import java.util.TimerTask;

/**
 * 循环滚动任务
 */
final class SalaryFlingTask extends TimerTask {
    float velocity;

    final LoopViewForSalary owner;
    final float startVelocity;

    SalaryFlingTask(LoopViewForSalary owner, float velocity) {
        this.owner = owner;
        this.startVelocity = velocity;
        // 2147483647f marks a velocity not yet taken from startVelocity.
        this.velocity = 2147483647f;
    }

    @Override
    public final void run() {
        // On the first run the start velocity is capped at ±2000, so 3500 becomes 2000 and -150
        // stays -150.
        if (this.velocity == 2147483647f) {
            if (Math.abs(this.startVelocity) > 2000.0f) {
                if (this.startVelocity > 0.0f) {
                    this.velocity = 2000.0f;
                } else {
                    this.velocity = -2000.0f;
                }
            } else {
                this.velocity = this.startVelocity;
            }
        }
        // The speed test runs before any move, so a velocity of 20 or less ends the fling without
        // moving.
        if (((double) Math.abs(this.velocity)) >= 0.0d && ((double) Math.abs(this.velocity)) <= 20.0d) {
            this.owner.cancelFuture();
            owner.handler.sendEmptyMessage(2000);
            return;
        }
        // Each tick moves velocity/100 pixels, truncated toward zero: 2000 moves 20 px and 150
        // moves 1 px.
        int i = (int) (((this.velocity * 10.0f) / 1000.0f));
        this.owner.totalScrollY -= i;
        // The item height is lineSpacingMultiplier × maxTextHeight, so 2.0 × 30 gives 60 px. With
        // initPosition 3 and 10 items, totalScrollY is held between -180 and 360. Hitting either
        // bound sets the velocity to ±40. The decay below then brings it to ±20, and the next tick
        // stops the fling.
        if (!this.owner.isLoop) {
            float itemHeight = this.owner.lineSpacingMultiplier * this.owner.maxTextHeight;
            if (this.owner.totalScrollY <= (int) ((-this.owner.initPosition) * itemHeight)) {
                this.velocity = 40.0f;
                this.owner.totalScrollY = (int) ((-this.owner.initPosition) * itemHeight);
            } else if (this.owner.totalScrollY >= (int) ((this.owner.items.size() - 1 - this.owner.initPosition) * itemHeight)) {
                this.owner.totalScrollY = (int) ((this.owner.items.size() - 1 - this.owner.initPosition) * itemHeight);
                this.velocity = -40.0f;
            }
        }
        // Speed drops by 20 per tick toward zero whatever the sign, so 2000 becomes 1980.
        if (this.velocity < 0.0f) {
            this.velocity += 20.0f;
        } else {
            this.velocity -= 20.0f;
        }
        owner.handler.sendEmptyMessage(1000);
    }
}
