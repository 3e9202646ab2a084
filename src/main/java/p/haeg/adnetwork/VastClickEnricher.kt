/*
 * Enriches a request's JSON for GAM native video ads by fixing up its click actions. For the
 * CONTENT key it first cuts click_actions down to one entry and writes that entry's URL into the
 * VAST XML as a ClickThrough. It then replaces any click URL that fails a configured pattern with
 * a Play Store URL for the action's package. The return values of both steps are ignored, so their
 * effect comes only from edits made in place on the JSON. The second step therefore sees only the
 * single action kept by the first. Failures are logged, and edits made before a failure stay.
 */
package p.haeg.adnetwork

import android.text.TextUtils
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class VastClickEnricher(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : DataEnricherTask(coroutineDispatcher), AdCallback {

    /**
     * This is read once at construction; the cast throws if the repository returns another config
     * type for GAM native.
     */
    @JvmField
    var gamConfig: GamNativeConfig =
        AdConfigRepository.getInstance().getAdNetworkConfig(AdSdk.GAM, AdFormat.NATIVE) as GamNativeConfig

    override fun enrichData(params: AdRequest2, dataEnricherCallback: DataEnricherCallback) {

        enrich(
            params,
            dataEnricherCallback,
            EnricherKey.CONTENT to {
                injectClickThrough(params.getJsonData())
                fixClickUrls(params.getJsonData())
            }
        )
    }

    // Click URLs that don't match the configured pattern are replaced by a URL built from the app package id.
    private fun fixClickUrls(data: JSONObject?): JSONObject? {
        data ?: return null
        try {
            // Without a configured pattern the data is returned unchanged; matches requires the
            // whole URL to fit the pattern.
            val regex = AdConfigRepository.getInstance().getValidClickUrlPattern()?.toRegex() ?: return data
            data.optJSONObject("tracking_urls_and_actions")?.let { jsonObject ->
                jsonObject.optJSONArray("click_actions")?.let { jsonArray ->
                    for (i in 0 until jsonArray.length()) {
                        val clickAction = jsonArray.getJSONObject(i)
                        val url = clickAction.optString("url")
                        // A missing url reads as an empty string, which is rewritten unless the
                        // pattern accepts an empty string.
                        if (!regex.matches(url)) {
                            // A missing package id is passed on as an empty string.
                            val pkg = clickAction.optString("app_package_id")
                            clickAction.put("url", AppUtils.getPlayStoreUrl(pkg))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }

        return data
    }

    // Keeps a single click action and writes its URL into the VAST XML as a ClickThrough when none is present.
    private fun injectClickThrough(jsonData: JSONObject?): JSONObject? {

        jsonData ?: return null
        try {
            if (jsonData.has("video")
                && jsonData.has("tracking_urls_and_actions")
                && jsonData.getJSONObject("tracking_urls_and_actions").has("click_actions")
            ) {
                val clickActions =
                    jsonData.getJSONObject("tracking_urls_and_actions")
                        .getJSONArray("click_actions")
                if (clickActions.length() < 1) {
                    return jsonData
                }
                var clickUrl: String? = null
                var clickActionsObject = JSONObject()

                // The last action with a url is kept unless one matches the preferred type, which
                // stops the loop. For [type 1 url A, type 2 url B, type 3 without url] with
                // preferred type 1, A is chosen; with preferred type 5, B is chosen.
                for (i in 0 until clickActions.length()) {
                    val candidate = clickActions.getJSONObject(i)
                    if (candidate.has("url")) {
                        clickActionsObject = candidate
                        val type =
                            clickActionsObject.optInt("type", 0)
                        if (type == gamConfig.getPreferredClickType()) {
                            clickUrl = clickActionsObject.optString("url")
                            break
                        }
                        clickUrl = clickActionsObject.optString("url")
                    }
                }

                if (TextUtils.isEmpty(clickUrl)) {
                    return jsonData
                }
                // The whole array is replaced by the chosen action, dropping all others.
                val newClickActions =
                    JSONArray().put(clickActionsObject)
                jsonData.getJSONObject("tracking_urls_and_actions")
                    .put("click_actions", newClickActions)

                val jsonObject =
                    jsonData.getJSONObject("video")
                if (!jsonObject.has("vast_xml")) {
                    return jsonData
                }
                val vastXml =
                    jsonObject.getString("vast_xml")
                // An existing ClickThrough leaves the XML as it is, though the array has already
                // been reduced.
                if (vastXml.contains("<ClickThrough")) {
                    return jsonData
                }
                if (vastXml.contains("<VideoClicks>")) {
                    // The split uses the first closing tag only. For example,
                    // "<VideoClicks><ClickTracking/></VideoClicks>" becomes
                    // "<VideoClicks><ClickTracking/><ClickThrough><![CDATA[url]]></ClickThrough></VideoClicks>".
                    val chunks = vastXml.split(
                        "</VideoClicks>", limit = 2
                    )
                    // An opening VideoClicks tag without a closing one yields a single chunk, so
                    // nothing is inserted.
                    if (chunks.size < 2) {
                        return jsonData
                    }
                    val newXml =
                        StringBuilder(chunks[0]).append("<ClickThrough><![CDATA[").append(
                            clickUrl
                        ).append(
                            "]]></ClickThrough>"
                        )
                            .append("</VideoClicks>").append(chunks[1]).toString()
                    jsonData.getJSONObject("video")
                        .put("vast_xml", newXml)
                    return jsonData
                } else {
                    // Without VideoClicks, a new block is inserted right before the first closing
                    // Linear tag; XML without that tag stays unchanged.
                    val chunks = vastXml.split(
                        "</Linear>", limit = 2
                    )
                    if (chunks.size < 2) {
                        return jsonData
                    }
                    val newXml =
                        StringBuilder(chunks[0]).append("<VideoClicks>").append(
                            "<ClickThrough><![CDATA["
                        ).append(clickUrl).append(
                            "]]></ClickThrough>"
                        ).append("</VideoClicks>").append(
                            "</Linear>"
                        ).append(chunks[1]).toString()
                    jsonData.getJSONObject("video")
                        .put("vast_xml", newXml)
                    return jsonData
                }
            }
        } catch (e: JSONException) {
            ErrorLogger.log(e)
        }
        return jsonData
    }
}
