/*
 * Lets a company pick welfare items from a list fetched from the server and hands the picked items
 * back to the calling screen. launchActivity starts it for a result, passing already chosen ids
 * joined by '-'. initUi binds the views, sets the title, parses those ids and then requests the
 * list, which fills a JobWelfareContentView. Reset clears the choices, while OK maps the chosen
 * positions back onto the fetched list and returns them with RESULT_OK under the "walfare" extra.
 */
package cn.telveza.recruit.ui.company.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.company.CompanyWelfareBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.normal.index.JobWelfareContentView;
import cn.telveza.recruit.util.ToastUtils;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 企业信息.福利
 *
 */
public class CompanyInfoWelfareActivity extends BaseActivity {
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.rc_welfare)
    RecyclerView rcWelfare;

    private JobWelfareContentView welfareContentView;
    /**
     * Holds the last fetched response. OK indexes its data by the chosen positions, and while it
     * is still null, OK does nothing and the screen stays open.
     */
    private CompanyWelfareBean welfareBean;
    /**
     * Stays null when the launching intent carried no ids.
     */
    private List<String> welfareIdList;

    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_welfare_title);
            }
        });
    }

    private void loadWelfareList() {
        showLoadingView();

        requestData("NoahMetadata/OpenService/V1/General/GetWelfareList", RequestMapData.singleMap(), CompanyWelfareBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                hideLoadingView();
                // The ids are handed to the content view before the rows are loaded, and both
                // steps are skipped when the response is null.
                welfareBean = (CompanyWelfareBean) object;
                if (welfareBean != null) {
                    welfareContentView.setMatcherIdList(welfareIdList);
                    welfareContentView.loadNewData(welfareBean.getData());
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean isShowMsg) {
                hideLoadingView();
                if (!isShowMsg) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }
        });
    }

    private void initData() {
        loadWelfareList();

    }

    private void initView() {
        welfareContentView = new JobWelfareContentView(this, rcWelfare);
        welfareContentView.setMaxChoose(1000);

        // Ids arrive joined by '-', so "3-7-12" becomes [3, 7, 12]. String.split drops trailing
        // empty pieces, so "3-7-" becomes [3, 7].
        String welfare_list_ids = getIntent().getStringExtra("welfare_list");
        if (!TextUtils.isEmpty(welfare_list_ids)) {
            welfareIdList = new ArrayList<>();
            welfareIdList.addAll(Arrays.asList(welfare_list_ids.split("-")));
        }
    }

    @Override
    protected void onRequestSuccess(Object data, String tag) {

    }

    /**
     * requestCode must lie in -1..Short.MAX_VALUE, and the picked items come back to the caller's
     * onActivityResult for that code.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String welfare_list_ids) {
        Intent nextActivity = new Intent(activity, CompanyInfoWelfareActivity.class);
        nextActivity.putExtra("welfare_list", welfare_list_ids);
        activity.startActivityForResult(nextActivity, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_welfare;
    }

    /**
     * Order matters here. Views must be bound before any field is used, and initView must run
     * before initData so the content view and id list exist when the response arrives.
     */
    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initData();
    }

    @OnClick({R.id.btn_rest, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_rest:
                welfareContentView.falseIsInit();
                welfareContentView.resetChoose();
                break;
            case R.id.btn_ok:
                // Positions index the fetched data in the order the view reports them, so chooses
                // [0, 2] returns the first and third fetched items. An empty or null selection
                // only shows a toast.
                List<Integer> chooses = welfareContentView.getChoosePosition();
                if (chooses == null || chooses.isEmpty()) {
                    ToastUtils.showToastShort("请至少选择1项");
                } else {
                    if (welfareBean != null) {
                        List<CompanyWelfareBean.DataBean> welfareBeans = welfareBean.getData();
                        CompanyWelfareBean bean = new CompanyWelfareBean();
                        List<CompanyWelfareBean.DataBean> resultList = new ArrayList<>();
                        for (int i = 0; i < chooses.size(); i++) {
                            resultList.add(welfareBeans.get(chooses.get(i)));
                        }
                        bean.setData(resultList);
                        Intent intent = new Intent();
                        // Callers read the result as a CompanyWelfareBean under this key.
                        intent.putExtra("walfare", bean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }
    }
}
