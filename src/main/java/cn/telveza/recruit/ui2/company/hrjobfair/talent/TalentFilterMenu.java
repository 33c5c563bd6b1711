/*
 * Provides a base filter menu over a RecyclerView that restores saved selections and reports each
 * click together with the item's earlier state. The first time the adapter binds a row, each saved
 * key is marked as selected and, except for -1, reported to the listener. A subclass draws each
 * row in readConvert, and the base selection display is applied to the row afterwards.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.talent;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.base.BaseMenuRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Set;

public abstract class TalentFilterMenu<T> extends BaseMenuRecycleView<T> {
  /**
   * The keys are passed to addItemSelected as they are. The caller owns this set, and changes it
   * makes later are ignored once the keys have been applied.
   */
  private final Set<Integer> selectedKeys;
  private final OldDataListener oldDataListener;

  public TalentFilterMenu(Context context, RecyclerView rc, Set<Integer> spKey, OldDataListener listener) {
    super(context, rc);
    selectedKeys = spKey;
    oldDataListener = listener;
    setCanCancel(true);
  }

  @Override
  protected BaseQuickAdapter<T, BaseViewHolder> getBaseQuickAdapter() {
    return new FilterAdapter(R.layout.layout_multi_filter_fair, data);
  }

  protected abstract void readConvert(@NonNull BaseViewHolder helper, T item);

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Read before the base click handling, so the listener gets the selection state from before
    // this click.
    boolean contains = choosePosQueue.contains(position);//在上一个场景里面是否选中
    super.onItemClick(adapter, view, position);
    if (oldDataListener != null) {
      oldDataListener.onItemChoose(contains, position);
    }
  }

  /**
   * Starts false and is set only once in this code. As a result, the saved keys are applied on the
   * first convert of this menu instance and never again.
   */
  private boolean oldDataApplied;

  public class FilterAdapter extends BaseQuickAdapter<T, BaseViewHolder> {
    public FilterAdapter(int layoutResId, @Nullable List<T> data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, T item) {
      //初始化,避免每个item重复加
      if (!oldDataApplied) {
        if (!selectedKeys.isEmpty()) {
          for (Integer integer : selectedKeys) {
            addItemSelected(integer);
            // A key of -1 is still marked as selected, but it is not reported as existing old
            // data. For example, the set {-1, 3} selects both keys and reports only 3.
            if (oldDataListener != null && integer != -1) {
              oldDataListener.onOldDataExist(integer);
            }
          }
        }
        oldDataApplied = true;
      }

      readConvert(helper, item);
      // Runs after readConvert, so whatever the base class sets on the row is applied last.
      setChooseItem2(helper);
    }
  }

  public interface OldDataListener {
    void onOldDataExist(Object item);

    void onItemChoose(boolean beSelectedInLastPos, int pos);
  }
}
