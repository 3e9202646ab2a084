package com.zennoren.content.repository

import com.zennoren.app_config.AppConfig
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.StoryWithLiveEventEntity
import com.zennoren.content.db.entity.LanvoBexEntity
import com.zennoren.content.db.entity.typeToComponentEdition
import com.zennoren.content.mapper.parseToDevelopStoryEntity
import com.zennoren.content.mapper.toComponentEntity
import com.zennoren.content.mapper.toComponentSeason
import com.zennoren.content.mapper.toLandingStoryGalleryEntity
import com.zennoren.content.mapper.toStoryEntity
import com.zennoren.content.mapper.toLanvoBexEntity
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.network.LandingService
import com.zennoren.content.network.response.ComponentResponse
import com.zennoren.model.Resource
import com.zennoren.settings.repository.EditionRepository
import com.google.gson.Gson
import javax.inject.Inject

class LandingRepository @Inject constructor(
    private val landingService: LandingService,
    private val editionRepository: EditionRepository,
    private val gson: Gson,
    private val appConfig: AppConfig
) {

    companion object

    private suspend fun fetchStories(
        entity: ComponentWithDetailsEntity
    ): Resource<ComponentWithDetailsEntity> {
        val componentEntity = entity.componentEntity
        return try {

            // Component type 10 requests the first page of 12 stories
            val (page, numberOfStories) = when (componentEntity.type) {
                // Other types send null page and count, leaving those parameters unset in the
                // request.
                10 -> Pair(1, 12)
                else -> Pair<Int?, Int?>(null, null)
            }
            // Component types 1 and 71 are requested for the selected edition
            val edition =
                if (componentEntity.type == 1 || componentEntity.type == 71) {
                    editionRepository.getSelectedEditionType().typeToComponentEdition()
                } else {
                    null
                }
            val componentResponse = landingService.getComponentDetails(
                componentEntity.originalId,
                componentEntity.viewMode,
                page,
                numberOfStories,
                edition
            )

            // Loaded once before mapping, so each story only needs a contains() check.
            val allVisitedStory = getAllVisitedStory()
            val storiesEntities =
                componentResponse.result.data.mapNotNull {
                    it.toStoryEntity(
                        gson = gson,
                        isVisited = allVisitedStory.contains(it.uuid)
                    )
                }

            // index == 0 is the position in the raw response list. If the first item fails to map,
            // no entity gets the flag.
            val landingStoriesGalleryEntities =
                componentResponse.result.data.mapIndexedNotNull { index, storiesResponses ->
                    storiesResponses.toLandingStoryGalleryEntity(gson, index == 0)
                }

            // Every response item is kept here, with no null filtering. The result is only used
            // for types 1 and 71, and is an empty list otherwise.
            val landingStoriesHomepageEntities =
                componentResponse.result.data.map {
                    it.parseToDevelopStoryEntity()
                }

            // The season label comes from the last mapped story only. It is null when no stories
            // mapped or that story has no season.
            val seasonLabel = storiesEntities.lastOrNull()?.season?.toComponentSeason()

            // The token is saved only when the response carries one. Otherwise the stored token
            // stays unchanged.
            componentResponse.result.selriTiaToken?.let {
                appConfig.saveSelriTiaToken(it)
            }

            // copy() keeps every other field of the stored component and replaces only the story
            // ids, the view-more fields and the season label.
            val componentEntityRefined = componentEntity.copy(
                storyIds = storiesEntities.map { it.id },
                viewMoreTitle = componentResponse.result.viewMoreTitle,
                viewMoreUrl = componentResponse.result.viewMoreUrl,
                viewMoreUrlFieldId = componentResponse.result.viewMoreUrlFieldId,
                viewMoreUrlFieldType = componentResponse.result.viewMoreUrlFieldType,
                seasonLabel = seasonLabel
            )

            val lanvoBexMap = mutableMapOf<String, List<LanvoBexEntity>>()
            // Iterate each story response
            for (storyResp in componentResponse.result.data) {
                // A story with a null nid falls back to orEmpty(). All such stories share one key,
                // so the last one's visual stories overwrite the earlier ones.
                val storyUuid = storyResp.nid.orEmpty()

                // visualStories might be null
                val rawList = storyResp.visualStories
                val entityList: List<LanvoBexEntity> = if (rawList != null) {
                    rawList.mapIndexed { index, visualItem ->
                        visualItem.toLanvoBexEntity(
                            storyId = storyUuid,
                            index = index
                        )
                    }
                } else {
                    emptyList()
                }
                // Put into the map under the story's nid
                lanvoBexMap[storyUuid] = entityList
            }

            // Only the first matching gallery entity is attached, even if several share the same
            // storyId.
            val storyWithLiveEvents = storiesEntities.map { storyEntity ->
                val liveEvent = landingStoriesGalleryEntities
                    // First gallery entity belonging to this story
                    .find { it.storyId == storyEntity.id }

                // Lookup is by the mapped story id, while the map is keyed by nid. A story with no
                // entry gets an empty list rather than null.
                val visualStories = lanvoBexMap[storyEntity.id] ?: emptyList()

                StoryWithLiveEventEntity(
                    storyEntity = storyEntity,
                    landingStoryGalleryEntity = liveEvent,
                    visualStories = visualStories
                )
            }
            // excludeDedupe is true only when the response value equals 1. Null or any other value
            // gives false.
            Resource.success(
                ComponentWithDetailsEntity(
                    componentEntity = componentEntityRefined,
                    storiesEntities = storyWithLiveEvents,
                    totalStories = componentResponse.result.fieldCount,
                    pageOffset = componentResponse.result.fieldOffset,
                    storiesHomepageEntities = if (componentEntity.type == 1 || componentEntity.type == 71) landingStoriesHomepageEntities else emptyList(),
                    backgroundColor = entity.backgroundColor,
                    excludeDedupe = componentResponse.result.excludeDedupe?.equals(1) ?: false
                )
            )

        } catch (error: Throwable) {
            // Any Throwable, including a failure inside the mapping, turns into an error Resource
            // with no data. Callers lose the partially built component.
            Resource.error(error, null)
        }
    }

    /**
     * Built on first access and keyed by type. If two configs share a type, groupBy keeps them in
     * list order and only the first one's display name is used. LATEST_STORIES and
     * LATEST_STORIES_SPOTLIGHT are separate keys that share one display name.
     */
    private val componentTypeConfig: Map<Int, SDKConfigType> by lazy {
        listOf(
            ComponentConfig(
                type = ComponentType.FEATURE,
                displayName = ComponentDisplayName.FEATURE
            ),
            ComponentConfig(
                type = ComponentType.LATEST_STORIES,
                displayName = ComponentDisplayName.LATEST_STORIES
            ),
            ComponentConfig(
                type = ComponentType.LATEST_STORIES_SPOTLIGHT,
                displayName = ComponentDisplayName.LATEST_STORIES
            ),
            ComponentConfig(
                type = ComponentType.TOP_HORIZONTAL,
                displayName = ComponentDisplayName.TOP_HORIZONTAL
            ),
            ComponentConfig(
                type = ComponentType.TOP_VERTICAL,
                displayName = ComponentDisplayName.TOP_VERTICAL
            ),
            ComponentConfig(
                type = ComponentType.HIGHLIGHT,
                displayName = ComponentDisplayName.HIGHLIGHT
            ),
            ComponentConfig(
                type = ComponentType.SEPARATOR,
                displayName = ComponentDisplayName.SEPARATOR
            ),
            ComponentConfig(
                type = ComponentType.LATEST_STORIES_PACKAGES,
                displayName = ComponentDisplayName.LATEST_STORIES_PACKAGES
            ),
            ComponentConfig(
                type = ComponentType.INSIDER,
                displayName = ComponentDisplayName.INSIDER
            ),
            ComponentConfig(
                type = ComponentType.MORE_FROM_NEWSROOM,
                displayName = ComponentDisplayName.MORE_FROM_NEWSROOM
            ),
            ComponentConfig(
                type = ComponentType.LISTEN,
                displayName = ComponentDisplayName.LISTEN
            ),
            ComponentConfig(
                type = ComponentType.WATCH,
                displayName = ComponentDisplayName.WATCH
            ),
            ComponentConfig(
                type = ComponentType.ABOUT_US,
                displayName = ComponentDisplayName.ABOUT_US
            ),
            ComponentConfig(
                type = ComponentType.SEE_ALL_STORIES_LINK,
                displayName = ComponentDisplayName.SEE_ALL_STORIES_LINK
            )
        ).groupBy { it.id }.mapValues { componentTypeGroup ->
            componentTypeGroup.value[0].let { componentConfig ->
                SDKConfigType(
                    type = componentConfig.type,
                    displayName = componentConfig.displayName.displayName
                )
            }
        }
    }

    private fun getComponentWithDetails(
        result: List<ComponentResponse>,
        editionTag: String?
    ): List<ComponentWithDetailsEntity> {
        // Components mapped to type 0 are dropped. Any failure returns an empty list, which looks
        // the same as a response with no components.
        return try {
            // Map responses to entities and drop those with 'type' = 0
            val filteredResult = result.mapNotNull { componentResponse ->
                val componentEntity = componentResponse.toComponentEntity(editionTag)
                componentEntity
            }.filter { it.type != 0 }

            // Map the filtered results to the desired entity type
            filteredResult.map {
                ComponentWithDetailsEntity(
                    componentEntity = it,
                    totalStories = null,
                    pageOffset = null,
                    excludeDedupe = false,
                    backgroundColor = null
                )
            }
        } catch (error: Throwable) {
            // Return an empty list on error
            emptyList()
        }
    }

}


enum class ComponentDisplayName(val displayName: String) {
    FEATURE("Headlines"),
    LATEST_STORIES("Latest Stories"),
    TOP_HORIZONTAL("Breaking News"),
    TOP_VERTICAL("Top Horizontal"),
    HIGHLIGHT("Featured in Singapore"),
    SEPARATOR("More Stories"),
    LATEST_STORIES_PACKAGES("Latest Packages"),
    INSIDER("Newsroom Insider"),
    MORE_FROM_NEWSROOM("More from Newsroom"),
    LISTEN("Listen"),
    WATCH("Watch"),
    ABOUT_US("About Us"),
    SEE_ALL_STORIES_LINK("See All Stories Link")
}

/**
 * id is an alias for type and serves as the grouping key in componentTypeConfig.
 */
data class ComponentConfig(
    val type: Int,
    val displayName: ComponentDisplayName
) {
    val id get() = type
}
