/*
 * Turns a section into landing-feed rows. Only visual-story entries are kept, and if any remain
 * the output is a divider, an optional label header, a five-grid row, and a call-to-action row
 * when one is set. All rows carry the same position.
 */
package com.zennoren.content.model

import app.feed.items.ComponentCta
import app.feed.items.ComponentDivider
import app.feed.items.ComponentLabel
import app.feed.items.FeedItem
import app.feed.items.VisualStoriesFiveGrid

data class VisualStoriesFiveGridComponent(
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
            // The filter runs before the emptiness check. A section with only non-visual stories
            // therefore yields an empty list, not a divider with nothing under it.
            val visualStories = stories.filter { it.type == StoryType.VISUAL_STORY }
            if (visualStories.isNotEmpty()) {
                add(ComponentDivider(position))
                // orEmpty maps a null label to an empty string, so isNotBlank rejects null, empty
                // and whitespace-only labels; labelDisplay must also be true for the header to
                // appear.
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
                add(VisualStoriesFiveGrid(originalId, topicId, visualStories, position))
                // The CTA row comes last and only when ctaInfo.cta is non-null. Its text is chosen
                // by viewMoreTitleFallback from the view-more title and the section label.
                ctaInfo.cta?.let { cta ->
                    add(
                            ComponentCta(
                                    component = this@VisualStoriesFiveGridComponent,
                                    cta = cta,
                                    label = viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                                    backgroundColor = position,
                            ),
                    )
                }
            }
        }
    }
}
