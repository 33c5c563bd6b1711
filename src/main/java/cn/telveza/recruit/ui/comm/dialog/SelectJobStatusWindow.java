/*
 * Shows a full-width popup where the user picks one of four job-search statuses and submits the
 * choice. The constructor inflates the layout, binds its views, builds the fixed item list and
 * wires the list, the submit button and outside-tap handling. Row taps and checkItem follow one
 * rule: only the chosen index is flagged selected in items and stored in selectedPosition, and
 * then the adapter redraws every row from those flags. Submit hands selectedPosition to the
 * listener and closes the window, or asks for a choice while it is still -1.
 */
package cn.telveza.recruit.ui.comm.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 描述 求职状态弹层
 */
public class SelectJobStatusWindow extends PopupWindow {

    @BindView(R.id.hello_tv)
    AppCompatTextView hello_tv;
    @BindView(R.id.select_item_rv)
    RecyclerView select_item_rv;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Four-entry list built once by createItems; the selected flags on its objects are the state
     * the adapter reads on each redraw.
     */
    private final List<JobStatusItem> items;
    /**
     * Index of the chosen status, or -1 while nothing has been picked; submit refuses to go on
     * while it is negative.
     */
    private int selectedPosition = -1;
    /**
     * Built over items; the window changes those same item objects and then calls
     * notifyDataSetChanged, so the rows are redrawn from the updated flags.
     */
    private final SelectItemAdapter adapter;

    /**
     * The listener may be null; submit then only closes the window once a status is chosen.
     */
    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    public SelectJobStatusWindow(Context context, final ItemSelectListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 设置布局文件
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.layout_dialog_choose_jobstatus, null);
        // Binding has to come first, because the lines below use select_item_rv and btn_submit,
        // which stay null until ButterKnife fills them.
        ButterKnife.bind(this, layout);
        select_item_rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        items = createItems();
        // items must be created before this line because the adapter is given that list.
        adapter = new SelectItemAdapter(R.layout.layout_dialog_choose_jobstatus_item, items);
        // Fires only for the child views registered in convert, which is item_root_fl, so a tap on
        // that view selects its row.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            onItemChildClick(baseQuickAdapter, view, i);
        });
        select_item_rv.setAdapter(adapter);
        btn_submit.setOnClickListener(view -> {
            onSubmitClick(listener, view);
        });
        // 设置弹出窗体的布局
        this.setContentView(layout);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes input focus, including the back key.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);
        ColorDrawable dw = new ColorDrawable(0x80000000);
        this.setBackgroundDrawable(dw);
        // The root layout also covers the area above pop_layout, and this listener treats a tap
        // there as a request to close.
        layout.setOnTouchListener((view, motionEvent) -> {
            return onLayoutTouch(layout, view, motionEvent);
        });
    }

    /**
     * Example: tapping row 2 leaves rows 0, 1 and 3 unselected, marks row 2, stores 2, and redraws
     * all four rows so the old highlight disappears.
     */
    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        for (int index = 0; index < items.size(); index++) {
            JobStatusItem item = items.get(index);
            item.setSelected(index == i);
        }
        selectedPosition = i;
        adapter.notifyDataSetChanged();
    }

    private void onSubmitClick(ItemSelectListener listener, View view) {
        // -1 means no row has been tapped and checkItem has not been called; the toast asks the
        // user to choose and the window stays open.
        if (selectedPosition < 0) {
            ToastUtils.showToastShort("请选择求职状态");
            return;
        }
        if (listener != null) {
            listener.submit(selectedPosition);
        }
        // Closes whether or not a listener was given.
        dismiss();
    }

    /**
     * Compares the touch's y coordinate in the root layout with pop_layout's top offset, and only
     * an up event above that top closes the window. Example: with the top at 600 px, a release at
     * y 250 dismisses and a release at y 700 does nothing. Returning true consumes every touch on
     * the root, so nothing behind it receives one.
     */
    private boolean onLayoutTouch(RelativeLayout layout, View view, MotionEvent motionEvent) {
        View views = layout.findViewById(R.id.pop_layout);
        int height = views.getTop();
        int y = (int) motionEvent.getY();
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                dismiss();
            }
        }
        return true;
    }

    /**
     * Builds the four statuses in display order with positions 0 to 3, which match their list
     * indices and so the value passed to submit; all start unselected and share one unselected
     * background and the same two text colors.
     */
    private List<JobStatusItem> createItems() {
        List<JobStatusItem> list = new ArrayList<>();
        JobStatusItem item = new JobStatusItem();
        item.setSelected(false);
        item.setPosition(0);
        item.setBgSelectedDrawable(R.drawable.job_status_bg_shape1);
        item.setBgUnselectedDrawable(R.drawable.job_status_bg_shape_gray);
        item.setTitle("离职-即刻到岗");
        item.setTextSelectedColor("#FFFFFF");
        item.setTextUnselectedColor("#333333");
        item.setIconSelectedDrawable(R.mipmap.job_status_face1_gray);
        item.setIconUnselectedDrawable(R.mipmap.job_status_face1);
        list.add(item);

        JobStatusItem item1 = new JobStatusItem();
        item1.setSelected(false);
        item1.setPosition(1);
        item1.setBgSelectedDrawable(R.drawable.job_status_bg_shape2);
        item1.setBgUnselectedDrawable(R.drawable.job_status_bg_shape_gray);
        item1.setTitle("在职-月内到岗");
        item1.setTextSelectedColor("#FFFFFF");
        item1.setTextUnselectedColor("#333333");
        item1.setIconSelectedDrawable(R.mipmap.job_status_face2_gray);
        item1.setIconUnselectedDrawable(R.mipmap.job_status_face2);
        list.add(item1);

        JobStatusItem item2 = new JobStatusItem();
        item2.setSelected(false);
        item2.setPosition(2);
        item2.setBgSelectedDrawable(R.drawable.job_status_bg_shape3);
        item2.setBgUnselectedDrawable(R.drawable.job_status_bg_shape_gray);
        item2.setTitle("在职-考虑机会");
        item2.setTextSelectedColor("#FFFFFF");
        item2.setTextUnselectedColor("#333333");
        item2.setIconSelectedDrawable(R.mipmap.job_status_face3_gray);
        item2.setIconUnselectedDrawable(R.mipmap.job_status_face3);
        list.add(item2);

        JobStatusItem item3 = new JobStatusItem();
        item3.setSelected(false);
        item3.setPosition(3);
        item3.setBgSelectedDrawable(R.drawable.job_status_bg_shape4);
        item3.setBgUnselectedDrawable(R.drawable.job_status_bg_shape_gray);
        item3.setTitle("在职-暂不考虑");
        item3.setTextSelectedColor("#FFFFFF");
        item3.setTextUnselectedColor("#333333");
        item3.setIconSelectedDrawable(R.mipmap.job_status_face4_gray);
        item3.setIconUnselectedDrawable(R.mipmap.job_status_face4);
        list.add(item3);

        return list;
    }

    /**
     * 选中求职状态
     */
    public void checkItem(int position) {
        // Same selection rule as a row tap, used to preselect a status. A position outside 0 to 3
        // marks no row but is still stored in selectedPosition; a negative one keeps submit
        // blocked.
        for (int index = 0; index < items.size(); index++) {
            JobStatusItem item = items.get(index);
            item.setSelected(index == position);
        }
        selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新ui
     */
    public void refreshUi(String userName) {
        // A null or empty name keeps the greeting the layout already shows.
        if (!TextUtils.isEmpty(userName)) {
            hello_tv.setText(String.format(Locale.getDefault(), "Hi,%s", userName));
        }
    }

    /**
     * Display data for one status row. Each visual attribute comes in a selected and an unselected
     * variant, and the selected flag decides which one convert uses. Drawable fields hold resource
     * ids, and color fields hold strings that convert passes to Color.parseColor.
     */
    static class JobStatusItem implements Serializable {
        private String title;//标题
        private boolean selected;//是否选中
        private int position;//位置
        private int bgSelectedDrawable;//选中的背景色
        private int bgUnselectedDrawable;//未选中的背景色
        private int iconSelectedDrawable;//选中的icon
        private int iconUnselectedDrawable;//未选中的icon
        private String textSelectedColor;//求职状态标题选中的颜色
        private String textUnselectedColor;//求职状态标题未选中的颜色

        public void setIconUnselectedDrawable(int iconUnselectedDrawable) {
            this.iconUnselectedDrawable = iconUnselectedDrawable;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setTextSelectedColor(String textSelectedColor) {
            this.textSelectedColor = textSelectedColor;
        }

        public void setTextUnselectedColor(String textUnselectedColor) {
            this.textUnselectedColor = textUnselectedColor;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getBgSelectedDrawable() {
            return bgSelectedDrawable;
        }

        public int getBgUnselectedDrawable() {
            return bgUnselectedDrawable;
        }

        public int getIconSelectedDrawable() {
            return iconSelectedDrawable;
        }

        public int getIconUnselectedDrawable() {
            return iconUnselectedDrawable;
        }

        public int getPosition() {
            return position;
        }

        public String getTextSelectedColor() {
            return textSelectedColor;
        }

        public String getTextUnselectedColor() {
            return textUnselectedColor;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setBgSelectedDrawable(int bgSelectedDrawable) {
            this.bgSelectedDrawable = bgSelectedDrawable;
        }

        public void setBgUnselectedDrawable(int bgUnselectedDrawable) {
            this.bgUnselectedDrawable = bgUnselectedDrawable;
        }

        public void setIconSelectedDrawable(int iconSelectedDrawable) {
            this.iconSelectedDrawable = iconSelectedDrawable;
        }

    }

    static class SelectItemAdapter extends BaseQuickAdapter<JobStatusItem, BaseViewHolder> {

        public SelectItemAdapter(int layoutResId, @Nullable List<JobStatusItem> data) {
            super(layoutResId, data);
        }

        /**
         * Called by the adapter for each row it draws. Every attribute is set from the flag in
         * both cases, so recycled row views never keep a stale highlight.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, JobStatusItem selectItemBean) {
            helper.setText(R.id.item_title_tv, selectItemBean.getTitle());
            // Color.parseColor throws on a malformed string, so the color fields must hold valid
            // color text such as #FFFFFF.
            helper.setTextColor(R.id.item_title_tv, Color.parseColor(selectItemBean.isSelected() ? selectItemBean.getTextSelectedColor() : selectItemBean.getTextUnselectedColor()));
            helper.setImageResource(R.id.item_icon_iv, selectItemBean.isSelected() ? selectItemBean.getIconSelectedDrawable() : selectItemBean.getIconUnselectedDrawable());
            helper.setBackgroundRes(R.id.item_root_fl, selectItemBean.isSelected() ? selectItemBean.getBgSelectedDrawable() : selectItemBean.getBgUnselectedDrawable());
            // Registers the row root for child clicks, which is what routes taps to the window's
            // onItemChildClick.
            helper.addOnClickListener(R.id.item_root_fl);
        }
    }

    /**
     * Receives the chosen index, 0 to 3 for a row tap, once the user submits.
     */
    public interface ItemSelectListener {
        void submit(int position);
    }
}
