/*
 * Wraps a Prebid rewarded ad unit so that each of its listener events passes through an internal
 * RewardedAdUnitListener before reaching the listener taken from the mediation params. The
 * constructor reads the Prebid rewarded config, captures the external listener, builds the
 * internal listener and only then calls prepare(), so getAd() has a listener to return. When a
 * loaded unit is ready to display, handleAdLoaded builds load info and attaches the active
 * request's helper. Otherwise a GAM RewardedAd is taken from the unit and loaded through AdLoader,
 * and createLoadCallback maps GAM events back onto the external listener.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.mediators.gam.rewarded.AHGamRewardedAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import org.prebid.mobile.api.exceptions.AdException
import org.prebid.mobile.api.rendering.RewardedAdUnit
import org.prebid.mobile.api.rendering.listeners.RewardedAdUnitListener
import org.prebid.mobile.rendering.bidding.interfaces.RewardedEventHandler
import org.prebid.mobile.rendering.interstitial.rewarded.Reward

class PrebidRewardedAdapter(mediationParams: MediationParams) :
    BaseAdHandler<RewardedAdUnit>(mediationParams) {
    /**
     * Assigned only in createInternalListener during init; reading it before that assignment would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var internalAdListener: RewardedAdUnitListener
    /**
     * Null when the params listener is not a RewardedAdUnitListener; every forward below uses a
     * safe call, so events are then dropped.
     */
    private var externalAdListener: RewardedAdUnitListener? = null
    private val mediationParams: MediationParams = mediationParams

    /**
     * Null when the repository has no matching entry or it is not an AdNetworkDetailsProvider; the
     * factory calls then receive a null md.
     */
    private var prebidConfig: AdNetworkDetailsProvider? = null

    /**
     * Order matters: the config must be loaded before any load path reads it, and the internal
     * listener must exist before prepare().
     */
    init {
        loadPrebidConfig()
        externalAdListener = mediationParams.getListener() as? RewardedAdUnitListener
        createInternalListener()
        prepare()
    }

    override fun getAd(): RewardedAdUnitListener = internalAdListener

    private fun loadPrebidConfig() {
        prebidConfig = AdConfigRepository.getInstance()
            .getConfig(AdSdk.PREBID, AdFormat.REWARDED) as? AdNetworkDetailsProvider
    }

    override fun loadAd() {

    }

    override fun showAd() {
    }

    /**
     * The base reload runs first, then the config is reread so that later loads use the current
     * Prebid settings.
     */
    override fun reload() {
        super.reload()
        loadPrebidConfig()
    }

    /**
     * Besides returning load info, this overwrites the adUnitId field.
     */
    override fun createAdInfo(
        adObject: RewardedAdUnit,
        failDetails: String?,
        errorCode: Any?
    ): AdLoadListener {
        val typed = prebidConfig
        // Extracts the RewardedEventHandler from the unit using the event-handler md details; if
        // none is found, adUnitId becomes null and is passed on as null.
        adUnitId = AdObjectFactory.create(
            RewardedEventHandler::class.java,
            adObject,
            typed?.eventHandlerDetails?.md
        ).let { if (it != null) ReflectionAdInspector.getGamAdUnitId(it) else null }
        return AdLoadListener(AdSdk.PREBID, adObject, AdFormat.REWARDED, adUnitId)
    }

    private fun createInternalListener() {
        internalAdListener = object : RewardedAdUnitListener {
            override fun onAdLoaded(adUnit: RewardedAdUnit?) {
                // Clears state from any earlier load before this result is handled.
                resetState()
                adUnit?.let {
                    // Without a ready Prebid ad, the GAM rewarded ad is loaded and its events are forwarded
                    if (!ReflectionAdInspector.isReadyToDisplayPrebid(adUnit)) {
                        val typed = prebidConfig
                        val gam = AdObjectFactory.create(
                            RewardedAd::class.java,
                            adUnit,
                            typed?.genericDetails?.md
                        )
                        AdLoader(
                            mediationParams.copy(
                                loader = AHGamRewardedAd(),
                                callback = createLoadCallback(adUnit, gam)
                            )
                        ).load(gam)
                        return@let
                    }
                    // Load bookkeeping runs before the external listener hears of the load, so the
                    // helper is attached by then.
                    handleAdLoaded(adUnit)
                    externalAdListener?.onAdLoaded(adUnit)
                }

            }

            override fun onAdFailed(adUnit: RewardedAdUnit?, errorCode: AdException?) {
                // Failures go only to the external listener; adNetworkHandler is not notified.
                externalAdListener?.onAdFailed(adUnit, errorCode)
            }

            override fun onAdClicked(adUnit: RewardedAdUnit?) {
                adNetworkHandler?.onAdClicked()
                externalAdListener?.onAdClicked(adUnit)
            }

            override fun onAdClosed(adUnit: RewardedAdUnit?) {
                adNetworkHandler?.onAdClosed()
                // Close is reported before stop, so the helper sees both events in that order.
                adNetworkHandler?.onStop()
                externalAdListener?.onAdClosed(adUnit)
            }

            override fun onAdDisplayed(adUnit: RewardedAdUnit?) {
                // The display is reported first, then the helper, then the external listener.
                adReporter.reportDisplay()
                adNetworkHandler?.onAdDisplayed(adUnit)
                externalAdListener?.onAdDisplayed(adUnit)
            }

            override fun onUserEarnedReward(reward: RewardedAdUnit?, rewardItem: Reward?) {
                externalAdListener?.onUserEarnedReward(reward, rewardItem)
            }

            // Any exception is logged and swallowed, so onAdLoaded still reaches the external
            // listener afterwards.
            private fun handleAdLoaded(adObject: RewardedAdUnit) {
                try {
                    val adLoadListener = createAdInfo(adObject, null, null)
                    adLoadListener.changeSdk(AdSdk.PREBID)
                    loadWithRetry(adObject, adLoadListener, "PrebidRewardedAdapter")

                    // The helper is taken from the active request only when reportMissingRequest
                    // returns false.
                    if (!reportMissingRequest(activeRequest, AdFormat.REWARDED)) {
                        activeRequest?.let {
                            adNetworkHandler = it.getHelper()
                            adNetworkHandler?.onAdLoaded(it.getContext())
                        }
                    }
                } catch (e: Exception) {
                    ErrorLogger.logError(e)
                }
            }
        }
    }

    /**
     * Builds the GAM load callback for the fallback path. A null gam gets no full-screen callback,
     * but a load callback is still returned.
     */
    private fun createLoadCallback(
        adUnit: RewardedAdUnit,
        gam: RewardedAd?,
    ): RewardedAdLoadCallback {

        if (gam != null) {
            gam.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        externalAdListener?.onAdClicked(adUnit)
                    }

                    // Impressions are not forwarded; display is signalled from
                    // onAdShowedFullScreenContent instead.
                    override fun onAdImpression() {
                    }

                    override fun onAdDismissedFullScreenContent() {
                        externalAdListener?.onAdClosed(adUnit)
                    }

                    // A GAM show failure reaches the external listener as an AdException that
                    // carries the GAM error message.
                    override fun onAdFailedToShowFullScreenContent(gamError: AdError) {
                        externalAdListener?.onAdFailed(
                            adUnit,
                            AdException(
                                "SDK internal error",
                                gamError.message
                            )
                        )
                    }

                    override fun onAdShowedFullScreenContent() {
                        externalAdListener?.onAdDisplayed(adUnit)
                    }
                }
        }

        // On this path only the external listener is called; handleAdLoaded does not run, so no
        // adNetworkHandler is attached.
        return object : RewardedAdLoadCallback() {
            override fun onAdLoaded(gamAd: RewardedAd) {
                externalAdListener?.onAdLoaded(adUnit)
            }

            override fun onAdFailedToLoad(gamError: LoadAdError) {
                externalAdListener?.onAdFailed(adUnit, AdException("SDK internal error", gamError.message))
            }
        }
    }
}
