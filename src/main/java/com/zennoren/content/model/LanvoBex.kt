/*
 * Immutable record for one frame within a story; frameId, storyId and order are required, and
 * every other field may be null.
 */
package com.zennoren.content.model

data class LanvoBex(
    val frameId: String,
    val storyId: String,
    val title: String?,
    val imageUrl: String?,
    val mediaLabel: String?,
    val description: String?,
    val datePosted: String?,
    val authorCredit: String?,
    val credit: String?,
    val shareUrl: String?,
    val order: Int,
)
