/*
 * Builds the feed rows for a podcast list section drawn in a fixed colour theme. The
 * toLandingItems override emits a divider, an optional themed header, a CnaPodcastList of all the
 * stories and an optional themed CTA, in that order. It emits nothing at all when the story list
 * is empty. Every themed row uses shorts_component_background_color with white text rather than
 * the component's own backgroundColor, so the header, list and CTA share one look.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.feed.items.CnaPodcastList
import app.feed.items.ComponentDivider
import app.feed.items.FeedItem
import app.feed.items.ThemedComponentCta
import app.feed.items.ThemedComponentLabel

open class CnaPodcastListComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    subtitle: String?,
    personalisationId: String,
    showReorderButton: Boolean = false
) : StoryListComponent(
    id,
    originalId,
    label,
    labelDisplay,
    stories,
    backgroundColor,
    subtitle,
    personalisationId,
    showReorderButton
) {
    override fun toLandingItems(spanCount: Int, columnSpan: Int): List<FeedItem> {
        return mutableListOf<FeedItem>().apply {
            // Empty stories give an empty list. Otherwise the list holds two to four items: with
            // the label shown and a CTA present, for example, it holds all four.
            if (stories.isNotEmpty()) {
                add(ComponentDivider(spanCount))

                if (labelDisplay) {

                    add(
                        ThemedComponentLabel(
                            title = label,
                            isNavigable = isNavigable,
                            showReorderButton = showReorderButton,
                            backgroundColor = R.color.shorts_component_background_color,
                            textColor = R.color.white,
                            textAppearance = R.style.CnaTextAppearance_LandingPage_HomePodcasts_SectionHeader_Title
                        )
                    )
                }

                add(CnaPodcastList(stories, backgroundColor = R.color.shorts_component_background_color, textColor = R.color.white))

                // Added only when ctaInfo.cta is non-null. The label comes from
                // viewMoreTitleFallback, given the view-more title and the component label.
                ctaInfo.cta?.let { cta ->
                    add(
                        ThemedComponentCta(
                            component = this@CnaPodcastListComponent,
                            cta = cta,
                            label = viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                            backgroundColor = R.color.shorts_component_background_color,
                            textColor = R.color.white,
                            textAppearance = R.style.CnaTextAppearance_LandingPage_HomePodcasts_Cta_Title
                        )
                    )
                }
            }
        }
    }
}
