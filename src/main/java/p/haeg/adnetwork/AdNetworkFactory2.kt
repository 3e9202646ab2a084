/*
 * Turns mediation parameters into a cached-ad helper. createAdapter first works out which ad
 * network SDK served the ad, unless one is already set, and writes it back into the mediator extra
 * data. loadAdapter then sends the request to a factory for its ad format, and that factory picks
 * an adapter for the SDK. To resolve the SDK, the code checks the adNetworkMapping in
 * DebugSettings.configuration first and AdConfigRepository second. Every rejection is reported to
 * UanReporter with a UANFailureReason. For banner, interstitial, rewarded and native ads, a
 * bidding request is first offered to AdNetworkFactory5, and the switch on adNetworkSdk runs only
 * when that gives nothing.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.features.uan.UANFailureReason
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * Holds no state of its own; every decision reads DebugSettings.configuration or
 * AdConfigRepository at call time, so the same inputs can resolve differently once either changes.
 */
internal object AdNetworkFactory2 {

    /**
     * With no configuration loaded, any SDK is accepted. Otherwise the SDK must pass isSdkEnabled
     * and must have no mapping entry for this format. Example: configuration present, SDK
     * available, and the mapping for that SDK already lists the format gives false, so
     * resolveAdSdk reports PUBLISHER_ADNETWORK_IGNORE and turns the SDK into NONE.
     */
    fun shouldUseSdk(adSdk: AdSdk, adFormat: AdFormat): Boolean =
        DebugSettings.configuration == null ||
                (isSdkEnabled(adSdk) && !hasFormatConfig(adSdk, adFormat))

    /**
     * Passes the configuration's includedSdks to ClassAvailability, or null when no configuration
     * is loaded; how a null list is treated is decided by ClassAvailability.
     */
    fun isSdkEnabled(sdk: AdSdk): Boolean =
        ClassAvailability.isAvailable(DebugSettings.configuration?.includedSdks, sdk)

    /**
     * Returns null after an integration error, when resolution ends in AdSdk.NONE, or when
     * AdConfigRepository says the SDK does not support the format. Otherwise it returns the
     * resolved SDK, which createAdapter then stores on the params.
     */
    fun resolveAdSdk(
        fromMediation: AdSdk,
        adPlacementId: String?,
        isBidding: Boolean,
        contentId: String?,
        adFormat: AdFormat
    ): AdSdk? {

        // Checked before any lookup, so only the INTEGRATION_ERROR report is sent. That report
        // carries no sdkId because no SDK has been resolved yet.
        if (DebugSettings.hasIntegrationError()) {
            UanReporter.report(
                reason = UANFailureReason.INTEGRATION_ERROR,
                uanReason = UANFailureReason.INTEGRATION_ERROR.getDescription(),
                format = adFormat.id,
                mediatingId = fromMediation.id.toInt(),
            )
            return null
        }

        // A bidding request keeps the mediating SDK with no lookup and none of the ignore or
        // unsupported-adapter reports. A non-bidding request takes the configuration mapping first
        // and the repository only when the mapping gives null. takeIf turns a NONE result into
        // null, so NONE also falls through to the unsupported-adapter branch.
        val resolvedSdk = if (isBidding) {
            fromMediation
        } else {
            (getSdkFromConfiguration(fromMediation, contentId, adFormat)
                ?: AdConfigRepository.instance().resolveSdk(fromMediation, contentId, adFormat))
                ?.takeIf { it != AdSdk.NONE }
                ?.let { adSDK ->
                    if (shouldUseSdk(adSDK, adFormat)) {
                        adSDK
                    } else {
                        // A real SDK was found but shouldUseSdk rejected it. It is reported and
                        // replaced by NONE rather than null, so the run block below does not fire
                        // and no second report is sent.
                        UanReporter.report(
                            UANFailureReason.PUBLISHER_ADNETWORK_IGNORE,
                            uanReason = UANFailureReason.PUBLISHER_ADNETWORK_IGNORE.getDescription(adSDK.displayName),
                            format = adFormat.id,
                            sdkId = adSDK.id.toInt(),
                            mediatingId = fromMediation.id.toInt()
                        )
                        AdSdk.NONE
                    }
                } ?: run {
                // Reached only when both lookups give null or NONE. The content id goes into the
                // description because it is the key that failed to match.
                UanReporter.report(
                    UANFailureReason.UNSUPPORTED_ADAPTER,
                    uanReason = UANFailureReason.UNSUPPORTED_ADAPTER.getDescription(contentId),
                    format = adFormat.id,
                    mediatingId = fromMediation.id.toInt()
                )
                AdSdk.NONE
            }
        }
        // NONE from any branch becomes null here. A real SDK is kept only if the repository
        // supports it for this format, so a bidding SDK without that support returns null with no
        // report.
        return resolvedSdk
            .takeUnless { it == AdSdk.NONE }
            ?.takeIf {
                AdConfigRepository.instance().isAdSdkSupported(
                    it,
                    adFormat
                )
            }

    }

    // Picks the first configured ad network whose list for this format contains the content id;
    // AdMob and GAM keep the mediating SDK when both sides are one of them.
    fun getSdkFromConfiguration(
        adSdk: AdSdk,
        contentId: String?,
        adFormat: AdFormat
    ): AdSdk? = DebugSettings.configuration?.adNetworkMapping
        ?.filter { it.value.containsKey(adFormat) }
        ?.filter { it.value[adFormat]?.contains(contentId) ?: false }
        ?.entries
        ?.firstOrNull()
        ?.let {
            // Example: mediating SDK GAM and matched entry ADMOB gives GAM. Mediating ADMOB and
            // matched FACEBOOK gives FACEBOOK. When several entries match, which one counts as
            // first follows the map's iteration order. A null contentId only matches lists that
            // contain null.
            if (isAdmobOrGam(adSdk) && isAdmobOrGam(it.key)) {
                adSdk
            } else {
                it.key
            }
        }

    fun isAdmobOrGam(sdk: AdSdk): Boolean = sdk == AdSdk.ADMOB || sdk == AdSdk.GAM

    /**
     * True only when the configuration maps this SDK to a format table that contains adFormat. No
     * configuration, no entry for the SDK, or an entry without that format all give false.
     */
    fun hasFormatConfig(
        adSdk: AdSdk,
        adFormat: AdFormat
    ) = DebugSettings.configuration?.adNetworkMapping
        ?.filter { it.key == adSdk }
        ?.values
        ?.takeIf { it.isNotEmpty() }
        ?.any { formatMap -> formatMap.containsKey(adFormat) }
        ?: false

    /**
     * A preset adNetworkSdk, meaning anything but NONE, skips resolution entirely, including the
     * integration-error check and all of its reports.
     */
    fun createAdapter(adNetworkParams: AdNetworkParams): CachedAdHelper? {
        val adSdk = if (adNetworkParams.mediatorExtraData.adNetworkSdk == AdSdk.NONE) {
            resolveAdSdk(
                fromMediation = adNetworkParams.mediatorExtraData.mediatorSdk,
                adPlacementId = adNetworkParams.mediatorExtraData.placementId,
                isBidding = adNetworkParams.mediatorExtraData.isBidding,
                contentId = adNetworkParams.contentId,
                adFormat = adNetworkParams.mediatorExtraData.adFormat
            )
        } else {
            adNetworkParams.mediatorExtraData.adNetworkSdk
        }

        // A null result and an explicit NONE both end here with no adapter. Any reporting for
        // those cases has already happened inside resolveAdSdk.
        return if (adSdk != null && adSdk != AdSdk.NONE) {
            // Mutates the caller's params, which the per-format factories need because they switch
            // on this field. It also means a later createAdapter call with the same params skips
            // resolution.
            adNetworkParams.mediatorExtraData.adNetworkSdk = adSdk
            loadAdapter(adNetworkParams)
        } else null
    }

    /**
     * The catch-all turns any Exception thrown while an adapter is being built into a logged error
     * and a null result, so it never reaches the caller.
     */
    fun loadAdapter(adNetworkParams: AdNetworkParams): CachedAdHelper? {
        return try {
            // An unsupported format is reported as UNSUPPORTED_ADFORMAT. Unlike the other reports,
            // this one passes no format id; the format appears only in the description text.
            if (!AdFormat.isSupported(adNetworkParams.mediatorExtraData.adFormat)) {
                UanReporter.report(
                    UANFailureReason.UNSUPPORTED_ADFORMAT,
                    uanReason = UANFailureReason.UNSUPPORTED_ADFORMAT.getDescription(adNetworkParams.mediatorExtraData.adFormat.toString()),
                    sdkId = adNetworkParams.mediatorExtraData.adNetworkSdk.id.toInt(),
                    mediatingId = adNetworkParams.mediatorExtraData.mediatorSdk.id.toInt()
                )
                return null
            }

            // A supported format outside these five returns null straight from the function, so
            // neither report below is sent.
            val helper: CachedAdHelper? = when (adNetworkParams.mediatorExtraData.adFormat) {
                AdFormat.BANNER -> createBannerAdapter(adNetworkParams = adNetworkParams)
                AdFormat.INTERSTITIAL -> createInterstitialAdapter(adNetworkParams)
                AdFormat.REWARDED -> createRewardedAdapter(adNetworkParams)
                AdFormat.REWARDED_INTERSTITIAL -> createRewardedInterstitialAdapter(adNetworkParams)
                AdFormat.NATIVE -> createNativeAdapter(adNetworkParams)
                else -> return null
            }

            // A null helper here comes from the else branch of a per-format SDK switch. It is
            // reported as UNSUPPORTED_ADNETWORK with both SDK ids, and the null is still returned.
            if (helper == null) {
                val adNetwork = adNetworkParams.mediatorExtraData.adNetworkSdk

                UanReporter.report(
                    UANFailureReason.UNSUPPORTED_ADNETWORK,
                    uanReason = UANFailureReason.UNSUPPORTED_ADNETWORK.getDescription(adNetwork.displayName),
                    format = adNetworkParams.mediatorExtraData.adFormat.id,
                    sdkId = adNetwork.id.toInt(),
                    mediatingId = adNetworkParams.mediatorExtraData.mediatorSdk.id.toInt()
                )
            }
            helper
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            null
        }
    }


    /**
     * With bidding, a provider from createNativeMediator wins and is wrapped in NativeAdWrapper.
     * Without bidding, or when the mediator gives null, the ad network SDK picks the adapter, and
     * an SDK not listed gives null.
     */
    fun createNativeAdapter(adNetworkParams: AdNetworkParams): CachedAdHelper? {

        if (adNetworkParams.hasBidding()) {
            val helper = createNativeMediator(adNetworkParams)
            if (helper != null) {
                return NativeAdWrapper(adNetworkParams, helper)
            }
        }

        val adObject = adNetworkParams.adView
        val extraData = adNetworkParams.mediatorExtraData
        val adSdk = extraData.adNetworkSdk

        val cacheAdapter: CachedAdHelper? = when (adSdk) {
            AdSdk.MYTARGET -> MyTargetNativeAdapter(adNetworkParams)
            // ADMOB and GAM share one path, which chooses cache structures from the runtime type
            // of adView.
            AdSdk.GAM, AdSdk.ADMOB -> createAdMobNativeAdapter(adNetworkParams)
            AdSdk.FACEBOOK -> NativeAdWrapper(
                adNetworkParams,
                AdProvider(
                    FacebookNativeHandler(),
                    FacebookNativeAdapterHelper(extraData)
                )
            )

            AdSdk.MINTEGRAL -> NativeAdWrapper(
                adNetworkParams,
                AdProvider(
                    JsonDataExtractor(),
                    MintegralNativeHelper(adObject, extraData)
                )
            )

            AdSdk.APPLOVIN -> {
                // adView may be null. The wrapper is then built around a null ad object instead of
                // skipping the case, so this branch never yields null.
                val applovinMediatedAdObject = adObject?.let {
                    ApplovinNativeAdapter(
                        it,
                        extraData
                    )
                }
                NativeAdWrapper(
                    adNetworkParams,
                    AdProvider(
                        ApplovinMediationHandler(),
                        applovinMediatedAdObject
                    )
                )
            }

            AdSdk.BID_MACHINE -> BidMachineNativeAdapter(adNetworkParams)
            AdSdk.INMOBI -> InMobiNativeResolver(adNetworkParams)
            AdSdk.VUNGLE -> NativeAdapter(adNetworkParams)
            AdSdk.PANGLE -> PangleNativeAdapter(adNetworkParams)
            AdSdk.BIGO_ADS -> NativeAdAdapter(adNetworkParams)
            else -> null
        }
        return cacheAdapter
    }

    /**
     * Only the JSON structure depends on the ad object's type. NativeAd gives the unified JSON,
     * NativeCustomFormatAd gives the custom-format JSON, and anything else, including null, gives
     * the fallback JSON. The object and custom-object structures are the same in all three cases,
     * and the result is never null.
     */
    fun createAdMobNativeAdapter(adNetworkParams: AdNetworkParams): CachedAdHelper {
        val adObject: Any? = adNetworkParams.adView
        val mediatorExtraData = adNetworkParams.mediatorExtraData
        val adSdk = mediatorExtraData.adNetworkSdk
        val cacheAdapter = when (adObject) {
            is NativeAd -> AdMobNativeAdapter(
                adSdk,
                mediatorExtraData,
                NativeCacheConfig(
                    CacheStructure.ADMOB_GAM_UNIFIED_NATIVE_JSON,
                    CacheStructure.ADMOB_GAM_UNIFIED_NATIVE_OBJECT,
                    CacheStructure.ADMOB_GAM_UNIFIED_NATIVE_CUSTOM_OBJECT
                )
            )

            is NativeCustomFormatAd -> AdMobCustomFormatNativeAdapter(
                adSdk,
                mediatorExtraData,
                NativeCacheConfig(
                    CacheStructure.ADMOB_GAM_UNIFIED_CUSTOM_FORMAT_NATIVE_JSON,
                    CacheStructure.ADMOB_GAM_UNIFIED_NATIVE_OBJECT,
                    CacheStructure.ADMOB_GAM_UNIFIED_NATIVE_CUSTOM_OBJECT
                )
            )

            else -> AdMobNativeAdapter(
                adSdk,
                mediatorExtraData,
                NativeCacheConfig(
                    CacheStructure.ADMOB_GAM_FALLBACK_NATIVE_JSON,
                    CacheStructure.ADMOB_GAM_UNIFIED_NATIVE_OBJECT,
                    CacheStructure.ADMOB_GAM_UNIFIED_NATIVE_CUSTOM_OBJECT
                )
            )
        }
        return NativeAdWrapper(adNetworkParams, AdProvider(NativeDataProvider(), cacheAdapter))
    }

    /**
     * Forwards the params' mediator data, ad view, bid and content id with NativeAdType.NATIVE_AD.
     * A null result sends createNativeAdapter on to its SDK switch.
     */
    fun createNativeMediator(params: AdNetworkParams): AdProvider? =
        params.run {
            AdNetworkFactory5.createNative(
                mediatorExtraData = mediatorExtraData,
                adObject = adView,
                advertisedBid = bidding,
                contentId = contentId,
                adType = NativeAdType.NATIVE_AD
            )
        }

    /**
     * Only ADMOB and GAM are handled and there is no bidding path. Any other SDK gives null, which
     * loadAdapter reports as UNSUPPORTED_ADNETWORK.
     */
    fun createRewardedInterstitialAdapter(adNetworkParams: AdNetworkParams): CachedAdHelper? =
        when (adNetworkParams.mediatorExtraData.adNetworkSdk) {
            AdSdk.ADMOB -> AdContextWrapper(AdmobRewardedInterstitialAdapter(adNetworkParams))
            AdSdk.GAM -> AdContextWrapper(GamRewardedInterstitialAdapter(adNetworkParams))
            else -> null
        }

    /**
     * A bidding adapter from AdNetworkFactory5 is wrapped in AdContextWrapper and returned. Only
     * when it is null does the SDK switch run, with null for any SDK not listed.
     */
    fun createRewardedAdapter(adNetworkParams: AdNetworkParams): CachedAdHelper? {

        if (adNetworkParams.hasBidding()) {
            val mediation = AdNetworkFactory5.createForFormat(
                AdFormat.REWARDED,
                adNetworkParams
            )
            if (mediation != null) {
                return AdContextWrapper(mediation)
            }
        }

        val adSdk = adNetworkParams.mediatorExtraData.adNetworkSdk

        return when (adSdk) {
            AdSdk.GAM -> RewardedAdResolver(adNetworkParams)
            AdSdk.ADMOB -> RewardedAdWrapper(adNetworkParams)
            AdSdk.APPLOVIN -> AppLovinRewardedNetwork(adNetworkParams)
            AdSdk.ADCOLONY -> AdContextWrapper(AdColonyRewardedAdapter(adNetworkParams))
            AdSdk.CHARTBOOST -> ChartboostRewardedAdapter(adNetworkParams)
            AdSdk.IRONSOURCE -> NetworkAdDataProvider(adNetworkParams)
            AdSdk.FACEBOOK -> FacebookRewardedAdapter(adNetworkParams)
            AdSdk.FYBER -> FyberRewardedAdNetworkAdapter(adNetworkParams)
            AdSdk.INMOBI -> InMobiRewardedAdapter(adNetworkParams)
            AdSdk.VUNGLE -> RewardedAdapter(adNetworkParams)
            AdSdk.PANGLE -> PangleRewardedAdapter(adNetworkParams)
            AdSdk.PREBID -> AdContextWrapper(PrebidRewardedFactory(adNetworkParams))
            AdSdk.BIGO_ADS -> RewardedAdLoader(adNetworkParams)
            AdSdk.YANDEX -> YandexRewardedAdapter(adNetworkParams)
            AdSdk.MOLOCO -> MolocoRewardedAdapter(adNetworkParams)
            AdSdk.OPEN_WRAP_DFP -> OpenWrapDfpRewardedAdapter(adNetworkParams)
            AdSdk.MINTEGRAL -> MintegralRewardedAdapter(adNetworkParams)
            AdSdk.UNITY -> LevelPlayAdapter(adNetworkParams)
            AdSdk.MYTARGET -> MyTargetRewardedAdapter(adNetworkParams)
            AdSdk.BID_MACHINE -> RewardedResolver(adNetworkParams)
            else -> null
        }
    }

    /**
     * Same order as the rewarded factory: the bidding adapter first, then the SDK switch.
     */
    fun createBannerAdapter(adNetworkParams: AdNetworkParams): CachedAdHelper? {

        if (adNetworkParams.hasBidding()) {
            val mediation = AdNetworkFactory5.createForFormat(
                AdFormat.BANNER,
                adNetworkParams
            )
            if (mediation != null) {
                return AdContextWrapper(mediation)
            }
        }

        val adSdk = adNetworkParams.mediatorExtraData.adNetworkSdk

        return when (adSdk) {
            AdSdk.ADCOLONY -> AdContextWrapper(AdColonyBannerAdapter(adNetworkParams))
            AdSdk.ADMOB -> AdMobBannerNativeAdapter(adNetworkParams)
            AdSdk.AMAZON -> MaxAdHelper(adNetworkParams)
            AdSdk.APPLOVIN -> AppLovinBannerAdapter(adNetworkParams)
            AdSdk.CHARTBOOST -> ChartboostBannerAdapter(adNetworkParams)
            AdSdk.FACEBOOK -> FacebookBannerAdapter(adNetworkParams)
            AdSdk.FYBER -> GamAdFormatHandler(adNetworkParams)
            AdSdk.GAM -> GamBannerAdapter(adNetworkParams)
            AdSdk.IRONSOURCE -> IronSourceBannerAdapter(adNetworkParams)
            AdSdk.INMOBI -> InMobiBannerAdapter(adNetworkParams)
            AdSdk.MESON -> AdContextWrapper(MesonBannerAdapter(adNetworkParams))
            AdSdk.MINTEGRAL -> MintegralBannerAdapter(adNetworkParams)
            AdSdk.PANGLE -> PangleBannerAdapter(adNetworkParams)
            // A new PrebidBannerFactory is created on each call, and its result is wrapped in
            // AdContextWrapper.
            AdSdk.PREBID -> AdContextWrapper(PrebidBannerFactory().create(adNetworkParams))
            AdSdk.VUNGLE -> VungleBannerAdapter(adNetworkParams)
            AdSdk.BIGO_ADS -> BigoBannerAdapter(adNetworkParams)
            AdSdk.YANDEX -> YandexBannerAdapter(adNetworkParams)
            AdSdk.MYTARGET -> MyTargetBannerAdapter(adNetworkParams)
            AdSdk.BID_MACHINE -> BidMachineBannerAdapter(adNetworkParams)
            AdSdk.OPEN_WRAP_DFP -> PassthroughAdResolver(adNetworkParams)
            else -> null
        }
    }

    /**
     * Same order as the rewarded factory: the bidding adapter first, then the SDK switch.
     */
    fun createInterstitialAdapter(adNetworkParams: AdNetworkParams): CachedAdHelper? {
        if (adNetworkParams.hasBidding()) {
            val mediation = AdNetworkFactory5.createForFormat(
                AdFormat.INTERSTITIAL,
                adNetworkParams
            )
            if (mediation != null) {
                return AdContextWrapper(mediation)
            }
        }

        val adSdk = adNetworkParams.mediatorExtraData.adNetworkSdk
        return when (adSdk) {
            AdSdk.ADCOLONY -> AdContextWrapper(AdColonyInterstitialAdapter(adNetworkParams))
            AdSdk.ADMOB -> AdMobInterstitialAdapter(adNetworkParams)
            AdSdk.APPLOVIN -> ApplovinInterstitialResolver(adNetworkParams)
            AdSdk.CHARTBOOST -> ChartboostInterstitialAdapter2(adNetworkParams)
            AdSdk.FACEBOOK -> StoryItem(adNetworkParams)
            AdSdk.FYBER -> AdContextWrapper(FyberInterstitialFactory().create(adNetworkParams))
            AdSdk.GAM -> GamInterstitialAdapter(adNetworkParams)
            AdSdk.IRONSOURCE -> IronSourceInterstitialAdapter(adNetworkParams)
            AdSdk.INMOBI -> InMobiInterstitialAdapter(adNetworkParams)
            AdSdk.PREBID -> AdContextWrapper(InterstitialAdapterFactory().create(adNetworkParams))
            AdSdk.VUNGLE -> VungleInterstitialAdapter(adNetworkParams)
            AdSdk.PANGLE -> PangleInterstitialHandler(adNetworkParams)
            AdSdk.BIGO_ADS -> BigoInterstitialAdapter(adNetworkParams)
            AdSdk.MINTEGRAL -> MintegralInterstitialAdapter(adNetworkParams)
            AdSdk.YANDEX -> YandexInterstitialAdapter(adNetworkParams)
            AdSdk.OPEN_WRAP_DFP -> DefaultAdHandler(adNetworkParams)
            AdSdk.MOLOCO -> MolocoInterstitialAdapter(adNetworkParams)
            AdSdk.UNITY -> UnityInterstitialAdapter(adNetworkParams)
            AdSdk.MYTARGET -> MyTargetInterstitialAdapter(adNetworkParams)
            AdSdk.BID_MACHINE -> InterstitialAdWrapper2(adNetworkParams)
            else -> null
        }
    }

}
