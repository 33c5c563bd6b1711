/*
 * Base list fragment that auto-plays videos in RecyclerView rows through an AutoPlayManager.
 * initAutoPlayer must run after mRvContentList has its layout manager. It registers listeners so
 * that the first onScrolled call and every return to the idle scroll state call autoPlayVideo, and
 * so that a row leaving the window stops and removes its PlayerView. videoPlayListener turns the
 * manager's player-state callbacks into visibility changes of each row's progress bar, cover and
 * play icon. totalDy accumulates vertical scroll to toggle the back-to-top button.
 */
package cn.telveza.recruit.ui2.base;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.ui2.circle2.AutoPlayManager;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.wigt.WrapContentLinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * 通用提供自动播放的列表
 */
public class BaseCommAutoPlayFragment<T> extends BaseListFragment<T> {


    protected static final boolean LIST_VIDEO_IS_MUTE = true;

    /**
     * Assigned only in initAutoPlayer; autoPlayVideo dereferences it, so it must not run before
     * that.
     */
    protected AutoPlayManager autoPlayManager;
    /**
     * Running sum of dy from onScrolled: it grows while scrolling down the list and shrinks when
     * scrolling back up.
     */
    protected int totalDy;


    /**
     * Logs under tag jasonX only when the view is a TextView; other views are ignored, and any
     * exception is printed rather than thrown.
     */
    private void logText( String text, View view){

        try{
            if(view instanceof TextView)
            LogUtil.info("jasonX",  text + ((TextView)view).getText().toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * The manager gets the list, the id of the per-row FrameLayout that hosts the player, a true
     * flag and videoPlayListener. The same listener is also installed on the manager, so its state
     * callbacks reach the row views.
     */
    protected void autoPlayVideo(@NonNull final RecyclerView rv) {
        autoPlayManager.setVideoPlayListener(videoPlayListener);
        autoPlayManager.onScrollPlayVideo(rv, R.id.videoHolderFl, true, videoPlayListener);
    }

    protected void initAutoPlayer(View rootView) {
        autoPlayManager = AutoPlayManager.getInstance(rootView.getContext());


        // The cast requires a WrapContentLinearLayoutManager or it throws ClassCastException. With
        // no layout manager set, the method returns here and none of the listeners below are
        // registered, so nothing auto-plays.
        final WrapContentLinearLayoutManager layoutManager = (WrapContentLinearLayoutManager) mRvContentList.getLayoutManager();
        if (null == layoutManager) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRvContentList.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                }
            });
        }

        mRvContentList.addRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {

            }
        });
        mRvContentList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When a row leaves the window, its player is released. The first child of
                // videoHolderFl is assumed to be a PlayerView; any other view there would throw
                // ClassCastException.
                FrameLayout playHolder = (FrameLayout) view.findViewById(R.id.videoHolderFl);
                if (null != playHolder) {
                    if (playHolder.getChildCount() > 0) {

                        PlayerView playerView = (PlayerView) playHolder.getChildAt(0);
                        if (null != playerView) {
                            Player player = playerView.getPlayer();
                            if (null != player) {
                                // stop(true) also resets the player, dropping its media. The
                                // PlayerView is removed only when it still has a player; a
                                // PlayerView without one stays in the holder.
                                player.stop(true);
                                playHolder.removeView(playerView);
                            }
                        }

                        LogUtil.info("===视频条目== detach from window at " + layoutManager.getPosition(view));

                    }

                }

            }


        });


        mRvContentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                // Playback is requested once the list comes to rest, not on the dragging or
                // settling states.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView also calls onScrolled with dx and dy of 0 after a layout pass. So
                // this first call starts autoplay as soon as rows are laid out, before any user
                // scroll, and the flag limits it to once.
                if(!mRvInitFlag){
                    mRvInitFlag = true;
                    autoPlayVideo(recyclerView);
                }
                // Example: with SCREEN_HEIGHT 1920, the button shows once totalDy exceeds 3840 and
                // hides again after scrolling back below that.
                totalDy += dy;
                //影藏/显示回顶部按钮
                toggleScrollToTopBtn(totalDy > NZPApplication.SCREEN_HEIGHT * 2);
            }
        });

    }
    /**
     * False until the first onScrolled call. Being protected, a subclass can clear it so the next
     * scroll event triggers autoplay again.
     */
    protected boolean mRvInitFlag;

    @Override
    protected BaseQuickAdapter<T, BaseViewHolder> getBaseQuickAdapter() {
        return null;
    }

    @Override
    protected void onRequestSuccess(Object result, String requestTAG) {

    }


    /**
     * Every callback ignores a null owner and looks up the three views by id without null checks.
     * Any owner passed in must therefore contain progressBar, videoCoverIv and playIconIv.
     */
    final AutoPlayManager.VideoPlayListener videoPlayListener = new AutoPlayManager.VideoPlayListener() {
        @Override
        public void onLoadedFirstFrame(@Nullable View owner) {

        }

        @Override
        public void onVideoReady(@Nullable View playOwner) {
            // Spinner and icon hide but the cover stays; the cover is hidden only when
            // onPlayChanged reports playing.
            if (null == playOwner) {
                return;
            }
            ProgressBar progress = (ProgressBar) playOwner.findViewById(R.id.progressBar);
            ImageView cover = (ImageView) playOwner.findViewById(R.id.videoCoverIv);
            ImageView icon = (ImageView) playOwner.findViewById(R.id.playIconIv);
            progress.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            cover.setVisibility(View.VISIBLE);

        }

        @Override
        public void onVideoEnded(@Nullable View playOwner) {
            // Ended, paused and idle all give the same look: cover and play icon shown, spinner
            // hidden.
            if (null == playOwner) {
                return;
            }
            ProgressBar progress = (ProgressBar) playOwner.findViewById(R.id.progressBar);
            ImageView cover = (ImageView) playOwner.findViewById(R.id.videoCoverIv);
            ImageView icon = (ImageView) playOwner.findViewById(R.id.playIconIv);
            progress.setVisibility(View.GONE);
            cover.setVisibility(View.VISIBLE);
            icon.setVisibility(View.VISIBLE);

        }

        @Override
        public void onVideoBuffering(@Nullable View playOwner) {
            if (null == playOwner) {
                return;
            }
            ProgressBar progress = (ProgressBar) playOwner.findViewById(R.id.progressBar);
            ImageView cover = (ImageView) playOwner.findViewById(R.id.videoCoverIv);
            ImageView icon = (ImageView) playOwner.findViewById(R.id.playIconIv);

            // Buffering is the only callback that shows the spinner.
            progress.setVisibility(View.VISIBLE);
            icon.setVisibility(View.GONE);
            cover.setVisibility(View.VISIBLE);

        }

        @Override
        public void onVideoPreResume(@Nullable View playOwner) {
            if (null == playOwner) {
                return;
            }
            ProgressBar progress = (ProgressBar) playOwner.findViewById(R.id.progressBar);
            ImageView icon = (ImageView) playOwner.findViewById(R.id.playIconIv);
            progress.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);

            ImageView cover = (ImageView) playOwner.findViewById(R.id.videoCoverIv);
            cover.setVisibility(View.VISIBLE);

        }

        @Override
        public void onVideoPause(@Nullable View playOwner) {
            if (null == playOwner) {
                return;
            }
            ProgressBar progress = (ProgressBar) playOwner.findViewById(R.id.progressBar);
            ImageView icon = (ImageView) playOwner.findViewById(R.id.playIconIv);
            progress.setVisibility(View.GONE);
            icon.setVisibility(View.VISIBLE);

            ImageView cover = (ImageView) playOwner.findViewById(R.id.videoCoverIv);
            cover.setVisibility(View.VISIBLE);
        }

        @Override
        public void onVideoIdle(@Nullable View playOwner) {
            if (null == playOwner) {
                return;
            }
            ProgressBar progress = (ProgressBar) playOwner.findViewById(R.id.progressBar);
            ImageView show = (ImageView) playOwner.findViewById(R.id.videoCoverIv);
            ImageView play = (ImageView) playOwner.findViewById(R.id.playIconIv);
            progress.setVisibility(View.GONE);
            play.setVisibility(View.VISIBLE);

            show.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPlayChanged(@Nullable View playOwner, boolean isPlaying) {
            if (null == playOwner) {
                return;
            }

            ProgressBar progress = (ProgressBar) playOwner.findViewById(R.id.progressBar);
            ImageView cover = (ImageView) playOwner.findViewById(R.id.videoCoverIv);
            ImageView icon = (ImageView) playOwner.findViewById(R.id.playIconIv);


            // Example: isPlaying true hides both cover and icon so only the video shows, while
            // false shows both. The spinner is hidden in either case.
            progress.setVisibility(View.GONE);
            cover.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
            icon.setVisibility(isPlaying ? View.GONE : View.VISIBLE);


        }

    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
