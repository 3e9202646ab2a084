/*
 * Builds the feed rows for a homepage luxury section from its stories. The layout matches the
 * other themed story sections: a divider, an optional label, one HomeLuxuryStory block carrying
 * all stories, and a CTA row when one is configured. All rows after the divider take luxury
 * colour, style and ripple drawable resources rather than the colours passed by the caller. The
 * shared fields are held by StoryListComponent.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.feed.items.ComponentDivider
import app.feed.items.FeedItem
import app.feed.items.HomeLuxuryStory
import app.feed.items.ThemedComponentCta as ThemedComponentCtaItem
import app.feed.items.ThemedComponentLabel

class HomepageLuxuryComponent(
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
     * An empty story list yields an empty result, so the section takes no space. Otherwise the
     * result has between two and four items in fixed order. The textColor parameter is ignored.
     */
    override fun toLandingItems(backgroundColor: Int, textColor: Int): List<FeedItem> {


        return buildList {

            if (stories.isNotEmpty()) {
                add(
                    ComponentDivider(
                        backgroundColor = backgroundColor
                    )
                )

                // The label uses the section title colour, while the story block and the CTA below
                // use the separate section content colour.
                if (labelDisplay) {
                    add(
                        ThemedComponentLabel(
                            title = label,
                            backgroundColor = R.color.home_luxury_section_background_color,
                            textColor = R.color.home_luxury_section_title_color,
                            textAppearance = R.style.CnaTextAppearance_LandingPage_HomeLuxury_SectionHeader_Title,
                            textSpacing = 0.08f,
                            isNavigable = isNavigable,
                            showReorderButton = showReorderButton
                        )
                    )
                }
                add(
                    HomeLuxuryStory(
                        stories = stories,
                        backgroundColor = R.color.home_luxury_section_background_color,
                        textColor = R.color.home_luxury_section_content_color,
                        backgroundResource = R.drawable.bg_luxury_ripple_background
                    )
                )

                // This row appears only when ctaInfo.cta is non-null. Its text is viewMoreTitle
                // passed through viewMoreTitleFallback with the section label, and it uses the
                // content colour.
                ctaInfo.cta?.let {
                    add(
                        ThemedComponentCtaItem(
                            component = this@HomepageLuxuryComponent,
                            cta = it,
                            label = ctaInfo.viewMoreTitle.viewMoreTitleFallback(label),
                            backgroundColor = R.color.home_luxury_section_background_color,
                            textColor = R.color.home_luxury_section_content_color
                        )
                    )
                }
            }
        }
    }
}
