/*
 * Lets the user pick job filters (experience, degree, salary, company scale) and returns them to
 * the caller. The launcher passes an IndexFilterHelper holding earlier selected positions, plus a
 * source flag. initUi restores those positions into four menus, then fetches the options from the
 * server and fills the menus. FROM_INDEX shows all four sections; FROM_SMART_MATCH shows only
 * experience and salary. Each selection writes server values into filterMap and each item click
 * also stores its position in filterHelper. Confirming returns both as result extras; for
 * FROM_INDEX it first saves filterMap in SaveUserData and posts NormalIndexFilteredEvent.
 */
package cn.telveza.recruit.ui.normal.index;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.event.NormalIndexFilteredEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class IndexJobFilterActivity extends BaseActivity {
    /**
     * The same key carries the helper in the launch intent and back in the result intent.
     */
    private static final String KEY_FILTER_HOLDER = "index_filter_holder";
    private static final String KEY_FROM = "from";
    public static final int FROM_INDEX = 0;
    public static final int FROM_SMART_MATCH = 1;
    @BindView(R.id.rc_work)
    RecyclerView rcWork;
    @BindView(R.id.rc_education)
    RecyclerView rcEducation;
    @BindView(R.id.rc_pay)
    RecyclerView rcPay;
    @BindView(R.id.rc_Scale)
    RecyclerView rcScale;
    @BindView(R.id.part_exp_ll)
    LinearLayout partExpLl;
    @BindView(R.id.part_degree_ll)
    LinearLayout partDegreeLl;
    @BindView(R.id.part_salary_ll)
    LinearLayout partSalaryLl;
    @BindView(R.id.part_scale_ll)
    LinearLayout partScaleLl;
    @BindView(R.id.btn_reset)
    Button btnRest;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;

    private JobDegreeMenu degreeMenu;
    private JobSalaryMenu salaryMenu;
    private JobExperienceMenu experienceMenu;
    private JobScaleMenu scaleMenu;

    /**
     * Request parameters keyed by server field names (WorkTime, Scale, MinSalary, MaxSalary,
     * DegreeLevel). A new map is made each time initUi runs.
     */
    private HashMap<String, Object> filterMap;
    private IndexFilterHelper filterHelper;
    /**
     * Read from the "from" extra, defaulting to FROM_INDEX when absent.
     */
    private int fromSource;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_choose_job;
    }

    @OnClick({R.id.btn_reset, R.id.btn_ok})
    public void onViewClicked(View view) {
        // Reset clears the visible selections, the stored positions in filterHelper and the values
        // in filterMap, so an OK right after a reset returns an empty map.
        switch (view.getId()) {
            case R.id.btn_reset:
                experienceMenu.resetChoose();
                degreeMenu.resetChoose();
                salaryMenu.resetChoose();
                scaleMenu.resetChoose();
                filterHelper.clearNormalFilterKey();
                filterMap.clear();
                break;
            case R.id.btn_ok:
                // Only the index source saves the map globally and posts the event; smart-match
                // callers get the result extras alone.
                if (fromSource == FROM_INDEX) {
                    SaveUserData.getInstance().setFilterChooseMap(filterMap);
                    EventBus.getDefault().post(new NormalIndexFilteredEvent());
                }
                Intent intent = new Intent();
                intent.putExtra(KEY_FILTER_HOLDER, filterHelper);
                // The map goes back under "chooseFilterMap", alongside the helper under
                // KEY_FILTER_HOLDER.
                intent.putExtra("chooseFilterMap", filterMap);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initUi() {
        super.initUi();


        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_indexchoose);
            }
        });

        // A missing helper is replaced by a new one, so the menu constructors below always get
        // positions to read.
        filterHelper = (IndexFilterHelper) getIntent().getSerializableExtra(KEY_FILTER_HOLDER);
        fromSource = getIntent().getIntExtra("from", FROM_INDEX);
        if (filterHelper == null) {
            filterHelper = new IndexFilterHelper();
        }

        // Each menu gets its RecyclerView, its earlier position from filterHelper and a selection
        // callback. Experience and degree are limited to one choice each; salary and scale get no
        // limit here.
        experienceMenu = new JobExperienceMenu(this, rcWork, filterHelper.HOME_FILTER_EXPERIENCE, selectedPos -> onExperienceSelected(selectedPos));
        experienceMenu.setMaxChoose(1);
        scaleMenu = new JobScaleMenu(this, rcScale, filterHelper.HOME_FILTER_SCALE, selectedPos -> onScaleSelected(selectedPos));
        salaryMenu = new JobSalaryMenu(this, rcPay, filterHelper.HOME_FILTER_SALARY, selectedPos -> onSalarySelected(selectedPos));
        degreeMenu = new JobDegreeMenu(this, rcEducation, filterHelper.HOME_FILTER_DEGREE, selectedPos -> onDegreeSelected(selectedPos));
        degreeMenu.setMaxChoose(1);


        // Made after the menus are built. The selected callbacks skip their work while the
        // matching menu field is still null.
        filterMap = new HashMap<>();

        // Item clicks update both filterMap and the stored position in filterHelper, whereas the
        // selected callbacks update only filterMap.
        degreeMenu.addItemClickListener((layout, position) -> onDegreeItemClicked(layout, position));
        salaryMenu.addItemClickListener((layout, position) -> onSalaryItemClicked(layout, position));
        scaleMenu.addItemClickListener((layout, position) -> onScaleItemClicked(layout, position));
        experienceMenu.addItemClickListener((layout, position) -> onExperienceItemClicked(layout, position));
        // The menus have no options until this response arrives. On failure a toast is shown only
        // when the error was not already handled.
        requestData("NoahRecruit/OpenService/V1/WorkPosition/GetFilter", RequestMapData.singleMap(), JobFilterConditionBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String object, boolean isHandle) {
                if (!isHandle) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }

            @Override
            public void onSuccess(Object data, String id) {
                JobFilterConditionBean jobFilterConditionBean = (JobFilterConditionBean) data;
                if (jobFilterConditionBean != null) {
                    // Any from value other than the two constants loads no lists, yet the
                    // experience and salary sections below are still made visible.
                    if (fromSource == FROM_INDEX) {
                        experienceMenu.loadNewData(jobFilterConditionBean.getData().getWorkTime());
                        degreeMenu.loadNewData(jobFilterConditionBean.getData().getDegreeList());
                        salaryMenu.loadNewData(jobFilterConditionBean.getData().getSalary());
                        scaleMenu.loadNewData(jobFilterConditionBean.getData().getScale());
                        partDegreeLl.setVisibility(View.VISIBLE);
                        partScaleLl.setVisibility(View.VISIBLE);
                    } else if (fromSource == FROM_SMART_MATCH) {
                        experienceMenu.loadNewData(jobFilterConditionBean.getData().getWorkTime());
                        salaryMenu.loadNewData(jobFilterConditionBean.getData().getSalary());
                        partDegreeLl.setVisibility(View.GONE);
                        partScaleLl.setVisibility(View.GONE);
                    }
                    partExpLl.setVisibility(View.VISIBLE);
                    partSalaryLl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The selected index arrives boxed as an Object and is mapped to the server value of that
     * option in the menu's current data.
     */
    private void onExperienceSelected(Object object) {
        Integer integer = (Integer) object;
        if (experienceMenu != null) {
            filterMap.put("WorkTime", experienceMenu.getData().get(integer).getValue());
        }
    }

    private void onScaleSelected(Object object) {
        Integer integer = (Integer) object;
        if (scaleMenu != null) {
            filterMap.put("Scale", scaleMenu.getData().get(integer).getValue());
        }
    }

    private void onSalarySelected(Object object) {
        Integer integer = (Integer) object;
        if (salaryMenu != null) {
            // A salary option holds a range, so one choice writes both MinSalary and MaxSalary.
            filterMap.put("MinSalary", salaryMenu.getData().get(integer).getValue().getMinSalary());
            filterMap.put("MaxSalary", salaryMenu.getData().get(integer).getValue().getMaxSalary());
        }
    }

    private void onDegreeSelected(Object object) {
        Integer integer = (Integer) object;
        if (degreeMenu != null) {
            filterMap.put("DegreeLevel", degreeMenu.getData().get(integer).getValue());
        }
    }

    /**
     * Stores the raw list position in filterHelper, so a later launch with the returned helper can
     * preselect the same item.
     */
    private void onExperienceItemClicked(Object Layout, int position) {
        filterMap.put("WorkTime", experienceMenu.getData().get(position).getValue());
        filterHelper.HOME_FILTER_EXPERIENCE = position;
    }

    private void onScaleItemClicked(Object Layout, int position) {
        filterMap.put("Scale", scaleMenu.getData().get(position).getValue());
        filterHelper.HOME_FILTER_SCALE = position;
    }

    private void onSalaryItemClicked(Object Layout, int position) {
        filterMap.put("MinSalary", salaryMenu.getData().get(position).getValue().getMinSalary());
        filterMap.put("MaxSalary", salaryMenu.getData().get(position).getValue().getMaxSalary());
        filterHelper.HOME_FILTER_SALARY = position;

    }

    private void onDegreeItemClicked(Object Layout, int position) {
        filterMap.put("DegreeLevel", degreeMenu.getData().get(position).getValue());
        filterHelper.HOME_FILTER_DEGREE = position;

    }

    @Override
    protected void onRequestSuccess(Object data, String id) {
    }

    /**
     * This overload delivers the result to the activity's onActivityResult; the fragment overload
     * below delivers it to the fragment. Both send the same two extras.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, int from, IndexFilterHelper filterHelper) {
        Intent intent = new Intent(activity, IndexJobFilterActivity.class);
        intent.putExtra(KEY_FILTER_HOLDER, filterHelper);
        intent.putExtra(KEY_FROM, from);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, int from, IndexFilterHelper filterHelper) {
        Intent intent = new Intent(fragment.getActivity(), IndexJobFilterActivity.class);
        intent.putExtra(KEY_FILTER_HOLDER, filterHelper);
        intent.putExtra(KEY_FROM, from);
        fragment.startActivityForResult(intent, requestCode);
    }
}
