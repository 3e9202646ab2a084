package ml

/** Player event types that count only once a session has started. */
object IgnoredEvents {
    fun eventTypes(): List<String> = listOf("progress")
}
