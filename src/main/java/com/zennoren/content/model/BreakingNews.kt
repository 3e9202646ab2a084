/*
 * Holds one breaking news alert and, optionally, the story it opens.
 */
package com.zennoren.content.model

data class BreakingNews(
    val id: String,
    val title: String,
    val description: String,
    val storyId: String?,
    val hasDetail: Boolean,
    val storyType: StoryType
)
