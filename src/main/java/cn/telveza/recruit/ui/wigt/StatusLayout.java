/*
 * A full-size frame that either shows one overlay (a loading spinner, an error page or an
 * empty-data page) or hides itself. The public calls loading, error, empty and hidden all go
 * through updateStatus to applyStatus, which records curStatus, sets visibility and swaps in the
 * one child view. Texts and images come from newConfig when it is set, and otherwise from
 * defaultConfig, which is built from XML attributes during construction. Each overlay view is
 * created lazily on its first show and then cached. A tap on a refresh control calls the
 * registered Callback.
 */
package cn.telveza.recruit.ui.wigt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import cn.telveza.recruit.R;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.StringUtil;

/**
 * 状态遮罩
 */
public class StatusLayout extends FrameLayout {

    /**
     * Holds the text and image resource for the error page and for the empty page; the constructor
     * replaces blank values with built-in defaults.
     */
    public static class StatusLayoutConfig {
        /**
         *   失败
         */
        private String errorText;//失败文本
        private int errorResId;//失败图片

        /**
         *   空数据
         */
        private String emptyText;//空数据文本
        private int emptyResId;//空数据图片

        /**
         * 状态浮层实体类
         * @param errorText 失败文本
         * @param errorResId 失败图片资源ID
         * @param emptyText 空数据文本
         * @param emptyResId 空数据图片资源ID
         */
        public StatusLayoutConfig(String errorText, int errorResId,  String emptyText, int emptyResId) {
            this.errorText = StringUtil.emptyOther(errorText,"网络好像不太给力，查看解决方案");
            // A resource id of 0 selects the built-in network-error image; parseAttributes passes
            // 0 when the attribute is absent.
            this.errorResId = errorResId!=0?errorResId: R.mipmap.network_error_icon;
            this.emptyText =StringUtil.emptyOther(emptyText,"暂无数据");
            //默认空数据图片
            this.emptyResId = emptyResId!=0?emptyResId: R.mipmap.default_img_no_data;
        }

        public int getEmptyResId() {
            return emptyResId;
        }

        public String getEmptyText() {
            return emptyText;
        }
        public int getErrorResId() {
            return errorResId;
        }

        public String getErrorText() {
            return errorText;
        }
        /**
         * The setters store values as given and skip the constructor's fallbacks, so a 0 id or a
         * null text set here is used as is the next time a view is bound.
         */
        public void setEmptyResId(int emptyResId) {
            this.emptyResId = emptyResId;
        }

        public void setEmptyText(String emptyText) {
            this.emptyText = emptyText;
        }

        public void setErrorResId(int errorResId) {
            this.errorResId = errorResId;
        }

        public void setErrorText(String errorText) {
            this.errorText = errorText;
        }
    }


    /**
     * Called by refreshClickListener when the user taps a refresh control on the error or empty
     * page.
     */
    public interface Callback {
        void refresh();
    }

    /**
     * Maps the integer stl_e_type attribute to a status, so the order must match the attribute
     * values; a value outside 0 to 3 would index past the array.
     */
    private static final Status[] STATUS_BY_INDEX = {Status.Loading, Status.Error, Status.Empty, Status.Hidden};
    /**
     * 加载中视图
     */
    private View loadingView;
    /**
     * 错误页面视图
     */
    private View errorView;
    /**
     * 空数据页面视图
     */
    private View emptyView;
    //是否显示刷新按钮
    private boolean showRefreshBtn;

    /**
     * Built from XML in parseAttributes; setEmptyInfo and setErrorInfo modify this object.
     */
    private StatusLayoutConfig defaultConfig;
    /**
     * When this is non-null, it takes precedence over defaultConfig for every text and image
     * lookup.
     */
    private StatusLayoutConfig newConfig;

    private Callback callback;

    private Status curStatus;

    public StatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // parseAttributes then overwrites this with the status chosen in XML, so Loading is only a
        // starting value.
        curStatus = Status.Loading;
        parseAttributes(attrs);
    }

    /**
     * The view is inflated without a parent, so bindEmptyViewContent sets its layout params
     * explicitly.
     */
    private View createDefaultEmptyView() {
        View emptyView = View.inflate(getContext(), R.layout.empty_view_layout, null);
        bindEmptyViewContent(emptyView);
        return emptyView;
    }

    private View createDefaultErrorView() {
        View errorView = View.inflate(getContext(), R.layout.network_error_layout, null);
        LinearLayout refreshLL = errorView.findViewById(R.id.network_error_refresh_area_ll);
        TextView refreshTV = errorView.findViewById(R.id.network_error_refresh_tv);
        refreshTV.setVisibility(VISIBLE);
        // Both the text and its surrounding row get the listener, so a tap anywhere in the refresh
        // area triggers a refresh.
        refreshTV.setOnClickListener(refreshClickListener);
        refreshLL.setOnClickListener(refreshClickListener);
        // The view is inflated with a null parent, so the XML root's layout params are dropped;
        // MATCH_PARENT makes the page fill this frame.
        errorView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView errorTV = errorView.findViewById(R.id.network_error_desc_tv);
        errorTV.setText((newConfig!=null?newConfig: defaultConfig).errorText);
        ImageView errorIV = errorView.findViewById(R.id.network_error_image_iv);
        errorIV.setImageResource((newConfig!=null?newConfig: defaultConfig).errorResId);
        return errorView;
    }

    private void parseAttributes(@Nullable AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StatusLayout);
        // A missing type gives 0, which is Loading.
        int type = a.getInt(R.styleable.StatusLayout_stl_e_type, 0);
        showRefreshBtn =   a.getBoolean(R.styleable.StatusLayout_stl_f_show_refresh, false);
        String errorText = a.getString(R.styleable.StatusLayout_stl_d_error_text);
        int errorResId = a.getResourceId(R.styleable.StatusLayout_stl_c_error_res, 0);
        String emptyText = a.getString(R.styleable.StatusLayout_stl_b_empty_text);
        int emptyResId = a.getResourceId(R.styleable.StatusLayout_stl_a_empty_res, 0);
        // Recycling happens only after every attribute has been read, because the TypedArray must
        // not be used after recycle.
        a.recycle();

        defaultConfig = new StatusLayoutConfig( errorText,errorResId,emptyText,emptyResId);
        // The first view is already built and added here, during construction; with no type
        // attribute, the default spinner is created at this point.
        applyStatus(STATUS_BY_INDEX[type]);
    }

    /**
     * On the first show, a default view is built. Later shows rebind the cached view, so text,
     * image or refresh-button changes made since then are applied.
     */
    private void showEmptyView() {
        if (emptyView == null) {
            emptyView = getEmptyView();
        } else {
            bindEmptyViewContent(emptyView);
        }
        // Removing all views keeps only one overlay child at a time and detaches a cached view
        // before it is added again.
        removeAllViews();
        addView(emptyView);
    }

    /**
     * The error view is built once and then reused without rebinding, so its text and image stay
     * as they were on the first error.
     */
    private void showErrorView() {
        if (errorView == null) {
            errorView = getErrorView();
        }
        removeAllViews();
        addView(errorView);
    }

    private void showLoadingView() {
        if (loadingView == null) {
            loadingView = getLoadingView();
        }
        removeAllViews();
        addView(loadingView);
    }


    /**
     * Each lookup is null-checked, so a custom view from setEmptyView that lacks these ids only
     * receives full-size layout params.
     */
    private void bindEmptyViewContent(View emptyView) {
        TextView emptyRefreshTV = emptyView.findViewById(R.id.no_data_click_tv);
        if (emptyRefreshTV != null) {
            emptyRefreshTV.setVisibility(showRefreshBtn?VISIBLE:GONE);
            emptyRefreshTV.setOnClickListener(refreshClickListener);
        }
        emptyView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView emptyTV = emptyView.findViewById(R.id.no_data_desc_tv);
        if (emptyTV != null) {
            emptyTV.setText((newConfig!=null?newConfig: defaultConfig).emptyText);
        }
        ImageView emptyIV = emptyView.findViewById(R.id.no_data_image_iv);
        if (emptyIV != null) {
            emptyIV.setImageResource((newConfig!=null?newConfig: defaultConfig).emptyResId);
        }
    }

    /**
     * Hidden leaves the current child attached and only hides the whole frame; the other cases
     * make the frame visible and replace its child.
     */
    private void applyStatus(Status targetStatus) {
        curStatus = targetStatus;
        switch (targetStatus) {
            case Empty:
                setVisibility(VISIBLE);
                showEmptyView();
                break;
            case Error:
                setVisibility(VISIBLE);
                showErrorView();
                break;
            case Hidden:
                setVisibility(GONE);
                break;
            case Loading:
                setVisibility(VISIBLE);
                showLoadingView();
                break;
        }
    }

    public void empty() {
        updateStatus(Status.Empty);
    }

    public void error() {
        updateStatus(Status.Error);
    }

    public Status getCurStatus() {
        return curStatus;
    }

    /**
     * A protected hook; subclasses can override it to supply their own empty page.
     */
    protected View getEmptyView() {
        if (emptyView == null) {
            return createDefaultEmptyView();
        } else {
            return emptyView;
        }
    }

    /**
     * Builds a new view on every call; showErrorView does the caching.
     */
    protected View getErrorView() {
        return createDefaultErrorView();
    }

    /**
     * Builds a transparent, full-size frame with a 45dp spinner in its centre that uses the
     * progressbar_circle_loading drawable.
     */
    protected View getLoadingView() {
        FrameLayout layout = new FrameLayout(getContext());
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        final ProgressBar progressBar = new ProgressBar(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ConvertUtils.dp2px(45),ConvertUtils.dp2px(45), Gravity.CENTER);

        layout.addView(progressBar, params);
        progressBar.setIndeterminateDrawable( ResourcesCompat.getDrawable(getResources(),R.drawable.progressbar_circle_loading,getContext().getTheme()));
        return layout;
    }

    public void hidden() {
        updateStatus(Status.Hidden);
    }

    public void loading() {
        updateStatus(Status.Loading);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Writes to defaultConfig, so it has no visible effect while newConfig is set; it is applied
     * the next time the empty view is bound.
     */
    public void setEmptyInfo(@DrawableRes int emptyResId, String emptyDesc) {
        defaultConfig.setEmptyResId(emptyResId) ;
        defaultConfig.setEmptyText(emptyDesc);
    }

    /**
     * Replaces the cached empty view; the next empty() call binds config values into it through
     * the same ids as the default layout.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Writes to defaultConfig; an error view that has already been built keeps its old text and
     * image.
     */
    public void setErrorInfo(@IdRes int errorResId, String errorDesc) {
        defaultConfig.setErrorResId(errorResId);
        defaultConfig.setErrorText(errorDesc);
    }

    /**
     * The constructor may already have cached the default spinner; the view set here replaces it
     * on the next loading() call.
     */
    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public void setNewConfig(StatusLayoutConfig newConfig) {
        this.newConfig = newConfig;
    }

    /**
     * Read only by the empty page, when it is bound; the error page always shows its refresh text.
     */
    public void setShowRefreshBtn(boolean showRefreshBtn) {
        this.showRefreshBtn = showRefreshBtn;
    }

    /**
     * Applies the status even if it matches curStatus, so the current overlay is detached and
     * added again.
     */
    public void updateStatus(Status targetStatus) {
        applyStatus(targetStatus);
    }

    /**
     * Instance initializers run before the constructor body, so this listener already exists when
     * parseAttributes first builds views. With no callback set, taps are ignored.
     */
    private final OnClickListener refreshClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (callback != null) {
                callback.refresh();
            }
        }
    };

    /**
     * statusCode equals each status's position in STATUS_BY_INDEX and its XML type value.
     */
    private enum Status {

        Loading(0), Error(1), Empty(2), Hidden(3);

        final int statusCode;

        Status(int statusCode) {
            this.statusCode = statusCode;
        }
    }
}
