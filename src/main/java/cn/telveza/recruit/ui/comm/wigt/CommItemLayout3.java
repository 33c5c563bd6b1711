/*
 * A form row that inflates a label, a text field, an image and an arrow into itself, then
 * configures them once from XML attributes. Every constructor chains to the three-argument one,
 * which runs initView, so the child views are found before any public setter can run. Later calls
 * only change the label text, the field's text or the image. getLabelDescEt hands out the field
 * itself so callers can read or watch what is typed.
 */
package cn.telveza.recruit.ui.comm.wigt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;

public class CommItemLayout3 extends FrameLayout {
    private final Context context;
    private View rootView;
    private TextView labelTv;
    private EditText labelDescEt;
    private ImageView labelCameraIv;
    private ImageView arrowIv;

    public CommItemLayout3(@NonNull Context context) {
        this(context, null);
    }

    public CommItemLayout3(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommItemLayout3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        // Inflating with attachToRoot true returns this layout itself, so rootView is this view
        // and the lookups below search its new children.
        rootView = LayoutInflater.from(context).inflate(R.layout.comm_item_layout_3, this, true);
        labelTv = rootView.findViewById(R.id.label_tv);
        labelDescEt = rootView.findViewById(R.id.label_desc_et);
        labelCameraIv = rootView.findViewById(R.id.label_camera_iv);
        arrowIv = rootView.findViewById(R.id.arrow_iv);
        // The numbers passed to the getters are positions in the R.styleable.CommItemLayout3
        // array, so they must follow that array's order; a missing string or drawable comes back
        // null.
        TypedArray ta = this.getContext().obtainStyledAttributes(attrs, R.styleable.CommItemLayout3);
        String labelName = ta.getString(5);
        String labelDesc = ta.getString(0);
        boolean labelDescClick = ta.getBoolean(1, false);
        boolean labelDescGone = ta.getBoolean(2, false);
        Drawable labelCameraImage = ta.getDrawable(3);
        boolean labelCameraGone = ta.getBoolean(4, false);
        boolean arrowIvGone = ta.getBoolean(6, true);
        ta.recycle();

        labelTv.setText(labelName);
        labelDescEt.setHint(labelDesc);
        // When the click flag is false, the field cannot take focus and its movement method and
        // key listener are cleared, which leaves it display-only; when true, it keeps the ones it
        // already had.
        labelDescEt.setFocusable(labelDescClick);
        labelDescEt.setFocusableInTouchMode(labelDescClick);

        labelDescEt.setMovementMethod(labelDescClick ? labelDescEt.getMovementMethod() : null);
        labelDescEt.setKeyListener(labelDescClick ? labelDescEt.getKeyListener() : null);

        // A true flag shows the field and false removes it from layout.
        labelDescEt.setVisibility(labelDescGone ? VISIBLE : View.GONE);
        if (null != labelCameraImage) {
            labelCameraIv.setImageDrawable(labelCameraImage);
        }
        // A hidden image becomes INVISIBLE and keeps its space, and so does the arrow; the arrow
        // flag defaults to true, so the arrow shows unless the attribute is set to false.
        labelCameraIv.setVisibility(labelCameraGone ? VISIBLE : View.INVISIBLE);
        arrowIv.setVisibility(arrowIvGone ? View.VISIBLE : INVISIBLE);
    }

    public EditText getLabelDescEt() {
        return labelDescEt;
    }

    public void setLabelCameraImage(@DrawableRes int head_portrait) {
        labelCameraIv.setImageResource(head_portrait);
    }

    public void setLabelCameraImage(Drawable head_portrait) {
        labelCameraIv.setImageDrawable(head_portrait);
    }

    public void setLabelDesc(String label_desc) {
        labelDescEt.setText(label_desc);
    }

    public void setLabelName(String label_name) {
        labelTv.setText(label_name);
    }
}
