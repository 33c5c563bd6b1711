/*
 * Connects the views of HrHomeMainFragment's inflated layout to the fragment's fields, and later
 * releases them. The constructor runs once the layout exists. It looks up each id under the source
 * view and assigns the result to the matching field of the target. unbind nulls the same fields
 * and drops the target reference, so it must be called once, when the fragment's view goes away.
 */
package cn.telveza.recruit.ui2.hrNewHome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui2.circle2.SpacePopupsLayout;

import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HrHomeMainFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
     */
    private HrHomeMainFragment target;

    @UiThread
    public HrHomeMainFragment_ViewBinding(HrHomeMainFragment target, View source) {
        this.target = target;

        // ButterKnife's required lookups throw if the id is missing or the view has another type.
        // The quoted field description is used in that error message, so it should name the field
        // being assigned.
        target.indexNormalContentLl = Utils.findRequiredViewAsType(source, R.id.indexNormalContentLl, "field 'indexNormalContentLl'", LinearLayout.class);
        target.publishJobIv = Utils.findRequiredViewAsType(source, R.id.publishJobIv, "field 'publishJobIv'", ImageView.class);
        target.chooseJobIv = Utils.findRequiredViewAsType(source, R.id.chooseJobIv, "field 'chooseJobIv'", ImageView.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.indexNormalContentTopRl = Utils.findRequiredViewAsType(source, R.id.indexNormalContentTopRl, "field 'indexNormalContentTopRl'", RelativeLayout.class);
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager2.class);
        target.spacePopupsLayout = Utils.findRequiredViewAsType(source, R.id.spacePopupsLayout, "field 'spacePopupsLayout'", SpacePopupsLayout.class);
        target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
        target.banner_index_card_view = Utils.findRequiredViewAsType(source, R.id.banner_index_card_view, "field 'banner_index_card_view'", CardView.class);
        target.bannerIndex = Utils.findRequiredViewAsType(source, R.id.banner_index, "field 'bannerIndex'", Banner.class);
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.jobChooseCoverView = Utils.findRequiredView(source, R.id.jobChooseCoverView, "field 'jobChooseCoverView'");
        target.chooseJobListViewRV = Utils.findRequiredViewAsType(source, R.id.chooseJobListViewRV, "field 'chooseJobListViewRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HrHomeMainFragment target = this.target;
        // A second unbind call fails here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the target is released even though the local copy is still
        // used below.
        this.target = null;

        // Every field set in the constructor is nulled here, so a field added there also needs a
        // line here.
        target.indexNormalContentLl = null;
        target.publishJobIv = null;
        target.chooseJobIv = null;
        target.magic_indicator = null;
        target.indexNormalContentTopRl = null;
        target.contentVp = null;
        target.spacePopupsLayout = null;

        target.llBanner = null;
        target.banner_index_card_view = null;
        target.bannerIndex = null;
        target.jobChooseCoverView = null;
        target.chooseJobListViewRV = null;
    }
}
