package com.zennoren.content.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.zennoren.content.db.entity.ComponentDevelopingStoryJunction
import com.zennoren.content.db.entity.ComponentDiscoverWidgetJunction
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentProgramJunction
import com.zennoren.content.db.entity.ComponentRelatedArticleJunction
import com.zennoren.content.db.entity.ComponentSeasonJunction
import com.zennoren.content.db.entity.ComponentStoryJunction
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.DevelopingStoryEntity
import com.zennoren.content.db.entity.DiscoverWidgetEntity
import com.zennoren.content.db.entity.LandingComponentJunction
import com.zennoren.content.db.entity.LandingStoryGalleryEntity
import com.zennoren.content.db.entity.ProgramEntity
import com.zennoren.content.db.entity.RadioScheduleEntity
import com.zennoren.content.db.entity.RelatedArticleEntity
import com.zennoren.content.db.entity.SeasonEntity
import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.db.entity.StoryLanvoBexJunction
import com.zennoren.content.db.entity.LanvoBexEntity
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity
import com.zennoren.content.db.partial_entity.StoryLandingInfoEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LOCAL_VARIABLE_EARLY_DECLARATION",
        "REDUNDANT_PROJECTION", "REMOVE_REDUNDANT_CALLS_OF_CONVERSION_METHOD", "UNCHECKED_CAST",
        "UNREACHABLE_CODE", "UNUSED_VARIABLE")
/**
 * Every read and write goes through the RoomDatabase it is given. Flows re-query whenever one of
 * their listed tables is invalidated.
 */
public class ComponentDao_Impl(
    private val __db: RoomDatabase,
) : ComponentDao {
    public companion object {
        /**
         * The list is empty, so this DAO needs no type converters registered with the database.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }

    /**
     * Emits the landing's components in the order given by the junction's _order column. The query
     * runs in a transaction on each emission, so a component and its related rows are never mixed
     * from two different writes.
     */
    public override fun getLandingComponent(landingId: String): Flow<List<ComponentWithDetailsEntity>> {
        val _sql: String = "\n        SELECT * \n        FROM component \n        JOIN landing_component\n        ON component.id = landing_component.component_id\n        WHERE landing_id = ?\n        ORDER BY _order\n        "
        // Every table the component details are loaded from, so the flow re-emits when any of them changes
        return createFlow(__db, true, arrayOf("live_event", "LANDING_STORY_GALLERY",
                "story_visual_story", "visual_story", "component_story", "story", "component_discover_widget",
                "discover_widget", "component_related_article", "related_article", "component_program",
                "program", "radio_schedule", "component_season", "season", "component_developing_story",
                "developing_story", "component", "landing_component")) { _connection ->
            getLandingComponentLambda0(_sql, landingId, this, _connection)
        }
    }

    public override suspend fun getLandingComponentAwait(landingId: String): List<ComponentWithDetailsEntity> {
        val _sql: String = "\n        SELECT * \n        FROM component \n        JOIN landing_component\n        ON component.id = landing_component.component_id\n        WHERE landing_id = ?\n        ORDER BY _order\n        "
        // Read-only but inside a transaction, so the component rows and the related rows loaded
        // with them come from one consistent snapshot of the database.
        return performSuspending(__db, true, true) { _connection ->
            getLandingComponentAwaitLambda0(_sql, landingId, this, _connection)
        }
    }

    /**
     * Single-table read with no transaction. Both ids must match the same junction row.
     */
    public override suspend fun getLandingComponentJunction(landingId: String, componentId: String): LandingComponentJunction {
        val _sql: String = "\n        SELECT * FROM landing_component\n        WHERE landing_id = ?\n        AND component_id = ?\n        "
        return performSuspending(__db, true, false) { _connection ->
            getLandingComponentJunctionLambda0(_sql, landingId, componentId, _connection)
        }
    }

    /**
     * Watches the same tables as getLandingComponent but keeps only components whose type column
     * equals 36. The query has no ORDER BY, so the order of rows is not defined by it.
     */
    public override fun getRadioScheduleComponent(landingId: String): Flow<List<ComponentWithDetailsEntity>> {
        val _sql: String = "\n            SELECT *\n            FROM component JOIN landing_component\n            ON component.id = landing_component.component_id\n            WHERE landing_id = ? AND component.type = 36\n        "
        return createFlow(__db, true, arrayOf("live_event", "LANDING_STORY_GALLERY",
                "story_visual_story", "visual_story", "component_story", "story", "component_discover_widget",
                "discover_widget", "component_related_article", "related_article", "component_program",
                "program", "radio_schedule", "component_season", "season", "component_developing_story",
                "developing_story", "component", "landing_component")) { _connection ->
            getRadioScheduleComponentLambda0(_sql, landingId, this, _connection)
        }
    }

    /**
     * Re-emits only when the program table changes. Edits to component or junction tables do not
     * trigger it.
     */
    public override fun getScheduleProgram(programFile: String): Flow<List<ProgramEntity>> {
        val _sql: String = "\n            SELECT *\n            FROM program\n            WHERE programFile = ?\n        "
        return createFlow(__db, true, arrayOf("program")) { _connection ->
            getScheduleProgramLambda0(_sql, programFile, _connection)
        }
    }

    /**
     * Same as getRadioScheduleComponent, but filtered to component type 23. Row order is likewise
     * not fixed by the query.
     */
    public override fun getScheduleProgramComponent(landingId: String): Flow<List<ComponentWithDetailsEntity>> {
        val _sql: String = "\n            SELECT *\n            FROM component JOIN landing_component\n            ON component.id = landing_component.component_id\n            WHERE landing_id = ? AND component.type = 23\n        "
        return createFlow(__db, true, arrayOf("live_event", "LANDING_STORY_GALLERY",
                "story_visual_story", "visual_story", "component_story", "story", "component_discover_widget",
                "discover_widget", "component_related_article", "related_article", "component_program",
                "program", "radio_schedule", "component_season", "season", "component_developing_story",
                "developing_story", "component", "landing_component")) { _connection ->
            getScheduleProgramComponentLambda0(_sql, landingId, this, _connection)
        }
    }

    /**
     * Same as getRadioScheduleComponent, but filtered to component type 1. Row order is likewise
     * not fixed by the query.
     */
    public override fun getTopStoriesPrimaryComponent(landingId: String): Flow<List<ComponentWithDetailsEntity>> {
        val _sql: String = "\n            SELECT *\n            FROM component JOIN landing_component\n            ON component.id = landing_component.component_id\n            WHERE landing_id = ? AND component.type = 1\n        "
        return createFlow(__db, true, arrayOf("live_event", "LANDING_STORY_GALLERY",
                "story_visual_story", "visual_story", "component_story", "story", "component_discover_widget",
                "discover_widget", "component_related_article", "related_article", "component_program",
                "program", "radio_schedule", "component_season", "season", "component_developing_story",
                "developing_story", "component", "landing_component")) { _connection ->
            getTopStoriesPrimaryComponentLambda0(_sql, landingId, this, _connection)
        }
    }

    /**
     * Frames are returned in ascending order_index, so callers can show them in sequence without
     * sorting.
     */
    public override suspend fun getVisualStoriesByStoryId(storyId: String): List<LanvoBexEntity> {
        val _sql: String = "\n        SELECT * FROM visual_story\n        WHERE story_id = ?\n        ORDER BY order_index ASC\n    "
        return performSuspending(__db, true, false) { _connection ->
            getVisualStoriesByStoryIdLambda0(_sql, storyId, _connection)
        }
    }

    /**
     * Looks up one frame by frame_id. No ordering is applied, because the caller expects a single
     * row.
     */
    public override suspend fun getLanvoBexByFrameId(frameId: String): LanvoBexEntity {
        val _sql: String = "\n        SELECT * FROM visual_story\n        WHERE frame_id = ?\n    "
        return performSuspending(__db, true, false) { _connection ->
            getLanvoBexByFrameIdLambda0(_sql, frameId, _connection)
        }
    }

    public override suspend fun insertComponentDevelopingStoryJunctions(junctions: List<ComponentDevelopingStoryJunction>) {
        // All writes in this class run with isReadOnly false and inTransaction true. Each call's
        // rows therefore commit together, and a failure part way through rolls back the whole
        // batch.
        performSuspending(__db, false, true) { _connection ->
            insertComponentDevelopingStoryJunctionsLambda0(this, junctions, _connection)
        }
    }

    public override suspend fun insertComponentDiscoverWidgetJunctions(junctions: List<ComponentDiscoverWidgetJunction>) {
        performSuspending(__db, false, true) { _connection ->
            insertComponentDiscoverWidgetJunctionsLambda0(this, junctions, _connection)
        }
    }

    public override suspend fun insertComponentStoryJunctions(junctions: List<ComponentStoryJunction>) {
        performSuspending(__db, false, true) { _connection ->
            insertComponentStoryJunctionsLambda0(this, junctions, _connection)
        }
    }

    /**
     * The returned list holds one row id per entity, in the same order as the input.
     */
    public override suspend fun insertDevelopingStories(entities: List<DevelopingStoryEntity>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            insertDevelopingStoriesLambda0(this, entities, _connection)
        }
    }

    public override suspend fun insertDiscoverWidgetEntity(entities: List<DiscoverWidgetEntity>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            insertDiscoverWidgetEntityLambda0(this, entities, _connection)
        }
    }

    public override suspend fun insertGalleries(galleries: List<LandingStoryGalleryEntity>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            insertGalleriesLambda0(this, galleries, _connection)
        }
    }

    public override suspend fun insertJunction(junctions: List<LandingComponentJunction>) {
        performSuspending(__db, false, true) { _connection ->
            insertJunctionLambda0(this, junctions, _connection)
        }
    }

    public override suspend fun insertLandingStories(stories: List<StoryLandingInfoEntity>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            insertLandingStoriesLambda0(this, stories, _connection)
        }
    }

    /**
     * Junctions and programs are written in a single transaction. If any insert throws, neither
     * list is kept, so a junction row never outlives the programs written with it.
     */
    public override suspend fun insertProgrammes(junctions: List<ComponentProgramJunction>, programs: List<ProgramEntity>) {
        performSuspending(__db, false, true) { _connection ->
            insertProgrammesLambda0(this, junctions, programs, _connection)
        }
    }

    /**
     * Writes a single schedule row inside its own transaction.
     */
    public override suspend fun insertRadioSchedule(entity: RadioScheduleEntity) {
        performSuspending(__db, false, true) { _connection ->
            insertRadioScheduleLambda0(this, entity, _connection)
        }
    }

    /**
     * Junctions and articles commit together or not at all, as in insertProgrammes.
     */
    public override suspend fun insertRelatedArticles(junctions: List<ComponentRelatedArticleJunction>, articles: List<RelatedArticleEntity>) {
        performSuspending(__db, false, true) { _connection ->
            insertRelatedArticlesLambda0(this, junctions, articles, _connection)
        }
    }

    /**
     * Junctions and seasons commit together or not at all, as in insertProgrammes.
     */
    public override suspend fun insertSeasons(junctions: List<ComponentSeasonJunction>, seasons: List<SeasonEntity>) {
        performSuspending(__db, false, true) { _connection ->
            insertSeasonsLambda0(this, junctions, seasons, _connection)
        }
    }

    /**
     * Junctions and stories commit together or not at all, as in insertProgrammes.
     */
    public override suspend fun insertStories(junctions: List<ComponentStoryJunction>, stories: List<StoryEntity>) {
        performSuspending(__db, false, true) { _connection ->
            insertStoriesLambda0(this, junctions, stories, _connection)
        }
    }

    public override suspend fun insertStoryLanvoBexJunctions(junctions: List<StoryLanvoBexJunction>) {
        performSuspending(__db, false, true) { _connection ->
            insertStoryLanvoBexJunctionsLambda0(this, junctions, _connection)
        }
    }

    public override suspend fun insertVisualStories(stories: List<LanvoBexEntity>) {
        performSuspending(__db, false, true) { _connection ->
            insertVisualStoriesLambda0(this, stories, _connection)
        }
    }

    /**
     * Returns the number of rows the update changed. Entities with no matching row are not
     * counted.
     */
    public override suspend fun updateDevelopingStories(entities: List<DevelopingStoryEntity>): Int {
        return performSuspending(__db, false, true) { _connection ->
            updateDevelopingStoriesLambda0(this, entities, _connection)
        }
    }

    public override suspend fun updateDiscoverWidgetEntity(entities: List<DiscoverWidgetEntity>): Int {
        return performSuspending(__db, false, true) { _connection ->
            updateDiscoverWidgetEntityLambda0(this, entities, _connection)
        }
    }

    public override suspend fun updateGallery(galleries: List<LandingStoryGalleryEntity>): Int {
        return performSuspending(__db, false, true) { _connection ->
            updateGalleryLambda0(this, galleries, _connection)
        }
    }

    /**
     * Takes a single junction and reports no row count, so a missing row cannot be told apart from
     * a success here.
     */
    public override suspend fun updateLandingComponentJunction(junction: LandingComponentJunction) {
        performSuspending(__db, false, true) { _connection ->
            updateLandingComponentJunctionLambda0(this, junction, _connection)
        }
    }

    public override suspend fun updateLandingStories(stories: List<StoryLandingInfoEntity>): Int {
        return performSuspending(__db, false, true) { _connection ->
            updateLandingStoriesLambda0(this, stories, _connection)
        }
    }

    /**
     * Updates only the columns that StoryAdditionalDetailsEntity maps. The returned count is 0
     * when no story row matches.
     */
    public override suspend fun updateStoryDetails(entity: StoryAdditionalDetailsEntity): Int {
        return performSuspending(__db, false, true) { _connection ->
            updateStoryDetailsLambda0(this, entity, _connection)
        }
    }

    /**
     * The array and list overloads run the same write. The returned ids follow the input order.
     */
    public override suspend fun insert(entities: Array<ComponentEntity>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            insertLambda0(this, entities, _connection)
        }
    }

    /**
     * Returns how many component rows were changed, which can be fewer than the number of entities
     * passed.
     */
    public override suspend fun update(entities: Array<ComponentEntity>): Int {
        return performSuspending(__db, false, true) { _connection ->
            updateLambda0(this, entities, _connection)
        }
    }

    public override suspend fun insert(entities: List<ComponentEntity>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            insertLambda1(this, entities, _connection)
        }
    }

    public override suspend fun update(entities: List<ComponentEntity>): Int {
        return performSuspending(__db, false, true) { _connection ->
            updateLambda1(this, entities, _connection)
        }
    }
}
