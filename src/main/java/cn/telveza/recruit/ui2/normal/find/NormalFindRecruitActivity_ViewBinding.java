/*
 * Binds the activity's view fields by id, ButterKnife style. The constructor looks up each id in
 * the source view and assigns the cast view to the matching field; a missing view or a wrong type
 * fails at construction. unbind nulls every field and drops the target, so a second unbind throws,
 * and the fields must not be used afterwards.
 */
package cn.telveza.recruit.ui2.normal.find;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NormalFindRecruitActivity_ViewBinding implements Unbinder {
    private NormalFindRecruitActivity target;

    @UiThread
    public NormalFindRecruitActivity_ViewBinding(NormalFindRecruitActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be in the
        // activity's content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NormalFindRecruitActivity_ViewBinding(NormalFindRecruitActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field name is used in that error message.
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.pageBgIv = Utils.findRequiredViewAsType(source, R.id.pageBgIv, "field 'pageBgIv'", ImageView.class);
        target.pageTitleTv = Utils.findRequiredViewAsType(source, R.id.pageTitleTv, "field 'pageTitleTv'", TextView.class);
        target.bottomSheetRl = Utils.findRequiredViewAsType(source, R.id.bottomSheetRl, "field 'bottomSheetRl'", RelativeLayout.class);
        target.sheetTopFl = Utils.findRequiredViewAsType(source, R.id.sheetTopFl, "field 'sheetTopFl'", FrameLayout.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
        target.addNewIntentionIv = Utils.findRequiredViewAsType(source, R.id.addNewIntentionIv, "field 'addNewIntentionIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalFindRecruitActivity target = this.target;
        // Clearing target before nulling the fields lets this check detect a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noahTitleBarLayout = null;
        target.pageBgIv = null;
        target.pageTitleTv = null;
        target.bottomSheetRl = null;
        target.sheetTopFl = null;
        target.magic_indicator = null;
        target.contentVp = null;
        target.addNewIntentionIv = null;
    }
}
