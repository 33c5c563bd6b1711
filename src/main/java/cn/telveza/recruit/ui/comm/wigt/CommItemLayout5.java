/*
 * A settings-style row that shows a label, an optional remark and description, and either an
 * arrow, a switch or neither, chosen by a mode attribute at construction. Clicks on the whole row
 * and changes of the switch go to one optional Listener, which can be set at any time; with none
 * set, both events are dropped. The public setters adjust visibility, text and switch state
 * afterwards, and the description and remark hide themselves when given empty text.
 */
package cn.telveza.recruit.ui.comm.wigt;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import cn.telveza.recruit.R;

/**
 * 一个item布局的控件
 * 集合了公司管理布局中的几种布局
 * 默认是集合在一起的需要自定义在重新写布局，以下方法可以自由调用！如果集合的布局多了在重新封装
 * {@link #setRootClickable(boolean)}  跟布局是否能够点击
 * {@link #setSwitcherClickable(boolean)} setSwitcherEnable(boolean) 设置切换开关是否能够点击
 * {@link #setArrowGone(boolean)}  隐藏或者显示箭头
 * {@link #setSwitcherGone(boolean)} 隐藏或者显示切换按钮
 * {@link #setLabel(String)} 设置文字
 * {@link #setRemark(String)} 设置备注文字
 * {@link #setDesc(String)} 设置描述文字
 */

public class CommItemLayout5 extends FrameLayout {
    /**
     * Values of the mode attribute: 0 hides both arrow and switch, 1 shows only the arrow, and 2
     * shows only the switch.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_ARROW = 1;
    private static final int MODE_SWITCH = 2;
    private final Context context;
    private TextView labelTv;
    private TextView remarkTv;
    private TextView descTv;
    private ImageView arrowIv;
    private SwitchCompat switchCompat;

    /**
     * Receives row clicks and switch changes; while null, both are ignored.
     */
    private Listener listener;

    public CommItemLayout5(@NonNull Context context) {
        this(context, null);
    }

    public CommItemLayout5(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommItemLayout5(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        // With attachToRoot true, inflate returns this view, so the click listener set on rootView
        // below is on the row itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.comm_item_layout_5, this, true);
        labelTv = rootView.findViewById(R.id.label_tv);
        remarkTv = rootView.findViewById(R.id.remark_tv);
        descTv = rootView.findViewById(R.id.desc_tv);
        arrowIv = rootView.findViewById(R.id.arrow_iv);
        switchCompat = rootView.findViewById(R.id.switch_compat);
        // The numbers are positions in the R.styleable.CommItemLayout5 array; the mode defaults to
        // MODE_NONE.
        TypedArray ta = this.getContext().obtainStyledAttributes(attrs, R.styleable.CommItemLayout5);
        String labelName = ta.getString(1);
        String labelDesc = ta.getString(0);
        int mode = ta.getInteger(2, MODE_NONE);
        ta.recycle();

        labelTv.setText(labelName);
        // A null or empty description removes the description line from layout.
        if (!TextUtils.isEmpty(labelDesc)) {
            descTv.setVisibility(VISIBLE);
            descTv.setText(labelDesc);
        } else {
            descTv.setVisibility(View.GONE);
        }

        // Any other mode value matches no case and leaves the arrow and switch as the layout
        // defines them.
        switch (mode) {
            case MODE_NONE:
                arrowIv.setVisibility(View.GONE);
                switchCompat.setVisibility(View.GONE);
                break;
            case MODE_ARROW:
                arrowIv.setVisibility(View.VISIBLE);
                switchCompat.setVisibility(View.GONE);
                break;
            case MODE_SWITCH:
                arrowIv.setVisibility(View.GONE);
                switchCompat.setVisibility(View.VISIBLE);
                break;
        }

        // Setting a click listener also makes the row clickable, so calling
        // setRootClickable(false) afterwards is what turns row clicks off.
        rootView.setOnClickListener(v ->
                dispatchItemClick(v)
        );
        // This fires on every change of the checked state, including changes made through
        // setSwitchCheck, not only on user taps.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) ->
                dispatchSwitch(buttonView, isChecked)
        );
    }

    private void dispatchItemClick(View view) {
        if (null != listener) {
            listener.onItemClick(view);
        }
    }

    private void dispatchSwitch(CompoundButton v, boolean check) {
        if (null != listener) {
            listener.onSwitch(check);
        }
    }

    public boolean isSwitchCheck() {
        return this.switchCompat.isChecked();
    }

    public boolean isSwitchEnable() {
        return this.switchCompat.isEnabled();
    }

    public void setArrowGone(boolean visible) {
        arrowIv.setVisibility(visible ? VISIBLE : View.GONE);
    }

    public void setDesc(String desc) {
        descTv.setText(desc);
        descTv.setVisibility(TextUtils.isEmpty(desc) ? GONE : VISIBLE);
    }

    public void setLabel(String label) {
        labelTv.setText(label);
    }

    public void setListener(Listener _listener) {
        this.listener = _listener;
    }

    /**
     * Null or empty text hides the remark, and any other text shows it.
     */
    public void setRemark(String remark) {
        remarkTv.setVisibility(TextUtils.isEmpty(remark) ? GONE : VISIBLE);
        remarkTv.setText(remark);
    }

    public void setRootClickable(boolean clickable) {
        setClickable(clickable);
    }

    /**
     * Changing the state here also calls onSwitch on the listener; setting the state it already
     * has does not.
     */
    public void setSwitchCheck(boolean check) {
        this.switchCompat.setChecked(check);
    }

    /**
     * 把switch的对齐方式设为 垂直居中
     */
    public void setSwitcherCenterInVertical() {
        // The cast requires the switch's parent in the layout to be a RelativeLayout, or it throws
        // ClassCastException; setting the params back makes the new rule take effect.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) switchCompat.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        switchCompat.setLayoutParams(layoutParams);
    }

    /**
     * @param clickable switch 开关是否可以点击
     */
    public void setSwitcherClickable(boolean clickable) {
        switchCompat.setClickable(clickable);
    }

    /**
     * @param enable true 可以操作。false 灰色无法操作，也无法点击
     */
    public void setSwitcherEnable(boolean enable) {
        this.switchCompat.setEnabled(enable);
    }

    /**
     * @param visible false 隐藏开关
     */
    public void setSwitcherGone(boolean visible) {
        // True shows the switch and false removes it from layout.
        switchCompat.setVisibility(visible ? VISIBLE : GONE);
    }

    public interface Listener {
        void onItemClick(View v);

        void onSwitch(boolean check);
    }

    /**
     * Empty implementations of both callbacks, so a caller can override only the one it needs.
     */
    public static class ListenerAdapter implements Listener {

        @Override
        public void onItemClick(View v) {

        }

        @Override
        public void onSwitch(boolean check) {

        }
    }

}
