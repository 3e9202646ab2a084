/*
 * Builds the landing rows for a story-list section: a divider, an optional header label, one row
 * holding every story, and a call-to-action row when the CTA info carries a CTA. An empty story
 * list yields no rows. The class is open, so subclasses can reuse its constructor and override how
 * rows are built.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.feed.items.FeedItem
import app.feed.items.ComponentCta
import app.feed.items.ComponentDivider
import app.feed.items.ComponentLabel
import app.feed.items.CnaTodayStory

open class CnaTodayComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    themeColor: String?,
    personalisationId: String
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor, themeColor, personalisationId) {

    override fun toLandingItems(index: Int, position: Int): List<FeedItem> {
        return mutableListOf<FeedItem>().also { items ->
            if (stories.isNotEmpty()) {
                items.add(ComponentDivider(index))
                // Only the display flag is checked here, so a null or blank label still produces a
                // label row whenever the flag is set.
                if (labelDisplay) {
                    items.add(
                        ComponentLabel(
                            label,
                            index,
                            navigable = isNavigable,
                            showReorderButton = showReorderButton,
                            textAppearance = R.style.CnaTextAppearance_LandingPage_HomeToday_SectionHeader_Title
                        )
                    )
                }
                items.add(CnaTodayStory(stories, index))
                // The CTA text is the view-more title, or "More from" plus the label when that
                // title is null or blank; the row index is what gets passed as the background
                // colour argument.
                ctaInfo.cta?.let {
                    items.add(
                        ComponentCta(
                            component = this,
                            cta = it,
                            label = ctaInfo.viewMoreTitle.viewMoreTitleFallback(label),
                            backgroundColor = index,
                            textAppearance = R.style.CnaTextAppearance_LandingPage_HomeToday_Cta_Title
                        )
                    )
                }
            }
        }
    }
}
