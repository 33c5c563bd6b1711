/*
 * Shows the report reasons for a circle post or a comment, each row with a checkbox.
 * launchActivity stores the report kind as a string extra. initUi binds the views, sets up the
 * RecyclerView over reportItems, then requests the options for that kind. On success each returned
 * option name becomes an unchecked ReportOption and the adapter is refreshed. Ticking a row writes
 * 1 or 0 back into its ReportOption, so reportItems is the shared state that holds the user's
 * choices.
 */
package cn.telveza.recruit.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.other.ReportBean;
import cn.telveza.recruit.net.RequestMapData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity {

    /**
     * Intent extra key for the report kind; the value is a decimal string such as "2", not an int.
     */
    public static final String REPORTTYPE = "report_Type";

    /**
     * Report-kind codes callers pass as reportFrom; they reach the options request as their
     * decimal string.
     */
    public static final int ReportType_circle = 1;
    public static final int ReportType_comment = 2;

    @BindView(R.id.recyclerView_report)
    RecyclerView recyclerViewReport;
    @BindView(R.id.btn_commit_report)
    Button btnCommitReport;
    ReportAdapter adapter;
    /**
     * onRequestSuccess appends to this list and then only calls notifyDataSetChanged, so the
     * adapter has to be reading this same list.
     */
    List<ReportOption> reportItems = new ArrayList<>();

    /**
     * Must run after ButterKnife.bind, because recyclerViewReport stays null until binding. Nested
     * scrolling is turned off for the list.
     */
    private void initRecyclerView() {
        adapter = new ReportAdapter(R.layout.layout_item_rc_report, reportItems);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerViewReport.setLayoutManager(manager);
        recyclerViewReport.setNestedScrollingEnabled(false);
        recyclerViewReport.setAdapter(adapter);
    }

    private void requestReportOptions() {
        // The endpoint string here must match the one onRequestSuccess compares against exactly,
        // or the reply is ignored.
        requestData("https://openapi.recruit.example/Circle/OpenService/V1/Circle/GetReportOption",
                RequestMapData.getReportOption(getIntent().getStringExtra(REPORTTYPE)), ReportBean.class, "");
    }

    /**
     * requestCode is limited by annotation to 0..Short.MAX_VALUE. For example, reportFrom
     * ReportType_comment (2) is stored as the extra "2".
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, int reportFrom) {
        Intent intent = new Intent(activity, ReportActivity.class);
        // read back with getStringExtra, so it is stored as a string
        intent.putExtra(REPORTTYPE, String.valueOf(reportFrom));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        // Order matters: binding fills the view fields, initRecyclerView needs them, and the
        // adapter must exist before the reply calls notifyDataSetChanged.
        ButterKnife.bind(this);
        initRecyclerView();
        requestReportOptions();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void onRequestFail(String url, String msg) {

    }

    @Override
    protected void onRequestSuccess(Object tag, String url) {
        // Only the report-option reply is handled, and tag is the parsed ReportBean. Each option
        // starts unchecked (type 0). For example, three names returned add three rows, appended
        // after whatever reportItems already holds.
        if (url.equals("https://openapi.recruit.example/Circle/OpenService/V1/Circle/GetReportOption")) {
            ReportBean bean = (ReportBean) tag;
            for (int j = 0; j < bean.getData().size(); j++) {
                ReportOption option = new ReportOption(bean.getData().get(j).getOptionName(), 0);
                reportItems.add(option);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds each ReportOption to the row layout: its name goes in the title, and the checkbox
     * state mirrors its type.
     */
    class ReportAdapter extends BaseQuickAdapter<ReportOption, BaseViewHolder> {

        public ReportAdapter(int layoutResId, @Nullable List<ReportOption> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportOption item) {
            helper.setText(R.id.tv_report_title, item.getName());
            // A new listener is made on every bind; each one points at this adapter so its posted
            // task refreshes the whole list.
            final CheckChangeListener listener = new CheckChangeListener(this);
            CheckBox view = helper.getView(R.id.ck_1);
            // The listener is cleared before setChecked because recycled views keep the previous
            // row's listener. That listener would otherwise write this state into another option
            // and post a refresh.
            view.setOnCheckedChangeListener(null);
            // Any non-zero type shows as checked.
            view.setChecked(item.getType() != 0);
            final ReportOption option = item;
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The choice is stored on the model before the refresh is posted, because the
                    // full rebind reads type to set each box.
                    option.type = isChecked ? 1 : 0;
                    listener.onCheckedChanged(buttonView, isChecked);
                }
            });
        }
    }

    /**
     * Row model. type is the checked flag, 1 for checked and 0 for unchecked; it is
     * package-visible because the adapter's listener writes it directly.
     */
    static class ReportOption implements Serializable {

        private String name;
        int type;

        public ReportOption(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
