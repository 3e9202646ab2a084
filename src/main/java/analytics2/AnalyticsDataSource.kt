package analytics2

/**
 * Source of the path, site and extra context data used for analytics.
 */
interface AnalyticsDataSource {

    /** Path reported to analytics, empty by default */
    val path: String
        get() = ""

    /** Content site, null when not set */
    val site: String?
        get() = null

    /** Additional context data intended to augment analytics calls */
    val contextData: Map<String, String>
        get() = emptyMap()
}
