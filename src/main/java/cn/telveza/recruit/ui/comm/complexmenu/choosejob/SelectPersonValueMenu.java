/*
 * A single-choice filter panel over a list of value items. initView builds the layout and a
 * PersonCompanyValueMenu that draws the items in a RecyclerView; a tap only records the position.
 * OK sends the chosen item, or null when nothing is picked, to onOkBtn of the choose-data
 * listener, and reset clears both the stored position and the list's selection before calling
 * onReset.
 */
package cn.telveza.recruit.ui.comm.complexmenu.choosejob;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.ui.base.BaseChooseTabMenu;
import cn.telveza.recruit.ui.comm.complexmenu.holder.HolderOnclickListener;
import cn.telveza.recruit.ui.company.index.PersonCompanyValueMenu;

import java.util.List;

public class SelectPersonValueMenu extends BaseChooseTabMenu {
    RecyclerView recyclerView;
    PersonCompanyValueMenu valueMenu;
    private TextView okButton;
    private TextView resetButton;
    /**
     * Position of the last tapped item; -1 means nothing chosen, which makes OK send null.
     */
    private int selectedIndex = -1;
    List<CompanyPersonFillterBean.DataBean.ValueBean> valueBeans;

    public SelectPersonValueMenu(Context context, List<CompanyPersonFillterBean.DataBean.ValueBean> data) {
        super(context);
        this.valueBeans = data;
        // valueMenu is assigned only in initView, so initView must have run by this point for this
        // call to work.
        valueMenu.loadNewData(data);
    }

    @Override
    public void closeDirectly() {

    }

    @Override
    public void onMenuItemClick(HolderOnclickListener listener) {

    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_menu_choose_salary, null, false);
        recyclerView = view.findViewById(R.id.rc_salary);
        okButton = view.findViewById(R.id.btn_ok);
        resetButton = view.findViewById(R.id.btn_reset);
        valueMenu = new PersonCompanyValueMenu(mContext, recyclerView);
        // A tap only records the position; nothing reaches the listener until OK is pressed.
        valueMenu.addItemClickListener((data1, position) -> onItemClick(data1, position));
        okButton.setOnClickListener(view1 -> onOkClick(view1));
        resetButton.setOnClickListener(view1 -> onResetClick(view1));
        return view;
    }

    private void onItemClick(Object data, int position) {
        selectedIndex = position;
    }

    private void onOkClick(View view) {
        if (selectedIndex >= 0) {
            // The item is looked up from the list's own data at the stored position, so a tap on
            // position 2 yields getData().get(2).
            CompanyPersonFillterBean.DataBean.ValueBean bean = valueMenu.getData().get(selectedIndex);
            if (mOnChooseDataLister != null) {
                mOnChooseDataLister.onOkBtn(bean);
            }
        } else {
            if (mOnChooseDataLister != null) {
                mOnChooseDataLister.onOkBtn(null);
            }
        }
    }

    private void onResetClick(View view) {
        selectedIndex = -1;
        // The stored position and the list's visible selection are both cleared before the
        // listener is told.
        valueMenu.resetChoose();
        if (mOnChooseDataLister != null) {
            mOnChooseDataLister.onReset();
        }
    }
}
