/*
 * Wraps every story of a lifestyle today block in a single feed item. That item carries the
 * component's theme, background colour string and background image. No item is produced when the
 * story list is empty.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.LifeStyleTodayStory as LifestyleTodayStoryItem
import com.zennoren.R

open class LifeStyleTodayComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    themeColor: String?,
    private val componentTheme: Int,
    val componentBgColor: String?,
    val componentBgImage: String?,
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
                // All stories go into one item in their given order, the first one included. The
                // title colour is a fixed resource, and the position is passed as backgroundColor.
                add(
                    LifestyleTodayStoryItem(
                        stories = stories,
                        backgroundColor = position,
                        textColor = R.color.default_lifestyle_featured_title_color,
                        componentTheme = componentTheme,
                        componentBgColor = componentBgColor,
                        componentBgImage = componentBgImage
                    )
                )
            }
        }
}
