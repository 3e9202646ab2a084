package comscore

/**
 * Global ComScore configuration
 *
 * @property appName Used as the classification value for C3
 * @property publisherBrandName Default value for the publisher name field
 * @property contentGenre Default content genre/category value
 * @property unknownLabel Placeholder string used when a field value cannot be determined
 * @property liveStreamTitle Fixed title used for live stream sessions
 * @property shortFormThresholdMs Duration threshold in milliseconds. Content shorter than this
 *   is classified as [ComScoreContentType.SHORT_FORM_ON_DEMAND]; equal or longer is
 *   [ComScoreContentType.LONG_FORM_ON_DEMAND]. Default is 10 minutes (600_000 ms).
 */
data class ComScoreConfig(
    val appName: String,
    val publisherBrandName: String = "Example Broadcaster",
    val contentGenre: String = "News",
    val unknownLabel: String = "*null",
    val liveStreamTitle: String = "Live Stream",
    val shortFormThresholdMs: Long = 10 * 60 * 1000L,
)
