/*
 * Single-action callback for a dialog with one confirm button.
 */
package cn.telveza.recruit.ui.comm.dialog;

public interface OneBtnDialogListener
{
    void confirm();
}
