/*
 * Hosts NormalFindDetailFragment full screen under a transparent title bar. launchActivity puts
 * the list of brand rows and the chosen index into the intent. initUi then sets a translucent
 * status bar with dark mode and configures the title bar. On first creation it hands the extras to
 * a new fragment in fragmentContainerFl.
 */
package cn.telveza.recruit.ui2.normal.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.FindBigBrandBean;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.Serializable;
import java.util.List;

public class NormalFindDetailActivity extends BaseActivity {


    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;


    /**
     * The list travels as a Serializable extra, so the list and its rows must be serializable.
     * With requestCode -1, startActivityForResult delivers no result and acts like startActivity.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode, List<FindBigBrandBean.RowsBean> rowsBeans, int selectIndex){
        Intent intent = new Intent(activity,NormalFindDetailActivity.class);
        intent.putExtra("rowsBeanList",(Serializable)rowsBeans);
        intent.putExtra("selectedIndex",selectIndex);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void initUi() {
        super.initUi();
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // The provider supplies an empty title, a white back icon and a top margin; its two state
        // callbacks are empty.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonTransparentProvider() {
            @Override
            protected void needUpdateStateViews(List<View> views) {

            }

            @Override
            public void updateState(float fraction) {

            }

            @Override
            protected String getTitle() {
                return "";
            }

            @Override
            protected Drawable getNavigationIcon(Context context) {
                return ResourcesCompat.getDrawable(context.getResources(),R.mipmap.icon_back_white,context.getTheme());
            }

            @Override
            protected boolean needTopMargin() {
                return true;
            }
        });

        // After recreation the fragment manager restores the old fragment into the container, so a
        // new one is added only when the container is empty; otherwise two copies would stack. A
        // missing index extra falls back to 0.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainerFl) == null) {
            NormalFindDetailFragment fragment = NormalFindDetailFragment.newInstance((List<FindBigBrandBean.RowsBean>)getIntent().getSerializableExtra("rowsBeanList"),getIntent().getIntExtra("selectedIndex",0));

            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainerFl,fragment).commit();
        }




    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_ent_detail;
    }

    @Override
    protected void onRequestSuccess(Object object, String mType) {

    }
}
