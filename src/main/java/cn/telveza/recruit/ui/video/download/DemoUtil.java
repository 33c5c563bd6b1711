/*
 * Lazily builds one process-wide database provider, download cache and download manager, each
 * created on first use under the class lock and reused afterwards. The manager and the playback
 * data source share the same cache, so media the manager has downloaded can be played from disk.
 * Every getter switches to the application context, so these statics hold no activity.
 */
package cn.telveza.recruit.ui.video.download;

import android.content.Context;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * 视频下载：一个下载缓存（files/video_downloads），一个下载管理器；播放时先读缓存
 */
public final class DemoUtil {
    /**
     * Shared by the cache index and the download index, so whichever getter needs it first creates
     * it.
     */
    private static DatabaseProvider databaseProvider;
    private static Cache downloadCache;
    private static DownloadManager downloadManager;

    private DemoUtil() {
    }

    /**
     * Reads from the download cache, falling back to the network for what is not there; playback
     * writes nothing into the cache (the downloads do).
     */
    public static DataSource.Factory getDataSourceFactory(Context context) {
        Context app = context.getApplicationContext();
        return new CacheDataSource.Factory()
                .setCache(getDownloadCache(app))
                .setUpstreamDataSourceFactory(new DefaultDataSourceFactory(app, new DefaultHttpDataSource.Factory()))
                .setCacheWriteDataSinkFactory(null);
    }

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            Context app = context.getApplicationContext();
            // Downloads fetch from the network through DefaultHttpDataSource and are stored in the
            // shared cache.
            downloadManager = new DownloadManager(app, getDatabaseProvider(app), getDownloadCache(app), new DefaultHttpDataSource.Factory());
        }
        return downloadManager;
    }

    private static synchronized DatabaseProvider getDatabaseProvider(Context app) {
        if (databaseProvider == null) {
            databaseProvider = new ExoDatabaseProvider(app);
        }
        return databaseProvider;
    }

    private static synchronized Cache getDownloadCache(Context app) {
        if (downloadCache == null) {
            // NoOpCacheEvictor never removes content, so this folder grows until downloads are
            // removed.
            downloadCache = new SimpleCache(new File(app.getFilesDir(), "video_downloads"), new NoOpCacheEvictor(), getDatabaseProvider(app));
        }
        return downloadCache;
    }
}
