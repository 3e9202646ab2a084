/*
 * Builds the interviews and daily cuts block for the listen page from at most five audio stories.
 * It adds no label, and produces no item at all when no audio story exists.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.ListenInterviewsAndDailyCutsBlock
import com.zennoren.R

open class ListenInterviewsAndDailyCutsComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    val stories: List<Story>,
    backgroundColor: Int,
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    themeColor: String?,
    personalisationId: String
) : ListenComponent(
    id = id,
    originalId = originalId,
    label = label,
    labelDisplay = labelDisplay,
    backgroundColor = backgroundColor,
    themeColor = themeColor,
    personalisationId = personalisationId
) {
    override fun toListenItems(position: Int): List<FeedItem> = mutableListOf<FeedItem>()
        .apply {
            val storyList = stories.filter { story -> story.type == StoryType.AUDIO }
            // take(5) keeps the first five items in order and returns all of them when there are
            // fewer. For example, eight stories with six audio give five, and eight stories with
            // two audio give two.
            val items = storyList.take(5)
            if (items.isNotEmpty()) {
                // The block uses a fixed radio background colour resource instead of the position.
                // It also receives the component itself and its call-to-action info.
                add(
                    ListenInterviewsAndDailyCutsBlock(
                        component = this@ListenInterviewsAndDailyCutsComponent,
                        stories = items,
                        backgroundColor = R.color.radio_block_background_color,
                        cta = ctaInfo
                    )
                )
            }
        }
}
