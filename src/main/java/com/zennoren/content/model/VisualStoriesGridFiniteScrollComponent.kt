/*
 * Builds landing-feed rows for a section shown as a finite-scroll grid of visual stories. For
 * non-empty input it emits at most three rows: a divider, an optional label header, then the grid.
 * ctaInfo is never read here, so no CTA row is added.
 */
package com.zennoren.content.model

import app.feed.items.ComponentDivider
import app.feed.items.ComponentLabel
import app.feed.items.FeedItem
import app.feed.items.VisualStoriesGridFiniteScrollItem

data class VisualStoriesGridFiniteScrollComponent(
        override val id: String,
        override val originalId: String,
        override val label: String?,
        override val labelDisplay: Boolean,
        override val backgroundColor: Int,
        override val themeColor: String?,
        override val personalisationId: String,
        val ctaInfo: CtaInfo,
        val isSectionNavigationItem: Boolean,
        val stories: List<Story>,
        val backgroundColorString: String?,
        val backgroundImage: String?,
        val topicId: String?,
        override val showReorderButton: Boolean = false,
) : Component {

    override fun toLandingItems(
            position: Int,
            spanCount: Int,
    ): List<FeedItem> {
        return buildList {
            // Non-visual stories are dropped first. If none remain, the section contributes no
            // rows at all.
            val visualStories = stories.filter { it.type == StoryType.VISUAL_STORY }
            if (visualStories.isNotEmpty()) {
                add(ComponentDivider(position))
                // A header is added only when display is enabled and the label is non-null and not
                // blank. For example, a label of "   " is skipped.
                if (labelDisplay && label.orEmpty().isNotBlank()) {
                    add(
                            ComponentLabel(
                                    title = label.orEmpty(),
                                    backgroundColor = position,
                                    navigable = isSectionNavigationItem,
                                    showReorderButton = showReorderButton,
                            ),
                    )
                }
                // The filtered list goes to the item, not the raw stories, so the grid shows only
                // visual stories.
                add(VisualStoriesGridFiniteScrollItem(originalId, topicId, visualStories, position))
            }
        }
    }
}
