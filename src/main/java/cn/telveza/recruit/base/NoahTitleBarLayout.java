/*
 * A title bar view whose content is chosen from XML attributes and then filled in by a provider
 * object. At construction it inflates a shell layout and reads the title_bar_layout_type and
 * bottom-line attributes. It then swaps the one matching content layout into title_bar_content_fl
 * and shows at most one bottom line. The host later calls setActionProvider, which switches on the
 * stored layoutType to an apply method. If the provider has the expected subtype, that method may
 * make the toolbar the activity's support action bar, then sets the icon, back handling and title
 * and lets the provider add option menus. layoutType is fixed once init runs, so
 * inflateTitleBarContent and setActionProvider always agree on the type.
 */
package cn.telveza.recruit.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import cn.telveza.recruit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类通用标题栏控件
 */
public class NoahTitleBarLayout extends FrameLayout {

    /**
     * Kept from the constructor and used both for the inflater in init and for loading the
     * navigation icon in the apply methods.
     */
    private final Context context;
    /**
     * Set once in init from the XML attribute, defaulting to COMMON. A value outside 0x00 to 0x04
     * inflates no content, and setActionProvider then returns null.
     */
    private int layoutType;
    /**
     * Holds exactly one per-type content view after init; the apply methods find it with
     * getChildAt(0) or by id.
     */
    private FrameLayout titleBarContent;

    /**
     * Values read from the title_bar_layout_type attribute; each one selects a content layout in
     * inflateTitleBarContent and an apply method in setActionProvider.
     */
    public static final int COMMON = 0x00;
    public static final int ACTION_MENU_VIEW = 0x01;
    public static final int INDICATOR_AND_MENU = 0x02;
    public static final int COMMON_TRANSPARENT = 0x03;
    public static final int WITH_SUB_TITLE = 0x04;

    /**
     * Marker type with no methods; the apply methods use instanceof against its concrete subtypes
     * to decide whether to configure anything.
     */
    public interface ActionProvider {

    }

    public NoahTitleBarLayout(@NonNull Context context) {
        this(context, null);
    }

    public NoahTitleBarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoahTitleBarLayout(@NonNull Context context,
                              @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams")
        View rootView = mLayoutInflater.inflate(R.layout.noah_title_bar_layout, null, false);
        titleBarContent = rootView.findViewById(R.id.title_bar_content_fl);
        View titleBarBottomLineView = rootView.findViewById(R.id.title_bar_bottom_line_view);
        View titleBarBottomShortLineView = rootView.findViewById(R.id.title_bar_bottom_short_line_view);

        // With the one-argument constructor attrs is null, so every attribute takes its default:
        // COMMON layout and no bottom line.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoahTitleBarLayout);
        layoutType = typedArray.getInteger(R.styleable.NoahTitleBarLayout_title_bar_layout_type, COMMON);
        boolean bottomLineFlag = typedArray.getBoolean(R.styleable.NoahTitleBarLayout_title_bar_bottom_line, false);
        boolean bottomShortLineFlag =typedArray.getBoolean(R.styleable.NoahTitleBarLayout_title_bar_bottom_short_line, false);
        typedArray.recycle();
        // Runs after layoutType has been read, because the content layout it inflates depends on
        // that value.
        inflateTitleBarContent(mLayoutInflater,titleBarContent);

        // The full line wins when both flags are true; the short line shows only when the full
        // line is off.
        if (bottomLineFlag) {
            titleBarBottomLineView.setVisibility(VISIBLE);
            titleBarBottomShortLineView.setVisibility(GONE);
        } else if (bottomShortLineFlag) {
            titleBarBottomLineView.setVisibility(GONE);
            titleBarBottomShortLineView.setVisibility(VISIBLE);
        } else {
            titleBarBottomLineView.setVisibility(GONE);
            titleBarBottomShortLineView.setVisibility(GONE);
        }
        addView(rootView);
    }

    /**
     * Returns the same provider it was given, or null for an unknown layoutType. If the provider
     * is not of the subtype the layout expects, nothing is configured but the provider is still
     * returned. For example, ACTION_MENU_VIEW with a CommonProvider routes to
     * applyCommonActionMenuProvider. Each call except the indicator type replaces the activity's
     * support action bar.
     */
    public ActionProvider setActionProvider(@NonNull AppCompatActivity appCompatActivity, ActionProvider actionProvider) {

        switch (layoutType) {
            case COMMON:
                return applyCommonProvider(appCompatActivity, actionProvider);

            case ACTION_MENU_VIEW:
                return applyCommonActionMenuProvider(appCompatActivity, actionProvider);
            case INDICATOR_AND_MENU:
                return applyIndicatorMenuProvider(appCompatActivity, actionProvider);
            case COMMON_TRANSPARENT:
                return applyCommonTransparentProvider(appCompatActivity, actionProvider);

            case WITH_SUB_TITLE:
                return applySubTitleProvider(appCompatActivity, actionProvider);
            default:
                return null;
        }
    }

    private void inflateTitleBarContent(@NonNull LayoutInflater layoutInflater, @NonNull FrameLayout container) {
        // Stays null for an unknown type, which leaves the container untouched.
        View view = null;
        switch (layoutType) {
            case COMMON:
                view = layoutInflater.inflate(R.layout.noah_title_bar_common_layout, null, false);
                break;
            case ACTION_MENU_VIEW:
                view = layoutInflater.inflate(R.layout.noah_title_bar_folded_menu_layout, null, false);
                break;
            case INDICATOR_AND_MENU:
                view = layoutInflater.inflate(R.layout.noah_title_bar_indicator_menu_layout, null, false);
                break;
            case COMMON_TRANSPARENT:
                view = layoutInflater.inflate(R.layout.noah_title_bar_common_transparent_layout, null, false);
                break;

            case WITH_SUB_TITLE:
                view = layoutInflater.inflate(R.layout.noah_title_bar_sub_title_layout, null, false);
                break;
        }

        if (view != null) {
            // Clearing first keeps the container at a single child, which the getChildAt(0) casts
            // in the apply methods depend on.
            container.removeAllViews();
            container.addView(view);
        }
    }

    private ActionProvider applyCommonProvider(@NonNull final AppCompatActivity appCompatActivity, ActionProvider actionProvider) {
        if (actionProvider instanceof CommonProvider) {
            // Assumes the common layout's root view is a Toolbar; any other root would throw
            // ClassCastException here.
            Toolbar toolbar = (Toolbar) titleBarContent.getChildAt(0);
            appCompatActivity.setSupportActionBar(toolbar);
            // Hides the action bar's own title because the text is shown in title_tv instead.
            appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);

            final CommonProvider provider = (CommonProvider) actionProvider;
            toolbar.setNavigationIcon(provider.getNavigationIcon(context));
            // Back taps go to the provider; the CommonProvider default finishes the activity.
            toolbar.setNavigationOnClickListener(v -> provider.backPressed(appCompatActivity));
            TextView titleTextView = toolbar.findViewById(R.id.title_tv);
            titleTextView.setText(provider.getTitle());

            // Hook for the provider to adjust the toolbar after the icon and title are set and
            // before menus are added.
            provider.getToolbar(toolbar);

            LinearLayout optionLinearLayout = toolbar.findViewById(R.id.option_menu_ll);
            // Clearing first means repeated setActionProvider calls replace the menu views instead
            // of duplicating them.
            optionLinearLayout.removeAllViews();
            provider.addOptionMenus(optionLinearLayout);
        }
        return actionProvider;
    }


    private ActionProvider applySubTitleProvider(@NonNull final AppCompatActivity appCompatActivity, ActionProvider actionProvider) {
        if (actionProvider instanceof SubTitleProvider) {
            // This layout's views are looked up by id rather than by child position.
            LinearLayout rootViewLinearLayout = titleBarContent.findViewById(R.id.root_view_ll);
            Toolbar toolbar = titleBarContent.findViewById(R.id.root_tool_bar);
            TextView subTitleTv = titleBarContent.findViewById(R.id.sub_title_tv);

            appCompatActivity.setSupportActionBar(toolbar);
            appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);

            final SubTitleProvider provider = (SubTitleProvider) actionProvider;

            toolbar.setNavigationIcon(provider.getNavigationIcon(context));
            toolbar.setNavigationOnClickListener(v -> provider.backPressed(appCompatActivity));
            TextView titleTextView = toolbar.findViewById(R.id.title_tv);
            titleTextView.setText(provider.getTitle());
            subTitleTv.setText(provider.getSubTitle());
            provider.getToolbar(toolbar);

            LinearLayout optionLinearLayout = toolbar.findViewById(R.id.option_menu_ll);
            final List<View> views = new ArrayList<>();
            views.add(rootViewLinearLayout);
            views.add(toolbar);
            views.add(titleTextView);

            optionLinearLayout.removeAllViews();
            provider.addOptionMenus(optionLinearLayout);
        }
        return actionProvider;
    }

    public void updateState() {

    }

    private ActionProvider applyCommonActionMenuProvider(@NonNull final AppCompatActivity appCompatActivity, ActionProvider actionProvider) {
        if (actionProvider instanceof CommonProvider) {
            Toolbar toolbar = (Toolbar) titleBarContent.getChildAt(0);
            appCompatActivity.setSupportActionBar(toolbar);
            appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);

            final CommonProvider provider = (CommonProvider) actionProvider;
            toolbar.setNavigationIcon(provider.getNavigationIcon(context));
            toolbar.setNavigationOnClickListener(v -> provider.backPressed(appCompatActivity));
            TextView titleTextView = toolbar.findViewById(R.id.title_tv);
            titleTextView.setText(provider.getTitle());

            // ActionMenuView is a ViewGroup, so it satisfies the same addOptionMenus(ViewGroup)
            // hook the other layouts use.
            ActionMenuView actionMenuView = toolbar.findViewById(R.id.action_menu_view);
            actionMenuView.removeAllViews();
            provider.addOptionMenus(actionMenuView);
        }
        return actionProvider;
    }

    private ActionProvider applyIndicatorMenuProvider(@NonNull final AppCompatActivity appCompatActivity, ActionProvider actionProvider) {
        if (actionProvider instanceof IndicatorMenuProvider) {
            // The indicator layout is rooted in a FrameLayout rather than a Toolbar, so no support
            // action bar, icon or title is set here.
            FrameLayout rootView = (FrameLayout) titleBarContent.getChildAt(0);
            IndicatorMenuProvider provider = (IndicatorMenuProvider) actionProvider;
            FrameLayout tabFrameLayout = rootView.findViewById(R.id.horizontal_tab_fl);
            // The provider fills horizontal_tab_fl with its tab content before option menus are
            // added.
            provider.horizontalTab(tabFrameLayout);

            LinearLayout optionLinearLayout = rootView.findViewById(R.id.option_menu_ll);
            optionLinearLayout.removeAllViews();
            provider.addOptionMenus(optionLinearLayout);
        }
        return actionProvider;
    }

    private ActionProvider applyCommonTransparentProvider(@NonNull final AppCompatActivity appCompatActivity, ActionProvider actionProvider) {
        if (actionProvider instanceof CommonTransparentProvider) {
            LinearLayout rootViewLinearLayout = titleBarContent.findViewById(R.id.root_view_ll);
            View viewSpace = titleBarContent.findViewById(R.id.title_bar_space_view);
            Toolbar toolbar = titleBarContent.findViewById(R.id.root_tool_bar);
            appCompatActivity.setSupportActionBar(toolbar);
            appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);


            final CommonTransparentProvider provider = (CommonTransparentProvider) actionProvider;
            // needTopMargin defaults to true, which keeps the spacer above the toolbar visible.
            if (provider.needTopMargin()) {
                viewSpace.setVisibility(VISIBLE);
            } else {
                viewSpace.setVisibility(GONE);
            }
            toolbar.setNavigationIcon(provider.getNavigationIcon(context));
            toolbar.setNavigationOnClickListener(v -> provider.backPressed(appCompatActivity));
            TextView titleTextView = toolbar.findViewById(R.id.title_tv);
            titleTextView.setText(provider.getTitle());
            titleTextView.setTextColor(provider.titleTextColor());

            provider.getToolbar(toolbar);

            LinearLayout optionLinearLayout = toolbar.findViewById(R.id.option_menu_ll);
            final List<View> views = new ArrayList<>();
            views.add(rootViewLinearLayout);
            views.add(toolbar);
            views.add(titleTextView);
            // Hands over the root LinearLayout, the toolbar and the title view, in that order, so
            // the provider can keep references to them.
            provider.needUpdateStateViews(views);
            optionLinearLayout.removeAllViews();
            provider.addOptionMenus(optionLinearLayout);
        }
        return actionProvider;
    }

    /**
     * The only required member is getTitle. The defaults give a black back icon, no menus,
     * finish-on-back and an empty toolbar hook.
     */
    public static abstract class CommonProvider implements ActionProvider{

        protected Drawable getNavigationIcon(Context context) {
            return ResourcesCompat.getDrawable(context.getResources(), R.mipmap.icon_back_black, context.getTheme());
        }

        protected abstract String getTitle();

        protected void addOptionMenus(ViewGroup linearLayout) {
        }

        protected void backPressed(Activity appCompatActivity) {
            // Tolerates a null activity and skips finish when the activity is already finishing.
            if (appCompatActivity != null && !appCompatActivity.isFinishing()) {
                appCompatActivity.finish();
            }
        }

        protected void getToolbar(Toolbar toolbar) {

        }
    }

    /**
     * Concrete provider; both the title and the subtitle default to empty strings.
     */
    public static class SubTitleProvider extends CommonProvider{
        protected String getSubTitle() {
            return "";
        }

        @Override
        protected String getTitle() {
            return "";
        }
    }
    public static abstract class CommonTransparentProvider extends CommonProvider {

        public abstract void updateState(float alpha);

        /**
         * Applied to title_tv in the transparent layout; the default is black.
         */
        public int titleTextColor() {
            return Color.BLACK;
        }

        protected abstract void needUpdateStateViews(List<View> views);

        protected boolean needTopMargin() {
            return true;
        }
    }

    /**
     * An interface, not a CommonProvider subclass, so it supplies no title, navigation icon or
     * back handling.
     */
    public interface IndicatorMenuProvider extends ActionProvider {
        void horizontalTab(ViewGroup container);

        void addOptionMenus(ViewGroup group);
    }

}
