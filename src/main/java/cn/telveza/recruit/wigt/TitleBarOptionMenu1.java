/*
 * Title-bar icon button that inflates its own layout into itself when constructed and lets callers
 * set the icon image and click listener. All constructors lead into the three-argument one, so
 * inflation and view binding finish before any setter can run.
 */
package cn.telveza.recruit.wigt;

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

public class TitleBarOptionMenu1 extends RelativeLayout {
    /**
     * Kept for resolving drawable resources and the theme in setIconDrawable(int).
     */
    private Context context;
    private RelativeLayout iconParent;
    private ImageView iconView;

    public TitleBarOptionMenu1(Context context) {
        this(context, null);
    }

    public TitleBarOptionMenu1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarOptionMenu1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout as children of this view, so the
        // returned view is this layout itself and the ids are looked up among its children.
        View view = inflater
                .inflate(R.layout.activity_title_toobar_option_item, this);
        bindViews(view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void bindViews(View view) {
        iconView = view.findViewById(R.id.icon_iv);
        iconParent = view.findViewById(R.id.icon_parent_rl);
    }

    public void setIconDrawable(@NonNull Drawable drawable) {
        // Both icon setters do nothing if no view with the icon id was found in the layout.
        if (iconView != null) iconView.setImageDrawable(drawable);
    }

    public void setIconDrawable(@DrawableRes int drawable) {
        // Resolves the resource against the stored context's theme, so themed attributes in the
        // drawable take that theme's values.
        if (iconView != null) iconView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), drawable, context.getTheme()));
    }

    public void setOnIconClickListener(View.OnClickListener onClickListener) {
        // A null listener is ignored, so this cannot remove a listener that is already set.
        if (iconView != null && onClickListener != null) iconView.setOnClickListener(onClickListener);
    }
}
