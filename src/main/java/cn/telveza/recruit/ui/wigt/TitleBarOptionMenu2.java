/*
 * A title-bar menu item showing a single text option inside a clickable container. The layout is
 * inflated into this view at construction, and the setters act only when the expected views were
 * found.
 */
package cn.telveza.recruit.ui.wigt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import cn.telveza.recruit.R;

/**
 * TitleBar右侧文字菜单
 */
public class TitleBarOptionMenu2 extends RelativeLayout {
    private TextView optionTextView;//menu text
    private RelativeLayout iconParentLayout;//父布局

    public TitleBarOptionMenu2(Context context) {
        this(context, null);
    }

    public TitleBarOptionMenu2(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TitleBarOptionMenu2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this makes the inflated content children of this view, which the lookups in
        // bindViews rely on.
        View view = mInflater.inflate(R.layout.toolbar_option_menus_item2, this);
        bindViews(view);
    }

    /**
     * 绑定控件
     */
    private void bindViews(View view) {
        optionTextView = view.findViewById(R.id.option_tv);
        iconParentLayout = view.findViewById(R.id.icon_parent_rl);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setOptionText(String text){
        if (optionTextView != null) {
            optionTextView.setText(text);
        }
    }


    /**
     * Takes a string resource id, which TextView resolves, rather than literal text.
     */
    public void setOptionText(@StringRes int resID){
        if (optionTextView != null) {
            optionTextView.setText(resID);
        }
    }
    /**
     * 设置父布局点击事件
     */
    public void setOnParentClickListener(OnClickListener clickListener) {
        // A null listener is ignored, so a listener set earlier cannot be cleared through this
        // method.
        if (iconParentLayout != null && clickListener != null) {
            iconParentLayout.setOnClickListener(clickListener);
        }
    }
}
