/*
 * A title-bar menu item that inflates a single icon inside a container view. Callers can change
 * the icon image and its horizontal margins, and attach click listeners to the icon or to the
 * container. Every setter does nothing when the inflated layout lacks the expected view.
 */
package cn.telveza.recruit.ui.wigt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import cn.telveza.recruit.R;

/**
 * TitleBar右侧菜单
 */
public class TitleBarOptionMenu1 extends RelativeLayout {
    private ImageView iconView;//icon
    private RelativeLayout iconParentLayout;//父布局
    /**
     * Kept so that setIconDrawable(int) can resolve drawables against this context's resources and
     * theme.
     */
    private Context context;

    public TitleBarOptionMenu1(Context context) {
        this(context, null);
    }

    public TitleBarOptionMenu1(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TitleBarOptionMenu1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's content directly under this view,
        // so the lookups in bindViews search that content.
        View view = mInflater.inflate(R.layout.toolbar_option_menus_item1, this);
        bindViews(view);
    }

    /**
     * 绑定控件
     */
    private void bindViews(View view) {
        iconView = view.findViewById(R.id.icon_iv);
        iconParentLayout = view.findViewById(R.id.icon_parent_rl);
    }

    /**
     * Only defers to the superclass; the views are bound in the constructor instead.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
    public void setIconDrawable(@DrawableRes int rId) {
        if (iconView != null) {
            iconView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),rId,context.getTheme()));
        }
    }

    /**
     * 设置ImageView右侧边距
     * @param d margin-end(px)
     */
    public void setIconMarginEnd(int d) {
        // The cast assumes the icon sits directly inside a RelativeLayout. Each margin setter
        // overwrites all four margins, so top and bottom reset to 0, and calling
        // setIconMarginStart and then setIconMarginEnd leaves only the end margin.
        if (iconView != null) {
            //ImageView(父布局）
            RelativeLayout.LayoutParams pl = (LayoutParams) iconView.getLayoutParams();
            pl.setMargins(0, 0, d, 0);
        }
    }

    /**
     * 设置ImageView左侧边距
     * @param d margin-start(px)
     */
    public void setIconMarginStart(int d) {
        if (iconView != null) {
            //ImageView(父布局）
            RelativeLayout.LayoutParams pl = (LayoutParams) iconView.getLayoutParams();
            pl.setMargins(d, 0, 0, 0);
        }
    }

    /**
     * 设置ImageView两侧边距
     * @param d 两侧边距（px)
     */
    public void setIconMarginStartEnd(int d) {
        if (iconView != null) {
            //ImageView(父布局）
            RelativeLayout.LayoutParams pl = (LayoutParams) iconView.getLayoutParams();
            pl.setMargins(d, 0, d, 0);
        }
    }

    public void setIconDrawable(@NonNull Drawable icon) {
        if (iconView != null) {
            iconView.setImageDrawable(icon);
        }
    }

    /**
     * 设置icon点击事件
     */
    public void setOnIconClickListener(OnClickListener clickListener) {
        // A null listener is ignored instead of clearing the current one; the same holds for
        // setOnParentClickListener.
        if (iconView != null && clickListener != null) {
            iconView.setOnClickListener(clickListener);
        }
    }
    /**
     * 设置父布局点击事件
     */
    public void setOnParentClickListener(OnClickListener clickListener) {
        if (iconParentLayout != null && clickListener != null) {
            iconParentLayout.setOnClickListener(clickListener);
        }
    }
}
