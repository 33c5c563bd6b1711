/*
 * Binds CityBean.DataBean region entries to rows of item_spinner_address_layout, writing each
 * entry's region name into the row's single text view; BaseQuickAdapter keeps the list and
 * recycles the holders.
 */
package cn.telveza.recruit.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.CityBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressSpinnerAdapter extends BaseQuickAdapter<CityBean.DataBean, BaseViewHolder> {

    public AddressSpinnerAdapter(@Nullable List<CityBean.DataBean> data) {
        super(R.layout.item_spinner_address_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CityBean.DataBean item) {
        helper.setText(R.id.tv_spinner_address, item.getRegionName());
    }
}
