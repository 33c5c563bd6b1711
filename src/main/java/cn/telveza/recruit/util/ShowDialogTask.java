/*
 * Runnable that shows the progress dialog held by the given WebJsObject when run.
 */
package cn.telveza.recruit.util;

class ShowDialogTask implements Runnable {
    final WebJsObject webJsObject;

    ShowDialogTask(WebJsObject webJsObject) {
        this.webJsObject = webJsObject;
    }

    @Override
    public void run() {
        this.webJsObject.progressDialog.show();
    }
}
