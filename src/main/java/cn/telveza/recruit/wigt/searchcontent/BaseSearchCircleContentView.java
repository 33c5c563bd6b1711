/*
 * Base for a titled search-result section: a vertical list inside the page, with a load-more
 * button. The one-argument constructor inflates the layout, asks the subclass for its adapter and
 * wires clicks. Item taps go to this view as the adapter's item-click listener, and load-more taps
 * go to onLoadMoreOnclick. Callers feed pages through onLoadData, which gathers them in datas and
 * shows or hides the load-more control.
 */
package cn.telveza.recruit.wigt.searchcontent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract  class BaseSearchCircleContentView<T>   extends LinearLayout implements BaseQuickAdapter.OnItemClickListener {
    protected BaseQuickAdapter<T, BaseViewHolder> baseQuickAdapter;
    protected   int LIMIT_VALUE=3;
    protected TextView tvLoadMore;
    protected RecyclerView mRecyclerView;
    TextView titleView;
    /**
     * Holds every page loaded so far; SearchArticleContent hands this same list to its adapter.
     */
    protected List<T> datas=new ArrayList<>();

    public List<T> getLoadData() {
        return datas;
    }

    public void onLoadData(int limit, List<T> list, int pageIndex) {
        datas.addAll(list);
        baseQuickAdapter.setNewData(datas);
        // Load more stays visible only while the total is under limit and the latest page was not
        // empty: with limit 10, 3 held and 3 new, 6 < 10 shows it, and an empty page hides it.
        if (datas.size()<limit&&!list.isEmpty()){
            setTvLoadMoreVisible();
        }else{
            setTvLoadMoreGone();
        }
    }

    public BaseSearchCircleContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseSearchCircleContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor calls initView, so the title, list, load-more view and adapter are set
     * up only for views created through it.
     */
    public BaseSearchCircleContentView(Context context) {
        super(context);
        initView(context);
    }
    public void setSearchContentTitle(String title){
        titleView.setText(title);
    }

    private void initView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_content, null, false);
        titleView = view.findViewById(R.id.tv_search_content_title);
        tvLoadMore = view.findViewById(R.id.tv_loadMore);
        mRecyclerView = view.findViewById(R.id.rc_search_content);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        // Scrolling is left to the enclosing container rather than this inner list.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Called while the base constructor is still running, so a subclass's own fields are not
        // yet assigned; its adapter can rely only on state declared here, such as datas.
        baseQuickAdapter=getBaseQuickAdapter();
        baseQuickAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(baseQuickAdapter);
        tvLoadMore.setOnClickListener(v -> onLoadMoreOnclick());
        // The layout was inflated without a parent, so params are given here: full width, with
        // height wrapping the content.
        addView(view,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
    }
    protected  abstract void onLoadMoreOnclick();

    protected abstract BaseQuickAdapter<T, BaseViewHolder> getBaseQuickAdapter();
    public void setTvLoadMoreGone(){
        tvLoadMore.setVisibility(GONE);
    }
    public void setTvLoadMoreVisible(){
        tvLoadMore.setVisibility(VISIBLE);
    }
}
