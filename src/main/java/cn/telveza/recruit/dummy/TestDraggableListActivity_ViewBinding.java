/*
 * Binds TestDraggableListActivity's recycler field to the R.id.recycler view in the decor view or
 * a given root, and nulls it again on unbind.
 */
package cn.telveza.recruit.dummy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class TestDraggableListActivity_ViewBinding implements Unbinder {
  private TestDraggableListActivity activity;

  @UiThread
  public TestDraggableListActivity_ViewBinding(TestDraggableListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDraggableListActivity_ViewBinding(TestDraggableListActivity target, View source) {
    this.activity = target;

    // Fails with an exception if no view has this id or it is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDraggableListActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind hit the check above.
    this.activity = null;

    target.recycler = null;
  }
}
