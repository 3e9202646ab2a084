/*
 * Passes the raw ad view through as the context for every mediator, builds no config, and creates
 * its helper through DataExtractorFactory from the same params.
 */
package p.haeg.adnetwork

class PassthroughAdResolver(override val params: AdNetworkParams) : CachedAdHelper() {
    override fun createHelper(): AdNetworkAdapter2 {
        return DataExtractorFactory().create(params)
    }

    override fun createContext(): Any? {
        return when (params.mediatorExtraData.mediatorSdk) {
            else -> (params.adView)
        }
    }

    override fun createConfig(): Void? {
        return null
    }
}
