/*
 * Builds a settings-style row from comm_item_layout_0. It has a start label, an optional
 * description and an end area chosen by the mode attribute: a text value with an arrow, a switch,
 * or a pair of begin/end time fields. The constructor reads the attributes and sets visibility for
 * the chosen mode. Only in switch mode does it route check changes to mSwitcherListener. The time
 * fields hold plain text set and read by callers, who attach their own click listeners.
 */
package cn.telveza.recruit.ui.comm.wigt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;

import cn.telveza.recruit.R;

public class CommItemLayout0 extends FrameLayout {
    /**
     * These values must match those of the mode attribute in the layout XML; the mode is compared
     * against them as plain ints.
     */
    private static final int MODE_ARROW = 0;
    private static final int MODE_SWITCHER = 1;
    private static final int MODE_TIME_SELECTOR = 2;
    private Context context;
    private TextView startTv;
    private TextView descTv;
    private TextView endTv;
    private ImageView endIv;
    private SwitchCompat switchCompat;
    private LinearLayout timeSelectorLl;
    private TextView beginTimeTv;
    private TextView endTimeTv;
    /**
     * Public and settable at any time. Switch changes made while it is null are dropped.
     */
    public SwitcherListener mSwitcherListener;

    public CommItemLayout0(@NonNull Context context) {
        this(context, null);
    }

    public CommItemLayout0(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommItemLayout0(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        // With a null parent, the root element's layout attributes from XML are not applied. The
        // view is added at the end with FrameLayout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.comm_item_layout_0, null);
        startTv = (TextView) view.findViewById(R.id.start_tv);
        descTv = (TextView) view.findViewById(R.id.desc_tv);
        endTv = (TextView) view.findViewById(R.id.end_tv);
        endIv = (ImageView) view.findViewById(R.id.end_iv);
        switchCompat = (SwitchCompat) view.findViewById(R.id.switch_compat);
        timeSelectorLl = (LinearLayout) view.findViewById(R.id.time_selector_ll);
        beginTimeTv = (TextView) view.findViewById(R.id.begin_time_tv);
        endTimeTv = (TextView) view.findViewById(R.id.end_time_tv);

        // Attributes are read by index, so each index must match the order in
        // R.styleable.CommItemLayout0.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CommItemLayout0);
        String textEnd = ta.getString(3);
        String textEndHint = ta.getString(1);
        int mode = ta.getInteger(4, MODE_ARROW);
        String textStart = ta.getString(5);
        // The end icon shows unless the attribute turns it off.
        boolean showEndIcon = ta.getBoolean(2, true);
        String textDesc = ta.getString(0);
        ta.recycle();

        setStartText(textStart);
        //模式
        if (mode == MODE_ARROW) {
            endTv.setVisibility(View.VISIBLE);
            switchCompat.setVisibility(View.GONE);
            setEndHintText(textEndHint);
            setEndText(textEnd);
            // INVISIBLE rather than GONE keeps the icon's space, so end text lines up across rows
            // with and without the arrow.
            endIv.setVisibility(showEndIcon ? View.VISIBLE : View.INVISIBLE);
            timeSelectorLl.setVisibility(View.GONE);
        } else if (mode == MODE_SWITCHER) {
            endTv.setVisibility(View.GONE);
            endIv.setVisibility(View.GONE);
            switchCompat.setVisibility(View.VISIBLE);
            timeSelectorLl.setVisibility(View.GONE);
            // The listener is attached only in switch mode. In other modes setSwitcher changes the
            // hidden switch with no callback.
            switchCompat.setOnCheckedChangeListener((compoundButton, b) -> {
                dispatchSwitcherChanged(compoundButton, b);
            });
        } else if (mode == MODE_TIME_SELECTOR) {
            endTv.setVisibility(View.GONE);
            endIv.setVisibility(View.GONE);
            switchCompat.setVisibility(View.GONE);
            timeSelectorLl.setVisibility(View.VISIBLE);
        }
        // The description is shown only when the attribute has text; otherwise it keeps the
        // visibility from the layout file.
        if(!TextUtils.isEmpty(textDesc)){
            descTv.setVisibility(View.VISIBLE);
            setDescText(textDesc);
        }
        addView(view);
    }

    /**
     * The CompoundButton argument is ignored; only the new checked state reaches the listener.
     */
    private void dispatchSwitcherChanged(CompoundButton compoundButton, boolean isChecked) {
        if (mSwitcherListener != null) {
            mSwitcherListener.onSwitcherChanged(isChecked);
        }
    }

    public String getBeginTimeText() {
        return beginTimeTv.getText().toString();
    }

    public String getEndText() {
        return endTv.getText().toString();
    }

    public String getEndTimeText() {
        return endTimeTv.getText().toString();
    }

    @Deprecated
    public void performClickEndTime() {
        // callOnClick runs the end-time listener directly if one is set, and does nothing visible
        // otherwise.
        endTimeTv.callOnClick();
    }

    /**
     * The begin and end time fields have no picker of their own; callers handle clicks and write
     * the result back with the text setters.
     */
    public void setBeginTimeClickListener(OnClickListener l) {
        beginTimeTv.setOnClickListener(l);
    }

    public void setBeginTimeText(String text) {
        beginTimeTv.setText(text);
    }

    public void setDescText(String text) {
        descTv.setText(text);
    }

    public void setDescText(@StringRes int textRes) {
        descTv.setText(textRes);
    }

    public void setEndHintText(String hintStr) {
        endTv.setHint(hintStr);
    }

    public void setEndHintText(@StringRes int hintRes) {
        endTv.setHint(hintRes);
    }

    public void setEndText(String text) {
        endTv.setText(text);
    }

    public void setEndText(@StringRes int textRes) {
        endTv.setText(textRes);
    }

    public void setEndTextColor(@ColorInt int textColor) {
        endTv.setTextColor(textColor);
    }

    public void setEndTextColor(ColorStateList textColor) {
        endTv.setTextColor(textColor);
    }

    /**
     * Resolves the dimension resource to pixels; the float overload takes pixels.
     */
    public void setEndTextSize(@DimenRes int textSize) {
        endTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSize));
    }

    public void setEndTextSize(float textSize) {
        endTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setEndTimeClickListener(OnClickListener l) {
        endTimeTv.setOnClickListener(l);
    }

    public void setEndTimeText(String text) {
        endTimeTv.setText(text);
    }

    public void setStartText(String text) {
        startTv.setText(text);
    }

    public void setStartText(@StringRes int textRes) {
        startTv.setText(textRes);
    }

    public void setStartTextColor(@ColorInt int textColor) {
        startTv.setTextColor(textColor);
    }

    public void setStartTextColor(ColorStateList textColor) {
        startTv.setTextColor(textColor);
    }

    /**
     * The int is a dimension resource id, resolved to pixels; the float overload takes pixels.
     */
    public void setStartTextSize(@DimenRes int textSize) {
        startTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSize));
    }

    public void setStartTextSize(float textSize) {
        startTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * In switch mode, changing the state this way also reaches mSwitcherListener, because the
     * change listener fires for changes made in code.
     */
    public void setSwitcher(boolean checked) {
        switchCompat.setChecked(checked);
    }

    public void setSwitcherListener(SwitcherListener l) {
        mSwitcherListener = l;
    }

    /**
     * The listener receives only the new checked state.
     */
    public interface SwitcherListener {
        void onSwitcherChanged(boolean isChecked);
    }
}
