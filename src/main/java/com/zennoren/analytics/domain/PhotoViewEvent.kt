/*
 * Photo-view event built on the VideoEvent fields plus previous page name and parent info. As a
 * plain class it compares by reference, and gfkCpMap defaults to a new empty map.
 */
package com.zennoren.analytics.domain

class PhotoViewEvent(
    override val mediaId: Int,
    override val title: String,
    override val videoUrl: String?,
    override val publishedDate: String?,
    override val duration: Int,
    override val type: VideoType,
    val previousPageName: String,
    val parentInfo: String,
    override val embededCode: String?,
    override val masterReferenceId: String?,
    override val currentPosition: Int,
    override val gfkCpMap: Map<String, String> = HashMap()
): VideoEvent
