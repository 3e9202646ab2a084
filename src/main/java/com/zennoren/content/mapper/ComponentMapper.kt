/*
 * Trims the stories of a page's components so that each shows only its allowed slice. Unless a
 * component opts out through excludeDedupe, it also loses any story already kept by an earlier
 * component. One mutable id list is threaded through the components in list order: dedupe drops
 * stories whose ids are already in it, cuts the rest by the type's count and offset rules, and
 * then appends the ids it kept. filterDuplicateStories returns the trimmed components and
 * existingIds only the collected ids. limitInfinityComponentStories caps paginated components at
 * twelve stories and moves the infinite scroll listing to the end.
 */
package com.zennoren.content.mapper

import com.zennoren.content.db.entity.ComponentType
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.StoryWithLiveEventEntity

class ComponentMapper {
    fun filterDuplicateStories(
        list: List<ComponentWithDetailsEntity>,
    ): List<ComponentWithDetailsEntity> {
        // The list is shared across the whole page, so when an earlier component keeps a story,
        // later ones lose it.
        val uniqueIds = mutableListOf<String>()
        return list.map { componentWithDetails ->
            componentWithDetails.dedupe(uniqueIds)
        }
    }

    /**
     * Types that ignore limiting are returned untouched and add no ids here. For every other type,
     * nids is rewritten to the kept story ids.
     */
    private fun ComponentWithDetailsEntity.dedupe(uniqueIds: MutableList<String>): ComponentWithDetailsEntity {
        val componentType = componentEntity.type
        if (componentType.ignoreLimitingStories()) {
            return this
        }
        // Revamp view modes use a fixed count and offset of 5
        val fieldCount = if (componentType.isRevampViewModes()) 5 else fieldCount
        val fieldOffset = if (componentType.isRevampViewModes()) 5 else fieldOffset
        val totalStories = sortedStories.size
        val finalStories =
            when {
                // Secondary top stories take the slice after fieldOffset, up to fieldCount -
                // fieldOffset items. With count 8, offset 3 and 10 stories, the first 3 are
                // skipped and at most 5 of the remaining unseen ones are kept. The offset counts
                // positions before de-duplication. The result is empty when either field is null,
                // or when the offset reaches the total or the count.
                componentType.isTopStoriesSecondary() -> {
                    when {
                        fieldCount == null || fieldOffset == null -> listOf()
                        fieldOffset >= totalStories -> listOf()
                        fieldOffset >= fieldCount -> listOf()
                        else -> {
                            var secondaryStories =
                                sortedStories.drop(fieldOffset).filter { story ->
                                    excludeDedupe || !uniqueIds.contains(story.storyEntity.id)
                                }
                            val numberStoriesRequired = fieldCount - fieldOffset
                            if (numberStoriesRequired < secondaryStories.count()) {
                                secondaryStories =
                                    secondaryStories.subList(
                                        0,
                                        numberStoriesRequired
                                    )
                            }
                            secondaryStories
                        }
                    }
                }

                // Primary top stories keep the first min(count, offset, size) unseen stories;
                // count 8 and offset 3 keep 3.
                componentType.isTopStoriesPrimary() ->
                    limitStoriesOfTopStoriesPrimary(
                        fieldCount,
                        fieldOffset,
                        sortedStories.filter { excludeDedupe || !uniqueIds.contains(it.storyEntity.id) })
                else -> limitStoriesOfFeaturedListing(
                    fieldCount,
                    sortedStories.filter { excludeDedupe || !uniqueIds.contains(it.storyEntity.id) }
                )
            }

        // Kept ids are recorded only when the component takes part in de-duplication, so an
        // excludeDedupe component neither loses stories nor hides them from later ones.
        val storyIds = finalStories.map { it.storyEntity.id }
        if (!excludeDedupe) {
            uniqueIds.addAll(storyIds)
        }
        return copy(
            componentEntity = componentEntity.copy(
                nids = storyIds.toMutableList()),
            stories = finalStories
        )
    }

    /**
     * A null fieldCount keeps every story; otherwise at most the first fieldCount are kept.
     */
    private fun limitStoriesOfFeaturedListing(
        fieldCount: Int?,
        swStories: List<StoryWithLiveEventEntity>
    ) = if (fieldCount == null) {
        swStories
    } else if (swStories.size <= fieldCount) {
        swStories
    } else {
        swStories.subList(0, fieldCount)
    }

    /**
     * A null count or offset keeps every story.
     */
    private fun limitStoriesOfTopStoriesPrimary(
        fieldCount: Int?,
        fieldOffset: Int?,
        swStories: List<StoryWithLiveEventEntity>
    ) = if (fieldCount == null || fieldOffset == null) {
        swStories
    } else {
        swStories.subList(
            0,
            minOf(
                fieldCount,
                fieldOffset,
                swStories.size
            )
        )
    }

    /**
     * Runs the same pass as filterDuplicateStories but returns only the ids, in order. Unlike in
     * dedupe, ignore-limiting components here add all their sorted story ids unless excludeDedupe
     * is set.
     */
    fun existingIds(list: List<ComponentWithDetailsEntity>): List<String> {
        val ids = mutableListOf<String>()
        list.forEach { componentWithDetails ->
            if (componentWithDetails.componentEntity.type.ignoreLimitingStories()) {
                if (!componentWithDetails.excludeDedupe) {
                    ids.addAll(componentWithDetails.sortedStories.map { it.storyEntity.id })
                }
            } else {
                // Called only to append the kept ids; the trimmed copy is discarded.
                componentWithDetails.dedupe(ids)
            }
        }
        return ids
    }

    private fun Int.isTopStoriesPrimary(): Boolean =
        this == ComponentType.TOP_STORIES_PRIMARY || this == ComponentType.TOP_STORIES_PRIMARY_SECTION || this == ComponentType.TOP_STORIES
                || this == ComponentType.TOP_STORIES_PRIMARY_SECTION_CNAR

    private fun Int.isTopStoriesSecondary(): Boolean =
        this == ComponentType.TOP_STORIES_SECONDARY
                || this == ComponentType.TOP_STORIES_SECONDARY_SECTION
                || this == ComponentType.TOP_STORIES_SECONDARY_SECTION_CNAR

    private fun Int.isRevampViewModes(): Boolean =
        this == ComponentType.LIFESTYLE_ENTERTAINMENT
                || this == ComponentType.LIFESTYLE_FEATURED_VIDEOS
                || this == ComponentType.LIFESTYLE_STYLE_AND_BEAUTY
                || this == ComponentType.LIFESTYLE_WOMEN_AND_LIVING
                || this == ComponentType.LIFESTYLE_TRAVEL
                || this == ComponentType.LIFESTYLE_WELLNESS_AND_BUYERS
                || this == ComponentType.LIFESTYLE_TODAY
                || this == ComponentType.LIFESTYLE_LUXURY
                || this == ComponentType.SHORTS_FIVE_GRID
                || this == ComponentType.VISUAL_STORIES_FIVE_GRID

    private fun Int.ignoreLimitingStories(): Boolean =
        this == ComponentType.INTERACTIVE
                || this in ComponentType.CIA_WIDGET_TYPES
                || this == ComponentType.SPOTLIGHT
                || this == ComponentType.SPOTLIGHT_LUXURY
                || this == ComponentType.INFINITE_LIST
                || this == ComponentType.INFINITE_LIST_LUXURY
                || this == ComponentType.LIFESTYLE_INFINITE_SCROLL_COMPONENT
                || this == ComponentType.LIFESTYLE_VIDEO_INFINITE_SCROLL
                || this == ComponentType.VERTICAL_VIDEOS_FINITE_SCROLL
                || this == ComponentType.VISUAL_STORIES_GRID_FINITE_SCROLL
                || this == ComponentType.CNAR_INFINITE_SCROLL_LISTING
                || this == ComponentType.CNAR_INFINITE_SCROLL_LISTING_SS

    /**
     * Matches paginated view modes by their viewMode string; null never matches.
     */
    private fun String?.isRevampPaginationViewMode(): Boolean =
        this == "cnar_vertical_videos_finite_scroll"
                || this == "cnar_visual_stories_grid_infinite"
                || this == "cnar_infinite_scroll_listing"
                || this == "cnar_infinite_scroll_ss"

    /**
     * In the first pass, paginated components get at most 12 unseen stories and record their ids.
     * Other components are run through dedupe only to record ids.
     */
    fun limitInfinityComponentStories(list: List<ComponentWithDetailsEntity>): List<ComponentWithDetailsEntity> {
        val ids = mutableListOf<String>()
        val list = list.map { componentWithDetails ->
            val cachedStories = if (componentWithDetails.componentEntity.viewMode.isRevampPaginationViewMode()) {
                val fetchedStories = if (componentWithDetails.excludeDedupe) {
                    componentWithDetails.sortedStories.take(12)
                } else {
                    componentWithDetails.sortedStories
                        .filter { !ids.contains(it.storyEntity.id) }
                        .take(12)
                }
                val storyIds = fetchedStories.map { it.storyEntity.id }
                if (!componentWithDetails.excludeDedupe) {
                    ids.addAll(storyIds)
                }
                componentWithDetails.copy(
                    componentEntity = componentWithDetails.componentEntity.copy(
                        nids = storyIds.toMutableList()
                    ), stories = fetchedStories
                )
            } else {
                // Only collects the ids; the component itself is kept unchanged
                componentWithDetails.dedupe(ids)
                componentWithDetails
            }
            cachedStories
        }

        // The infinite scroll listing goes last, without stories shown by the other components
        val infinityComponent = list.find {
            it.componentEntity.viewMode == "infinite_scroll_listing"
                    || it.componentEntity.viewMode == "infinite_scroll_listing_ss"
        } ?: return list
        // Every infinite scroll listing is removed here, and only the first one found is appended
        // at the end.
        val restComponent = list.filterNot {
            it.componentEntity.viewMode == "infinite_scroll_listing" ||
                    it.componentEntity.viewMode == "infinite_scroll_listing_ss"
        }
        // Its stories are checked against a fresh filterDuplicateStories pass over the other
        // components, not against the ids from the first pass, and are capped at 12.
        val fetchedStories = if (infinityComponent.excludeDedupe) {
            infinityComponent.sortedStories.take(
                12
            )
        } else {
            val ids = filterDuplicateStories(restComponent)
                .filter { !it.excludeDedupe }
                .flatMap {
                    it.stories.map { story -> story.storyEntity.id }
                }
            infinityComponent.sortedStories
                .filter { !ids.contains(it.storyEntity.id) }
                .take(12)
        }
        val storyIds = fetchedStories.map { it.storyEntity.id }
        return restComponent + infinityComponent.copy(
            componentEntity = infinityComponent.componentEntity.copy(
                nids = storyIds.toMutableList()
            ), stories = fetchedStories
        )
    }
}
