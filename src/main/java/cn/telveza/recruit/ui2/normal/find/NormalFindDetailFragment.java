/*
 * Shows a brand detail pager with one tab and one NormalFindDetailPageFragment per brand row
 * passed in, opened at the chosen index. initView reads the rows and index from the arguments. It
 * wires contentVp to the page fragments and topVp to header images for the same rows, and links
 * both pagers to magicIndicator. A listener on appBarLayout fades noahBrandTopIv as the header
 * collapses, keeping the last applied alpha in scrollAlpha.
 */
package cn.telveza.recruit.ui2.normal.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.FindBigBrandBean;
import cn.telveza.recruit.ui.MagicIndicatorStyle;
import cn.telveza.recruit.ui.adapter.FragAdapter;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.google.android.material.appbar.AppBarLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NormalFindDetailFragment extends BaseFragment {

    @BindView(R.id.outer_swipe_layout)
    SwipeRefreshLayout outer_swipe_layout;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.contentVp)
    ViewPager contentVp;


    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;


    @BindView(R.id.noahBrandTopIv)
    ImageView noahBrandTopIv;


    @BindView(R.id.topInflaterView)
    View topInflaterView;

    @BindView(R.id.topVp)
    ViewPager topVp;

    private List<FindBigBrandBean.RowsBean> rowsBeans;

    /**
     * Stays 0 when no arguments are set.
     */
    private  int selectedIndex = 0;

    /**
     * Last alpha applied to noahBrandTopIv; new values are compared against it to skip tiny
     * changes.
     */
    private float scrollAlpha = 0.0f;



    public static NormalFindDetailFragment newInstance(List<FindBigBrandBean.RowsBean> rowsBeans,int selectedIndex) {
        NormalFindDetailFragment fragment = new NormalFindDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1",(Serializable)rowsBeans);
        args.putInt("param2",selectedIndex);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Alpha is the share of the scroll range not yet scrolled. With a range of 300, offset 0 gives
     * 300/300 = 1, offset -150 gives 150/300 = 0.5, and offset -300 gives 0. A zero range is
     * skipped to avoid dividing by zero, and changes of 0.01 or less are ignored.
     */
    private void updateTopImageAlpha(AppBarLayout appBarLayout, int verticalOffset){
        //透明度计算
        float alpha = Math.abs(Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange()) * 1.0f;
        float depenValue = appBarLayout.getTotalScrollRange() * 1.0f;

        if(depenValue > 0){
            float f = (alpha) / depenValue;


            if (Math.abs(f - scrollAlpha) > 0.01f){
                scrollAlpha = f;

                noahBrandTopIv.setAlpha(scrollAlpha);
            }
        }



    }



    @Override
    protected void initView(View view) {
        super.initView(view);
        Bundle bundle = getArguments();
        if(bundle != null){
            rowsBeans = (List<FindBigBrandBean.RowsBean>)bundle.getSerializable("param1");

            selectedIndex = bundle.getInt("param2");
        }


        // Pull-to-refresh is switched off for this screen.
        outer_swipe_layout.setEnabled(false);




        appBarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            updateTopImageAlpha(appBarLayout,verticalOffset);
        });




        final List<String> titles = new ArrayList<>();
        final List<String> iconList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();

        // With no rows nothing is wired: both pagers stay without adapters and the indicator is
        // not set up.
        if (rowsBeans != null) {
            for (int i = 0; i < rowsBeans.size(); i++) {
                titles.add(rowsBeans.get(i).getName());

                iconList.add(rowsBeans.get(i).getLogo());

                // Each page fragment gets the brand's PK_EID and an empty second argument.
                fragmentList.add(NormalFindDetailPageFragment.newInstance(rowsBeans.get(i).getPK_EID(), ""));

            }


            contentVp.setAdapter(new FragAdapter(getChildFragmentManager(), fragmentList));
            // false skips the slide animation when jumping to the chosen page.
            contentVp.setCurrentItem(selectedIndex, false);

            MagicIndicatorStyle.findDetailMagicIndicator(getActivity(), magicIndicator, titles, iconList, contentVp,topVp);
            // The indicator is built after the page was set, so it is told the selected index
            // directly.
            magicIndicator.onPageSelected(selectedIndex);


            // topVp shows one header image per row, with the same count and order as the tabs, so
            // both pagers match by position.
            topVp.setAdapter(new PagerAdapter() {
                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }

                @Override
                public int getCount() {
                    return titles.size();
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // Inflated with attachToRoot false and added by hand, because instantiateItem
                    // must add the view itself and return the object that isViewFromObject later
                    // matches.
                    FrameLayout headerLayout = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_normal_find_detail_top, container, false);
                    ImageView topImg = (ImageView)headerLayout.findViewById(R.id.findDetailTopIv);

                    ImageLoaderHelper.loadUrlImage(container.getContext(),topImg,rowsBeans.get(position).getLogo());

                    container.addView(headerLayout);
                    return headerLayout;
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }
            });


        }


    }



    @Override
    protected int getBaseView() {
        return R.layout.fragment_normal_find_detail;

    }


    @Override
    protected void onRequestSuccess(Object object, String mType) {

    }
}
