/*
 * Builds ViewPager pages from a list of URL strings. Entries ending in .MOV, .mov or .mp4 become
 * video pages, and any other non-empty entry becomes an image loaded by Glide. For video pages,
 * CoverFrameLoader grabs a cover frame off the UI thread and memoizes it in coverImageCache, keyed
 * by URL. Tapping a video either toggles inline playback or opens VideoPlayerActivity2, depending
 * on playOrJump. Each video page's VideoView joins videoViews when it is instantiated and leaves
 * it in destroyItem, so the host's onPause and onDestroy reach every live video. Image taps open
 * PerViewImgActivity over the URLs from the first image onward.
 */
package cn.telveza.recruit.ui2.comm.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.ui.comm.pictrue.PerViewImgActivity;
import cn.telveza.recruit.ui.comm.player.VideoPlayerActivity2;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImageVideoVpAdapter extends PagerAdapter {
    private static final String TAG = "ImageVideoVpAdapter";
    /**
     * 视频url，类型是集合-链接
     */
    private List<String> urls;
    /**
     * 上下文
     */
    private final Context context;
    /**
     * 视频缓存-视频首帧封面图
     */
    public final HashMap<String, Drawable> coverImageCache = new HashMap<>();
    /**
     * 视频集合（用于页面退出时停止播放）
     */
    private final Set<VideoView> videoViews;
    /**
     * 正在播放的视频
     */
    private VideoView playingVideo;
    /**
     * 点击视频时是直接播放还是跳转播放页
     */
    private final boolean playOrJump;
    /**
     * The extension checks are case-sensitive, so "clip.MP4" or "clip.Mov" fails all three and is
     * treated as an image page.
     */
    private static final String EXT_MOV_UPPER = ".MOV";
    private static final String EXT_MOV_LOWER = ".mov";
    private static final String EXT_MP4 = ".mp4";
    /**
     * 从视频缓存拿首帧封面
     * @param picUrl 视频链接
     */
    private void loadCoverFrame(ImageView coverFrameIv, String picUrl) {
        // On a cache miss the drawable is stored only in onPostExecute, so two pages for the same
        // URL created before the first task finishes each start their own loader.
        if (coverImageCache.containsKey(picUrl)) {
            coverFrameIv.setImageDrawable(coverImageCache.get(picUrl));
        } else {
            //异步开启子线程获取首帧封面
            new CoverFrameLoader(coverFrameIv, coverImageCache, 100)
                .execute(picUrl);
        }
    }

    /**
     * 处理视频点击
     */
    private void onVideoClick(VideoView videoView, ImageView playIv, int position, View view) {
        // In inline mode playingVideo tracks the last video started by a tap, and pausing clears
        // it. Jump mode never touches the VideoView, which was also never given a URI.
        if (playOrJump) {
            //视频播放情况下，点击停止播放
            if (videoView.isPlaying()) {
                // Only the play icon returns here; the cover stays hidden, so the paused frame
                // remains on screen.
                videoView.pause();
                playingVideo = null;
                playIv.setVisibility(View.VISIBLE);
            } else {
                //开始播放选中的视频
                videoView.start();
                //记录正在播放的视频
                playingVideo = videoView;
                playIv.setVisibility(View.GONE);
            }
        } else {
            //跳转大图浏览视频
            VideoPlayerActivity2.launchActivity(context, urls.get(position));
        }
    }

    /**
     * Pauses every registered VideoView. destroyItem removes the VideoView of each destroyed page.
     * Assumes each VideoView's parent still contains the play icon and the cover view.
     */
    public void doAllPause(){
        if (videoViews.isEmpty()) return;
        for (VideoView videoView : videoViews) {
            if (null != videoView) {
                LogUtil.info(TAG, "doAllPause: " + videoView.getTag());
                // Both the play icon and the cover are shown again, but playingVideo is not
                // cleared, so onResume can still see the last started video.
                videoView.pause();
                ((ViewGroup) videoView.getParent()).findViewById(R.id.banner_play_iv).setVisibility(View.VISIBLE);
                ((ViewGroup) videoView.getParent()).findViewById(R.id.cover_frame_iv).setVisibility(View.VISIBLE);
            }
        }
    }



    /**
     * Builds the preview list by trimming everything before the first non-video URL. Example: urls
     * [a.mp4, b.jpg, c.jpg] with position 2 gives firstImgPosition 1, list [b, c] and start index
     * 1. Videos placed after the first image stay in the list.
     */
    private void openImagePreview(int position, View v) {
        //大图浏览图片
        try {
            //先获取第一张图片的位置
            int firstImgPosition = 0;
            for (int i = 0; i < urls.size(); i++) {
                if (!urls.get(i).endsWith(EXT_MOV_UPPER) && !urls.get(i).endsWith(EXT_MOV_LOWER) && !urls.get(i).endsWith(EXT_MP4)) {
                    firstImgPosition = i;
                    break;
                }
            }
            // subList is a view of urls, but it is copied into new models right away, so a later
            // setData does not affect the preview already launched.
            final List<String> subList = this.urls.subList(firstImgPosition, this.urls.size());
            final List<PrivatePhotoModel> result = new ArrayList<>();
            for (int i = 0; i < subList.size(); i++) {
                String url = subList.get(i);
                PrivatePhotoModel bean = new PrivatePhotoModel();
                bean.setImg(url);
                bean.setImg2(url);
                result.add(bean);
            }
            if (!result.isEmpty()) {
                PerViewImgActivity.startPerViewImgList(context, result, position - firstImgPosition);
            }
        } catch (Exception e) {
            // Any failure while building or launching the preview is only printed, and the pager
            // stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View mview, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return mview == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaches the page and drops its VideoView from videoViews.
        VideoView videoView = ((View) object).findViewById(R.id.banner_video_vv);
        // Image pages also contain banner_video_vv but never registered it, so for them this
        // remove changes nothing.
        videoViews.remove(videoView);
        if (playingVideo == videoView) {
            // Clearing this keeps onResume from referring to a page that has been detached.
            playingVideo = null;
        }
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The two-argument constructor leaves urls null, so the pager shows no pages until setData
        // supplies a list.
        return urls != null ? urls.size() : 0;
    }

    /**
     * Static, so the task holds no reference to the adapter. The ImageView is held weakly, and the
     * shared cache is written only in onPostExecute, which runs on the main thread.
     */
    static class CoverFrameLoader extends AsyncTask<String, String, Bitmap> {
        private String picUrl;
        private final WeakReference<ImageView> imageViewRef;
        private final HashMap<String, Drawable> coverCache;
        private final int delayMs;

        public CoverFrameLoader(ImageView imageView, HashMap<String, Drawable> coverCache, int delayMs) {
            this.imageViewRef = new WeakReference<>(imageView); // 使用弱引用
            this.coverCache = coverCache;
            this.delayMs = delayMs;
        }

        @Override
        protected Bitmap doInBackground(String... param) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // Kept in a field so onPostExecute can use the same URL as the cache key.
                picUrl = param[0];
                if (!TextUtils.isEmpty(picUrl)) {
                    // The two-argument overload takes an empty header map, which lets the
                    // retriever open a network URL.
                    retriever.setDataSource(picUrl, new HashMap<>());
                }
            } catch (Exception e) {
                LogUtil.info(TAG, "解析视频第一帧异常");
                releaseRetriever(retriever);
                return null;
            }
            // getFrameAtTime reads its argument as microseconds, so the value 100 passed in asks
            // for a frame near the very start. It may return null, which onPostExecute treats as
            // no cover.
            Bitmap frame = retriever.getFrameAtTime(delayMs);
            releaseRetriever(retriever);
            return frame;
        }

        private static void releaseRetriever(MediaMetadataRetriever retriever) {
            try {
                // Release failures are ignored so that cleanup can never replace the frame or the
                // null already chosen.
                retriever.release();
            } catch (Exception ignored) {
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            ImageView imageView = imageViewRef.get();
            // The frame is dropped if the ImageView was collected, its context is not an Activity
            // or that Activity is finishing. For example, a page inflated from an application
            // context never shows or caches a cover.
            if (imageView != null && imageView.getContext() instanceof Activity && !((Activity) imageView.getContext()).isFinishing()
                    && result != null) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(imageView.getResources(), result);
                imageView.setImageDrawable(bitmapDrawable);
                // Only displayed frames are cached, so a failed or dropped load is retried the
                // next time the page is instantiated.
                if (!TextUtils.isEmpty(picUrl)) {
                    //同时缓存到内存
                    coverCache.put(picUrl, bitmapDrawable);
                }
            }
        }
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, because the pager expects instantiateItem to add the view
        // itself, which happens just before the return.
        FrameLayout view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.image_video_vp_layout, container, false);
        ImageView picIv = view.findViewById(R.id.banner_pic_iv);
        RelativeLayout videoRl = view.findViewById(R.id.banner_video_rl);
        ImageView playIv = view.findViewById(R.id.banner_play_iv);
        ImageView coverFrameIv = view.findViewById(R.id.cover_frame_iv);
        VideoView videoView = view.findViewById(R.id.banner_video_vv);
        //无数据不填充预览图
        if (TextUtils.isEmpty(urls.get(position))){

        } else if (urls.get(position).endsWith(EXT_MOV_UPPER) || urls.get(position).endsWith(EXT_MOV_LOWER) || urls.get(position).endsWith(EXT_MP4)) {
            //显示视频
            picIv.setVisibility(View.GONE);
            videoRl.setVisibility(View.VISIBLE);
            // In jump mode the VideoView stays hidden with no URI; the listeners below are still
            // attached but only matter in inline mode.
            if (playOrJump) {
                videoView.setVisibility(View.VISIBLE);
                //设置视频链接
                if (!TextUtils.isEmpty(urls.get(position))) {
                    videoView.setVideoURI(Uri.parse(urls.get(position)));
                    // The tag holds the URL only so that log lines can name the video.
                    videoView.setTag(urls.get(position));
                } else {
                    videoView.setVisibility(View.GONE);
                }
            } else {
                videoView.setVisibility(View.GONE);
            }
            playIv.setVisibility(View.VISIBLE);
            //组件显示封面
            coverFrameIv.setVisibility(View.VISIBLE);
            //加载封面
            loadCoverFrame(coverFrameIv, urls.get(position));
            //视频播放按钮点击事件
            videoRl.setOnClickListener(v -> onVideoClick(videoView, playIv, position, v));
            //设置播放监听
            videoView.setOnErrorListener((mp, what, extra) -> {
                //有错误时，重置UI
                if (what == 100){
                    // The error codes only choose a log message; every error ends in the same
                    // reset below.
                    LogUtil.info(TAG, videoView.getTag() + " 网络服务错误");
                }else if (what == 1){
                    if (extra == -1004){
                        LogUtil.info(TAG, videoView.getTag() + " 网络文件错误");
                    }else if (extra == -110){
                        LogUtil.info(TAG, videoView.getTag() + " 网络超时");
                    }
                }
                // Error occurred while playing video
                videoView.stopPlayback();
                coverFrameIv.setVisibility(View.VISIBLE);
                playIv.setVisibility(View.VISIBLE);
                // Returning true tells VideoView the error is handled, so it skips its own error
                // handling.
                return true;
            });
            videoView.setOnInfoListener((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // Playback is muted, and the cover and play icon are hidden only once the
                    // first frame renders, so the cover stays up while the video buffers.
                    mp.setVolume(0, 0);
                    LogUtil.info(TAG, videoView.getTag() + " 开始渲染");
                    coverFrameIv.setVisibility(View.GONE);
                    playIv.setVisibility(View.GONE);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    LogUtil.info(TAG, videoView.getTag() + " 正在缓冲");
                } else if (what == MediaPlayer.MEDIA_INFO_STARTED_AS_NEXT) {
                    LogUtil.info(TAG, videoView.getTag() + " 播放完成......等待下次播放");
                }
                // Returning false leaves each info event to any further handling by the player.
                return false;
            });
            videoView.setOnCompletionListener(mp -> {
                // Video finished playing
                LogUtil.info(TAG, videoView.getTag() + " 播放完成......OnCompletionListener");
                // After completion the cover and play icon return, so the page looks the same as
                // before the first tap.
                videoView.pause();
                //组件显示封面
                coverFrameIv.setVisibility(View.VISIBLE);
                playIv.setVisibility(View.VISIBLE);
            });
            //视频集合:在activity销毁时停止播放
            videoViews.add(videoView);
        } else {
            //显示静态图片
            picIv.setVisibility(View.VISIBLE);
            picIv.setOnClickListener(v -> openImagePreview(position, v));
            videoView.setVisibility(View.GONE);
            // The same default drawable serves as both placeholder and error image, so a failed
            // load looks like a page that is still loading.
            Drawable placeHolder = ResourcesCompat.getDrawable(context.getResources(), R.drawable.enterprise_top_image_default, context.getTheme());
            RequestOptions options = new RequestOptions().placeholder(placeHolder).error(placeHolder);
            //使用glide加载图片
            ImageLoaderHelper.loadUrlImage(context, picIv, urls.get(position), options);
        }
        // The page must be attached here because destroyItem later removes this same object from
        // the container.
        container.addView(view);
        return view;
    }

    /**
     * The list is stored as given rather than copied, so the caller's later edits to it show up
     * here.
     */
    public ImageVideoVpAdapter(Context context, List<String> bannerRes, boolean playOrJump) {
        this.context = context;
        videoViews = new HashSet<>();
        this.urls = bannerRes;
        this.playOrJump = playOrJump;
    }

    /**
     * urls stays null and getCount returns 0, so no page is instantiated before setData.
     */
    public ImageVideoVpAdapter(Context context, boolean playOrJump) {
        this.context = context;
        videoViews = new HashSet<>();
        this.playOrJump = playOrJump;
    }

    /**
     * 本页面退出时停止播放
     */
    public void onPause() {
        LogUtil.info(TAG, "onPause......");
        // Pauses every registered video and restores its cover, whether or not it was playing.
        doAllPause();
    }

    public void onResume() {
        LogUtil.info(TAG, "onResume......");
        // Resume only logs the remembered video; playback is not restarted here.
        if (null != playingVideo) {
            LogUtil.info(TAG, "onResume: " + playingVideo.getTag());
        }
    }

    public void onDestroy() {
        LogUtil.info(TAG, "onDestroy......");
        if (!videoViews.isEmpty()) {
            for (VideoView videoView : videoViews) {
                if (null != videoView) {
                    LogUtil.info(TAG, "onDestroy: " + videoView.getTag());
                    // stopPlayback ends each registered video, and the cover cache is emptied
                    // after the loop. The set itself is not cleared.
                    videoView.stopPlayback();
                }
            }
        }
        coverImageCache.clear();
    }

    /**
     * 接收新数据，更新适配器
     * @param bannerRes 数据集合
     */
    public void setData(List<String> bannerRes) {
        // getItemPosition is not overridden, and PagerAdapter's default keeps pages already built,
        // so those pages keep their old content until they are destroyed and rebuilt.
        this.urls = bannerRes;
        notifyDataSetChanged();
    }
}
