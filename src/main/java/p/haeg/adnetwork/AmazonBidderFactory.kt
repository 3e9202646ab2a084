/*
 * Decides whether an ad adapter's bid came from a stored Amazon DTB response, and returns an
 * AmazonBidderAdapter only for banners. createResult requires three things: a response for these
 * params, a matching bid identifier, and Amazon enabled for the format. To match, it reads
 * "bid_identifier" from the response's rendering bundle. It then cuts a key out of the adapter's
 * own identifier, using the configured prefix key and length, and checks that this key contains
 * the bundle value. The response is looked up separately in hasAdResponse and in
 * matchesBidIdentifier.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 *  Responsible to check Amazon Bidding response for supported formats
 */
class AmazonBidderFactory(
    private val adNetworkParams: AdNetworkParams
) : AdResultFactory {

    private fun hasAdResponse(): Boolean {
        return DtbBidResponseProvider
            .getDtbResponseForParams(adNetworkParams) != null
    }

    /**
     * True when the configuration disables Amazon for this format; createResult negates it.
     */
    private fun isNotAmazonBidder() =
        !AdConfigRepository.getConfig().isEnabled(AdSdk.AMAZON, adNetworkParams.mediatorExtraData.getAdFormat())


    private fun matchesBidIdentifier(adAdapter: AdAdapterBase<*>?): Boolean {
        return try {
            val dtbAdResponse =
                DtbBidResponseProvider.getDtbResponseForParams(adNetworkParams)

            val renderingBundle = dtbAdResponse?.renderingBundle
            val bidIdentifier = if (dtbAdResponse == null || renderingBundle == null) {
                null
            } else {
                renderingBundle.getString("bid_identifier")
            }

            // A null or blank identifier from the response can never match, so this returns early.
            if (bidIdentifier == null || bidIdentifier.isBlank())
                return false

            val bidKey = findBidderKey(adAdapter)

            if (bidKey != null)
                // Containment, not equality: with key "amzn", ml 8 and adapter identifier
                // "x_amzn_abc123", the start is 2 and the key is "amzn_abc", which matches a
                // bundle identifier of "abc".
                bidKey.contains(bidIdentifier)
            else false
        } catch (throwable: Exception) {
            ErrorLogger.logError(throwable)
            false
        }
    }

    override fun createResult(adAdapter: AdAdapterBase<*>?): AdHandlerFactory? {
        // Because of short-circuiting, matching runs only after a response is known to exist.
        if (hasAdResponse() && matchesBidIdentifier(adAdapter) && !isNotAmazonBidder())
            // Only BANNER produces an adapter; every other format falls through to null.
            when (adNetworkParams.mediatorExtraData.getAdFormat()) {
                AdFormat.BANNER -> {
                    return AmazonBidderAdapter()
                }
                else -> {}
            }
        return null
    }

    private fun findBidderKey(adAdapter: AdAdapterBase<*>?): String? {

        val adDetails =
            AdConfigRepository.getConfig().getBidderConfig(
                AdSdk.AMAZON,
                adNetworkParams.mediatorExtraData.getAdFormat()
            )

        // The safe cast gives null for any other config type, which makes findBidderKey return
        // null.
        val amazonBidderConfig = adDetails as? AmazonBidderConfig

        var bidIdentifier = adAdapter?.getBidIdentifier()

        if (bidIdentifier.isNullOrBlank()) {
            // Falls back to the adapter's data when no bid identifier is set, but only if that
            // data is a String.
            bidIdentifier = (adAdapter?.getData() as? String)
        }

        if (bidIdentifier.isNullOrBlank()) {
            return null
        }

        return if (amazonBidderConfig?.details != null) {
            val typedBannerData: RefStringConfigAdNetworksDetails = amazonBidderConfig.details

            val prefixKey = typedBannerData.key
            val ml = typedBannerData.ml.toInt()

            extractBidKey(prefixKey, bidIdentifier, ml)
        } else {
            null
        }
    }

    // Takes ml characters of bidIdentifier starting where key first occurs.
    private fun extractBidKey(key: String, bidIdentifier: String, ml: Int): String? {
        val start =
            bidIdentifier.indexOf(key, ignoreCase = false)
        return if (start >= 0) {
            // substring throws when fewer than ml characters follow start. For example,
            // "x_amzn_ab" with start 2 and ml 8 asks for end 10 past length 9.
            // matchesBidIdentifier catches that exception and returns false.
            bidIdentifier.substring(start, start + ml)
        } else {
            null
        }
    }

}
