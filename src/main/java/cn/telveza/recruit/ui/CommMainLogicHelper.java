/*
 * Creates one shared helper that opens web pages and an image dialog for a
 * HomeActivityCircleBean.DataBean on behalf of an AppCompatActivity, reached through getInstance.
 * The dialog's share callback opens the bean's URL through SchemeFilterActivity.
 */
package cn.telveza.recruit.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.ui.normal.circle.dialog.HomeActivityDialog;
import cn.telveza.recruit.ui.normal.circle.model.HomeActivityCircleBean;

public class CommMainLogicHelper {
    private static CommMainLogicHelper mInstance;

    private CommMainLogicHelper() {}

    /**
     * Only the URL varies; -1 and true are always passed to WebViewDetailActivity.launchActivity.
     */
    private void openWebPage(@NonNull AppCompatActivity activity, String url) {
        WebViewDetailActivity.launchActivity(activity, -1, url, true);
    }

    private void openUrlWithAppType(@NonNull AppCompatActivity activity, HomeActivityCircleBean.DataBean dataBean) {
        if (!TextUtils.isEmpty(dataBean.getUrl())) {
            // Picks the separator so appType joins any existing query: "list?id=1" becomes
            // "list?id=1&appType=B" for a company user, and "list" becomes "list?appType=C"
            // otherwise.
            if (dataBean.getUrl().contains("?")) {
                openWebPage(activity, dataBean.getUrl() + "&appType=" + (SaveUserData.getInstance().isCompanyUser() ? "B" : "C"));
            } else {
                openWebPage(activity, dataBean.getUrl() + "?appType=" + (SaveUserData.getInstance().isCompanyUser() ? "B" : "C"));
            }
        }
    }

    public static CommMainLogicHelper getInstance() {
        if (mInstance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (IndexFragHelper.class) {
                if (mInstance == null) {
                    mInstance = new CommMainLogicHelper();
                }
            }
        }
        return mInstance;
    }

    //打开成功dialog
    protected void openSuccessDialog(@NonNull AppCompatActivity activity, @NonNull final HomeActivityCircleBean.DataBean dataBean) {
        // Nothing is shown unless the bean is flagged as having a value and has a non-empty image
        // path, which becomes the dialog's background argument.
        if (dataBean.isHasValue() && !TextUtils.isEmpty(dataBean.getImgPath())) {
            HomeActivityDialog dialog = new HomeActivityDialog();
            Bundle bundle = new Bundle();
            bundle.putString("share_dialog_bg_url", dataBean.getImgPath());
            dialog.setArguments(bundle);
            dialog.setCirclePublishListener(new HomeActivityDialog.HomeActivityListener() {
                @Override
                public void share() {
                    if (!TextUtils.isEmpty(dataBean.getUrl()))
                        SchemeFilterActivity.launchActivity(activity, -1, Uri.parse(dataBean.getUrl()));
                }

                @Override
                public void close() {

                }
            });
            // Any exception from showing the dialog is printed and passed to
            // BuglyHelper.postException instead of reaching the caller.
            try {
                dialog.showMe(activity.getSupportFragmentManager(), "circle_publish_dialog");
            } catch (Exception e) {
                e.printStackTrace();
                BuglyHelper.postException(e);
            }
        }
    }
}
