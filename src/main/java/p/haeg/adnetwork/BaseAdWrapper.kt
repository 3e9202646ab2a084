/*
 * Wraps one network ad and turns its lifecycle calls into AdEvent publications on the event bus
 * from AdNetworkParams. Construction configures a ForegroundActivityGate with the ad format and
 * the display activity names. Showing an ad publishes the display, hands the ad to the gate and
 * subscribes to force-close events, which forward to the incident reporter. destroy undoes this in
 * a fixed order and drops the load data, after which getPlacements and dispose see null load data.
 */
package p.haeg.adnetwork

import android.app.Activity
import com.mibefen.sdk.engine.adformat.AdFormat
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class BaseAdWrapper(
    val adNetworkParams: AdNetworkParams,
    var adLoadData: AdConfigWrapper?
) : AdNetworkAdapter2 {

    /**
     * Starts as the same bus as adNetworkParams.eventBus and is never reassigned here, so
     * unsubscribing through it in destroy removes what registerForceCloseCallbacks added.
     */
    var listener: AdNetworkContext = adNetworkParams.eventBus
        private set
    private val eventStore: ForegroundActivityGate = ForegroundActivityGate()
    val sessionTimer: AdTaskQueue = AdTaskQueue()
    var loadingFlag: AtomicBoolean = AtomicBoolean(false)
        private set

    /**
     * loadAd is open and called from init, so a subclass override runs before that subclass's own
     * properties are initialized.
     */
    init {
        val adFormat = adNetworkParams.mediatorExtraData.adFormat
        loadAd(adFormat, adLoadData?.config?.displayActivityClassNameList, ::onAdActivityDisplayed)
    }

    override fun getNetworkParams(): AdNetworkParams {
        return adNetworkParams
    }

    open fun isEligible(instances: List<String?>?): Boolean {
        return eventStore.hasAvailableSdk(instances)
    }

    override fun handleDisplay(adObject: Any?) {
        onAdShown(adObject)
    }

    /**
     * Consumption of the mediator's stored ad object is checked before ON_AD_DISPLAYED is
     * published, so an APP_ON_USER_CONSUMED event, if any, comes first.
     */
    private fun onAdShown(rawAdObject: Any?) {
        trackUserConsumed(adNetworkParams.mediatorExtraData.adObject)
        listener.publish(AdEvent.ON_AD_DISPLAYED, rawAdObject)
        trackEvent(rawAdObject)
        registerForceCloseCallbacks()
    }

    open fun trackEvent(value: Any?) {
        eventStore.showWhenReady(value)
    }

    private fun trackUserConsumed(rawAdObject: Any?) {
        if (UserConsumptionChecker.isUserConsumed(rawAdObject)) {
            DebugSettings.eventBus.publish(AdEvent.APP_ON_USER_CONSUMED, rawAdObject)
        }
    }

    override fun dispose() {
        adLoadData?.runAdFlow()
    }

    fun getPlacements(): List<String?>? {
        return adLoadData?.config?.displayActivityClassNameList
    }

    override fun onAdClicked() {
        listener.publish(AdEvent.ON_AD_CLICKED, true)
    }

    /**
     * Runs the load data's event flow before ON_AD_CLOSED reaches subscribers; after destroy the
     * flow step is skipped because adLoadData is null.
     */
    override fun onAdClosed() {
        adLoadData?.runEventFlow()
        listener.publish(AdEvent.ON_AD_CLOSED, null)
    }

    override fun onAdLoaded(adObject: Any?) {
        trackUserConsumed(adNetworkParams.mediatorExtraData.adObject)
        listener.publish(AdEvent.ON_AD_LOADED, adObject)
    }

    open fun onAdStarted() {
        // Optional override
    }

    open fun onAdStopped() {
        // Optional override
    }

    private fun registerForceCloseCallbacks() {
        adNetworkParams.eventBus.subscribe(AdEvent.BEFORE_AD_FORCE_CLOSED_TIME_LIMIT, ::beforeAdForceCloseTimeLimit)
        adNetworkParams.eventBus.subscribe(
            AdEvent.BEFORE_AD_FORCE_CLOSED_CLICK_THRESHOLD,
            ::beforeAdForceCloseClickThreshold
        )
    }

    /**
     * Bound references such as ::beforeAdForceCloseTimeLimit compare equal when the receiver and
     * function match, so these unsubscribes match the earlier subscriptions.
     */
    override fun destroy() {
        resetEvents()
        listener.unsubscribe(AdEvent.BEFORE_AD_FORCE_CLOSED_TIME_LIMIT, ::beforeAdForceCloseTimeLimit)
        listener.unsubscribe(AdEvent.BEFORE_AD_FORCE_CLOSED_CLICK_THRESHOLD, ::beforeAdForceCloseClickThreshold)
        adNetworkParams.destroy()
        sessionTimer.clear()
        adLoadData?.release()
        adLoadData = null
    }

    open fun resetEvents() {
        eventStore.reset()
    }

    open fun loadAd(adFormat: AdFormat, instances: List<String?>?, onAdLoaded: ((Activity) -> Unit)?) {
        eventStore.configure(adFormat, instances, onAdLoaded)
    }

    private fun beforeAdForceCloseTimeLimit(trigger: Activity) {
        adNetworkParams.mediationParams?.incidentReporter?.reportTimeLimit(networkParams = adNetworkParams)
    }

    private fun beforeAdForceCloseClickThreshold(trigger: Activity) {
        adNetworkParams.mediationParams?.incidentReporter?.reportClicksThreshold(networkParams = adNetworkParams)
    }

    open fun onAdActivityDisplayed(trigger: Activity?) {
        listener.publish(AdEvent.ON_AD_ACTIVITY_DISPLAYED, trigger)
    }
}
