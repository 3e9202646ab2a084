package app.net

/**
 * Immutable pair of a value and an optional version; the data class supplies equality and copy.
 */
data class AgentSegment(
    val value: String,
    val version: String?
)
