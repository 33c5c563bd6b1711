/*
 * Shows a full-screen picker by hosting EntNatureFragment and passing its selection back to the
 * caller. launchActivity puts the option list under "entNatureBeanList" and the current selection
 * under "sixList". initUi reads both extras into the fragment, and onBtnOk returns the chosen list
 * under the same "sixList" key with RESULT_OK. Back press and the fragment's close icon finish
 * through finishWithAnim without setting a result.
 */
package cn.telveza.recruit.ui2.normal.index;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.EntNatureBean;

import java.io.Serializable;
import java.util.List;

public class EntNatureActivity extends BaseActivity {
    private EntNatureFragment drawerFragment;


    /**
     * Returns null until initUi has created the fragment.
     */
    public EntNatureFragment getIndexNormalDrawerFragment() {
        return drawerFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ent_nature;
    }

    @Override
    protected void initUi() {
        super.initUi();

        // Both extras are passed on with unchecked casts. The fragment needs the option list to be
        // non-null, while a missing selection leaves its selection empty.
        drawerFragment = EntNatureFragment.newInstance((List<EntNatureBean>) getIntent().getSerializableExtra("entNatureBeanList"), (List<EntNatureBean>) getIntent().getSerializableExtra("sixList"));
        getSupportFragmentManager().beginTransaction().add(R.id.rootFl, drawerFragment).commit();
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    public void onBtnOk(List<EntNatureBean> mSixList) {
        Intent data = new Intent();
        // The list is cast to Serializable, so its runtime type must implement that interface or
        // the cast throws.
        data.putExtra("sixList", (Serializable) mSixList);
        setResult(Activity.RESULT_OK, data);
        finishWithAnim();
    }




    @Override
    public void finishWithAnim() {
        finishAfterTransition();
        // The pending transition is replaced right after finishing, using the bottom-slide
        // animations that mirror the pair launchActivity applies on entry.
        overridePendingTransition(R.anim.exit_slide_in_bottom, R.anim.enter_slide_out_bottom);
    }

    @Override
    public void onBackPressed() {
        finishWithAnim();
    }

    /**
     * Starts the picker from a fragment, so the result reaches that fragment's onActivityResult
     * with requestCode. The fragment must be attached, because getActivity supplies both the
     * Intent context and the activity whose transition is overridden.
     */
    public static void launchActivity(Fragment context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, List<EntNatureBean> filterOptionBean, List<EntNatureBean> itemValueList) {
        Intent intent = new Intent(context.getActivity(), EntNatureActivity.class);
        intent.putExtra("entNatureBeanList", (Serializable) filterOptionBean);
        intent.putExtra("sixList", (Serializable) itemValueList);
        context.startActivityForResult(intent, requestCode);
        context.getActivity().overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
    }


}
