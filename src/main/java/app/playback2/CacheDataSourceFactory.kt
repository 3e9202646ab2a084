package app.playback2

import android.content.Context
import android.net.Uri
import app.network.StandInServerInterceptor
import androidx.media3.common.util.Util
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.zennoren.content.model.Media
import com.zennoren.model.MediaPlaybackInfo
import java.io.File

/**
 * [androidx.media3.datasource.DataSource.Factory] that caches data into local storage for media playback
 *
 * Define a LRU cache with size specified by `CACHE_SIZE` in bytes
 */
class CacheDataSourceFactory private constructor(private val cacheKey: String, private val context: Context) :
    DataSource.Factory {
    /**
     * Built on the first createDataSource call and shared by every data source from this factory
     * until releaseCache.
     */
    private var cacheInstance: SimpleCache? = null

    private val httpFactory: DefaultHttpDataSource.Factory = DefaultHttpDataSource.Factory().apply {
        setUserAgent(Util.getUserAgent(context, "SampleApp"))
    }

    /**
     * After this, the next createDataSource opens or reuses a SimpleCache on the same directory.
     */
    fun releaseCache() {
        if (cacheInstance != null) releaseSharedCache(cacheKey)
        cacheInstance = null
    }

    override fun createDataSource(): DataSource {
        // LRU eviction keeps the cache under CACHE_SIZE. Only the evictor passed when the cache is
        // built takes effect.
        val evictor = LeastRecentlyUsedCacheEvictor(CACHE_SIZE)
        if (cacheInstance == null) {
            // Each cache key gets its own folder under the app cache dir. SimpleCache allows one
            // instance per folder, so factories with the same key share one open instance.
            cacheInstance = acquireCache(cacheKey, context, evictor)
        }
        // The sink writes cache files of at most 5 * 1024 * 1024 = 5,242,880 bytes. Reads wait
        // while the cache is locked, and fall back to the network after a cache error.
        return CacheDataSource(
            cacheInstance!!,
            ResolvingDataSource(httpFactory.createDataSource()) { it.withUri(Uri.parse(StandInServerInterceptor.rewrite(it.uri.toString()))) },
            FileDataSource(),
            CacheDataSink(cacheInstance!!, 5 * 1024 * 1024L),
            androidx.media3.datasource.cache.CacheDataSource.FLAG_BLOCK_ON_CACHE or androidx.media3.datasource.cache.CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null
        )
    }

    companion object {
        /**
         * 100 * 1024 * 1024 = 104,857,600 bytes.
         */
        private const val CACHE_SIZE = 100 * 1024 * 1024L

        private val sharedCaches = HashMap<String, Pair<SimpleCache, Int>>()

        @Synchronized
        private fun acquireCache(cacheKey: String, context: Context, evictor: LeastRecentlyUsedCacheEvictor): SimpleCache {
            val entry = sharedCaches[cacheKey]
            val cache = entry?.first ?: SimpleCache(File(context.cacheDir, cacheKey), evictor, StandaloneDatabaseProvider(context))
            sharedCaches[cacheKey] = cache to ((entry?.second ?: 0) + 1)
            return cache
        }

        @Synchronized
        private fun releaseSharedCache(cacheKey: String) {
            val entry = sharedCaches[cacheKey] ?: return
            if (entry.second <= 1) {
                sharedCaches.remove(cacheKey)
                entry.first.release()
            } else {
                sharedCaches[cacheKey] = entry.first to (entry.second - 1)
            }
        }

        /**
         * Includes both id and sourceUrl, the same pair MediaPlayback2.matches compares, so one
         * cache folder serves one id and source pair.
         */
        fun forMedia(media: Media, context: Context): CacheDataSourceFactory {
            return CacheDataSourceFactory("media/${media.id}_${media.sourceUrl}", context)
        }

        fun forSourceUrl(sourceUrl: String, context: Context): CacheDataSourceFactory {
            return CacheDataSourceFactory("media/$sourceUrl", context)
        }

        fun forPodcast(mediaPlaybackInfo: MediaPlaybackInfo, context: Context): CacheDataSourceFactory {
            return CacheDataSourceFactory("podcast/${mediaPlaybackInfo.playbackId}_${mediaPlaybackInfo.sourceUrl}", context)
        }
    }
}
