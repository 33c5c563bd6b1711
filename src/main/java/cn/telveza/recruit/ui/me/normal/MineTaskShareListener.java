/*
 * Share callback for the task screen that holds a TaskAdapter reference given at construction. All
 * three of its result hooks, for completion, error and cancel, have empty bodies, so share
 * outcomes cause no action here.
 */
package cn.telveza.recruit.ui.me.normal;

import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;

class MineTaskShareListener extends ShareListenerAdapter {

    final MineTaskActivity.TaskAdapter callback;

    MineTaskShareListener(MineTaskActivity.TaskAdapter callback) {
        this.callback = callback;
    }

    @Override
    public void onShareComplete(PlatformType target) {

    }

    @Override
    public void onShareError(PlatformType target, String message) {

    }

    @Override
    public void onShareCancel(PlatformType target) {

    }
}
