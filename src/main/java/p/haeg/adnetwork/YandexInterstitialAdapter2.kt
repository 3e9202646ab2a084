/*
 * Fits Yandex interstitial ads into the BaseAdAdapter2 flow, handing it a config wrapper built
 * from the network params with Yandex's ad activity as the display activity. On construction it
 * loads interstitial data from the config repository before setupAd runs. loadInterstitial then
 * wraps the ad in a YandexAdapter that gets that data. createAd and getJsonData read the ad data
 * holder of that adapter.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import org.json.JSONObject

class YandexInterstitialAdapter2(adNetworkParams: AdNetworkParams) : BaseAdAdapter2(
    adNetworkParams, createInterstitialWrapper(adNetworkParams), false
) {

    companion object {
        fun createInterstitialWrapper(adNetworkParams: AdNetworkParams): AdConfigWrapper {
            return AdConfigWrapper(
                AdConfigParams(
                    eventBus = adNetworkParams.getEventBus(),
                    dispatcher = adNetworkParams.getDispatcher(),
                    sdk = AdSdk.YANDEX,
                    displayActivityClassNameList = listOf(
                        "com.yandex.mobile.ads.common.AdActivity"
                    ),
                    adFormat = AdFormat.INTERSTITIAL,
                    mediatorSdk = adNetworkParams.getMediatorExtraData().getMediatorSdk(),
                    sourceAdUnitId = adNetworkParams.getMediatorExtraData().getAdUnitId(),
                    null,
                )
            )
        }
    }

    private var interstitialData: InterstitialAdData? = null

    /**
     * This runs after interstitialData is initialized to null, because initializers run in
     * declaration order, so the loaded data isn't overwritten.
     */
    init {
        updateYandexAd()
        setupAd(adNetworkParams.getAdView(), adNetworkParams.getMediatorExtraData(), null)
    }

    override fun loadInterstitial(adView: Any?, listener: AdLoadListener?) {
        // Without an ad view or a listener nothing is built, and adManager keeps its earlier
        // value.
        if (adView == null || listener == null) return
        adManager = YandexAdapter(
            adObject = adView,
            displayActivityClassNameList = adConfigWrapper?.getConfig()
                ?.getDisplayActivityClassNameList(),
            adFormat = AdFormat.INTERSTITIAL,
            listener = listener,
            dataProvider = YandexInterstitialDataProvider(interstitialData),
            adNetworkContext = adNetworkContext
        )

    }

    override fun createAd(adObject: Any?, markup: String?): Any? {
        // loadInterstitial must have set adManager first, or the !! throws NullPointerException.
        adManager!!.getAdDataHolder()?.setAdView(WeakReference(adObject))
        return adManager!!.getAdDataHolder()?.data

    }

    override fun getPreparedObject(adObject: Any?): Any? {
        return null
    }

    override fun getJsonData(data: Any): JSONObject? {
        // The argument is not used. The result is the holder's data if it is a JSONObject, and
        // null otherwise.
        return adManager?.getAdDataHolder()?.data as? JSONObject
    }

    fun updateYandexAd() {
        interstitialData =
            AdConfigRepository.getInstance().getConfig(AdSdk.YANDEX, AdFormat.INTERSTITIAL) as? InterstitialAdData
    }

    override fun refreshYandexAd() {
        super.refreshYandexAd()
        // The config is reloaded after the base refresh finishes.
        updateYandexAd()
    }

    override fun handleDisplay(adView: Any?) {
        // Display is reported as shown right away, with no extra check.
        onAdShown(adView)
    }

}
