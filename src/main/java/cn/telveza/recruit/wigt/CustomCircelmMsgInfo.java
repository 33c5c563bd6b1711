/*
 * A search-style bar that inflates layout_custom_searchview into itself. When created from XML, it
 * binds tvSearchInfo and copies the string at index 1 of the CustomSearchLayout styleable into
 * that text view.
 */
package cn.telveza.recruit.wigt;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;

public class CustomCircelmMsgInfo extends RelativeLayout {

    @BindView(R.id.tv_search_info)
    TextView tvSearchInfo;

    public CustomCircelmMsgInfo(Context context) {
        super(context);
    }

    public CustomCircelmMsgInfo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CustomCircelmMsgInfo(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_custom_searchview,this);
        // Binding has to come after inflate, because the tv_search_info child must already exist.
        // ButterKnife throws if a required view is missing.
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSearchLayout);
        String toSetInfo = typedArray.getString(1);
        // An absent or empty attribute leaves the text that the layout file defines.
        if (!TextUtils.isEmpty(toSetInfo)){
            tvSearchInfo.setText(toSetInfo);
        }
        // recycle hands the TypedArray back for reuse, so it must not be read after this line.
        typedArray.recycle();
    }

    public void setText(String text) {
    }
}
