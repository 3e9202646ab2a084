/*
 * Builds feed items for a story list component from its visual stories only, or returns nothing
 * when there are none. The output runs divider, optional label, story carousel, then an optional
 * call-to-action. The index is reused as every item's background colour.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.feed.items.ComponentCta
import app.feed.items.ComponentDivider
import app.feed.items.ComponentLabel
import app.feed.items.FeedItem
import app.feed.items.LanvoBexItem2

open class VisualStoriesComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    index: Int,
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    tag: String?,
    personalisationId: String,
    val topicId: String?,
    showReorderButton: Boolean = false
) : StoryListComponent(
    id = id,
    originalId = originalId,
    label = label,
    labelDisplay = labelDisplay,
    stories = stories,
    backgroundColor = index,
    themeColor = tag,
    personalisationId = personalisationId,
    showReorderButton = showReorderButton
) {
    /**
     * Example: five stories with two visual, labelDisplay true and a cta set give [divider, label,
     * carousel of two stories, cta].
     */
    override fun toLandingItems(index: Int, filterSectionSize: Int): List<FeedItem> {
        val items = arrayListOf<FeedItem>()
        val visualStories = stories
            .filter { story -> story.type == StoryType.VISUAL_STORY }
        if (visualStories.isNotEmpty()) {
            items.add(ComponentDivider(index))
            // The label takes its reorder button flag and navigability from the constructor.
            if (labelDisplay) {
                items.add(
                    ComponentLabel(
                        title = label,
                        backgroundColor = index,
                        showReorderButton = showReorderButton,
                        navigable = isNavigable,
                    )
                )
            }
            // The carousel is tagged with originalId and topicId, and uses a fixed default text
            // colour.
            val lanvoBexItem = LanvoBexItem2(
                stories = visualStories,
                backgroundColor = index,
                topicId = topicId,
                componentId = originalId,
                textColor = R.color.default_text_color,
            )
            items.add(lanvoBexItem)
            // A call-to-action is added only when ctaInfo holds one; its title comes from
            // viewMoreTitleFallback, given the component label.
            ctaInfo.cta?.let { cta ->
                val viewMoreTitle = ctaInfo.viewMoreTitle.viewMoreTitleFallback(label = label)

                // Passing this lets the call-to-action item refer back to the whole component.
                val componentCtaItem = ComponentCta(
                    component = this,
                    cta = cta,
                    label = viewMoreTitle,
                    backgroundColor = index,
                )
                items.add(componentCtaItem)
            }
        }
        return items
    }
}
