/*
 * Builds ExoPlayer data source and renderer factories around one shared on-disk cache. getInstance
 * creates a single instance lazily. Its init opens a SimpleCache in the app cache directory, which
 * evicts the least recently used data once it holds more than 20 MB. buildDataSourceFactory puts
 * the HTTP and local sources behind that cache in read-only mode.
 */
package com.evriro.mycoursemodule.utils

import android.content.Context
import android.util.Log
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.io.File

class ExoPlayerUtils(private val context: Context) {
    companion object {
        private var instance: ExoPlayerUtils? = null
        /**
         * Keeps the first context it is given; later calls ignore their argument.
         */
        fun getInstance(appContext: Context): ExoPlayerUtils {
            if (instance == null) {
                instance = ExoPlayerUtils(appContext)
            }
            return instance!!
        }

        /**
         * 20 * 1024 * 1024 = 20,971,520 bytes, the size at which the evictor starts removing
         * cached data.
         */
        const val MAX_PREVIEW_CACHE_SIZE_IN_BYTES = (20 * 1024 * 1024).toLong()

        // Reads from the cache through files, falls back to upstream, and skips the cache on errors
        private fun buildReadOnlyCacheDataSource(
                upstreamFactory: DataSource.Factory, cache: Cache): CacheDataSourceFactory {
            // Passing null as the write sink factory means data fetched upstream is never written
            // into the cache, so only content already present in it is served from disk.
            return CacheDataSourceFactory(
                    cache,
                    upstreamFactory,
                    FileDataSourceFactory(),
                    null,
                    CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                    null)
        }
    }

    private val userAgent by lazy {
        Util.getUserAgent(context, "MyExoPlayer")
    }

    /**
     * Evaluated during init, because SimpleCache uses the database provider to keep its cache
     * index.
     */
    private val databaseProvider: DatabaseProvider by lazy {
        ExoDatabaseProvider(context)
    }
    lateinit var downloadDirectory: File
    lateinit var downloadCache: Cache

    init {
        downloadDirectory = context.cacheDir ?: context.cacheDir!!
            Log.v("ExoPlayerUtils","downDir $downloadDirectory")
            // ExoPlayer throws if a second SimpleCache is opened on the same folder, so instances
            // should come through getInstance.
            downloadCache = SimpleCache(
                    File(downloadDirectory, "KautilyaPlayerCache"),
                    LeastRecentlyUsedCacheEvictor(MAX_PREVIEW_CACHE_SIZE_IN_BYTES), databaseProvider)
    }

    fun buildDataSourceFactory(): DataSource.Factory {
        // DefaultDataSourceFactory handles local file, asset and content URIs itself and sends
        // network URIs to the HTTP factory.
        val dataSourceFactory = DefaultDataSourceFactory(context, buildHttpDataSourceFactory())
        return buildReadOnlyCacheDataSource(dataSourceFactory, downloadCache)
    }

    fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        return DefaultHttpDataSourceFactory(userAgent)
    }

    fun buildRenderersFactory(preferExtensionRenderer: Boolean): RenderersFactory {

        return DefaultRenderersFactory(context).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
    }
}
