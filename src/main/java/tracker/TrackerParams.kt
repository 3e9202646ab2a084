/*
 * What Tracker.track receives: optional segment ids, null unless given.
 */
package tracker

data class TrackerParams(val segmentIds: List<String>? = null)
