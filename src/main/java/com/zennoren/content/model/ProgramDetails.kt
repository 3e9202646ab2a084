/*
 * Holds one program or episode's data: ids, text, images, authors, page components, audio
 * information and flags for ads and where it was opened. Most fields default to null, false or
 * empty lists.
 */
package com.zennoren.content.model

import com.zennoren.content.network.response.AudioInfoDetails
import com.zennoren.util.formatMinutesRounded

/**
 * isProgramFollowed is the only var; being a data class property, it counts in equals, hashCode
 * and copy, so changing it changes equality.
 */
data class ProgramDetails(

    val id: String,
    val uuid: String?,
    val title: String?,
    val brief: String?,
    val url: String?,
    val releaseDate: String? = null,
    val isCNA938: Boolean = false,
    val thumbnailUrl: String?,
    val authors: List<Author> = listOf(),
    val components: List<Component> = listOf(),
    val audioInfo: AudioInfo?,
    val programName: String? = null,
    val seasonId: String? = null,
    val noad: Boolean? = null,
    val prgads: Boolean? = null,
    val scheduleDate: String? = null,
    val programid: String? = null,
    val season: String? = null,
    val episode: String? = null,
    var isProgramFollowed: Boolean? = false,
    val audioInfoDetails: AudioInfoDetails?,
    val category: String? = null,
    val imageUrl1x1: String? = null,
    val railName: String? = null,
    val isFromLandingPage: Boolean = false,
    val isEpisodePlaying: Boolean = false,
    // Set by the audio details page when the episode it hands to the player has other audio than
    // the one it showed before.
    val audioChanged: Boolean = false
) {
    data class AudioInfo(
        val id: String?,
        val url: String?,
        val durationInSeconds: Int?,
        val applePodcastUrl: String? = null
    ) {
        /**
         * Recomputed from durationInSeconds, which may be null, on each read rather than stored.
         */
        val duration: String?
            get() = durationInSeconds.formatMinutesRounded()
    }
}
