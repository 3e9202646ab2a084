package tv.melsadex.sdk.combinedsdk

/** The lifecycle events an ad placement reports to its delegate. */
enum class MelsadexAdPlacementEventName { LOADED, READY, FAILED }
