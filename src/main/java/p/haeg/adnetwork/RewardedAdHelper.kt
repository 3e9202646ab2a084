/*
 * Supplies CachedAdHelper with an adapter from RewardedAdapterFactory, no config, and the ad view
 * as the context under every mediator.
 */
package p.haeg.adnetwork

class RewardedAdHelper(private val adNetworkParams: AdNetworkParams) : CachedAdHelper() {

    override val params: AdNetworkParams
        get() = adNetworkParams

    override fun createHelper() = RewardedAdapterFactory().createAdapter(params)

    override fun createConfig() = null

    override fun createContext() = params.mediatorExtraData.mediatorSdk.run {
        params.adView
    }

}
