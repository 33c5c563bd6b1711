/*
 * ButterKnife view binding for SearchCircleActivity. The constructor finds each view by id under a
 * root view and stores it in the activity's matching package-visible field. It also makes the back
 * and search icons call onViewClicked through debounced listeners. unbind reverses this by nulling
 * the fields and detaching the listeners, and it can run only once.
 */
package cn.telveza.recruit.ui.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class SearchCircleActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private SearchCircleActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners.
     */
    private View ivSearchView;
    private View ivBackView;

    @UiThread
    public SearchCircleActivity_ViewBinding(SearchCircleActivity target) {
        // Binds against the window's decor view, so every id must exist in the activity's inflated
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCircleActivity_ViewBinding(final SearchCircleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.no_data_click_tv = Utils.findRequiredViewAsType(source, R.id.no_data_click_tv, "field 'no_data_click_tv'", TextView.class);
        target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
        target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_searchContent, "field 'llSearchContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fragmentContainerFl = Utils.findRequiredViewAsType(source, R.id.fragment_container_fl, "field 'fragmentContainerFl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCircleActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.no_data_click_tv = null;
        target.noDataLl = null;
        target.searchView = null;
        target.llSearchContent = null;
        target.ivBack = null;
        target.fragmentContainerFl = null;
        target.ivSearch = null;

        // Removing the listeners drops their references to the activity along with the views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
