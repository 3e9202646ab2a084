package tv.melsadex.sdk.internal

import org.json.JSONObject

/**
 * Explore More settings containing app-level frequency capping configuration.
 */
internal data class ExploreMoreSettings(
  val maxShowCount: Int,
  val showTimerInterval: Long,
) {
  companion object {
    private val DEFAULT = ExploreMoreSettings(
      maxShowCount = 3,
      showTimerInterval = 300L
    )

    /**
     * Default settings: show 3 times, then wait an interval of 300.
     */
    fun getDefault() = DEFAULT

    /**
     * Creates settings from JSON, falling back to the defaults for missing fields:
     * - exploreMoreAppFrequencyCount: how many times to show before waiting
     * - exploreMoreAppFrequencyInterval: wait interval before the next show cycle
     */
    fun fromJson(settings: JSONObject): ExploreMoreSettings {
      // optInt and optLong use the default when a key is missing or its value is not numeric, and
      // they coerce numeric strings such as "5". An empty object yields 3 and 300.
      val defaults = getDefault()
      return ExploreMoreSettings(
        maxShowCount = settings.optInt("exploreMoreAppFrequencyCount", defaults.maxShowCount),
        showTimerInterval = settings.optLong("exploreMoreAppFrequencyInterval", defaults.showTimerInterval)
      )
    }
  }
}
