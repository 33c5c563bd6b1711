/*
 * Finds CompanyCoinTaskActivity's views by id, stores them in the activity's fields and attaches
 * the card's click handler; unbind undoes all of this. Each lookup fails with its description
 * string if its id is missing from the layout, so all four views must exist.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class CompanyCoinTaskActivity_ViewBinding implements Unbinder {

    private CompanyCoinTaskActivity target;

    private View cardviewView;


    @UiThread
    public CompanyCoinTaskActivity_ViewBinding(CompanyCoinTaskActivity target) {
        // Searches the whole window through the decor view, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public CompanyCoinTaskActivity_ViewBinding(CompanyCoinTaskActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cardview, "field 'cardview' and method 'onViewClicked'");
        target.cardview = Utils.castView(view, R.id.cardview, "field 'cardview'", CardView.class);
        // The card view is kept here so unbind can detach its listener after the activity's field
        // has been cleared.
        cardviewView = view;
        view.setOnClickListener(new CompanyCoinTaskClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.tv_coin, "field 'tv_coin'");
        target.tv_coin =  Utils.castView(view, R.id.tv_coin, "field 'tv_coin'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_tile, "field 'tvTile'");
        target.tvTile = Utils.castView(view, R.id.tv_tile, "field 'tvTile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rc_coin, "field 'rcCoin'");
        target.rcCoin = Utils.castView(view, R.id.rc_coin, "field 'rcCoin'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyCoinTaskActivity target = this.target;
        // unbind may run only once: a second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields means the activity no longer holds its views.
        target.cardview = null;
        target.tvTile = null;
        target.tv_coin = null;
        target.rcCoin = null;

        cardviewView.setOnClickListener(null);
        cardviewView = null;

    }
}
