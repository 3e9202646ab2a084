package com.zennoren.content.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import com.zennoren.content.db.entity.ComponentDevelopingStoryJunction
import com.zennoren.content.db.entity.ComponentDiscoverWidgetJunction
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentProgramJunction
import com.zennoren.content.db.entity.ComponentRelatedArticleJunction
import com.zennoren.content.db.entity.ComponentSeasonJunction
import com.zennoren.content.db.entity.ComponentStoryJunction
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.StoryLanvoBexJunction
import com.zennoren.content.mapper.LandingStoryMapper

@Dao
interface ComponentDao : BaseDao<ComponentEntity> {

    /**
     * Runs as one transaction, so a failure partway through rolls back every component's clears
     * and inserts together. An empty list writes nothing.
     */
    @Transaction
    open suspend fun updateComponentDetails(
        landingPageId: String,
        components: List<ComponentWithDetailsEntity>
    ) {
        components.forEach { component ->
            insertOrUpdate(component.componentEntity)
            updateLandingComponentJunction(landingPageId, component)

            val componentId = component.componentEntity.id

            // The list position is stored as the junction index, so the payload order of related
            // articles is kept.
            val relatedArticleJunctions = component.relatedArticles.mapIndexed { index, article ->
                ComponentRelatedArticleJunction(componentId, article.id, index)
            }

            clearRelatedArticleByComponentId(componentId)
            insertRelatedArticles(relatedArticleJunctions, component.relatedArticles)
            // Runs only after this component's junctions are rewritten, so any cleanup sees the
            // new links.
            clearObsoleteRelatedArticles()

            val programmeJunctions = component.programmes.mapIndexed { index, program ->
                ComponentProgramJunction(componentId, program.guid, index)
            }
            clearProgrammesByComponentId(componentId)
            insertProgrammes(programmeJunctions, component.programmes)
            clearObsoleteProgrammes()

            // A null schedule leaves any stored schedule as it is.
            component.radioScheduleEntity?.let {
                insertRadioSchedule(it)
                clearObsoleteRadioSchedule()
            }

            val seasonJunctions = component.seasons.mapIndexed { index, season ->
                val id = "$componentId${season.programId}${season.seasonId}"
                ComponentSeasonJunction(componentId, season.seasonId, index, id)
            }
            clearSeasonsByComponentId(componentId)
            insertSeasons(seasonJunctions, component.seasons)
            clearObsoleteSeasons()

            val storyEntities = component.stories.map { it.storyEntity }
            // Unlike articles, programmes and seasons, these junctions carry no index.
            val componentStoryJunctions = storyEntities.map { storyEntity ->
                ComponentStoryJunction(componentId, storyEntity.id)
            }
            clearComponentStoryJunctionByComponentId(componentId)
            insertComponentStoryJunctions(componentStoryJunctions)
            insertOrUpdateLandingStories(storyEntities.map {
                LandingStoryMapper.fromStoryEntityToLandingStoryEntity(
                    it
                )
            })
            insertOrUpdateLandingStoryGalleries(component.stories.mapNotNull { it.imageGallery })

            component.stories.forEach { storyEntityWithDetails ->
                val key = storyEntityWithDetails.storyEntity.id
                // An empty list leaves the story's stored visual stories untouched. Only a
                // non-empty list replaces them.
                if (storyEntityWithDetails.visualStories.isNotEmpty()) {
                    // Junctions are deleted before the visual stories they point to.
                    deleteStoryLanvoBexJunctionsByStoryId(key)
                    deleteVisualStoriesByStoryId(key)
                    insertVisualStories(storyEntityWithDetails.visualStories)
                    insertStoryLanvoBexJunctions(storyEntityWithDetails.visualStories.map { lanvoBexEntity ->
                        StoryLanvoBexJunction(
                            key,
                            lanvoBexEntity.frameId
                        )
                    })
                }
            }

            val discoverWidgetJunctions = component.discoverWidgetEntities.map { discoverWidget ->
                ComponentDiscoverWidgetJunction(componentId, discoverWidget.id)
            }
            clearComponentDiscoverWidgetJunctionByComponentId(componentId)
            insertComponentDiscoverWidgetJunctions(discoverWidgetJunctions)
            insertOrUpdateDiscoverWidget(component.discoverWidgetEntities)

            val developingStoryJunctions = component.developingStories.map { developingStory ->
                ComponentDevelopingStoryJunction(componentId, developingStory.id)
            }
            clearComponentDevelopingStoryJunctionByComponentId(componentId)
            insertComponentDevelopingStoryJunctions(developingStoryJunctions)
            insertOrUpdateDevelopingStories(component.developingStories)

            // These cleanups sit inside the loop, so they run once per component, after that
            // component's links are in place.
            clearObsoleteStories()
            clearObsoleteVisualStories()
            clearObsoleteDiscoverWidget()
            clearObsoleteLandingStoryGalleries()
            clearAuthors()
            clearCategories()
            clearTopics()
            clearLiveEvents()
            clearCiaWidgets()
            clearMelsadex()
        }
    }
}
