/*
 * Shows a list of string labels and reports the tapped label's text to the ItemClickListener given
 * at construction. Each label is drawn in a CustomLableLayout with a rounded background and dark
 * text. clearData empties the list in place and redraws it.
 */
package cn.telveza.recruit.wigt.searchcontent;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.job.BaseSearchRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchHotAndHistoryContent extends BaseSearchRecycleView<String> {

    private ItemClickListener itemClickListener;

    public SearchHotAndHistoryContent(Context context, RecyclerView recyclerView, ItemClickListener itemClickListener) {
        super(context, recyclerView);
        setItemClickListener(itemClickListener);
    }

    /**
     * Clears the inherited datas list in place; the adapter was built on this same list, so
     * notifyDataSetChanged makes every label disappear.
     */
    public void clearData(){
        datas.clear();
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    protected BaseQuickAdapter<String, BaseViewHolder> getBaseQuickAdapter() {
        return new LabelAdapter(R.layout.item_search_hot_history_lable, datas);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null or empty label, or a missing listener, makes the tap do nothing.
        String labelName = datas.get(position);
        if (!TextUtils.isEmpty(labelName)) {
            if (null != itemClickListener) {
                itemClickListener.clickItem(labelName);
            }
        }
    }



    /**
     * Can replace the listener later or set it to null; onItemClick checks for null before calling
     * it.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public interface ItemClickListener {
        void clickItem(String name);
    }




    private static class LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public LabelAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            // The background, colour and text are set on every bind because label views are reused
            // between rows.
            CustomLableLayout customLableLayout = helper.getView(R.id.custom_lable);
            customLableLayout.setLabelBackground(R.drawable.both_ends_round_circle);
            customLableLayout.setTextColor(mContext, R.color.color_333333);
            customLableLayout.setLabName(item);
        }
    }



}
