/*
 * Hosts the smart-match screen: launchActivity opens it for a result, and initUi fills the
 * container of the layout named by getLayoutId with a CompanySmartMatchFragment.
 */
package cn.telveza.recruit.ui.company.match;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;

public class CompanySmartMatchActivity extends BaseActivity {

    /**
     * 启动本页
     *
     * @param activity 所在Activity对象
     */
    public static void launchActivity(@NonNull Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        // Under the Android contract, a negative requestCode such as -1 starts the screen without
        // any result being delivered back to the caller.
        activity.startActivityForResult(new Intent(activity, CompanySmartMatchActivity.class), requestCode);
    }

    @Override
    protected void onRequestSuccess(Object response, String MethodType) {

    }

    @Override
    protected void initUi() {
        // replace removes any fragment already in fragment_container_fl; commit is asynchronous,
        // so the fragment is attached after this method returns.
        CompanySmartMatchFragment companySmartMatchFragment = CompanySmartMatchFragment.newInstance("", "");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container_fl, companySmartMatchFragment)
                .commit();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_match_layout;
    }
}
