/*
 * Holds a labelled list of stories and turns it into feed rows, one NormalStory per story.
 * Equality and hashing use only id, label, labelDisplay, stories and showReorderButton, so two
 * instances that differ only in originalId, colours, theme or personalisationId compare equal and
 * hash alike.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.NormalStory

open class StoryListComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,

    val stories: kotlin.collections.List<Story> = kotlin.collections.emptyList(),
    override val backgroundColor: Int,
    override val themeColor: String?,
    override val personalisationId: String,
    override val showReorderButton: Boolean = false,
) : Component {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val that = other as StoryListComponent
        return id == that.id && label == that.label && labelDisplay == that.labelDisplay &&
                stories == that.stories && showReorderButton == that.showReorderButton
    }

    /**
     * The hash is built from the same fields equals compares, which keeps equal instances hashing
     * equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + labelDisplay.hashCode()
        result = 31 * result + stories.hashCode()
        result = 31 * result + showReorderButton.hashCode()
        return result
    }

    override fun toLandingItems(homePagePosition: Int, componentPosition: Int): kotlin.collections.List<FeedItem> {
        // Every row but the first gets a divider, so three stories give divider flags false, true,
        // true.
        return stories.mapIndexed { index, story ->
            NormalStory(story = story, backgroundColor = homePagePosition, showDivider = index != 0)
        }
    }
}
