/*
 * Shows a ranking detail screen whose translucent title bar fades from clear to white as the
 * hosted list scrolls. launchActivity puts label id, label and description into the intent. initUi
 * reads them back, installs a transparent title-bar provider and passes the three values to a
 * FamousRankingDetailFragment. The fragment reports scroll progress through onScrollChanging,
 * which forwards it to the provider's updateState. That call recolors the bar, swaps the back icon
 * and switches the title text and status bar mode.
 */
package cn.telveza.recruit.ui2.normal.famous;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class FamousRankingDetailActivity extends BaseActivity {


    private String labelId;
    private String label;
    private String description;
    private Drawable backIconWhite;
    private Drawable backIconDark;
    private NoahTitleBarLayout.CommonTransparentProvider titleBarProvider;
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Views handed over by the provider through needUpdateStateViews. updateState uses index 0 as
     * the bar background, index 1 as a Toolbar and index 2 as the title TextView.
     */
    private List<View> stateViews;

    public static void launchActivity(Activity act, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String labelId, String label, String description) {
        Intent intent = new Intent(act, FamousRankingDetailActivity.class);
        intent.putExtra("labelId", labelId);
        intent.putExtra("label", label);
        intent.putExtra("description", description);
        act.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;

    @Override
    protected void initUi() {
        super.initUi();
        // Makes the status bar translucent so the content can draw behind the transparent title
        // bar.
        QMUIStatusBarHelper.translucent(this);
        labelId = getIntent().getStringExtra("labelId");
        label = getIntent().getStringExtra("label");
        description = getIntent().getStringExtra("description");
        // Both back icons are loaded once here so updateState can swap them on every scroll event
        // without reloading resources.
        backIconDark = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_black, null);
        backIconWhite = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_white, null);
        titleBarProvider = (NoahTitleBarLayout.CommonTransparentProvider) noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonTransparentProvider() {

            @Override
            protected Drawable getNavigationIcon(Context context) {
                return ResourcesCompat.getDrawable(context.getResources(), R.drawable.title_back_bg, context.getTheme());
            }

            @Override
            protected void needUpdateStateViews(List<View> views) {
                stateViews = views;
            }

            @Override
            public void updateState(float percent) {
                // Until the provider has supplied its views, scroll updates are ignored rather
                // than failing on a null list.
                if(stateViews==null){
                    return;
                }
                // Blends from color 0 (fully transparent) to opaque white, so percent 0 leaves the
                // bar clear and percent 1 makes it solid white.
                int eval = (int) argbEvaluator.evaluate(percent, 0, Color.WHITE);
                stateViews.get(0).setBackgroundColor(eval);
                // Past the halfway point the bar is mostly white, so the dark back icon, the title
                // text and light status-bar mode are used. At 0.5 or below, the white icon, an
                // empty title and dark mode are used instead.
                if(percent>0.5f){
                    ((Toolbar)stateViews.get(1)).setNavigationIcon(backIconDark);
                    ((TextView)stateViews.get(2)).setText("名企榜单");
                    QMUIStatusBarHelper.setStatusBarLightMode(FamousRankingDetailActivity.this);
                }else{
                    ((Toolbar)stateViews.get(1)).setNavigationIcon(backIconWhite);
                    ((TextView)stateViews.get(2)).setText("");
                    QMUIStatusBarHelper.setStatusBarDarkMode(FamousRankingDetailActivity.this);
                }
            }

            @Override
            protected boolean needTopMargin() {
                return true;
            }

            @Override
            protected String getTitle() {
                return "";
            }
        });
        // Only adds the fragment when the container is empty, so a recreated activity keeps its
        // restored fragment instead of stacking a new one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainerFl) == null) {
            FamousRankingDetailFragment fragment = FamousRankingDetailFragment.newInstance(labelId, label, description);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentContainerFl, fragment)
                    .show(fragment)
                    .commit();
        }
    }

    /**
     * Receives a value from 0 to 1 from the fragment's scroll listener. titleBarProvider is
     * assigned in initUi, so this must not run before initUi.
     */
    public void onScrollChanging(float percent) {
        titleBarProvider.updateState(percent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_famous_ranking_detail;
    }

    @Override
    protected void onRequestSuccess(Object data, String act) {

    }

}
