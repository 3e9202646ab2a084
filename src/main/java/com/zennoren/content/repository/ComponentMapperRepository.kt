/*
 * Keeps in-memory story lists grouped first by a caller-supplied default key and then by component
 * id, plus a separate flat map of story lists per section. filterAndSaveComponentStoryId fills the
 * nested map from a page's components, and saveComponentStoryList can add a list directly.
 * getStoriesByComponentId and getComponentId read that map back, and clearComponentList drops one
 * key's entries or all of them. Reads return a new deduplicated list, so callers can change the
 * result without touching the stored one.
 */
package com.zennoren.content.repository

import com.zennoren.content.model.CnarListing1x4Component
import com.zennoren.content.model.Component
import com.zennoren.content.model.ContentListing2ColumnComponent
import com.zennoren.content.model.FeaturedListAdsComponent
import com.zennoren.content.model.FeaturedListComponent
import com.zennoren.content.model.InfinityComponent
import com.zennoren.content.model.LatestNews
import com.zennoren.content.model.LeftDirectionCarouselComponent
import com.zennoren.content.model.LifeStyleDynamicListingComponent
import com.zennoren.content.model.LifeStyleInfinityComponent
import com.zennoren.content.model.LifeStyleLatestNewsComponent
import com.zennoren.content.model.LifeStyleSectionComponent
import com.zennoren.content.model.LuxuryInfinityComponent
import com.zennoren.content.model.LuxuryTitleHeaderNormalStoryComponent
import com.zennoren.content.model.ProgramCarouselListingComponent
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryListComponent
import com.zennoren.ui.main.details.model.SwipeStory
import app.topics.toSwipeStories
import app.topics.toSwipeStory

/**
 * Repository mapping components to their story lists.
 */
class ComponentMapperRepository() {

    // use nested HashMap
    // first layer - default key
    // second layer - component_id, story list
    private val baseStoryMap = hashMapOf<String, HashMap<String, List<SwipeStory>>>()
    /**
     * Section id to stories, separate from baseStoryMap; only saveSectionList writes it and only
     * getSectionStoryList reads it.
     */
    private val sectionStoryMap = hashMapOf<String, List<SwipeStory>>()

    init {
        sectionStoryMap.clear()
    }

    // an empty key clears all mappings
    // if specify the default key, only clear the mappings under that key
    fun clearComponentList(keyStr: String = "") {
        if (keyStr.isEmpty()) {
            baseStoryMap.clear()
        } else {
            // Removing a key that was never saved changes nothing.
            baseStoryMap.remove(keyStr)
        }
    }

    fun getStoriesByComponentId(componentId: String, defaultKey: String): List<SwipeStory> {
        // Both a missing default key and a missing component give an empty list; distinct() keeps
        // the first copy of each equal story, in order.
        return baseStoryMap[defaultKey]?.get(componentId)?.distinct()?.toMutableList() ?: emptyList()
    }

    fun filterAndSaveComponentStoryId(componentList: List<Component?>, defaultKey: String) {
        // The existing inner map for this key is reused, so repeated calls add to earlier results
        // rather than replacing them.
        val baseStoryMapKey: HashMap<String, List<SwipeStory>> = baseStoryMap[defaultKey] ?: hashMapOf()
        val iterator = componentList.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val component = iterator.next()
            // When viewMoreId is null, the id is the default key plus the inner map's current
            // size, e.g. "home" with 3 entries gives "home3". Any type not matched below, and a
            // null component, falls to "unknown" with an empty list.
            var (id, list) = when (component) {
                is FeaturedListComponent -> {
                    (component.ctaInfo.viewMoreId ?: "${defaultKey}${baseStoryMapKey.size}") to component.stories.toSwipeStories()
                }
                is ProgramCarouselListingComponent -> {
                    (component.ctaInfo.viewMoreId ?: "${defaultKey}${baseStoryMapKey.size}") to component.stories.toSwipeStories()
                }
                is FeaturedListAdsComponent -> {
                    (component.ctaInfo.viewMoreId ?: "${defaultKey}${baseStoryMapKey.size}") to component.stories.toSwipeStories()
                }
                is LatestNews -> {
                    (component.ctaInfo.viewMoreId ?: "${defaultKey}${baseStoryMapKey.size}") to component.stories.toSwipeStories()
                }
                is ContentListing2ColumnComponent -> {
                    (component.ctaInfo.viewMoreId ?: "${defaultKey}${baseStoryMapKey.size}") to component.stories.toSwipeStories()
                }
                is InfinityComponent -> {
                    (component.ctaInfo.viewMoreId ?: "${defaultKey}${baseStoryMapKey.size}") to component.stories.toSwipeStories()
                }
                is LeftDirectionCarouselComponent -> {
                    (component.ctaInfo.viewMoreId ?: "${defaultKey}${baseStoryMapKey.size}") to component.stories.toSwipeStories()
                }
                is LuxuryInfinityComponent -> {
                    (component.ctaInfo.viewMoreId ?: "${defaultKey}${baseStoryMapKey.size}") to component.stories.toSwipeStories()
                }
                is LuxuryTitleHeaderNormalStoryComponent -> {
                    (component.ctaInfo.viewMoreId ?: "${defaultKey}${baseStoryMapKey.size}") to component.stories.toSwipeStories()
                }
                is LifeStyleDynamicListingComponent -> {
                    (component.ctaInfo.viewMoreId ?: "${defaultKey}${baseStoryMapKey.size}") to component.stories.toSwipeStories()
                }
                is CnarListing1x4Component -> {
                    (component.ctaInfo.viewMoreId ?: "${defaultKey}${baseStoryMapKey.size}") to component.stories.toSwipeStories()
                }
                is LifeStyleSectionComponent -> {
                    (component.ctaInfo.viewMoreId ?: "${defaultKey}${baseStoryMapKey.size}") to component.stories.toSwipeStories()
                }
                is LifeStyleInfinityComponent -> {
                    (component.ctaInfo.viewMoreId ?: "${defaultKey}${baseStoryMapKey.size}") to component.stories.toSwipeStories()
                }
                is LifeStyleLatestNewsComponent -> {
                    // This component's stories are groups; each group is converted and appended in
                    // order to one flat list.
                    val storyList = mutableListOf<SwipeStory>()
                    component.stories.forEachIndexed { index, stories ->
                        storyList.addAll(stories.toSwipeStories())
                    }
                    (component.ctaInfo.viewMoreId ?: "${defaultKey}${baseStoryMapKey.size}") to storyList
                }
                is StoryListComponent -> {
                    // StoryListComponent always uses its own id, never a generated one.
                    component.id to component.stories.map { story ->
                        story.toSwipeStory()
                    }.toMutableList()
                }
                else -> {
                    "unknown" to emptyList<SwipeStory>()
                }
            }
            // A repeated id puts the new list in front of the stored one, e.g. stored [a, b] plus
            // new [c] gives [c, a, b]; duplicates stay here and are removed on read.
            if (baseStoryMapKey.containsKey(id)) {
                baseStoryMapKey[id] = list + (baseStoryMapKey[id] ?: emptyList())
            } else {
                baseStoryMapKey[id] = list
            }
            index++
        }

        // The write-back is needed when the inner map was newly created above.
        baseStoryMap[defaultKey] = baseStoryMapKey
    }

    // Pair("componentId", listOf<SwipeStory>)
    fun getComponentId(story: SwipeStory, defaultKey: String): Pair<String, List<SwipeStory>> {
        val swipeList = baseStoryMap[defaultKey]
        // Fast path: look up by the story's own componentId; a null componentId or no entry gives
        // an empty list, which starts the full scan.
        var swipeStoryList: List<SwipeStory> = story.componentId?.let { swipeList?.get(it) } ?: listOf()
        // Only the scan sets this, so a fast-path hit returns an empty id. Any id containing
        // defaultKey as a substring, generated or not, is also returned as empty.
        var componentId = ""
        // if first search is not found, search every component for the story
        if (swipeStoryList.isEmpty() && swipeList != null) {
            // HashMap iteration order decides which entry wins when the story appears under
            // several ids.
            for ((id, swipeStories) in swipeList) {
                for (swipeStory in swipeStories) {
                    if (swipeStory.id == story.id) {
                        swipeStoryList = swipeStories
                        componentId = id
                        break
                    }
                }
                // A match always leaves the list non-empty, so this ends the outer loop after the
                // inner break.
                if (swipeStoryList.isNotEmpty()) {
                    break
                }
            }
        }

        // generated ids (default key + index) are reported as an empty component id
        return Pair(if (componentId.contains(defaultKey)) "" else componentId, swipeStoryList.distinct().toMutableList())
    }

    fun getSectionStoryList(sectionId: String): MutableList<SwipeStory>? {
        // An unknown section gives null rather than an empty list.
        return sectionStoryMap[sectionId]?.distinct()?.toMutableList()
    }

    fun saveComponentStoryList(key: String, value: MutableList<SwipeStory>) {
        // The key serves as both outer and inner key, so the list is read back with
        // getStoriesByComponentId(key, key).
        val newMap = baseStoryMap[key] ?: hashMapOf()
        // This replaces any list stored under that key instead of prepending to it as
        // filterAndSaveComponentStoryId does.
        newMap[key] = value
        baseStoryMap[key] = newMap
    }

    fun saveSectionList(key: String, value: MutableList<SwipeStory>) {
        // The caller's list is stored as given and replaces any earlier list for the key.
        sectionStoryMap[key] = value
    }

}
