/*
 * Parses a JSON document into a table of feature-event definitions keyed by their lookup key.
 * fromJson walks the optional featureEvents array and reads each entry's actionNameKey. It hands
 * each entry to parseFeatureEvent, which checks the name, applies a default for each field and
 * builds a FeatureEvent. getFeatureEvent is then a plain map lookup on that key.
 */
package analytics2

import json.JsonFormat
import json.JsonNodes
import json.JsonObjectWrapper

data class AnalyticsConfig(
    val featureEvents: Map<String, FeatureEvent> = emptyMap()
){
    companion object{
        fun fromJson(json : String) : AnalyticsConfig{
            val root = JsonFormat.Default.parseElement(json)
            val m = JsonNodes.asObject(root)

            val featureEventsNode = m["featureEvents"]
            // Only an absent featureEvents field falls back to an empty config; any other value of
            // that field goes through asArray.
            return if(featureEventsNode != null){
                val contentEvents = JsonNodes.asArray(featureEventsNode).map{ item ->
                    val featureEvent = JsonNodes.asObject(item)
                    // A missing actionNameKey becomes an empty string, which parseFeatureEvent
                    // replaces with actionName, so an entry with only actionName "share" is stored
                    // under "share".
                    val key = featureEvent["actionNameKey"]?.let{ JsonNodes.asPrimitive(it)}?.content ?: ""
                    parseFeatureEvent(key, featureEvent)
                }

                // associateBy keeps the last entry for each key: two entries both keyed "share"
                // leave only the second in the map.
                AnalyticsConfig(contentEvents.associateBy { it.actionNameKey })
            }else{
                AnalyticsConfig()
            }
        }

        fun parseFeatureEvent(key : String, m : JsonObjectWrapper) : FeatureEvent{
            var actionName = m["actionName"]?.let{ JsonNodes.asPrimitive(it)}?.content ?: ""
            // actionName is required; a missing or blank value aborts the whole fromJson call with
            // IllegalArgumentException, and the message shows "<empty>" when no key was given.
            if(actionName.isBlank()){
                throw IllegalArgumentException(
                    "Invalid feature event definition: 'actionName' is required and must not be blank. " +
                            "Event key: '${key.takeIf { it.isNotBlank() } ?: "<empty>" }'"
                )
            }
            // ifEmpty only replaces an empty key, so a key made of spaces is kept and then
            // rejected by the blank check below; because actionName is already non-blank here,
            // that check can only fail for such whitespace keys.
            var actionNameKey = key.ifEmpty { actionName }
            if (actionNameKey.isBlank()) {
                throw IllegalArgumentException(
                    "Invalid feature event definition: event must have either a non-blank 'actionNameKey' or 'actionName' for lookup. " +
                            "Found actionName: '${actionName}'"
                )
            }
            // Each boolean flag takes its default when the field is missing or booleanOrNull
            // returns null: actionNameArgs, includeUserContext, includeActionName,
            // includeClickedLinkCount and isLanvoBexMediaIdRequired default to false, while
            // appendSite defaults to true.
            val actionNameArgs = m["actionNameArgs"]?.let{ JsonNodes.asPrimitive(it)}?.let{
                JsonNodes.booleanOrNull(it)
            } ?: false
            val appendSite = m["appendSite"]?.let{ JsonNodes.asPrimitive(it)}?.let{
                JsonNodes.booleanOrNull(it)
            } ?: true
            val includeUserContext = m["includeUserContext"]?.let{ JsonNodes.asPrimitive(it)}?.let{
                JsonNodes.booleanOrNull(it)
            } ?: false
            // The three key lists take each array element's primitive content in order; a missing
            // field gives an empty list.
            val defaultContextDataKeys = m["defaultContextDataKeys"]?.let{
                JsonNodes.asArray(it)
            }?.map {
                JsonNodes.asPrimitive(it).content
            } ?: emptyList()
            val contextDataKeysWithFallback = m["contextDataKeysWithFallback"]?.let{
                JsonNodes.asArray(it)
            }?.map {
                JsonNodes.asPrimitive(it).content
            } ?: emptyList()
            val dynamicContextDataKeys = m["dynamicContextDataKeys"]?.let{
                JsonNodes.asArray(it)
            }?.map{
                JsonNodes.asPrimitive(it).content
            } ?: emptyList()
            // Unlike the other fields, staticContextData catches any parse failure: if the value
            // is not an object whose values are primitives, the map becomes empty instead of
            // failing the config.
            val staticContextData = m["staticContextData"]?.let{
                try{
                    val m = JsonNodes.asObject(it)
                    m.map { (key,value) ->
                        key to JsonNodes.asPrimitive(value).content
                    }.toMap()
                } catch (e : Exception){
                    emptyMap()
                }
            } ?: emptyMap()
            val includeActionName = m["includeActionName"]?.let{ JsonNodes.asPrimitive(it)}?.let{
                JsonNodes.booleanOrNull(it)
            } ?: false
            val includeClickedLinkCount = m["includeClickedLinkCount"]?.let{ JsonNodes.asPrimitive(it)}?.let{
                JsonNodes.booleanOrNull(it)
            } ?: false

            val isLanvoBexMediaIdRequired = m["isLanvoBexMediaIdRequired"]?.let{ JsonNodes.asPrimitive(it)}?.let{
                JsonNodes.booleanOrNull(it)
            } ?: false

            return FeatureEvent(
                actionNameKey,
                actionName,
                actionNameArgs,
                appendSite,
                includeUserContext,
                defaultContextDataKeys,
                contextDataKeysWithFallback,
                dynamicContextDataKeys,
                staticContextData,
                includeActionName,
                includeClickedLinkCount,
                isLanvoBexMediaIdRequired
            )
        }
    }

    /**
     * Exact lookup by actionNameKey; an unknown key returns null.
     */
    fun getFeatureEvent(actionName: String): FeatureEvent? {
        return featureEvents.get(actionName)
    }

    override fun toString(): String = "ActionEventConfig(featureEvents=$featureEvents)"
}
