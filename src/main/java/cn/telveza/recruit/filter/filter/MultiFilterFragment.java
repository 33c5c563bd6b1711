/*
 * Drives a job filter panel. It reads a serialized MultiFilterParamHolder1 from its arguments and
 * builds five menus (industry, company nature, scale, salary, publish date) over the bound
 * RecyclerViews, starting from that holder's saved indexes, then fills them from one GetFilter
 * request. Every menu callback and the search box write straight into the shared filterHolder.
 * Confirming, or pressing the keyboard's search key, hands that holder back to the host
 * MultiFilterActivity as a RESULT_OK Intent extra, while reset empties both the menus and the
 * holder. Selecting the synthetic "all" industry entry asks the host to show the full industry
 * list instead.
 */
package cn.telveza.recruit.filter.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.MtGetFilterBean;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiFilterFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.industryRv)
    RecyclerView industryRv;
    @BindView(R.id.companyTypeRv)
    RecyclerView companyTypeRv;
    @BindView(R.id.companyScaleRv)
    RecyclerView companyScaleRv;
    @BindView(R.id.salaryRangeRv)
    RecyclerView salaryRangeRv;
    @BindView(R.id.publishDateRv)
    RecyclerView publishDateRv;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.btn_rest)
    Button btn_rest;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.clearIv)
    ImageView clearIv;

    private MtIndustryMenu industryMenu;//行业
    private MtNatureMenu natureMenu;//性质
    private MtScaleMenu scaleMenu;//规模
    private MtSalaryMenu salaryMenu;//薪资
    private MtDateMenu dateMenu;//发布时间

    /**
     * Bundle keys written by newInstance; onViewCreated reads back only ARG_PARAM1.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Holds the current filter state: restored from arguments, changed by every menu and search
     * callback, and returned whole by finishWithResult.
     */
    private MultiFilterParamHolder1 filterHolder;
    /**
     * Last GetFilter response; showAllIndustries passes it to the host so the full, untrimmed
     * profession list is available there.
     */
    private MtGetFilterBean filterBean;

    @Override
    protected int getBaseView() {
        return R.layout.mt_job_hall_end_drawer;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            filterHolder = (MultiFilterParamHolder1) arguments.getSerializable(ARG_PARAM1);
        }

        // With no arguments, or nothing stored under ARG_PARAM1, start from an empty holder whose
        // indexes are all -1, so later callbacks never write into null.
        if (filterHolder == null) filterHolder = new MultiFilterParamHolder1();

        // The watcher is only added further down, so this setText does not pass through it; that
        // is why the clear icon's visibility is set by hand on the next line.
        searchEt.setText(filterHolder.searchText);
        clearIv.setVisibility(searchEt.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);

        // Each menu gets the holder's saved index so a previous choice is shown again; the chosen
        // callback's data is cast to an int index by its handler, while the item-click callback
        // gets the index directly.
        industryMenu = new MtIndustryMenu(getActivity(), industryRv, filterHolder.industryIndex, o -> onIndustryChosen(o));
        industryMenu.addItemClickListener((o, i) -> onIndustryItemClick(o, i));

        natureMenu = new MtNatureMenu(getActivity(), companyTypeRv, filterHolder.natureIndex, o -> onNatureChosen(o));
        natureMenu.addItemClickListener((o, i) -> onNatureItemClick(o, i));

        scaleMenu = new MtScaleMenu(getActivity(), companyScaleRv, filterHolder.scaleIndex, o -> onScaleChosen(o));
        scaleMenu.addItemClickListener((o, i) -> onScaleItemClick(o, i));

        salaryMenu = new MtSalaryMenu(getActivity(), salaryRangeRv, filterHolder.salaryIndex, o -> onSalaryChosen(o));
        salaryMenu.addItemClickListener((o, i) -> onSalaryItemClick(o, i));

        dateMenu = new MtDateMenu(getActivity(), publishDateRv, filterHolder.timeSearchTypeIndex, o -> onDateChosen(o));
        dateMenu.addItemClickListener((o, i) -> onDateItemClick(o, i));


        btn_ok.setOnClickListener(v -> onOkClick(v));
        btn_rest.setOnClickListener(v -> onResetClick(v));
        searchEt.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Empty input stores null rather than an empty string; other input is trimmed, so
                // typing "  " stores "" but still shows the clear icon.
                if (s == null || TextUtils.isEmpty(s)) {
                    clearIv.setVisibility(View.GONE);
                    filterHolder.searchText = null;
                } else {
                    clearIv.setVisibility(View.VISIBLE);
                    filterHolder.searchText = s.toString().trim();
                }
            }
        });

        searchEt.setOnEditorActionListener((v, i, e) -> onSearchEditorAction(v, i, e));

        clearIv.setOnClickListener(v -> onClearSearchClick(v));


        // Requested last because its success callback loads data into the menus created above.
        requestFilterData();
    }

    /**
     * Left empty: the filter request handles its outcome in the inline callback given to
     * requestData.
     */
    @Override
    protected void onRequestSuccess(Object result, String tag) {

    }

    /**
     * Packs the holder into the arguments Bundle as a Serializable; onViewCreated unpacks it.
     */
    public static MultiFilterFragment newInstance(MultiFilterParamHolder1 holder, String param2) {
        MultiFilterFragment fragment = new MultiFilterFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, holder);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void onOkClick(View v) {
        // Clicks are ignored while the fragment is detached or the host is finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        finishWithResult();
    }

    private void onResetClick(View v) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Menus are reset before the holder is cleared; emptying searchEt afterwards also runs the
        // watcher, which hides clearIv and nulls searchText as well.
        industryMenu.resetChoose();
        natureMenu.resetChoose();
        scaleMenu.resetChoose();
        salaryMenu.resetChoose();
        dateMenu.resetChoose();
        filterHolder.clear();
        searchEt.setText("");
        clearIv.setVisibility(View.GONE);
        filterHolder.searchText = null;
    }

    /**
     * Only the IME search action submits; returning false leaves the event unconsumed, so the
     * editor's default handling still runs.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
            finishWithResult();
        return false;
    }

    /**
     * Setting empty text fires the watcher, which hides clearIv and sets searchText to null.
     */
    private void onClearSearchClick(View v) {
        searchEt.setText("");
    }

    // industry
    private void onIndustryChosen(Object data) {
        // Returns early while industryMenu is still unassigned, for example if the callback fires
        // before its constructor returns; data must be an Integer index into the menu's current
        // list.
        if (this.industryMenu == null) {
            return;
        }
        int itemIndex = (int) data;

        filterHolder.Industry = industryMenu.getData().get(itemIndex);
        filterHolder.industryIndex = itemIndex;
    }

    private void onIndustryItemClick(Object data, int itemIndex) {
        List<JobFilterConditionBean.ProfessionBean> industryList = industryMenu.getData();

        // Picking the appended "all" entry opens the full list in the host and records index 11,
        // where onSuccess places that entry after the 11 kept items (indices 0 to 10); Industry
        // itself is left unchanged.
        if (TextUtils.equals(industryList.get(itemIndex).getValue(), "all")) {
            showAllIndustries();
            filterHolder.industryIndex = 11;
        } else {
            filterHolder.Industry = industryList.get(itemIndex);
            filterHolder.industryIndex = itemIndex;
        }
    }

    /**
     * The host is cast to MultiFilterActivity, so this fragment only works inside that activity.
     */
    private void showAllIndustries() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        ((MultiFilterActivity) getActivity()).toggleAllIndustry(true, filterBean);
    }

    // nature
    private void onNatureChosen(Object data) {
        if (natureMenu == null) {
            return;
        }
        int itemIndex = (int) data;

        filterHolder.Nature = natureMenu.getData().get(itemIndex);
        filterHolder.natureIndex = itemIndex;
    }

    /**
     * Item clicks write the same two holder fields as onNatureChosen.
     */
    private void onNatureItemClick(Object data, int itemIndex) {
        filterHolder.Nature = natureMenu.getData().get(itemIndex);
        filterHolder.natureIndex = itemIndex;
    }

    // scale
    private void onScaleChosen(Object data) {
        if (scaleMenu == null) return;
        int itemIndex = (int) data;

        filterHolder.Scale = scaleMenu.getData().get(itemIndex);
        filterHolder.scaleIndex = itemIndex;
    }

    private void onScaleItemClick(Object data, int itemIndex) {
        filterHolder.Scale = scaleMenu.getData().get(itemIndex);
        filterHolder.scaleIndex = itemIndex;
    }

    // salary
    private void onSalaryChosen(Object data) {
        if (salaryMenu == null) return;
        int itemIndex = (int) data;

        filterHolder.Salary = salaryMenu.getData().get(itemIndex);
        filterHolder.salaryIndex = itemIndex;
    }

    private void onSalaryItemClick(Object data, int itemIndex) {
        // Same update as onSalaryChosen, skipped while salaryMenu is unassigned.
        if (salaryMenu != null) {
            filterHolder.Salary = salaryMenu.getData().get(itemIndex);
            filterHolder.salaryIndex = itemIndex;
        }
    }

    // time
    private void onDateChosen(Object data) {
        if (dateMenu == null) return;
        int itemIndex = (int) data;

        filterHolder.TimeSearchType = dateMenu.getData().get(itemIndex);
        filterHolder.timeSearchTypeIndex = itemIndex;
    }

    private void onDateItemClick(Object data, int itemIndex) {
        if (dateMenu != null) {
            filterHolder.TimeSearchType = dateMenu.getData().get(itemIndex);
            filterHolder.timeSearchTypeIndex = itemIndex;
        }
    }

    private void requestFilterData() {
        HashMap<String, Object> mapData = RequestMapData.singleMap();
        mapData.put("JobFairCityType", "2");
        requestData("NoahActivity/OpenService/V2/SpecialActivity/GetFilter", mapData, MtGetFilterBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String msg, boolean result) {
                // The message is shown only when the callback's result flag is false.
                if (!result) ToastUtils.showToastShort(msg);
            }

            @Override
            public void onSuccess(Object result, String tag) {
                filterBean = (MtGetFilterBean) result;
                // A null response or null data leaves every menu as it was.
                if (filterBean == null || filterBean.getData() == null) return;
                List<JobFilterConditionBean.ProfessionBean> customProfession;
                // Lists longer than 12 are cut to their first 11 entries plus a synthetic "all"
                // item, keeping 12 slots: with 20 professions the menu shows items 0 to 10 and
                // "all" at index 11, while exactly 12 are shown unchanged.
                if (filterBean.getData().getProfession() != null && filterBean.getData().getProfession().size() > 12) {
                    customProfession = new ArrayList<>(filterBean.getData().getProfession().subList(0, 11));
                    JobFilterConditionBean.ProfessionBean allBean = new JobFilterConditionBean.ProfessionBean();
                    allBean.setName("全部");
                    allBean.setParentValue("all");
                    allBean.setValue("all");
                    customProfession.add(allBean);

                } else {
                    // A response without getProfession() gives an empty industry menu.
                    customProfession = filterBean.getData().getProfession() == null
                            ? new ArrayList<>()
                            : new ArrayList<>(filterBean.getData().getProfession());
                }

                // Industry always gets a list, possibly empty; the other menus are loaded only
                // when their list is present and otherwise keep their earlier data.
                industryMenu.loadNewData(customProfession);

                if (filterBean.getData().getNature() != null)
                    natureMenu.loadNewData(filterBean.getData().getNature());

                if (filterBean.getData().getScale() != null)
                    scaleMenu.loadNewData(filterBean.getData().getScale());

                if (filterBean.getData().getSalary() != null)
                    salaryMenu.loadNewData(filterBean.getData().getSalary());

                if (filterBean.getData().getTimeSearchType() != null)
                    dateMenu.loadNewData(filterBean.getData().getTimeSearchType());
            }
        });
    }

    /**
     * Sends back the live holder as a Serializable extra under "multi_filter1_result" with
     * RESULT_OK; the result is set before the host finishes with its animation so the caller
     * receives it.
     */
    private void finishWithResult() {
        if (getActivity() == null) return;

        Intent intent = new Intent();
        intent.putExtra("multi_filter1_result", filterHolder);
        getActivity().setResult(Activity.RESULT_OK, intent);

        ((MultiFilterActivity) getActivity()).finishWithAnim();
    }

    @Override
    public void onClick(View v) {

    }
}
