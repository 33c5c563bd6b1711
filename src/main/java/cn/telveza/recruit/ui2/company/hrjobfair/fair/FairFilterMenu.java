/*
 * Single-choice filter menu over a RecyclerView that restores a previously chosen position the
 * first time any row is bound. The constructor stores the index to restore and an optional
 * listener. The first convert call marks that index selected and reports it to the listener when
 * it is not -1, then sets a flag so later binds skip this step. Subclasses supply readConvert to
 * fill each row, and the inherited selection styling is applied after it.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.fair;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.base.BaseMenuRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class FairFilterMenu<T> extends BaseMenuRecycleView<T> {
  private final int selectedKey;
  private boolean oldDataApplied;
  private final IndexFilterHelper.OldDataListener oldDataListener;

  public FairFilterMenu(Context context, RecyclerView recyclerView, int key,
      IndexFilterHelper.OldDataListener oldDataListener) {
    super(context, recyclerView);
    selectedKey = key;
    this.oldDataListener = oldDataListener;
    chooseTotalSize = 1;
  }

  @Override protected BaseQuickAdapter<T, BaseViewHolder> getBaseQuickAdapter() {
    return new FilterAdapter(R.layout.layout_multi_filter_fair, data);
  }

  public class FilterAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

    public FilterAdapter(int layoutResId, @Nullable List<T> data) {
      super(layoutResId, data);
    }

    @Override protected void convert(@NonNull BaseViewHolder helper, T item) {
      // This runs once per menu instance, on the first row bound, so the restore happens only
      // after data has been loaded. The flag is never cleared, so later loadNewData calls do not
      // restore the index again.
      if (!oldDataApplied) {
        final int i = selectedKey;
        addItemSelected(i);
        if (oldDataListener != null && i != -1) {
          oldDataListener.onOldDataExist(i);
        }
        oldDataApplied = true;
      }
      readConvert(helper, item);
      setChooseItem2(helper);
    }
  }

  protected abstract void readConvert(@NonNull BaseViewHolder helper, T item);
}
