/*
 * Builds the landing-page rows for a brand studio section: a divider, an optional section header,
 * one BrandStudioStory row holding every story, and a call-to-action row when one is set. The
 * class is open so that subclasses can reuse this layout. The reorder flag goes to the base class
 * and is read back for the header.
 */
package com.zennoren.content.model

import app.feed.items.BrandStudioStory
import app.feed.items.ComponentCta
import app.feed.items.ComponentDivider
import app.feed.items.ComponentLabel
import app.feed.items.FeedItem
import com.zennoren.R

open class BrandStudioComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    themeColor: String?,
    personalisationId: String,
    showReorderButton: Boolean = false
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor, themeColor, personalisationId, showReorderButton) {

    override fun toLandingItems(page: Int, index: Int): List<FeedItem> {
        val items = mutableListOf<FeedItem>()
        // An empty story list gives an empty result with no divider.
        if (stories.isNotEmpty()) {
            items.add(ComponentDivider(page))
            // The header is added whenever labelDisplay is set, even when the label is null or
            // blank.
            if (labelDisplay) {
                items.add(
                    ComponentLabel(
                        title = label,
                        backgroundColor = page,
                        textAppearance = R.style.CnaTextAppearance_LandingPage_HomeBrandStudio_SectionHeader_Title,
                        navigable = isNavigable,
                        showReorderButton = showReorderButton
                    )
                )
            }
            items.add(BrandStudioStory(stories, page))
            // The CTA row appears only when ctaInfo has a cta. Its text comes from
            // viewMoreTitleFallback, using the view-more title and the label.
            ctaInfo.cta?.let { cta ->
                items.add(
                    ComponentCta(
                        component = this,
                        cta = cta,
                        label = viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                        backgroundColor = page,
                        textAppearance = R.style.CnaTextAppearance_LandingPage_HomeBrandStudio_Cta_Title
                    )
                )
            }
        }
        return items
    }
}
