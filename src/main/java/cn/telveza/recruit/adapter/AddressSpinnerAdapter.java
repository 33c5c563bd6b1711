/*
 * Binds city entries into item_spinner_address_layout rows, showing only each entry's region name.
 */
package cn.telveza.recruit.adapter;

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
        // Only the region name is shown; the rest of the bean's fields are ignored.
        helper.setText(R.id.tv_spinner_address, item.getRegionName());
    }
}
