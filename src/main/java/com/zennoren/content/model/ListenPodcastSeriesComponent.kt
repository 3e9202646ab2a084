/*
 * Turns a series component's stories into feed rows. Only PROGRAM stories are kept. If any exist,
 * the component emits an optional label, then one block holding those programs, then a full-width
 * divider. If there are no programs, it adds nothing to the feed.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.feed.items.ComponentLabel
import app.feed.items.ComponentLineWidthDivider
import app.feed.items.FeedItem
import app.feed.items.ListenPodcastSeriesBlock

open class ListenPodcastSeriesComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    val stories: List<Story>,
    position: Int,
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    subtitle: String?,
    personalisationId: String,
) : ListenComponent(id, originalId, label, labelDisplay, position, subtitle, personalisationId) {
    override fun toListenItems(position: Int): List<FeedItem> {
        val data: MutableList<FeedItem> = mutableListOf()
        // Stories of other types stay in the stories property but never reach the feed from here.
        val programs = stories.filter { story -> story.type == StoryType.PROGRAM }
        if (programs.isNotEmpty()) {
            if (labelDisplay) {
                // The same position value is passed as backgroundColor to both the label and the
                // block, so the two rows match.
                data.add(
                    ComponentLabel(
                        title = label,
                        backgroundColor = position,
                        navigable = isNavigable
                    )
                )
            }
            data.add(ListenPodcastSeriesBlock(stories = programs, backgroundColor = position))
            data.add(ComponentLineWidthDivider(R.color.default_background_color))
        }
        return data
    }
}
