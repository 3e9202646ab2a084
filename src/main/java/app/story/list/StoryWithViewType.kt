/*
 * Pairs a story with an integer view type and an optional second story.
 */
package app.story.list

import com.zennoren.content.model.Story

data class StoryWithViewType(
    val story: Story,
    val viewType: Int,
    val heightPlaceholderStory: Story? = null,
)
