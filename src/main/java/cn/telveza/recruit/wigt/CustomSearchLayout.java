/*
 * A search-style bar that inflates layout_custom_searchview into itself. When created from XML, it
 * binds tvSearchInfo and copies the string at index 1 of the CustomSearchLayout styleable into it.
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

public class CustomSearchLayout extends RelativeLayout {

    @BindView(R.id.tv_search_info)
    TextView tvSearchInfo;

    public CustomSearchLayout(Context context) {
        super(context);
    }

    public CustomSearchLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CustomSearchLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_custom_searchview,this);
        // Binding follows inflate so that the tv_search_info child exists. ButterKnife throws if a
        // required view is missing.
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSearchLayout);
        String toSetInfo = typedArray.getString(1);
        // When the attribute is absent or empty, the text from the layout file stays.
        if (!TextUtils.isEmpty(toSetInfo)){
            tvSearchInfo.setText(toSetInfo);
        }
        // After recycle, the TypedArray is returned for reuse and must not be read again.
        typedArray.recycle();
    }

    public void setText(String text) {
    }
}
