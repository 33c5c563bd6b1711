/*
 * Runs the first-launch guide: a ViewPager2 pages through drawable images, and two text views show
 * the matching title and description for the current page, kept in step by a page-change callback.
 * A MagicIndicator row of circles mirrors and drives the pager. Three buttons end the guide. Two
 * of them store a login choice and a "guide shown" flag in SpUtil, then hand off to LoginActivity;
 * the third sets a user role and opens GridMembersActivity. needShowGuide reads the same flag so
 * callers can decide whether to launch this screen.
 */
package cn.telveza.recruit.ui.comm.appguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.comm.login.LoginActivity;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.util.SpUtil;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class AppGuideActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Preference key that stays true (its default) until a role button saves false.
     */
    public static final String SHOW_APP_GUIDE = "show_app_guide";

    @BindView(R.id.guide_image_vp)
    ViewPager2 guide_image_vp;

    @BindView(R.id.company_hr_tv)
    TextView company_hr_tv;

    @BindView(R.id.normal_user_tv)
    TextView normal_user_tv;

    @BindView(R.id.page_desc_tv)
    TextView page_desc_tv;

    @BindView(R.id.page_big_desc_tv)
    TextView page_big_desc_tv;

    @BindView(R.id.page_magic_indicator)
    MagicIndicator page_magic_indicator;

    @BindView(R.id.net_grid_tv)
    TextView net_grid_tv;

    /**
     * Image resource IDs, titles and descriptions are read together in initUi and indexed by the
     * same page position.
     */
    private int[] guideImageIds;
    private String[] bigDescs;
    private String[] descs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_guide_layout;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // getIntArray only sizes the buffer; each slot is then overwritten with the resource ID
        // resolved through the TypedArray, or 0 when an entry is not a resource reference.
        guideImageIds = getResources().getIntArray(R.array.guide_image_list);
        TypedArray ta = getResources().obtainTypedArray(R.array.guide_image_list);
        for (int i = 0; i < guideImageIds.length; i++) {
            guideImageIds[i] = ta.getResourceId(i, 0);
        }
        // The TypedArray must be recycled only after the loop has read every index.
        ta.recycle();
        bigDescs = getResources().getStringArray(R.array.guide_big_desc_list);
        descs = getResources().getStringArray(R.array.guide_desc_list);
        guide_image_vp.setAdapter(new GuidePageAdapter());
        // Requires both text arrays to have at least one entry and at least as many entries as the
        // image array, since page positions index them directly.
        page_big_desc_tv.setText(bigDescs[0]);
        page_desc_tv.setText(descs[0]);
        guide_image_vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                page_big_desc_tv.setText(bigDescs[position]);
                page_desc_tv.setText(descs[position]);
            }
        });
        company_hr_tv.setOnClickListener(this);
        normal_user_tv.setOnClickListener(this);
        net_grid_tv.setOnClickListener(this);
        // The circle count comes from the title array, so it matches the page count only when both
        // arrays have the same length.
        setupIndicator(page_magic_indicator, Arrays.asList(bigDescs), guide_image_vp);
    }

    @Override
    public void onClick(View view) {
        // A click that isFastClick(300) flags is dropped, so none of the branches below runs for
        // it.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.normal_user_tv) {
            // Saving false here is what makes needShowGuide return false on later launches.
            SpUtil.getInstance(this).saveBoolean(SHOW_APP_GUIDE, false);
            SpUtil.getInstance(this).saveString("last_time_login", "c");
            // Finishing first removes the guide from the back stack; the launch that follows still
            // works from the finishing activity.
            finish();
            LoginActivity.launchActivity(this, -1);
        } else if (id == R.id.company_hr_tv) {
            SpUtil.getInstance(this).saveBoolean(SHOW_APP_GUIDE, false);
            SpUtil.getInstance(this).saveString("last_time_login", "b");
            finish();
            LoginActivity.launchActivity(this, -1);
        } else if (id == R.id.net_grid_tv) {
            // This branch sets the role and opens the grid screen without clearing SHOW_APP_GUIDE
            // or finishing this activity.
            SaveUserData.getInstance().setUserRole(1);
            SpUtil.getInstance(this).saveString("last_time_login", "c");
            openGridMembers();
        }
    }

    private void openGridMembers() {
        GridMembersActivity.launchActivity(this, -1);
    }

    // 设置指示器
    private void setupIndicator(MagicIndicator magicIndicator, List<String> titleList, ViewPager2 viewPager) {
        CircleNavigator circleNavigator = new CircleNavigator(this);
        circleNavigator.setCircleCount(titleList.size());
        circleNavigator.setCircleColor(Color.parseColor("#201F28"));
        // Tapping circle n moves the pager to page n.
        circleNavigator.setCircleClickListener(viewPager::setCurrentItem);
        magicIndicator.setNavigator(circleNavigator);
        // Binding makes the selected circle follow the pager's scroll and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(activity, AppGuideActivity.class);
        // With a requestCode of -1, startActivityForResult behaves like startActivity and no
        // result is delivered back.
        activity.startActivityForResult(intent, requestCode);
    }

    public static boolean needShowGuide(Context context) {
        return SpUtil.getInstance(context).getBoolean(SHOW_APP_GUIDE, true);
    }

    static class GuidePageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public GuidePageHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.guide_item_iv);
        }
    }

    class GuidePageAdapter extends RecyclerView.Adapter<GuidePageHolder> {

        @Override
        public void onBindViewHolder(@NonNull GuidePageHolder holder, int position) {
            ImageLoaderHelper.loadResImage(AppGuideActivity.this, holder.imageView, guideImageIds[position]);
        }

        @NonNull
        @Override
        public GuidePageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(AppGuideActivity.this).inflate(R.layout.guide_page_item, parent, false);
            return new GuidePageHolder(view);
        }

        @Override
        public int getItemCount() {
            // Reports 0 pages while the image IDs are not yet loaded.
            return guideImageIds != null ? guideImageIds.length : 0;
        }
    }
}
