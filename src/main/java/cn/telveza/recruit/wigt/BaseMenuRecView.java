/*
 * A reusable block that shows a title, a "load more" text and a vertical RecyclerView, all
 * inflated from layout_search_content into this LinearLayout. The constructors that call initView
 * ask the subclass for its adapter through getBaseQuickAdapter, register this view as that
 * adapter's item-click listener, and route taps on the load-more text to onLoadMoreOnclick.
 * Callers fill the list through onloadData, which refills one owned list and passes it to the
 * adapter.
 */
package cn.telveza.recruit.wigt;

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

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMenuRecView<T> extends LinearLayout implements BaseQuickAdapter.OnItemClickListener {

    TextView titleTv;
    protected TextView tvLoadMore;
    protected RecyclerView mRecyclerView;
    /**
     * This list is owned and reused. onloadData clears and refills it rather than swapping the
     * reference, so the adapter always holds this same list object.
     */
    protected List<T> datas = new ArrayList<>();
    protected BaseQuickAdapter baseQuickAdapter;

    public BaseMenuRecView(Context context) {
        super(context);
        initView(context);
    }

    public BaseMenuRecView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseMenuRecView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context){
        // The layout is inflated with no root, so its root layout params are not applied here. The
        // addView call at the end supplies explicit match-parent by wrap-content params instead.
        View view = LayoutInflater.from( context).inflate(R.layout.layout_search_content, null, false);
        titleTv = view.findViewById(R.id.tv_search_content_title);
        tvLoadMore = view.findViewById(R.id.tv_loadMore);
        mRecyclerView = view.findViewById(R.id.rc_search_content);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, an enclosing scrolling parent moves the whole block rather
        // than the list scrolling by itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        // This runs inside the constructor, so a subclass's getBaseQuickAdapter sees its own
        // fields before that subclass's constructor body has set them.
        baseQuickAdapter = getBaseQuickAdapter();
        baseQuickAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(baseQuickAdapter);

        tvLoadMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoadMoreOnclick();
            }
        });

        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
    }

    protected abstract BaseQuickAdapter getBaseQuickAdapter();
    protected abstract void onLoadMoreOnclick();

    /**
     * The list is cleared before copying. If the argument is this.datas itself, it is already
     * empty by the time addAll runs, and the adapter gets an empty list.
     */
    public void onloadData(List<T> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        baseQuickAdapter.setNewData(this.datas);
    }

    public void setSearchContentTitle(String title){
        titleTv.setText(title);
    }

    public void setTvLoadMoreVisible() {
        tvLoadMore.setVisibility(View.VISIBLE);
    }
}
