/*
 * When run, hides the activity's action bar by calling its hideActionBar.
 */
package cn.telveza.recruit.ui.login;

class PermissionRequestRunnable implements Runnable {
    final LoginWebActivity activity;

    PermissionRequestRunnable(LoginWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideActionBar();
    }
}
