package tracker

/**
 * Base of every tracker the shared analytics drives. Nothing is sent until [initialize] enables it.
 */
abstract class Tracker(val trackerConfig: TrackerConfig? = null) {
    open fun initialize(isEnabled: Boolean) {}

    open fun track(params: TrackerParams) {}
}
