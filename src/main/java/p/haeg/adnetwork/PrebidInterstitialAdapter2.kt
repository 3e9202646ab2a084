/*
 * Adapts a Prebid interstitial to AbstractAdController with an empty activity list, and acts as a
 * PlayerConfigSource through PlayerConfigHelper. Init starts the loaded flow with a fresh
 * AdViewHolder. onAdLoaded wraps the WebView found through the reflection id and passes it to the
 * loader's checkView. handleDisplay publishes ON_AD_DISPLAYED and then, if the Prebid dialog class
 * is present, wraps the dialog and publishes ON_AD_DIALOG_DISPLAYED. Pausing releases the player
 * config, and destroy unsubscribes the dialog close handler.
 */
package p.haeg.adnetwork

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.prebid.mobile.rendering.interstitial.AdInterstitialDialog

class PrebidInterstitialAdapter2(
    adNetworkParams: AdNetworkParams,
    private val reflectionIdParams: PrebidMediationRefIdParams
) : AbstractAdController(
    adNetworkParams, AdConfigWrapper(
        AdConfigParams(
            eventBus = adNetworkParams.eventBus,
            dispatcher = adNetworkParams.dispatcher,
            sdk = AdSdk.PREBID,
            activityClassNames = emptyList(),
            adFormat = AdFormat.INTERSTITIAL,
            mediatedSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
            mediatedKey = adNetworkParams.mediatorExtraData.mediatorKey,
            value = null
        )
    ), false
), PlayerConfigSource {

    /**
     * Source of the player state that getPlayerInfo returns; it is released in onAdPaused.
     */
    private val playerConfigHelper = PlayerConfigHelper(adNetworkParams)

    /**
     * Unsubscribed only in destroy, after the superclass cleanup.
     */
    private val rendererController = PrebidDialogCloseHandler(adNetworkParams)

    init {
        onAdLoadedWithHolder(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null, AdViewHolder())
    }

    override fun createPlayerConfig(
        adDataType: AdDataType,
        playerConfigOwner: PlayerConfigOwner
    ) = playerConfigHelper.createPlayerConfig(adDataType,playerConfigOwner)

    override fun onAdLoaded(adView: Any?) {
        super.onAdLoaded(adView)

        // Without player details no WebView object is created, so checkView is never called.
        getPlayerInfo().getDetails()?.let { details ->
            createAdObject<WebView>(
                reflectionIdParams.webView,
                adView,
                details.md
            ) { webView ->
                adLoader.checkView(webView)
            }
        }
    }

    override fun getPlayerInfo(): PlayerState {
        return playerConfigHelper.getPlayerState()
    }

    private fun releaseRenderer() {
        rendererController.unsubscribe()
    }

    private fun releasePlayerConfig() {
        playerConfigHelper.release()
    }

    override fun bindAd(instance: Any?, si: AdLoadListener?) {
        // Without bidding data, adNetwork is set to null rather than left unchanged.
        adNetwork = networkParams.bidding?.let {
            val prebidAdapter = PrebidBannerAdapter2(
                bidding = it,
                fullScreenActivityClassNames = config?.config?.displayActivityClassNameList,
                adLoader = networkParams.loader as PrebidMetaDataExtractor,
                adLoadListener = si,
                null,
                eventBus = eventBus
            )

            prebidAdapter
        }
    }

    override fun onAdPaused() {
        super.onAdPaused()
        releasePlayerConfig()
    }

    override fun handleDisplay(adView: Any?) {
        mediatorData = networkParams.mediatorExtraData.mediatorData

        // ON_AD_DISPLAYED is published whether or not the dialog class is loadable; only the
        // dialog step depends on that check.
        eventBus.publish(AdEvent.ON_AD_DISPLAYED, adView)
        if (ClassAvailability.isAvailable("org.prebid.mobile.rendering.interstitial.AdInterstitialDialog")) {
            getPlayerInfo().getDialogDetails()?.let { details ->
                createAdObject<AdInterstitialDialog>(
                    reflectionIdParams.androidDialog,
                    adView,
                    details.md
                ) { dialog ->
                    notifyDialogDisplayed(details, dialog)
                }
            }
        }
    }

    private fun notifyDialogDisplayed(
        details: RefGenericConfigAdNetworksDetails,
        dialog: AdInterstitialDialog?
    ) {
        // A null dialog publishes nothing.
        dialog ?: return

        eventBus.publish(AdEvent.ON_AD_DIALOG_DISPLAYED, dialog)
    }

    /**
     * Left empty and without a super call, so the superclass's activity-display handling does not
     * run for Prebid.
     */
    override fun onActivityDisplayed(activity: Activity) {

    }

    override fun destroy() {
        // Superclass cleanup runs before the close handler is unsubscribed.
        super.destroy()
        releaseRenderer()
    }

}
