/*
 * Binds the search activity's six view fields to views found by id, and sets them back to null on
 * unbind.
 */
package cn.telveza.recruit.ui2.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.clearedittext.ClearableEditText;

public class CommSearchActivity_ViewBinding implements Unbinder {
    private CommSearchActivity target;

    @UiThread
    public CommSearchActivity_ViewBinding(CommSearchActivity target) {
        // Looks up the ids under the window's decor view, which holds the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommSearchActivity_ViewBinding(CommSearchActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception when the id is missing or the view is not of the
        // stated type, so a layout change surfaces as soon as the screen is created.
        target.commSearchContentFl = Utils.findRequiredViewAsType(source, R.id.commSearchContentFl, "field 'commSearchContentFl'", FrameLayout.class);
        target.commSearchCancelTv = Utils.findRequiredViewAsType(source, R.id.commSearchCancelTv, "field 'commSearchCancelTv'", TextView.class);
        target.commSearchEt = Utils.findRequiredViewAsType(source, R.id.commSearchEt, "field 'commSearchEt'", ClearableEditText.class);
        target.commSearchCityTv = Utils.findRequiredViewAsType(source, R.id.commSearchCityTv, "field 'commSearchCityTv'", TextView.class);
        target.commSearchDropIconIv = Utils.findRequiredViewAsType(source, R.id.commSearchDropIconIv, "field 'commSearchDropIconIv'", ImageView.class);
        // commSearchVerBarIv is a plain View, so it gets no type check.
        target.commSearchVerBarIv = Utils.findRequiredView(source, R.id.commSearchVerBarIv, "field 'commSearchVerBarIv'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommSearchActivity target = this.target;
        // A second unbind throws an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Because the fields are cleared here, getSearchText checks commSearchEt for null before
        // using it.
        target.commSearchContentFl = null;
        target.commSearchCancelTv = null;
        target.commSearchEt = null;
        target.commSearchCityTv = null;
        target.commSearchDropIconIv = null;
        target.commSearchVerBarIv = null;
    }
}
