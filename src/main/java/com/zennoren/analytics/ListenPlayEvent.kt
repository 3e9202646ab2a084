package com.zennoren.analytics

import com.zennoren.analytics.domain.MixPanelKeys

/**
 * Mixpanel event for playing a podcast episode.
 *
 * @property eventName Name of the event that will be fired.
 * @property podcastId Identifier of the podcast.
 * @property podcastStatus Status value of the podcast.
 * @property follow Whether the user follows the podcast.
 * @property episodeTitle The title of the episode.
 * @property episodeNumber The episode number.
 */
data class ListenPlayEvent(
    override val eventName: String = "listen_play",
    val podcastId: String?,
    val podcastStatus: MixPanelKeys.PodcastStatusValue?,
    val follow: Boolean?,
    val episodeTitle: String?,
    val episodeNumber: String?
) : DefaultMixpanelEvent {
    /**
     * Every key is always present; a missing field is sent as a null value rather than left out.
     */
    override fun eventProperties(): Map<String, Any?> {
        // podcast_status carries the status's value field, not the enum itself, and stays null
        // when no status is given.
        return mapOf(
            Pair("podcast_id", podcastId),
            Pair("podcast_status", podcastStatus?.value),
            Pair("follow", follow),
            Pair("episode_title", episodeTitle),
            Pair("episode_number", episodeNumber)
        )
    }
}
