/*
 * Keeps landing-page components and the rows hanging off them (articles, programmes, seasons,
 * stories, visual stories, widgets, galleries) in a Room database. The default methods compose the
 * abstract queries into whole writes. Most writes follow one order: delete a component's link
 * rows, insert fresh link and target rows, then run clearObsolete sweeps that drop rows no link
 * still reaches. Upserts insert first and update only the entries whose returned id is -1. Each
 * @Transaction method runs as one database transaction, and the helpers it calls nest inside it,
 * so a failure rolls back the whole write.
 */
package com.zennoren.content.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import com.zennoren.content.db.entity.ComponentWithRadioScheduleEntity
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity
import com.zennoren.content.db.entity.LanvoBexEntity
import com.zennoren.content.db.entity.RadioScheduleEntity
import com.zennoren.content.db.entity.RelatedArticleEntity
import com.zennoren.content.db.entity.SeasonEntity
import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentType
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.ComponentProgramJunction
import com.zennoren.content.db.entity.DevelopingStoryEntity
import com.zennoren.content.db.entity.DiscoverWidgetEntity
import com.zennoren.content.db.entity.LandingComponentJunction
import com.zennoren.content.db.entity.LandingStoryGalleryEntity
import com.zennoren.content.db.entity.ProgramEntity
import com.zennoren.content.db.partial_entity.StoryLandingInfoEntity
import com.zennoren.content.db.entity.ComponentDevelopingStoryJunction
import com.zennoren.content.db.entity.ComponentDiscoverWidgetJunction
import com.zennoren.content.db.entity.ComponentRelatedArticleJunction
import com.zennoren.content.db.entity.ComponentSeasonJunction
import com.zennoren.content.db.entity.ComponentStoryJunction
import com.zennoren.content.db.entity.StoryLanvoBexJunction
import com.zennoren.content.mapper.LandingStoryMapper

// Clear-and-sweep helpers: each one first removes the story junction rows and then deletes
// the rows that are no longer referenced.
@Dao
interface ComponentDao: BaseDao<ComponentEntity> {

    /**
     * The junction clear must run first: the sweep after it removes rows that nothing links to, so
     * swapping the two calls would leave rows that are still linked at that moment.
     */
    @Transaction
    suspend fun clearAuthors() {
        clearStoryAuthorJunction()
        clearObsoleteAuthors()
    }

    @Transaction
    suspend fun clearCategories() {
        clearStoryCategoriesJunction()
        clearObsoleteCategories()
    }

    @Transaction
    suspend fun clearTopics() {
        clearStoryTopicsJunction()
        clearObsoleteTopics()
    }

    @Transaction
    suspend fun clearCiaWidgets() {
        clearStoryCiaWidgetJunctions()
        clearObsoleteCiaWidgets()
    }

    @Transaction
    suspend fun clearMelsadex() {
        clearStoryMelsadexJunction()
        clearObsoleteMelsadex()
    }


    // For each component, removes its junction and related rows, then prunes rows left orphaned.
    @Transaction
    suspend fun deleteErrorComponents(tag: String, entries: List<ComponentWithDetailsEntity>) {
        // Every pass repeats all sweeps, so N entries run each orphan query N times. The tag is
        // passed as the landing id of clearComponentJunction, so only that landing's link to the
        // component is dropped before clearObsoleteComponents.
        for (component in entries) {
            val componentId = component.componentEntity.id
            clearComponentJunction(tag, componentId)
            clearObsoleteComponents()

            clearRelatedArticleByComponentId(componentId)
            clearObsoleteRelatedArticles()

            // Radio schedules have no per-component clear here; they are only swept after the
            // programme links and programmes go.
            clearProgrammesByComponentId(componentId)
            clearObsoleteProgrammes()
            clearObsoleteRadioSchedule()

            clearSeasonsByComponentId(componentId)
            clearObsoleteSeasons()

            // Story and discover-widget links are removed before the story sweep, so stories
            // reached only through this component count as orphans when clearObsoleteStories runs.
            clearComponentStoryJunctionByComponentId(componentId)
            clearComponentDiscoverWidgetJunctionByComponentId(componentId)

            clearObsoleteStories()

            clearObsoleteDiscoverWidget()
            clearObsoleteLandingStoryGalleries()

            // These helpers take no component id and work on whole tables. Running them after the
            // story sweep lets story child rows of removed stories be treated as unreferenced.
            clearAuthors()
            clearCategories()
            clearTopics()
            clearLiveEvents()

            clearCiaWidgets()
            clearMelsadex()
        }
    }



    /**
     * Replaces the component list of one landing. It writes one link per entry carrying
     * fieldCount, fieldOffset, an order value, excludeDedupe and background colour, then upserts
     * the components themselves.
     */
    @Transaction
    suspend fun insert(landingId: String, componentsEntities: List<ComponentWithDetailsEntity>) {
        // Clearing first means a component missing from the new list loses its link to this
        // landing and becomes a candidate for the final sweep.
        clearComponentByLandingId(landingId)
        // Example: for types [carousel, INFINITE_LIST, grid] the stored orders are 0,
        // Int.MAX_VALUE, 2. Two infinite types both get Int.MAX_VALUE, so their relative order
        // depends on how the reading query breaks ties.
        insertJunction(
            componentsEntities.mapIndexed { index, it ->
                LandingComponentJunction(
                    landingId,
                    it.componentEntity.id,
                    it.fieldCount,
                    it.fieldOffset,
                    // These component types are always ordered last
                    if (
                        it.componentEntity.type == ComponentType.INFINITE_LIST ||
                        it.componentEntity.type == ComponentType.INFINITE_LIST_LUXURY ||
                        it.componentEntity.type == ComponentType.LIFESTYLE_INFINITE_SCROLL_COMPONENT ||
                        it.componentEntity.type == ComponentType.LIFESTYLE_VIDEO_INFINITE_SCROLL
                    ) Int.MAX_VALUE else index,
                    it.excludeDedupe,
                    it.backgroundColor
                )
            }
        )
        // The sweep runs after the new links exist, so it removes only components that no landing
        // links to any more.
        insertOrUpdate(componentsEntities.map(ComponentWithDetailsEntity::componentEntity))
        clearObsoleteComponents()
    }

    @Transaction
    suspend fun insertOrUpdateDevelopingStories(entities: List<DevelopingStoryEntity>) {
        // The returned ids are matched to entities by position. Example: entities [a, b, c] with
        // ids [4, -1, 9] send only b to the update call.
        val ids = insertDevelopingStories(entities)
        updateDevelopingStories(
            ids.mapIndexedNotNull { index, l ->
                entities[index].takeIf { l == -1L }
            }
        )
    }

    @Transaction
    suspend fun insertOrUpdateDiscoverWidget(entities: List<DiscoverWidgetEntity>) {
        // Same positional insert-then-update as for developing stories: an entry whose insert
        // returns -1 is updated instead.
        val ids = insertDiscoverWidgetEntity(entities)
        updateDiscoverWidgetEntity(
            ids.mapIndexedNotNull { index, l ->
                entities[index].takeIf { l == -1L }
            }
        )
    }

    @Transaction
    suspend fun insertOrUpdateLandingStories(landingStoryEntity: List<StoryLandingInfoEntity>) {
        // Called from updateComponentDetails with rows built by LandingStoryMapper. Any entry
        // whose insert returns -1 is updated in place.
        val ids = insertLandingStories(landingStoryEntity)
        updateLandingStories(
            ids.mapIndexedNotNull { index, l ->
                landingStoryEntity[index].takeIf { l == -1L }
            }
        )
    }

    @Transaction
    suspend fun insertOrUpdateLandingStoryGalleries(galleryEntities: List<LandingStoryGalleryEntity>) {
        // An existing gallery (id -1) is rewritten only when its shouldUpdateGallery flag is set;
        // otherwise the stored row is kept as is.
        val ids = insertGalleries(galleryEntities)
        updateGallery(
            ids.mapIndexedNotNull { index, l ->
                galleryEntities[index].takeIf { l == -1L && it.shouldUpdateGallery }
            }
        )
    }

    @Transaction
    suspend fun insertScheduleProgram(componentId: String, programs: List<ProgramEntity>) {
        // Each link stores the programme's index in the given list, so list order is the stored
        // order: the first programme gets 0.
        val junctions = programs.mapIndexed { index, it ->
            ComponentProgramJunction(
                componentId,
                it.guid,
                index,
            )
        }
        // The old links go before the new ones are written, giving replace semantics. The sweep
        // then drops programmes that no component links to, including ones unlinked here.
        clearProgrammesByComponentId(componentId)
        insertProgrammes(
            junctions,
            programs
        )
        clearObsoleteProgrammes()
    }



    @Transaction
    open suspend fun updateComponentDetails(
        landingPageId: String,
        components: List<ComponentWithDetailsEntity>
    ) {
        // Each component is written in full before the next begins. Link rows are cleared and
        // rewritten per kind, and the table sweeps run at the end of every iteration.
        components.forEach { component ->
            insertOrUpdate(component.componentEntity)
            // Expects a link row for this landing and component to exist already, as written by
            // insert, because the lookup's return type is non-null.
            updateLandingComponentJunction(landingPageId, component)

            val componentId = component.componentEntity.id

            val relatedArticleJunctions = component.relatedArticles.mapIndexed { index, article ->
                ComponentRelatedArticleJunction(componentId, article.id, index)
            }

            // Old links are deleted before the new ones are inserted, so articles dropped from the
            // list lose their link and fall to the sweep.
            clearRelatedArticleByComponentId(componentId)
            insertRelatedArticles(relatedArticleJunctions, component.relatedArticles)
            clearObsoleteRelatedArticles()

            val programmeJunctions = component.programmes.mapIndexed { index, program ->
                ComponentProgramJunction(componentId, program.guid, index)
            }
            clearProgrammesByComponentId(componentId)
            insertProgrammes(programmeJunctions, component.programmes)
            clearObsoleteProgrammes()

            // When radioScheduleEntity is null, nothing is written and the sweep is skipped, so
            // any stored schedule is left untouched.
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
            // Unlike the article, programme and season links, story links carry no position index.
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
                // Visual stories are replaced only when the new list is non-empty; an empty list
                // keeps the stored frames and links. Links are deleted before the frames they
                // point to.
                if (storyEntityWithDetails.visualStories.isNotEmpty()) {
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

            // Discover widget links are rebuilt first, then the widget rows are upserted.
            val discoverWidgetJunctions = component.discoverWidgetEntities.map { discoverWidget ->
                ComponentDiscoverWidgetJunction(componentId, discoverWidget.id)
            }
            clearComponentDiscoverWidgetJunctionByComponentId(componentId)
            insertComponentDiscoverWidgetJunctions(discoverWidgetJunctions)
            insertOrUpdateDiscoverWidget(component.discoverWidgetEntities)

            // Developing story links are rebuilt the same way, then the developing stories are
            // upserted.
            val developingStoryJunctions = component.developingStories.map { developingStory ->
                ComponentDevelopingStoryJunction(componentId, developingStory.id)
            }
            clearComponentDevelopingStoryJunctionByComponentId(componentId)
            insertComponentDevelopingStoryJunctions(developingStoryJunctions)
            insertOrUpdateDevelopingStories(component.developingStories)

            // These sweeps run after every link kind of this component is rewritten. Stories,
            // visual stories, widgets and galleries this component released are then removed,
            // unless another link still reaches them.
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

    /**
     * Refreshes the stored landing junction of this component from its details and keeps its
     * order.
     */
    suspend fun updateLandingComponentJunction(landingId: String, component: ComponentWithDetailsEntity) {
        // copy keeps landingId, componentId and the stored order. Only the four display fields
        // come from the new details, so a refresh never moves the component on the page.
        val junction = getLandingComponentJunction(landingId, component.componentEntity.id)
        updateLandingComponentJunction(junction.copy(fieldCount = component.fieldCount, fieldOffset = component.fieldOffset,
            excludeDedupe = component.excludeDedupe, background = component.backgroundColor))
    }

    // ---- queries implemented by ComponentDao_Impl ----
    suspend fun clearComponentByLandingId(landingId: String)
    /**
     * updateComponentDetails clears this component's developing story links before inserting the
     * new ones.
     */
    suspend fun clearComponentDevelopingStoryJunctionByComponentId(componentId: String)
    suspend fun clearComponentDiscoverWidgetJunctionByComponentId(componentId: String)
    suspend fun clearComponentJunction(landingId: String, componentId: String)
    suspend fun clearComponentStoryJunctionByComponentId(componentId: String)
    suspend fun clearLiveEvents()
    /**
     * The clearObsolete queries are the sweep half of each write and take no arguments. The
     * default methods call them only after removing the matching links.
     */
    suspend fun clearObsoleteComponents()
    suspend fun clearObsoleteDiscoverWidget()
    suspend fun clearObsoleteLandingStoryGalleries()
    suspend fun clearObsoleteProgrammes()
    suspend fun clearObsoleteRadioSchedule()
    suspend fun clearObsoleteSeasons()
    suspend fun clearObsoleteStories()
    suspend fun clearObsoleteVisualStories()
    suspend fun clearProgrammesByComponentId(componentId: String)
    suspend fun clearRelatedArticleByComponentId(componentId: String)
    suspend fun clearSeasonsByComponentId(componentId: String)
    suspend fun clearStoryAuthorJunction()
    suspend fun clearStoryCategoriesJunction()
    suspend fun clearStoryCiaWidgetJunctions()
    suspend fun clearStoryMelsadexJunction()
    suspend fun clearStoryTopicsJunction()
    suspend fun delete(ids: List<String>)
    suspend fun deleteStoryLanvoBexJunctionsByStoryId(storyId: String)
    suspend fun deleteVisualStoriesByStoryId(storyId: String)
    suspend fun getComponent(id: String): ComponentEntity
    /**
     * The Flow variant emits again when its tables change and can emit null; the SingleValue
     * variant returns one read.
     */
    fun getComponentWithRadioSchedule(componentId: String): Flow<ComponentWithRadioScheduleEntity?>
    suspend fun getComponentWithRadioScheduleSingleValue(componentId: String): ComponentWithRadioScheduleEntity?
    suspend fun getCurrentStoryDetails(storyList: List<String>): List<StoryAdditionalDetailsEntity>
    fun getLandingComponent(landingId: String): Flow<List<ComponentWithDetailsEntity>>
    suspend fun getLandingComponentAwait(landingId: String): List<ComponentWithDetailsEntity>
    /**
     * Its non-null result is what updateLandingComponentJunction copies.
     */
    suspend fun getLandingComponentJunction(landingId: String, componentId: String): LandingComponentJunction
    fun getRadioScheduleComponent(landingId: String): Flow<List<ComponentWithDetailsEntity>>
    fun getScheduleProgram(programFile: String): Flow<List<ProgramEntity>>
    fun getScheduleProgramComponent(landingId: String): Flow<List<ComponentWithDetailsEntity>>
    fun getTopStoriesPrimaryComponent(landingId: String): Flow<List<ComponentWithDetailsEntity>>
    suspend fun getVisualStoriesByStoryId(storyId: String): List<LanvoBexEntity>
    suspend fun getLanvoBexByFrameId(frameId: String): LanvoBexEntity
    suspend fun insertComponentDevelopingStoryJunctions(junctions: List<ComponentDevelopingStoryJunction>)
    suspend fun insertComponentDiscoverWidgetJunctions(junctions: List<ComponentDiscoverWidgetJunction>)
    suspend fun insertComponentStoryJunctions(junctions: List<ComponentStoryJunction>)
    /**
     * These List<Long> results are read by position in the insertOrUpdate helpers, where -1 sends
     * the entry to the matching update call.
     */
    suspend fun insertDevelopingStories(entities: List<DevelopingStoryEntity>): List<Long>
    suspend fun insertDiscoverWidgetEntity(entities: List<DiscoverWidgetEntity>): List<Long>
    suspend fun insertGalleries(galleries: List<LandingStoryGalleryEntity>): List<Long>
    suspend fun insertJunction(junctions: List<LandingComponentJunction>)
    suspend fun insertLandingStories(stories: List<StoryLandingInfoEntity>): List<Long>
    suspend fun insertProgrammes(junctions: List<ComponentProgramJunction>, programs: List<ProgramEntity>)
    suspend fun insertRadioSchedule(entity: RadioScheduleEntity)
    suspend fun insertRelatedArticles(junctions: List<ComponentRelatedArticleJunction>, articles: List<RelatedArticleEntity>)
    suspend fun insertSeasons(junctions: List<ComponentSeasonJunction>, seasons: List<SeasonEntity>)
    suspend fun insertStories(junctions: List<ComponentStoryJunction>, stories: List<StoryEntity>)
    suspend fun insertStoryLanvoBexJunctions(junctions: List<StoryLanvoBexJunction>)
    suspend fun insertVisualStories(stories: List<LanvoBexEntity>)
    /**
     * The returned counts of updated rows are ignored by the helpers that call these.
     */
    suspend fun updateDevelopingStories(entities: List<DevelopingStoryEntity>): Int
    suspend fun updateDiscoverWidgetEntity(entities: List<DiscoverWidgetEntity>): Int
    suspend fun updateGallery(galleries: List<LandingStoryGalleryEntity>): Int
    suspend fun updateLandingComponentJunction(junction: LandingComponentJunction)
    suspend fun updateLandingStories(stories: List<StoryLandingInfoEntity>): Int
    /**
     * Takes the same partial shape that getCurrentStoryDetails returns, so details read by story
     * id can be changed and written back.
     */
    suspend fun updateStoryDetails(entity: StoryAdditionalDetailsEntity): Int
}
