/*
 * A label chip: labelRl holds a text view and a logo image, inflated from layout_custom_label.
 * When XML attributes are present they set the initial text and color. The public setters then
 * restyle the text, background, margins and logo at runtime. Every constructor inflates and binds
 * before anything else, so the setters can rely on the bound views.
 */
package cn.telveza.recruit.wigt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;

/*
 * 标签自定义控件， 用于显示 (标签) 区域 ，提供对外的字体大小，颜色，通过自身实现样式的改变
 * */
public class CustomLabelLayout extends RelativeLayout {

    @BindView(R.id.labelTv)
    TextView labelTv;
    @BindView(R.id.label_rl)
    RelativeLayout labelRl;
    @BindView(R.id.logoIv)
    ImageView logoIv;


    public CustomLabelLayout(Context context) {
        super(context);
        initAttrs(context,null);
    }

    public CustomLabelLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CustomLabelLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_custom_label,this);
        ButterKnife.bind(this);
        // When the view is built from code with no attributes, the layout file's defaults stay in
        // place.
        if (attrs==null){
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomLabelLayout);
        String labName = typedArray.getString(1);
        // The color at index 2 is applied only together with a non-empty text at index 1. Without
        // that text, the color attribute is ignored and a fixed default is used.
        int labelInfoColor = typedArray.getColor(2, Color.parseColor("#656565"));
        if (!TextUtils.isEmpty(labName)){
            labelTv.setText(labName);
            labelTv.setTextColor(labelInfoColor);
        }
        typedArray.recycle();
    }

    /**
     * Null or empty input is ignored and the previous text is kept, unlike setTextContent, which
     * sets any value.
     */
    public void setLabName(String labName) {
        if (!TextUtils.isEmpty(labName)){
            labelTv.setText(labName);
        }
    }

    public void clearItemMargin(){
        // The cast requires labelRl's parent to supply margin-capable params. requestLayout makes
        // the zeroed margins take effect right away.
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) labelRl.getLayoutParams();
        marginLayoutParams.setMargins(0, 0 , 0, 0);
        labelRl.requestLayout();
    }

    public void setItemMargin(int left, int top, int right, int bottom){
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) labelRl.getLayoutParams();
        // The params are changed in place without requesting layout, so the new pixel margins show
        // on the next layout pass.
        marginLayoutParams.setMargins(left, top, right, bottom);
    }

    public void setLabelBackground(int id){
        labelRl.setBackgroundResource(id);
    }

    public void setInnerTextPadding(int left,int top,int right,int bottom){
        labelTv.setPadding(left,top,right,bottom);
    }

    public void setTextSize(Context context, int size){
        // The size is in raw pixels, not sp. For example, 24 gives 24 px whatever the user's font
        // scale.
        labelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTextColor(Context context, int id){
        // id is a color resource id, resolved through the given context's resources.
        labelTv.setTextColor(context.getResources().getColor(id));
    }

    public void setTextColor(String colorId){
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse.
        labelTv.setTextColor(Color.parseColor(colorId));
    }

    public void setBgDrawable(Drawable drawable){
        labelRl.setBackground(drawable);
    }

    public void setLogoRes(@DrawableRes int logoRes){
        logoIv.setImageResource(logoRes);
    }

    public void setLogoRes(Drawable logoRes){
        if (logoRes!=null){
            logoIv.setImageDrawable(logoRes);
        }
    }

    public void setLogoMarginEnd(int dimen){
        // The cast assumes the logo sits in a RelativeLayout. Calling setLayoutParams again
        // re-applies the params and triggers a new layout.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) logoIv.getLayoutParams();
        layoutParams.setMarginEnd(dimen);
        logoIv.setLayoutParams(layoutParams);
    }

    public void setTextContent(String context){
        labelTv.setText(context);
    }

    /**
     * The text is limited to one line maxEms ems wide, and any overflow is cut with an ellipsis at
     * the end.
     */
    public void setTextMaxEms(int maxEms) {
        labelTv.setMaxEms(maxEms);
        labelTv.setLines(1);
        labelTv.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setMaxEms(int maxEms) {
        if (labelTv!=null){
            labelTv.setMaxEms(maxEms);
        }
    }

    /**
     * Sizes are pixels, or the LayoutParams MATCH_PARENT and WRAP_CONTENT constants.
     */
    public void setLogoSize(int width,int height){
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) logoIv.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        logoIv.setLayoutParams(layoutParams);
    }
}
