/*
 * Builds themed landing rows for a latest-videos block. When stories exist, the rows are a
 * divider, an optional label, one story row and an optional call-to-action row, in that order. The
 * backgroundColor argument reaches only the divider. The other rows use fixed resource colours
 * (the shorts component background with white text) and their own text appearance styles. With no
 * stories the list is empty.
 */
package com.zennoren.content.model

import app.feed.items.ComponentDivider
import app.feed.items.FeedItem
import app.feed.items.LatestVideosStory
import app.feed.items.ThemedComponentCta as ThemedComponentCtaItem
import app.feed.items.ThemedComponentLabel
import com.zennoren.R

open class LatestVideosComponent(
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
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor, subtitle, personalisationId, showReorderButton) {
    /**
     * The class is open, so subclasses may replace this row layout.
     */
    override fun toLandingItems(backgroundColor: Int, textColor: Int): List<FeedItem> {
        return mutableListOf<FeedItem>().apply {
            if (stories.isNotEmpty()) {
                // The divider always comes first and uses the caller's backgroundColor.
                add(ComponentDivider(backgroundColor))

                // When the label is hidden, the story row follows the divider directly.
                if (labelDisplay) {
                    add(
                        ThemedComponentLabel(
                            title = label,
                            backgroundColor = R.color.shorts_component_background_color,
                            textColor = R.color.white,
                            textAppearance = R.style.CnaTextAppearance_LandingPage_HomeLatestVideos_SectionHeader_Title,
                            isNavigable = isNavigable,
                            showReorderButton = showReorderButton
                        )
                    )
                }

                // All stories go into a single story row, with no limit on their number here.
                add(
                    LatestVideosStory(
                        stories = stories,
                        backgroundColor = R.color.shorts_component_background_color,
                        textColor = R.color.white
                    )
                )

                // The call-to-action row is added only when cta is non-null. Its text uses
                // viewMoreTitle and falls back to label.
                ctaInfo.cta?.let {
                    add(
                        ThemedComponentCtaItem(
                            component = this@LatestVideosComponent,
                            cta = it,
                            label = viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                            backgroundColor = R.color.shorts_component_background_color,
                            textColor = R.color.white,
                            textAppearance = R.style.CnaTextAppearance_LandingPage_HomeLatestVideos_Cta_Title
                        )
                    )
                }
            }
        }
    }
}
