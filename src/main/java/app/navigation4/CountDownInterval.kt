package app.navigation4

/** Timing and read-state settings of the story lists. */
object CountDownInterval {

    /** Flags (see applyFlag: 0 live, 3 developing) of stories that keep changing, so they are never dimmed as read. */
    fun readStateExcludedFlags(): Set<Int> = setOf(0, 3)
}
