/*
 * A settings row with a name, a SwitchCompat and a right arrow, configured from the
 * CustomItemSwitchSetting styleable. Both switch toggles and taps on the whole row are forwarded
 * to a single optional OnSwChangeListener. When the show-switch attribute is false, the switch is
 * hidden but still occupies its space, and the arrow appears in its place. Setting a listener
 * afterwards is the only way events reach callers.
 */
package cn.telveza.recruit.wigt;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;

/**
 * 自定义 -设置-Item
 */
public class CustomItemSwitchSetting extends RelativeLayout {

    @BindView(R.id.tv_itemName)
    TextView tvItemName;
    @BindView(R.id.sw_change)
    SwitchCompat swChange;
    @BindView(R.id.sw_change_arrow_right)
    ImageView sw_change_arrow_right;
    /**
     * There is at most one listener. While it is null, switch changes and row clicks are silently
     * dropped.
     */
    OnSwChangeListener listener;

    public CustomItemSwitchSetting(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public CustomItemSwitchSetting(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CustomItemSwitchSetting(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        inflate(context, R.layout.item_setting_switch_layout, this);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomItemSwitchSetting);
        String TsettingSwitchItemName = typedArray.getString(0);
        // Index 1 defaults to unchecked, and index 2 defaults to showing the switch.
        boolean check = typedArray.getBoolean(1, false);
        boolean isShowSettingSw = typedArray.getBoolean(2, true);
        if (!TextUtils.isEmpty(TsettingSwitchItemName)) {
            tvItemName.setText(TsettingSwitchItemName);
        }
        // The initial checked state is applied before the change listener is attached below, so
        // the XML value never triggers check().
        swChange.setChecked(check);
        if (isShowSettingSw){
            swChange.setVisibility(VISIBLE);
        }else {
            // INVISIBLE hides the switch but keeps its space in the RelativeLayout, unlike GONE.
            swChange.setVisibility(INVISIBLE);
        }
        // The arrow is always the opposite of the switch. For example, with the switch shown the
        // arrow is GONE, and with the switch hidden the arrow is VISIBLE.
        sw_change_arrow_right.setVisibility(isShowSettingSw?GONE:VISIBLE);
        typedArray.recycle();
        swChange.setOnCheckedChangeListener((compoundButton, b) -> onSwitchChanged(compoundButton, b));
        setOnClickListener(view -> onSettingClick(view));
    }

    private void onSwitchChanged(CompoundButton compoundButton, boolean b) {
        if (null != listener) {
            listener.check(b);
        }
    }

    private void onSettingClick(View view) {
        if (null != listener) {
            listener.onItemClick();
        }
    }

    public void setOnSwChangeListener(OnSwChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The change listener is already attached here. Setting a state that differs from the current
     * one therefore calls listener.check with the new value.
     */
    public void setSwChange(boolean isChoose) {
        swChange.setChecked(isChoose);
    }

    public void setText(String text) {
    }

    /**
     * check receives the switch's new state, and onItemClick fires when the whole row is tapped.
     */
    public interface OnSwChangeListener {
        void check(boolean check);
        void onItemClick();
    }


}
