/*
 * Supplies a CachedAdHelper with its params, an AdViewHelper and a context object, and its config
 * is always null.
 */
package p.haeg.adnetwork

import android.widget.FrameLayout
import com.mibefen.sdk.engine.AdSdk

class GamAdFormatHandler(
    private val adNetworkParams: AdNetworkParams
) : CachedAdHelper() {

    override val params: AdNetworkParams get() = adNetworkParams

    override fun createHelper() = AdViewHelper(params)

    override fun createContext(): Any? {
        // When GAM is the mediator, the context is a FrameLayout found inside the ad view; any
        // other mediator gets the ad view itself.
        return when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.GAM -> createGamView()
            else -> adNetworkParams.adView
        }
    }

    override fun createConfig(): Nothing? = null

    fun createGamView(): Any? {
        return AdObjectFactory2.findObjectOfClass(FrameLayout::class.java, adNetworkParams.adView, 6)
    }
}
