/*
 * Holds ad network info and a bidder UUID; createBidResponse always returns null.
 */
package p.haeg.adnetwork

class BidderWrapper(
    val adNetworkInfo: AdNetworkInfo?,
    val bidderUUID: String
) : AdHandlerFactory {
    override fun createBidResponse(adNetworkParams: AdNetworkParams): Logger? {
        return null
    }
}
