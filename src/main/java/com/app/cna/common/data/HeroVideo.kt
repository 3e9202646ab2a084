/*
 * Holds one video's metadata, including separate URLs for DASH, HLS and MP4 streams, with every
 * field nullable.
 */
package com.app.cna.common.data

import java.io.Serializable

/**
 * Serializable works here because the nested ImageData is Serializable too.
 */
data class HeroVideo(
    val id: String?,
    val created: String?,
    val description: String?,
    val brightcoveId: String?,
    val duration: String?,
    val thumbnailUrl: String?,
    val videoUrlDash: String?,
    val videoUrlHls: String?,
    val videoUrlMp4: String?,
    val videoUrlMp4Tv: String?,
    val name: String?,
    val brightcoveAccount: String?,
    val brightcovePlayer: String?,
    val mediaId: String?,
    val image: ImageData?,
) : Serializable
