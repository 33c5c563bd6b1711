/*
 * Feeds a list of hot rows with several item types, where each row's item type picks its layout
 * and convert picks its binder. News rows build one of three sub-layouts inside hotShadowFl
 * according to the image count. Ad rows clear itemFl and hand off to Circle2AdHelper according to
 * the card's style string. A single AdapterListener, set through setAdapterListener, receives
 * delete and click callbacks with layout positions; news handlers read it at click time, while ad
 * cards capture it when they are bound.
 */
package cn.telveza.recruit.ui2.circle2.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.BringCardBean;
import cn.telveza.recruit.bean.Circle2Main2HotListBean;
import cn.telveza.recruit.ui2.circle2.Circle2ImageVideoHelper;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainListHotAdapter extends BaseMultiItemQuickAdapter<Circle2Main2HotListBean.RowsBean, BaseViewHolder> {

    /**
     * Each RowsBean must return one of these values as its item type, since
     * BaseMultiItemQuickAdapter maps that type to the layout registered in initItemTypes.
     */
    private static final int TYPE_NEW_ITEM = 10;

    private static final int TYPE_0 = 0;
    private static final int TYPE_1 = 1;
    private static final int TYPE_AD = 2;
    private static final int TYPE_3 = 3;
    private static final int TYPE_4 = 4;
    private static final int TYPE_5 = 5;
    private static final int TYPE_6 = 6;
    private static final int TYPE_7 = 7;

    /**
     * This may be null, and every use checks it before calling. Ad cards receive the value current
     * at bind time, so a listener set after binding reaches news rows at once but reaches ad close
     * buttons only after a rebind.
     */
    private AdapterListener listener;

    public MainListHotAdapter(List<Circle2Main2HotListBean.RowsBean> data) {
        super(data);
        initItemTypes();
    }

    /**
     * This runs from the constructor, so every layout is registered before the first bind.
     */
    private void initItemTypes() {
        addItemType(TYPE_NEW_ITEM, R.layout.circle2_main2_hot_list_new_item);

        addItemType(TYPE_AD, R.layout.circle2_main2_list_item_ad);


        addItemType(TYPE_5, R.layout.circle2_main2_hot_list_item5);
        addItemType(TYPE_7, R.layout.circle2_main2_hot_list_item7);
    }

    /**
     * Dispatches on the holder's view type, which equals the row's item type.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Circle2Main2HotListBean.RowsBean item) {
        if (helper.getItemViewType() == TYPE_NEW_ITEM) {
            bindNewsItem(helper, item);
        } else if (helper.getItemViewType() == TYPE_AD) {
            bindAdItem(helper, item);
        }
    }

    private void bindNewsItem(BaseViewHolder helper, Circle2Main2HotListBean.RowsBean item) {
        QMUIFrameLayout hotShadowFl = helper.getView(R.id.hotShadowFl);
        // Holders are recycled, so the previous row's sub-layout is removed before a new one is
        // added; without this, views would pile up in the frame.
        hotShadowFl.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(mContext);

        if (item.getNews() != null) {
            Circle2Main2HotListBean.NewsBean newsBean = item.getNews();

            View itemView;

            // Null and empty image lists both take the no-image layout, so the later size checks
            // never see a null list.
            if (newsBean.getImages() == null || newsBean.getImages().isEmpty()) { //  没有图片
                itemView = inflater.inflate(R.layout.circle2_main2_hot_list_new_item_no_image, hotShadowFl, false);
                TextView noImageTitleTv = (TextView) itemView.findViewById(R.id.noImageTitleTv);
                TextView noImageCommentTv = (TextView) itemView.findViewById(R.id.noImageCommentTv);
                ImageView noImageCloseIv = (ImageView) itemView.findViewById(R.id.noImageCloseIv);

                noImageTitleTv.setText(newsBean.getTitle());
                // Source and comment count share one line, with the count followed directly by a
                // fixed suffix; for example, source "Daily" with 12 comments gives "Daily 12" plus
                // the suffix.
                noImageCommentTv.setText(String.format(Locale.CHINA, "%s %d评论", newsBean.getMediaSource(), newsBean.getComment()));


                noImageCloseIv.setOnClickListener(v -> onNoImageDeleteClick(helper, v));
                itemView.setOnClickListener(v -> onNoImageItemClick(helper, v));
                hotShadowFl.addView(itemView);
            } else if (newsBean.getImages().size() == 1) { // 1张图片
                itemView = inflater.inflate(R.layout.circle2_main2_hot_list_new_item_one_image, hotShadowFl, false);
                TextView oneImageTitleTv = (TextView) itemView.findViewById(R.id.oneImageTitleTv);
                ImageView oneImageImageIv = (ImageView) itemView.findViewById(R.id.oneImageImageIv);
                TextView oneImageDescTv = (TextView) itemView.findViewById(R.id.oneImageDescTv);
                ImageView oneImageCloseIv = (ImageView) itemView.findViewById(R.id.oneImageCloseIv);

                oneImageTitleTv.setText(newsBean.getTitle());
                ImageLoaderHelper.loadUrlImage(mContext, oneImageImageIv, newsBean.getImages().get(0));
                oneImageDescTv.setText(String.format(Locale.CHINA, "%s %d评论", newsBean.getMediaSource(), newsBean.getComment()));

                oneImageCloseIv.setOnClickListener(v -> onOneImageDeleteClick(helper, v));
                itemView.setOnClickListener(v -> onOneImageItemClick(helper, v));
                hotShadowFl.addView(itemView);
            } else if (newsBean.getImages().size() >= 2) { // 多张图片
                itemView = inflater.inflate(R.layout.circle2_main2_hot_list_new_item_many_image, hotShadowFl, false);
                TextView manyImageTitleTv = (TextView) itemView.findViewById(R.id.manyImageTitleTv);
                LinearLayout manyImageContainerLl = (LinearLayout) itemView.findViewById(R.id.manyImageContainerLl);
                TextView manyImageDescTv = (TextView) itemView.findViewById(R.id.manyImageDescTv);
                ImageView manyImageCloseIv = (ImageView) itemView.findViewById(R.id.manyImageCloseIv);

                manyImageTitleTv.setText(newsBean.getTitle());
                manyImageDescTv.setText(String.format(Locale.CHINA, "%s %d评论", newsBean.getMediaSource(), newsBean.getComment()));

                // Width is the screen width stored in NZPApplication minus 30dp, and a 5dp gap is
                // passed to the three-image helper.
                int viewWidth = NZPApplication.SCREEN_WIDTH - ConvertUtils.dp2px(30);
                List<String> mediaFilesIdList = new ArrayList<>();
                // At most the first three URLs are shown, so a list of five gives indices 0, 1 and
                // 2.
                for (int i = 0; i < Math.min(newsBean.getImages().size(), 3); i++) {
                    mediaFilesIdList.add(newsBean.getImages().get(i));
                }
                Circle2ImageVideoHelper.processImageHotThree(mContext, manyImageContainerLl, mediaFilesIdList, viewWidth, ConvertUtils.dp2px(5));
                manyImageCloseIv.setOnClickListener(v -> onManyImageDeleteClick(helper, v));
                itemView.setOnClickListener(v -> onManyImageItemClick(helper, v));
                hotShadowFl.addView(itemView);
            }


        }

    }

    private void bindAdItem(BaseViewHolder helper, Circle2Main2HotListBean.RowsBean item) {
        BringCardBean bringCard = item.getBringCard();
        // Only a row that has a BringCard is rebuilt.
        if (bringCard != null) {
            FrameLayout itemFl = (FrameLayout) helper.getView(R.id.itemFl);
            // The frame is cleared first because the helpers append with addView, and a recycled
            // holder would otherwise show two cards.
            itemFl.removeAllViews();

            // TextUtils.equals handles null, so a null style matches nothing. With an unknown
            // style, the frame is left empty after the clear above.
            if (TextUtils.equals(bringCard.getStyle(), "G003")) {
                Circle2AdHelper.circle2AdG0003(mContext, helper.getLayoutPosition(), bringCard, itemFl, listener);
            } else if (TextUtils.equals(bringCard.getStyle(), "G002")) {
                Circle2AdHelper.circle2AdG0002(mContext, helper.getLayoutPosition(), bringCard, itemFl, listener);
            } else if (TextUtils.equals(bringCard.getStyle(), "G001")) {
                Circle2AdHelper.circle2AdG0001(mContext, helper.getLayoutPosition(), bringCard, itemFl, listener);
            }
        }
    }

    /**
     * The position is read when the click happens, so it stays correct after rows above were
     * inserted or removed without rebinding this one.
     */
    private void onNoImageDeleteClick(BaseViewHolder helper, View v) {
        if (listener != null) {
            listener.deleteItem(helper.getLayoutPosition());
        }
    }

    /**
     * Row click follows the same position rule as delete but reports through clickItem.
     */
    private void onNoImageItemClick(BaseViewHolder helper, View v) {
        if (listener != null) {
            listener.clickItem(helper.getLayoutPosition());
        }
    }

    private void onOneImageDeleteClick(BaseViewHolder helper, View v) {
        if (listener != null) {
            listener.deleteItem(helper.getLayoutPosition());
        }
    }

    private void onOneImageItemClick(BaseViewHolder helper, View v) {
        if (listener != null) {
            listener.clickItem(helper.getLayoutPosition());
        }
    }

    private void onManyImageDeleteClick(BaseViewHolder helper, View v) {
        if (listener != null) {
            listener.deleteItem(helper.getLayoutPosition());
        }
    }

    private void onManyImageItemClick(BaseViewHolder helper, View v) {
        if (listener != null) {
            listener.clickItem(helper.getLayoutPosition());
        }
    }

    public void setAdapterListener(AdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive layout positions. deleteItem comes from both news and ad close
     * controls, and clickItem comes only from taps on the body of a news row.
     */
    public interface AdapterListener {
        void deleteItem(int layoutPosition);

        void clickItem(int layoutPosition);
    }
}
