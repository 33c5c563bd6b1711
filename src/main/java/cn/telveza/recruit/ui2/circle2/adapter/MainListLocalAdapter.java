/*
 * Binds a feed of local circle rows to RecyclerView rows in five layouts: user posts, a sliding
 * topic carousel, promoted cards, two-option votes and native express ads. The base multi-item
 * adapter picks each row's layout from the row's item type. convert then sends the holder to the
 * bind method for that type. Most taps go to the ActionListener given to the constructor. Link,
 * avatar, options, ad-option and vote-button taps are registered as child clicks, so they reach
 * the adapter's item-child click listener instead. Every bind method resets what it draws because
 * recycled holders keep the views of their previous row.
 */
package cn.telveza.recruit.ui2.circle2.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;
import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BringCardBean;
import cn.telveza.recruit.bean.Circle2Main2LocalListBean;
import cn.telveza.recruit.bean.ConsumerBean;
import cn.telveza.recruit.bean.MediaBean;
import cn.telveza.recruit.bean.ShareUrlBean;
import cn.telveza.recruit.ui2.circle2.Circle2Helper;
import cn.telveza.recruit.ui2.circle2.Circle2ImageVideoHelper;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.NumberUtil;
import cn.telveza.recruit.util.ScreenUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.TextViewUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.view.excotextview.ExCoTextView;
import cn.telveza.recruit.wigt.scrollslide.HorizontalScrollSlideView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rows must report one of the five type constants below as their item type; a row with any other
 * type has no registered layout and is never bound by convert.
 */
public class MainListLocalAdapter extends BaseMultiItemQuickAdapter<Circle2Main2LocalListBean.RowsBean, BaseViewHolder> {

    /**
     * Item type keys, each paired with one layout in registerItemTypes and with one bind method in
     * convert.
     */
    private static final int itemTypeCircle = 0;
    private static final int itemTypeSubjectCard = 1;
    private static final int itemTypeBringCardAd = 2;
    private static final int itemTypeVoteCard = 3;
    private static final int itemTypeNativeAd = 4;

    private final int itemMode = 0;
    /**
     * Receives post, greeting and topic actions; it may be null, and every notify method checks
     * for that before calling it.
     */
    private final ActionListener listener;

    /**
     * Registers the type-to-layout map right after the base class takes the list, so it is in
     * place before any row is created or bound.
     */
    public MainListLocalAdapter(List<Circle2Main2LocalListBean.RowsBean> data, ActionListener actionListener) {
        super(data);
        registerItemTypes();
        this.listener = actionListener;
    }

    /**
     * Each call ties an item type to the layout inflated for rows of that type.
     */
    private void registerItemTypes() {
        addItemType(itemTypeCircle, R.layout.circle2_main2_local_list_item0);
        addItemType(itemTypeSubjectCard, R.layout.circle2_main2_local_list_item1);
        addItemType(itemTypeBringCardAd, R.layout.circle2_main2_list_item_ad);
        addItemType(itemTypeVoteCard, R.layout.circle2_main2_local_list_item3);

        addItemType(itemTypeNativeAd, R.layout.item_circle_native_ad_express_ad);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Circle2Main2LocalListBean.RowsBean item) {
        if (helper.getItemViewType() == itemTypeCircle) {
            bindCircleItem(helper, item);
        } else if (helper.getItemViewType() == itemTypeSubjectCard) {
            bindSubjectCard(helper, item);
        } else if (helper.getItemViewType() == itemTypeBringCardAd) {
            bindBringCardAd(helper, item);
        } else if (helper.getItemViewType() == itemTypeVoteCard) {
            bindVoteCard(helper, item);
        } else if (helper.getItemViewType() == itemTypeNativeAd) {
            bindNativeAd(helper, item);
        }
    }

    /**
     * Fills a post row: author header, topic-highlighted text, images or video, first subject tag,
     * location, reactions summary, like and comment counts. A null row or post only hides the
     * frame (INVISIBLE, keeping its space) and leaves the old content in it.
     */
    private void bindCircleItem(BaseViewHolder helper, Circle2Main2LocalListBean.RowsBean item) {
        if (item == null || item.getCircle() == null) {
            helper.setVisible(R.id.itemFl, false);
            return;
        }
        helper.setVisible(R.id.itemFl, true);
        Circle2Main2LocalListBean.CircleBean circle = item.getCircle();

        helper.setImageResource(R.id.zanHeartIv, item.isPraised() ? R.mipmap.circle2_heart_red : R.mipmap.circle2_heart_gray);

        ShareUrlBean shareUrlBean = circle.getShareUrl();
        // setGone shows the link block when a share url exists and removes it from layout
        // otherwise; the title falls back to the url when the title is empty.
        helper.setGone(R.id.linkTitleLl, shareUrlBean != null);
        if (shareUrlBean != null) {
            helper.setText(R.id.linkTitleTv, StringUtil.emptyOther(shareUrlBean.getTitle(), shareUrlBean.getUrl()));
            if (!TextUtils.isEmpty(shareUrlBean.getImage())) {
                ImageLoaderHelper.loadUrlImage(mContext, ((ImageView) helper.getView(R.id.linkTitleIv)), shareUrlBean.getImage());
            }
            helper.addOnClickListener(R.id.linkTitleLl);
        }

        // Defaults keep the avatar loader and text setters from getting stale values when the post
        // has no consumer.
        String headPortrait = "";
        String consumerName = "";
        String ageTag = "";
        ConsumerBean consumerBean = circle.getConsumer();
        if (consumerBean != null) {
            headPortrait = consumerBean.getHeadPortrait() != null ? consumerBean.getHeadPortrait() : "";
            consumerName = consumerBean.getName();
            ageTag = consumerBean.getAgeTag();
            // 按性别设置年龄标签样式
            boolean isMale = circle.getConsumer().getSex() == 1;
            Circle2Helper.processAgeTagDrawable(helper.getView(R.id.labelTv), isMale);

            // 官方包标记
            helper.setVisible(R.id.officialIconIv, consumerBean.getHeadBadge() != 0);
        } else {
            helper.setVisible(R.id.officialIconIv, false);
        }
        ImageLoaderHelper.loadPersonPortrait(mContext, ((ImageView) helper.getView(R.id.consumerAvatarIv)), headPortrait);
        helper.addOnClickListener(R.id.consumerAvatarIv);
        helper.setText(R.id.nameTv, StringUtil.emptyOther(consumerName, ""));

        // An empty age tag removes the tag view entirely instead of showing an empty pill.
        helper.setGone(R.id.labelTv, !TextUtils.isEmpty(ageTag));
        helper.setText(R.id.labelTv, ageTag);

        helper.setText(R.id.locationTv, StringUtil.emptyOther(circle.getCityName(), ""));

        // Set to INVISIBLE rather than gone, so the label keeps its space in the header.
        helper.setText(R.id.label2Tv, "活跃作者");
        helper.setVisible(R.id.label2Tv, false);

        // The folding text view is reconfigured on every bind: two lines when folded, with a
        // tappable tip that reads 展开 to expand and 收起 to collapse.
        ExCoTextView contentTv = helper.getView(R.id.contentTv);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_size_15));
        contentTv.setShowMaxLine(2);
        contentTv.setShowTipAfterExpand(true);
        contentTv.setFoldText("展开");
        contentTv.setExpandText("收起");
        contentTv.setTextColor(mContext.getResources().getColor(R.color.common_dark_text_color));
        contentTv.setTipClickable(true);
        contentTv.setTipColor(mContext.getResources().getColor(R.color.main_blue_color));
        contentTv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);

        // Cleared first because the text below is built with append; without it a recycled row
        // would add this post's text after the previous one.
        contentTv.setText("");
        String content = circle.getContent();
        if (content != null && !TextUtils.isEmpty(content)) {
            // A topic is 2 to 20 CJK, Latin or digit characters between two single '#' marks. For
            // "hi #旅行# ok" the loop appends "hi ", then a span for "#旅行#", then the tail " ok".
            Pattern topicPattern = Pattern.compile("(#{1})([\\u4E00-\\u9FA5A-Za-z0-9]{2,20})(#{1})");
            Matcher topicMatcher = topicPattern.matcher(content);
            List<Pair<Integer, Integer>> topicPairList = new ArrayList<>();
            while (topicMatcher.find()) {
                topicPairList.add(new Pair<>(topicMatcher.start(), topicMatcher.end()));
            }
            int lastEndIndex = 0;
            for (int i = 0; i < topicPairList.size(); i++) {
                Pair<Integer, Integer> topicPair = topicPairList.get(i);
                contentTv.append(content.substring(lastEndIndex, topicPair.first));
                // Strips the two '#' marks; they are added back around the subject when the span
                // is built.
                String subject = content.substring(topicPair.first + 1, topicPair.second - 1);
                contentTv.append(Circle2Helper.makeSubjectSpannableString(mContext, "#" + subject + "#", v -> {
                }));
                lastEndIndex = topicPair.second;
            }
            // 加上最后剩余的字符串
            if (lastEndIndex < content.length()) {
                contentTv.append(content.substring(lastEndIndex));
            }
        }

        helper.setText(R.id.pubTimeTv, circle.getPublishTime());
        LinearLayout imageVideoHolderLl = helper.getView(R.id.imageVideoHolderLl);
        List<MediaBean> circleMedia = circle.getMedia();
        boolean existCircleMedia = circleMedia != null && !circleMedia.isEmpty();
        if (existCircleMedia) {
            imageVideoHolderLl.setVisibility(View.VISIBLE);
            // Media width is the screen width less 85dp; on a 1080px screen at density 3 that is
            // 1080 - 255 = 825px.
            int mediaContainerWidth = ScreenUtil.getScreenWidth() - ConvertUtils.dp2px(85);
            MediaBean mediaBean = circleMedia.get(0);
            // Only the first media item's type decides the layout. For images every item's url is
            // collected; any other type hides and empties the holder.
            int contentType = mediaBean.getMediaType();
            // 0 为图片，1 为视频
            if (contentType == 0) {
                if (circle.getMedia() != null) {
                    List<String> urlList = new ArrayList<>();
                    for (int i = 0; i < circleMedia.size(); i++) {
                        urlList.add(circleMedia.get(i).getMediaUrl());
                    }
                    if (!urlList.isEmpty()) {
                        Circle2ImageVideoHelper.processImageLayout(imageVideoHolderLl, urlList, mediaContainerWidth, true);
                    } else {
                        imageVideoHolderLl.removeAllViews();
                    }
                }
            } else if (contentType == 1) {
                // If a video frame is already in the holder and its tag equals this url, the
                // rebuild is skipped so the same video view is reused on rebind. TextUtils.equals
                // also treats two nulls as equal.
                FrameLayout videoHolderFl = imageVideoHolderLl.findViewById(R.id.videoHolderFl);
                if (videoHolderFl != null) {
                    if (!TextUtils.equals(((String) videoHolderFl.getTag()), mediaBean.getMediaUrl())) {
                        bindVideoMedia(imageVideoHolderLl, mediaContainerWidth, mediaBean);
                    }
                } else {
                    bindVideoMedia(imageVideoHolderLl, mediaContainerWidth, mediaBean);
                }

            } else {
                imageVideoHolderLl.setVisibility(View.GONE);
                imageVideoHolderLl.removeAllViews();
            }
        } else {
            imageVideoHolderLl.setVisibility(View.GONE);
            imageVideoHolderLl.removeAllViews();
        }

        // Only the first subject is shown, and tapping the tag reports that subject text to the
        // listener.
        boolean existSubjectList = circle.getSubject() != null && !circle.getSubject().isEmpty();
        helper.setGone(R.id.subjectLl, existSubjectList);
        if (existSubjectList) {
            String subject = circle.getSubject().get(0);
            helper.setText(R.id.subjectTv, subject);
            helper.getView(R.id.subjectLl).setOnClickListener(v -> {
                notifySubjectTagClick(subject, v);
            });
        }
        helper.setGone(R.id.locationLl, !TextUtils.isEmpty(circle.getLocation()));
        helper.setText(R.id.pubLocationTv, circle.getLocation());
        helper.setText(R.id.pubTimeTv, StringUtil.emptyOther(circle.getPublishTime(), ""));

        // The summary container is emptied before anything is added, so recycled rows never stack
        // several summaries.
        int attitudeCount = circle.getAttitude();
        LinearLayout bitchLl = helper.getView(R.id.bitchLl);
        bitchLl.removeAllViews();
        if (attitudeCount > 0) {
            bitchLl.setVisibility(View.VISIBLE);
            View attitudeLayout = LayoutInflater.from(mContext).inflate(R.layout.xxooxxoo, bitchLl, false);
            LinearLayout attitudeLl = attitudeLayout.findViewById(R.id.attitudeLl);
            TextView attitudeTv = attitudeLayout.findViewById(R.id.attitudeTv);
            attitudeLl.removeAllViews();
            List<String> attitudes = circle.getAtts();
            if (attitudes != null && !attitudes.isEmpty()) {
                // Each attitude string is parsed as an index into the circle2_emotion array, and
                // that entry is what Glide loads.
                String[] emotions = mContext.getResources().getStringArray(R.array.circle2_emotion);
                int margin = 2;
                int attitudeImageSize = 18;

                int commonLength = ConvertUtils.dp2px(attitudeImageSize);
                int commonMargin = ConvertUtils.dp2px(margin);
                // At most three emotion icons are drawn, each 18dp square with a 2dp end margin.
                for (int i = 0; i < Math.min(3, attitudes.size()); i++) {
                    QMUIRadiusImageView2 attImage = new QMUIRadiusImageView2(mContext);
                    Glide.with(mContext).load(emotions[Integer.parseInt(attitudes.get(i))]).into(attImage);

                    LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(commonLength, commonLength);
                    imgParam.setMarginEnd(commonMargin);
                    attitudeLl.addView(attImage, imgParam);
                }

                // More than three attitudes adds a dots icon. For example, five attitudes give
                // three emotions followed by the dots.
                if (attitudes.size() > 3) {
                    QMUIRadiusImageView2 attImage = new QMUIRadiusImageView2(mContext);
                    attImage.setImageResource(R.mipmap.round_three_dots);

                    LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(commonLength, commonLength);
                    imgParam.setMarginEnd(commonMargin);
                    attitudeLl.addView(attImage, imgParam);
                }
            }
            // The count comes from the post's attitude total, not from the size of the attitude
            // list.
            attitudeTv.setText(String.format(Locale.getDefault(), "%d人表态", circle.getAttitude()));

            bitchLl.addView(attitudeLayout);

        } else {
            bitchLl.setVisibility(View.GONE);
        }

        // Like taps send the post's PK_CID to the listener. The heart icon is set only from the
        // row's praised flag, so it changes on the next bind.
        helper.getView(R.id.zanLl).setOnClickListener(v -> {
            notifyZan(circle, v);
        });
        // 赞 and 评论 are passed as fallback texts for the like and comment counts.
        helper.setText(R.id.zanCountTv, StringUtil.intToStrWithDefault(circle.getPraise(), "赞"));
        helper.setText(R.id.commentCountTv, StringUtil.intToStrWithDefault(circle.getComment(), "评论"));

        helper.getView(R.id.heyIv).setOnClickListener(v -> notifyHi(v));
        helper.addOnClickListener(R.id.optTv);
    }

    /**
     * Builds a horizontal carousel of topic cards. A missing card or an empty topic list shows the
     * empty-state text instead of the carousel.
     */
    private void bindSubjectCard(BaseViewHolder helper, Circle2Main2LocalListBean.RowsBean item) {
        HorizontalScrollSlideView horiBannerHSSv = helper.getView(R.id.horiBannerHSSv);
        TextView subjectEmptyTv = helper.getView(R.id.subjectEmptyTv);

        Circle2Main2LocalListBean.SubjectCardBean subjectCard = item.getSubjectCard();
        if (subjectCard == null) {
            horiBannerHSSv.setVisibility(View.GONE);
            subjectEmptyTv.setVisibility(View.VISIBLE);
            return;
        } else {
            // The title falls back to 热门话题 when the card has none.
            helper.setText(R.id.subjectTitleTv, StringUtil.emptyOther(subjectCard.getTitle(), "热门话题"));
            List<Circle2Main2LocalListBean.SubjectsBean> subjects = subjectCard.getSubjects();
            if (subjects == null || subjects.isEmpty()) {
                horiBannerHSSv.setVisibility(View.GONE);
                subjectEmptyTv.setVisibility(View.VISIBLE);
                return;
            } else {
                horiBannerHSSv.setVisibility(View.VISIBLE);
                subjectEmptyTv.setVisibility(View.GONE);
            }

            // Sliding past the end is enabled only when there are three or more topics; reaching
            // the end then shows a toast saying there are no more topics.
            horiBannerHSSv.setNeedScrollBottom(subjects.size() >= 3);
            List<View> contentViews = new ArrayList<>();
            for (int x = 0; x < subjects.size(); x++) {
                Circle2Main2LocalListBean.SubjectsBean subject = subjects.get(x);
                // A fresh card view is inflated for every topic on every bind, and the whole list
                // is handed to the slide view at once.
                View itemCard = LayoutInflater.from(mContext).inflate(R.layout.circle2_main2_list_item1_inner, horiBannerHSSv, false);
                QMUIFrameLayout shadowFl = itemCard.findViewById(R.id.shadow_fl);
                shadowFl.setRadius(ConvertUtils.dp2px(10));
                ImageView hotSubjectTopIv = itemCard.findViewById(R.id.hotSubjectTopIv);
                TextView subjectTv = itemCard.findViewById(R.id.subjectTv);
                TextView countTv = itemCard.findViewById(R.id.countTv);
                TextView enterTv = itemCard.findViewById(R.id.enterTv);

                ImageLoaderHelper.loadUrlImage(mContext, hotSubjectTopIv, subject.getCoverImage());
                // Formats the topic as "# name" and the count as "N人参与", where N is the
                // participate value passed as a string.
                subjectTv.setText(String.format(Locale.CHINA, "# %s", subject.getSubject()));
                countTv.setText(String.format(Locale.CHINA, "%s人参与", subject.getParticipate()));
                itemCard.setOnClickListener(v -> {
                    notifySubjectItemClick(subject, v);
                });

                contentViews.add(itemCard);
            }
            horiBannerHSSv.setContentViews(contentViews);

            horiBannerHSSv.setOnSlideBottomListener(() -> {
                ToastUtils.showToastShort("暂无更多话题");
            });
        }
    }

    /**
     * Draws a promoted card by its style code. The container is cleared first, so a recycled
     * holder never shows the previous ad.
     */
    private void bindBringCardAd(BaseViewHolder helper, Circle2Main2LocalListBean.RowsBean item) {
        BringCardBean bringCard = item.getBringCard();
        if (bringCard == null) {
            return;
        }

        FrameLayout itemFl = helper.getView(R.id.itemFl);
        itemFl.removeAllViews();
        // Only G003 registers the option button as a child click; a style other than the three
        // codes leaves the container empty.
        if (TextUtils.equals(bringCard.getStyle(), "G003")) {
            Circle2AdHelper.circle2AdG0003(mContext, helper.getLayoutPosition(), bringCard, itemFl, null);
            helper.addOnClickListener(R.id.adOptTv);
        } else if (TextUtils.equals(bringCard.getStyle(), "G002")) {
            Circle2AdHelper.circle2AdG0002(mContext, helper.getLayoutPosition(), bringCard, itemFl, null);
        } else if (TextUtils.equals(bringCard.getStyle(), "G001")) {
            Circle2AdHelper.circle2AdG0001(mContext, helper.getLayoutPosition(), bringCard, itemFl, null);
        }
    }

    /**
     * Shows a two-option vote. A null card hides the card's frame, and the result views are shown
     * only after the user has voted.
     */
    private void bindVoteCard(BaseViewHolder helper, Circle2Main2LocalListBean.RowsBean item) {
        Circle2Main2LocalListBean.VoteCardBean voteCard = item.getVoteCard();
        if (voteCard == null) {
            helper.setGone(R.id.shadowFl, false);
        } else {
            helper.setGone(R.id.shadowFl, true);
            helper.setText(R.id.voteTitleTv, voteCard.getTitle());

            helper.setGone(R.id.votePercentRl, voteCard.isParticipated());
            helper.setGone(R.id.voteProgressLl, voteCard.isParticipated());

            List<Circle2Main2LocalListBean.VoteCardBean.OptionsBean> options = voteCard.getOptions();
            // Both option slots are read by index, so fewer than two options stops binding after
            // the title: a debug-only toast is shown and no vote clicks are registered.
            if (options == null || options.size() < 2) {
                ToastUtils.showToastShortOnlyDebug("投票数据结构异常！");
                return;
            }
            helper.setText(R.id.voteLeftTv, options.get(0).getTitle());
            helper.setText(R.id.voteRightTv, options.get(1).getTitle());

            if (voteCard.isParticipated()) {
                // An option counts as picked when its participate value is nonzero.
                helper.setImageResource(R.id.voteLeftIv, options.get(0).getParticipate() == 0 ? R.mipmap.vote_unselected_icon : R.mipmap.vote_selected_icon);
                helper.setImageResource(R.id.voteRightIv, options.get(1).getParticipate() == 0 ? R.mipmap.vote_unselected_icon : R.mipmap.vote_selected_icon);

                // Each tip reads "title N%", with the percent formatted by the pattern "0".
                helper.setText(R.id.voteTipLeftTv, String.format(Locale.CHINA, "%s %s%%", options.get(0).getTitle(), NumberUtil.decimalFormatToStr(options.get(0).getPercent(), "0")));
                helper.setText(R.id.voteTipRightTv, String.format(Locale.CHINA, "%s %s%%", options.get(1).getTitle(), NumberUtil.decimalFormatToStr(options.get(1).getPercent(), "0")));

                ImageView voteProgressLeftIv = helper.getView(R.id.voteProgressLeftIv);
                ImageView voteProgressRightIv = helper.getView(R.id.voteProgressRightIv);
                // The cast applies to the percent before multiplying, so each bar's weight is its
                // whole percent times 100; 45.5 and 54.5 give weights 4500 and 5400.
                ViewGroup.LayoutParams voteProgressLeftIvLp = voteProgressLeftIv.getLayoutParams();
                ViewGroup.LayoutParams voteProgressRightIvLp = voteProgressRightIv.getLayoutParams();
                ((LinearLayout.LayoutParams) voteProgressLeftIvLp).weight = (int) options.get(0).getPercent() * 100;
                ((LinearLayout.LayoutParams) voteProgressRightIvLp).weight = (int) options.get(1).getPercent() * 100;
                voteProgressLeftIv.setLayoutParams(voteProgressLeftIvLp);
                voteProgressRightIv.setLayoutParams(voteProgressRightIvLp);

                // Blue and red horizontal gradients tell the left result text from the right one.
                TextViewUtil.setGradientX(helper.getView(R.id.voteTipLeftTv), Color.parseColor("#5982EE"), Color.parseColor("#204FFC"));
                TextViewUtil.setGradientX(helper.getView(R.id.voteTipRightTv), Color.parseColor("#F56C52"), Color.parseColor("#FC5D83"));
            } else {
                helper.setImageResource(R.id.voteLeftIv, R.mipmap.vote_unselected_icon);
                helper.setImageResource(R.id.voteRightIv, R.mipmap.vote_unselected_icon);

            }
            // Both vote buttons go to the item-child click listener, not to ActionListener.
            helper.addOnClickListener(R.id.voteBtnLeftFl, R.id.voteBtnRightFl);
        }
    }

    /**
     * The row's native ad object is cast to the express-ad type; if the library reports it
     * released, nothing is added or rendered.
     */
    private void bindNativeAd(BaseViewHolder helper, Circle2Main2LocalListBean.RowsBean item) {
        ADSuyiNativeExpressAdInfo adInfo = (ADSuyiNativeExpressAdInfo) item.getNativeAdInfo();
        // 广告已释放时不再渲染展示
        if (!ADSuyiAdUtil.adInfoIsRelease(adInfo)) {
            // The ad view is placed in the row's root at full width and wrapped height, then
            // rendered into that same container.
            View adView = adInfo.getNativeExpressAdView((ViewGroup) helper.itemView);
            ADSuyiViewUtil.addAdViewToAdContainer((ViewGroup) helper.itemView, adView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //绑定广告到父容器中
            adInfo.render((ViewGroup) helper.itemView);
        }
    }

    /**
     * Callbacks for the host screen; this adapter calls onZan, onHi and onSubjectClick.
     */
    public interface ActionListener {
        void onZan(String rank);

        void onVoteClick(LinearLayout voteLayout, int index);

        void onHi();

        void onSubjectClick(String subject);

        void onSubjectLoadMore();
    }

    /**
     * The tapped view is accepted but not forwarded; only the subject text reaches the listener.
     */
    private void notifySubjectTagClick(String subject, View v) {
        if (listener != null) {
            listener.onSubjectClick(subject);
        }
    }

    private void notifyZan(Circle2Main2LocalListBean.CircleBean circle, View v) {
        if (listener != null) {
            listener.onZan(circle.getPK_CID());
        }
    }

    private void notifyHi(View v) {
        if (listener != null) {
            listener.onHi();
        }
    }

    /**
     * Carousel card taps go through the same onSubjectClick as post subject tags, so the host
     * cannot tell the two sources apart.
     */
    private void notifySubjectItemClick(Circle2Main2LocalListBean.SubjectsBean subject, View v) {
        if (listener != null) {
            listener.onSubjectClick(subject.getSubject());
        }
    }

    /**
     * Without expand info, a null cover url and a 0 by 0 size are passed, and the video layout
     * helper decides how to handle them.
     */
    private void bindVideoMedia(LinearLayout imageVideoHolderLl, int mediaContainerWidth, MediaBean mediaBean) {
        String url = mediaBean.getMediaUrl();
        String imageUrl = null;
        int realWidth = 0;
        int realHeight = 0;
        if (mediaBean.getMediaExpand() != null) {
            imageUrl = mediaBean.getMediaExpand().getBestFrameUrl();
            realWidth = mediaBean.getMediaExpand().getMediaWidth();
            realHeight = mediaBean.getMediaExpand().getMediaHeight();
        }
        Circle2ImageVideoHelper.processVideoLayout(imageVideoHolderLl, mediaContainerWidth, url, imageUrl, realWidth, realHeight);
    }
}
