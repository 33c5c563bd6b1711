/*
 * Shows one chosen second-level industry as a text label with a delete icon, inflated from
 * choose_item_layout into this FrameLayout. A caller first passes the bean to setContentBean,
 * which fills the label and wires the icon. A tap on the icon then hands that same bean to the
 * registered ChoosableListener, which decides what to remove, and getChildrenBean lets a parent
 * match views to beans.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.IndustryBean;

/**
 * 已选行业的条目，带删除按钮
 */

public class ChoosableItemLayout extends FrameLayout {
    /**
     * The bean shown by this view; null until setContentBean runs, and it is what the delete
     * callback passes back.
     */
    private IndustryBean.DataBean.ChildrenBean childrenBean;
    private ImageView deleteIv;
    private TextView contentTv;

    private ChoosableListener listener;

    public ChoosableItemLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public ChoosableItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChoosableItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated with attachToRoot false so the RelativeLayout can be cast and searched before
        // addView attaches it as the only child; every constructor runs this, so both child views
        // exist before setContentBean.
        RelativeLayout inflateLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.choose_item_layout, this, false);
        contentTv = inflateLayout.findViewById(R.id.item_content_tv);
        deleteIv = inflateLayout.findViewById(R.id.item_delete_iv);
        addView(inflateLayout);
    }

    private void onDeleteClicked(View v) {
        if (null != listener) {
            listener.onDeleteClick(childrenBean);
        }
    }

    public IndustryBean.DataBean.ChildrenBean getChildrenBean() {
        return childrenBean;
    }

    public void setChoosableListener(ChoosableListener listener) {
        this.listener = listener;
    }

    /**
     * Must run before a delete tap can do anything, since the icon's click listener is only set
     * here; childrenBean must be non-null because its name is read at once.
     */
    public void setContentBean(final IndustryBean.DataBean.ChildrenBean childrenBean) {
        this.childrenBean = childrenBean;
        contentTv.setText(childrenBean.getProfessionName());
        deleteIv.setOnClickListener(this::onDeleteClicked);
    }

    public interface ChoosableListener {
        void onDeleteClick(IndustryBean.DataBean.ChildrenBean childrenBean);
    }
}
