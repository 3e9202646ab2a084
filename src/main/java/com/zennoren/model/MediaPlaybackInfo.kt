/*
 * Describes one playable item, either the fixed radio stream or a podcast episode, and converts it
 * to and from MediaMetadataCompat. The factories fill the fields each kind needs, and toMetadata
 * writes every field under standard or custom keys. fromMetadata reads the same keys back, so the
 * key constants must stay shared between both directions. The radio case is recognised solely by
 * its fixed playback id.
 */
package com.zennoren.model

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DURATION
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE
import java.util.concurrent.TimeUnit

data class MediaPlaybackInfo(
    val playbackId: String,
    val title: String?,
    val subtitle: String?,
    val timeStamp: String?,
    val description: String?,
    val sourceUrl: String?,
    val durationInSeconds: Long?,
    val radioComponentId: String?,
    val imageUrl: String?
) {
    /**
     * isRadio and isPodcast are exact complements: every instance is one or the other, decided
     * only by comparing playbackId with CNA_938_PLAYBACK_ID.
     */
    val isRadio: Boolean get() = playbackId == CNA_938_PLAYBACK_ID
    val isPodcast: Boolean get() = playbackId != CNA_938_PLAYBACK_ID

    companion object {

        /**
         * Custom metadata keys for fields without a standard MediaMetadataCompat key; toMetadata
         * and fromMetadata both depend on them.
         */
        const val CUSTOM_PLAYBACK_ID = "playback_id"
        const val CUSTOM_SOURCE_URL = "source_url"
        const val CUSTOM_CONCISE_TIMESTAMP = "custom_concise_timestamp"
        const val CUSTOM_RADIO_COMPONENT_ID = "radio_component_id"
        const val CUSTOM_MEDIA_THUMBNAIL_URL = "custom_media_thumbnail_url"

        /**
         * Sentinel playbackId marking the radio item; createRadio sets it and isRadio tests for
         * it.
         */
        const val CNA_938_PLAYBACK_ID =
            "com.zennoren.model.MediaPlaybackInfo.CNA_938_PLAYBACK_ID"

        /**
         * Radio entries carry a component id but no source URL or duration, both left null.
         */
        fun createRadio(
            title: String?,
            subtitle: String?,
            description: String?,
            componentId: String,
            imageUrl: String?,
            timeStamp: String?
        ): MediaPlaybackInfo {
            return MediaPlaybackInfo(
                CNA_938_PLAYBACK_ID,
                title,
                subtitle,
                timeStamp,
                description,
                null,
                null,
                componentId,
                imageUrl
            )
        }

        /**
         * Podcast entries take a caller-supplied playbackId, and radioComponentId stays null.
         * Passing CNA_938_PLAYBACK_ID here would make isRadio true.
         */
        fun createPodcast(
            playbackId: String,
            title: String?,
            subtitle: String?,
            description: String?,
            sourceUrl: String?,
            durationInSeconds: Long?,
            imageUrl: String?,
            timeStamp: String?
        ): MediaPlaybackInfo {
            return MediaPlaybackInfo(
                playbackId,
                title,
                subtitle,
                timeStamp,
                description,
                sourceUrl,
                durationInSeconds,
                null,
                imageUrl
            )
        }

        /**
         * Returns null when the custom playback id key is missing, since playbackId is the one
         * non-nullable field.
         */
        fun fromMetadata(bundle: MediaMetadataCompat): MediaPlaybackInfo? {
            val playbackId = bundle.getString(CUSTOM_PLAYBACK_ID)
            if (playbackId != null) {
                val title = bundle.getString(METADATA_KEY_TITLE)
                val subtitle = bundle.getString(METADATA_KEY_DISPLAY_SUBTITLE)
                val description = bundle.getString(METADATA_KEY_DISPLAY_DESCRIPTION)
                val sourceUrl = bundle.getString(CUSTOM_SOURCE_URL)
                // Duration is stored in milliseconds, and integer division truncates, so 90500 ms
                // becomes 90 s. A missing duration reads as 0, so a null duration comes back as 0
                // after a round trip.
                val durationInSeconds = bundle.getLong(METADATA_KEY_DURATION).div(1000)
                val radioComponentId = bundle.getString(CUSTOM_RADIO_COMPONENT_ID)
                val imageUrl = bundle.getString(CUSTOM_MEDIA_THUMBNAIL_URL)
                val timeStamp = bundle.getString(CUSTOM_CONCISE_TIMESTAMP)

                return MediaPlaybackInfo(
                    playbackId,
                    title,
                    subtitle,
                    timeStamp,
                    description,
                    sourceUrl,
                    durationInSeconds,
                    radioComponentId,
                    imageUrl
                )
            }
            return null
        }
    }

    fun toMetadata(): MediaMetadataCompat {
        val builder = MediaMetadataCompat.Builder()
            .putString(CUSTOM_PLAYBACK_ID, playbackId)
            .putString(METADATA_KEY_TITLE, title)
            .putString(METADATA_KEY_DISPLAY_SUBTITLE, subtitle)
            .putString(METADATA_KEY_DISPLAY_DESCRIPTION, description)
            .putString(CUSTOM_SOURCE_URL, sourceUrl)
            .putString(CUSTOM_RADIO_COMPONENT_ID, radioComponentId)
            .putString(CUSTOM_CONCISE_TIMESTAMP, timeStamp)
            .putString(CUSTOM_MEDIA_THUMBNAIL_URL, imageUrl)

        // Duration is written only when known, converted from seconds, so 90 becomes 90000 ms.
        durationInSeconds?.let {
            builder.putLong(METADATA_KEY_DURATION, TimeUnit.SECONDS.toMillis(it))
        }
        return builder.build()
    }
}
