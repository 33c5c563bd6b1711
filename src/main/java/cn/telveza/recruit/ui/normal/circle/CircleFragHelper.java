/*
 * Shared singleton helper for the circle screens, holding no per-screen state beyond a fixed
 * spacing value. It builds the white tab strip that drives a ViewPager and the toolbar's search
 * icon plus, for normal users, an avatar. It routes taps to article, circle, person or company
 * screens by type codes. It sends praise requests that re-send after a token refresh, and fills a
 * FlowLayout with square image or video tiles. Sharing checks the item, picks a cover image, and
 * after a completed share posts a share report and then a CircleShareEvent.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.base.ShareFragHelper;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.circle.CircleCommentPraiseBean;
import cn.telveza.recruit.bean.circle.CircleDetailShareSucBean;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.bean.circle.CircleNormalDetailBean;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.ui.normal.circle.search.SearchCircleActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.Utils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.FlowLayout;
import cn.telveza.recruit.wigt.indicator.CustomMagicIndicatorTitleView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * Every public method takes the views and activity it works on as arguments, so one instance can
 * serve any number of screens at once.
 */
public class CircleFragHelper
{

    /**
     * Type code for a normal circle; openCircleDetail and openPersonalOrEnterprisePage compare row
     * types against it, and type 0 means an article.
     */
    private static final int NORMAL_CIRCLE_TYPE = 1;

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static CircleFragHelper instance;

    private CircleFragHelper()
    {
    }

    public static CircleFragHelper getInstance()
    {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null)
        {
            synchronized (CircleFragHelper.class)
            {
                if (instance == null)
                {
                    instance = new CircleFragHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Computed once, when the singleton is built; e.g. at a density of 3 the 7dp span comes to
     * about 21px, used for both the horizontal and vertical gaps between media tiles.
     */
    private final int itemSpan = ConvertUtils.dp2px(7);

    public int getItemSpan()
    {
        return itemSpan;
    }

    /**
     * Titles are read by index each time a tab view is built, so the list must keep its size and
     * order while the indicator is in use.
     */
    public void initMagicIndicator(Context appContext, List<? extends CharSequence> titles, MagicIndicator magicIndicator, final ViewPager viewPager)
    {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(appContext);
        // A pivot of 0.5 keeps the selected tab centred while scrolling; with adjust mode off,
        // tabs keep their own widths and the strip can scroll instead of splitting the width
        // evenly.
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setSmoothScroll(true); // 打开点击标题时的平滑效果
        commonNavigator.setAdapter(new CommonNavigatorAdapter()
        {
            @Override
            public int getCount()
            {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context)
            {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 15dp by 3dp underline, e.g. 30px by 6px at density 2,
                // instead of matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2));
                indicator.setColors(Color.parseColor("#3476FE"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index)
            {
                CustomMagicIndicatorTitleView titleView = new CustomMagicIndicatorTitleView(context);
                titleView.setText(titles.get(index));

                // The dimension is already in pixels, so it is truncated to int and applied with
                // COMPLEX_UNIT_PX to avoid scaling it a second time.
                int titleSize = (int) (context.getResources().getDimension(R.dimen.font_size_19));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
                titleView.setMinScale(0.69f);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#0F0F0F"));
                // A tap moves the pager; bind() below carries the pager's scroll and selection
                // back to the indicator, so both stay in step.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The title container exists only after setNavigator, which is why the divider is set up
        // after that call.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider draws nothing; its only job is its intrinsic width, which leaves a 15dp gap
        // between neighbouring titles only (SHOW_DIVIDER_MIDDLE).
        titleContainer.setDividerDrawable(new ColorDrawable()
        {
            @Override
            public int getIntrinsicWidth()
            {
                // With a null context the gap width is zero, so the titles sit flush.
                return appContext != null ? UIUtil.dip2px(appContext, 15) : 0;
            }
        });
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    public void initOptionMenus(Activity activity, LinearLayout optionMenusLayout)
    {
        // Clearing first lets the method be called again, for example after login, without
        // stacking duplicate icons.
        optionMenusLayout.removeAllViews();
        optionMenusLayout.setOrientation(LinearLayout.HORIZONTAL);

        RelativeLayout searchIconLayout = new RelativeLayout(activity);
        searchIconLayout.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        searchIconLayout.setLayoutParams(iconParams);
        ImageView searchIconIv = new ImageView(activity);
        RelativeLayout.LayoutParams searchIconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 equals RelativeLayout.TRUE, which turns the centre rule on.
        searchIconParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        searchIconIv.setLayoutParams(searchIconParams);
        searchIconIv.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.mipmap.index_search_icon,
                activity.getTheme()));
        searchIconLayout.addView(searchIconIv);
        // Opens the circle search screen with -1 as its request code.
        searchIconIv.setOnClickListener(v -> SearchCircleActivity.launchActivity(activity, -1));

        optionMenusLayout.addView(searchIconLayout);

        // The avatar is added only for a normal user whose stored info has a non-empty PK_UID;
        // visitors and other users see just the search icon.
        if (SaveUserData.getInstance().isNormalUser())
        {
            UserBaseInfo normalUserInfo = SaveUserData.getInstance().getNormalUserInfo(activity);
            if (normalUserInfo != null && normalUserInfo.getData() != null)
            {
                UserBaseInfo.DataBean data = normalUserInfo.getData();
                if (!TextUtils.isEmpty(data.getPK_UID()))
                {
                    RelativeLayout userHeadLayout = new RelativeLayout(activity);
                    LinearLayout.LayoutParams userHeadLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    userHeadLayout.setPadding(0, 0, 0, 0);
                    // The start margin and the avatar's width and height all use the same 27dp
                    // dimension.
                    userHeadLayoutParams.setMarginStart(activity.getResources().getDimensionPixelOffset(R.dimen.dimen_27_dp));
                    userHeadLayout.setLayoutParams(userHeadLayoutParams);
                    final ImageView photoIv = new ImageView(activity);
                    int photoSize = activity.getResources().getDimensionPixelOffset(R.dimen.dimen_27_dp);
                    RelativeLayout.LayoutParams photoIvLp = new RelativeLayout.LayoutParams(photoSize, photoSize);
                    photoIvLp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    photoIv.setLayoutParams(photoIvLp);
                    ImageLoaderHelper.loadPersonPortrait(activity, photoIv, data.getHeadPortrait());
                    userHeadLayout.addView(photoIv);
                    // The user ID is read again from normalUserInfo when the avatar is tapped, not
                    // taken from the data captured above.
                    photoIv.setOnClickListener(v -> CirclePersonDetailActivity2.launchActivity(activity, -1, normalUserInfo.getData().getPK_UID()));
                    optionMenusLayout.addView(userHeadLayout);
                }
            }
        }
    }

    public void openCircleArticleDetail(Context context, String articleId)
    {
        // The article ID is placed into a hash-route URL; e.g. base B and ID 42 give
        // "B#/circleNewsDetail?PK_CID=42".
        String circleNewsDetailUrl = String.format(Locale.getDefault(), "%s#/circleNewsDetail?PK_CID=%s",
                RequestUrl.getInstance().getBaseNzpNoahM(), articleId);
        // The cast means the context must be an Activity, or a ClassCastException is thrown.
        WebViewDetailActivity.launchActivity((Activity) context, 0, circleNewsDetailUrl, true);
    }


    /**
     * Type 1 opens the native circle screen and type 0 opens the web article page; any other type
     * does nothing.
     */
    public void openCircleDetail(Context context, int circleType, String circleCID)
    {
        // 普通圈子打开详情界面
        if (circleType == NORMAL_CIRCLE_TYPE)
        {
            // 301 is the request code, so a caller's onActivityResult can recognise the return
            // from this screen.
            CircleNormalDetailActivity.launchActivity((Activity) context, 301, circleCID);
        }
        else if (circleType == 0)
        {// 打开圈子文章详情
            openCircleArticleDetail(context,circleCID);
        }
    }

    /**
     * 打开个人或者企业主页
     */
    public void openPersonalOrEnterprisePage(Activity activity, int sourceType, CircleListItemBean.DataBean.RowsBean rowsBean)
    {
        // Calls made from the person or company detail page never navigate.
        if (sourceType == AppConstants.Circle.CIRCLE_DATA_TYPE_PERSON || sourceType == AppConstants.Circle.CIRCLE_DATA_TYPE_COMPANY_DETAIL)
        {// 312、313 时不进行跳转
            return;
        }
        // 只有非匿名的普通圈子才打开主页
        if (rowsBean != null && rowsBean.getCircleType() == NORMAL_CIRCLE_TYPE && rowsBean.getAnonymousStatus() == 0)
        {
            // The same publishUserID serves as the company ID for type 3 and the user ID for type
            // 2; any other publish type does nothing.
            if (rowsBean.getPublishType() == 3)
            {// 跳转到公司详情界面
                CircleCompanyDetailActivity.launchActivity(activity, rowsBean.getPublishUserID());
            }
            else if (rowsBean.getPublishType() == 2)
            {// 跳转到个人详情界面
                CirclePersonDetailActivity2.launchActivity(activity, -1, rowsBean.getPublishUserID());
            }
        }
    }


    /**
     * 圈子点赞
     *
     */
    public void praiseThisCircle(Activity activity, final int position, String circleId, boolean showLogin, @Nullable PraiseCircleListener praiseListener)
    {
        // Visitors are sent to login and no request is made, so the listener is never called.
        if (visitorGoLogin(activity)) return;
        final Activity hostActivity = activity;
        final PraiseCircleListener praiseCircleListener = praiseListener;

        // The request body holds only the circle ID under PK_CID.
        Map<String, Object> objectMap = RequestMapData.singleMap();
        objectMap.put("PK_CID", circleId);
        // The endpoint path is also passed as the request tag, and the reply is parsed as
        // CircleDetailShareSucBean.
        RequestApi.getInstance().postRequest("NoahCircle/OpenService/V1/Circle/PraiseCircle", objectMap, new RequestApi.CallbackData()
        {
            @Override
            public void success(Object object, String tag)
            {
                // Replies that arrive after the host activity is finishing are dropped, so the
                // listener never touches a closed screen.
                if (hostActivity != null && !hostActivity.isFinishing())
                {
                    if (praiseCircleListener != null)
                    {
                        praiseCircleListener.circlePraiseSuc(position, object);
                    }
                }
            }

            @Override
            public void fail(int code, String msg, String api)
            {
                if (hostActivity != null && !hostActivity.isFinishing())
                {
                    if (praiseCircleListener != null)
                    {
                        praiseCircleListener.circlePraiseFailed(code, msg, api, position);
                    }
                }
            }

            @Override
            public void refreshTokenSuccess()
            {
                if (hostActivity != null && !hostActivity.isFinishing())
                {
                    // Post-decrement: the check reads the old value and then lowers it, so a count
                    // of 1 passes once and leaves 0, and the next refresh goes to
                    // refreshTokenFailed.
                    if (reqRetryCount-- > 0)
                    {
                        // Re-sends the same map with this same callback, so the next reply comes
                        // back through these methods and shares the retry count.
                        RequestApi.getInstance().postRequest("NoahCircle/OpenService/V1/Circle/PraiseCircle", objectMap,
                                this, CircleDetailShareSucBean.class, "NoahCircle/OpenService/V1/Circle/PraiseCircle");
                    }
                    else
                    {
                        refreshTokenFailed();
                    }
                }
            }

            @Override
            public void refreshTokenFailed()
            {
                if (hostActivity != null && !hostActivity.isFinishing())
                {
                    // When the token cannot be refreshed the user is sent to the login page, and
                    // showLogin is passed along.
                    BaseActivity.exitToLoginPage(hostActivity, showLogin);
                }
            }
        }, CircleDetailShareSucBean.class, "NoahCircle/OpenService/V1/Circle/PraiseCircle");
    }


    /**
     * 圈子评论点赞
     *
     */
    public void praiseThisCircleComment(Activity activity, final int position, String commentId, boolean showLogin,
                                        @Nullable PraiseCircleListener praiseListener)
    {
        // Same flow as praiseThisCircle, but it sends the comment ID under PK_CCID and parses the
        // reply as CircleCommentPraiseBean.
        if (visitorGoLogin(activity)) return;
        final Activity hostActivity = activity;
        final PraiseCircleListener praiseCircleListener = praiseListener;

        Map<String, Object> objectMap = RequestMapData.singleMap();
        objectMap.put("PK_CCID", commentId);
        RequestApi.getInstance().postRequest("NoahCircle/OpenService/V1/Circle/PraiseCircleComment", objectMap, new RequestApi.CallbackData()
        {
            @Override
            public void success(Object object, String tag)
            {
                // These callbacks call the listener and the login exit without checking whether
                // the host activity is finishing.
                if (praiseCircleListener != null)
                {
                    praiseCircleListener.circlePraiseSuc(position, object);
                }
            }

            @Override
            public void fail(int code, String msg, String api)
            {
                if (praiseCircleListener != null)
                {
                    praiseCircleListener.circlePraiseFailed(code, msg, api, position);
                }
            }

            @Override
            public void refreshTokenSuccess()
            {
                // Same retry rule as the post praise: each token refresh re-sends once while the
                // count read before decrementing is above zero.
                if (reqRetryCount-- > 0)
                {
                    RequestApi.getInstance().postRequest("NoahCircle/OpenService/V1/Circle/PraiseCircleComment", objectMap,
                            this, CircleCommentPraiseBean.class, "NoahCircle/OpenService/V1/Circle/PraiseCircleComment");
                }
                else
                {
                    refreshTokenFailed();
                }
            }

            @Override
            public void refreshTokenFailed()
            {
                BaseActivity.exitToLoginPage(hostActivity, showLogin);
            }
        }, CircleCommentPraiseBean.class, "NoahCircle/OpenService/V1/Circle/PraiseCircleComment");
    }

    /**
     * 刷新圈子主页详情里的照片或者视频显示
     */
    @SuppressLint("ClickableViewAccessibility")
    public void refreshPhotoOrVideo(Context context, FlowLayout photoListRv, CircleListItemBean.DataBean.RowsBean bean, final int position, int imgAllWith, CircleImageOrVideoCallback callback)
    {
        // With null or empty media the whole grid is hidden; otherwise it is rebuilt from scratch.
        List<CircleListItemBean.DataBean.RowsBean.MediaBean> mediaBeans = bean.getMedia();
        if (mediaBeans != null && !mediaBeans.isEmpty())
        {
            photoListRv.setVisibility(View.VISIBLE);
            // Recycled row views keep old tiles, so clearing them first prevents duplicates.
            photoListRv.removeAllViews();
            photoListRv.setDividerColor(Color.TRANSPARENT);
            photoListRv.setGravity(Gravity.START);
            photoListRv.setHorizontalSpacing(CircleFragHelper.getInstance().getItemSpan());
            photoListRv.setVerticalSpacing(CircleFragHelper.getInstance().getItemSpan());
            for (int i = 0; i < mediaBeans.size(); i++)
            {
                CircleListItemBean.DataBean.RowsBean.MediaBean media = mediaBeans.get(i);
                // Inflated with no parent; the FlowLayout supplies layout when the tile is added.
                @SuppressLint("InflateParams") FrameLayout photoLayout = (FrameLayout) View.inflate(context, R.layout.item_dynamic_img, null);
                ImageView photoIv = photoLayout.findViewById(R.id.item_iv_img);
                // Each thumbnail is a square imgAllWith pixels on a side, whatever the media's own
                // aspect ratio.
                photoIv.setLayoutParams(new FrameLayout.LayoutParams(imgAllWith, imgAllWith));
                // Media type 1 is handled as a video: Glide decodes the frame at 1000 microseconds
                // as the thumbnail, skips the memory cache, and keeps everything on disk.
                if (media.getMediaType() == 1)
                {
                    RequestOptions options = new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .frame(1000);
                    Glide.with(photoIv).load(media.getMediaUrl()).apply(options).into(photoIv);
                }
                else
                {
                    ImageLoaderHelper.loadUrlImage(context, photoIv, media.getMediaUrl());
                }
                ImageView playIcon = photoLayout.findViewById(R.id.iv_videoType);
                // The play badge shows only for type 1, matching the video branch above.
                playIcon.setVisibility(media.getMediaType() == 1 ? View.VISIBLE : View.GONE);
                // A per-iteration copy is needed because the lambda can capture only an
                // effectively final value; a tap reports the tile's index in the media list.
                int mediaIndex = i;
                photoLayout.setOnClickListener(v -> callback.onImageOrVideoClick(v, mediaIndex));
                photoListRv.addView(photoLayout);
            }
        }
        else
        {
            photoListRv.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新圈子主页详情里的照片或者视频显示
     */
    @SuppressLint("ClickableViewAccessibility")
    public void refreshPhotoOrVideo2(Context context, FlowLayout photoListRv, CircleNormalDetailBean.DataBean bean, final int position, int imgAllWith, CircleImageOrVideoCallback callback)
    {
        // Same as refreshPhotoOrVideo, but it reads media from the detail bean's MediaBeanX list.
        List<CircleNormalDetailBean.DataBean.MediaBeanX> mediaBeans = bean.getMedia();
        if (mediaBeans != null && !mediaBeans.isEmpty())
        {
            photoListRv.setVisibility(View.VISIBLE);
            photoListRv.removeAllViews();
            photoListRv.setDividerColor(Color.TRANSPARENT);
            photoListRv.setGravity(Gravity.START);
            photoListRv.setHorizontalSpacing(CircleFragHelper.getInstance().getItemSpan());
            photoListRv.setVerticalSpacing(CircleFragHelper.getInstance().getItemSpan());
            for (int i = 0; i < mediaBeans.size(); i++)
            {
                CircleNormalDetailBean.DataBean.MediaBeanX media = mediaBeans.get(i);
                @SuppressLint("InflateParams") FrameLayout photoLayout = (FrameLayout) View.inflate(context, R.layout.item_dynamic_img, null);
                ImageView photoIv = photoLayout.findViewById(R.id.item_iv_img);
                photoIv.setLayoutParams(new FrameLayout.LayoutParams(imgAllWith, imgAllWith));
                if (media.getMediaType() == 1)
                {
                    RequestOptions options = new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .frame(1000);
                    Glide.with(photoIv).load(media.getMediaUrl()).apply(options).into(photoIv);
                }
                else
                {
                    ImageLoaderHelper.loadUrlImage(context, photoIv, media.getMediaUrl());
                }
                ImageView playIcon = photoLayout.findViewById(R.id.iv_videoType);
                playIcon.setVisibility(media.getMediaType() == 1 ? View.VISIBLE : View.GONE);
                int mediaIndex = i;
                photoLayout.setOnClickListener(v -> callback.onImageOrVideoClick(v, mediaIndex));
                photoListRv.addView(photoLayout);
            }
        }
        else
        {
            photoListRv.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the share with no further handling: every callback is empty, so a failure or token
     * refresh is ignored and nothing is retried.
     */
    private void reportShareCircle(String pkCid)
    {
        Map<String, Object> objectMap = RequestMapData.singleMap();
        objectMap.put("PK_CID", pkCid);
        RequestApi.getInstance().postRequest("NoahCircle/OpenService/V1/Circle/ShareCircle", objectMap, new RequestApi.CallbackData()
        {
            @Override
            public void success(Object object, String tag)
            {

            }

            @Override
            public void fail(int code, String msg, String api)
            {
            }

            @Override
            public void refreshTokenSuccess()
            {

            }

            @Override
            public void refreshTokenFailed()
            {

            }
        }, BaseJsonBean.class, "NoahCircle/OpenService/V1/Circle/ShareCircle");
    }

    private void shareContent(FragmentActivity activity, final String pkCid, String description, String imgUrl)
    {
        // An empty string is passed as the fourth argument; only a completed share is acted on,
        // while cancel and error do nothing.
        ShareFragHelper.getInstance().circleContentShare(activity, pkCid, description, "", imgUrl, new ShareListenerAdapter()
        {
            @Override
            public void onShareComplete(PlatformType platform)
            {
                // The server report is sent first, then the event is posted so subscribers can
                // update the item with this PK_CID.
                reportShareCircle(pkCid);
                EventBus.getDefault().post(new CircleShareEvent(pkCid));
            }

            @Override
            public void onShareCancel(PlatformType platform)
            {

            }

            @Override
            public void onShareError(PlatformType platform, String error)
            {

            }

        });
    }

    /**
     * A null item or a null or empty description shows a toast and stops before any share dialog
     * opens.
     */
    public void shareCircleContent(FragmentActivity activity, CircleListItemBean.DataBean.RowsBean shareItem)
    {
        if (shareItem == null || shareItem.getDescription() == null || shareItem.getDescription().isEmpty())
        {
            ToastUtils.showToastShort("分享数据异常");
            return;
        }
        String description = shareItem.getDescription();
        String coverUrl;
        List<CircleListItemBean.DataBean.RowsBean.MediaBean> mediaList = shareItem.getMedia();
        if (mediaList != null && !mediaList.isEmpty())
        {
            // The cover is the first media URL, even when that media is a video; without media it
            // falls back to the publisher's head portrait.
            coverUrl = mediaList.get(0).getMediaUrl();
        }
        else
        {
            coverUrl = shareItem.getPublishConsumer().getHeadPortrait();
        }
        shareContent(activity, shareItem.getPK_CID(), description, coverUrl);
    }

    /**
     * Receives the tapped tile view and that tile's index within the media list.
     */
    public interface CircleImageOrVideoCallback
    {
        void onImageOrVideoClick(View v, int position);
    }

    /**
     * Returns true after starting login when the current user is a visitor, which tells callers to
     * stop.
     */
    public boolean visitorGoLogin(Context context)
    {
        if (SaveUserData.getInstance().isVisitor())
        {
            Utils.gotoLogin(context);
            return true;
        }
        return false;
    }

    /**
     * Same checks and cover choice as the list-row overload, applied to the detail bean.
     */
    public void shareCircleContent(FragmentActivity activity, CircleNormalDetailBean.DataBean shareItem)
    {
        if (shareItem == null || shareItem.getDescription() == null || shareItem.getDescription().isEmpty())
        {
            ToastUtils.showToastShort("分享数据异常");
            return;
        }
        String description = shareItem.getDescription();
        String coverUrl;
        List<CircleNormalDetailBean.DataBean.MediaBeanX> mediaList = shareItem.getMedia();
        if (mediaList != null && !mediaList.isEmpty())
        {
            coverUrl = mediaList.get(0).getMediaUrl();
        }
        else
        {
            coverUrl = shareItem.getPublishConsumer().getHeadPortrait();
        }
        shareContent(activity, shareItem.getPK_CID(), description, coverUrl);
    }

    /**
     * Both methods receive the position passed to the praise call, so a list can update that one
     * row.
     */
    public interface PraiseCircleListener
    {
        void circlePraiseSuc(int position, Object object);

        void circlePraiseFailed(int code, String msg, String api, int position);
    }

}
