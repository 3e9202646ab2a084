/*
 * Picks and builds an ad adapter or native ad provider from the ad format and the mediator SDK in
 * the params. createForFormat hands off to a per-format builder, and each builder branches on GAM,
 * ADMOB or MAX. GAM goes through bidder factories and a value-extracting tracker, while ADMOB and
 * MAX are gated by isAdUnitAllowed against the unit IDs held in AdConfigRepository. Any other SDK,
 * or an unlisted format, yields null. Once an adapter is built, the adapter's own SDK is written
 * back into the mediator metadata.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import java.lang.ref.WeakReference

internal object AdNetworkFactory5 {

    fun createForFormat(
        adFormat: AdFormat,
        adNetworkParams: AdNetworkParams
    ): AdNetworkAdapter2<*>? {

        // The mediator SDK, not the format, decides which network path each builder takes.
        val sdk = adNetworkParams.mediatorExtraData.mediatorSdk
        // Formats other than BANNER, INTERSTITIAL and REWARDED get no adapter here; NATIVE has its
        // own entry point, createNative.
        val adNetwork = when (adFormat) {
            AdFormat.BANNER -> createBanner(sdk, adNetworkParams)
            AdFormat.INTERSTITIAL -> createInterstitial(sdk, adNetworkParams)
            AdFormat.REWARDED -> createRewarded(sdk, adNetworkParams)
            else -> {
                null
            }
        }
        // This write-back runs after the builder, so the MAX banner branch still sees the SDK
        // value set before this call; an adapter with a null adSdk records AdSdk.NONE.
        adNetwork?.adNetworkParams?.mediatorExtraData?.apply {
            setAdSdk(
                adNetwork.adSdk ?: com.mibefen.sdk.engine.AdSdk.NONE
            )
        }
        return adNetwork
    }

    private fun createBanner(sdk: AdSdk, adNetworkParams: AdNetworkParams): AdNetworkAdapter2<*>? {
        return when (sdk) {
            AdSdk.GAM -> {
                // One tracker is shared by every GAM bidder factory tried below.
                val adTracker = createAdTracker(AdObjectType.GAM_BANNER, adNetworkParams)
                // Factories are tried in the order TmNimbus, cached Prebid, Amazon. The first
                // non-null createResult wins and the later factories are not asked; if all three
                // return null, the banner is null.
                listOf<BidProvider>(
                    TmNimbus(adNetworkParams),
                    CachePrebidAdapterFactory(adNetworkParams),
                    AmazonBidderFactory(adNetworkParams)
                ).firstNotNullOfOrNull { it.createResult(adTracker) }
                    ?.createAdapter(adNetworkParams)
            }
            AdSdk.ADMOB -> {
                // The ADMOB and MAX paths need the unit ID to match a configured ID; otherwise no
                // adapter is made.
                if (isAdUnitAllowed(adNetworkParams.contentId, sdk, AdFormat.BANNER)) {
                    PrebidInAppAdapter(
                        adNetworkParams, PrebidMediationRefIdParams(
                            adsObjectType = AdObjectType.PREBID_ADMOB_BANNER_MRAID_WEBVIEW
                        )
                    )
                } else null
            }
            AdSdk.MAX -> {
                if (isAdUnitAllowed(adNetworkParams.contentId, sdk, AdFormat.BANNER)) {
                    // Reads the SDK recorded on the metadata before createForFormat overwrites it.
                    // AMAZON selects the Amazon MAX adapter, and any other value selects the
                    // Prebid MRAID web view adapter.
                    when (adNetworkParams.mediatorExtraData.adSdk) {
                        AdSdk.AMAZON -> AmazonMaxBannerAdapter(adNetworkParams)
                        else -> PrebidInAppAdapter(
                            adNetworkParams, PrebidMediationRefIdParams(
                                adsObjectType = AdObjectType.PREBID_MAX_BANNER_MRAID_WEBVIEW
                            )
                        )
                    }
                } else null
            }
            else -> {
                reportUnsupported(AdFormat.BANNER)
                null
            }
        }
    }

    private fun createInterstitial(sdk: AdSdk, adNetworkParams: AdNetworkParams): AdNetworkAdapter2<*>? {
        return when (sdk) {
            AdSdk.GAM -> {
                val adTracker = createAdTracker(AdObjectType.GAM_INTERSTITIAL, adNetworkParams)
                // GAM interstitials try only the cached Prebid factory, with no TmNimbus or Amazon
                // fallback.
                CachePrebidAdapterFactory(adNetworkParams).createResult(adTracker)
                    ?.createAdapter(adNetworkParams)
            }
            AdSdk.ADMOB -> {
                // ADMOB and MAX build through the same PrebidInterstitialFactory call and differ
                // only in the SDK passed to the allow check.
                if (isAdUnitAllowed(adNetworkParams.contentId, sdk, AdFormat.INTERSTITIAL))
                    PrebidInterstitialFactory().create(adNetworkParams) else null
            }
            AdSdk.MAX -> {
                if (isAdUnitAllowed(adNetworkParams.contentId, sdk, AdFormat.INTERSTITIAL))
                    PrebidInterstitialFactory().create(adNetworkParams) else null
            }
            else -> {
                reportUnsupported(AdFormat.INTERSTITIAL)
                null
            }
        }
    }

    private fun createRewarded(sdk: AdSdk, adNetworkParams: AdNetworkParams): AdNetworkAdapter2<*>? {
        return when (sdk) {
            AdSdk.GAM -> {
                val adTracker = createAdTracker(AdObjectType.GAM_REWARDED_JSON, adNetworkParams)
                CachePrebidAdapterFactory(adNetworkParams).createResult(adTracker)
                    ?.createAdapter(adNetworkParams)
            }
            AdSdk.ADMOB -> {
                if (isAdUnitAllowed(adNetworkParams.contentId, sdk, AdFormat.REWARDED))
                    // The three object types, named for web view, dialog and ExoPlayer VAST
                    // rendering, are passed positionally in that order.
                    PrebidRewardedAdapter(
                        adNetworkParams = adNetworkParams,
                        refIdParams = PrebidMediationRefIdParams(
                            AdObjectType.PREBID_ADMOB_REWARDED_VAST_WEBVIEW,
                            AdObjectType.PREBID_ADMOB_REWARDED_VAST_DIALOG,
                            AdObjectType.PREBID_ADMOB_REWARDED_VAST_EXOPLAYER
                        )
                    ) else null
            }
            AdSdk.MAX -> {
                if (isAdUnitAllowed(adNetworkParams.contentId, sdk, AdFormat.REWARDED))
                    PrebidRewardedAdapter(
                        adNetworkParams = adNetworkParams,
                        refIdParams = PrebidMediationRefIdParams(
                            AdObjectType.PREBID_MAX_REWARDED_VAST_WEBVIEW,
                            AdObjectType.PREBID_MAX_REWARDED_VAST_DIALOG,
                            AdObjectType.PREBID_MAX_REWARDED_VAST_EXOPLAYER
                        )
                    ) else null
            }
            else -> {
                reportUnsupported(AdFormat.REWARDED)
                null
            }
        }
    }

    /**
     * Builds a native ad provider rather than an adapter; it needs a non-null InAppBidding and
     * returns null without one.
     */
    fun createNative(
        mediatorExtraData: AdLoadListener,
        context: Any?,
        adPlayerRegister: InAppBidding?,
        adUnitId: String?,
        nativeFormatClass: NativeAdType,
    ): AdProvider? {
        return adPlayerRegister?.let { bidding ->
            val sdk = mediatorExtraData.mediatorSdk
            when (sdk) {
                AdSdk.GAM -> {
                    // Each call gets fresh params with a new event dispatcher and a context on the
                    // default scope, since no AdNetworkParams is passed in.
                    val params = createNetworkParams(mediatorExtraData, context, bidding)
                    // No tracker is passed for native, and only a BidderWrapper result is used;
                    // any other result type gives null.
                    CachePrebidAdapterFactory(params).createResult(null)
                        ?.let { it as? BidderWrapper }
                        ?.let {
                            it.adNetworkInfo
                                ?.createAdProvider(
                                    context = context,
                                    registerRenderer = bidding,
                                    metaData = mediatorExtraData,
                                    nativeAdType = nativeFormatClass,
                                    bidderUuid = it.bidderUuid
                                )
                        }
                }
                AdSdk.ADMOB -> {
                    // Native checks the adUnitId argument, whereas the other formats check the
                    // params' contentId.
                    if (isAdUnitAllowed(adUnitId, mediatorExtraData.mediatorSdk, AdFormat.NATIVE)) {
                        // ADMOB and MAX native differ only in the object type given to
                        // CacheIdAdapter.
                        AdProvider(
                            factory = PrebidNativeAdFactory(),
                            adapter = PrebidBannerAdapter2(
                                adPlayerRegister = bidding,
                                mediatorAdapter = null,
                                cacheIdAdapter = CacheIdAdapter(
                                    adNetworkParams = createNetworkParams(
                                        mediatorExtraData, context, bidding
                                    ),
                                    adsObjectType = AdObjectType.PREBID_ADMOB_NATIVE_STRING_UUID,
                                ),
                                metaData = mediatorExtraData,
                                nativeAdType = nativeFormatClass,
                                nativeAd = null
                            )
                        )
                    } else null
                }
                AdSdk.MAX -> {
                    if (isAdUnitAllowed(adUnitId, mediatorExtraData.mediatorSdk, AdFormat.NATIVE)) {
                        AdProvider(
                            factory = PrebidNativeAdFactory(),
                            adapter = PrebidBannerAdapter2(
                                adPlayerRegister = bidding,
                                mediatorAdapter = null,
                                cacheIdAdapter = CacheIdAdapter(
                                    adNetworkParams = createNetworkParams(
                                        mediatorExtraData, context, bidding
                                    ),
                                    adsObjectType = AdObjectType.PREBID_MAX_NATIVE_STRING_UUID,
                                ),
                                metaData = mediatorExtraData,
                                nativeAdType = nativeFormatClass,
                                nativeAd = null
                            )
                        )
                    } else null
                }
                else -> {
                    reportUnsupported(AdFormat.NATIVE)
                    null
                }
            }
        }
    }

    // Unsupported formats are ignored.
    private fun reportUnsupported(adFormat: AdFormat) {
    }

    /**
     * Builds the value extractor for GAM ads. The config is always looked up under AdSdk.GAM with
     * the mediator's ad format, and a config that is not an AdNetworkConfig3 becomes null.
     */
    private fun createAdTracker(
        adPriceKeyType: AdObjectType,
        adNetworkParams: AdNetworkParams
    ): AdViewValueExtractor {
        val adSize = adNetworkParams.mediatorExtraData.adFormat
        val config = AdConfigRepository.getInstance()
            .getConfig(AdSdk.GAM, adSize)
        val tracker = AdViewValueExtractor(
            adNetworkConfig = config as? AdNetworkConfig3,
            mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
            adFormat = adSize,
            adPriceKeyType = adPriceKeyType
        )
        // Holds the ad view weakly, so the tracker does not keep the view alive.
        tracker.setAdViewReference(WeakReference(adNetworkParams.adView))
        return tracker
    }

    private fun createNetworkParams(
        metaData: AdLoadListener,
        context: Any?,
        bidding: InAppBidding?
    ): AdNetworkParams {
        // Each result has its own AdEventDispatcher and AdNetworkContext, so two calls never share
        // an event path.
        return AdNetworkParams(
            AdEventDispatcher(),
            metaData,
            context,
            AdNetworkContext(ScopeProvider.getDefaultScope()),
            adPlayerRegister = bidding
        )
    }

    /**
     * Returns true when the unit ID contains any configured ID as a substring: for example, unit
     * "app/feed/banner-7" matches configured "banner-7". A null unit ID, a missing config, or a
     * config that is not a PlayerConfigSource returns false.
     */
    private fun isAdUnitAllowed(adUnitId: String?, sdk: AdSdk, adFormat: AdFormat): Boolean {
        if (adUnitId == null) return false

        val sdkData = AdConfigRepository.getInstance().getConfig(sdk, adFormat) as? PlayerConfigSource ?: return false
        // Stops at the first match; a null unit config or ID list gives false.
        sdkData.adUnitConfig?.adUnitIds?.forEach { contentId ->
            if (adUnitId.contains(contentId)) {
                return true
            }
        }
        return false
    }
}
