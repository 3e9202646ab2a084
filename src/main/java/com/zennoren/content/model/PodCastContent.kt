/*
 * Podcast content: a required Media plus an optional name, thumbnail URL and title.
 */
package com.zennoren.content.model

data class PodCastContent(
    val name: String? = null,
    val thumbnailUrl: String? = null,
    val media: Media,
    val title: String?
) : Content()
