/*
 * Sets up the process: onCreate runs a fixed sequence of SDK, cache, work and lifecycle
 * initializers, and the class also supplies a Coil image loader and an on-demand WorkManager
 * configuration. A geo-region refresh starts at launch on analyticsScope and sets
 * geoRegionRefreshed when it ends. A process lifecycle observer reads that flag to decide whether
 * a later foreground start refreshes again. The companion exposes the application context and this
 * flag through static accessors, which only work after onCreate has assigned sContext. The
 * lateinit fields at the bottom must be assigned before onCreate reaches the initializers that
 * read them.
 */
package com.zennoren

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.Configuration
import app.playback.PlaybackInfoHolder
import app.imageloader.ImageLoaderProvider
import app.georegion.GeoRegionManager
import app.navigation4.BaseApplication
import app.navigation4.CurrentActivityProvider
import app.network.StandInServerInterceptor
import app.analytics.AppColdStartTracker
import app.download.OfflineSettings
import app.work2.AppWorkManager
import drawable.DrawableSetup
import app.util.isNetworkAvailable
import app.util.isOffline
import app.util.reportException
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobileServices
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.mibefen.sdk.configuration.AHSdkConfiguration
import com.mibefen.sdk.engine.MibeFen
import com.booking.perfsuite.startup.AppStartupTimeTracker
import com.zennoren.app_config.AppConfig
import com.zennoren.content.db.ContentDatabase
import com.zennoren.content.model.SDKConfigType
import com.zennoren.security.NativeConstant
import com.zennoren.util.isSdkEnabled
import com.zennoren.work_manager.ClearCacheWorker
import com.valnedor.mobilesso.MCMobileSSO
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Cache
import okhttp3.OkHttpClient
import android.util.Log
import tv.melsadex.sdk.MelsadexSDK
import timezone.TimeZoneInitializer

class CnaApplication : BaseApplication(), ImageLoaderProvider, Configuration.Provider {
    /** WorkManager starts on its first use with this (on-demand), not from a content provider. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /**
     * Stays false until the first refresh attempt finishes, whether it succeeded or failed, and is
     * set again after each later attempt; it is written on Dispatchers.Default and read on the
     * main thread.
     */
    private var geoRegionRefreshed: Boolean = false

    /**
     * Coil sizes the memory cache as 5% of the app's available memory.
     */
    private fun createMemoryCache(): MemoryCache = MemoryCache.Builder(this)
        .maxSizePercent(percent = 0.05)
        .build()

    /**
     * The disk cache takes 2% of the space on the volume holding cacheDir, in its own
     * subdirectory.
     */
    private fun createDiskCache(): DiskCache = DiskCache.Builder()
        .directory(directory = File(cacheDir, "coil_image_cache"))
        .maxSizePercent(percent = 0.02)
        .build()

    /**
     * 50L * 1024L * 1024L is 52,428,800 bytes (50 MiB) of HTTP response cache, separate from
     * Coil's image cache; every image request also passes through the added interceptor.
     */
    private fun createHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .cache(Cache(File(cacheDir, "okhttp_http_cache"), 50L * 1024L * 1024L))
        .addInterceptor(StandInServerInterceptor)
        .build()

    override fun onCreate() {
        super.onCreate()
        initNotifications()
        TimeZoneInitializer.init(this)
        // Companion accessors called before this assignment throw
        // UninitializedPropertyAccessException, so anything run by the two calls above must not
        // use them.
        sContext = this
        initEarlySdks()
        // Runs before the SDK initializers so the region request is already in flight while they
        // run.
        startGeoRegionCheck()
        initExternalSdks()
        initMcMobileSso()
        initMelsadex()
        initAdobe()
        initMibeFen()
        scheduleCacheClear()
        initOfflineDownloads()
        addLifecycleObserver()
        registerActivityCallbacks()
        initStartupTracker()
    }

    private fun initExternalSdks() {
        // Placeholder
    }

    private fun initMelsadex() {
        try {
            // Any exception from the check or from configure is reported and swallowed, so startup
            // continues without Melsadex.
            if (applicationContext.isSdkEnabled(SDKConfigType.MELSADEX))
                MelsadexSDK.configure(this, NativeConstant.outBrainKey)
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /** The offline video downloads: their database session, and the WorkManager that runs their jobs. */
    private fun initOfflineDownloads() {
        OfflineSettings.configure(this, OfflineSettings.imageDownloadAvailable, true)
        AppWorkManager.initialize(this)
    }

    private fun initEarlySdks() {
        // Placeholder
    }

    private fun initStartupTracker() {
        AppStartupTimeTracker.register(this, AppColdStartTracker())
    }

    /**
     * Refreshes the geo-region in the background using [geoRegionManager].
     * Failures are logged and reported; afterwards the region is marked as refreshed.
     */
    private fun refreshGeoRegion() {
        analyticsScope.launch(Dispatchers.Default) {
            runCatching {
                geoRegionManager.refresh()
            }.onFailure { throwable ->
                Log.i("CnaApplication", "Geo-region refresh failed", throwable)
                // A Throwable that is not an Exception, such as an Error, is wrapped so
                // reportException still receives an Exception.
                reportException(throwable as? Exception ?: Exception(throwable))
            }
            // Runs after both success and failure, so a failed refresh still allows the next
            // foreground start to retry.
            geoRegionRefreshed = true
        }
    }

    /**
     * Registers global activity lifecycle callbacks.
     */
    private fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(CurrentActivityProvider)
    }

    /**
     * Schedules the cache cleanup worker.
     */
    private fun scheduleCacheClear() {
        ClearCacheWorker.schedule(this)
    }

    /**
     * The cache and client lambdas are passed rather than built objects, so Coil can create them
     * lazily, on first use.
     */
    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this)
        .memoryCache { createMemoryCache() }
        .diskCache { createDiskCache() }
        .okHttpClient { createHttpClient() }
        .crossfade(true)
        .build()

    private fun addLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Per observer instance, so it marks only the first onStart this process sees, the one
            // that comes with launch.
            private var launchStartSeen = false

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                // The coroutine runs in the process lifecycle scope, which is not cancelled on
                // pause. The background flag is therefore true for about one second and then
                // cleared, for example from t=0 to t=1000 ms after the app leaves the foreground.
                owner.lifecycleScope.launch {
                    appConfig.setIsAppInBackground(true)
                    delay(timeMillis = 1000L)
                    appConfig.setIsAppInBackground(false)
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Mirrors onPause: the from-background flag is true for one second after
                // returning. A resume within a second of a pause briefly has both flags true.
                owner.lifecycleScope.launch {
                    appConfig.setIsAppFromBackground(true)
                    delay(timeMillis = 1000L)
                    appConfig.setIsAppFromBackground(false)
                }
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                // Skips the launch-time onStart, because onCreate already started a refresh, and
                // skips later starts while the flag stays false until that one ends.
                if (!launchStartSeen) {
                    launchStartSeen = true
                } else if (geoRegionRefreshed) {
                    refreshGeoRegion()
                }
            }
        })
    }

    private fun initAdobe() {
        if (applicationContext.isSdkEnabled(SDKConfigType.ADOBE)) {
            MobileCore.setApplication(this@CnaApplication)
            // Whenever this SDK is enabled, DEBUG logging is on as well.
            MobileCore.setLogLevel(LoggingMode.DEBUG)
            try {
                // Extensions are registered before MobileCore.start, whose callback then
                // configures the app ID and begins lifecycle tracking.
                MobileServices.registerExtension()
                Analytics.registerExtension()
                UserProfile.registerExtension()
                Media.registerExtension()
                Identity.registerExtension()
                Lifecycle.registerExtension()
                Signal.registerExtension()
                MobileCore.start {
                    MobileCore.configureWithAppID(NativeConstant.adobeAppId)
                    MobileCore.lifecycleStart(null)

                    // Persist the tracking id delivered by Identity
                    Identity.getExperienceCloudId { adobeID ->
                        this.sharedPreferences.edit {
                            // Whatever id the callback delivers is written under this key in
                            // sharedPreferences.
                            putString("cna_adobe_tracking_id", adobeID)
                        }
                    }
                }
            } catch (e: Exception) {
                reportException(e)
            }
        }
    }

    /**
     * Initializes the MibeFen SDK.
     */
    private fun initMibeFen() {
        // When disabled, MibeFen is neither initialized nor given a listener.
        if (!this.isSdkEnabled(SDKConfigType.APP_HARBR))
            return
        // Build SDK configuration using the key from NativeConstant
        val configuration = AHSdkConfiguration.Builder(NativeConstant.mibeFenKey).build()
        // Initialize MibeFen with this context, configuration, and completion callback
        MibeFen.initialize(this, configuration, MibeFenInitListener())
    }

    private fun startGeoRegionCheck() {
        // initialize must run before refreshGeoRegion, which calls refresh on the same manager.
        geoRegionManager.initialize(this)
        refreshGeoRegion()
    }

    private fun initMcMobileSso() {
        // Client id and secret come from NativeConstant; mcMobileSSO must already be assigned.
        mcMobileSSO.initialize(this, NativeConstant.clientId, NativeConstant.clientSecret)
    }

    private fun initNotifications() {
        DrawableSetup.setNotificationIcon(this, R.drawable.ic_notification)
    }

    /**
     * Holding the application context statically lives as long as the process, which is why the
     * static-leak lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    companion object {
        private lateinit var sContext: Context

        /**
         * Every read calls ContentDatabase.build again with the stored context, so each access
         * goes back through build.
         */
        val contentDatabase: ContentDatabase
            get() = ContentDatabase.build(sContext)

        fun getString(resId: Int): String = sContext.getString(resId)

        /** Whether this run has refreshed the geo region (My Feed then reopens its last page). */
        val isGeoRegionRefreshed: Boolean
            get() = getInstance(sContext).geoRegionRefreshed

        /**
         * Reads the network extension on the stored context each time, with no caching.
         */
        val isNetworkConnected: Boolean
            get() = sContext.isNetworkAvailable

        /** True when offline: the consents step's connection error reads it (ConsentsViewModel). */
        val isNetworkMetered: Boolean
            get() = sContext.isOffline

        fun getInstance(context: Context): CnaApplication {
            // Throws ClassCastException if the context's application is not a CnaApplication.
            return context.applicationContext as CnaApplication
        }
    }

    /**
     * None of these fields is assigned in this class. Reading one before assignment throws, and
     * onCreate already reads appConfig, geoRegionManager, mcMobileSSO, sharedPreferences and
     * analyticsScope.
     */
    lateinit var appConfig: AppConfig
    lateinit var sharedPreferences: SharedPreferences
    lateinit var geoRegionManager: GeoRegionManager
    lateinit var mcMobileSSO: MCMobileSSO
    lateinit var mediaPlaybackProvider: PlaybackInfoHolder
    /**
     * Scope for the geo-region refresh coroutines; cancelling it stops a refresh before the flag
     * is set.
     */
    lateinit var analyticsScope: CoroutineScope
}
