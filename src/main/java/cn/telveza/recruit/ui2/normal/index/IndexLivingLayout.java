/*
 * Shows a live-broadcast section in one of three states, upcoming, live or replay, each on its own
 * ViewPager, with at most one visible at a time. The host picks a state by calling
 * refreshPreLayout, refreshIngLayout or refreshReviewLayout with a data list. Each of these first
 * calls refreshLiveLayout to switch visibility, then creates the pager's adapter on the first call
 * and only swaps its data after that. The live and replay states also fill a horizontal strip of
 * job items from the first entry's work positions. Animated icons are started as they are built
 * and kept in one shared set, which pause, resume, destroyItem and clearAnimationDrawable all act
 * on, while taps are passed to the LivingLayoutListener the host sets.
 */
package cn.telveza.recruit.ui2.normal.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.IndexLivingBean;
import cn.telveza.recruit.ui2.BlurUtils;
import cn.telveza.recruit.ui2.normal.meeting.airtalk.MtAirTalkActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.util.imageloader.SimpleCustomTarget;
import cn.telveza.recruit.viewslib.viewgroup.viewpager.stretch.OnStretchListener;
import cn.telveza.recruit.viewslib.viewgroup.viewpager.transformer.ZoomOutPageTransformer;
import cn.telveza.recruit.wigt.scrollslide.HorizontalScrollSlideView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The constructor chain inflates the layout into this view, so every view field is set before any
 * public method can run.
 */
public class IndexLivingLayout extends FrameLayout {
    /**
     * Section codes for refreshLiveLayout: TYPE_PRE shows the upcoming pager, TYPE_ING the live
     * pager and TYPE_REVIEW the replay pager, while TYPE_NONE or any other value hides all three.
     */
    private static final int TYPE_NONE = 0;
    private static final int TYPE_PRE = 1;
    private static final int TYPE_ING = 2;
    private static final int TYPE_REVIEW = 3;
    private final Context context;
    /**
     * Holds 0 or 1 for whether the last horizontal stretch of the upcoming pager was past
     * refreshThreshold. Because it starts at TYPE_NONE, which is 0, a first scroll below the
     * threshold triggers no arrow animation.
     */
    private int pullState = TYPE_NONE;

    /**
     * Computed once when the class loads, from 80 dp through ConvertUtils; a stretch whose
     * absolute offset exceeds it counts as pulled far enough.
     */
    private static final int refreshThreshold = ConvertUtils.dp2px(80);


    private LinearLayout seeAllLayout;
    private LinearLayout liveTitleLayout;
    private FreeStretchPager livePreViewPager;
    private LinearLayout livingLayout;
    private ViewPager livingViewPager;
    private ViewPager livingReviewViewPager;
    private LinearLayout livingReviewLayout;
    private HorizontalScrollSlideView livingJobSlideView;
    private HorizontalScrollSlideView livingReviewJobSlideView;


    private LivingLayoutListener listener;
    /**
     * Shared by both job strips and by the live and replay adapters; the note in refreshIngLayout
     * says what adds entries and what removes them.
     */
    private Set<AnimationDrawable> animationDrawables;

    public IndexLivingLayout(@NonNull Context context) {
        this(context, null);
    }

    public IndexLivingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initViews runs exactly once per instance and the
     * kept context is the one later used for inflating pages and job items.
     */
    public IndexLivingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // With this view as root, View.inflate attaches the layout's children directly to this
        // FrameLayout and returns it, so the lookups below search this layout.
        View view = View.inflate(getContext(), R.layout.layout_index_living, this);
        liveTitleLayout = view.findViewById(R.id.liveTitleLl);
        livePreViewPager = view.findViewById(R.id.livePreVp);
        livingLayout = view.findViewById(R.id.livingLl);
        livingViewPager = view.findViewById(R.id.livingVp);
        livingReviewViewPager = view.findViewById(R.id.livingReviewVp);
        livingReviewLayout = view.findViewById(R.id.livingReviewLl);
        seeAllLayout = view.findViewById(R.id.seeAllLiveLl);
        livingJobSlideView = view.findViewById(R.id.livingJobSlideView);
        livingReviewJobSlideView = view.findViewById(R.id.livingReviewJobSlideView);


        // Created before any refresh call can add to it; the refresh methods and adapters use it
        // without a null check.
        animationDrawables = new HashSet<>();

        // Taps on the see-all row go to onSeeAllClick, which forwards them only when a listener is
        // set.
        seeAllLayout.setOnClickListener(this::onSeeAllClick);
    }


    private void onSeeAllClick(View view) {
        // Reading the field once means the null check and the call use the same reference, even if
        // setLivingLayoutListener runs in between; the other click helpers follow the same
        // pattern.
        LivingLayoutListener temp = listener;
        if (temp != null) {
            temp.onSeeAllClick();
        }
    }

    private void onWorkPositionClick(IndexLivingBean.WorkPositionsBean bean, View view) {
        LivingLayoutListener temp = listener;
        if (temp != null) {
            temp.onWorkPositionClick(bean.getPkWpid());
        }
    }

    /**
     * Both job strips report through the same listener method, so the callback alone does not show
     * whether the tapped job was live or replay.
     */
    private void onReviewWorkPositionClick(IndexLivingBean.WorkPositionsBean bean, View view) {
        LivingLayoutListener temp = listener;
        if (temp != null) {
            temp.onWorkPositionClick(bean.getPkWpid());
        }
    }

    /**
     * Forgets every tracked drawable without stopping it; after this, pause and resume no longer
     * reach them.
     */
    public void clearAnimationDrawable() {
        if (!animationDrawables.isEmpty()) {
            animationDrawables.clear();
        }
    }

    /**
     * refreshLiveLayout makes the title row visible first, so hiding it has to come after that
     * call.
     */
    public void clearLayout() {
        refreshLiveLayout(TYPE_NONE);
        liveTitleLayout.setVisibility(GONE);
    }

    /**
     * Stops each tracked drawable, including those of replaced job items still held in the set;
     * resumeAnimationDrawable restarts the same set.
     */
    public void pauseAnimationDrawable() {
        if (!animationDrawables.isEmpty()) {
            for (AnimationDrawable animationDrawable : animationDrawables) {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
            }
        }
    }

    /**
     * Precondition: ingBeanList is non-null and holds at least one element, because get(0) below
     * reads it without a size check, even though the adapter alone would report 0 pages for a null
     * list.
     */
    public void refreshIngLayout(List<IndexLivingBean.IngBean> ingBeanList) {
        refreshLiveLayout(TYPE_ING);


        // The adapter is built on the first call only; later calls pass the new list to
        // setNewData, whose POSITION_NONE makes the pager rebuild every page.
        if (livingViewPager.getAdapter() == null) {
            LivingAdapter adapter = new LivingAdapter(ingBeanList);
            livingViewPager.setAdapter(adapter);
        } else {
            // The cast holds because, in this class, only this method sets the adapter of
            // livingViewPager.
            LivingAdapter pagerAdapter = (LivingAdapter) livingViewPager.getAdapter();
            pagerAdapter.setNewData(ingBeanList);
        }

        // The job strip reflects only the first live entry, not the page being viewed. If that
        // entry is null, the method returns and the strip keeps whatever it showed before.
        IndexLivingBean.IngBean ingBean = ingBeanList.get(0);
        if (ingBean == null) {
            return;
        }
        List<IndexLivingBean.WorkPositionsBean> workPositionsBeanList = ingBean.getWorkPositions();
        if (workPositionsBeanList == null || workPositionsBeanList.isEmpty()) {
            livingJobSlideView.setVisibility(GONE);
            return;
        }
        // Passes true only for three or more jobs: two jobs give false, three give true.
        livingJobSlideView.setNeedScrollBottom(workPositionsBeanList.size() >= 3);
        livingJobSlideView.setVisibility(VISIBLE);
        List<View> itemViews = new ArrayList<>();
        for (int i = 0; i < workPositionsBeanList.size(); i++) {
            IndexLivingBean.WorkPositionsBean workPositionsBean = workPositionsBeanList.get(i);
            // Inflated with the strip as parent but not attached, so layout params come from the
            // strip while the views are handed over together below.
            final View itemView = LayoutInflater.from(context).inflate(R.layout.layout_index_living_works, livingJobSlideView, false);
            TextView livingJobSalaryTv = itemView.findViewById(R.id.livingJobSalaryTv);
            TextView livingJobPositionTv = itemView.findViewById(R.id.livingJobPositionTv);
            ImageView imageView = itemView.findViewById(R.id.animIconIv);
            // The layout's icon must be an AnimationDrawable or the cast throws; the animation
            // starts at once, before the item is on screen.
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
            // Each page or job item built adds its drawable. Pages removed in destroyItem drop
            // theirs, but replaced job items stay in it, so pause and resume also reach those
            // drawables no longer on screen. Only clearAnimationDrawable empties it. Being a
            // HashSet, the same drawable object is held once.
            animationDrawables.add(animationDrawable);
            livingJobSalaryTv.setText(workPositionsBean.getSalary());
            livingJobPositionTv.setText(workPositionsBean.getWorkPositionName());
            // The lambda captures this iteration's bean, so each item reports its own pkWpid.
            itemView.setOnClickListener(v -> {
                onWorkPositionClick(workPositionsBean, v);
            });
            itemViews.add(itemView);
        }
        // The strip receives every item view at once, each already with its click listener and
        // running animation.
        livingJobSlideView.setContentViews(itemViews);
        livingJobSlideView.setOnSlideBottomListener(() -> {
        });

    }

    /**
     * Shows the title row and at most one of the three sections. Example: TYPE_REVIEW hides the
     * live and upcoming sections and shows the replay one, while a value such as 7 hides all
     * three.
     */
    public void refreshLiveLayout(int type) {
        liveTitleLayout.setVisibility(VISIBLE);
        if (type == TYPE_PRE) {
            livingLayout.setVisibility(GONE);
            livingReviewLayout.setVisibility(GONE);
            livePreViewPager.setVisibility(VISIBLE);
        } else if (type == TYPE_ING) {
            livingLayout.setVisibility(VISIBLE);
            livingReviewLayout.setVisibility(GONE);
            livePreViewPager.setVisibility(GONE);
        } else if (type == TYPE_REVIEW) {
            livingLayout.setVisibility(GONE);
            livingReviewLayout.setVisibility(VISIBLE);
            livePreViewPager.setVisibility(GONE);
        } else {
            livingLayout.setVisibility(GONE);
            livingReviewLayout.setVisibility(GONE);
            livePreViewPager.setVisibility(GONE);
        }
    }

    /**
     * Unlike the other two refresh methods this one builds no job strip. Its first call also sets
     * the page transformer and the stretch header, which later calls keep.
     */
    public void refreshPreLayout(List<IndexLivingBean.PreBean> preBeanList) {
        refreshLiveLayout(TYPE_PRE);

        if (livePreViewPager.getAdapter() == null) {
            LivePreAdapter adapter = new LivePreAdapter(preBeanList);
            livePreViewPager.setAdapter(adapter);
            livePreViewPager.setPageTransformer(false, new ZoomOutPageTransformer());

            // reverseAnimation turns the pull arrow from 0 to 180 degrees about its centre and
            // reduceAnimation turns it back; fillAfter holds the end angle after each 300 ms run
            // so the arrow stays flipped.
            RotateAnimation reverseAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            RotateAnimation reduceAnimation = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            reverseAnimation.setFillAfter(true);
            reverseAnimation.setDuration(300);
            reduceAnimation.setFillAfter(true);
            reduceAnimation.setDuration(300);

            // Inflated without a parent. setRefreshView hands it to the stretch pager, and
            // onScrolled later finds tv_tips and iv_pull inside this same instance.
            final View mHeaderContent = LayoutInflater.from(getContext()).inflate(R.layout.item_pager_right, null);

            livePreViewPager.setRefreshView(null, mHeaderContent);

            // Registered once, with the first adapter; later refreshes keep this listener together
            // with the header and animations it captured.
            livePreViewPager.setOnStretchListener(new OnStretchListener() {
                @Override
                public void onRefresh(int pagerScrollOrientation, int currentX) {
                    // Pulled past the threshold: open the air talk page
                    if (16 == pagerScrollOrientation && Math.abs(currentX) > refreshThreshold) {
                        // Needs the view's context to be an Activity, or the cast throws.
                        MtAirTalkActivity.launchActivity((Activity) getContext(), -1, 1, 0);
                    }
                }

                @Override
                public void onScrolled(int pagerScrollOrientation, int currentX) {

                    // Only the orientation value 16 is handled; any other value leaves pullState
                    // untouched.
                    if (16 == pagerScrollOrientation) {
                        int state;
                        // Example with refreshThreshold at 160 px: a currentX of -200 gives 200 >
                        // 160 and so state 1, while a currentX of 120 gives state 0.
                        if (Math.abs(currentX) > refreshThreshold) {
                            state = 1;
                        } else {
                            state = 0;
                        }
                        // Text and arrow change only when the state flips, so each crossing of the
                        // threshold runs one animation rather than one per scroll event.
                        if (state != pullState) {
                            TextView tv_tips = mHeaderContent.findViewById(R.id.tv_tips);
                            ImageView iv_pull = mHeaderContent.findViewById(R.id.iv_pull);
                            tv_tips.setText(getResources().getString(state == 0 ? R.string.gd_pull_normal : R.string.gd_pull_refresh));
                            if (state == 0) {
                                iv_pull.startAnimation(reduceAnimation);
                            } else {
                                iv_pull.startAnimation(reverseAnimation);
                            }
                        }

                        // onRelease does not reset this, so a new stretch compares against the
                        // state in which the previous one ended.
                        pullState = state;
                    }
                }

                @Override
                public void onRelease(int pagerScrollOrientation) {
                }
            });

        } else {
            LivePreAdapter pagerAdapter = (LivePreAdapter) livePreViewPager.getAdapter();
            pagerAdapter.setNewData(preBeanList);
        }
    }

    /**
     * Same precondition as refreshIngLayout: reviewBeanList must be non-null and non-empty for
     * get(0) below, and only its first entry feeds the job strip.
     */
    public void refreshReviewLayout(List<IndexLivingBean.ReviewBean> reviewBeanList) {
        refreshLiveLayout(TYPE_REVIEW);

        if (livingReviewViewPager.getAdapter() == null) {
            ReviewAdapter adapter = new ReviewAdapter(reviewBeanList);
            livingReviewViewPager.setAdapter(adapter);
        } else {
            ReviewAdapter pagerAdapter = (ReviewAdapter) livingReviewViewPager.getAdapter();
            pagerAdapter.setNewData(reviewBeanList);
        }

        IndexLivingBean.ReviewBean reviewBean = reviewBeanList.get(0);
        if (reviewBean == null) {
            return;
        }
        List<IndexLivingBean.WorkPositionsBean> workPositionsBeanList = reviewBean.getWorkPositions();
        if (workPositionsBeanList == null || workPositionsBeanList.isEmpty()) {
            livingReviewJobSlideView.setVisibility(GONE);
            return;
        }
        livingReviewJobSlideView.setNeedScrollBottom(workPositionsBeanList.size() >= 3);
        livingReviewJobSlideView.setVisibility(VISIBLE);
        List<View> itemViews = new ArrayList<>();
        for (int i = 0; i < workPositionsBeanList.size(); i++) {
            IndexLivingBean.WorkPositionsBean workPositionsBean = workPositionsBeanList.get(i);
            final View itemView = LayoutInflater.from(context).inflate(R.layout.layout_index_living_works, livingReviewJobSlideView, false);

            LinearLayout livingTipLl = itemView.findViewById(R.id.livingTipLl);
            TextView livingJobSalaryTv = itemView.findViewById(R.id.livingJobSalaryTv);
            TextView livingJobPositionTv = itemView.findViewById(R.id.livingJobPositionTv);

            ImageView imageView = itemView.findViewById(R.id.animIconIv);

            // Replay job items hide the tip row that live job items keep visible.
            livingTipLl.setVisibility(GONE);

            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
            animationDrawables.add(animationDrawable);

            livingJobSalaryTv.setText(workPositionsBean.getSalary());
            livingJobPositionTv.setText(workPositionsBean.getWorkPositionName());

            itemView.setOnClickListener(v -> {
                onReviewWorkPositionClick(workPositionsBean, v);
            });
            itemViews.add(itemView);
        }
        livingReviewJobSlideView.setContentViews(itemViews);
        livingReviewJobSlideView.setOnSlideBottomListener(() -> {
        });
    }

    /**
     * Restarts every tracked drawable, including ones whose views are no longer shown; null
     * entries are skipped.
     */
    public void resumeAnimationDrawable() {
        if (!animationDrawables.isEmpty()) {
            for (AnimationDrawable animationDrawable : animationDrawables) {
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            }
        }
    }


    public void setLivingLayoutListener(LivingLayoutListener livingLayoutListener) {
        this.listener = livingLayoutListener;
    }

    /**
     * Called from destroyItem in the live and replay adapters: it stops the page's icon animation
     * and drops it from the set, so pause and resume stop touching it. Pages without an
     * animIconIv, or whose icon holds another drawable type, are left alone.
     */
    private void releasePageDrawable(View page) {
        ImageView animIconIv = page.findViewById(R.id.animIconIv);
        if (animIconIv != null && animIconIv.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) animIconIv.getDrawable();
            animationDrawable.stop();
            animationDrawables.remove(animationDrawable);
        }
    }

    /**
     * Receives every tap this layout handles. Each call site first checks that a listener is set,
     * and the live and replay card taps also skip a null or empty pkRid.
     */
    interface LivingLayoutListener {
        void onSeeAllClick();

        void onWorkPositionClick(String workPositionId);

        void onPreItemClick(String R);

        void onReviewItemClick(String R);

        void onLivingItemClick(String R);

        void onLivingAnchorClick(String userId);

        void onPreSubscribeClick(String R);
    }


    /**
     * Builds one replay card per ReviewBean. Each page is its own inflated view, added in
     * instantiateItem and removed in destroyItem, so isViewFromObject compares by identity.
     */
    public class ReviewAdapter extends PagerAdapter {
        private List<IndexLivingBean.ReviewBean> dataList;

        public ReviewAdapter(List<IndexLivingBean.ReviewBean> dataList) {
            this.dataList = dataList;
        }

        private void onReviewItemClick(String rid, View view) {
            LivingLayoutListener temp = listener;
            // A null or empty pkRid, as with a null bean, makes the tap do nothing.
            if (temp != null && !TextUtils.isEmpty(rid)) {
                temp.onReviewItemClick(rid);
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup parent, int position) {
            // Inflated with attachToRoot false and added to parent at the end, since PagerAdapter
            // expects instantiateItem to add the page itself.
            QMUIFrameLayout qFrameLayout = (QMUIFrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_index_live_review, parent, false);
            qFrameLayout.setRadius(ConvertUtils.dp2px(10));
            FrameLayout liveMainFl = qFrameLayout.findViewById(R.id.liveMainFl);
            ShapeableImageView livingMainSIV = qFrameLayout.findViewById(R.id.livingMainSIV);
            ImageView livingAuthorAvatarIv = qFrameLayout.findViewById(R.id.livingAuthorAvatarIv);
            TextView liveAuthorTv = qFrameLayout.findViewById(R.id.liveAuthorTv);
            TextView liveEntTv = qFrameLayout.findViewById(R.id.liveEntTv);
            ImageView livingThumbnailIv = qFrameLayout.findViewById(R.id.livingThumbnailIv);
            TextView livingTitleTv = qFrameLayout.findViewById(R.id.livingTitleTv);
            ImageView imageView = qFrameLayout.findViewById(R.id.animIconIv);
            TextView liveAudienceTv = qFrameLayout.findViewById(R.id.liveAudienceTv);


            // A null bean still yields a page: the defaults below give blank text, a count of 0
            // and a card whose tap is ignored.
            IndexLivingBean.ReviewBean reviewBean = dataList.get(position);
            String pkRid = null;
            String avatarUrl = "";
            String anchorName = "";
            String enterpriseName = "";
            String cover = "";
            int audience = 0;
            String title = "";
            if (reviewBean != null) {
                pkRid = reviewBean.getPkRid();
                cover = reviewBean.getCover();
                audience = reviewBean.getAudience();
                if (reviewBean.getAnchors() != null && !reviewBean.getAnchors().isEmpty()) {
                    // Only the first anchor is shown; a null or empty anchor list leaves the
                    // avatar, name and company blank.
                    IndexLivingBean.AnchorsBean anchorsBean = reviewBean.getAnchors().get(0);
                    if (anchorsBean != null) {
                        avatarUrl = anchorsBean.getHeadPortrait();
                        anchorName = anchorsBean.getName();
                        enterpriseName = anchorsBean.getEnterpriseName();
                    }
                }
                title = reviewBean.getTitle();
            }

            ImageLoaderHelper.loadUrlImage(parent.getContext(), livingMainSIV, cover);
            ImageLoaderHelper.loadPersonPortrait(parent.getContext(), livingAuthorAvatarIv, avatarUrl);
            liveAuthorTv.setText(anchorName);
            liveEntTv.setText(enterpriseName);
            // Each page's icon joins the shared set as the page is built, and destroyItem removes
            // it again.
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
            animationDrawables.add(animationDrawable);
            livingTitleTv.setText(title);
            // Example: an audience of 1234 is shown as 1234人围观.
            liveAudienceTv.setText(String.format(Locale.CHINA, "%d人围观", audience));

            // The cover is loaded a second time to draw a blurred backdrop in livingThumbnailIv,
            // while the sharp copy goes to livingMainSIV above.
            Glide.with(parent.getContext().getApplicationContext()).load(cover)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new SimpleCustomTarget() {
                        @Override
                        public void onResultSuc(@NonNull Drawable resource) {
                            // setForeground exists on View only from API 23, so below that this
                            // adapter leaves the thumbnail empty. The cast requires Glide to
                            // deliver a BitmapDrawable.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                Bitmap bitmap = bitmapDrawable.getBitmap();
                                if (bitmap != null) {
                                    Bitmap bitmap1 = BlurUtils.blur(parent.getContext(), bitmap, 25, 1.0f);
                                    Drawable drawable = new BitmapDrawable(parent.getContext().getResources(), bitmap1);
                                    livingThumbnailIv.setImageDrawable(drawable);
                                    Drawable itemBackgroundDrawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.dark_3300000_round5, getContext().getTheme());

                                    livingThumbnailIv.setForeground(itemBackgroundDrawable);
                                }
                            }
                        }
                    });

            // Copied into a final local so the click lambda can capture it.
            final String testPkRid = pkRid;
            qFrameLayout.setOnClickListener(v -> {
                onReviewItemClick(testPkRid, v);
            });
            parent.addView(qFrameLayout);
            return qFrameLayout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            // Keeps the animation set in step with the pages that exist, since instantiateItem
            // added this page's icon.
            releasePageDrawable((View) object);
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of an exception, so the pager stays empty until
            // setNewData supplies a list.
            if (dataList != null) {
                return dataList.size();
            }
            return 0;
        }

        /**
         * Replaces the list reference without copying it. Because getItemPosition returns
         * POSITION_NONE, notifyDataSetChanged destroys every current page and instantiates it
         * again.
         */
        public void setNewData(List<IndexLivingBean.ReviewBean> reviewBeanList) {
            this.dataList = reviewBeanList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every existing page counts as gone on a data change, so the shown cards always match
            // the new list at the cost of a full rebuild.
            return POSITION_NONE;
        }
    }

    /**
     * Same page life cycle as ReviewAdapter, but with the live card layout, a placeholder and
     * error image for the cover, and an unblurred cover below API 23.
     */
    public class LivingAdapter extends PagerAdapter {
        private List<IndexLivingBean.IngBean> dataList;

        public LivingAdapter(List<IndexLivingBean.IngBean> dataList) {
            this.dataList = dataList;
        }

        private void onLivingItemClick(String rid, View view) {
            LivingLayoutListener temp = listener;
            if (temp != null && !TextUtils.isEmpty(rid)) {
                temp.onLivingItemClick(rid);
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup parent, int position) {
            QMUIFrameLayout qFrameLayout = (QMUIFrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_index_live_item, parent, false);
            qFrameLayout.setRadius(ConvertUtils.dp2px(10));
            FrameLayout liveMainFl = qFrameLayout.findViewById(R.id.liveMainFl);
            ShapeableImageView livingMainSIV = qFrameLayout.findViewById(R.id.livingMainSIV);
            ImageView livingAuthorAvatarIv = qFrameLayout.findViewById(R.id.livingAuthorAvatarIv);
            TextView liveAuthorTv = qFrameLayout.findViewById(R.id.liveAuthorTv);
            TextView liveEntTv = qFrameLayout.findViewById(R.id.liveEntTv);
            ImageView livingThumbnailIv = qFrameLayout.findViewById(R.id.livingThumbnailIv);
            TextView livingTitleTv = qFrameLayout.findViewById(R.id.livingTitleTv);
            ImageView imageView = qFrameLayout.findViewById(R.id.animIconIv);
            TextView liveAudienceTv = qFrameLayout.findViewById(R.id.liveAudienceTv);

            IndexLivingBean.IngBean ingBean = dataList.get(position);
            String pkRid = null;
            String avatarUrl = "";
            String anchorName = "";
            String enterpriseName = "";
            String cover = "";
            int audience = 0;
            String title = "";
            if (ingBean != null) {
                pkRid = ingBean.getPkRid();
                cover = ingBean.getCover();
                audience = ingBean.getAudience();
                if (ingBean.getAnchors() != null && !ingBean.getAnchors().isEmpty()) {
                    IndexLivingBean.AnchorsBean anchorsBean = ingBean.getAnchors().get(0);
                    if (anchorsBean != null) {
                        avatarUrl = anchorsBean.getHeadPortrait();
                        anchorName = anchorsBean.getName();
                        enterpriseName = anchorsBean.getEnterpriseName();
                    }
                }
                title = ingBean.getTitle();
            }

            ImageLoaderHelper.loadUrlImage(parent.getContext(), livingMainSIV, cover);
            ImageLoaderHelper.loadPersonPortrait(parent.getContext(), livingAuthorAvatarIv, avatarUrl);
            liveAuthorTv.setText(anchorName);
            liveEntTv.setText(enterpriseName);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
            animationDrawables.add(animationDrawable);
            livingTitleTv.setText(title);
            liveAudienceTv.setText(String.format(Locale.CHINA, "%d人围观", audience));

            // Uses the parent's context rather than the application context used by the other two
            // adapters, so Glide ties this request to that context's lifecycle.
            Glide.with(parent.getContext()).load(cover)
                    .apply(RequestOptions.placeholderOf(R.mipmap.default_ent_icon)
                            .error(R.mipmap.default_ent_icon))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new SimpleCustomTarget() {
                        @Override
                        public void onResultSuc(@NonNull Drawable resource) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                Bitmap bitmap = bitmapDrawable.getBitmap();
                                if (bitmap != null) {
                                    Bitmap bitmap1 = BlurUtils.blur(parent.getContext(), bitmap, 25, 1.0f);
                                    Drawable drawable = new BitmapDrawable(parent.getContext().getResources(), bitmap1);
                                    livingThumbnailIv.setImageDrawable(drawable);
                                    Drawable itemBackgroundDrawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.dark_3300000_round5, getContext().getTheme());

                                    livingThumbnailIv.setForeground(itemBackgroundDrawable);
                                }
                            } else {
                                // Below API 23 the unblurred cover is shown, because setForeground
                                // is not available there.
                                livingThumbnailIv.setImageDrawable(resource);
                            }
                        }
                    });

            final String testPkRid = pkRid;
            qFrameLayout.setOnClickListener(v -> {
                onLivingItemClick(testPkRid, v);
            });
            parent.addView(qFrameLayout);
            return qFrameLayout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            releasePageDrawable((View) object);
        }

        @Override
        public int getCount() {
            if (dataList != null) {
                return dataList.size();
            }
            return 0;
        }

        public void setNewData(List<IndexLivingBean.IngBean> ingBeanList) {
            this.dataList = ingBeanList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Builds one card per upcoming broadcast for the stretch pager. These pages carry no animated
     * icon, so destroyItem only removes the view.
     */
    public class LivePreAdapter extends PagerAdapter {
        private List<IndexLivingBean.PreBean> dataList;

        public LivePreAdapter(List<IndexLivingBean.PreBean> dataList) {
            this.dataList = dataList;
        }


        private void onSubscribeClick(IndexLivingBean.PreBean bean, View view) {
            LivingLayoutListener temp = listener;
            if (temp != null) {
                // Sends pkRid without an emptiness check, unlike the live and replay card taps.
                temp.onPreSubscribeClick(bean.getPkRid());
            }
        }

        private void onPreItemClick(IndexLivingBean.PreBean bean, View view) {
            LivingLayoutListener temp = listener;
            if (temp != null) {
                temp.onPreItemClick(bean.getPkRid());
            }
        }


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.layout_index_living_pre, container, false);
            // The bean is read without a null check, so every element of the list has to be
            // non-null.
            IndexLivingBean.PreBean preBean = dataList.get(position);

            TextView livingPreTitleTv = itemView.findViewById(R.id.livingPreTitleTv);
            TextView livingPreEntTv = itemView.findViewById(R.id.livingPreEntTv);
            TextView livingPreTimeTv = itemView.findViewById(R.id.livingPreTimeTv);
            QMUIRadiusImageView livingPreBgIv = itemView.findViewById(R.id.livingPreBgIv);
            QMUIRadiusImageView livingPreIv = itemView.findViewById(R.id.livingPreIv);
            TextView livingPreSubscribeTv = itemView.findViewById(R.id.livingPreSubscribeTv);

            String cover = StringUtil.emptyOther(preBean.getCover(), "");
            String title = StringUtil.emptyOther(preBean.getTitle(), "");
            String entName = StringUtil.emptyOther(preBean.getEnterpriseName(), "");
            String beginTime = StringUtil.emptyOther(preBean.getBeginTime(), "");

            // One load feeds both images: the blurred copy fills the background and the original
            // fills livingPreIv. Below API 23, or with a null bitmap, neither image is set.
            Glide.with(getContext().getApplicationContext()).load(cover)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new SimpleCustomTarget() {
                        @Override
                        public void onResultSuc(@NonNull Drawable resource) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                Bitmap bitmap = bitmapDrawable.getBitmap();
                                if (bitmap != null) {
                                    Bitmap bitmap1 = BlurUtils.blur(getContext(), bitmap, 25, 1.0f);
                                    Drawable blurDrawable = new BitmapDrawable(getContext().getResources(), bitmap1);
                                    livingPreBgIv.setImageDrawable(blurDrawable);
                                    Drawable itemBackgroundDrawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.dark_3300000_round10, getContext().getTheme());
                                    livingPreBgIv.setForeground(itemBackgroundDrawable);
                                    livingPreIv.setImageDrawable(resource);
                                }
                            }
                        }
                    });

            livingPreTitleTv.setText(title);
            livingPreEntTv.setText(entName);
            livingPreTimeTv.setText(beginTime);


            // The subscribe button has its own click listener, so tapping it sends
            // onPreSubscribeClick instead of the whole-card onPreItemClick.
            livingPreSubscribeTv.setOnClickListener(v -> {
                onSubscribeClick(preBean, v);
            });

            itemView.setOnClickListener(v -> {
                onPreItemClick(preBean, v);
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            if (dataList != null) {
                return dataList.size();
            }
            return 0;
        }

        /**
         * Same rebuild as in the other adapters: POSITION_NONE below makes every current card be
         * destroyed and built again from the new list.
         */
        public void setNewData(List<IndexLivingBean.PreBean> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
