/*
 * Describes a video being prepared as a VideoEvent filled from the constructor.
 */
package com.zennoren.analytics.domain

/**
 * Here masterReferenceId comes before currentPosition, so positional arguments differ from the
 * play and stop events.
 */
data class VideoPrepareEvent(
    override val mediaId: Int,
    override val title: String,
    override val videoUrl: String?,
    override val publishedDate: String?,
    override val duration: Int,
    override val type: VideoType,
    override val embededCode: String?,
    override val masterReferenceId: String?,
    override val currentPosition: Int,
    override val gfkCpMap: MutableMap<String, String> = HashMap()
) : VideoEvent
