/*
 * Gson fills this type from JSON through the SerializedName keys, and every property is nullable,
 * so a missing key leaves null; the apple_podcast_url object becomes the nested type below.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class AudioInfoResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("audio_url") val audioUrl: String?,
    @SerializedName("durationseconds") val durationInSeconds: String?,
    @SerializedName("embedurl") val embedUrl: String?,
    @SerializedName("imageurl") val imageUrl: MediaResponse?,
    @SerializedName("programid") val programId: String?,
    @SerializedName("season") val season: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("apple_podcast_url") val applePodcast: ApplePodcastResponse?,
    @SerializedName("episode") val episode: String? = null
) {

    /**
     * Holds the nested apple_podcast_url object, whose url and text may each be absent.
     */
    data class ApplePodcastResponse(
        @SerializedName("url") val url: String?,
        @SerializedName("text") val text: String?
    )
}
