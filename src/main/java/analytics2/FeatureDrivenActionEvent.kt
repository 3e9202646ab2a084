/*
 * Builds analytics events whose naming and extra data come from one process-wide AnalyticsConfig
 * set through setConfig. Each instance carries an actionNameKey, a site and values for a single
 * call. Its getters look up the matching FeatureEvent on every access, so nothing resolves before
 * setConfig runs, and a later setConfig changes the results. When no definition matches, the name
 * is the raw key, there is no dynamic data and isEnabled is false.
 */
package analytics2

import analytics.AnalyticsData
import analytics.AnalyticsConfig as AnalyticsSettings
import analytics.GlobalUserData
import sg.valnedor.domain.ConstantEnum
import sg.valnedor.domain.adobe.AdobeKeysEnum
import util.toSiteCode

data class FeatureDrivenActionEvent(
    val actionNameKey: String,
    val site: String,
    val actionNameArgs: List<String> = emptyList(),
    val dynamicContextValues: Map<String, String> = emptyMap(),
    val customData: Map<String, String>? = null
): AnalyticsEventProvider {
        /**
         * Mirrors includeUserContext, which buildAnalyticsMap uses to decide whether global user
         * parameters are added.
         */
        override val isEnabled: Boolean
        get() {
            val e = featureEvent ?: return false
            return e.includeUserContext
        }

    val featureEvent: FeatureEvent?
        get() {
            val cfg = activeConfig ?: return null
            return cfg.getFeatureEvent(actionNameKey)
        }

    val hasFeatureEvent: Boolean
        get() = featureEvent != null

    override val actionName: String
        get() {
            // With no matching definition the key itself is the name, and no site suffix is added.
            val featureEvent = featureEvent ?: return actionNameKey
            var actionName = featureEvent.actionName
            // Each arg replaces the next %s in turn: "view %s %s"
            // with ["a","b"] gives "view a b".
            if (featureEvent.actionNameArgs && actionNameArgs.isNotEmpty()) {
                actionNameArgs.forEach { arg ->
                    actionName = actionName.replaceFirst("%s", arg)
                }
                // Trimming runs only after substitution, so unused placeholders stay: "view %s %s"
                // with ["a"] gives "view a %s".
                actionName = actionName.trim()
            }
            if (featureEvent.appendSite) {
                // The site code is joined with a hyphen, so the name "share" with site code "xy"
                // becomes "share-xy"; the code comes from toSiteCode with the current project
                // name.
                return "$actionName-${site.toSiteCode(AnalyticsSettings.current?.projectName?.value)}"
            }
            return actionName
        }

    override val contextData: Map<String, String>?
        get() = customData

    override val contextDataKeys: List<String>
        get() = featureEvent?.defaultContextDataKeys ?: emptyList()


    override fun getDynamicContextData(
        analyticsData: AnalyticsData,
        defaultContextData: Map<String, String>,
        globalData : GlobalUserData
    ): Map<String, Any?> {

        val featureEvent = featureEvent ?: return emptyMap()

        val dynamicContextData = mutableMapOf<String, Any?>()
        val pageViewData = analyticsData.adobe?.pageView ?: emptyMap()
        val mediaPlayData = analyticsData.adobe?.mediaPlay ?: emptyMap()

       // Each fallback key takes the page-view value, else the media-play value, else the NA
       // constant, so every non-blank key appears even when there is no data for it.
       featureEvent.contextDataKeysWithFallback.forEach { key ->
            val defaultValue = pageViewData[key]
            val mediaValue = mediaPlayData[key]
            val finalValue = if (defaultValue.isNullOrBlank()) {
                if (mediaValue.isNullOrBlank()) {
                    ConstantEnum.NA.value
                } else mediaValue
            } else defaultValue
            if (key.isNotBlank()) {
                dynamicContextData[key] = finalValue
            }
        }

        // Add static context data
        dynamicContextData.putAll(featureEvent.staticContextData)

        // Add dynamic context data
        featureEvent.dynamicContextDataKeys.forEach { key ->
            val value = dynamicContextValues[key]
            // Dynamic values only fill keys that are still null, so fallback and static entries
            // win; a fallback key holding NA is non-null and is not replaced.
            if (value != null && dynamicContextData[key] == null) {
                dynamicContextData[key] = value
            }
        }

        // Fill media fields for the visual story frame with the given media id
        if (featureEvent.isLanvoBexMediaIdRequired) {
            val idKey = AdobeKeysEnum.MEDIA_ID.value
            val mediaId = dynamicContextValues[idKey]?.takeIf { it.isNotBlank() }

            // Without a non-blank media id nothing is added here. Otherwise the whole media-play
            // map and the frame with that id are merged, overwriting earlier entries, and
            // addMediaFields then fills only the fields that are still blank or NA.
            if (mediaId != null) {
                val mediaPlay = analyticsData.adobe?.mediaPlay ?: emptyMap()
                val frame = analyticsData.adobe?.lanvoBexFrames?.find { it[idKey] == mediaId }
                    ?: emptyMap()

                if (mediaPlay.isNotEmpty()) dynamicContextData.putAll(mediaPlay)
                if (frame.isNotEmpty()) dynamicContextData.putAll(frame)

                dynamicContextData.addMediaFields(mediaId)
            }
        }

        // Add action name and click link count if needed
        if (featureEvent.includeActionName) {
            // Uses the computed actionName, so substituted args and any site suffix are included.
            dynamicContextData[AdobeKeysEnum.ACTION_NAME.value] = actionName
        }

        if (featureEvent.includeClickedLinkCount) {
            dynamicContextData[AdobeKeysEnum.CLICKED_LINK_COUNT.value] =
                ConstantEnum.TRUE.value
        }
        
        return dynamicContextData
    }

    /**
     * Treats null, blank and the NA constant alike as missing, so fallback NA values set earlier
     * can still be filled.
     */
    fun MutableMap<String, Any?>.setIfMissing(key: String, value: String){
        val current = this[key]?.toString()
        if(current.isNullOrBlank() || current == ConstantEnum.NA.value){
            this[key] = value
        }
    }

    /**
     * The parameter holds the media id. When no title is given, the title is the site code
     * followed by "_" and an empty suffix.
     */
    fun MutableMap<String, Any?>.addMediaFields(idKey: String){
        val site = site.toSiteCode(AnalyticsSettings.current?.projectName?.value)
        val platform = AnalyticsSettings.current?.platformName ?: ""
        val title = dynamicContextValues[AdobeKeysEnum.MEDIA_TITLE.value]?.takeIf { it.isNotBlank() } ?: ""

        setIfMissing(AdobeKeysEnum.MEDIA_ID.value, idKey)
        setIfMissing(AdobeKeysEnum.MEDIA_INFO.value, "$site:$idKey:NA:NA:NA:NA:NA:NA:NA:NA:NA:NA:NA:NA")
        setIfMissing(AdobeKeysEnum.MEDIA_TITLE.value, "${site}_$title")
        setIfMissing(AdobeKeysEnum.MEDIA_PLAYER.value, "${site}_${platform}_photoviewer")
        setIfMissing(AdobeKeysEnum.PHOTO_VIEW.value, ConstantEnum.TRUE.value)
        setIfMissing(AdobeKeysEnum.MEDIA_TYPE.value, ConstantEnum.ERROR_MEDIA.value)

    }

    companion object{
        /**
         * Volatile makes a config set on one thread visible to getters on other threads; the
         * config is replaced whole and never changed in place here.
         */
        @Volatile
        private var activeConfig: AnalyticsConfig? = null
        fun setConfig(config : AnalyticsConfig){
            activeConfig = config
        }
    }
}
