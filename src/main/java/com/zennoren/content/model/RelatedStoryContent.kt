/*
 * Pairs an optional section name with its stories as one kind of Content.
 */
package com.zennoren.content.model

data class RelatedStoryContent(
    val sectionName: String?,
    val stories: List<LiteStory>,
) : Content()
