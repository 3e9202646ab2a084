/*
 * Turns a travel story-list component into landing feed items. It adds nothing when the component
 * has no stories; otherwise it adds an optional centered title/CTA item followed by one travel
 * item that carries the whole story list.
 */
package com.zennoren.content.model

import app.feed.items.CenteredLifestyleTitleCta as CenteredLifestyleTitleCtaItem
import app.feed.items.FeedItem
import app.feed.items.TravelStory as TravelStoryItem
import app.util.isNotNullOrEmpty
import com.zennoren.R

open class TravelComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    subtitle: String?,
    personalisationId:String
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor,subtitle,personalisationId) {
    override fun toLandingItems(collectionPosition: Int, componentCount: Int): List<FeedItem> {
        val feedItems = arrayListOf<FeedItem>()
        if (stories.isNotEmpty()) {
            // The CTA header appears only when viewMoreTitle is neither null nor empty; the
            // displayed title comes from viewMoreTitleFallback with the label.
            if (ctaInfo.viewMoreTitle.isNotNullOrEmpty()) {
                val ctaItem = CenteredLifestyleTitleCtaItem(this, ctaInfo.cta, viewMoreTitleFallback(ctaInfo.viewMoreTitle, label), collectionPosition)
                feedItems.add(ctaItem)
            }

            // Every story goes into this single item, with collectionPosition and a fixed
            // lifestyle title colour resource.
            val storyListItem = TravelStoryItem(stories, collectionPosition, R.color.default_lifestyle_featured_title_color)
            feedItems.add(storyListItem)
        }

        return feedItems
    }
}
