/*
 * Turns a story-list component into landing feed items. With no stories it returns an empty list.
 * Otherwise it returns an optional centred title CTA header, followed by one WomenAndLivingStory
 * item that holds every story.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.feed.items.CenteredLifestyleTitleCta as CenteredLifestyleTitleCtaItem
import app.feed.items.FeedItem
import app.feed.items.WomenAndLivingStory
import app.util.isNotNullOrEmpty

open class WomenAndLivingComponent(
    id: String,
    originalId: String,
    title: String?,
    showHeader: Boolean,
    stories: List<Story>,
    listPosition: Int,
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    pageTitle: String?,
    personalisationId: String
) : StoryListComponent(id, originalId, title, showHeader, stories, listPosition, pageTitle, personalisationId) {

    override fun toLandingItems(pagePosition: Int, componentPosition: Int): List<FeedItem> {
        return mutableListOf<FeedItem>().apply {
            if (stories.isNotEmpty()) {
                // A null or empty view-more title drops only the header, and the story block is
                // still added after it.
                if (ctaInfo.viewMoreTitle.isNotNullOrEmpty()) {
                    add(
                        CenteredLifestyleTitleCtaItem(
                            this@WomenAndLivingComponent,
                            ctaInfo.cta,
                            viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
                            pagePosition
                        )
                    )
                }
                // All stories go into a single item with the default lifestyle featured title
                // colour. Because it is added last, it follows any header.
                add(
                    WomenAndLivingStory(stories, pagePosition, R.color.default_lifestyle_featured_title_color)
                )
            }
        }
    }
}
