/*
 * Shows a bottom dialog whose whole content view comes from a caller-supplied ActionProvider. The
 * provider is handed this fragment, so its view can dismiss the dialog. Call setActionProvider
 * before the dialog is created, because createMyDialog reads the provider directly. Outside
 * touches and the back key both close the dialog.
 */
package cn.telveza.recruit.ui.comm.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import cn.telveza.recruit.ui.base.dialog.AbstractBottomDialog;

public class BottomMenusDialog extends AbstractBottomDialog {
    private ActionProvider actionProvider;
    @Override
    @NonNull
    protected Dialog createMyDialog(Bundle savedInstanceState, int style) {
        // customWidthRate is a base-class field and is set here before the dialog is built.
        customWidthRate = 1F;
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), style);
        // A null provider throws NullPointerException here, since nothing checks for it.
        final View dialogView = actionProvider.getDialogView(this);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Back is consumed on both key-down and key-up. The isShowing check makes the
                // second event a no-op once the first has dismissed the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                    return true;
                }
                // Every other key falls through to the dialog's default handling.
                return false;
            }
        });
        return dialog;
    }

    /**
     * Takes effect only if called before the dialog is created.
     */
    public void setActionProvider(ActionProvider actionProvider) {
        this.actionProvider = actionProvider;
    }
    public interface ActionProvider {
        View getDialogView(DialogFragment dialogFragment);
    }
}
