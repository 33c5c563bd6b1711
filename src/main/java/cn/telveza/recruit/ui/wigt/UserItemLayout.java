/*
 * A settings-style list row with a left icon, a name, an info text, a numeric badge and a right
 * arrow, configured from XML attributes. Construction inflates the layout, reads the attributes,
 * sizes the icon, and fills the row through initLeft and initRight. The info text and the badge
 * share one slot: each of setDotVisible and setTvUserItemInfo hides the other view.
 */
package cn.telveza.recruit.ui.wigt;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;

public class UserItemLayout extends RelativeLayout {
    ImageView leftIconView;
    ImageView arrowIconView;
    TextView itemNameView;
    TextView itemInfoView;
    TextView dotView;
    private boolean showArrow;
    /**
     * This is 14dp in pixels; for example, a density of 3 gives 42px. It is used as the icon size
     * when the XML sets none.
     */
    float defaultIconSize = 14 * NZPApplication.SCREEN_DENSITY;
    public UserItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_list_useritem, this);
        leftIconView = findViewById(R.id.iv_image_useritem);
        itemNameView = findViewById(R.id.tv_user_itemName);
        itemInfoView = findViewById(R.id.tv_user_itemInfo);
        dotView = findViewById(R.id.iv_useritem_dot);
        arrowIconView = findViewById(R.id.iv_useritem_arrow);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserItemLayout);
        // -1 is the value when no icon attribute is given, and it is passed unchanged to initLeft.
        int itemIconSrc = a.getResourceId(R.styleable.UserItemLayout_uil_c_icon, -1);
        int arrowIcon = a.getResourceId(R.styleable.UserItemLayout_uil_a_arrow_icon, R.drawable.arrow_right_dark_more);
        String itemName = a.getString(R.styleable.UserItemLayout_uil_e_name);
        String info = a.getString(R.styleable.UserItemLayout_uil_d_info);
         showArrow = a.getBoolean(R.styleable.UserItemLayout_uil_f_show_arrow, false);
        // As an ARGB int, the default -1 is 0xFFFFFFFF, which is opaque white.
        int bg = a.getColor(R.styleable.UserItemLayout_uil_b_background, -1);
        float iconSize = a.getDimension(R.styleable.UserItemLayout_uil_g_icon_size, defaultIconSize);

        v.setBackgroundColor(bg);
        // Because the default is defaultIconSize, the icon is resized unless the attribute itself
        // resolves to -1; at a density of 2, it becomes 28px square.
        if (iconSize != -1) {
            LayoutParams layoutParams = (LayoutParams) leftIconView.getLayoutParams();
            layoutParams.height = layoutParams.width = (int) iconSize;
        }
        initLeft(itemIconSrc);
        initRight(itemName, info);
        // The arrow falls back to arrow_right_dark_more and is skipped only when the attribute
        // resolves to 0.
        if (arrowIcon != 0) {
            arrowIconView.setImageResource(arrowIcon);
        }
        a.recycle();

    }

    public void initLeft(int itemIconSrc) {
        leftIconView.setImageResource(itemIconSrc);
    }

    /**
     * An empty label keeps the layout's own text. An empty info value clears and hides the info
     * text, and the badge is hidden in either case.
     */
    public void initRight(String itemLabel, String userInfo) {
        if (!TextUtils.isEmpty(itemLabel)) {
            itemNameView.setText(itemLabel);
        }
        if (!TextUtils.isEmpty(userInfo)) {
            itemInfoView.setVisibility(View.VISIBLE);
            dotView.setVisibility(View.INVISIBLE);
            itemInfoView.setText(userInfo);
        } else {
            itemInfoView.setText("");
            itemInfoView.setVisibility(View.INVISIBLE);
            dotView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * For example, 3 shows the badge with "3", while 0 or a negative number hides it but still
     * sets the text. The info text is hidden in both cases.
     */
    public void setDotVisible(int number) {
        itemInfoView.setVisibility(View.INVISIBLE);
        dotView.setVisibility(number > 0 ? View.VISIBLE : View.INVISIBLE);
        dotView.setText(number + "");
    }

    /**
     * Shows the info text and hides the badge, even when userInfo is empty.
     */
    public void setTvUserItemInfo(String userInfo) {
        dotView.setVisibility(View.INVISIBLE);
        itemInfoView.setVisibility(View.VISIBLE);
        itemInfoView.setText(userInfo);
    }

    public UserItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }
}
