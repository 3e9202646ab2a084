/*
 * Turns a lifestyle dynamic listing into at most one feed item, built from the story list and the
 * component's styling fields. When stories exist, a single LifeStyleDynamicListing is produced,
 * and its list part depends on showHeader. An empty story list yields an empty result.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.LifeStyleDynamicListing

open class LifeStyleDynamicListingComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val stories: List<Story>,
    val showHeader: Boolean,
    val componentBgColor: String?,
    val componentBgImage: String?,
    val componentTheme: Int,
    val ctaInfo: CtaInfo,
    override val themeColor: String?,
    override val personalisationId: String
) : Component {
    /**
     * Whatever showHeader is, the first story is passed as headerStory. Only storyList differs
     * between the two branches.
     */
    override fun toLandingItems(position: Int, offset: Int): List<FeedItem> = mutableListOf<FeedItem>()
        .apply {
            if (stories.isNotEmpty()) {
                // With a header, the first story is taken out of the list. For four stories,
                // headerStory is story 0 and storyList holds stories 1 to 3. With only one story,
                // subList(1, 1) gives an empty list rather than an error.
                if (showHeader) {
                    add(
                        LifeStyleDynamicListing(
                            headerStory = stories[0],
                            storyList = stories.subList(1, stories.size),
                            label = label,
                            ctaInfo = ctaInfo,
                            backgroundColor = position,
                            showHeader = showHeader,
                            componentBgColor = componentBgColor,
                            componentBgImage = componentBgImage,
                            componentTheme = componentTheme
                        )
                    )
                } else {
                    // Without a header, storyList is the full range. For four stories it holds all
                    // four, including the one also passed as headerStory.
                    add(
                        LifeStyleDynamicListing(
                            headerStory = stories[0],
                            storyList = stories.subList(0, stories.size),
                            label = label,
                            ctaInfo = ctaInfo,
                            backgroundColor = position,
                            showHeader = showHeader,
                            componentBgColor = componentBgColor,
                            componentBgImage = componentBgImage,
                            componentTheme = componentTheme
                        )
                    )
                }
            }
        }
}
