/*
 * Describes a stopped video as a VideoEvent filled entirely from the constructor.
 */
package com.zennoren.analytics.domain

/**
 * copy() shares gfkCpMap, so changing one event's map also changes the copy's map.
 */
data class VideoStopEvent(
    override val mediaId: Int,
    override val title: String,
    override val videoUrl: String?,
    override val publishedDate: String?,
    override val duration: Int,
    override val type: VideoType,
    override val embededCode: String?,
    override val currentPosition: Int,
    override val masterReferenceId: String?,
    override val gfkCpMap: MutableMap<String, String> = HashMap()
) : VideoEvent
