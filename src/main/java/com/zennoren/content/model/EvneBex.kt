/*
 * Builds the ordered list of UI items for one page of a topic listing from the topic's stories.
 * The pageType string picks one of three layouts: luxury, lifestyle or the default. Each layout
 * starts with a header-follow item and a sort/filter info item. It then splits the stories into
 * chunks at indices 2, 5 and 10, with advertisements or a trending-topics item between the chunks.
 * It ends with a pagination item when there is more than one page, and the returned list's order
 * is the display order.
 */
package com.zennoren.content.model

import android.content.Context
import app.navigation3.AdvertisementItem
import app.navigation3.DefaultPaginationItem
import app.navigation3.DefaultSortFilterItem
import app.navigation3.DefaultStoryItem
import app.navigation3.HeaderFollowItem
import app.navigation3.LifeStyleHeaderFollowItem
import app.navigation3.LifeStylePaginationItem
import app.navigation3.LifeStyleSortFilterInfoItem
import app.navigation3.LifeStyleEvneBexThumbnailStoryItem
import app.navigation3.LuxuryHeaderFollowItem
import app.navigation3.LuxuryPaginationItem
import app.navigation3.LuxurySortFilterInfoItem
import app.navigation3.LuxuryEvneBexThumbnailStoryItem
import app.navigation3.NoResultsItem
import app.navigation3.EvneBexItem
import app.navigation3.TrendingTopicsItem
import app.util.getDeviceType
import util.newCustomAdvertisement
import util.newSlotAdvertisement
import util.newTopicAdvertisement
import com.zennoren.R
import kotlin.math.min

data class EvneBex(val topic: Topic, val stories: List<Story> = emptyList(), val pagingInfo: PagingInfo) {

    fun toEvneBexUiItems(
        context: Context,
        topics: List<Topic>? = emptyList(),
        following: Boolean,
        sortFilterEnabled: Boolean,
        noResultMessage: String,
        pageType: String,
        correlator: String
    ): List<EvneBexItem> {

        // Every advertisement built in this call gets this one map as its customTargeting; the
        // value is topic.cmsKeyword and may be null.
        val cmskeywords = hashMapOf<String, Any?>("cmskeywords" to topic.cmsKeyword)

        val items = mutableListOf<EvneBexItem>()
        // storyCount sets every chunk threshold below; each subList end is clamped with min, so a
        // short list never asks for an index past its size.
        val storyCount = stories.count()

        // Only the exact strings "luxury-menu" and "lifestyle-menu" pick those layouts; any other
        // value, including an empty one, falls through to the default layout.
        when (pageType) {
            "luxury-menu" -> {
                // A null topic name is shown as an empty header rather than skipped.
                items.add(LuxuryHeaderFollowItem(topic.name ?: "", following))
                // The sort/filter item always follows the header, even when there are no stories,
                // and it reports the counts from pagingInfo rather than stories.size.
                val sortFilterInfo = SortFilterInfo(sortFilterEnabled, pagingInfo.itemCount, pagingInfo.totalItems)
                items.add(LuxurySortFilterInfoItem(sortFilterInfo))

                // With no stories only the no-results item is added here; storyCount is 0, so the
                // later chunk and ad blocks are all skipped, but pagination can still follow.
                if (stories.isNullOrEmpty()) {
                    val emptyStoryItem = NoResultsItem(noResultMessage)
                    items.add(emptyStoryItem)
                } else {
                    // hasDivider uses the index within this chunk, so the first story of every
                    // chunk never gets a divider.
                    val storyContentItems = stories.subList(0, min(5, storyCount))
                        .mapIndexed { index, story -> LuxuryEvneBexThumbnailStoryItem(story, hasDivider = index != 0) }
                    items.addAll(storyContentItems)
                }

                // With 7 stories, for example, the list is header, sort/filter, stories 0-4, this
                // ad, stories 5-6 and then an optional pagination item; with 5 or fewer stories no
                // ad appears.
                if (storyCount > 5) {
                    val advertisement =
                        newTopicAdvertisement(
                            adPageType = "topic",
                            adPositionType = "listingpage",
                            adSectionType = "na",
                            adUnit = "cnalux_android",
                            customTargeting = cmskeywords
                        ).apply { this.correlator = correlator }
                    // The advertisement item uses the localized advertisement label and always
                    // passes true for its last flag.
                    items.add(AdvertisementItem(advertisement, context.resources.getString(R.string.msg_advertisement), true))

                    val storyContentItems = stories.subList(5, min(10, storyCount))
                        .mapIndexed { index, story -> LuxuryEvneBexThumbnailStoryItem(story, hasDivider = index != 0) }
                    items.addAll(storyContentItems)
                }

                // The second luxury ad goes between story 9 and story 10, built as a slot ad with
                // the same targeting map and correlator as the first.
                if (storyCount > 10) {
                    val advertisement =
                        newSlotAdvertisement(
                            adUnit = "cnalux_android",
                            adSlotType = "imu1",
                            adPageType = "topic",
                            adPositionType = "listingpage",
                            adSectionType = "na",
                            customTargeting = cmskeywords
                        ).apply { this.correlator = correlator }
                    items.add(AdvertisementItem(advertisement, context.resources.getString(R.string.msg_advertisement), true))

                    // This final chunk has no upper bound, so every story from index 10 to the end
                    // of the page is listed here.
                    val storyContentItems = stories.subList(10, storyCount)
                        .mapIndexed { index, story -> LuxuryEvneBexThumbnailStoryItem(story, hasDivider = index != 0) }
                    items.addAll(storyContentItems)
                }

                // Pagination is appended last, after all stories and ads, and only when pagingInfo
                // reports more than one page.
                if (pagingInfo.totalPage > 1) {
                    val paginationItem = LuxuryPaginationItem(pagingInfo)
                    items.add(paginationItem)
                }
            }
            "lifestyle-menu" -> {
                items.add(LifeStyleHeaderFollowItem(topic.name ?: "", following))
                val sortFilterInfo = SortFilterInfo(sortFilterEnabled, pagingInfo.itemCount, pagingInfo.totalItems)
                items.add(LifeStyleSortFilterInfoItem(sortFilterInfo))

                if (stories.isNullOrEmpty()) {
                    val emptyStoryItem = NoResultsItem(noResultMessage)
                    items.add(emptyStoryItem)
                } else {
                    // The lifestyle layout has only one advertisement, placed after the second
                    // story, and only when there are at least 3 stories.
                    if (storyCount > 2) {
                        val storyContentItems = stories.subList(0, 2)
                            .mapIndexed { index, story -> LifeStyleEvneBexThumbnailStoryItem(story, hasDivider = index != 0) }
                        items.addAll(storyContentItems)

                        val advertisement =
                            newTopicAdvertisement(
                                adPageType = "topic",
                                adPositionType = "listingpage",
                                adSectionType = "na",
                                adUnit = "cnalif_android",
                                customTargeting = cmskeywords
                            ).apply { this.correlator = correlator }
                        items.add(AdvertisementItem(advertisement, context.resources.getString(R.string.msg_advertisement), true))


                        // With 4 stories, for example, this chunk holds indices 2 and 3; with 9
                        // stories it holds 2 to 4.
                        val storyContent2Items = stories.subList(2, min(5, storyCount))
                            .mapIndexed { index, story -> LifeStyleEvneBexThumbnailStoryItem(story, hasDivider = index != 0) }
                        items.addAll(storyContent2Items)
                    } else {
                        // Reached only with 1 or 2 stories, so the whole list goes here with no
                        // advertisement.
                        val storyContentItems = stories.subList(0, min(5, storyCount))
                            .mapIndexed { index, story -> LifeStyleEvneBexThumbnailStoryItem(story, hasDivider = index != 0) }
                        items.addAll(storyContentItems)
                    }
                }
                // Unlike the luxury layout, these later lifestyle chunks have no ads between them;
                // because the divider index restarts, stories 5 and 10 each start without a
                // divider.
                if (storyCount > 5) {
                    val storyContentItems = stories.subList(5, min(10, storyCount))
                        .mapIndexed { index, story -> LifeStyleEvneBexThumbnailStoryItem(story, hasDivider = index != 0) }
                    items.addAll(storyContentItems)
                }
                if (storyCount > 10) {
                    val storyContentItems = stories.subList(10, storyCount)
                        .mapIndexed { index, story -> LifeStyleEvneBexThumbnailStoryItem(story, hasDivider = index != 0) }
                    items.addAll(storyContentItems)
                }
                if (pagingInfo.totalPage > 1) {
                    val paginationItem = LifeStylePaginationItem(pagingInfo)
                    items.add(paginationItem)
                }
            }
            else -> {

                // The default layout builds the same header and sort/filter pair, using the
                // non-themed item types.
                val topicName = topic.name

                val headerFollowItem = HeaderFollowItem(topicName ?: "", following)
                items.add(headerFollowItem)

                val sortFilterInfo = SortFilterInfo(sortFilterEnabled, pagingInfo.itemCount, pagingInfo.totalItems)
                items.add(DefaultSortFilterItem(sortFilterInfo))

                if (stories.isNullOrEmpty()) {
                    val emptyStoryItem = NoResultsItem(noResultMessage)
                    items.add(emptyStoryItem)
                } else {
                    // The first chunk is at most two stories, so a list of 1 or 2 stories ends
                    // here with no advertisement.
                    val storyContentItems = stories.subList(0, min(2, storyCount))
                        .mapIndexed { index, story -> DefaultStoryItem(story, index != 0) }
                    items.addAll(storyContentItems)

                    if (storyCount > 2) {
                        // The arguments are positional: page type "topic", position "landingpage"
                        // and section "na". No ad unit is passed, unlike the themed layouts.
                        val advertisement = newTopicAdvertisement("topic", "landingpage", "na", customTargeting = cmskeywords)
                            .apply { this.correlator = correlator }
                        items.add(AdvertisementItem(advertisement, context.resources.getString(R.string.msg_advertisement), true))
                        val storyContent2Items = stories.subList(2, min(5, storyCount))
                            .mapIndexed { index, story -> DefaultStoryItem(story, index != 0) }
                        items.addAll(storyContent2Items)
                    }
                }

                // Stories beyond index 4 trigger the middle block: a trending-topics item goes
                // after story 4, but only if the topics list is non-null and non-empty.
                if (storyCount > 5) {
                    if (!topics.isNullOrEmpty()) {
                        // The title is a fixed English string, not a string resource.
                        items.add(TrendingTopicsItem("Trending Topics", topics))
                    }

                    val storyContentItems = stories.subList(5, min(10, storyCount))
                        .mapIndexed { index, story -> DefaultStoryItem(story, index != 0) }
                    items.addAll(storyContentItems)
                }

                // With 12 stories, for example, the default list is header, sort/filter, 2
                // stories, ad, 3 stories, optional trending topics, 5 stories, this ad and then 2
                // stories.
                if (storyCount > 10) {
                    // This ad also carries the device type from the context together with the
                    // shared keyword targeting.
                    val advertisement = newCustomAdvertisement(
                        "cna_android",
                        "imu1", "topic",
                        "landingpage", "na",
                        context.getDeviceType(),
                        cmskeywords
                    ).apply { this.correlator = correlator }
                    items.add(AdvertisementItem(advertisement, context.resources.getString(R.string.msg_advertisement), true))
                    val storyContentItems = stories.subList(10, storyCount)
                        .mapIndexed { index, story -> DefaultStoryItem(story, index != 0) }
                    items.addAll(storyContentItems)
                }

                if (pagingInfo.totalPage > 1) {
                    val paginationItem = DefaultPaginationItem(pagingInfo)
                    items.add(paginationItem)
                }
            }
        }

        // The caller gets the mutable list itself, typed as a read-only List.
        return items
    }
}
