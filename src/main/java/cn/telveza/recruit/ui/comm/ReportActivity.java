/*
 * Shows a list of report reasons, each with a checkbox, in a RecyclerView and asks the server for
 * those reasons when the screen opens. launchActivity starts the screen for a result and passes
 * the report kind as an int extra. initUi binds the views, sets up the list and then sends the
 * request with that kind. Ticking or clearing a box writes 1 or 0 back into that row's ReportItem,
 * so the list itself holds the user's choices.
 */
package cn.telveza.recruit.ui.comm;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;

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

@Deprecated
public class ReportActivity extends BaseActivity {
    /**
     * Intent extra key that launchActivity writes and requestReportOptions reads; the values used
     * are ReportType_circle or ReportType_comment.
     */
    public static final String REPORTTYPE="report_Type";
    public static final int ReportType_circle=1;
    public static final int ReportType_comment=2;
    @BindView(R.id.recyclerView_report)
    RecyclerView recyclerViewReport;
    @BindView(R.id.btn_commit_report)
    Button btnCommitReport;
    /**
     * The adapter is built over this same list instance, so items added here are the rows it
     * shows.
     */
    List<ReportItem> reportItems=new ArrayList<>();
    ReportAdapter adapter;
    private void initRecyclerView() {
        adapter = new ReportAdapter(R.layout.layout_item_rc_report, reportItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewReport.setLayoutManager(linearLayoutManager);
        recyclerViewReport.setNestedScrollingEnabled(false);
        recyclerViewReport.setAdapter(adapter);
    }
    private void requestReportOptions() {
        // The report kind goes to the server as a decimal string: ReportType_comment becomes "2",
        // and a missing extra sends "0". The reply is parsed as ReportBean and passed to
        // ReportOptionCallback.
        requestData("NoahCircle/OpenService/V1/Circle/GetReportOption", RequestMapData.getReportOption(String.valueOf(getIntent().getIntExtra(REPORTTYPE, 0))), ReportBean.class, new ReportOptionCallback(this));
    }
    /**
     * On Android a negative request code such as -1 means no result is delivered back to the
     * caller's onActivityResult.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int RequestCode,int Report_Type){
            Intent intent = new Intent(activity,ReportActivity.class);
        intent.putExtra(REPORTTYPE,Report_Type);
        activity.startActivityForResult(intent,RequestCode);
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    protected void onRequestFail(int failId, String msg, String tag) {

    }

    @Override
    protected void initUi() {
        // Binding has to come first, because initRecyclerView uses recyclerViewReport and that
        // field is still null before the bind.
        ButterKnife.bind(this);
        initRecyclerView();
        requestReportOptions();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    class ReportAdapter extends BaseQuickAdapter<ReportItem,BaseViewHolder>{

        public ReportAdapter(int layoutResId, @Nullable List<ReportItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportItem item) {
            helper.setText(R.id.tv_report_title,item.getTitle());
            final CheckedChangeListener listener = new CheckedChangeListener(this);
            CheckBox checkBox= helper.getView(R.id.ck_1);
            // Recycled rows still carry the listener of the item they showed before. Removing it
            // first stops setChecked from firing that old listener and overwriting the previous
            // item's type.
            checkBox.setOnCheckedChangeListener(null);
            // Any nonzero type shows as checked, so a row built with type 2 appears ticked.
            checkBox.setChecked(item.getType() != 0);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The state is stored on the item so that the row shows the same state when it is
                // bound again after scrolling.
                item.type = isChecked ? 1 : 0;
                listener.onCheckedChanged(buttonView, isChecked);
            });
        }
    }
     /**
      * One report reason: its display title plus a type flag, where 0 means unselected and any
      * other value means selected.
      */
     static class ReportItem implements Serializable
    {
        private String title;
        public ReportItem(String title, int type) {
            this.title = title;
            this.type = type;
        }

        int type;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }
}
