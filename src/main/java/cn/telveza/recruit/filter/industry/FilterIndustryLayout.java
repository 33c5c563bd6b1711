/*
 * Shows one chosen industry as a chip with a delete icon, inflated from choose_item_layout1 into
 * this frame by each constructor. setContentBean stores the bean, shows its name and wires the
 * icon. Until then a tap on the icon does nothing, because no click listener has been set. A tap
 * after that passes the stored bean to the ChoosableListener, if one is set.
 */
package cn.telveza.recruit.filter.industry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.IndustryBean;

public class FilterIndustryLayout extends FrameLayout {
    private TextView contentText;
    private ImageView deleteIcon;
    private IndustryBean.DataBean.ChildrenBean contentBean;
    private ChoosableListener choosableListener;

    public FilterIndustryLayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflated with attach false and then added by hand, so the frame holds the inflated
        // layout as its only child.
        final RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.choose_item_layout1, this, false);
        contentText = inflate.findViewById(R.id.item_content_tv);
        deleteIcon = inflate.findViewById(R.id.item_delete_iv);

        addView(inflate);
    }

    private void onDeleteClicked(View v) {
        if (choosableListener != null) {
            choosableListener.onDeleteClick(contentBean);
        }
    }

    /**
     * Returns the bean from setContentBean; the activity matches chips by its id.
     */
    public IndustryBean.DataBean.ChildrenBean getChildrenBean() {
        return contentBean;
    }

    public interface ChoosableListener {
        void onDeleteClick(IndustryBean.DataBean.ChildrenBean data);
    }

    public void setChoosableListener(ChoosableListener listener) {
        this.choosableListener = listener;
    }

    /**
     * Must be called before the chip is used. It sets the text and attaches the delete handler.
     */
    public void setContentBean(final IndustryBean.DataBean.ChildrenBean childrenBean) {
        contentBean = childrenBean;
        contentText.setText(childrenBean.getProfessionName());
        deleteIcon.setOnClickListener(v -> onDeleteClicked(v));
    }

    public FilterIndustryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FilterIndustryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
