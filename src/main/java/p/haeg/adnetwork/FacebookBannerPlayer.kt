/*
 * Adapts a Facebook banner ad by feeding JSON player data from a metadata extractor into the
 * shared base adapter. The base is built from a FACEBOOK/BANNER configuration with its own player
 * muter, and initialize then runs on the ad view. bindAd later creates the BannerPlayerAdManager
 * that getPlayerData reads, so player data is null until an ad and a view have been bound.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers

internal class FacebookBannerPlayer(
    adNetworkParams: AdNetworkParams,
) : BaseAdAdapter2<Any, Any>(
    adNetworkParams,
    buildAd(adNetworkParams),
    true
) {

    internal companion object {

        /**
         * Lives in the companion because it is evaluated as a superclass constructor argument,
         * before this instance exists.
         */
        private fun buildAd(adNetworkParams: AdNetworkParams): AdConfigWrapper =
            AdConfigWrapper(
                AdConfigParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.coroutineScope,
                    adSdk = AdSdk.FACEBOOK,
                    displayActivityClassNameList = emptyList(),
                    presentationAdFormat = AdFormat.BANNER,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    playerMuter = createPlayerParams(adNetworkParams)
                )
            )

        /**
         * Names the player after FACEBOOK_NATIVE_BANNER_PLAYER and marks the ad as the config
         * owner.
         */
        private fun createPlayerParams(adNetworkParams: AdNetworkParams): DefaultPlayerMuter =
            DefaultPlayerMuter(
                PlayerParams(
                    sdk = AdSdk.FACEBOOK,
                    format = AdFormat.BANNER,
                    playerType = AdType.JSON,
                    coroutineScope = adNetworkParams.coroutineScope,
                    playerConfigName = AdObjectType.FACEBOOK_NATIVE_BANNER_PLAYER,
                    playerBackgroundDispatcher = Dispatchers.a(),
                    playerForegroundDispatcher = Dispatchers.c(),
                    playerName = AdObjectType.FACEBOOK_NATIVE_BANNER_PLAYER.name,
                    configOwner = PlayerConfigOwner.AD
                )
            )
    }

    override fun getDummyView(input: Any?): Void? = null

    /**
     * Runs after the base constructor, so the config built by buildAd is already in place.
     */
    init {
        initialize(
            adNetworkParams.adView,
            adNetworkParams.mediatorExtraData,
            null
        )
    }

    override fun getPlayerData(adObject: Any): JSONObject? {
        // The native ad type is pushed to the handler before the data is read; a result that is
        // not a JSONObject is returned as null.
        adManager?.nativeAdType?.apply {
            adHandler?.updateNativeAdType(this)
        }
        return adManager?.metaDataExtractor?.getData() as? JSONObject
    }

    override fun onAdLoaded(ad: Any?) {
        super.onAdLoaded(ad)
        // Publishes only after the base handling, with the same ad object as the payload.
        getEventBus().publish(AdEvent.ON_AD_PLAYER_DATA_READY, ad)
    }

    override fun bindAd(ad: Any?, bannerView: AdLoadListener?) {
        // Both the ad and the view must be present; otherwise the existing adManager is kept.
        if (ad != null && bannerView != null) {
            JsonUtils2.runCatchingSafely {
                adManager = BannerPlayerAdManager(
                    ad,
                    bannerView,
                    getMetaDataSource().metaDataExtractor as AdAdapterBase<Any>
                )
            }
        }
    }

    override fun createAd(context: Any?, adId: String?): Any? {
        // Context and ad ID are ignored; the ad object is whatever the metadata extractor
        // currently holds, or null.
        return getMetaDataSource().metaDataExtractor?.getData()
    }


}
