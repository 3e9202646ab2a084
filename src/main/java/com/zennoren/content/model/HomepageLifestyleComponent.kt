/*
 * Builds the feed rows for a homepage lifestyle section from a list of stories. toLandingItems
 * emits, in order, a divider, an optional themed label, one block holding every story, and an
 * optional call-to-action row. The label, story block and CTA all use fixed lifestyle colour,
 * font, style and drawable resources. Only the divider follows the background colour the caller
 * passes in. Id, label, stories and personalisation fields go unchanged to StoryListComponent,
 * which owns them.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.feed.items.ComponentDivider
import app.feed.items.FeedItem
import app.feed.items.HomeLifestyleStory as HomeLifestyleStoryItem
import app.feed.items.ThemedComponentCta as ThemedComponentCtaItem
import app.feed.items.ThemedComponentLabel

class HomepageLifestyleComponent(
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
    showReorderButton: Boolean = false
) : StoryListComponent(
    id = id,
    originalId = originalId,
    label = label,
    labelDisplay = labelDisplay,
    stories = stories,
    backgroundColor = backgroundColor,
    themeColor = themeColor,
    personalisationId = personalisationId,
    showReorderButton = showReorderButton
) {

    /**
     * Returns nothing when stories is empty, and otherwise two to four items. For example, with
     * three stories, labelDisplay false and no CTA, the result is the divider followed by one
     * HomeLifestyleStoryItem that holds all three stories. The textColor argument is not read
     * here; text colours come from resources instead.
     */
    override fun toLandingItems(backgroundColor: Int, textColor: Int): List<FeedItem> {

        // One colour resource is shared by the label, the story block and the CTA, so changing it
        // recolours all three together.
        val titleColor = R.color.default_lifestyle_secondary_title_color

        return buildList {

            if (stories.isNotEmpty()) {
                // This is the only item that takes the caller's backgroundColor; every later item
                // uses the lifestyle background resource.
                add(
                    ComponentDivider(
                        backgroundColor = backgroundColor
                    )
                )

                if (labelDisplay) {
                    add(
                        ThemedComponentLabel(
                            title = label,
                            backgroundColor = R.color.cna_lifestyle_today_background_color,
                            textColor = titleColor,
                            textAppearance = R.style.CnaTextAppearance_LandingPage_HomeLifestyle_SectionHeader_Title,
                            textSpacing = 0.08f,
                            isNavigable = isNavigable,
                            showReorderButton = showReorderButton
                        )
                    )
                }
                add(
                    HomeLifestyleStoryItem(
                        stories = stories,
                        backgroundColor = R.color.cna_lifestyle_today_background_color,
                        textColor = titleColor,
                        font = R.font.delegate_medium,
                        backgroundResource = R.drawable.bg_lifestyle_ripple_background
                    )
                )

                // The CTA row is added only when ctaInfo.cta is non-null. The qualified this is
                // needed because a bare this inside buildList refers to the list being built, not
                // to the component.
                ctaInfo.cta?.let {
                    add(
                        ThemedComponentCtaItem(
                            component = this@HomepageLifestyleComponent,
                            cta = it,
                            label = ctaInfo.viewMoreTitle.viewMoreTitleFallback(label),
                            backgroundColor = R.color.cna_lifestyle_today_background_color,
                            textColor = titleColor,
                            textAppearance = R.style.CnaTextAppearance_LandingPage_HomeLifestyle_Cta_Title
                        )
                    )
                }
            }
        }
    }
}
