/*
 * Turns a story list component into the feed rows for an insider section on a landing page. The
 * toLandingItems override emits a divider, an optional header label, one CnaInsiderStory block
 * holding all the stories and an optional CTA row, in that order. The stories, label, label flag
 * and reorder flag come from StoryListComponent, while ctaInfo and isNavigable are kept here.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.feed.items.ComponentCta
import app.feed.items.ComponentDivider
import app.feed.items.ComponentLabel
import app.feed.items.CnaInsiderStory
import app.feed.items.FeedItem

open class CnaInsiderComponent(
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
    /**
     * Returns an empty list when there are no stories, so the section drops out entirely.
     * Otherwise it returns two to four items: a hidden label and a null cta, for example, leave
     * just the divider and the story block.
     */
    override fun toLandingItems(spanCount: Int, columnSpan: Int): List<FeedItem> {
        return mutableListOf<FeedItem>().apply {
            if (stories.isNotEmpty()) {
                add(ComponentDivider(spanCount))

                if (labelDisplay) {
                    add(
                        ComponentLabel(
                            label,
                            spanCount,
                            navigable = isNavigable,
                            showReorderButton = showReorderButton,
                            textAppearance = R.style.CnaTextAppearance_LandingPage_HomeInsider_SectionHeader_Title
                        )
                    )
                }

                add(CnaInsiderStory(stories, spanCount))

                // The CTA row is added only when ctaInfo.cta is non-null. Its text comes from
                // viewMoreTitleFallback, given the view-more title and the component label.
                ctaInfo.cta?.let { cta ->
                    add(
                        ComponentCta(
                            component = this@CnaInsiderComponent,
                            cta = cta,
                            label = viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                            backgroundColor = spanCount,
                            textAppearance = R.style.CnaTextAppearance_LandingPage_HomeInsider_Cta_Title
                        )
                    )
                }
            }
        }
    }
}
