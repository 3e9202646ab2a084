/*
 * Holds a video's identifiers, player and URL; the media id may be null.
 */
package com.zennoren.content.mapper

data class VideoEvent(
    val brightcoveId: String,
    val accountId: String,
    val player: String,
    val videoUrl: String,
    val mediaId: String?,
)
