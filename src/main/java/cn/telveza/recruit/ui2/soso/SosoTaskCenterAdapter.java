/*
 * Binds each task-center entry to one row that shows a title, a remark and an action button whose
 * color follows the task status. Button clicks go through dispatchInnerItemClick to the listener
 * given to setInnerItemClickListener, which receives the row's item.
 */
package cn.telveza.recruit.ui2.soso;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SosoTaskCenterAdapter extends BaseQuickAdapter<SosoTaskCenterBean.DataBean.TaskCenterBean, BaseViewHolder> {


    /**
     * Receives button clicks. It must be set before any button is clicked, because
     * dispatchInnerItemClick calls it without a null check.
     */
    private InnerItemClickListener itemClickListener;

    public SosoTaskCenterAdapter(@Nullable List<SosoTaskCenterBean.DataBean.TaskCenterBean> data) {
        super(R.layout.dialog_soso_task_center_item, data);
    }

    private void dispatchInnerItemClick(SosoTaskCenterBean.DataBean.TaskCenterBean model, View view) {
        itemClickListener.onItemClick(model);
    }

    public void setInnerItemClickListener(InnerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public interface InnerItemClickListener {
        void onItemClick(SosoTaskCenterBean.DataBean.TaskCenterBean model);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, SosoTaskCenterBean.DataBean.TaskCenterBean item) {
        helper.setText(R.id.taskTopTitleTv, item.getName());
        helper.setText(R.id.taskTopSubTitleTv, item.getRemark());
        helper.setText(R.id.taskBtn, item.getButtonText());
        // A new click listener is set on every bind, so a recycled row always reports the item it
        // currently shows.
        helper.getView(R.id.taskBtn).setOnClickListener(v -> dispatchInnerItemClick(item, v));

        // Status 0 gets an orange button and 1 a blue one, both with white text; any other value
        // gets a gray button with gray text.
        if (item.getStatus() == 0) {
            helper.getView(R.id.taskBtn).setBackgroundResource(R.drawable.selector_btn_orange_soso_item);
            helper.setTextColor(R.id.taskBtn, Color.parseColor("#FFFFFF"));
        } else if (item.getStatus() == 1) {
            helper.getView(R.id.taskBtn).setBackgroundResource(R.drawable.selector_btn_blue_soso_item);
            helper.setTextColor(R.id.taskBtn, Color.parseColor("#FFFFFF"));
        } else {
            helper.getView(R.id.taskBtn).setBackgroundResource(R.drawable.selector_btn_gray_soso_item);
            helper.setTextColor(R.id.taskBtn, Color.parseColor("#9C9CA5"));
        }
    }
}
