/*
 * Connects CompanySmartMatchFragment's view fields to its layout. The constructor looks up five
 * views in source by id and assigns them straight to the fragment's fields, which therefore must
 * not be private. unbind sets those same fields back to null.
 */
package cn.telveza.recruit.ui.company.match;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.cardslidepanel.CardSlidePanel;
import cn.telveza.recruit.ui.wigt.StatusLayout;

public class CompanySmartMatchFragment_ViewBinding implements Unbinder {
    private CompanySmartMatchFragment target;

    @UiThread
    public CompanySmartMatchFragment_ViewBinding(CompanySmartMatchFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // field name is used for that error message.
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.giveAHeartCv = Utils.findRequiredViewAsType(source, R.id.give_a_heart_cv, "field 'giveAHeartCv'", CardView.class);
        target.dislikeCv = Utils.findRequiredViewAsType(source, R.id.dislike_cv, "field 'dislikeCv'", CardView.class);
        target.imageSlidePanel = Utils.findRequiredViewAsType(source, R.id.image_slide_panel, "field 'imageSlidePanel'", CardSlidePanel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanySmartMatchFragment target = this.target;
        // Clearing target first makes a second unbind call fail with IllegalStateException instead
        // of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusLayout = null;
        target.noahTitleBarLayout = null;
        target.giveAHeartCv = null;
        target.dislikeCv = null;
        target.imageSlidePanel = null;
    }
}
