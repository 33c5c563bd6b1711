/*
 * Builds the view for one advertisement card in one of three styles and appends it to a container
 * the caller supplies. Each public method inflates its layout without attaching it and fills the
 * text fields from the BringCardBean. It then lays out media by the type of the first MediaBean:
 * type 0 passes every media URL to the image helpers, type 1 passes the first item's video data to
 * the video helper, and any other type hides the media container. Widths are the screen width
 * minus a fixed margin, and the close control, where present, reports a bind-time layout position
 * to the adapter's listener.
 */
package cn.telveza.recruit.ui2.circle2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BringCardBean;
import cn.telveza.recruit.bean.MediaBean;
import cn.telveza.recruit.ui2.circle2.Circle2ImageVideoHelper;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.ScreenUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.view.excotextview.ExCoTextView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Circle2AdHelper {

    /**
     * Unpacks a video MediaBean for Circle2ImageVideoHelper.processVideoLayout. Without a media
     * expand object, the frame URL stays null and both dimensions stay 0, so the helper gets no
     * size hints. Only the third style calls it; the other two repeat the same steps inline.
     */
    private static void bindVideoMedia(LinearLayout adImageVideoLl, int parentWidth, MediaBean mediaBean) {
        String mediaUrl = mediaBean.getMediaUrl();
        String bestFrameUrl = null;
        int mediaWidth = 0;
        int mediaHeight = 0;

        if (mediaBean.getMediaExpand() != null) {
            bestFrameUrl = mediaBean.getMediaExpand().getBestFrameUrl();
            mediaWidth = mediaBean.getMediaExpand().getMediaWidth();
            mediaHeight = mediaBean.getMediaExpand().getMediaHeight();
        }

        Circle2ImageVideoHelper.processVideoLayout(adImageVideoLl, parentWidth, mediaUrl, bestFrameUrl, mediaWidth, mediaHeight);
    }

    /**
     * First style: media plus a close control. The view is inflated with attachToRoot false so its
     * layout params come from parentView, and the final addView attaches it.
     */
    public static void circle2AdG0001(Context context, int layoutPosition, BringCardBean bringCardBean, ViewGroup parentView, MainListHotAdapter.AdapterListener listener) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.circle2_main2_ad_list_g0001, parentView, false);
        if (itemView == null) return;
        FrameLayout itemFlView = (FrameLayout) itemView.findViewById(R.id.itemFl);
        LinearLayout adImageVideoLl = (LinearLayout) itemFlView.findViewById(R.id.adImageVideoLl);
        LinearLayout closeLl = (LinearLayout) itemView.findViewById(R.id.closeLl);

        // The container is shown and emptied before the media are checked, so with null or empty
        // medias it stays visible with no children.
        adImageVideoLl.setVisibility(View.VISIBLE);
        adImageVideoLl.removeAllViews();
        List<MediaBean> allImages = bringCardBean.getMedias();
        if (allImages != null && !allImages.isEmpty()) {
            // Media width is the screen width minus 30dp. For example, on a 1080px screen where
            // dp2px(30) yields 90px, the width is 990px.
            int viewWidth = ScreenUtil.getScreenWidth() - ConvertUtils.dp2px(30);
            MediaBean mediaBean = allImages.get(0);
            // Only the first item's type selects the layout. With type 0, every item's URL is
            // collected, even if later items are videos.
            if (mediaBean.getMediaType() == 0) {
                if (bringCardBean.getMedias() != null) {
                    List<String> mediaFilesIdList = new ArrayList();
                    for (int i = 0; i < allImages.size(); i++) {
                        mediaFilesIdList.add(allImages.get(i).getMediaUrl());
                    }
                    if (!mediaFilesIdList.isEmpty()) {
                        // A single image goes to the single-image ad layout and two or more go to
                        // the grid layout; every style passes the same false flag.
                        if (mediaFilesIdList.size() <= 1) {
                            Circle2ImageVideoHelper.processImagesOneInAd(adImageVideoLl, mediaFilesIdList, viewWidth, false);
                        } else {
                            Circle2ImageVideoHelper.processImageLayout(adImageVideoLl, mediaFilesIdList, viewWidth, false);
                        }
                    }

                }
            } else if (mediaBean.getMediaType() == 1) {
                String mediaUrl = mediaBean.getMediaUrl();
                String videoFrame = null;
                int mediaWidth = 0;
                int mediaHeight = 0;
                if (mediaBean.getMediaExpand() != null) {
                    videoFrame = mediaBean.getMediaExpand().getBestFrameUrl();
                    mediaWidth = mediaBean.getMediaExpand().getMediaWidth();
                    mediaHeight = mediaBean.getMediaExpand().getMediaHeight();
                }
                // A video card shows only the first media item, and any later items are ignored.
                Circle2ImageVideoHelper.processVideoLayout(adImageVideoLl, viewWidth, mediaUrl, videoFrame, mediaWidth, mediaHeight);
            } else {
                adImageVideoLl.setVisibility(View.GONE);
            }
        }

        // layoutPosition is captured when the card is built, so the delete callback reports the
        // position at bind time, not at click time.
        closeLl.setOnClickListener(v -> {
            if (listener != null) {
                listener.deleteItem(layoutPosition);
            }
        });

        parentView.addView(itemView);
    }

    /**
     * Second style: category header, link text, optional description, media and a close icon.
     * Unlike the first style, it hides the media container when there are no media.
     */
    public static void circle2AdG0002(Context context, int layoutPosition, BringCardBean bringCardBean, ViewGroup parentView, MainListHotAdapter.AdapterListener listener) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.circle2_main2_ad_list_g0002, parentView, false);
        if (itemView == null) return;
        TextView adTv = (TextView) itemView.findViewById(R.id.adTv);
        TextView adNameTv = (TextView) itemView.findViewById(R.id.adNameTv);
        LinearLayout adImageVideoLl = (LinearLayout) itemView.findViewById(R.id.adImageVideoLl);
        ImageView closeIv = (ImageView) itemView.findViewById(R.id.closeIv);
        TextView linkTextTv = (TextView) itemView.findViewById(R.id.linkTextTv);

        // The header is a fixed prefix followed by the category, with StringUtil.emptyOther given
        // "" as the fallback for a missing category.
        adTv.setText(String.format(Locale.getDefault(), "广告 %s", StringUtil.emptyOther(bringCardBean.getCategory(), "")));

        linkTextTv.setText(StringUtil.emptyOther(bringCardBean.getLinkText(), ""));

        // TextUtils.isEmpty treats null and "" alike, so the description row collapses in both
        // cases instead of leaving a blank line.
        if (!TextUtils.isEmpty(bringCardBean.getDescription())) {
            adNameTv.setText(bringCardBean.getDescription());
            adNameTv.setVisibility(View.VISIBLE);
        } else {
            adNameTv.setVisibility(View.GONE);
        }

        List<MediaBean> allImages = bringCardBean.getMedias();
        if (allImages != null && !allImages.isEmpty()) {
            adImageVideoLl.setVisibility(View.VISIBLE);
            adImageVideoLl.removeAllViews();

            // This uses the same 30dp margin as the first style, so both styles span the same
            // width.
            int parentWidth = ScreenUtil.getScreenWidth() - ConvertUtils.dp2px(30);
            MediaBean mediaBean = allImages.get(0);
            if (mediaBean.getMediaType() == 0) {
                if (bringCardBean.getMedias() != null) {
                    List<String> mediaFilesIdList = new ArrayList();
                    for (int i = 0; i < allImages.size(); i++) {
                        mediaFilesIdList.add(allImages.get(i).getMediaUrl());
                    }
                    if (!mediaFilesIdList.isEmpty()) {
                        if (mediaFilesIdList.size() <= 1) {
                            Circle2ImageVideoHelper.processImagesOneInAd(adImageVideoLl, mediaFilesIdList, parentWidth, false);
                        } else {
                            Circle2ImageVideoHelper.processImageLayout(adImageVideoLl, mediaFilesIdList, parentWidth, false);
                        }
                    }
                }
            } else if (mediaBean.getMediaType() == 1) {
                String mediaUrl = mediaBean.getMediaUrl();
                String videoFrame = null;
                int mediaWidth = 0;
                int mediaHeight = 0;
                if (mediaBean.getMediaExpand() != null) {
                    videoFrame = mediaBean.getMediaExpand().getBestFrameUrl();
                    mediaWidth = mediaBean.getMediaExpand().getMediaWidth();
                    mediaHeight = mediaBean.getMediaExpand().getMediaHeight();
                }
                Circle2ImageVideoHelper.processVideoLayout(adImageVideoLl, parentWidth, mediaUrl, videoFrame, mediaWidth, mediaHeight);
            } else {
                adImageVideoLl.setVisibility(View.GONE);
            }
        } else {
            adImageVideoLl.setVisibility(View.GONE);
        }

        closeIv.setOnClickListener(v -> {
            if (listener != null) {
                listener.deleteItem(layoutPosition);
            }
        });

        parentView.addView(itemView);
    }

    /**
     * Third style: avatar, title, description, publish time and media. No click listener is
     * attached here.
     */
    public static void circle2AdG0003(Context context, int layoutPosition, BringCardBean bringCardBean, ViewGroup parentView, MainListHotAdapter.AdapterListener listener) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.circle2_main2_ad_list_g0003, parentView, false);
        if (itemView == null) return;
        TextView adNameTv = (TextView) itemView.findViewById(R.id.adNameTv);
        ExCoTextView adContentTv = (ExCoTextView) itemView.findViewById(R.id.adContentTv);
        QMUIRadiusImageView adAvatarIv = (QMUIRadiusImageView) itemView.findViewById(R.id.adAvatarIv);
        ImageView adOptTv = (ImageView) itemView.findViewById(R.id.adOptTv);
        TextView adAboutMoreTv = (TextView) itemView.findViewById(R.id.adAboutMoreTv);
        TextView adPublishTimeTv = (TextView) itemView.findViewById(R.id.adPublishTimeTv);
        LinearLayout adImageVideoLl = (LinearLayout) itemView.findViewById(R.id.adImageVideoLl);


        // A missing consumer passes "" to the portrait loader instead of dereferencing null.
        ImageLoaderHelper.loadPersonPortrait(context, adAvatarIv, bringCardBean.getConsumer() != null ? bringCardBean.getConsumer().getHeadPortrait() : "");
        adNameTv.setText(bringCardBean.getTitle());
        adContentTv.setText(bringCardBean.getDescription());
        adPublishTimeTv.setText(bringCardBean.getPublishTime());

        List<MediaBean> allImages = bringCardBean.getMedias();
        if (allImages != null && !allImages.isEmpty()) {
            adImageVideoLl.setVisibility(View.VISIBLE);
            adImageVideoLl.removeAllViews();

            // An 85dp margin makes the media narrower than in the other styles. On a 1080px screen
            // where dp2px(85) yields 255px, the width is 825px.
            int parentWidth = ScreenUtil.getScreenWidth() - ConvertUtils.dp2px(85);
            MediaBean mediaBean = allImages.get(0);
            if (mediaBean.getMediaType() == 0) {
                if (bringCardBean.getMedias() != null) {
                    List<String> mediaFilesIdList = new ArrayList();
                    for (int i = 0; i < allImages.size(); i++) {
                        mediaFilesIdList.add(allImages.get(i).getMediaUrl());
                    }
                    if (!mediaFilesIdList.isEmpty()) {
                        if (mediaFilesIdList.size() <= 1) {
                            Circle2ImageVideoHelper.processImagesOneInAd(adImageVideoLl, mediaFilesIdList, parentWidth, false);
                        } else {
                            Circle2ImageVideoHelper.processImageLayout(adImageVideoLl, mediaFilesIdList, parentWidth, false);
                        }
                    }

                }
            } else if (mediaBean.getMediaType() == 1) {
                // bindVideoMedia unpacks the video data the same way the inline code does in the
                // other styles.
                bindVideoMedia(adImageVideoLl, parentWidth, mediaBean);

            } else {
                adImageVideoLl.setVisibility(View.GONE);
            }


        } else {
            adImageVideoLl.setVisibility(View.GONE);
        }

        // The card is appended last, after all its fields are filled.
        parentView.addView(itemView);
    }
}
