/*
 * Pulls VAST markup or raw JSON out of a Yandex rewarded ad. loadAd reads a response string from
 * the ad object by reflection, as the config describes. parseResponse walks that JSON to one ad
 * entry, records its id, and decodes the Base64 payload of the array element matching the
 * configured advertiser into vastXml. Otherwise it keeps the whole response as JSON, and getData
 * and getRewardFormat follow the type stored last.
 */
package p.haeg.adnetwork

import android.util.Base64
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import com.yandex.mobile.ads.rewarded.RewardedAd
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import org.json.JSONObject

internal class RewardedAdDataLoader(
    private val adConfig: AdNetworkConfig2?
) : AdAdapterBase<Any>() {

    private var vastXml: String? = null
    private var jsonData: JSONObject? = null
    private var adId: String = ""
    private var dataType: AdDataType = AdDataType.VAST

    override fun release() = Unit
    override fun getAdType(): AdType = AdType.VIDEO

    override fun getAdIdentifier(): String = adId

    override fun getData(): Any? = if (dataType == AdDataType.JSON) jsonData else vastXml

    override fun loadAd(adView: WeakReference<Any>) {
        // Skips work once VAST is held. reset clears only vastXml, so adId, jsonData and dataType
        // keep their last values.
        if (!vastXml.isNullOrBlank()) return

        if (ClassAvailability.isClassAvailable("com.yandex.mobile.ads.rewarded.RewardedAd")) {
            (adView.get() as? RewardedAd)?.let { adObj ->
                adConfig?.dataDetails?.let { detail ->
                    val adObjData =
                        ReflectionLookup.lookup(
                            AdObjectType.YANDEX_REWARDED_DATA,
                            adObj, detail.key, detail.md
                        )

                    adObjData?.value?.let { data ->
                        parseResponse(data, detail)
                    }
                }
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    internal fun parseResponse(
        data: String, cfg: RefStringConfigAdNetworksDetails
    ) {
        try {
            val details = adConfig?.internalDetails ?: return

            var desiredAdvertiser = ""
            var desiredDomain = ""

            // details.reg is read as "advertiser:domain". A value without a colon throws on index
            // 1, which the outer catch logs, and nothing is parsed.
            details.reg
                ?.split(":")
                ?.let { regSplit ->
                    desiredAdvertiser = regSplit[0]
                    desiredDomain = regSplit[1]
                }


            // rawCidRawData is read as "field:body". The field is compared with the advertiser,
            // and body names the nested object; when the value is null, both parts are empty.
            val desiredRawHtml = details.rawCidRawData
                ?.split(":")
                ?.let { rawHtmlSplit ->
                    val rawDomain = rawHtmlSplit[0]
                    val rawBody = rawHtmlSplit[1]
                    return@let Pair(rawDomain, rawBody)
                } ?: Pair(
                    "", ""
                )

            val jsonObject = JSONObject(data)
            // The entry is found at data[cfg.reg][cfg.key][cfg.ml as index], and adId falls back
            // to empty when any step is missing.
            val p = jsonObject.optJSONObject(cfg.reg)
            val adCarList = p?.optJSONArray(cfg.key)
            val jsonData = adCarList?.optJSONObject(cfg.ml.toInt())
            adId = jsonData?.optString("id") ?: ""

            val jArray = jsonData?.optJSONArray(cfg.rawCidRawData)
            jArray?.let {
                for (i in 0 until it.length()) {
                    try {
                        val cjObj = it.optJSONObject(i)
                        // For example, with reg "x:d", rawCidRawData "adv:body" and key "k", the
                        // element {"adv":"x","body":{"d":{"k":"..."}}} matches, and its "k" string
                        // is decoded.
                        if (cjObj != null && cjObj.optString(desiredRawHtml.first) == desiredAdvertiser) {
                            // Navigate through the nested JSON structure
                            val encodedVast =
                                cjObj.optJSONObject(desiredRawHtml.second)?.optJSONObject(
                                    desiredDomain
                                )?.optString(
                                    details.key
                                )
                            if (encodedVast.isNullOrBlank()) {
                                cjObj.optJSONObject(
                                    desiredRawHtml.second
                                )?.optJSONObject(
                                    desiredDomain
                                )?.optString(
                                    details.key
                                )
                            }

                            // Any failure here is logged by the inner catch, and the loop goes on
                            // to the next element.
                            val adm = String(
                                Base64.decode(
                                    encodedVast,
                                    Base64.DEFAULT
                                ), StandardCharsets.UTF_8
                            )
                            vastXml = adm
                            dataType = AdDataType.VAST
                            // Skips the JSON fallback for the matching element.
                            continue
                        }
                    } catch (tr: Exception) {
                        AdNetworkLog.error(tr)
                    }
                    // Without a decoded VAST the whole response is kept as JSON
                    vastXml ?: run {
                        dataType = AdDataType.JSON
                        this.jsonData = JSONObject(data)
                    }
                }
            }
        } catch (e: Exception) {
            AdNetworkLog.error(e)

        }
    }

    /**
     * The reward format follows dataType as left by the last parse.
     */
    override fun getRewardFormat(): NativeAdType {
        return if(isJsonFormat()) NativeAdType.REWARDED_AD_JSON else NativeAdType.REWARDED_AD_VAST
    }

    fun isJsonFormat(): Boolean = dataType == AdDataType.JSON

    override fun reset() {
        vastXml = null
    }
}
