/*
 * A reusable bottom bar with four tappable option texts. Each option is shown or hidden and
 * labelled from XML attributes, and taps are forwarded to a listener. All three constructors lead
 * into the three-argument one, which stores the context and runs initViews once, so the options
 * are configured from the AttributeSet when the view is built. Taps pass through private handlers
 * that call the matching LayoutListener method only after setLayoutListener has supplied one.
 * LayoutAdapter gives empty defaults so a caller can override just the options it uses.
 */
package cn.telveza.recruit.ui.company.register;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;

public class HrRegisterBottomLayout extends FrameLayout {
    /**
     * Assigned in the constructor before initViews runs, because initViews inflates the layout
     * through LayoutInflater.from(context).
     */
    private final Context context;

    private View contentView;

    private TextView opt1Text;
    private TextView opt2Text;
    private TextView opt3Text;
    private TextView opt4Text;

    /**
     * Null until setLayoutListener is called; taps that arrive before then are ignored.
     */
    private LayoutListener layoutListener;

    /**
     * Replaces any earlier listener; passing null makes later taps do nothing.
     */
    public void setLayoutListener(LayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    private void initViews(@Nullable AttributeSet attrs) {
        // With attachToRoot true the layout's children are added to this FrameLayout and the
        // returned view is this FrameLayout, so the lookups below search those children.
        contentView = LayoutInflater.from(context).inflate(R.layout.hr_register_bottom, this, true);
        opt1Text = contentView.findViewById(R.id.bottom_opt_1);
        opt2Text = contentView.findViewById(R.id.bottom_opt_2);
        opt3Text = contentView.findViewById(R.id.bottom_opt_3);
        opt4Text = contentView.findViewById(R.id.bottom_opt_4);

        // Each show flag defaults to false, so an option whose flag is absent from the XML is
        // GONE. A missing text attribute reads as null, which setText shows as empty text. With a
        // null attrs, as from the one-argument constructor, every option ends up hidden.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HrRegisterBottomLayout);
        boolean opt1Show = typedArray.getBoolean(R.styleable.HrRegisterBottomLayout_hrb_e_opt1_show, false);
        boolean opt2Show = typedArray.getBoolean(R.styleable.HrRegisterBottomLayout_hrb_f_opt2_show, false);
        boolean opt3Show = typedArray.getBoolean(R.styleable.HrRegisterBottomLayout_hrb_g_opt3_show, false);
        boolean opt4Show = typedArray.getBoolean(R.styleable.HrRegisterBottomLayout_hrb_h_opt4_show, false);

        String opt1Text = typedArray.getString(R.styleable.HrRegisterBottomLayout_hrb_a_opt1_text);
        String opt2Text = typedArray.getString(R.styleable.HrRegisterBottomLayout_hrb_b_opt2_text);
        String opt3Text = typedArray.getString(R.styleable.HrRegisterBottomLayout_hrb_c_opt3_text);
        String opt4Text = typedArray.getString(R.styleable.HrRegisterBottomLayout_hrb_d_opt4_text);
        // Recycled only after all eight values have been read into locals.
        typedArray.recycle();

        // The local Strings shadow the fields of the same names, so this. is needed to reach the
        // TextViews.
        this.opt1Text.setVisibility(opt1Show ? VISIBLE : GONE);
        this.opt2Text.setVisibility(opt2Show ? VISIBLE : GONE);
        this.opt3Text.setVisibility(opt3Show ? VISIBLE : GONE);
        this.opt4Text.setVisibility(opt4Show ? VISIBLE : GONE);

        this.opt1Text.setText(opt1Text);
        this.opt2Text.setText(opt2Text);
        this.opt3Text.setText(opt3Text);
        this.opt4Text.setText(opt4Text);

        // Hidden options still get listeners; only their GONE visibility keeps them from being
        // tapped.
        this.opt1Text.setOnClickListener(v -> onOpt1Click(v));
        this.opt2Text.setOnClickListener(v -> onOpt2Click(v));
        this.opt3Text.setOnClickListener(v -> onOpt3Click(v));
        this.opt4Text.setOnClickListener(v -> onOpt4Click(v));
    }

    /**
     * Each of the four handlers forwards to its own listener method and ignores the View argument.
     */
    private void onOpt1Click(View v) {
        if (layoutListener != null) {
            layoutListener.bottomOpt1();
        }
    }

    private void onOpt2Click(View v) {
        if (layoutListener != null) {
            layoutListener.bottomOpt2();
        }
    }

    private void onOpt3Click(View v) {
        if (layoutListener != null) {
            layoutListener.bottomOpt3();
        }
    }

    private void onOpt4Click(View v) {
        if (layoutListener != null) {
            layoutListener.bottomOpt4();
        }
    }

    public HrRegisterBottomLayout(@NonNull Context context) {
        this(context, null);
    }

    public HrRegisterBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here with defStyleAttr 0; context must be stored before
     * initViews uses it.
     */
    public HrRegisterBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(attrs);
    }

    /**
     * One callback per option, in order: bottomOpt1 to bottomOpt4 match bottom_opt_1 to
     * bottom_opt_4.
     */
    public interface LayoutListener {
        void bottomOpt1();

        void bottomOpt2();

        void bottomOpt3();

        void bottomOpt4();
    }

    /**
     * No-op implementation of every callback, so a caller can override only the options it shows.
     */
    public static class LayoutAdapter implements LayoutListener{
        @Override
        public void bottomOpt1() {

        }

        @Override
        public void bottomOpt2() {

        }

        @Override
        public void bottomOpt3() {

        }

        @Override
        public void bottomOpt4() {

        }
    }
}
