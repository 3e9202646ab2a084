/*
 * Common fields shared by every video analytics event type.
 */
package com.zennoren.analytics.domain

interface VideoEvent {
    val mediaId: Int
    val title: String
    val videoUrl: String?
    val publishedDate: String?
    val duration: Int
    val type: VideoType
    val embededCode: String?
    val masterReferenceId: String?
    val currentPosition: Int
    /**
     * GfK parameters; "cp2" holds the media id.
     */
    val gfkCpMap: Map<String, String>
}
