/*
 * Shows a searchable list of job positions fetched from the server and opens a chosen one in
 * JobDetailInBrowserModeActivity. initUi wires the back button, the search field, the search
 * button and the RecyclerView adapter, then sends the first request using whatever text the field
 * holds, usually none. requestJobList posts the trimmed search text as "positionName" and, on
 * success, replaces the whole adapter list with the response data. The back button, the exit
 * dialog's OK button and an OK result from the detail screen each finish this screen with
 * RESULT_OK. initUi dereferences every bound view field, so the views must be bound before it
 * runs.
 */
package cn.telveza.recruit.ui.comm.browsermode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.job.EnterpriseDetailBean2;
import cn.telveza.recruit.bean.job.HrDetailBean;
import cn.telveza.recruit.bean.job.JobIntentionList2Bean2;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Job list with search, shown in browser mode.
 */
public class BrowserModeActivity extends BaseActivity {

    /**
     * Request code for the detail screen; onActivityResult closes this screen only when an OK
     * result comes back under this code.
     */
    private static final int REQUEST_CODE_JOB_DETAIL = 202;

    /**
     * The bound view fields are null until binding fills them and null again after unbind.
     */
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.searchTv)
    TextView searchTv;
    @BindView(R.id.backFl)
    FrameLayout backFl;
    @BindView(R.id.statusBarOffset)
    View statusBarOffset;
    @BindView(R.id.contentRv)
    RecyclerView contentRv;

    /**
     * Reports RESULT_OK rather than RESULT_CANCELED, so the caller gets the same result whether
     * the user leaves from here or from the detail screen.
     */
    private void finishWithResult(View view) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Per startActivityForResult, a requestCode of -1 starts the screen without delivering a
     * result; otherwise the caller's onActivityResult receives RESULT_OK under this code when the
     * screen closes by one of its own exits.
     */
    public static void launchActivity(Activity activity,@IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        activity.startActivityForResult(new Intent(activity, BrowserModeActivity.class), requestCode);
    }

    /**
     * Returns the field text with surrounding whitespace removed, e.g. "  driver " gives "driver";
     * requestJobList builds the same value itself.
     */
    public String getSearchText() {
        return searchEt.getText().toString().trim();
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Translucent status bar lets content draw under it, so the offset view is resized to
        // statusBarHeight to push the header below the bar; the cast requires its parent to be a
        // LinearLayout.
        QMUIStatusBarHelper.translucent(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarOffset.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBarOffset.setLayoutParams(layoutParams);
        backFl.setOnClickListener(view -> finishWithResult(view));
        searchEt.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        contentRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        // The adapter starts empty and only gets rows when requestJobList succeeds.
        InnerAdapter adapter = new InnerAdapter(R.layout.comm_layout_job_list_item, new ArrayList<>());
        adapter.setOnItemClickListener((adapter1, view, position) -> onJobItemClick(adapter1, view, position));
        contentRv.setAdapter(adapter);
        searchTv.setOnClickListener(view -> onSearchClick(view));
        requestJobList();
    }

    private void onSearchClick(View view) {
        requestJobList();
    }

    private void onJobItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Assumes the adapter holds DataBean items. Items without a work position are ignored;
        // otherwise its id is what the detail screen opens.
        JobIntentionList2Bean2.DataBean dataBean = (JobIntentionList2Bean2.DataBean) adapter.getData().get(position);
        if (dataBean.getWorkPosition() == null) {
            return;
        }
        // The work position's id is the only value passed on; the detail screen's result returns
        // to onActivityResult under REQUEST_CODE_JOB_DETAIL.
        String id = dataBean.getWorkPosition().getPK_WPID();
        JobDetailInBrowserModeActivity.launchActivity(this, REQUEST_CODE_JOB_DETAIL, id);
    }

    /**
     * Only the keyboard's search action triggers a request; returning false lets the editor still
     * run its default handling for every action.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            requestJobList();
            KeyboardUtils.hideSoftInput(searchEt);
        }
        return false;
    }

    /**
     * Any result other than OK under REQUEST_CODE_JOB_DETAIL is ignored and the list stays open
     * with its current data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == REQUEST_CODE_JOB_DETAIL){
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser_mode;
    }

    /**
     * Each call replaces the entire list with one response; there is no paging or appending.
     */
    private void requestJobList() {
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("positionName", searchEt.getText().toString().trim());
        requestData("NoahRecruit/OpenService/V2/WorkPosition/GetPurposedListForStateless", map, JobIntentionList2Bean2.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object datas, String msg) {
                JobIntentionList2Bean2 jobIntentionListBean = (JobIntentionList2Bean2) datas;
                // A null response or null data list leaves the previous rows on screen; onFail
                // does nothing, so a failed request also keeps them.
                if (jobIntentionListBean != null && jobIntentionListBean.getData() != null) {
                    // The adapter is read back from the RecyclerView; the null check skips the
                    // update when no adapter is set.
                    BaseQuickAdapter adapter = (BaseQuickAdapter) contentRv.getAdapter();
                    if (adapter != null){
                        adapter.setNewData(jobIntentionListBean.getData());
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String msg, boolean isTokenIn) {

            }
        });
    }

    /**
     * Binds one DataBean per row into comm_layout_job_list_item; it is an inner class so it can
     * pass BrowserModeActivity.this as the Context for new label views.
     */
    class InnerAdapter extends BaseQuickAdapter<JobIntentionList2Bean2.DataBean, BaseViewHolder> {
        public InnerAdapter(int layoutId, @Nullable List<JobIntentionList2Bean2.DataBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobIntentionList2Bean2.DataBean item) {
            QMUIFrameLayout qmuiFrameLayout = helper.getView(R.id.shadow_fl);
            // Rows are recycled, so the 5dp corner radius is applied on every bind.
            qmuiFrameLayout.setRadius(ConvertUtils.dp2px(5.0F),0);
            // When the item or one of its parts is null, the matching views are not reset and keep
            // whatever the holder showed for its previous row.
            if (item != null) {
                EnterpriseDetailBean2.EnterpriseBean enterpriseBean = item.getEnterprise();
                JobIntentionList2Bean2.WorkPositionBean workPositionBean = item.getWorkPosition();
                HrDetailBean.HR hr = item.getHR() ;
                if (workPositionBean != null) {
                    helper.setText(R.id.jobNameTv,   workPositionBean.getName());
                    helper.setText(R.id.jobSalaryTv, workPositionBean.getSalary());
                    FlowLayout welfareFlowLayout = helper.getView(R.id.welfareFlowLayout);
                    // The flow layout is cleared first because the holder is reused; without it
                    // labels would accumulate, and after it the row shows exactly two labels, work
                    // time then degree.
                    welfareFlowLayout.removeAllViews();
                    CustomLableLayout customLableLayout = new CustomLableLayout(BrowserModeActivity.this);
                    customLableLayout.setLabName(workPositionBean.getWorkTime());
                    welfareFlowLayout.addView(customLableLayout);
                    CustomLableLayout customLableLayout1 = new CustomLableLayout(BrowserModeActivity.this);
                    customLableLayout1.setLabName(workPositionBean.getDegree());
                    welfareFlowLayout.addView(customLableLayout1);
                    // "city-district", district only when present
                    helper.setText(R.id.addressTv, workPositionBean.getCity() + (!TextUtils.isEmpty(workPositionBean.getDistrict()) ? "-" + workPositionBean.getDistrict() : ""));
                }

                if (enterpriseBean != null) {
                    // Text is StringUtil.emptyOther of abbreviation and full name, then a space
                    // char and the scale, e.g. "Acme" + ' ' + "100-499" gives "Acme 100-499".
                    helper.setText(R.id.nameScaleTv, StringUtil.emptyOther(enterpriseBean.getAbbreviation(), enterpriseBean.getName()) + ' ' + enterpriseBean.getScale());
                }

                if (hr != null) {
                    // The HR portrait URL is loaded into the row's hrAvatarIv through
                    // ImageLoaderHelper.
                    ImageLoaderHelper.loadPersonPortrait(BrowserModeActivity.this, (ImageView) helper.getView(R.id.hrAvatarIv), hr.getHeadPortrait());
                    // Name and position are joined by a middle dot only when the position is
                    // non-empty, e.g. "Chen" and "Recruiter" give "Chen·Recruiter", while an empty
                    // position gives "Chen".
                    helper.setText(R.id.hrNameTv, hr.getName() + (!TextUtils.isEmpty(hr.getPosition()) ? ("\u00b7" + hr.getPosition()) : ""));
                }

            }
        }
    }

    /**
     * Center confirmation dialog: OK closes it and finishes this screen with RESULT_OK, while
     * cancel only closes the dialog.
     */
    private void showExitDialog() {
        DialogUtil.showCenterDialog(this, R.layout.dialog_browser_mode, new DialogUtil.CenterDialogProvider() {

            @Override
            public void onDialogShow(View contentView, Dialog dialog) {
                contentView.findViewById(R.id.okTv).setOnClickListener(v -> dismissAndFinish(dialog,v));
                contentView.findViewById(R.id.cancelTv).setOnClickListener(v->dialog.dismiss());
            }

            @Override
            public void onDialogClosed(View contentView, Dialog dialog) {

            }

            // The dialog is dismissed before finish so it is not left attached to the window of a
            // finishing activity.
            private void dismissAndFinish(Dialog dialog,View view) {
                dialog.dismiss();
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

}
