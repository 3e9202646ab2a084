/*
 * Builds a luxury lifestyle block: an optional centred title with a call to action, then one item
 * holding all stories. Both items use fixed colour resources instead of the position passed in. An
 * empty story list gives no items.
 */
package com.zennoren.content.model

import app.feed.items.CenteredLifestyleTitleCta as CenteredLifestyleTitleCtaItem
import app.feed.items.FeedItem
import app.feed.items.LifeStyleLuxuryStory
import app.util.isNotNullOrEmpty
import com.zennoren.R

open class LifeStyleLuxuryComponent(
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
) : StoryListComponent(
    id = id,
    originalId = originalId,
    label = label,
    labelDisplay = labelDisplay,
    stories = stories,
    backgroundColor = backgroundColor,
    themeColor = themeColor,
    personalisationId = personalisationId
) {
    override fun toLandingItems(position: Int, offset: Int): List<FeedItem> = mutableListOf<FeedItem>()
        .apply {
            if (stories.isNotEmpty()) {

                // The title row appears only when the call-to-action info has a view-more title.
                // The component's own label is handed to viewMoreTitleFallback together with that
                // title.
                if(ctaInfo.viewMoreTitle.isNotNullOrEmpty()) {
                    add(

                        CenteredLifestyleTitleCtaItem(
                            component = this@LifeStyleLuxuryComponent,
                            cta = ctaInfo.cta,
                            label = ctaInfo.viewMoreTitle.viewMoreTitleFallback(label),
                            backgroundColor = R.color.home_luxury_section_background_color,
                            textColor = R.color.home_luxury_section_title_color
                        )
                    )
                }

                // This item is added whenever stories exist, with or without the title row. It
                // receives the full list, including the first story.
                add(
                    LifeStyleLuxuryStory(
                        stories = stories,
                        backgroundColor = R.color.home_luxury_section_background_color,
                        textColor = R.color.default_lifestyle_featured_title_color
                    )
                )
            }
        }
}
