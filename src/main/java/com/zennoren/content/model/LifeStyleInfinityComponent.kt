/*
 * Builds the feed items for an endless lifestyle section: a featured first story, a thumbnail
 * strip for the rest, then a label in front and a more button at the end. The label and button are
 * added only after a story item exists, so an empty story list yields no items at all. The
 * component passes itself to the more button.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.LifeStyleLabel
import app.feed.items.LifeStyleMoreButton
import app.feed.items.LifeStyleSectionFeaturedStory as LifeStyleSectionFeaturedStoryItem
import app.feed.items.LifestyleSectionThumbnailStory
import com.zennoren.R

class LifeStyleInfinityComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    private val viewMoreUrl: String?,
    val ctaInfo: CtaInfo,
    themeColor: String?,
    personalisationId: String
) : StoryListComponent(
    id = id,
    originalId = originalId,
    label = label,
    labelDisplay = labelDisplay,
    stories = stories,
    backgroundColor = backgroundColor,
    themeColor = themeColor,
    personalisationId = personalisationId
) {
    override fun toLandingItems(position: Int, offset: Int): List<FeedItem> = mutableListOf<FeedItem>()
        .apply {
            if (stories.isNotEmpty()) {
                val featuredStory = stories.first()
                add(
                    LifeStyleSectionFeaturedStoryItem(
                        story = featuredStory,
                        backgroundColor = position,
                        padding = R.dimen.space_normal
                    )
                )
            }

            // The strip is skipped for a single story, so with one story only the featured item
            // exists before the label and button are considered.
            if (stories.size > 1) {
                // slice(1 until size) returns a new list of indices 1 to size-1, so three stories
                // give a strip of two.
                val thumbnailStories = stories.slice(1 until stories.size)
                add(
                    LifestyleSectionThumbnailStory(
                        componentId = id,
                        stories = thumbnailStories,
                        scrollingPosition = offset,
                        backgroundColor = position,
                        showDivider = true
                    )
                )
            }

            // isNotEmpty() is called on the list being built, not on stories. It is true exactly
            // when the story check above added an item.
            if (isNotEmpty()) {
                if (labelDisplay) {
                    // Inserting at index 0 puts the label ahead of the featured story. With three
                    // stories, a displayed label and a URL, the result is: label, featured story,
                    // strip of two, more button.
                    add(0, LifeStyleLabel(title = label, backgroundColor = position, setVisible = true))
                }

                // A missing label is passed to the button as an empty string.
                if (!viewMoreUrl.isNullOrEmpty()) {
                    add(
                        LifeStyleMoreButton(
                            component = this@LifeStyleInfinityComponent,
                            viewMoreUrl = viewMoreUrl,
                            label = label.orEmpty(),
                            backgroundColor = position
                        )
                    )
                }
            }
        }
}
