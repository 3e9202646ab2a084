/*
 * Converts a style-and-beauty story list into landing feed rows, reusing the story list and label
 * held by StoryListComponent. When there are no stories nothing is emitted, not even the title
 * row.
 */
package com.zennoren.content.model

import androidx.annotation.Keep
import com.zennoren.R
import app.feed.items.CenteredLifestyleTitleCta as CenteredLifestyleTitleCtaItem
import app.feed.items.FeedItem
import app.feed.items.StyleAndBeautyStory as StyleAndBeautyItem
import app.util.isNotNullOrEmpty

@Keep
open class StyleAndBeautyComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    themeColor: String?,
    personalisationId:String
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor,themeColor,personalisationId) {

    override fun toLandingItems(position: Int, size: Int): List<FeedItem> {
        val sanitizedStories = mutableListOf<FeedItem>()

        if (stories.isNotEmpty()) {
            // The centred title-and-CTA row appears only when a view-more title is set, and its
            // label passes through viewMoreTitleFallback with the component label.
            if (ctaInfo.viewMoreTitle.isNotNullOrEmpty()) {
                sanitizedStories += CenteredLifestyleTitleCtaItem(
                    this,
                    ctaInfo.cta,
                    label = ctaInfo.viewMoreTitle.viewMoreTitleFallback(label),
                    position
                )
            }

            // All stories go into one row, placed after any title row.
            sanitizedStories += StyleAndBeautyItem(stories = stories, position, R.color.default_lifestyle_featured_title_color)
        }

        return sanitizedStories
    }

}
