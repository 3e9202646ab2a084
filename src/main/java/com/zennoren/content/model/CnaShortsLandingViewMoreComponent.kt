/*
 * Turns a story-list component into landing feed rows that show only shorts stories carrying a
 * video id. When at least one such story exists, it emits a divider, an optional themed label and
 * one shorts row holding the filtered stories and the topic id. Otherwise it returns an empty
 * list.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.feed.items.FeedItem
import app.feed.items.ComponentDivider
import app.feed.items.ThemedComponentLabel
import app.feed.items.CnaShortsLandingViewMoreItem

class CnaShortsLandingViewMoreComponent(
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
    val topicId: String?,
    showReorderButton: Boolean = false
) : StoryListComponent(
    id, originalId, label, labelDisplay, stories, backgroundColor, themeColor, personalisationId, showReorderButton
) {

    override fun toLandingItems(index: Int, position: Int): List<FeedItem> {
        return mutableListOf<FeedItem>().also { items ->
            val visibleStories = stories.filter { it.type == StoryType.SHORTS && it.video?.videoId != null }
            if (visibleStories.isNotEmpty()) {
                // The label shows only when the flag is set and the text is non-blank, and this
                // same boolean is also passed to the shorts row below.
                val displayLabel = labelDisplay && !label.isNullOrBlank()
                items.add(ComponentDivider(index))
                if (displayLabel) {
                    items.add(
                        ThemedComponentLabel(
                            label,
                            index,
                            R.color.default_text_color_dark,
                            R.style.CnaTextAppearance_SectionPage_SectionTitle,
                            isNavigable = isNavigable,
                            paddingStartDimen = R.dimen.screen_margin,
                            showReorderButton = showReorderButton
                        )
                    )
                }
                items.add(
                    CnaShortsLandingViewMoreItem(
                        displayLabel,
                        originalId,
                        visibleStories,
                        index,
                        R.color.default_text_color_dark,
                        topicId
                    )
                )
            }
        }
    }
}
