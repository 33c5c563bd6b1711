/*
 * A Runnable that dismisses a QMUITipDialog when run, so the dismissal can be posted for later.
 */
package cn.telveza.recruit.base;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

class DismissTipDialogTask implements Runnable {

  final BaseRootFragment fragment;

  final QMUITipDialog dialog;

  DismissTipDialogTask(BaseRootFragment fragment, QMUITipDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void run() {

    dialog.dismiss();
  }
}
