/*
 * Backs a vertical short-video screen by holding the feed's cache of videos, paging in more from
 * the landing repository of the selected tab, and turning the list into feed rows with ads placed
 * between videos. setLandingTab must run first, because every repository call goes through the
 * repository it selects. Fetched batches pass from fetchMoreShorts through saveShortVideos into a
 * per-id cache in that repository and then out through a replayed flow that the screen collects.
 * The canFetchMore flag ties these steps together: a stored non-empty batch clears it, and only
 * resetShortsCache sets it again. The class also stores the last player volume and sends video,
 * share and page-view analytics.
 */
package com.zennoren.ui.main.tab

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.FeatureDrivenActionEvent
import app.util.adBrandFromType
import app.util.isNotNullOrEmpty
import util.newCorrelator
import app.util.reportMessage
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.AnalyticsRepository
import com.zennoren.analytics.domain.VideoEvent
import com.zennoren.analytics.domain.toVerticalVideosEvent
import com.zennoren.content.di.Core
import com.zennoren.content.di.LifeStyle
import com.zennoren.content.di.Luxury
import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.model.VideoMedia
import com.zennoren.content.model.analytics.MediaEvent
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.di.App
import com.zennoren.ui.shorts.ShortsAdItem
import com.zennoren.ui.shorts.ShortsCache
import com.zennoren.ui.shorts.ShortsItem
import com.zennoren.ui.shorts.ShortsVideoItem
import shortitem.ShortItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.Logger

class ShortsViewModel(
    @Core private val coreLandingRepository: LandingRepository,
    @LifeStyle private val lifestyleLandingRepository: LandingRepository,
    @Luxury private val luxuryLandingRepository: LandingRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsRepository: AnalyticsRepository,
    @App private val sharedPreferences: SharedPreferences,
    private val sdkConfigRepository: SDKConfigRepository
) : ViewModel() {
    /**
     * Reads the ad spacing from remote config as a string; a missing or non-numeric value makes
     * toIntOrNull yield null, so the result falls back to 3.
     */
    private fun getAdsFrequency(): Int {
        val value = sdkConfigRepository.getSDKConfigValue(SDKConfigType.SHORT_VIDEO_ADS_FREQUENCY)
        return try {
            value?.toIntOrNull() ?: 3
        } catch (e: Exception) {
            Logger.d(e, "Failed to parse ads frequency")
            3 // Default fallback
        }
    }

    var tabIndex = 0
    /**
     * Set only by setLandingTab; calling any method that reaches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var landingRepository: LandingRepository

    var currentCacheId: String? = null
    var currentCache: ShortsCache? = null
    /**
     * Gates fetchMoreShorts: saveShortVideos clears it after storing a non-empty batch, and
     * resetShortsCache sets it back to true.
     */
    var canFetchMore = true

    /**
     * A replay of 1 lets a collector that subscribes late still receive the most recently emitted
     * cache.
     */
    private val mutableCacheFlow = MutableSharedFlow<ShortsCache>(replay = 1)
    private val cacheFlow = mutableCacheFlow.asSharedFlow()

    /**
     * Position 1 maps to lifestyle, 2 to luxury, and any other value, including negatives, to
     * core.
     */
    fun setLandingTab(position: Int) {
        tabIndex = position
        landingRepository = when (position) {
            1 -> lifestyleLandingRepository
            2 -> luxuryLandingRepository
            else -> coreLandingRepository
        }
    }

    fun hasVisitedShorts(): Boolean {
        return landingRepository.hasVisitedShorts()
    }

    fun markShortsVisited() {
        landingRepository.setHasVisitedShorts()
    }

    /**
     * The slot number is appended to the ad unit name, so and = 3 gives "native3". Ads that share
     * a cid are grouped under one correlator.
     */
    fun createAdItem(and: Int, device: String, sizes: List<List<Any>>, cid: String): ShortsAdItem {
        val adData = Advertisement(
            null,
            null,
            adBrandFromType(tabIndex),
            "native" + and,
            "shorts",
            "landingpage",
            "na",
            device,
            "4654",
            sizes,
            hashMapOf(),
            correlator = cid,
            isSticky = false,
            skipRefreshImages = true
        )
        return ShortsAdItem(
            ads = adData,
            label = "Advertisement",
            labelDisplay = true,
            showTopBorder = false,
            showBottomBorder = false,
            isLb1Ad = false,
            showAds = true,
            isDisplayFeaturesEmpty = true
        )
    }

    /**
     * The callback receives -1 when no video has initialShortVideoId. It runs before the cache is
     * stored or emitted.
     */
    fun initShortsCache(
        cacheId: String,
        initialList: List<VideoMedia.BrightCoveMedia>,
        initialShortVideoId: String,
        onInitialIndexDetermined: (Int) -> Unit
    ) {
        val mutableVideos = initialList.toMutableList()

        val startVideoItem =
            initialList.firstOrNull { it.id == initialShortVideoId }

        val initialVideoIndex = if (startVideoItem != null) {
            mutableVideos.indexOf(startVideoItem)
        } else {
            -1
        }
        onInitialIndexDetermined(initialVideoIndex)

        val cache = ShortsCache().apply {
            addMedia(mutableVideos.toList())
        }

        landingRepository.shortsComponentCache.put(cacheId, cache)
        currentCacheId = cacheId
        currentCache = cache

        mutableCacheFlow.tryEmit(cache)
    }

    /**
     * Adds the batch to any cache already stored under cacheId, or to a new one, and writes it
     * back. currentCache is replaced only when cacheId is the active id.
     */
    fun saveShortVideos(cacheId: String, videos: List<VideoMedia.BrightCoveMedia>) {
        val cache = (landingRepository.shortsComponentCache.get(cacheId) as? ShortsCache)
            ?: ShortsCache()

        cache.addMedia(videos)
        landingRepository.shortsComponentCache.put(cacheId, cache)

        if (currentCacheId == cacheId) {
            currentCache = cache
        }

        // An empty batch is stored but not emitted, and canFetchMore stays as it was, so a later
        // fetch can still be tried.
        if (videos.isEmpty()) return
        mutableCacheFlow.tryEmit(cache)
        canFetchMore = false
    }

    /**
     * Emits an empty cache and re-enables fetching, but leaves currentCache and the repository's
     * stored caches as they are.
     */
    fun resetShortsCache() {
        val cache = ShortsCache()
        mutableCacheFlow.tryEmit(cache)
        canFetchMore = true
    }

    fun getCacheFlow(): SharedFlow<ShortsCache> {
        return cacheFlow
    }

    fun getLastVolume(): Int {
        return sharedPreferences.getInt("last_volume", 0)
    }

    fun saveLastVolume(volume: Int) {
        sharedPreferences
            .edit()
            .putInt("last_volume", volume)
            .apply()
    }

    /**
     * Builds the request filter from what is already loaded. With cached ids a and b the request
     * excludes "a,b" and sends no include list; only when the cache is empty are the given ids
     * requested, and cacheId then becomes the active id.
     */
    fun fetchMoreShorts(cacheId: String, includeIdList: List<String>, sessionId: String?) {
        if (!canFetchMore) return

        val value = currentCache?.values

        var exclude = ""
        var include = ""

        if (!value.isNullOrEmpty()) {
            val currentIds = value.mapNotNull { it.shortVideoId }
            exclude = currentIds.toList().joinToString(",")
        } else if (includeIdList.isNotEmpty()) {
            currentCacheId = cacheId
            include = includeIdList.joinToString(",")
        }

        viewModelScope.launch {
            try {
                val batchResponse = landingRepository.getNextBatchOfShortVideos(
                    exclude,
                    include,
                    sessionId
                )

                // Keeps only items with a nid, a video, and non-empty account, player and video
                // ids; any item that toShortsVideoMedia maps to null is also dropped.
                val validItems = batchResponse.filter {
                    it.nid.isNotNullOrEmpty() &&
                            it.video != null &&
                            it.video.accountId.isNotNullOrEmpty() &&
                            it.video.player.isNotNullOrEmpty() &&
                            it.video.videoId.isNotNullOrEmpty()
                }

                val videos = validItems.mapNotNull { it.toShortsVideoMedia() }

                saveShortVideos(cacheId, videos)
            } catch (e: Exception) {
                reportMessage(e.message)
            }
        }
    }

    /**
     * Ads are inserted only when both the Google ads flag and the short-video ads flag are
     * enabled.
     */
    fun buildItems(
        shorts: List<ShortItem>,
        device: String,
        adSizes: List<List<Any>>
    ): List<ShortsItem> {
        val isAdsEnabled = sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.GOOGLEADS)
        val isShortVideoAdsEnabled =
            sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.SHORT_VIDEO_ADS)

        return if (isAdsEnabled && isShortVideoAdsEnabled) {
            val frequency = getAdsFrequency()

            // A frequency of zero or less would make the modulo below invalid, so plain video rows
            // are returned instead.
            if (frequency <= 0) return shorts.map {
                ShortsVideoItem(
                    it
                )
            }

            val result = mutableListOf<ShortsItem>()
            var cid = newCorrelator()
            var itemCounter = 0
            var currentAdId = 0

            shorts.forEachIndexed { index, shortItem ->
                result.add(ShortsVideoItem(shortItem))
                itemCounter++

                if (itemCounter % frequency == 0 && index != shorts.lastIndex) {
                    // Ad slots cycle through 1..5
                    currentAdId++
                    currentAdId %= 5
                    // Keeps slot numbers in 1..5. From 4 the increment gives 5, which %5 turns
                    // into 0, and this line maps it back to 5; the next slot is then 6 % 5 = 1.
                    if (currentAdId == 0) currentAdId = 5

                    result.add(createAdItem(currentAdId, device, adSizes, cid))

                    // When we hit a reset point, generate a NEW correlator for the next cycle
                    if (currentAdId == 5) {
                        // The fifth slot closes a cycle, so slots 1 to 5 share one correlator and
                        // the next cycle gets a fresh one.
                        cid = newCorrelator()
                    }
                }
            }
            result
        } else {
            shorts.map { ShortsVideoItem(it) }
        }
    }

    companion object

    /**
     * A null event is ignored. The position defaults to 0 when no playback position is given.
     */
    fun trackVideo(data: VideoEvent?, position: Long = 0L) {
        data?.let {
            analyticsManager.trackVideoEvent(it, position)
        }
    }

    fun trackMediaEvent(data: MediaEvent?, position: Long = 0L) {
        data?.let {
            analyticsManager.trackMediaEvent(it, position)
        }
    }

    /**
     * The chosen share platform is passed as the only action argument.
     */
    fun trackShareClick(sharePlatform: String) {
        val actionData = FeatureDrivenActionEvent(
            actionNameKey = "vertical_short_share_click",
            site = analyticsRepository.getSelectedBrand(),
            actionNameArgs = listOf(sharePlatform)
        )

        analyticsManager.trackAction(actionEvent = actionData)
    }

    fun trackVerticalPageView(
        video: ShortItem,
        direction: Int,
        featureEntryPoint: String
    ) {
        val currentBrand = analyticsRepository.getSelectedBrand()

        // Direction 1 records a swipe down and -1 a swipe up. Any other value sends empty
        // navigation and click strings.
        val navigationValue = when (direction) {
            1 -> "vertical-short swipe_down-$currentBrand"
            -1 -> "vertical-short swipe_up-$currentBrand"
            else -> ""
        }

        val clickValue = when (direction) {
            1 -> "vertical-short_swipe down_click-$currentBrand"
            -1 -> "vertical-short_swipe up_click-$currentBrand"
            else -> ""
        }
        val pageEvent = video.toVerticalVideosEvent(
            swipeDirection = navigationValue,
            site = currentBrand,
            featureEntryPoint = featureEntryPoint,
            actionName = clickValue
        )

        analyticsManager.trackPage(pageEvent)
    }
}
