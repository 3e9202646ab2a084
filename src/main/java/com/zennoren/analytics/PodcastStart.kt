/*
 * Describes the podcast start event with show, episode, host and publishing details; every field
 * but the event name and language must be passed, though each may be null.
 */
package com.zennoren.analytics

data class PodcastStart(
    override val eventName: String = "podcast_start",
    val source: String?,
    val host: List<String>?,
    val language: String? = "english",
    val duration: String?,
    val showTitle: String?,
    val showId: String?,
    val episodeTitle: String?,
    val episodeId: String?,
    val category: String?,
    val publishedDate: String?,
    val seasonNo: String?
) : DefaultMixpanelEvent {

    /**
     * The season number is reported under the season_number key, and the host list is passed
     * through as a list, not joined into one string.
     */
    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "source" to source,
            "host" to host,
            "language" to language,
            "duration" to duration,
            "show_title" to showTitle,
            "show_id" to showId,
            "episode_title" to episodeTitle,
            "episode_id" to episodeId,
            "category" to category,
            "published_date" to publishedDate,
            "season_number" to seasonNo
        )
    }

}
