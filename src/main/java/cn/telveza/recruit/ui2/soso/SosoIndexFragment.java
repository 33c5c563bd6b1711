/*
 * Hosts the talent-search home screen: a two-tab pager of SosoChildListFragment lists, a drop-down
 * job chooser that filters those lists, a search entry, and a remaining-views counter that opens
 * the task-center dialog. Each resume reloads both the job list and the counter. The job list
 * arrives through loadWorkPositions, which prepends a "全部" row and builds jobAdapter; only after
 * that can item clicks reach selectJob, which pushes the chosen job id into every child page.
 * mChooseJobShowing tracks whether the chooser is open, and showJobChooser and hideJobChooser each
 * flip it, so the two must alternate.
 */
package cn.telveza.recruit.ui2.soso;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.company.MineWorkPositionListBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.adapter.FragAdapter;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.company.search.IndexSearchPersonActivity;
import cn.telveza.recruit.ui2.comm.wigt.SingleSelectionButton;
import cn.telveza.recruit.ui2.hrNewHome.BHomeChooseJobAdapter;
import cn.telveza.recruit.ui2.hrNewHome.BHomeJobAapter;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.wigt.WrapContentLinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SosoIndexFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Bundle keys that newInstance writes and onCreate reads back; sharing the constants keeps the
     * two sides in step.
     */
    private static final String PARAM1_KEY = "param1";
    private static final String PARAM2_KEY = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.contentVp)
    ViewPager contentVp;

    @BindView(R.id.job_ssb)
    SingleSelectionButton mChooseJobBtn;

    @BindView(R.id.sosoSearchFl)
    FrameLayout sosoSearchFl;
    @BindView(R.id.jobChooseCoverView)
    View jobChooseCoverView;
    @BindView(R.id.chooseJobListViewRV)
    RecyclerView chooseJobListViewRV;

    /**
     * Built afresh by initJobList after each successful load and given the same rows list as
     * workPositionBean, so setChoose changes appear once notifyDataSetChanged runs.
     */
    private BHomeChooseJobAdapter jobAdapter;
    @BindView(R.id.residueNumLl)
    LinearLayout residueNumLl;
    @BindView(R.id.sosoResidueNumTv)
    TextView sosoResidueNumTv;

    private BHomeJobAapter homeJobAdapter;
    /**
     * Index into workPositionBean's rows of the last chosen job, where 0 is the "全部" row inserted
     * at load time; selectJob clears this row's mark before moving it.
     */
    private int selectedJobIndex = 0;
    /**
     * Latest job-position response; it stays null until a load returns at least one row.
     */
    private MineWorkPositionListBean workPositionBean;
    /**
     * True while the chooser cover is visible; toggleJobChooser reads it to pick show or hide.
     */
    private boolean mChooseJobShowing;
    @BindView(R.id.sosoNavTitle)
    RelativeLayout sosoNavTitle;

    /**
     * Fixed tab labels; initView makes one child page per entry, so the page count follows this
     * list's size.
     */
    private List<String> tabTitles = Arrays.asList(new String[]{"精选推荐", "我的收藏"});
    private final List<String> pageTitles = new ArrayList<>();
    /**
     * Pages of the ViewPager in tab order; a page's index here is also the request type that
     * selectJob hands to it.
     */
    private List<SosoChildListFragment> childFragments = new ArrayList<>();

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SosoIndexFragment.
     */
    public static SosoIndexFragment newInstance(String param1, String param2) {
        SosoIndexFragment fragment = new SosoIndexFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1_KEY, param1);
        args.putString(PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 切换工作岗位目录
     */
    private void toggleJobChooser() {
        if (!mChooseJobShowing) {
            showJobChooser();
        } else {
            hideJobChooser();
        }
    }

    /**
     * 隐藏内容
     */
    private void hideJobChooser() {
        jobChooseCoverView.setVisibility(View.GONE); // 目录容器 - 隐藏
        // Hide the page cover.
        mChooseJobShowing ^= true;
    }

    /**
     * 选择工作岗位
     *
     * @param position
     */
    private void selectJob(int position) {
        // A reload replaces the rows list and may leave it shorter than before, so the old index
        // is checked against the current size before it is unmarked.
        if (selectedJobIndex < workPositionBean.getData().getRows().size()) {
            MineWorkPositionListBean.DataBean.RowsBean rowsBean = workPositionBean.getData().getRows().get(selectedJobIndex);
            rowsBean.setChoose(false); //取消上一个选中的岗位
        }
        MineWorkPositionListBean.DataBean.RowsBean curRowBean = workPositionBean.getData().getRows().get(position);
        curRowBean.setChoose(true); //设置当前的jd

        //将 curRowBan的数据设置给viewpager的主列表查询fragment数据
        for (SosoChildListFragment fragment : childFragments) {
            // Each page gets its own position as request type: 0 for the first tab, 1 for the
            // second.
            fragment.setPageReqType(childFragments.indexOf(fragment));
            // The inserted "全部" row has no id set, so it is matched by name and maps to an empty
            // wpId, which drops the job filter.
            if (TextUtils.equals(curRowBean.getWorkPositionName(), "全部")) {
                fragment.setWpId("");
            } else {
                fragment.setWpId(curRowBean.getPK_WPID());
            }
        }
        mChooseJobBtn.setTextColor(Color.parseColor("#3476FE"));
        mChooseJobBtn.setDropDownIv(R.mipmap.hr_home_top_drop_hilight);
        mChooseJobBtn.setText(curRowBean.getWorkPositionName());
        jobAdapter.notifyDataSetChanged();

        hideJobChooser();
        selectedJobIndex = position;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment is made through newInstance; a bare constructor
        // leaves both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(PARAM1_KEY);
            mParam2 = getArguments().getString(PARAM2_KEY);
        }
    }


    @Override
    protected void initView(View baseView) {
        super.initView(baseView);
        // Heights above 48 are cut by 10 before padding the title bar: 60 becomes 50, while 48
        // stays 48. The inherited field itself is changed, so a repeated initView on the same
        // instance cuts it again while it stays above 48.
        if (statusBarHeight > 48) {
            statusBarHeight = statusBarHeight - 10;
        }
        sosoNavTitle.setPadding(0, statusBarHeight, 0, 0);
        // Fills pageTitles and childFragments in the same order as tabTitles, passing the tab
        // index as each child's first argument.
        for (int i = 0; i < tabTitles.size(); i++) {
            String sosoTabTitle = tabTitles.get(i);
            pageTitles.add(sosoTabTitle);
            childFragments.add(SosoChildListFragment.newInstance(String.valueOf(i), ""));
        }

        // The indicator gets the same tab list and the pager, so its tabs line up with the pages
        // by index.
        IndexFragHelper.getInstance().initMagicBSosoIndicator(getActivity(), magic_indicator, tabTitles, Color.parseColor("#676772"), Color.parseColor("#3476FE"), contentVp);
        contentVp.setAdapter(new FragAdapter(getChildFragmentManager(), childFragments));
        contentVp.setCurrentItem(0);
        // A limit of 2 keeps both pages created while the other one is shown.
        contentVp.setOffscreenPageLimit(2);


        // Initial state before any job is picked: placeholder text in gray with the normal arrow;
        // selectJob switches this to blue text and the highlighted arrow.
        mChooseJobBtn.setText("招聘岗位");
        mChooseJobBtn.setTextColor(Color.parseColor("#9C9CA5"));
        mChooseJobBtn.setDropDownIv(R.mipmap.hr_home_top_drop_normal);
        mChooseJobBtn.setOnClickListener(this);
        sosoSearchFl.setOnClickListener(this);
        residueNumLl.setOnClickListener(this);
        sosoResidueNumTv.setOnClickListener(this);
        jobChooseCoverView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The counter text and its container both open the task center.
            case R.id.sosoResidueNumTv:  //任务中心
                requestTaskCenter();
                break;
            case R.id.residueNumLl:  //任务中心
                requestTaskCenter();
                break;
            case R.id.sosoSearchFl:  //搜索人才
                LogUtil.showDebug("soso", "----- search");
                // The search screen opens with the city code and name saved under the home
                // location keys, and only when both read as non-null.
                String cityId = SpUtil.getInstance(getActivity()).getString("B_home_location_code", "");
                String cityName = SpUtil.getInstance(getActivity()).getString("B_home_location_cityName", "");
                if (cityId != null && cityName != null)
                    IndexSearchPersonActivity.launchActivity(getActivity(), -1, cityId, cityName);
                break;
            case R.id.jobChooseCoverView: //切换招聘岗位目录
                hideJobChooser();
                break;
            case R.id.job_ssb: //切换招聘岗位目录
                toggleJobChooser();
                break;
        }
    }

    @Override
    protected void onFragmentResume(boolean isFirstResume, boolean isFirstVisible) {
        // Both requests run on every resume, not just the first, so the job list and counter
        // refresh each time the fragment returns; each job reload rebuilds jobAdapter and adds a
        // fresh "全部" row.
        super.onFragmentResume(isFirstResume, isFirstVisible);
        loadWorkPositions();
        loadResidueNum();
    }


    /**
     * Requests the enterprise task list with TaskType 3 and opens the dialog only when the
     * response has a non-empty task list; a failure shows a toast unless the callback's last flag
     * is true.
     */
    private void requestTaskCenter() {
        Map<String, Object> requestMap = RequestMapData.singleMap();
        requestMap.put("TaskType", 3);
        requestData("NoahMetadata/OpenService/V1/TaskFusionLogic/GetEnterpriseTaskList", requestMap, SosoTaskCenterBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object o, String s) {
                SosoTaskCenterBean sosoTaskCenterBean = (SosoTaskCenterBean) o;
                if (sosoTaskCenterBean != null && sosoTaskCenterBean.getData() != null && !sosoTaskCenterBean.getData().getTaskList().isEmpty()) {
                    showTaskCenterDialog(sosoTaskCenterBean);
                }
            }

            @Override
            public void onFail(int errCode, String errInfo, boolean hashCode) {
                if (!hashCode)
                    ToastUtils.showToastShort("获取数据失败");
            }
        });
    }

    /**
     * 任务中心弹窗
     *
     * @param sosoTaskCenterBean
     */
    private void showTaskCenterDialog(SosoTaskCenterBean sosoTaskCenterBean) {
        DialogUtil.showSosoTaskCenterDialog(getActivity(), sosoTaskCenterBean, new DialogUtil.SosoTaskCenterListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void openHistory() {
                // The history page is the HR web host plus a fixed route, with hideNav=1 passed
                // after the '#'.
                String url = RequestUrl.getInstance().getWebHrMyPageHost() + "#/nScore/taskRecord?hideNav=1";
                SchemeFilterActivity.launchActivity(getActivity(), -1, url);
            }

            @Override
            public void skipWebHandel(String loadUrl) {
                // Links chosen from a task are parsed and opened in a new task through the scheme
                // filter activity.
                SchemeFilterActivity.launchActivityNewTask(getActivity(), -1, Uri.parse(loadUrl));
            }
        });
    }


    /**
     * 初始化工作岗位列表
     */
    private void initJobList() {
        // Runs only after workPositionBean holds a non-empty rows list; the adapter is given that
        // same list, so later setChoose calls in selectJob show after notifyDataSetChanged.
        chooseJobListViewRV.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        jobAdapter = new BHomeChooseJobAdapter(R.layout.fragment_choose_recruit_job_item, workPositionBean.getData().getRows());
        jobAdapter.setOnItemClickListener(this);
        jobAdapter.setOnItemChildClickListener(this);
        chooseJobListViewRV.setAdapter(jobAdapter);
    }

    /**
     * 加载剩余查看简历次数
     */
    private void loadResidueNum() {
        // Fetches the remaining résumé-view count and renders "剩余 N 次" with N in blue; failures
        // are ignored, which leaves the previous text in place.
        requestData("NoahAccredit/OpenService/V1/PersonalEnterprise/GetHRUsableViewResumeTimes", null, SosoTaskCenterUnReadBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object o, String s) {
                SosoTaskCenterUnReadBean sosoTaskCenterUnReadBean = (SosoTaskCenterUnReadBean) o;
                String countText = String.valueOf(sosoTaskCenterUnReadBean.getData().getUsableViewResumeTimes());
                String localStr = "剩余 " + countText;
                localStr += " 次";

                int length = String.valueOf(sosoTaskCenterUnReadBean.getData().getUsableViewResumeTimes()).length();
                SpannableString ss = new SpannableString(localStr);
                ForegroundColorSpan numSpan = new ForegroundColorSpan(Color.parseColor("#3476FE"));
                // The span starts at 3, right after "剩余 " (two characters and a space), and covers
                // only the digits: for 12 the text is "剩余 12 次" and the span is [3, 5).
                ss.setSpan(numSpan, 3, 3 + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                sosoResidueNumTv.setMovementMethod(LinkMovementMethod.getInstance());
                sosoResidueNumTv.setText(ss);
            }


            @Override
            public void onFail(int errCode, String errInfo, boolean hashCode) {

            }
        });
    }

    /**
     * 获取项目工作岗位数据信息
     */
    private void loadWorkPositions() {
        Map<String, Object> requestMap = RequestMapData.singleMap();
        // Page 1 with size 1000 of recruiting positions, so up to 1000 positions arrive in a
        // single response.
        requestMap.put("PageIndex", 1);
        requestMap.put("PageSize", 1000);
        requestMap.put("IsRecruiting", true);
        requestData("NoahRecruit/OpenService/v1/WorkPosition/GetWorkPostionList", requestMap, MineWorkPositionListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object o, String s) {
                MineWorkPositionListBean loadedBean = (MineWorkPositionListBean) o;
                // An empty or missing row list leaves workPositionBean and jobAdapter as they
                // were.
                if (loadedBean != null && loadedBean.getData() != null && loadedBean.getData().getRows() != null && !loadedBean.getData().getRows().isEmpty()) {
                    workPositionBean = loadedBean;

                    for (int i = 0; i < workPositionBean.getData().getRows().size(); i++) {
                        MineWorkPositionListBean.DataBean.RowsBean rowsBean = workPositionBean.getData().getRows().get(i);
                    }

                    // The "全部" row is prepended at index 0 with only a name set; selectJob
                    // recognizes it by that name as "no job filter".
                    MineWorkPositionListBean.DataBean.RowsBean rowsBean = new MineWorkPositionListBean.DataBean.RowsBean();
                    rowsBean.setWorkPositionName("全部");
                    workPositionBean.getData().getRows().add(0, rowsBean);
                    initJobList();
                }
            }

            @Override
            public void onFail(int errCode, String errInfo, boolean hashCode) {
                if (!hashCode)
                    ToastUtils.showToastShort("获取数据失败");
            }
        });
    }

    /**
     * 显示工作岗位
     */
    private void showJobChooser() {
        // Shows the cover, slides the list in from the top with the translate animation, then
        // flips the flag to open.
        jobChooseCoverView.setVisibility(View.VISIBLE);// 目录容器 - 展示
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_up_to_down);
        chooseJobListViewRV.startAnimation(animation);
        mChooseJobShowing ^= true;
    }

    /**
     * Child clicks are registered with jobAdapter but do nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectJob(position);
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_soso_index;
    }
}
