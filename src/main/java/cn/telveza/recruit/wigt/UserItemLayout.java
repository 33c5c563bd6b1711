/*
 * Compound list row that inflates layout_list_useritem into itself and fills an icon, a name, an
 * info text, a dot counter and a trailing arrow from the UserItemLayout styleable attributes. Both
 * constructors run initView, which reads the attributes by index and hands icon, name and info to
 * initRight. After that, setDotVisible and setTvUserItemInfo switch the trailing slot between the
 * dot count and the info text, and each hides the other view, so at most one of them shows.
 */
package cn.telveza.recruit.wigt;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;

public class UserItemLayout extends RelativeLayout {
    AppCompatImageView iconImage, arrowImage;
    TextView itemNameView, itemInfoView, dotView;

    private boolean rightEnabled;
    /**
     * Fallback icon size of 14 times NZPApplication.SCREEN_DENSITY; with a value of 3 that is 42
     * px.
     */
    float defaultIconSize = NZPApplication.SCREEN_DENSITY * 14;

    public UserItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_list_useritem, this);
        iconImage = findViewById(R.id.iv_image_useritem);
        itemNameView = findViewById(R.id.tv_user_itemName);
        itemInfoView = findViewById(R.id.tv_user_itemInfo);
        dotView = findViewById(R.id.iv_useritem_dot);
        arrowImage = findViewById(R.id.iv_useritem_arrow);

        TypedArray userItem = context.obtainStyledAttributes(attrs, R.styleable.UserItemLayout);
        if (userItem != null) {
            // Without attribute 1 the icon id stays -1, and without attribute 0 the arrow falls
            // back to arrow_right_dark_more.
            int defaultResId = -1;
            int arrowResId = R.drawable.arrow_right_dark_more;
            // Both branches read the same indices: 1 for the icon and 0 for the arrow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                defaultResId = userItem.getResourceId(1, defaultResId);
                arrowResId = userItem.getResourceId(0, arrowResId);
            } else {
                int index = 1;
                defaultResId = userItem.getResourceId(index, defaultResId);
                arrowResId = userItem.getResourceId(0, arrowResId);
            }

            // Indices follow the styleable order: 3 is used as the name, 2 as the info text, 4 as
            // the right flag and 5 as the icon size.
            String itemName = userItem.getString(3);
            String itemInfo = userItem.getString(2);
            rightEnabled = userItem.getBoolean(4, false);
            //图标的大小
            float iconSize = userItem.getDimension(5, defaultIconSize);
            // The default is never -1, so resizing is skipped only when attribute 5 resolves to
            // exactly -1.
            if (iconSize != -1) {
                // The cast expects the icon to be a direct child of this RelativeLayout; width and
                // height get the same truncated size, so 42.7 becomes 42.
                LayoutParams layoutParams = (LayoutParams) iconImage.getLayoutParams();
                layoutParams.width = layoutParams.height = (int) iconSize;
            }
            initRight(defaultResId, itemName, rightEnabled, itemInfo);
            //默认布局， 可以换掉
            if (arrowResId != 0) {
                arrowImage.setImageResource(arrowResId);
            }
            // Returns the TypedArray to the framework, so it must follow every read.
            userItem.recycle();
        }
    }

    /**
     * Keeps the inflated name when nameText is null or empty, and shows the info view only for
     * non-empty info; the dot is hidden either way.
     */
    public void initRight(int resId, String nameText, boolean rightEnabled, String itemInfo) {
        iconImage.setImageResource(resId);
        if (!TextUtils.isEmpty(nameText))
            itemNameView.setText(nameText);

        if (!TextUtils.isEmpty(itemInfo)) {
            itemInfoView.setVisibility(VISIBLE);
            dotView.setVisibility(INVISIBLE);

            itemInfoView.setText(itemInfo);
        } else {
            // Empty info clears any old text, and INVISIBLE keeps the view's space in the row.
            itemInfoView.setText("");
            itemInfoView.setVisibility(INVISIBLE);
            dotView.setVisibility(INVISIBLE);
        }
    }

    /**
     * A count of 0 or less hides the dot, but its text is still set, so 0 becomes "0".
     */
    public void setDotVisible(int count) {
        itemInfoView.setVisibility(INVISIBLE);
        dotView.setVisibility(count > 0 ? VISIBLE : INVISIBLE);
        dotView.setText(count + "");
    }

    /**
     * Null or empty info still leaves the info view visible, showing blank text.
     */
    public void setTvUserItemInfo(String info) {
        dotView.setVisibility(INVISIBLE);
        itemInfoView.setVisibility(VISIBLE);
        itemInfoView.setText(info);
    }

    /**
     * Runs the same initView, which reads attrs without defStyleAttr, so the style only reaches
     * the super constructor.
     */
    public UserItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
}
