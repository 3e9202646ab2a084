package analytics2

/**
 * One action event definition from the action event config.
 */
data class FeatureEvent(
    val actionNameKey: String,
    val actionName: String,
    val actionNameArgs: Boolean,
    val appendSite: Boolean,
    val includeUserContext: Boolean,
    val defaultContextDataKeys: List<String>,
    val contextDataKeysWithFallback: List<String>,
    val dynamicContextDataKeys: List<String>,
    val staticContextData: Map<String, String>,
    val includeActionName: Boolean,
    val includeClickedLinkCount: Boolean,
    val isLanvoBexMediaIdRequired: Boolean,
)
