/*
 * Connects EntNatureFragment's four annotated view fields to views in its inflated layout, and
 * later clears them. The constructor looks up each view by id in the source view and fails if one
 * is missing or has the wrong type. unbind nulls the fields so the fragment no longer holds its
 * views.
 */
package cn.telveza.recruit.ui2.normal.index;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class EntNatureFragment_ViewBinding implements Unbinder {
    private EntNatureFragment target;

    @UiThread
    public EntNatureFragment_ViewBinding(EntNatureFragment target, View source) {
        this.target = target;

        target.menuLayoutRv = Utils.findRequiredViewAsType(source, R.id.menuLayoutRv, "field 'menuLayoutRv'", RecyclerView.class);
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
        target.btn_rest = Utils.findRequiredViewAsType(source, R.id.btn_rest, "field 'btn_rest'", Button.class);
        target.pageCloseIv = Utils.findRequiredViewAsType(source, R.id.pageCloseIv, "field 'pageCloseIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EntNatureFragment target = this.target;
        // A second unbind call throws, because the first one already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuLayoutRv = null;
        target.btn_ok = null;
        target.btn_rest = null;
        target.pageCloseIv = null;
    }
}
