package app.navigation4

import com.zennoren.content.model.Flag

/** Timing and read-state settings of the story lists. */
object CountDownInterval {

    /** How long the splash waits before moving on, in milliseconds (HomeDataViewModel.startCountDown). */
    fun get(): Long = 3000L

    /** Tick of the live-video countdown labels, in milliseconds (PrimarySectionViewHolder). */
    fun getInterval(): Long = 1000L

    /** How often the home feed re-reads breaking news and live-blog key points, in milliseconds (HomeViewModel). */
    fun tickerPeriod(): Long = 60_000L

    /** Flags (see applyFlag: 0 live, 3 developing) of stories that keep changing, so they are never dimmed as read. */
    fun readStateExcludedFlags(): Set<Int> = setOf(Flag.LIVE, Flag.DEVELOPING)

    /** How often the TV schedule re-reads its programme file, in milliseconds (ScheduleProgramViewModel). */
    const val SCHEDULE_FETCH_DELAY: Long = 300_000L

    /** How often the radio schedule re-reads its landing, in milliseconds (Cna938ScheduleViewModel). */
    fun autoRefreshInterval(): Long = 300_000L

    /** How often the radio schedule moves its on-air mark, in milliseconds (Cna938ScheduleViewModel). */
    fun onAirRefreshInterval(): Long = 60_000L
}
