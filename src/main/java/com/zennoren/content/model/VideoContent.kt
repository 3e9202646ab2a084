/*
 * Video content data; media, startTime and endTime must always be given, the rest default.
 */
package com.zennoren.content.model

data class VideoContent(
    val description: String? = null,
    val duration: String? = null,
    val thumbnailUrl: String? = null,
    val media: Media,
    val startTime: String?,
    val endTime: String?,
    val showCountdown: Boolean? = false,
) : Content()
