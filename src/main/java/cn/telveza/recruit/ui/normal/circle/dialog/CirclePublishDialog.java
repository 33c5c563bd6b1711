/*
 * Shows a centered alert dialog built from the dialog_circle_publish_success layout, with a
 * tappable image and a close icon. The image URL comes from the fragment arguments under
 * "share_dialog_bg_url" and is loaded with Glide. Tapping the image or the close icon dismisses
 * the dialog first and then calls share() or close() on the registered listener. Touches outside
 * the dialog do not close it, and the back key closes it without any callback.
 */
package cn.telveza.recruit.ui.normal.circle.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.base.dialog.AbstractCenterDialog;

import com.bumptech.glide.Glide;

public class CirclePublishDialog extends AbstractCenterDialog {

    /**
     * Stays null until setCirclePublishListener is called; with no listener set, both taps still
     * dismiss the dialog.
     */
    private CirclePublishListener listener;

    @NonNull
    @Override
    protected Dialog createMyDialog(Bundle savedInstanceState, int theme) {

        customWidthRate = 0.8f;

        // With no arguments, url stays null; with arguments but no key, it becomes "".
        // TextUtils.isEmpty treats both the same, so Glide is skipped and the image view keeps
        // whatever the layout gives it.
        String url=null;
        if(getArguments()!=null){
            url=getArguments().getString("share_dialog_bg_url","");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), theme);
        View root = View.inflate(getActivity(), R.layout.dialog_circle_publish_success, null);
        AppCompatImageView bgIv=root.findViewById(R.id.circle_publish_bg_iv);
        AppCompatImageView closeIv=root.findViewById(R.id.circle_publish_dialog_close_iv);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).into(bgIv);
        }
        bgIv.setOnClickListener(v->onShareClicked(v));
        closeIv.setOnClickListener(v->onCloseClicked(v));

        builder.setView(root);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Returns true for every back key event, so default back handling never runs and neither
        // listener method is called; the isShowing check avoids dismissing a dialog that is
        // already gone, such as on the key-up that follows the key-down.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return true;
            }
            return false;
        });
        return dialog;
    }
    private void onShareClicked(View v){
        dismissAllowingStateLoss();
        if(listener!=null){
            listener.share();
        }
    }
    private void onCloseClicked(View v){
        dismissAllowingStateLoss();
        if(listener!=null){
            listener.close();
        }
    }

    public void setCirclePublishListener(CirclePublishListener listener){
        this.listener=listener;
    }

    public interface CirclePublishListener{
        void share();

        void close();
    }
}
