/*
 * Sealed base for parameters with nullable context data, which subclasses override with their own
 * property.
 */
package adobe.analytics

import analytics.AnalyticsParams

sealed class AdobeBaseParams(open val contextData: Map<String, String>?) : AnalyticsParams
