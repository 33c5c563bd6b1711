/*
 * Binds the activity's view fields to views in its layout by id and attaches click handlers, in
 * Butter Knife's generated form. The constructor fills every bound field of
 * EditCompanyInfoNextActivity and sends clicks on the OK button and the video image to
 * onViewClicked. unbind reverses this and may be called only once.
 */
package cn.telveza.recruit.ui.company.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class EditCompanyInfoNextActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private EditCompanyInfoNextActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View btnOkView;
    private View ivVideoView;

    @UiThread
    public EditCompanyInfoNextActivity_ViewBinding(EditCompanyInfoNextActivity target) {
        // Looks views up from the window's decor view, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCompanyInfoNextActivity_ViewBinding(final EditCompanyInfoNextActivity target, View source) {
        this.target = target;

        View view;
        // These lookups throw when a view id is missing or has the wrong type; the text names the
        // field in that error.
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.editCompanyInfo = Utils.findRequiredViewAsType(source, R.id.edit_company_info, "field 'editCompanyInfo'", EditText.class);
        target.tvLimitText = Utils.findRequiredViewAsType(source, R.id.tv_limitText, "field 'tvLimitText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        // The debouncing listener drops rapid repeated clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
        target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        ivVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcChoosePic = Utils.findRequiredViewAsType(source, R.id.chosen_image_rv, "field 'rcChoosePic'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCompanyInfoNextActivity target = this.target;
        // A second call to unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noahTitleBarLayout = null;
        target.editCompanyInfo = null;
        target.tvLimitText = null;
        target.btnOk = null;
        target.ivVideo = null;
        target.rcChoosePic = null;

        // Listeners are removed so the views no longer hold a reference to the activity through
        // their handlers.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        ivVideoView.setOnClickListener(null);
        ivVideoView = null;
    }
}
