package p.haeg.adnetwork

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException

/**
 * A utility class for parsing and processing Prebid ad server responses.
 */
internal abstract class PrebidBidParser(adnetworkParams: AdNetworkParams) :
    BaseAdNetworkData(adnetworkParams) {

    /**
     * Reads the Prebid response behind the given ad view and looks for the bid matching [uuid],
     * as long as the markup is not known yet.
     */
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    fun processAdView(adView: WeakReference<Any?>, uuid: String) {
        // Without the Prebid rendering networking class there is no response to read, so parsing
        // is skipped.
        if (!ClassAvailability.isClassAvailable("org.prebid.mobile.rendering.networking.BaseNetworkTask")) return
        // Once a markup type and non-blank markup are known, the response is not parsed again.
        if (markupType != AdDataType.UNKNOWN && !rawMarkup.isBlank()) return
        fetchResponseString(
            adView
        )?.let {
            parseSeatBids(JSONObject(it), uuid)
        }
    }

    /**
     * Parses the seat bids from the Prebid response.
     * @param responseStr The Prebid ad response as JSON.
     * @param uuid The identifier of the bid to look for.
     */
    private fun parseSeatBids(responseStr: JSONObject, uuid: String) {
        val seatBidArray: JSONArray? = responseStr.optJSONArray("seatbid")
        seatBidArray ?: return
        val seatBidCount: Int = seatBidArray.length()

        for (i in 0 until seatBidCount) {
            val seatBidObj = seatBidArray.optJSONObject(i)
            val bidsArray: JSONArray? = seatBidObj.optJSONArray("bid")
            // The scan stops at the first seat bid that lacks a bid array or yields a match; later
            // seat bids are not checked.
            if (bidsArray == null || parseBidArray(bidsArray, uuid) != null) break
        }
    }

    /**
     * Parses an array of bid objects, and searches for a matching cache ID.
     * If a matching cache ID is found, the corresponding bid is selected.
     * @param bids An array of JSON-encoded bid objects from the Prebid response.
     */
    private fun parseBidArray(bids: JSONArray, uuid: String): JSONObject? {
        val bidCount: Int = bids.length()
        for (j in 0 until bidCount) {
            val bid: JSONObject? = bids.optJSONObject(j)
            if (bid == null) continue
            val ext: JSONObject? = bid.optJSONObject("ext")
            val prebid: JSONObject? = ext?.optJSONObject("prebid")
            val targeting: JSONObject? = prebid?.optJSONObject("targeting")

            // With a blank uuid, the first bid whose targeting has a price bucket, bidder name and
            // cache id is selected.
            if (uuid.isBlank() && isValidBid(targeting, ext, bid)) {
                return selectBid(bid)
            }

            if (targeting == null) continue

            // A bid matches when uuid equals the local cache id without its "Prebid_" prefix,
            // hb_cache_id, or hb_uuid; for example "Prebid_abc" matches uuid "abc".
            val uuidFromCacheId: String? =
                targeting.optString("hb_cache_id_local")
                    ?.removePrefix("Prebid_")
            val cacheId: String? =
                targeting.optString("hb_cache_id")
            val huuid: String? =
                targeting.optString("hb_uuid")

            if (uuid != uuidFromCacheId && uuid != cacheId && uuid != huuid) {
                continue
            }

            return selectBid(bid)
        }
        return null
    }

    private fun isValidBid(targeting: JSONObject?, ext: JSONObject?, bid: JSONObject?): Boolean {
        if (targeting == null) return false
        try {
            val str = targeting.optString("hb_pb")
            // adData is set before validation, so a rejected bid still leaves its properties as
            // adData.
            setAdData(
                HeaderBiddingProperties(
                    bidderName = targeting.optString("hb_bidder"),
                    adNetworkName = "prebid",
                    cpm = ext?.optDouble("origbidcpm"),
                    currency = ext?.optString("origbidcur"),
                    data = bid?.optString("crid")
                ),
            )
            val cacheId = targeting.optString("hb_cache_id")
            // The bidder name is checked through adData, which holds the value just read from
            // hb_bidder.
            return !(str.isNullOrBlank() || adData?.getBiddingName().isNullOrBlank() || cacheId.isNullOrBlank())
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            return false
        }
    }

    /**
     * Selects a bid: stores its creative id and parses its ad markup.
     * @param bid A JSON-encoded bid object containing the ad's markup.
     */
    private fun selectBid(bid: JSONObject): JSONObject {
        // The creative id becomes the raw markup, so processAdView's early exit depends on crid
        // being non-blank.
        setRawMarkup(bid.optString("crid"))
        parseMarkup(bid.optString("adm"))
        return bid
    }

    override fun resolveAdData(): HeaderBiddingProperties? {
        return adData
    }
}
