/*
 * A read-only row that inflates a label, a description and an end button into itself and sets them
 * from XML attributes at construction. The click attribute, which defaults to false, only decides
 * whether the end button shows. setGone, setLabelDesc and setLabelName change the same views
 * later.
 */
package cn.telveza.recruit.ui.comm.wigt;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;

public class CommItemLayout4 extends FrameLayout {
    private final Context context;
    private TextView labelTv;
    private TextView labelDescTv;
    private TextView endBtnTv;

    public CommItemLayout4(@NonNull Context context) {
        this(context, null);

    }

    public CommItemLayout4(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommItemLayout4(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.comm_item_layout_4, this, true);
        labelTv = rootView.findViewById(R.id.label_tv);
        labelDescTv = rootView.findViewById(R.id.label_desc_tv);
        endBtnTv = rootView.findViewById(R.id.end_btn_tv);
        // Indices 2, 0 and 1 are positions in the R.styleable.CommItemLayout4 array and must
        // follow its order; absent strings come back null.
        TypedArray ta = this.getContext().obtainStyledAttributes(attrs, R.styleable.CommItemLayout4);
        String labelName = ta.getString(2);
        String labelDesc = ta.getString(0);
        boolean labelDescClick = ta.getBoolean(1, false);
        ta.recycle();

        labelTv.setText(labelName);
        labelDescTv.setText(labelDesc);
        endBtnTv.setVisibility(labelDescClick ? VISIBLE : View.GONE);
    }

    /**
     * A true argument shows the end button and false removes it from layout, the same mapping
     * initView uses for the click attribute.
     */
    public void setGone(boolean gone) {
        endBtnTv.setVisibility(gone ? VISIBLE : View.GONE);
    }

    public void setLabelDesc(String label_desc) {
        labelDescTv.setText(label_desc);
    }

    public void setLabelName(String label_name) {
        labelTv.setText(label_name);
    }
}
