/*
 * Click handler that closes the image viewer activity it was given, used on its back button.
 */
package cn.telveza.recruit.ui.pictrue;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final PerViewImgActivity activity;

    BackClickListener(PerViewImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
