/*
 * A frame layout that shows one picked industry entry as a chip, with the entry's name and a
 * delete icon, and reports taps on the icon to a listener. setContentBean must be called before
 * the name appears or the icon reacts. The listener can be set before or after that, because the
 * click handler reads it only when the icon is tapped.
 */
package cn.telveza.recruit.ui.me.userinfo;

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

/**
 * @describe 可选择的item布局
 */
public class ChoosableItemLayout extends FrameLayout {

    private ChoosableListener choosableListener;
    private TextView nameView;
    private ImageView deleteView;
    private IndustryBean.DataBean.ChildrenBean contentBean;



    /**
     * Called with the chip's current bean when its delete icon is tapped; the industry picker
     * passes its removeSelectedItem method here.
     */
    public interface ChoosableListener {
        void onDeleteClick(IndustryBean.DataBean.ChildrenBean childrenBean);
    }

    public ChoosableItemLayout(Context context) {
        super(context);
        initViews();
    }

    public ChoosableItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChoosableItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Inflates with attachToRoot false and then adds the root itself, so the inflated
     * RelativeLayout becomes this frame's only child; every constructor calls this.
     */
    private void initViews() {
        RelativeLayout rootView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.choose_item_layout, this, false);
        nameView = rootView.findViewById(R.id.item_content_tv);
        deleteView = rootView.findViewById(R.id.item_delete_iv);
        addView(rootView);
    }

    public IndustryBean.DataBean.ChildrenBean getChildrenBean(){
        return contentBean;
    }

    public void setChoosableListener(ChoosableListener choosableListener) {
        this.choosableListener = choosableListener;
    }

    /**
     * The bean must not be null, since its name is read at once; the click handler reads the
     * contentBean field when tapped, so it reports whichever bean was set last.
     */
    public void setContentBean(IndustryBean.DataBean.ChildrenBean contentBean) {
        this.contentBean = contentBean;
        nameView.setText(this.contentBean.getProfessionName());
        deleteView.setOnClickListener(v -> {
            if (null != choosableListener) {
                choosableListener.onDeleteClick(this.contentBean);
            }
        });
    }

}
