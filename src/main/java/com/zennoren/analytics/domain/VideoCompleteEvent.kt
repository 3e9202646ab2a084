/*
 * Immutable record of a video analytics event, carrying the shared VideoEvent fields plus an
 * optional GfK parameter map.
 */
package com.zennoren.analytics.domain

/**
 * createVideoEvent has no branch for this type, so it returns it unchanged.
 */
data class VideoCompleteEvent(
    override val mediaId: Int,
    override val title: String,
    override val videoUrl: String?,
    override val publishedDate: String?,
    override val duration: Int,
    override val type: VideoType,
    override val embededCode: String?,
    override val masterReferenceId: String?,
    override val currentPosition: Int,
    override val gfkCpMap: Map<String, String> = HashMap()
) : VideoEvent
