/*
 * Decides whether a Nimbus bid won the GAM in-app bidding auction for the current ad and, if so,
 * returns a banner result. createResult needs three things: a Nimbus response, Nimbus enabled for
 * the format, and a matching auction id. matchesAuction compares the bid's auction_id with the id
 * that findAuctionId cuts out of the adapter's source or data text. That extraction follows
 * configured rules: a key, a window length and a regex.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class NimbusBidAdapter(
    private val adNetworkParams: AdNetworkParams
) : AdResultFactory {

    fun isAvailable() = NimbusBridge.getNimbusResponse(adNetworkParams) != null

    fun isNimbusDisabled() =
        !AdConfigRepository.getInstance().isSdkEnabled(AdSdk.NIMBUS, adNetworkParams.mediatorExtraData.adFormat)

    override fun createResult(adAdapter: AdAdapterBase<out Any?>?): AdResult? {
        if (isAvailable() && matchesAuction(adAdapter) && !isNimbusDisabled()) {
            return when (adNetworkParams.mediatorExtraData.adFormat) {
                // Only the BANNER format yields a result; every other format returns null even
                // when the auction matches.
                AdFormat.BANNER -> BannerAdapter()
                else -> null
            }
        }
        return null
    }

    fun matchesAuction(adAdapter: AdAdapterBase<out Any?>?): Boolean {
        return try {
            val nimbusAdId = NimbusBridge.getNimbusResponse(adNetworkParams)?.bid?.auction_id
            if (nimbusAdId.isNullOrBlank()) {
                // A missing or blank Nimbus auction id never matches, even if the ad text also has
                // no id.
                return false
            }
            nimbusAdId == findAuctionId(adAdapter)
        } catch (e: Exception) {
            // Any exception during lookup or extraction is logged and treated as no match.
            ErrorLogger.logError(e)
            false
        }
    }

    // Looks up the GAM in-app bidding auction id inside the ad's source or data
    fun findAuctionId(adAdapter: AdAdapterBase<out Any?>?): String? {
        val rc = AdConfigRepository.getInstance().getAdNetworkConfig(
            AdSdk.GAM,
            adNetworkParams.mediatorExtraData.adFormat,
        ) as? AdNetworkConfig3

        // The source is preferred when it is non-blank; data is used only when it is a String, so
        // a JSONObject payload is ignored here.
        val adId = adAdapter?.getSource()?.takeIf { it.isNotBlank() } ?: (adAdapter?.getData() as? String)

        if (adId.isNullOrBlank() || rc == null) {
            return null
        }

        // Rules are tried in list order, and the first one that yields a non-blank value wins. A
        // rule whose key is absent, or whose regex finds nothing, falls through to the next rule.
        // A null list returns null.
        for (idData in rc.inAppBiddingAuctionIDList ?: return null) {
            return extractSubstring(
                key = idData.key,
                inputString = adId,
                considerLength = idData.ml,
            )?.let {
                // The regex runs only on the window that starts at the key. The key text and every
                // double quote are then removed from the match, and the result is trimmed.
                Regex(idData.reg)
                    .find(it)?.value
                    ?.replace(idData.key, "")
                    ?.replace("\"", "")
                    ?.trim()
                    ?.takeIf { value -> value.isNotBlank() }
            } ?: continue
        }

        return null
    }

    fun extractSubstring(
        key: String,
        inputString: String,
        considerLength: Int,
    ): String? {
        val index = inputString.indexOf(key)
        if (index >= 0) {
            // The window is capped at the end of the text. For example, a key at index 10 with
            // considerLength 40 in a 30-character string ends at 30.
            val endIndex = (index + considerLength).coerceAtMost(inputString.length)
            return inputString.substring(index, endIndex)
        }
        return null
    }
}
