/*
 * Holds one content entry's text, image URLs, source, optional link and paid or video flags.
 */
package com.zennoren.content.model

data class Melsadex(
    val title: String,
    val author: String,
    val imageUrl: String,
    val imageUrl54: String? = null,
    val sourceName: String,
    val url: String?,
    val isPaid: Boolean,
    val isVideo: Boolean
)
