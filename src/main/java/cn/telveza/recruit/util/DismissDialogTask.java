/*
 * Runnable that hides the progress dialog held by the given WebJsObject when run.
 */
package cn.telveza.recruit.util;

class DismissDialogTask implements Runnable {
    final WebJsObject webJsObject;

    DismissDialogTask(WebJsObject webJsObject) {
        this.webJsObject = webJsObject;
    }

    @Override
    public void run() {
        this.webJsObject.progressDialog.dismiss();
    }
}
