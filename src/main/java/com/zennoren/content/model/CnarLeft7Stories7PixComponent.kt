/*
 * Builds the landing rows for a seven-story layout whose main row needs exactly one hero, two
 * stories and four more. It emits a divider, an optional non-navigable label, that main row when
 * the counts fit, then a spacer and an optional CTA row. An empty story list yields nothing.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.feed.items.FeedItem
import app.feed.items.ComponentCta
import app.feed.items.ComponentDivider
import app.feed.items.ComponentLabel
import app.feed.items.CnarLeft7Stories7PixItem
import app.feed.items.SpaceItem

class CnarLeft7Stories7PixComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    val ctaInfo: CtaInfo,
    themeColor: String?,
    personalisationId: String
) : StoryListComponent(
    id, originalId, label, labelDisplay, stories, backgroundColor, themeColor, personalisationId
) {

    override fun toLandingItems(index: Int, position: Int): List<FeedItem> {
        return mutableListOf<FeedItem>().also { items ->
            if (stories.isNotEmpty()) {
                items.add(
                    ComponentDivider(
                        R.color.component_divider_color
                    )
                )
                if (labelDisplay && !label.isNullOrBlank()) {
                    items.add(
                        ComponentLabel(
                            label, index,
                            navigable = false
                        )
                    )
                }
                // This local shadows the property, so everything below sees at most the first
                // seven stories and any extras are ignored.
                val stories = stories.take(7)
                if (stories.isNotEmpty()) {
                    val hero = stories[0]
                    // Stories 1 and 2 fill the first group, and stories 3 to 6 fill the second.
                    val tuskan1 = stories.drop(1).take(2)
                    val tuskan3 = stories.drop(3).take(4)
                    // The main row needs both groups full, so fewer than seven stories drop it
                    // while the spacer and CTA are still added. For example, six stories give a
                    // second group of only three.
                    if (tuskan1.size == 2 && tuskan3.size == 4) {
                        items.add(
                            CnarLeft7Stories7PixItem(
                                hero, tuskan1, tuskan3, index
                            )
                        )
                    }
                    items.add(
                        SpaceItem(
                            R.dimen.content_listing_2col_item_cta_spacing,
                            R.color.default_background_color
                        )
                    )
                    ctaInfo.cta?.let {
                        items.add(
                            ComponentCta(
                                component = this,
                                cta = it,
                                label = ctaInfo.viewMoreTitle.viewMoreTitleFallback(label),
                                backgroundColor = index
                            )
                        )
                    }
                }
            }
        }
    }
}
