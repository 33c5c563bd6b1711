/*
 * Shows circle-article search results as a list where each row's title is the result's
 * description, and tapping the row opens that article's detail by its PK_CID. The class extends
 * SearchContentLayout and supplies an adapter over the inherited dataList. Loading more asks the
 * hosting SearchCircleActivity for the page held in pageIndex. A separate helper fills a media
 * grid for a circle list item: one column for a single entry, four columns for several. Tapping a
 * media entry whose type is not 1 opens an image viewer.
 */
package cn.telveza.recruit.ui.normal.circle.search;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.bean.circle.SearchCircleBean;
import cn.telveza.recruit.ui.adapter.DynamicImgAdapter;
import cn.telveza.recruit.ui.comm.pictrue.PerViewImgActivity;
import cn.telveza.recruit.ui.normal.circle.CircleFragHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchArticleContent extends SearchContentLayout<SearchCircleBean.DataBean.RowsBean> {
	Context context;
	
	public SearchArticleContent(Context context) {
		super(context);
		this.context = context;
	}
	
	/**
	 * Page number handed to loadMoreReqGetArticle. It starts at 1 and changes only through
	 * setPageIndex.
	 */
	private int pageIndex = 1;
	
	public int getPageIndex() {
		return pageIndex;
	}
	
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
	
	/**
	 * Row taps are handled by the listener set in bindArticleItem, so this override does nothing.
	 */
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
	}
	
	@Override
	protected BaseQuickAdapter<SearchCircleBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
		return new ArticleAdapter(R.layout.item_circle_rc_article, dataList);
	}
	
	private class ArticleAdapter extends BaseQuickAdapter<SearchCircleBean.DataBean.RowsBean, BaseViewHolder> {
		
		public ArticleAdapter(int layoutResId, @Nullable List<SearchCircleBean.DataBean.RowsBean> data) {
			super(layoutResId, data);
		}
		
		@Override
		protected void convert(@NonNull BaseViewHolder helper, SearchCircleBean.DataBean.RowsBean item) {
			bindArticleItem(helper, item);
		}
	}
	
	private void setupMediaGrid(RecyclerView rv, final CircleListItemBean.DataBean.RowsBean item, int urlIndex) {
		List<CircleListItemBean.DataBean.RowsBean.MediaBean> mediaList = item.getMedia();
		if (mediaList != null) {
			// With 3 media entries spanCount is 4, and with 1 entry it is 1. With 0 entries it is
			// also 1, but no layout manager is set.
			int spanCount = mediaList.size() > 1 ? 4 : 1;
			if (mediaList.size() > 0) {
				if (spanCount == 1) {
					rv.setLayoutManager(new GridLayoutManager(context, 1));
				} else if (spanCount > 1) {
					rv.setLayoutManager(new GridLayoutManager(context, 4));
				}
			}
			// The width read here is whatever the view has at this moment. The posted setNewData
			// below passes the data again with the width read after the pending layout pass.
			DynamicImgAdapter quickAdapter = new DynamicImgAdapter(mediaList, spanCount, rv.getWidth());
			rv.setHasFixedSize(true);
			rv.setNestedScrollingEnabled(false);
			rv.setAdapter(quickAdapter);
			rv.post(() -> quickAdapter.setNewData(mediaList, spanCount, rv.getWidth()));
			quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					// The viewer receives the URLs of all the item's media entries and opens at
					// the tapped position, so the index lines up with mediaList.
					if (mediaList.get(position).getMediaType() != 1) {
						List<CircleListItemBean.DataBean.RowsBean.MediaBean> mMedia = item.getMedia();
						List<PrivatePhotoModel> images = new ArrayList<>();
						for (CircleListItemBean.DataBean.RowsBean.MediaBean md : mMedia) {
							PrivatePhotoModel photoModel = new PrivatePhotoModel();
							// Both image fields get the same media URL.
							photoModel.setImg(md.getMediaUrl());
							photoModel.setImg2(md.getMediaUrl());
							images.add(photoModel);
						}
						PerViewImgActivity.startPerViewImgList(context, images, position);
					}
				}
			});
		}
	}
	
	private void bindArticleItem(BaseViewHolder helper, final SearchCircleBean.DataBean.RowsBean item) {
		helper.setText(R.id.tv_article_title, item.getDescription());
		// The listener is set on rl_dyItem on every bind, so a recycled row gets a listener for
		// its current item.
		helper.getView(R.id.rl_dyItem).setOnClickListener(v -> openArticle(item, v));
	}
	
	/** 打开图文详情 */
	private void openArticle(SearchCircleBean.DataBean.RowsBean item, View quickOperationRuleView) {
		CircleFragHelper.getInstance().openCircleArticleDetail(context, item.getPK_CID());
	}
	
	/**
	 * Callbacks that carry the index of the tapped video or menu.
	 */
	public interface OnVideoItemClick {
		
		void onVideoClick(int clickIndex);
		
		void onMenuClick(int clickIndex);
	}
	
	@Override
	protected void onLoadMoreOnclick() {
		// The cast requires the context to be a SearchCircleActivity. Any exception, including a
		// ClassCastException, is caught and printed, and in that case load more does nothing.
		try {
			((SearchCircleActivity) context).loadMoreReqGetArticle(pageIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
