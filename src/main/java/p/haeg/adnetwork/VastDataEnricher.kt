/*
 * Enriches ad request JSON by unwrapping CDATA-wrapped VAST XML in its ge_vast_content field, then
 * hands the JSON to JsonDataHelper.
 */
package p.haeg.adnetwork

import org.json.JSONObject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class VastDataEnricher(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.a()
) : DataEnricherTask(coroutineDispatcher), DataEnricher {

    override fun enrich(params: AdRequest2, dataEnricherCallback: DataEnricherCallback) {
        handleEnrichments(params, dataEnricherCallback, DataEnricherType.CONTENT to {
            // JSONObject.put changes the object in place, so the returned value can be dropped and
            // process still sees the unwrapped content.
            enrichVastContent(params.jsonData)
            JsonDataHelper.process(params.jsonData)
        })
    }

    private fun enrichVastContent(content: JSONObject?): JSONObject? {
        if (content == null) return null

        var strContent = content.optString("ge_vast_content", "")

        // Content without a closing tns:Ad tag is left untouched.
        if (strContent.contains("</tns:Ad>").not()) return content

        // Only the first CDATA section is taken; without one, the content is returned unchanged.
        val cdataStart = strContent.indexOf("<![CDATA[")
        val cdataEnd = strContent.indexOf("]]>")

        if (cdataStart != -1) {
            // 9 is the length of "<![CDATA["
            val plainContent = TextHelper.clean(SubstringHelper.extract(strContent, cdataStart + 9, cdataEnd))
            return content.put("ge_vast_content", plainContent)
        }

        return content
    }

}
