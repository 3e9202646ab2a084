package p.haeg.adnetwork

/**
 * The adapter comes from AdNetworkFactory3, built from the same params that getParams returns. No
 * config is supplied.
 */
internal class DefaultAdHandler(private val adNetworkParams:AdNetworkParams) : CachedAdHelper() {

    override fun createHelper() = AdNetworkFactory3().createAdapter(getParams())

    // The mediator SDK is read, but every mediator uses the ad view itself
    override fun createContext() = when (adNetworkParams.mediatorExtraData.mediatorSdk) {
        else -> adNetworkParams.adView
    }

    override fun createConfig() = null

    override fun getParams() = adNetworkParams
}
