/*
 * Analytics parameters for a named action, with required string context data.
 */
package adobe.analytics

import analytics.AnalyticsParams

data class AdobeActionParams(
    val actionName: String,
    val contextData: Map<String, String>
) : AnalyticsParams
