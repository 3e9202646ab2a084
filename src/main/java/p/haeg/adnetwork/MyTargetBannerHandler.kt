/*
 * Intercepts a MyTarget banner view's callbacks so this SDK sees loads, shows and clicks before
 * the publisher's own listener does. loadAd saves the listener the view already holds, and showAd
 * puts InternalAdListener in its place. loadAd therefore has to run before showAd, or the saved
 * listener would be the internal one. On each load the listener builds an adapter inside
 * requestScope and then forwards onLoad on the main thread.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.my.target.ads.MyTargetView
import com.my.target.common.models.IAdLoadingError
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MyTargetBannerHandler(val mediationParams: MediationParams) : BaseAdHandler<MyTargetView>(mediationParams) {

    var originalListener: MyTargetView.MyTargetViewListener? = null
    var internalListener: MyTargetView.MyTargetViewListener? = createInternalListener()

    init {
        prepare()
    }

    override fun loadAd() {
        // The view is only weakly held, so if it has been collected, nothing is saved.
        originalListener = adReference?.get()?.listener
    }

    override fun showAd() {
        adReference?.get()?.let {
            it.listener = internalListener
        }
    }

    fun createInternalListener(): InternalAdListener {
        return InternalAdListener()
    }

    inner class InternalAdListener() :
        MyTargetView.MyTargetViewListener {

        override fun onClick(view: MyTargetView) {
            adNetworkHandler?.onAdClicked()
            originalListener?.onClick(view)
        }

        override fun onLoad(myTargetView: MyTargetView) {
            try {
                // Each load starts from fresh state and points adReference at the view that has
                // just loaded.
                resetState()
                adReference = WeakReference(myTargetView)
                val adInfo =
                    createAdInfo(
                        myTargetView,
                        null,
                        null
                    ).apply {
                        setSdk(AdSdk.MYTARGET)
                    }

                // If requestScope is null, neither the adapter nor the publisher's onLoad runs.
                requestScope?.launch {
                    val networkParams = createNetworkParams(
                        myTargetView,
                        adInfo,
                        "MyTargetMediationAdapter"
                    )
                    adNetworkHandler = MyTargetBannerAdapter2(networkParams)
                    adNetworkHandler?.onAdLoaded(myTargetView)
                    // The publisher's listener is called back on the main thread
                    withContext(Dispatchers.Main) {
                        originalListener?.onLoad(myTargetView)
                    }
                }
            } catch (ex: Exception) {
                // On failure the publisher still gets onLoad, on the calling thread.
                ErrorLogger.log(ex)
                originalListener?.onLoad(myTargetView)
            }
        }

        /**
         * A failed load goes straight to the publisher without any SDK handling.
         */
        override fun onNoAd(iAdLoadingError: IAdLoadingError, myTargetView: MyTargetView) {
            originalListener?.onNoAd(iAdLoadingError, myTargetView)
        }

        override fun onShow(myTargetView: MyTargetView) {
            adReporter?.onAdDisplayed()
            adNetworkHandler?.onAdShown(adReference?.get())
            originalListener?.onShow(myTargetView)
        }
    }

    /**
     * Returns the internal listener, not the view.
     */
    override fun getAd(): Any? {
        return internalListener
    }

    override fun createAdInfo(ad: MyTargetView, name: String?, data: Any?): AdLoadListener {
        val className = ad::class.java.simpleName
        // The unit id becomes the view's simple class name, for example "MyTargetView"; name and
        // data are ignored.
        adUnitId = className
        return AdLoadListener(AdSdk.MYTARGET, ad, AdFormat.BANNER, className)
    }
}
