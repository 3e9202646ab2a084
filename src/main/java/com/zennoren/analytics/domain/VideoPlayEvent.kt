/*
 * Describes a played video as a VideoEvent whose properties all come from the constructor.
 */
package com.zennoren.analytics.domain

/**
 * Each instance gets its own empty gfkCpMap unless one is passed.
 */
data class VideoPlayEvent(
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
