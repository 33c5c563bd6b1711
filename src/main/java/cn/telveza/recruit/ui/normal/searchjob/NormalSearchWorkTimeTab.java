/*
 * Keeps a work-time filter panel whose confirmed choice is reported through the inherited
 * mOnChooseDataLister listener. initView inflates the layout, creates the NormalSearchWorkTimeMenu
 * over its RecyclerView and wires the confirm and reset buttons; the constructor then loads the
 * work-time entries into that menu. Only a confirmed choice survives in selectedPos: detaching the
 * view clears whatever was tapped, and reattaching reapplies the last confirmed index.
 */
package cn.telveza.recruit.ui.normal.searchjob;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.ui.base.BaseChooseTabMenu;
import cn.telveza.recruit.ui.comm.complexmenu.holder.HolderOnclickListener;

import java.util.List;

public class NormalSearchWorkTimeTab extends BaseChooseTabMenu{

    /**
     * Assigned only in initView; the constructor, both button handlers and the attach listener all
     * read it.
     */
    private NormalSearchWorkTimeMenu menu;
    /**
     * Index of the last confirmed entry, or -1 when nothing is confirmed or after a reset.
     */
    private int selectedPos=-1;

    public NormalSearchWorkTimeTab(Context context, List<JobFilterConditionBean.DataBean.WorkTimeBean> salaryBeans) {
        super(context);
        // menu is assigned in initView, so initView has to have run before this line is reached.
        menu.loadNewData(salaryBeans);
    }

    @Override
    public void onMenuItemClick(HolderOnclickListener onclickLister) {

    }

    @Override
    public void closeDirectly() {

    }

    private void onConfirmClick(View v) {
        List<Integer> choosePositionList=menu.getChoosePosition();
        // A null or empty choice reports null so the caller can drop the condition. selectedPos
        // is cleared as well in that case.
        if (choosePositionList == null || choosePositionList.isEmpty()) {
            selectedPos=-1;
            //未选中任何数据则清空或上次的条件
            if (mOnChooseDataLister != null) {
                mOnChooseDataLister.onChooseData(null);
            }
        }else{
            // Only the first chosen position counts: with choices [2, 5], entry 2 is reported and
            // stored.
            int tempSelectedPos=choosePositionList.get(0);
            // With no loaded data the listener is not called, but the index is still stored below.
            if(menu.getData()!=null&&!menu.getData().isEmpty()){
                JobFilterConditionBean.DataBean.WorkTimeBean keyword=menu.getData().get(tempSelectedPos);
                if(mOnChooseDataLister!=null){
                    mOnChooseDataLister.onChooseData(keyword);
                }
            }
            selectedPos=tempSelectedPos;
        }
    }

    private void onResetClick(View v) {
        selectedPos=-1;
        menu.resetChoose();
        if(mOnChooseDataLister!=null){
            mOnChooseDataLister.onReset();
        }
    }


    @Override
    public View initView() {
        View rootView= LayoutInflater.from(mContext).inflate(R.layout.layout_menu_choose_work_time,null,false);
        RecyclerView workTimeRv=rootView.findViewById(R.id.work_time_rv);
        menu=new NormalSearchWorkTimeMenu(mContext,workTimeRv,-1);
        menu.addItemClickListener((view, position) -> {
        });
        rootView.findViewById(R.id.btn_ok).setOnClickListener(v->{
            onConfirmClick(v);
        });
        rootView.findViewById(R.id.btn_reset).setOnClickListener(v->{
            onResetClick(v);
        });
        // Ties the list's visible choice to the window, so taps that were never confirmed do not
        // survive closing and reopening the panel.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // A value of -1 means nothing confirmed, so nothing is restored.
                if(menu!=null&&selectedPos>=0){
                    menu.attachOldSelectedPos(selectedPos);
                }
            }
            @Override
            public void onViewDetachedFromWindow(View v) {
                if(menu!=null){
                    menu.resetChoose();
                }
            }
        });
        return rootView;
    }
}
