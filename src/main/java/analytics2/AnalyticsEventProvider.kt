/*
 * Defines an analytics event that builds its own parameter map from page and media data.
 * buildAnalyticsMap first copies the requested keys and passes them to the implementer's
 * getDynamicContextData. It then adds layers in order: the copied values, the dynamic values,
 * global user parameters when isEnabled is true, and finally contextData. Later layers overwrite
 * earlier ones when keys are shared.
 */
package analytics2

import analytics.AnalyticsData
import analytics.GlobalUserData

interface AnalyticsEventProvider {
    val actionName: String
    val contextData: Map<String, String>? // extra values merged into the built map last
    val contextDataKeys: List<String>
    fun getDynamicContextData(analyticsData: AnalyticsData, defaultContextData: Map<String, String>, globalData : GlobalUserData) : Map<String, Any?>
    val isEnabled: Boolean

    fun buildAnalyticsMap(
        analyticsData: AnalyticsData,
        globalData : GlobalUserData,
        list: List<String>?
    ): MutableMap<String, String> {
        
        
        
        val destination = mutableMapOf<String, String>()
        val contextData = mutableMapOf<String, String>()
        if (!list.isNullOrEmpty()) {
            val pageView = analyticsData.adobe?.pageView ?: emptyMap()
            val mediaPlay = analyticsData.adobe?.mediaPlay ?: emptyMap()

            // Blank page-view values count as missing, so a page-view value of "" and a media-play
            // value of "video" give "video"; a key that is blank in both maps is left out.
            list.forEach { key ->
                var value: String? = pageView[key]
                if (value.isNullOrBlank()) {
                    value = null
                }
                if (value == null) value = mediaPlay[key]
                if (!value.isNullOrBlank()) {
                    contextData[key] = value!!
                }
            }
        }

        val dynamicContextData = getDynamicContextData(analyticsData,contextData,globalData)
        destination.putAll(contextData)
        // Null dynamic values are dropped; other values are stored through toString and override
        // any copied value under the same key.
        dynamicContextData.forEach { (key, value) ->
            if (value != null) {
                destination[key] = value.toString()
            }
        }
            
        if(isEnabled) destination.putAll(globalData.toAdobeParams())
        this.contextData?.let { destination.putAll(it) }

        return destination
    }
}
