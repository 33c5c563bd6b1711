/*
 * Connects an EnterpriseDetail2Activity to the views in its layout and later releases them. A
 * constructor looks up each required view by its resource ID under a root view and writes it
 * straight into the matching field of the activity. unbind() forgets the stored activity and sets
 * every one of those fields back to null. The lookups must run after the layout has been set, and
 * unbind() may be called only once per binding; a second call throws.
 */
package cn.telveza.recruit.ui2.normal.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EnterpriseDetail2Activity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled. It is non-null from construction until unbind(), and its
     * null value is how a repeated unbind() is detected.
     */
    private EnterpriseDetail2Activity target;

    @UiThread
    public EnterpriseDetail2Activity_ViewBinding(EnterpriseDetail2Activity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, or the lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterpriseDetail2Activity_ViewBinding(EnterpriseDetail2Activity target, View source) {
        this.target = target;

        // Each lookup finds the view under source by ID and casts it to the given class. A missing
        // view or a view of another type makes it throw, and the quoted text names the field in
        // that error. The fields are assigned directly from this class, so they cannot be private
        // in the activity.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
        target.optionMenuLl = Utils.findRequiredViewAsType(source, R.id.optionMenuLl, "field 'optionMenuLl'", LinearLayout.class);
        target.enterpriseIntroduceVp = Utils.findRequiredViewAsType(source, R.id.enterpriseIntroduceVp, "field 'enterpriseIntroduceVp'", ViewPager.class);
        target.enterpriseIntroduceIv = Utils.findRequiredViewAsType(source, R.id.enterpriseIntroduceIv, "field 'enterpriseIntroduceIv'", ImageView.class);
        target.hrHeaderLayoutRl = Utils.findRequiredViewAsType(source, R.id.hrHeaderLayoutRl, "field 'hrHeaderLayoutRl'", RelativeLayout.class);
        target.enterpriseLogoIv = Utils.findRequiredViewAsType(source, R.id.enterpriseLogoIv, "field 'enterpriseLogoIv'", QMUIRadiusImageView2.class);
        target.enterpriseAuthIv = Utils.findRequiredViewAsType(source, R.id.enterpriseAuthIv, "field 'enterpriseAuthIv'", ImageView.class);
        target.followTv = Utils.findRequiredViewAsType(source, R.id.followTv, "field 'followTv'", TextView.class);
        target.fansCountTv = Utils.findRequiredViewAsType(source, R.id.fansCountTv, "field 'fansCountTv'", TextView.class);
        target.bgIndicatorTv = Utils.findRequiredViewAsType(source, R.id.bgIndicatorTv, "field 'bgIndicatorTv'", TextView.class);
        target.enterpriseNameTv = Utils.findRequiredViewAsType(source, R.id.enterpriseNameTv, "field 'enterpriseNameTv'", TextView.class);
        target.enterpriseDescTv = Utils.findRequiredViewAsType(source, R.id.enterpriseDescTv, "field 'enterpriseDescTv'", TextView.class);
        target.fansZoneLl = Utils.findRequiredViewAsType(source, R.id.fansZoneLl, "field 'fansZoneLl'", LinearLayout.class);
        target.markZoneLl = Utils.findRequiredViewAsType(source, R.id.markZoneLl, "field 'markZoneLl'", LinearLayout.class);
        target.awardTv = Utils.findRequiredViewAsType(source, R.id.awardTv, "field 'awardTv'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.hrCountTv = Utils.findRequiredViewAsType(source, R.id.hrCountTv, "field 'hrCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the field can be set to
        // null first. Any later call then sees the cleared state and throws instead of nulling
        // fields twice.
        EnterpriseDetail2Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting each view field to null drops the activity's references into the view tree. Any
        // code touching these fields after unbinding gets null.
        target.magicIndicator = null;
        target.titleTv = null;
        target.backIv = null;
        target.optionMenuLl = null;
        target.enterpriseIntroduceVp = null;
        target.enterpriseIntroduceIv = null;
        target.hrHeaderLayoutRl = null;
        target.enterpriseLogoIv = null;
        target.enterpriseAuthIv = null;
        target.followTv = null;
        target.fansCountTv = null;
        target.bgIndicatorTv = null;
        target.enterpriseNameTv = null;
        target.enterpriseDescTv = null;
        target.fansZoneLl = null;
        target.markZoneLl = null;
        target.awardTv = null;
        target.appBarLayout = null;
        target.contentVp = null;
        target.toolbar = null;
        target.hrCountTv = null;
    }
}
