/*
 * Lets a company pick up to four welfare items from a server list and returns the picks to its
 * caller. The caller passes the current picks as a dash-joined id string; initUi splits that
 * string, builds the chooser over rcWelfare and requests the list. When the list arrives, the
 * saved ids and the data go to the chooser. OK turns the chosen positions back into beans and
 * finishes with RESULT_OK, while reset clears the choice.
 */
package cn.telveza.recruit.ui.me.company;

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
import cn.telveza.recruit.bean.company.CompanyWelfareBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.job.JobWelfareContentView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompanyInfoWelfareActivity extends BaseActivity {

    @BindView(R.id.btn_ok)
    TextView btnOk;
    JobWelfareContentView welfareView;
    CompanyWelfareBean welfareBean;
    /**
     * Stays null when no ids were passed; a string such as 3-7-12 yields the three ids 3, 7 and
     * 12.
     */
    private List<String> selectedWelfareIds;

    private void loadWelfareList() {

        // The loading view is shown here and hidden by both the success handler and the fail
        // handler.
        showLoadingView();
        requestData("https://openapi.jobsite.example/Metadata/OpenService/V1/General/GetWelfareList", RequestMapData.singleMap(), CompanyWelfareBean.class, "");
    }

    @BindView(R.id.rc_welfare)
    RecyclerView rcWelfare;

    /**
     * 启动方法
     *
     * @param activity
     * @param requestCode
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, String selectWalfare) {
        Intent intent = new Intent(activity, CompanyInfoWelfareActivity.class);
        // The current picks travel under welfare_list as ids joined by '-'. The result comes back
        // under a different key, walfare.
        intent.putExtra("welfare_list", selectWalfare);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        // Binding comes first because the chooser is built over rcWelfare.
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_welfare_title, false);
        welfareView = new JobWelfareContentView(mContext, rcWelfare);
        welfareView.setMaxChoose(4);

        String welfareStr = getIntent().getStringExtra("welfare_list");
        // A missing or empty string leaves selectedWelfareIds null rather than an empty list.
        if (!TextUtils.isEmpty(welfareStr)) {
            selectedWelfareIds = new ArrayList<>();
            selectedWelfareIds.addAll(Arrays.asList(welfareStr.split("-")));
        }

        loadWelfareList();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_welfare;
    }

    /**
     * 请求失败处理
     *
     * @param code
     * @param error
     */
    @Override
    protected void onRequestFail(String code, String error) {
        // A failure only hides the loading view: the list stays empty and no retry is made.
        hideLoadingView();

    }

    /**
     * 请求成功处理
     *
     * @param t   返回的数据对象
     * @param url 请求地址
     */
    @Override
    protected void onRequestSuccess(Object t, String url) {
        hideLoadingView();
        if (url.equals("https://openapi.jobsite.example/Metadata/OpenService/V1/General/GetWelfareList")) {


            welfareBean = (CompanyWelfareBean) t;
            if (welfareBean != null) {
                // The saved ids are handed over before the data is loaded into the chooser.
                welfareView.setMatcherIdList(selectedWelfareIds);

                welfareView.onLoadData(welfareBean.getData());


            }
        }
    }


    @OnClick({R.id.btn_ok, R.id.btn_rest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                List<Integer> choosePosition = welfareView.getChoosePosition();
                // At least one pick is required; otherwise a toast asks for one and the screen
                // stays open.
                if (choosePosition == null || choosePosition.isEmpty()) {
                    ToastUtils.showToastShort("请至少选择1项");
                    return;
                }
                // If the list never loaded, OK does nothing. Positions index the server list, so
                // picks 0 and 2 return data items 0 and 2, in the order they were chosen.
                if (welfareBean != null) {

                    List<CompanyWelfareBean.DataBean> dataList = welfareBean.getData();

                    CompanyWelfareBean bean = new CompanyWelfareBean();
                    List<CompanyWelfareBean.DataBean> welfareList = new ArrayList<>();
                    for (int i = 0; i < choosePosition.size(); i++) {
                        welfareList.add(dataList.get(choosePosition.get(i)));
                    }
                    bean.setData(welfareList);
                    Intent intent = new Intent();
                    // The caller receives a new bean that holds only the picked items and must
                    // read it under the walfare key.
                    intent.putExtra("walfare", bean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }


                break;
            case R.id.btn_rest:
                // Reset calls falseIsInit and then clearChoose on the chooser, and leaves the
                // screen open.
                welfareView.falseIsInit();
                welfareView.clearChoose();

                break;
        }

    }
}
