/*
 * Builds the editor's-pick block for the listen page from the audio stories only, with an optional
 * label in front. When no story is audio, nothing is produced, including the label.
 */
package com.zennoren.content.model

import app.feed.items.ComponentLabel
import app.feed.items.FeedItem
import app.feed.items.ListenEditorPickBlock

open class ListenEditorPickComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    val stories: List<Story>,
    backgroundColor: Int,
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    themeColor: String?,
    personalisationId: String
) : ListenComponent(
    id= id,
    originalId = originalId,
    label = label,
    labelDisplay = labelDisplay,
    backgroundColor = backgroundColor,
    themeColor = themeColor,
    personalisationId = personalisationId
) {
    override fun toListenItems(position: Int): List<FeedItem> = mutableListOf<FeedItem>()
        .apply {
            // Filtering keeps the original order. For three stories of which one is audio, the
            // block gets that one story.
            val storyList = stories.filter { story -> story.type == StoryType.AUDIO }
            if (storyList.isNotEmpty()) {
                // The label is checked after filtering, so it is never added above an empty block.
                // isNavigable sets whether the label is navigable.
                if (labelDisplay) {
                    add(ComponentLabel(title = label, backgroundColor = position, navigable = isNavigable))
                }
                add(ListenEditorPickBlock(stories = storyList, backgroundColor = position))
            }
        }
}
