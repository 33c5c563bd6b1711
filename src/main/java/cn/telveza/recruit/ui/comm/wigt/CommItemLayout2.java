/*
 * Builds a file row from comm_item_layout_2 with an icon, name, description, an optional parsable
 * badge and an action icon. The constructor reads the styled attributes and applies them only when
 * the mode attribute is the default 0. The badge is shown only when its text is non-empty, both at
 * inflation and through setFileParsableText. Callers style the badge with the background, padding
 * and color setters and handle the action icon through setFileOptListener.
 */
package cn.telveza.recruit.ui.comm.wigt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cn.telveza.recruit.R;

public class CommItemLayout2 extends FrameLayout {
    /**
     * Only this mode is handled; any other value leaves every view as the layout file defines it.
     */
    private static final int MODE_DEFAULT = 0;

    private Context context;
    private ImageView fileIconIv;
    private TextView fileNameTv;
    private TextView fileDescTv;
    private TextView fileParsableTv;
    private ImageView fileOptIv;

    public CommItemLayout2(@NonNull Context context) {
        this(context, null);
    }

    public CommItemLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommItemLayout2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        // With a null parent, the root element's layout attributes from XML are not applied.
        // addView at the end gives it FrameLayout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.comm_item_layout_2, null);
        fileIconIv = (ImageView) view.findViewById(R.id.file_icon_iv);
        fileNameTv = (TextView) view.findViewById(R.id.file_name_tv);
        fileDescTv = (TextView) view.findViewById(R.id.file_desc_tv);
        fileParsableTv = (TextView) view.findViewById(R.id.file_parsable_tv);
        fileOptIv = (ImageView) view.findViewById(R.id.file_opt_iv);
        // Attributes are read by index, so each index must match the order in
        // R.styleable.CommItemLayout2.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CommItemLayout2);
        Drawable iconDrawable = ta.getDrawable(1);
        String textName = ta.getString(2);
        String textDesc = ta.getString(0);
        int mode = ta.getInteger(3, MODE_DEFAULT);
        String textParsable = ta.getString(4);
        ta.recycle();

        if (mode == MODE_DEFAULT) {
            setFileNameText(textName);
            // A missing icon attribute gives null, which clears the image.
            fileIconIv.setImageDrawable(iconDrawable);
            fileNameTv.setText(textName);
            setFileDescText(textDesc);
            // Null or empty badge text hides the badge with GONE, so it takes no space in the row.
            if (!TextUtils.isEmpty(textParsable)) {
                fileParsableTv.setVisibility(VISIBLE);
                fileParsableTv.setText(textParsable);
            } else {
                fileParsableTv.setVisibility(GONE);
            }
        }
        addView(view);
    }

    public void setFileDescText(@StringRes int descTextRes) {
        fileDescTv.setText(descTextRes);
    }

    public void setFileDescText(String text) {
        fileDescTv.setText(text);
    }

    public void setFileDescTextColor(@ColorInt int descColor) {
        fileDescTv.setTextColor(descColor);
    }

    public void setFileDescTextColor(ColorStateList colors) {
        fileDescTv.setTextColor(colors);
    }

    public void setFileIconDrawable(Drawable iconDrawable) {
        fileIconIv.setImageDrawable(iconDrawable);
    }

    /**
     * The int is a drawable resource id, loaded by the ImageView.
     */
    public void setFileIconDrawable(@DrawableRes int iconDrawable) {
        fileIconIv.setImageResource(iconDrawable);
    }

    public void setFileNameText(@StringRes int nameTextRes) {
        fileNameTv.setText(nameTextRes);
    }

    public void setFileNameText(String text) {
        fileNameTv.setText(text);
    }

    /**
     * Resolved from the dimension resource; the float overload takes pixels.
     */
    public void setFileNameTextSize(@DimenRes int textSize) {
        fileNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSize));
    }

    public void setFileNameTextSize(float textSize) {
        fileNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * The listener goes on the action icon only; taps elsewhere on the row are not handled here.
     */
    public void setFileOptListener(OnClickListener l) {
        fileOptIv.setOnClickListener(l);
    }

    /**
     * Replaces the badge background, so any padding the drawable brings may change unless
     * setFileParsablePadding is called afterwards.
     */
    public void setFileParsableBg(@DrawableRes int drawableRes) {
        fileParsableTv.setBackgroundResource(drawableRes);
    }

    /**
     * Values are in pixels and replace all four paddings at once.
     */
    public void setFileParsablePadding(int left, int top, int right, int bottom) {
        fileParsableTv.setPadding(left, top, right, bottom);
    }

    /**
     * Same rule as at inflation: null or "" gives GONE, while text such as "Parsed" shows the
     * badge with that text.
     */
    public void setFileParsableText(String parsableText) {
        fileParsableTv.setVisibility(TextUtils.isEmpty(parsableText) ? GONE : VISIBLE);
        fileParsableTv.setText(parsableText);
    }

    public void setFileParsableTextColor(ColorStateList colors) {
        fileParsableTv.setTextColor(colors);
    }

    /**
     * The int is a color value, not a resource id; the ColorStateList overload sets colors per
     * state.
     */
    public void setFileParsableTextColor(@ColorInt int textColor) {
        fileParsableTv.setTextColor(textColor);
    }
}
