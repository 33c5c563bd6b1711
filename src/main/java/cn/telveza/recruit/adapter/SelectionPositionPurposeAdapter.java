/*
 * Shows position names as a single-choice list, marking with the chosen icon the row whose layout
 * position equals choosePosition.
 */
package cn.telveza.recruit.adapter;

import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.SelectPositionDropList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectionPositionPurposeAdapter extends BaseQuickAdapter<SelectPositionDropList.DataBean, BaseViewHolder> {
    /**
     * -1 means nothing is chosen, since no row has that position.
     */
    private int choosePosition = -1;

    public SelectionPositionPurposeAdapter(@Nullable List<SelectPositionDropList.DataBean> data) {
        super(R.layout.rc_item_choose_library, data);
    }

    public int getChoosePosition () {
        return choosePosition;
    }

    /**
     * Redraws every row so the old choice loses its mark and the new one gains it; passing -1
     * clears the choice.
     */
    public void setChoose(int choose){
        choosePosition = choose;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelectPositionDropList.DataBean id) {
        // Compares against the layout position, so choosePosition counts rows as they are
        // displayed.
        if (choosePosition == baseViewHolder.getLayoutPosition()){
            baseViewHolder.setImageResource(R.id.iv_libraryChoose, R.drawable.icon_choose_library_choosed);
        } else {
            baseViewHolder.setImageResource(R.id.iv_libraryChoose, R.drawable.icon_choose_library_normal);
        }
        baseViewHolder.setText(R.id.tv_libraryName, id.getWorkPositionName());
    }
}
