/*
 * Lets the user narrow job listings by experience, education, salary and company scale. Each
 * criterion is a menu over a RecyclerView, built with the index stored for it in the
 * IndexFilterHelper from the launch intent. Its options come from the filter response. A click
 * writes the option's request value into filterMap and its index back into the helper. Reset
 * clears the menus, the helper and the map. OK saves filterMap in SaveUserData, posts
 * NormalIndexFilteredEvent and returns the updated helper as the result.
 */
package cn.telveza.recruit.ui.index.normalindex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.event.NormalIndexFilteredEvent;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.SaveUserData;
import cn.telveza.recruit.wigt.job.JobDegreeMenu;
import cn.telveza.recruit.wigt.job.JobExperienceMenu;
import cn.telveza.recruit.wigt.job.JobSalaryMenu;
import cn.telveza.recruit.wigt.job.JobScaleMenu;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class IndexFilerJobActivity extends BaseActivity {
    @BindView(R.id.rc_work)
    RecyclerView rcWork;
    @BindView(R.id.rc_education)
    RecyclerView rcEducation;
    @BindView(R.id.rc_pay)
    RecyclerView rcPay;
    @BindView(R.id.rc_Scale)
    RecyclerView rcScale;
    @BindView(R.id.btn_reset)
    Button btnRest;
    @BindView(R.id.btn_ok)
    Button btnOk;

    JobExperienceMenu experienceMenu;
    JobScaleMenu scaleMenu;
    JobSalaryMenu salaryMenu;
    JobDegreeMenu degreeMenu;

    /**
     * Read from the index_filter_holder extra. Index changes reach the caller only through the OK
     * result intent.
     */
    private IndexFilterHelper filterHelper;
    /**
     * Holds request keys: WorkTime, Scale, DegreeLevel, and MinSalary with MaxSalary for salary. A
     * criterion the user never picks has no entry.
     */
    HashMap<String, Object> filterMap;

    /**
     * The helper goes under the same key that initUi reads. The annotated range keeps requestCode
     * within FragmentActivity's 16-bit limit.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, IndexFilterHelper normalFilterHelper) {
        Intent intent = new Intent(activity, IndexFilerJobActivity.class);
        intent.putExtra("index_filter_holder", normalFilterHelper);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchActivity(Fragment fragment, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, IndexFilterHelper normalFilterHelper) {
        Intent intent = new Intent(fragment.getActivity(), IndexFilerJobActivity.class);
        intent.putExtra("index_filter_holder", normalFilterHelper);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_choose_job;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_indexchoose, true);
        // Both launchers put this extra. Without it, the menu construction below would dereference
        // null.
        filterHelper = (IndexFilterHelper) getIntent().getSerializableExtra("index_filter_holder");

        // This callback gets the position as an Object cast to Integer. The null check covers a
        // call made while the constructor is still running, when experienceMenu is not yet
        // assigned.
        experienceMenu = new JobExperienceMenu(mContext, rcWork, filterHelper.HOME_FILTER_EXPERIENCE, position -> {
            int index = (Integer) position;
            if (experienceMenu != null) {
                filterMap.put("WorkTime", experienceMenu.getData().get(index).getValue());
            }
        });
        // Experience and degree allow one choice; the scale and salary limits are left as the
        // menus define them.
        experienceMenu.setMaxChoose(1);
        scaleMenu = new JobScaleMenu(mContext, rcScale, filterHelper.HOME_FILTER_SCALE, position -> {
            int index = (Integer) position;
            if (scaleMenu != null) {
                filterMap.put("Scale", scaleMenu.getData().get(index).getValue());
            }
        });
        salaryMenu = new JobSalaryMenu(mContext, rcPay, filterHelper.HOME_FILTER_SALARY, position -> {
            int index = (Integer) position;
            if (salaryMenu != null) {
                // A salary option fills two keys at once, so a salary range is sent as a min and
                // max pair.
                filterMap.put("MinSalary", salaryMenu.getData().get(index).getValue().getMinSalary());
                filterMap.put("MaxSalary", salaryMenu.getData().get(index).getValue().getMaxSalary());
            }
        });
        degreeMenu = new JobDegreeMenu(mContext, rcEducation, filterHelper.HOME_FILTER_DEGREE, position -> {
            int index = (Integer) position;
            if (degreeMenu != null) {
                filterMap.put("DegreeLevel", degreeMenu.getData().get(index).getValue());
            }
        });
        degreeMenu.setMaxChoose(1);

        // Created after the menus but before the click listeners below, which write into it.
        filterMap = new HashMap<>();
        degreeMenu.addItemClickListener((view, position) -> {
            filterMap.put("DegreeLevel", degreeMenu.getData().get(position).getValue());
            // Saving the clicked index in the helper lets the next opening start from this
            // selection once the helper is returned.
            filterHelper.HOME_FILTER_DEGREE = position;
        });
        salaryMenu.addItemClickListener((view, position) -> {
            filterMap.put("MinSalary", salaryMenu.getData().get(position).getValue().getMinSalary());
            filterMap.put("MaxSalary", salaryMenu.getData().get(position).getValue().getMaxSalary());
            filterHelper.HOME_FILTER_SALARY = position;
        });
        scaleMenu.addItemClickListener((view, position) -> {
            filterMap.put("Scale", scaleMenu.getData().get(position).getValue());
            filterHelper.HOME_FILTER_SCALE = position;
        });
        experienceMenu.addItemClickListener((view, position) -> {
            filterMap.put("WorkTime", experienceMenu.getData().get(position).getValue());
            filterHelper.HOME_FILTER_EXPERIENCE = position;
        });

        // The endpoint string must match the comparisons in onRequestFail and onRequestSuccess.
        requestData("https://openapi.jobs.example/Api/OpenService/V1/WorkPosition/GetFilter", RequestMapData.getFilter(), JobFilterConditionBean.class, "");
    }

    @Override
    protected void onRequestFail(String message, String url) {
        super.onRequestFail(message, url);
        // Only a failure of the filter request shows its message as a long toast.
        if (url.equals("https://openapi.jobs.example/Api/OpenService/V1/WorkPosition/GetFilter")) {
            ToastUtils.showToastLong(message);
        }
    }

    @Override
    protected void onRequestSuccess(Object data, String url) {
        if (url.equals("https://openapi.jobs.example/Api/OpenService/V1/WorkPosition/GetFilter")) {
            JobFilterConditionBean mJobFilterConditionBean = (JobFilterConditionBean) data;

            // All four menus are filled from the same response; scale is filled here but is not
            // used in IndexActivityJobActivity's menu.
            experienceMenu.onLoadData(mJobFilterConditionBean.getData().getWorkTime());
            degreeMenu.onLoadData(mJobFilterConditionBean.getData().getDegreeList());
            salaryMenu.onLoadData(mJobFilterConditionBean.getData().getSalary());
            scaleMenu.onLoadData(mJobFilterConditionBean.getData().getScale());
        }
    }

    @OnClick({R.id.btn_reset, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                // Reset clears the menus, the helper indexes and filterMap but stays on the
                // screen. Nothing is saved or posted until OK is pressed.
                experienceMenu.clearChoose();
                degreeMenu.clearChoose();
                salaryMenu.clearChoose();
                scaleMenu.clearChoose();

                filterHelper.clearNormalFilterKey();
                filterMap.clear();
                break;
            case R.id.btn_ok:
                // After a reset, OK stores an empty map, so listeners of NormalIndexFilteredEvent
                // read no filters.
                SaveUserData.getInstance().setFilterChooseMap(filterMap);
                EventBus.getDefault().post(new NormalIndexFilteredEvent());
                Intent intent = new Intent();
                // Returns the helper with the indexes updated by the clicks, under the same key
                // used at launch.
                intent.putExtra("index_filter_holder", filterHelper);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
