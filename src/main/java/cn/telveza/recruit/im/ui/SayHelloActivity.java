/*
 * Lets the user pick the greeting phrase sent when a chat opens and turn that greeting on or off,
 * keeping both in step with the server. On start the phrase list is fetched once: its labels fill
 * the left list, the first label's rows fill the right list, the switch mirrors the enable status,
 * and the row marked default becomes the stored and displayed greeting. Tapping a label refilters
 * the right list from the cached response. Tapping a phrase stores it locally and posts it as the
 * new default, and toggling the switch posts the status and then reloads the server default.
 */
package cn.telveza.recruit.im.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseBooleanBean;
import cn.telveza.recruit.bean.circle.GetPhraseListBean;
import cn.telveza.recruit.bean.im.SayHelloDefaultBean;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIBasePopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 聊天打招呼语设置页.
 */

public class SayHelloActivity extends BaseActivity {

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.switch_compat)
    SwitchCompat switcher;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.leftRv)
    RecyclerView leftRv;
    @BindView(R.id.rightRv)
    RecyclerView rightRv;

    /**
     * Last phrase list response, null until loadPhraseList succeeds; label clicks and
     * getPhrasesByLabel read this cache instead of requesting again.
     */
    private GetPhraseListBean phraseList;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    /**
     * Holds only the most recently shown popup, because each tap on the menu icon builds a new
     * one; onDestroy dismisses this one.
     */
    private QMUIPopup popup;
    /**
     * Contact data passed in by launchActivity; RightAdapter uses it to fill placeholders in each
     * phrase before display.
     */
    private UserGetIMConnectBean.DataBean imConnectBean;

    /**
     * Takes the first returned item with IsDefault 1, stores its getTestContent value as the
     * greeting and shows it; runs only after an enable-status update succeeds.
     */
    private void loadDefaultPhrase() {
        Map<String, Object> mapData = RequestMapData.singleMap();
        mapData.put("WordsType", 1);
        requestData("NoahAccredit/OpenService/V1/CommonWords/GetDefault", mapData, SayHelloDefaultBean.class, true, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object objRsp, String rspKey) {
                SayHelloDefaultBean defaultBean = (SayHelloDefaultBean) objRsp;
                // A missing or empty list leaves both the stored greeting and the shown text as
                // they were.
                if (defaultBean == null || defaultBean.getData() == null || defaultBean.getData().isEmpty()) {
                    return;
                }
                for (int i = 0; i < defaultBean.getData().size(); i++) {
                    if (defaultBean.getData().get(i).getIsDefault() == 1) {
                        NZPApplication.mAppScopeTaker.setUserSayHelloText(SayHelloActivity.this, defaultBean.getData().get(i).getTestContent(), true);
                        // The label shows the greeting read back from storage rather than the raw
                        // content, so it matches what was stored.
                        selectTv.setText(ImUtil.replacePartEmoji(NZPApplication.mAppScopeTaker.getUserSayHelloText()));
                        break;
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage, boolean isResponseCodeFail) {
            }
        });
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Read from the extra set by launchActivity; it is null when the activity is started
        // without that extra.
        imConnectBean = (UserGetIMConnectBean.DataBean) getIntent().getSerializableExtra("imConnectBean");
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {

            @Override
            protected String getTitle() {
                return "打招呼语";
            }


            @Override
            protected void addOptionMenus(ViewGroup optionMenuWrapView) {
                super.addOptionMenus(optionMenuWrapView);
                LinearLayout wrapLayout = (LinearLayout) optionMenuWrapView;
                // Clearing the wrap view leaves the greeting icon as the only option menu,
                // whatever the superclass added.
                wrapLayout.removeAllViews();
                ImageView menuView = new ImageView(SayHelloActivity.this);
                menuView.setImageResource(R.mipmap.say_hey_icon);
                menuView.setVisibility(View.VISIBLE);
                menuView.setOnClickListener(v -> showSayHelloPopup(menuView, v));
                wrapLayout.addView(menuView);
            }

            private void showSayHelloPopup(ImageView menuView, View v) {
                View contentView = View.inflate(SayHelloActivity.this, R.layout.layout_say_hello, null);
                // A new 127 by 52 dp popup is built on every tap and replaces the field, kept 10
                // dp from screen edges and shifted 5 dp when it opens above the icon.
                popup = QMUIPopups.popup(SayHelloActivity.this, QMUIDisplayHelper.dp2px(SayHelloActivity.this, 127), QMUIDisplayHelper.dp2px(SayHelloActivity.this, 52))
                        .view(contentView)
                        .animStyle(0)
                        .offsetX(0)
                        .borderWidth(0)
                        .bgColor(Color.parseColor("#666666"))
                        .preferredDirection(1)
                        .shadow(true)
                        .radius(ConvertUtils.dp2px(5.0F))
                        .edgeProtection(QMUIDisplayHelper.dp2px(SayHelloActivity.this, 10))
                        .offsetYIfTop(QMUIDisplayHelper.dp2px(SayHelloActivity.this, 5))
                        .skinManager(QMUISkinManager.defaultInstance(SayHelloActivity.this));
                popup.show(menuView);
            }
        });
        // Runs before the listener below is attached, so this reset sends no status update.
        switcher.setChecked(false);
        leftRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        leftAdapter = new LeftAdapter(R.layout.layout_say_hello_item1, new ArrayList<>());
        leftRv.setAdapter(leftAdapter);
        // Both adapters start empty; loadPhraseList fills them once its response arrives.
        leftAdapter.setOnItemClickListener((adapter, view, position) -> onLabelClick(adapter, view, position));
        rightRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rightAdapter = new RightAdapter(R.layout.layout_say_hello_item2, new ArrayList<>());
        rightRv.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener((adapter, view, position) -> onPhraseClick(adapter, view, position));
        // Attached before loadPhraseList runs, so a response with EnableStatus 1 that turns the
        // switch on also posts UpdateEnableStatus.
        switcher.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
        loadPhraseList();
    }

    /** 获取分类下的所有短语列表. */
    private List<GetPhraseListBean.RowsBean> getPhrasesByLabel(String label) {
        // Scans every cached row in order and keeps those whose WordsLabel equals label, where
        // TextUtils.equals treats two nulls as equal. With no cached rows the result is empty. For
        // rows A1, B1, A2 and label A it returns A1 then A2.
        List<GetPhraseListBean.RowsBean> rows = new ArrayList<>();
        if (phraseList != null && phraseList.getData() != null && phraseList.getData().getRows() != null && !phraseList.getData().getRows().isEmpty()) {
            for (int i = 0; i < phraseList.getData().getRows().size(); i++) {
                if (TextUtils.equals(phraseList.getData().getRows().get(i).getWordsLabel(),label)) {
                    rows.add(phraseList.getData().getRows().get(i));
                }
            }
        }
        return rows;
    }

    /**
     * 跳转至聊天打招呼活动页面.
     *
     * @param from            来源页面.
     * @param requestCode     请求码.
     * @param _imConnectBean  IM 联系人信息, 用于替换占位数据.
     */
    public static void launchActivity(Activity from, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, UserGetIMConnectBean.DataBean _imConnectBean) {
        // The result comes back to from with requestCode, and the contact bean travels as a
        // Serializable extra under the key initUi reads.
        Intent intent = new Intent(from, SayHelloActivity.class);
        intent.putExtra("imConnectBean", _imConnectBean);
        from.startActivityForResult(intent, requestCode);
    }

    /** 加载短语分类列表. */
    private void loadPhraseList() {
        Map<String, Object> mapData = RequestMapData.singleMap();
        mapData.put("WordsType",1);
        requestData("NoahAccredit/OpenService/V1/CommonWords/GetWordsListByUser_Catch", mapData, GetPhraseListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object objRsp, String rspKey) {
                // The response is cached even when its data is null, so later label clicks see no
                // labels and do nothing.
                phraseList = (GetPhraseListBean) objRsp;
                if (phraseList == null || phraseList.getData() == null) {
                    return;
                }
                // The switch listener fires only when the value changes: EnableStatus 1 posts
                // UpdateEnableStatus(1), while 0 leaves the already unchecked switch quiet.
                switcher.setChecked(phraseList.getData().getEnableStatus() == 1);
                LeftAdapter recyclerViewAdapter = (LeftAdapter) leftRv.getAdapter();
                if (recyclerViewAdapter != null) {
                    // The same labels list backs the left adapter, so a click position there
                    // indexes getLabels directly.
                    recyclerViewAdapter.setNewData(phraseList.getData().getLabels());
                }
                List<String> labels = phraseList.getData().getLabels();
                if (labels != null && !labels.isEmpty() && rightAdapter != null) {
                    // The first label's rows are shown, matching LeftAdapter's initial
                    // selectedPosition of 0.
                    rightAdapter.setNewData(getPhrasesByLabel(labels.get(0)));
                }
                if (phraseList.getData().getRows() == null || phraseList.getData().getRows().isEmpty()) {
                    return;
                }
                for (int i = 0; i < phraseList.getData().getRows().size(); i++) {
                    GetPhraseListBean.RowsBean rowsBean = phraseList.getData().getRows().get(i);
                    // Only the first row with IsDefault 1 becomes the greeting; if none has it,
                    // the stored greeting is left unchanged.
                    if (rowsBean.getIsDefault() == 1) {
                        NZPApplication.mAppScopeTaker.setUserSayHelloText(SayHelloActivity.this, rowsBean.getTemplateContent(), true);
                        selectTv.setText(ImUtil.replacePartEmoji(NZPApplication.mAppScopeTaker.getUserSayHelloText()));
                        break;
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage, boolean isResponseCodeFail) {
            }
        });
    }

    private void onLabelClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks before the list has loaded, or when it has no labels, are ignored.
        if (phraseList != null && phraseList.getData() != null && phraseList.getData().getLabels() != null && !phraseList.getData().getLabels().isEmpty()) {
            leftAdapter.setSelectedPosition(position);
            String label = phraseList.getData().getLabels().get(position);
            // An empty label still moves the highlight but leaves the right list showing the
            // previous label's rows.
            if (!TextUtils.isEmpty(label)) {
                List<GetPhraseListBean.RowsBean> rows = getPhrasesByLabel(label);
                rightAdapter.setNewData(rows);
            }
        }
    }

    /** 切换短语开关状态监听. */
    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // 同步后台开关状态 1启用 0失效
        updateEnableStatus(isChecked ? 1 : 0);
    }

    /** 同步开关状态. */
    private void updateEnableStatus(int enable) {
        // Sends enable (1 on, 0 off) for WordsType 1, and on success fetches the server default
        // again through loadDefaultPhrase.
        Map<String, Object> mapData = RequestMapData.singleMap();
        mapData.put("WordsType",1);
        mapData.put("EnableStatus", enable);
        requestData("NoahAccredit/OpenService/V1/CommonWords/UpdateEnableStatus", mapData, BaseBooleanBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object objRsp, String rspKey) {
                loadDefaultPhrase();
            }

            @Override
            public void onFail(int errorCode, String errorMessage, boolean isResponseCodeFail) {
                // Puts the switch back to the previous state without sending another request.
                switcher.setOnCheckedChangeListener(null);
                switcher.setChecked(enable != 1);
                switcher.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
            }
        });
    }

    private void onPhraseClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap that isFastClick(800) rejects changes nothing, either locally or on the server.
        if (SystemWrapperUtil.isFastClick(800)) {
            return;
        }
        // The switch is turned on once UpdateDefaultStatus answers, so a status change that it
        // fires reloads the server default only after that update.
        // position indexes the right list's current data, which holds only the selected label's
        // rows, not phraseList's full rows.
        GetPhraseListBean.RowsBean bean = rightAdapter.getData().get(position);
        // Stored and shown locally before the server confirms. The UpdateDefaultStatus response
        // only turns the switch on.
        NZPApplication.mAppScopeTaker.setUserSayHelloText(SayHelloActivity.this,bean.getTemplateContent(), true);
        selectTv.setText(ImUtil.replacePartEmoji(NZPApplication.mAppScopeTaker.getUserSayHelloText()));
        updateDefaultPhrase(bean);
    }

    /** 同步默认短语. */
    private void updateDefaultPhrase(GetPhraseListBean.RowsBean bean) {
        // Marks the row with this PK_CWID as default. Success and failure both turn the switch on,
        // and if it was off, onSwitchChanged then posts UpdateEnableStatus(1), which reloads the
        // default.
        Map<String, Object> mapData = RequestMapData.singleMap();
        mapData.put("WordsType",1);
        mapData.put("PK_CWID", bean.getPK_CWID());
        requestData("NoahAccredit/OpenService/V1/CommonWords/UpdateDefaultStatus", mapData, GetPhraseListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object objRsp, String rspKey) {
                switcher.setChecked(true);
            }

            @Override
            public void onFail(int errorCode, String errorMessage, boolean isResponseCodeFail) {
                switcher.setChecked(true);
            }
        });
    }

    /**
     * Left empty because each request in this class handles its response in its own callback.
     */
    @Override
    protected void onRequestSuccess(Object objRsp, String rspKey) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_say_hello;
    }

    /**
     * Label list that highlights one row; it is static because it needs no activity state.
     */
    static class LeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Starts at 0 so the highlight matches the first label, whose rows are shown after
         * loading.
         */
        private int selectedPosition = 0;
        private int selectedColor = Color.parseColor("#FFFFFF");
        private int normalColor = Color.parseColor("#F8F8F8");

        public LeftAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        /**
         * Rebinds the old and the new row so one loses the white background and the other gains
         * it; clicking the row that is already selected does nothing.
         */
        public void setSelectedPosition(int selectedPosition) {
            if (this.selectedPosition != selectedPosition) {
                notifyItemChanged(this.selectedPosition);
                this.selectedPosition = selectedPosition;
                notifyItemChanged(this.selectedPosition);
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.labelTv, item);
            // The selected row is white and every other row is light grey.
            helper.itemView.setBackgroundColor(helper.getAbsoluteAdapterPosition() == selectedPosition ? selectedColor : normalColor);
        }
    }

    /**
     * An inner class rather than a static one, so convert can read imConnectBean.
     */
    class RightAdapter extends BaseQuickAdapter<GetPhraseListBean.RowsBean, BaseViewHolder> {

        public RightAdapter(int layoutResId, @Nullable List<GetPhraseListBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GetPhraseListBean.RowsBean item) {
            // Placeholders in the template are replaced using the contact data, with an empty
            // string given to StringUtil.emptyOther as the fallback.
            helper.setText(R.id.labelTv, StringUtil.emptyOther(ImUtil.replacePlaceHolder(item.getTemplateContent(), imConnectBean),""));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the last popup so it does not stay attached to the finished activity's window.
        if (popup != null) {
            popup.dismiss();
        }
    }
}
