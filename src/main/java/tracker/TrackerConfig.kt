/*
 * The platform name a Tracker may carry as its optional config.
 */
package tracker

data class TrackerConfig(val platformName: String)
