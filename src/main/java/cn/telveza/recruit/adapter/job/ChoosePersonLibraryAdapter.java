/*
 * Draws a list of talent-library rows, each with a name and a choose icon, where at most one row
 * shows the chosen icon. setChoose records the chosen position and redraws the whole list, and
 * convert compares each row's layout position against it to pick the icon.
 */
package cn.telveza.recruit.adapter.job;

import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.TalenLiraryListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChoosePersonLibraryAdapter extends BaseQuickAdapter<TalenLiraryListBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * -1 equals no layout position, so every row shows the normal icon until setChoose is called.
     */
    private int choosePosition = -1;

    public ChoosePersonLibraryAdapter(@Nullable List<TalenLiraryListBean.DataBean.RowsBean> data) {
        super(R.layout.rc_item_choose_library, data);
    }

    public int getChoosePosition() {
        return choosePosition;
    }

    public void setChoose(int position) {
        this.choosePosition = position;
        // A full refresh is needed so the row that was chosen before also goes back to the normal
        // icon.
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TalenLiraryListBean.DataBean.RowsBean item) {
        if (choosePosition == helper.getLayoutPosition()) {
            helper.setImageResource(R.id.iv_libraryChoose, R.drawable.icon_choose_library_choosed);
        } else {
            helper.setImageResource(R.id.iv_libraryChoose, R.drawable.icon_choose_library_normal);
        }
        helper.setText(R.id.tv_libraryName, item.getName());
    }
}
