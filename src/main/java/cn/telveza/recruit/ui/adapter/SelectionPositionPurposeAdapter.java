/*
 * Shows a single-choice list of positions, each row with its name and either a chosen or a normal
 * marker icon.
 */
package cn.telveza.recruit.ui.adapter;

import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.SelectPositionDropList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectionPositionPurposeAdapter extends BaseQuickAdapter<SelectPositionDropList.DataBean, BaseViewHolder> {


    /**
     * -1 means no row is chosen, since no layout position is negative.
     */
    private int choosePosition = -1;

    public SelectionPositionPurposeAdapter(@Nullable List<SelectPositionDropList.DataBean> data) {
        super(R.layout.layout_selection_position_purpose, data);
    }


    public int getChoosePosition() {
        return choosePosition;
    }

    public void setChoose(int choose) {
        this.choosePosition = choose;
        // Redraws every row, so the old choice loses its marker and the new one gains it.
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectPositionDropList.DataBean item) {

        // The choice is compared with the layout position, so choosing 2 marks the third row.
        if (choosePosition == helper.getLayoutPosition()) {
            helper.setImageResource(R.id.iv_libraryChoose, R.drawable.icon_choose_library_choosed);
        } else {
            helper.setImageResource(R.id.iv_libraryChoose, R.drawable.icon_choose_library_normal);
        }
        helper.setText(R.id.tv_libraryName, item.getWorkPositionName());
    }
}
