/*
 * Shows the full, untrimmed profession list as the second page of the filter screen and hands the
 * chosen profession back to the main filter fragment. onViewCreated builds a profession menu over
 * industryRv and routes both its selection callback and its item clicks into selectedProfession
 * and selectedIndex. It then loads the list from the activity's MultiFilterHolder. Each resume
 * copies the current choice from the main fragment's MultiFilterParamHolder3 so the highlighted
 * row follows it. Confirm pushes the choice through refreshProfession and switches back to the
 * main page, while reset clears only the local choice.
 */
package cn.telveza.recruit.filter.filter3;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.ui2.search.CommSearchActivity;

public class MultiAllProfessionsFragment3 extends BaseFragment implements View.OnClickListener {
    /**
     * Keys written by newInstance; nothing in this class reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.industryRv)
    RecyclerView industryRv;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.btn_rest)
    Button btn_rest;

    private MultiFilterMenu3Profession professionMenu;

    /**
     * Selection callback given to the menu constructor, which passes the index as an Object, so it
     * is unboxed to int. If the menu calls back during its own constructor, professionMenu is
     * still null at that moment and the pick is skipped.
     */
    private void setProfessionFromIndex(Object index) {
        int mIndex = (int) index;
        if (professionMenu != null) {
            selectedProfession = professionMenu.getData().get(mIndex);
            selectedIndex = mIndex;
        }
    }

    /**
     * The item is taken from the menu's data by position rather than from the passed object, so
     * the stored bean and index always come from the same list.
     */
    private void onProfessionClicked(Object industry, int index) {
        selectedProfession = professionMenu.getData().get(index);
        selectedIndex = index;
    }

    /**
     * Together with selectedIndex this is the pending choice: null and -1 mean nothing picked.
     * Reset restores these values and each resume overwrites them.
     */
    private MultiFilterBean3.ProfessionBean selectedProfession = null;
    private int selectedIndex = -1;

    public MultiAllProfessionsFragment3() {
        // Required empty public constructor
    }

    public static MultiAllProfessionsFragment3 newInstance(String param1, String param2) {
        MultiAllProfessionsFragment3 fragment = new MultiAllProfessionsFragment3();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs only while the host activity is alive. The selection, which may be null, goes to
     * refreshProfession, and a null makes the main fragment clear its profession. The page is
     * hidden through toggleAllIndustry(false) even when the main fragment is not added.
     */
    private void onConfirmClicked(View v) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (getActivity() != null && !getActivity().isFinishing()) {
            MultiFilterActivity3 activity3 = ((MultiFilterActivity3) getActivity());
            MultiFilterFragment3 multiFilterFragment3 = activity3.getMultiFilterFragment3();
            if (multiFilterFragment3 != null && multiFilterFragment3.isAdded()) {

                multiFilterFragment3.refreshProfession(selectedProfession);
            }
            activity3.toggleAllIndustry(false);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Clears the menu highlight and the local choice but does not notify the main fragment. A
     * later confirm sends null, which clears the profession there.
     */
    private void onResetClicked(View v) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        professionMenu.resetChoose();

        selectedProfession = null;
        selectedIndex = -1;
    }

    /**
     * Casts the host to MultiFilterActivity3, so this fragment works only inside that activity.
     * The index is taken from the main fragment's holder as is and passed to updateSpKey so the
     * menu highlights that row.
     */
    @Override
    protected void onFragmentResume(boolean b, boolean b1) {
        super.onFragmentResume(b, b1);
        MultiFilterFragment3 filterFragment3 = ((MultiFilterActivity3) getActivity()).getMultiFilterFragment3();
        if (filterFragment3 == null || !filterFragment3.isAdded()) return;
        MultiFilterParamHolder3 paramHolder3 = filterFragment3.getMultiFilterParamHolder3();
        if (paramHolder3 == null) return;
        selectedProfession = paramHolder3.profession;
        selectedIndex = paramHolder3.professionIndex;
        professionMenu.updateSpKey(selectedIndex);
    }

    @Override
    protected int getBaseView() {
        return R.layout.mt_job_hall_end_drawer_industries;

    }

    @Override
    protected void onRequestSuccess(Object object, String params) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A start index of -1 means no row is preselected, matching the default of selectedIndex.
        professionMenu = new MultiFilterMenu3Profession(getActivity(), industryRv, -0x1, this::setProfessionFromIndex);
        professionMenu.addItemClickListener(this::onProfessionClicked);
        btn_ok.setOnClickListener(this::onConfirmClicked);
        btn_rest.setOnClickListener(this::onResetClicked);

        if (getActivity() != null && !getActivity().isFinishing()) {
            MultiFilterActivity3 activity3 = ((MultiFilterActivity3) getActivity());
            CommSearchActivity.MultiFilterHolder filterHolder = activity3.getMultiFilterHolder();
            if (filterHolder == null) return;
            MultiFilterBean3 mMultiFilterBean3 = filterHolder.multiFilterBean3;
            // Unlike the main fragment, which cuts the list to 11 entries plus "all", this loads
            // every profession.
            if (mMultiFilterBean3 != null && mMultiFilterBean3.getData() != null) {

                professionMenu.loadNewData(mMultiFilterBean3.getData().getProfession());
            }
        }
    }
}
