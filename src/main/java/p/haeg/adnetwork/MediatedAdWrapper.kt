/*
 * Defers building the real adapter until the ad's display activity appears. The constructor
 * configures a ForegroundActivityGate with format, placement ids and onAdActivityDisplayed as
 * callback. display hands the ad to the gate through showWhenReady. When the callback fires, the
 * factory's adapter becomes the delegate and receives onAdLoaded and display with that activity.
 * Until the delegate exists, click, close and lifecycle calls do nothing and getResult reports
 * UNKNOWN.
 */
package p.haeg.adnetwork

import android.app.Activity
import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.engine.AdResult
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.AdStateResult
import com.mibefen.sdk.engine.adformat.AdFormat

class MediatedAdWrapper(
    private var adapterFactory: AdNetworkFactory?,
    private var adNetworkParams: AdNetworkParams?,
    private var placementIds: List<String>?,
) : Logger {

    private var delegate: Logger? = null
    private val dispatcher = ForegroundActivityGate()
    private var resourceHolder: AdapterResourceHolder? = null

    /**
     * With null params, neither the gate callback nor the resource holder is set up.
     */
    init {
        adNetworkParams?.let { params ->
            val adFormat = params.mediatorExtraData.adFormat
            setActivityCallback(adFormat, placementIds, ::onAdActivityDisplayed)
            resourceHolder =
                AdapterResourceHolder(params.eventBus).apply { create { } }
        }

    }

    override fun getSdk(): AdSdk = adNetworkParams?.mediatorExtraData?.adNetworkSdk ?: AdSdk.NONE

    /**
     * Throws once release has nulled the params.
     */
    override fun getAdNetworkParams(): AdNetworkParams = adNetworkParams
        ?: throw IllegalStateException("AdNetworkParams is null. It may have been released.")

    override fun getVerificationStatus(): VerificationStatus = VerificationStatus.DO_NOT_WAIT

    /**
     * Verification is postponed to display time, so the mediation callback is told the ad is not
     * verified, with reason AD_VALIDATED_ON_DISPLAY.
     */
    override fun onAdLoaded(ad: Any?) {
        adNetworkParams?.eventBus?.publish(AdEvent.ON_AD_LOADED, ad)
        adNetworkParams?.let { params ->
            params.directMediationCallback?.onAdNotVerified(
                params.mediatorExtraData.adView,
                params.mediatorExtraData.adFormat,
                params.mediatorExtraData.adNetworkSdk,
                params.mediatorExtraData.adUnitId,
                DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY,
                params.mediationExtras
            )
        }
    }

    fun onAdActivityDisplayed(activity: Activity) {
        // The first display callback builds the delegate from the factory; later ones reuse it,
        // since releasing a delegate also destroys the params it shares with the next one.
        delegate = delegate ?: adapterFactory?.let { factory ->
            adNetworkParams?.let { factory.createAdapter(it) }
        }

        // The delegate receives the Activity itself as its loaded ad, then displays with it.
        delegate?.let { logger ->
            logger.onAdLoaded(activity)
            logger.display(activity)
        }
    }

    fun forwardAd(ad: Any?) {
        dispatcher.showWhenReady(ad)
    }

    fun clearDispatcher() {
        dispatcher.reset()
    }

    /**
     * After this, getAdNetworkParams throws, and a later onAdActivityDisplayed creates nothing
     * because the factory is null.
     */
    override fun release() {
        clearDispatcher()
        resourceHolder?.releaseResources()
        resourceHolder = null


        delegate?.release()
        delegate = null
        adapterFactory = null
        adNetworkParams = null
        placementIds = null
    }

    override fun onAdClicked() {
        delegate?.onAdClicked()
    }

    override fun onAdClosed() {
        delegate?.onAdClosed()
    }

    override fun onStart() {
        delegate?.onStart()
    }

    override fun onResume() {
        delegate?.onResume()
    }

    override fun onPause() {
        delegate?.onPause()
    }

    override fun onStop() {
        delegate?.onStop()
    }


    override fun getResult(): AdResult {
        return delegate?.getResult() ?: AdResult(AdStateResult.UNKNOWN)
    }

    override fun display(ad: Any?) {
        forwardAd(ad)
    }

    fun setActivityCallback(
        adFormat: AdFormat,
        adUnitIds: List<String>?,
        dispatch: (Activity) -> Unit,
    ) {
        dispatcher.configure(adFormat, adUnitIds, dispatch)
    }
}
