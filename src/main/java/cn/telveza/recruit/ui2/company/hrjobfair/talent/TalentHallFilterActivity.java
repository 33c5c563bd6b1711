/*
 * Shows a filter screen with three selectable menus (resume labels, degree, work time) whose
 * chosen indices and items live in one TalentParamHolder, passed in through the launching intent
 * and handed back as the result. initUi reads or creates the holder, builds each TalentFilterMenu
 * over the holder's own index collection, wires the buttons, then calls loadFilterData, which
 * fills the menus once the server replies. Item clicks record the chosen item and index in the
 * holder, and each menu callback refreshes the title count. Confirm returns the holder with
 * RESULT_OK; cancel and back just finish.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.talent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TalentHallFilterActivity extends BaseActivity {
    /**
     * Intent extra key used both for the holder passed in by launchActivity and for the holder
     * returned by onConfirmClick.
     */
    public static final String FILTER_PARAMS = "talentParamHolder";
    /**
     * Shared selection state; the menus get its index collections by reference, so menu changes
     * and this holder stay in step.
     */
    private TalentParamHolder talentParams;
    private TalentFilterMenu<GetFilterBean.CommIntBean> resumeLabelMenu;
    private TalentFilterMenu<GetFilterBean.CommIntBean> degreeMenu;
    private TalentFilterMenu<GetFilterBean.CommIntBean> workTimeMenu;

    @BindView(R.id.resumeLabelRv)
    RecyclerView resumeLabelRv;
    @BindView(R.id.degreeRv)
    RecyclerView degreeRv;
    @BindView(R.id.workTimeRv)
    RecyclerView workTimeRv;
    @BindView(R.id.resetFl)
    FrameLayout resetFl;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.confirm_Tv)
    TextView confirm_Tv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talent_hall_filter;
    }

    private void loadFilterData() {
        // The request always sends a city type of "2" and empty region and activity ids.
        HashMap<String, Object> filterDataModel = RequestMapData.singleMap();
        filterDataModel.put("JobFairCityType", "2");
        filterDataModel.put("RegionParentID", "");
        filterDataModel.put("PK_SAID", "");
        requestData("NoahActivity/OpenService/V2/SpecialActivity/GetFilter", filterDataModel, GetFilterBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        // Shows the error only when the request layer reports it has not already
                        // handled it centrally.
                        if (!unifiedHandled) {
                            ToastUtils.showToastShort(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(Object object, String tag) {
                        GetFilterBean bean = (GetFilterBean) object;
                        // A null bean or null data leaves all three menus unchanged, so the screen
                        // keeps its empty lists.
                        if (bean != null && bean.getData() != null) {
                            // The resume label options are built locally rather than taken from
                            // the response: six fixed entries with values 1 through 6 in display
                            // order.
                            List<GetFilterBean.CommIntBean> jobTypeList = new ArrayList<>();
                            GetFilterBean.CommIntBean allBean = new GetFilterBean.CommIntBean();
                            allBean.setName("全部");
                            allBean.setValue(1);
                            jobTypeList.add(allBean);
                            GetFilterBean.CommIntBean qyBean = new GetFilterBean.CommIntBean();
                            qyBean.setName("名企");
                            qyBean.setValue(2);
                            jobTypeList.add(qyBean);
                            GetFilterBean.CommIntBean xyBean = new GetFilterBean.CommIntBean();
                            xyBean.setName("名校");
                            xyBean.setValue(3);
                            jobTypeList.add(xyBean);
                            GetFilterBean.CommIntBean glBean = new GetFilterBean.CommIntBean();
                            glBean.setName("管理经验");
                            glBean.setValue(4);
                            jobTypeList.add(glBean);
                            GetFilterBean.CommIntBean jsBean = new GetFilterBean.CommIntBean();
                            jsBean.setName("技术达标");
                            jsBean.setValue(5);
                            jobTypeList.add(jsBean);
                            GetFilterBean.CommIntBean wdBean = new GetFilterBean.CommIntBean();
                            wdBean.setName("稳定性");
                            wdBean.setValue(6);
                            jobTypeList.add(wdBean);
                            resumeLabelMenu.loadNewData(jobTypeList);
                            // Degree and work time options come straight from the response, in
                            // server order.
                            List<GetFilterBean.CommIntBean> degreeList = bean.getData().getDegreeList();
                            degreeMenu.loadNewData(degreeList);
                            List<GetFilterBean.CommIntBean> workTimeList = bean.getData().getWorkTime();
                            workTimeMenu.loadNewData(workTimeList);
                        }
                    }
                });
    }

    /**
     * Stores the clicked entry as the current label and records its position; each click
     * overwrites the stored item, so only the latest one is kept, while every position is added.
     */
    private void selectResumeLabel(Object object, int position) {
        GetFilterBean.CommIntBean itemData = resumeLabelMenu.getData().get(position);
        talentParams.resumeLabel = itemData;
        talentParams.resumeLabelIndex.add(position);
    }

    private void selectDegree(Object object, int position) {
        GetFilterBean.CommIntBean itemData = degreeMenu.getData().get(position);
        talentParams.degree = itemData;
        talentParams.degreeIndex.add(position);
    }

    private void selectWorkTime(Object object, int position) {
        GetFilterBean.CommIntBean itemData = workTimeMenu.getData().get(position);
        talentParams.workTime = itemData;
        talentParams.workTimeIndex.add(position);
    }

    @Override
    protected void initUi() {
        // Menus are created before loadFilterData runs, because its success callback calls
        // loadNewData on all three menu fields.
        super.initUi(false);
        QMUIStatusBarHelper.translucent(this);
        // The holder from the launching intent carries earlier selections; launching without one
        // starts from an empty holder.
        talentParams = (TalentParamHolder) getIntent().getSerializableExtra(FILTER_PARAMS);
        if (talentParams == null) {
            talentParams = new TalentParamHolder();
        }
        (resumeLabelMenu = new TalentFilterMenu<GetFilterBean.CommIntBean>(this, resumeLabelRv, talentParams.resumeLabelIndex, new TalentFilterMenu.OldDataListener() {
            @Override
            public void onItemChoose(boolean isSame, int position) {
                // When isSame is set the click hits an already chosen entry, so its position is
                // dropped from the holder before the title recount.
                if (isSame) {
                    talentParams.resumeLabelIndex.remove(position);
                }
                updateTitle();
            }

            @Override
            public void onOldDataExist(Object object) {
                // The menu field is assigned only after this constructor returns, so a callback
                // made during construction sees null and is skipped.
                if (resumeLabelMenu != null) {
                    // The menu passes the earlier chosen position as an Object; it is unboxed to
                    // an int to look up the item and restore it into the holder.
                    int index = (int) object;
                    GetFilterBean.CommIntBean itemData = resumeLabelMenu.getData().get(index);
                    talentParams.resumeLabel = itemData;
                    talentParams.resumeLabelIndex.add(index);
                }
            }
        }) {
            @Override
            protected void readConvert(@NonNull BaseViewHolder baseViewHolder, GetFilterBean.CommIntBean bean) {
                baseViewHolder.setText(R.id.tv_item_name, bean.getName());
            }
        }).addItemClickListener((type, position) -> selectResumeLabel(type, position));
        resumeLabelMenu.setMaxChoose(100);
        (degreeMenu = new TalentFilterMenu<GetFilterBean.CommIntBean>(this, degreeRv, talentParams.degreeIndex, new TalentFilterMenu.OldDataListener() {
            @Override
            public void onItemChoose(boolean isSame, int position) {
                if (isSame) {
                    talentParams.degreeIndex.remove(position);
                }
                updateTitle();
            }

            @Override
            public void onOldDataExist(Object object) {
                if (degreeMenu != null) {
                    int index = (int) object;
                    GetFilterBean.CommIntBean itemData = degreeMenu.getData().get(index);
                    talentParams.degree = itemData;
                    talentParams.degreeIndex.add(index);
                }
            }
        }) {
            @Override
            protected void readConvert(@NonNull BaseViewHolder baseViewHolder, GetFilterBean.CommIntBean bean) {
                baseViewHolder.setText(R.id.tv_item_name, bean.getName());
            }
        }).addItemClickListener((type, position) -> selectDegree(type, position));
        degreeMenu.setMaxChoose(100);
        (workTimeMenu = new TalentFilterMenu<GetFilterBean.CommIntBean>(this, workTimeRv, talentParams.workTimeIndex, new TalentFilterMenu.OldDataListener() {
            @Override
            public void onItemChoose(boolean isSame, int position) {
                if (isSame) {
                    talentParams.workTimeIndex.remove(position);
                }
                updateTitle();
            }

            @Override
            public void onOldDataExist(Object object) {
                if (workTimeMenu != null) {
                    int index = (int) object;
                    GetFilterBean.CommIntBean itemData = workTimeMenu.getData().get(index);
                    talentParams.workTime = itemData;
                    talentParams.workTimeIndex.add(index);
                }
            }
        }) {
            @Override
            protected void readConvert(@NonNull BaseViewHolder baseViewHolder, GetFilterBean.CommIntBean bean) {
                baseViewHolder.setText(R.id.tv_item_name, bean.getName());
            }
        }).addItemClickListener((type, position) -> selectWorkTime(type, position));
        workTimeMenu.setMaxChoose(100);
        cancel_tv.setOnClickListener(view -> onCancelClick(view));
        confirm_Tv.setOnClickListener(view -> onConfirmClick(view));
        resetFl.setOnClickListener(view -> onResetClick(view));
        // Sets the title from any selections carried in by the intent before the network data
        // arrives.
        updateTitle();
        loadFilterData();
    }

    private void onCancelClick(View view) {
        // Leaves without calling setResult, so the caller receives the default canceled result and
        // its own holder is not replaced.
        finishWithAnim();
    }

    private void onConfirmClick(View view) {
        Intent intent = new Intent();
        // Returns the whole holder, including the index collections the menus changed in place.
        intent.putExtra(FILTER_PARAMS, talentParams);
        setResult(RESULT_OK, intent);
        finishWithAnim();
    }

    @Override
    public void onBackPressed() {
        finishWithAnim();
    }

    /**
     * Starting from the fragment routes the result back to that fragment; nothing happens if it
     * has no activity or the activity is finishing.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, TalentParamHolder holder) {
        Activity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, TalentHallFilterActivity.class);
            intent.putExtra(FILTER_PARAMS, holder);
            fragment.startActivityForResult(intent, requestCode);
            // Replaces the default transition with a slide in from the bottom.
            activity.overridePendingTransition(R.anim.enter_slide_in_bottom, R.anim.exit_slide_out_bottom);
        }
    }

    private void onResetClick(View view) {
        // The holder is cleared first, then each menu clears its shown choice, so the title
        // recount reads the emptied holder.
        talentParams.reset();
        resumeLabelMenu.resetChoose();
        degreeMenu.resetChoose();
        workTimeMenu.resetChoose();
        updateTitle();
    }

    public void updateTitle() {
        // Count comes from the holder, so it covers all three menus together.
        int count = talentParams.getSelectedCount();
        String text = "筛选";
        // With a count, the text becomes the two-character label followed by " · " and the number;
        // for example 3 selections give "筛选 · 3".
        SpannableString span = new SpannableString(count > 0 ? String.format(Locale.CHINA, "筛选 · %s", count) : text);
        if (count > 0) {
            // Colours from index 2 to the end, which is the separator and the number, leaving the
            // first two characters in the default colour.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#3476FE")), 2, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        title_tv.setText(span);
    }
}
