/*
 * Binds each position row of a choice list: the row's TextView shows the position name, and its
 * colour shows whether the row is chosen. The three constructors pass the layout and/or data
 * straight to BaseQuickAdapter.
 */
package cn.telveza.recruit.ui2.hrNewHome;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.MineWorkPositionListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BHomeChooseJobAdapter extends BaseQuickAdapter<MineWorkPositionListBean.DataBean.RowsBean, BaseViewHolder>
{

    public BHomeChooseJobAdapter(int layoutResId, @Nullable List<MineWorkPositionListBean.DataBean.RowsBean> data)
    {
        super(layoutResId, data);
    }

    public BHomeChooseJobAdapter(@Nullable List<MineWorkPositionListBean.DataBean.RowsBean> data)
    {
        super(data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MineWorkPositionListBean.DataBean.RowsBean rowsBean)
    {
        TextView nameTv = baseViewHolder.getView(R.id.chooseJobNameTv);
        nameTv.setText(rowsBean.getWorkPositionName());
        // The colour is set in both branches because view holders are recycled; with only one
        // branch, an unchosen row could keep a previous row's highlight.
        if(rowsBean.isChoose()) {
            nameTv.setTextColor(Color.parseColor("#3476FE"));
        }else {
            nameTv.setTextColor(Color.parseColor("#333333"));
        }
    }

    public BHomeChooseJobAdapter(int layoutResId)
    {
        super(layoutResId);
    }
}
