/*
 * Records a video close as a VideoEvent, with the media's identity, duration and type plus the
 * playback position at close.
 */
package com.zennoren.analytics.domain

/**
 * gfkCpMap is empty when not supplied.
 */
data class VideoCloseEvent(
    override val mediaId: Int,
    override val title: String,
    override val videoUrl: String?,
    override val publishedDate: String?,
    override val duration: Int,
    override val type: VideoType,
    override val embededCode: String?,
    override val masterReferenceId: String?,
    override val currentPosition: Int,
    override val gfkCpMap: Map<String, String> = hashMapOf()
) : VideoEvent
