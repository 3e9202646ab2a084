/*
 * Turns a base64-encoded bid response into ad fields. It reads the string held by the weak
 * reference and decodes it as UTF-8 JSON. It then takes the first bid of the first seatbid, and
 * fills creativeId, bidId and data from it. The ad markup is classified as VAST video or MRAID
 * HTML.
 */
package p.haeg.adnetwork

import android.util.Base64
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import org.json.JSONArray
import org.json.JSONObject
import p.haeg.adnetwork.JsonUtils2.runCatchingSafely

class BidResponseParser : AdAdapterBase<Any>() {
    var bidId: String? = null
    override var data: String? = null
    override var vastMarkup: String? = null
    override var htmlMarkup: String? = null
    private var rawBiddingData: String? = null
    override var creativeId: String? = ""
    override var adType: AdDataType? = AdDataType.UNKNOWN
    override var creativeType: AdType? = AdType.UNKNOWN

    override fun prepare() {}

    /**
     * Only the raw input and data are cleared, which lets the next decodeBiddingData call parse
     * again; bidId, markup and types keep their old values until that parse overwrites them.
     */
    override fun reset() {
        rawBiddingData = null
        data = null
    }

    override fun resolveCreative(): Any? = null

    override fun decodeBiddingData(adView: WeakReference<Any>) {
        // Once data holds non-blank markup, later calls are skipped until reset.
        if (this.data != null && this.data.isNullOrBlank().not()) {
            return
        }

        // Only a String target is used; any other type, or a cleared reference, ends the call
        // here.
        rawBiddingData = adView.get() as? String

        if (rawBiddingData == null) {
            return
        }

        runCatchingSafely {
            val decoded = Base64.decode(rawBiddingData, Base64.DEFAULT)
            val decodedString = String(decoded, StandardCharsets.UTF_8)
            parseResponse(decodedString)
        }
    }

    private fun parseResponse(rawBidResponse: String) {
        val root = JSONObject(rawBidResponse)
        val seatbid = root.findValue("seatbid") as JSONArray?
        val firstSeat = seatbid?.getJSONObject(0)
        val bids = firstSeat?.getJSONArray("bid")
        // Only seat 0 and bid 0 are read; further seats and bids are ignored.
        val firstBid = bids?.getJSONObject(0)

        firstBid?.let { bid ->
            creativeId = bid.optString("crid")
            bidId = bid.optString("id")
            var rawAdm = bid.optString("adm")

            // The adm may arrive base64-encoded or as plain markup; if decoding throws, the text
            // is kept as it came.
            try {
                val decodedBytes = Base64.decode(rawAdm, Base64.DEFAULT)
                rawAdm = String(decodedBytes, StandardCharsets.UTF_8)
            } catch (e: Exception) {
                // ignore
            }

            this.data = rawAdm

            rawAdm?.let { adm ->
                val isVastDocument =
                    adm.startsWith("<VAST", ignoreCase = true) || adm.startsWith("<?xml", ignoreCase = true)

                val adm2MarkupType = if (isVastDocument) {
                    AdDataType.VAST
                } else {
                    AdDataType.MRAID
                }

                val adm2AdType = if (isVastDocument) {
                    AdType.VIDEO
                } else {
                    AdType.HTML
                }

                adType = adm2MarkupType
                creativeType = adm2AdType
                // Only the matching markup field is written; the other keeps whatever an earlier
                // parse left there.
                when (adm2MarkupType) {
                    AdDataType.VAST -> this.vastMarkup = adm
                    AdDataType.MRAID -> this.htmlMarkup = adm
                    else -> {}
                }
            }
        }
    }
}
