/*
 * Single-choice filter tab: it inflates a list with OK and Reset buttons, loads the given values
 * into a PersonCompanyValueMenu and remembers the last tapped index. OK reports the bean at that
 * index, or null when nothing is picked, to the choose-data listener. Reset clears the index and
 * the highlighted choice, then reports onReset. A tap on its own reports nothing to the owner.
 */
package cn.telveza.recruit.complexmenu.choosejob;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.complexmenu.BaseChooseTabMenu;
import cn.telveza.recruit.complexmenu.holder.HolderOnclickListener;
import cn.telveza.recruit.wigt.job.company.PersonCompanyValueMenu;

import java.util.List;

public class SelectPersonValueMenu extends BaseChooseTabMenu {


    private TextView resetButton;
    private TextView okButton;
    RecyclerView recyclerView;

    PersonCompanyValueMenu valueMenu;

    /**
     * -1 means nothing is picked; item taps overwrite it and Reset sets it back.
     */
    private int selectedIndex = -1;
    List<CompanyPersonFillterBean.DataBean.ValueBean> valueList;

    public SelectPersonValueMenu(Context context, List<CompanyPersonFillterBean.DataBean.ValueBean> valueList) {
        super(context);
        this.valueList = valueList;

        // valueMenu is assigned only in initView, so this call depends on initView having run
        // before this point.
        valueMenu.onLoadData(this.valueList);

    }


    @Override
    public View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_menu_choose_salary, null, false);

        recyclerView = view.findViewById(R.id.rc_salary);
        okButton = view.findViewById(R.id.btn_ok);
        resetButton = view.findViewById(R.id.btn_reset);


        valueMenu = new PersonCompanyValueMenu(mContext, recyclerView);

        valueMenu.addItemClickListener((data, index) -> selectedIndex = index);

        okButton.setOnClickListener(v -> {
            if (selectedIndex >= 0) {
                // The bean is looked up in valueMenu.getData() with the index that valueMenu's own
                // click callback reported.
                CompanyPersonFillterBean.DataBean.ValueBean valueBean = valueMenu.getData().get(selectedIndex);
                if (mOnChooseDataLister != null) {
                    mOnChooseDataLister.onOkBtn(valueBean);
                }
            } else {
                if (mOnChooseDataLister != null) {
                    mOnChooseDataLister.onOkBtn(null);
                }
            }


        });
        resetButton.setOnClickListener(v -> {
            selectedIndex = -1;
            valueMenu.clearChoose();
            if (mOnChooseDataLister != null) {
                mOnChooseDataLister.onReset();
            }
        });


        return view;
    }

    @Override
    public void onMenuItemClick(HolderOnclickListener listener) {

    }
}
