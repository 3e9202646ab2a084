/*
 * Builds the landing rows for a five-story layout: a divider, an optional non-navigable label, a
 * combined row of one hero story plus up to four more, a spacer, and a CTA row when a CTA is
 * present. The hero row also receives the view-more title and URL from the CTA info. An empty
 * story list produces nothing.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.feed.items.FeedItem
import app.feed.items.ComponentCta
import app.feed.items.ComponentDivider
import app.feed.items.ComponentLabel
import app.feed.items.CnarLeft5Stories5PixItem
import app.feed.items.SpaceItem

class CnarLeft5Stories5PixComponent(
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
                val hero = stories.firstOrNull()
                // The group beside the hero takes at most the next four stories. A list of three
                // gives two, and a list of nine still gives four, so stories past the fifth are
                // not shown.
                val tuskan1 = stories.drop(1).take(4)
                if (hero != null) {
                    items.add(
                        CnarLeft5Stories5PixItem(
                            hero, tuskan1, ctaInfo.viewMoreTitle, ctaInfo.viewMoreUrl, index
                        )
                    )
                }
                // The spacer is added whenever there are stories, even when no CTA row follows it.
                items.add(
                    SpaceItem(
                        R.dimen.content_listing_2col_item_cta_spacing,
                        R.color.default_background_color
                    )
                )
                // The CTA row appears only if the CTA info holds a CTA, and it is labelled with
                // the view-more title or its "More from" fallback.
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
