/*
 * Builds landing feed items from a story list by cutting the stories into groups of five, where
 * each group becomes one header-with-thumbnails item. The method reads only the stories and the
 * category id, and ignores the rail argument.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.LuxurySectionHeaderThumbnailStory as LuxurySectionHeaderThumbnailStoryItem

class LuxuryInfinityComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    val ctaInfo: CtaInfo,
    themeColor: String?,
    personalisationId: String
) : StoryListComponent(
    id,
    originalId,
    label,
    labelDisplay,
    stories,
    backgroundColor,
    themeColor,
    personalisationId
) {
    /**
     * For example, seven stories chunk into groups of five and two, which gives two items: story 1
     * leads stories 2 to 5, and story 6 leads story 7. A group of one gets an empty follower list,
     * and no stories gives an empty result. chunked never yields an empty group, so currentList[0]
     * always exists.
     */
    override fun toLandingItems(categoryId: Int, rail: Int): List<FeedItem> {
        val list = mutableListOf<FeedItem>()

        // one item per group of five stories: the first leads, the rest follow
        stories.chunked(5).forEach { currentList ->
            list.add(
                LuxurySectionHeaderThumbnailStoryItem(
                    currentList[0],
                    if (currentList.size > 1) currentList.subList(1, currentList.size) else listOf(),
                    categoryId,
                    true
                )
            )
        }

        return list
    }
}
