/*
 * A label chip with a text inside labelRl, inflated from layout_custom_lable. When built from XML,
 * its initial text and color come from the CustomSearchLayout styleable. Setters restyle the text,
 * margins and background at runtime, and drawableLeftRes places a scaled-down icon to the left of
 * the text. Because every constructor inflates and binds first, the setters can use the bound
 * views at any point after construction.
 */
package cn.telveza.recruit.wigt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.util.ConvertUtils;

/*
 * 标签自定义控件， 用于显示 (标签) 区域 ，提供对外的字体大小，颜色，通过自身实现样式的改变
 * */
public class CustomLableLayout extends RelativeLayout {

    public static final int ONE_LINE_COUNT = 3;//一行数据，最多可容纳的个数 默认3个 例如：1 2 3
    public static final int ONE_ITEM_MAX_EMS = 4;//一项展示的内容最多可容纳的字数，单位：字
    public static final String HAS_MORE_ITEM_SYMBOL = "…";
    @BindView(R.id.label_info_tv)
    TextView labelInfoTv;
    @BindView(R.id.label_rl)
    RelativeLayout labelRl;

    public CustomLableLayout(Context context) {
        super(context);
        initAttrs(context,null);
    }

    public CustomLableLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CustomLableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_custom_lable,this);
        ButterKnife.bind(this);
        if (attrs==null){
            return;
        }
        // The values are read from the CustomSearchLayout styleable: index 1 is the text and index
        // 2 is the color. The color is used only when the text is non-empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSearchLayout);
        String labName = typedArray.getString(1);
        int labelInfoColor = typedArray.getColor(2, Color.parseColor("#656565"));
        if (!TextUtils.isEmpty(labName)){
            labelInfoTv.setText(labName);
            labelInfoTv.setTextColor(labelInfoColor);
        }
        typedArray.recycle();
    }

    public void setLabName(String labName) {
        // Empty or null names are ignored, so the label keeps its previous text.
        if (!TextUtils.isEmpty(labName)){
            labelInfoTv.setText(labName);
        }
    }

    public void setSingleLine(){
        labelInfoTv.setSingleLine();
    }

    public void clearItemMargin(){
        // This depends on labelRl's parent supplying margin-capable params. requestLayout applies
        // the change immediately.
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) labelRl.getLayoutParams();
        marginLayoutParams.setMargins(0, 0 , 0, 0);
        labelRl.requestLayout();
    }

    /*
     * 注意：单位为像素
     * */
    public void setItemMargin(int left, int top, int right, int bottom){
        // The params are edited in place with no layout request, so the margins take effect on the
        // next layout pass.
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) labelRl.getLayoutParams();
        marginLayoutParams.setMargins(left!=0?left:0, top!=0?top:0, right!=0?right:0, bottom!=0?bottom:0);
    }

    public void setMarginEnd(int marginEnd){
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) labelRl.getLayoutParams();
        // Relative margins follow layout direction: end is on the right in left-to-right text and
        // on the left in right-to-left text.
        marginLayoutParams.setMarginEnd(marginEnd);
    }

    public void setMarginStart(int marginStart){
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) labelRl.getLayoutParams();
        marginLayoutParams.setMarginStart(marginStart);
    }

    public void setLabelBackground(int id){
        labelRl.setBackgroundResource(id);
    }

    public void setInnerTextPadding(int left,int top,int right,int bottom){
        labelInfoTv.setPadding(left,top,right,bottom);
    }

    public void setTextSize(Context context, int size){
        labelInfoTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTextColor(Context context, int id){
        labelInfoTv.setTextColor(context.getResources().getColor(id));
    }

    public void setTextColor(String colorId){
        labelInfoTv.setTextColor(Color.parseColor(colorId));
    }

    public void setBgDrawable(@DrawableRes int id){
        // This behaves the same as setLabelBackground, taking a drawable resource id.
        labelRl.setBackgroundResource(id);
    }

    public void setBgDrawable(Drawable drawable){
        labelRl.setBackground(drawable);
    }

    public void drawableLeftRes(int resId) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), resId, getContext().getTheme());
        // When the resource cannot be loaded, getDrawable returns null and the text keeps its
        // current icons.
        if (drawable != null) {
            // The icon is scaled to 70% and the int cast truncates. For example, a 40 by 40 icon
            // gets 28 by 28 bounds, and 25 px becomes 17.5 and then 17. setCompoundDrawables
            // honours these bounds rather than the intrinsic size.
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth()*0.7f), (int)(drawable.getIntrinsicHeight()*0.7f));
            labelInfoTv.setCompoundDrawables(drawable, null, null, null);
            labelInfoTv.setCompoundDrawablePadding(ConvertUtils.dp2px(5));
        }
    }

    public void setTextContent(String context){
        // Unlike setLabName, this sets the text even when it is null or empty.
        labelInfoTv.setText(context);
    }

    public void setTextMaxEms(int maxEms){
        // The text is kept to one line at most maxEms ems wide and ends in an ellipsis when cut.
        labelInfoTv.setMaxEms(maxEms);
        labelInfoTv.setLines(1);
        labelInfoTv.setEllipsize(TextUtils.TruncateAt.END);
    }

}
