/*
 * Builds the feed rows for a shorts section laid out as a CnaShortsFiveGridItem. Like the plain
 * shorts component, toLandingItems filters the stories to SHORTS entries with a video id. If any
 * remain, it emits a divider, an optional themed header, the grid item holding the filtered shorts
 * and an optional themed CTA, in that order. The header is indented by the screen_margin
 * dimension, and the grid receives originalId as its component id along with topicId.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.feed.items.ComponentDivider
import app.feed.items.CnaShortsFiveGridItem
import app.feed.items.FeedItem
import app.feed.items.ThemedComponentCta
import app.feed.items.ThemedComponentLabel

class CnaShortsFiveGridComponent(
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
    val topicId: String?,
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
            // Any SHORTS story whose video or videoId is null is dropped, as is any story of
            // another type.
            val shortsStories = stories.filter { story ->
                story.type == StoryType.SHORTS && story.video?.videoId != null
            }
            // No surviving shorts means an empty list. For example, four stories with none of type
            // SHORTS add nothing.
            if (shortsStories.isNotEmpty()) {
                add(ComponentDivider(spanCount))

                if (labelDisplay) {
                    add(
                        ThemedComponentLabel(
                            title = label,
                            isNavigable = isNavigable,
                            paddingStartDimen = R.dimen.screen_margin,
                            showReorderButton = showReorderButton,
                            backgroundColor = spanCount,
                            textColor = R.color.default_text_color_dark,
                            textAppearance = R.style.CnaTextAppearance_Sp24_Bold
                        )
                    )
                }

                // isTitlePresent is labelDisplay, so it is true exactly when the header row above
                // was added.
                add(
                    CnaShortsFiveGridItem(
                        isTitlePresent = labelDisplay,
                        componentId = originalId,
                        stories = shortsStories,
                        backgroundColor = spanCount,
                        textColor = R.color.default_text_color_dark,
                        topicId = topicId
                    )
                )

                // Present only when ctaInfo.cta is non-null.
                ctaInfo.cta?.let { cta ->
                    add(
                        ThemedComponentCta(
                            component = this@CnaShortsFiveGridComponent,
                            cta = cta,
                            label = viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                            backgroundColor = spanCount,
                            textColor = R.color.default_text_color_dark
                        )
                    )
                }
            }
        }
    }
}
