/*
 * Turns the stories into landing-page feed rows for shorts: a divider, an optional centred title
 * carrying the call to action, and then one shorts list. Only stories of type SHORTS that have a
 * video id are included. If no story qualifies, nothing is emitted.
 */
package com.zennoren.content.model

import app.feed.items.CenteredLifestyleTitleCta
import app.feed.items.CnaShortsList
import app.feed.items.ComponentDivider
import app.feed.items.FeedItem
import com.zennoren.R

class BrandShortsComponent(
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
    val topicId: String?
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor, themeColor, personalisationId) {

    override fun toLandingItems(page: Int, index: Int): List<FeedItem> {
        val items = mutableListOf<FeedItem>()
        // Only shorts that carry a playable video are listed
        val shorts = stories.filter { it.type == StoryType.SHORTS && it.video?.videoId != null }

        // When the filter leaves no shorts, the result is an empty list, so no divider or title is
        // shown.
        if (shorts.isNotEmpty()) {
            items.add(ComponentDivider(page))

            // A null or blank label suppresses the title row even when labelDisplay is true.
            if (labelDisplay && !label.isNullOrBlank()) {
                items.add(
                    CenteredLifestyleTitleCta(
                        component = this,
                        cta = ctaInfo.cta,
                        label = label,
                        backgroundColor = page,
                        textColor = R.color.default_text_color_dark
                    )
                )
            }

            // isTitlePresent follows labelDisplay alone, not whether the title row was actually
            // added above.
            items.add(
                CnaShortsList(
                    isTitlePresent = labelDisplay,
                    componentId = originalId,
                    stories = shorts,
                    backgroundColor = page,
                    textColor = R.color.default_text_color_dark,
                    topicId = topicId
                )
            )
        }
        return items
    }
}
