package cn.telveza.recruit.ui.wigt;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * Load-more row of the app's lists: one centred grey line telling loading, failure (tap to retry)
 * or the end of the list.
 */
public class MyLoadMoreView extends LoadMoreView {

    @Override
    public void convert(BaseViewHolder holder) {
        // In a swipe-menu list the row is the sliding layout, whose first child is this line.
        TextView tv = (TextView) (holder.itemView instanceof TextView ? holder.itemView : ((ViewGroup) holder.itemView).getChildAt(0));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(getTextColor());
        switch (getLoadMoreStatus()) {
            case STATUS_LOADING:
                tv.setText("正在加载…");
                break;
            case STATUS_FAIL:
                tv.setText("加载失败，点击重试");
                break;
            case STATUS_END:
                tv.setText(isLoadEndMoreGone() ? "" : "— 没有更多了 —");
                break;
            default:
                tv.setText("");
        }
    }

    protected int getTextColor() {
        return 0xFF999999;
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLoadFailViewId() {
        return 0;
    }

    @Override
    protected int getLoadEndViewId() {
        return 0;
    }
}
