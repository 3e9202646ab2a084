package analytics

import kotlinx.serialization.Serializable

/**
 * AnalyticsData model class
 */
@Serializable
data class AnalyticsData(
    var adobe: AdobeData?,
    var lotame: LotameData?,
    var gfk: GFKData?,
    val adSafetyContext: String?,
    val comscore: Map<String, String>? = null,
) {
    /**
     * Merges the adobe, gfk and comscore data of [analyticsData] into a copy
     * of this data; lotame and adSafetyContext are kept from this instance.
     */
    fun merge(analyticsData: AnalyticsData): AnalyticsData {
        // When this adobe is null, the other's instance is reused as is.
        val mergedAdobe = adobe?.merge(analyticsData.adobe) ?: analyticsData.adobe
        val mergedGfk = gfk?.merge(analyticsData.gfk) ?: analyticsData.gfk
        // Keys in analyticsData win: {a=1} plus {a=2, b=3} gives {a=2, b=3}.
        val mergedComscore = (comscore ?: emptyMap()).plus(analyticsData.comscore ?: emptyMap())

        // An empty result is stored as null.
        return copy(
            adobe = mergedAdobe,
            gfk = mergedGfk,
            comscore = mergedComscore.ifEmpty { null }
        )
    }
}
