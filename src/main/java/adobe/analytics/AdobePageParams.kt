/*
 * Page name with nullable context data that, unlike media params, has no default.
 */
package adobe.analytics

data class AdobePageParams(
    val pageName: String,
    override val contextData: Map<String, String>?
) : AdobeBaseParams(contextData)
