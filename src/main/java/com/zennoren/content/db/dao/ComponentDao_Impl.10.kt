package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentStoryJunction
import com.zennoren.content.db.entity.ComponentWithRadioScheduleEntity
import com.zennoren.content.db.entity.DevelopingStoryEntity
import com.zennoren.content.db.entity.DiscoverWidgetEntity
import com.zennoren.content.db.entity.LandingComponentJunction
import com.zennoren.content.db.entity.LandingStoryGalleryEntity
import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.db.entity.StoryLanvoBexJunction
import com.zennoren.content.db.entity.LanvoBexEntity
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity
import com.zennoren.content.db.partial_entity.StoryLandingInfoEntity
import androidx.sqlite.SQLiteConnection
import androidx.room.util.performSuspending
import androidx.room.util.appendPlaceholders
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO implementation. Every query runs through performSuspending or createFlow on a connection from
 * __db, and each bulk delete or update is one SQL statement, not a row-by-row loop.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RemoveRedundantBackticks")
public class ComponentDao_Impl : ComponentDao {
  /**
   * The one database that every adapter and query in this class uses. Flows and transactions are
   * all scoped to it.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfComponentStoryJunction: EntityInsertAdapter<ComponentStoryJunction>

  private val __insertAdapterOfStoryEntity: EntityInsertAdapter<StoryEntity>

  private val __insertAdapterOfLanvoBexEntity: EntityInsertAdapter<LanvoBexEntity>

  private val __insertAdapterOfStoryLanvoBexJunction: EntityInsertAdapter<StoryLanvoBexJunction>

  private val __updateAdapterOfComponentEntity: EntityDeleteOrUpdateAdapter<ComponentEntity>

  /**
   * Partial-entity adapter. It updates only the columns that StoryAdditionalDetailsEntity maps in
   * the story table, matched by primary key, and leaves the other story columns as they are.
   */
  private val __updateAdapterOfStoryAdditionalDetailsEntityAsStoryEntity: EntityDeleteOrUpdateAdapter<StoryAdditionalDetailsEntity>

  private val __updateAdapterOfLandingComponentJunction: EntityDeleteOrUpdateAdapter<LandingComponentJunction>

  /**
   * Same partial-update rule as above, limited to the columns that StoryLandingInfoEntity maps.
   */
  private val __updateAdapterOfStoryLandingInfoEntityAsStoryEntity: EntityDeleteOrUpdateAdapter<StoryLandingInfoEntity>

  private val __updateAdapterOfDiscoverWidgetEntity: EntityDeleteOrUpdateAdapter<DiscoverWidgetEntity>

  private val __updateAdapterOfDevelopingStoryEntity: EntityDeleteOrUpdateAdapter<DevelopingStoryEntity>

  private val __updateAdapterOfLandingStoryGalleryEntity: EntityDeleteOrUpdateAdapter<LandingStoryGalleryEntity>

  /**
   * Junction rows are written before the story rows, both on the same connection. The conflict
   * policy comes from the adapters, so re-inserting an existing key follows whatever those
   * adapters define.
   */
  private fun insertStoriesLambda(impl: ComponentDao_Impl, junctions: List<ComponentStoryJunction>, stories: List<StoryEntity>, _connection: SQLiteConnection): Unit {
    impl.__insertAdapterOfComponentStoryJunction.insert(_connection, junctions)
    impl.__insertAdapterOfStoryEntity.insert(_connection, stories)
  }

  private fun insertStoryLanvoBexJunctionsLambda(impl: ComponentDao_Impl, junctions: List<StoryLanvoBexJunction>, _connection: SQLiteConnection): Unit {
    impl.__insertAdapterOfStoryLanvoBexJunction.insert(_connection, junctions)
  }

  private fun insertVisualStoriesLambda(impl: ComponentDao_Impl, visualStories: List<LanvoBexEntity>, _connection: SQLiteConnection): Unit {
    impl.__insertAdapterOfLanvoBexEntity.insert(_connection, visualStories)
  }

  /**
   * Array and List forms share one adapter. The result is the total number of rows changed, and
   * ids with no matching row add 0.
   */
  private fun updateLambda(impl: ComponentDao_Impl, entities: Array<out ComponentEntity>, _connection: SQLiteConnection): Int =
      impl.__updateAdapterOfComponentEntity.handleMultiple(_connection, entities)

  private fun updateListLambda(impl: ComponentDao_Impl, entities: List<ComponentEntity>, _connection: SQLiteConnection): Int =
      impl.__updateAdapterOfComponentEntity.handleMultiple(_connection, entities)

  private fun updateDevelopingStoriesLambda(impl: ComponentDao_Impl, entities: List<DevelopingStoryEntity>, _connection: SQLiteConnection): Int =
      impl.__updateAdapterOfDevelopingStoryEntity.handleMultiple(_connection, entities)

  private fun updateDiscoverWidgetEntityLambda(impl: ComponentDao_Impl, entities: List<DiscoverWidgetEntity>, _connection: SQLiteConnection): Int =
      impl.__updateAdapterOfDiscoverWidgetEntity.handleMultiple(_connection, entities)

  private fun updateGalleryLambda(impl: ComponentDao_Impl, entities: List<LandingStoryGalleryEntity>, _connection: SQLiteConnection): Int =
      impl.__updateAdapterOfLandingStoryGalleryEntity.handleMultiple(_connection, entities)

  /**
   * The changed-row count is dropped here. Callers cannot tell whether the junction row existed.
   */
  private fun updateLandingComponentJunctionLambda(impl: ComponentDao_Impl, junction: LandingComponentJunction, _connection: SQLiteConnection): Unit {
    impl.__updateAdapterOfLandingComponentJunction.handle(_connection, junction)
  }

  private fun updateLandingStoriesLambda(impl: ComponentDao_Impl, entities: List<StoryLandingInfoEntity>, _connection: SQLiteConnection): Int =
      impl.__updateAdapterOfStoryLandingInfoEntityAsStoryEntity.handleMultiple(_connection, entities)

  /**
   * Returns 1 if a story row with this id was updated and 0 if none matched.
   */
  private fun updateStoryDetailsLambda(impl: ComponentDao_Impl, entity: StoryAdditionalDetailsEntity, _connection: SQLiteConnection): Int =
      impl.__updateAdapterOfStoryAdditionalDetailsEntityAsStoryEntity.handle(_connection, entity)

  // performSuspending(db, readOnly, inTransaction, block) runs the block on a database connection
  public override suspend fun clearComponentByLandingId(landingId: String): Unit = performSuspending(__db, false, true) { _connection ->
    clearComponentByLandingIdLambda("\n        DELETE FROM landing_component\n        WHERE landing_id = ?\n        ", landingId, _connection)
  }

  /**
   * The clear*ByComponentId methods remove only junction rows. Target rows such as programs,
   * seasons and discover widgets stay until the matching clearObsolete* call finds them
   * unreferenced.
   */
  public override suspend fun clearComponentDevelopingStoryJunctionByComponentId(componentId: String): Unit = performSuspending(__db, false, true) { _connection ->
    clearComponentDevelopingStoryJunctionByComponentIdLambda("\n        DELETE FROM component_developing_story\n        WHERE component_id = ?\n        ", componentId, _connection)
  }

  public override suspend fun clearComponentDiscoverWidgetJunctionByComponentId(componentId: String): Unit = performSuspending(__db, false, true) { _connection ->
    clearComponentDiscoverWidgetJunctionByComponentIdLambda("\n        DELETE FROM component_discover_widget\n        WHERE component_id = ?\n        ", componentId, _connection)
  }

  /**
   * Narrower than clearComponentByLandingId. It removes a single landing/component link, and other
   * landings keep the component.
   */
  public override suspend fun clearComponentJunction(landingId: String, componentId: String): Unit = performSuspending(__db, false, true) { _connection ->
    clearComponentJunctionLambda("\n        DELETE FROM landing_component\n        WHERE landing_id = ?\n        AND component_id = ?\n        ", landingId, componentId, _connection)
  }

  public override suspend fun clearComponentStoryJunctionByComponentId(componentId: String): Unit = performSuspending(__db, false, true) { _connection ->
    clearComponentStoryJunctionByComponentIdLambda("\n        DELETE FROM component_story\n        WHERE component_id = ?\n        ", componentId, _connection)
  }

  /**
   * A live_event survives while any story row still names its source in live_blog_source. Run this
   * after clearObsoleteStories, or events of removed stories remain.
   */
  public override suspend fun clearLiveEvents(): Unit = performSuspending(__db, false, true) { _connection ->
    clearLiveEventsLambda("\n        DELETE FROM live_event\n        WHERE source\n        NOT IN (\n            SELECT DISTINCT(live_blog_source)\n            FROM story\n        )\n        ", _connection)
  }

  /**
   * If the subquery yields a NULL, NOT IN is never true and no row is deleted. The same holds for
   * every NOT IN cleanup here. Authors are freed only once clearStoryAuthorJunction has dropped
   * the links of deleted stories.
   */
  public override suspend fun clearObsoleteAuthors(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteAuthorsLambda("\n        DELETE FROM author\n        WHERE id\n        NOT IN (\n            SELECT DISTINCT(author_id)\n            FROM story_author\n        )\n    ", _connection)
  }

  public override suspend fun clearObsoleteCategories(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteCategoriesLambda("\n        DELETE FROM category\n        WHERE id\n        NOT IN (\n            SELECT DISTINCT(category_id)\n            FROM story_category\n        )\n    ", _connection)
  }

  public override suspend fun clearObsoleteCiaWidgets(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteCiaWidgetsLambda("\n        DELETE FROM cia_widget\n        WHERE id NOT IN (\n            SELECT DISTINCT(mobile_widget_id)\n            FROM story_cia_widget\n        )\n        ", _connection)
  }

  /**
   * This depends on landing_component having been pruned first, by clearComponentByLandingId or
   * clearComponentJunction. A component linked from any landing is kept.
   */
  public override suspend fun clearObsoleteComponents(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteComponentsLambda("\n        DELETE FROM component\n        WHERE id NOT IN (\n            SELECT DISTINCT(component_id)\n            FROM landing_component\n        )\n        ", _connection)
  }

  public override suspend fun clearObsoleteDiscoverWidget(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteDiscoverWidgetLambda("\n        DELETE FROM discover_widget\n        WHERE id NOT IN (\n            SELECT DISTINCT(discover_widget_id)\n            FROM component_discover_widget\n        )\n        ", _connection)
  }

  public override suspend fun clearObsoleteLandingStoryGalleries(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteLandingStoryGalleriesLambda("\n        DELETE FROM LANDING_STORY_GALLERY\n        WHERE story_id NOT IN (\n            SELECT DISTINCT(id)\n            FROM story\n        )\n        ", _connection)
  }

  public override suspend fun clearObsoleteProgrammes(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteProgrammesLambda("\n        DELETE FROM program\n        WHERE guid NOT IN (\n            SELECT DISTINCT(program_id)\n            FROM component_program\n        )\n        ", _connection)
  }

  /**
   * This is keyed on component.program_file, so it frees schedules only after
   * clearObsoleteComponents has removed their components.
   */
  public override suspend fun clearObsoleteRadioSchedule(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteRadioScheduleLambda("\n            DELETE FROM radio_schedule\n            WHERE program_file NOT IN (\n                SELECT DISTINCT (program_file)\n                FROM component\n            )\n        ", _connection)
  }

  /**
   * A related article is kept while either table still references it. It goes only when both the
   * component and the widget links are gone.
   */
  public override suspend fun clearObsoleteRelatedArticles(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteRelatedArticlesLambda("\n        DELETE FROM related_article\n        WHERE id NOT IN (\n            SELECT DISTINCT(related_article_id)\n            FROM component_related_article\n        ) AND id NOT IN (\n            SELECT DISTINCT(id)\n            FROM widget_related_article\n        )\n        ", _connection)
  }

  public override suspend fun clearObsoleteSeasons(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteSeasonsLambda("\n        DELETE FROM season\n        WHERE id NOT IN (\n            SELECT DISTINCT(component_id)\n            FROM component_season\n        )\n        ", _connection)
  }

  /**
   * Cleanup chain. Clear component_story, then run this, then the clearStory*Junction calls, then
   * the clearObsolete calls for authors, categories, topics, melsadex and CIA widgets. Each step sees
   * only what earlier steps removed, so running them out of order leaves orphans until the next
   * pass.
   */
  public override suspend fun clearObsoleteStories(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteStoriesLambda("\n        DELETE FROM story\n        WHERE id NOT IN (\n            SELECT DISTINCT(story_id)\n            FROM component_story\n        )\n        ", _connection)
  }

  public override suspend fun clearObsoleteMelsadex(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteMelsadexLambda("\n            DELETE FROM melsadex\n            WHERE url\n            NOT IN (\n            SELECT DISTINCT(melsadex_url)\n            FROM story_melsadex\n            )\n        ", _connection)
  }

  /**
   * A topic is kept if either a story or topic_order references it. Clearing story_topic alone
   * does not free ordered topics.
   */
  public override suspend fun clearObsoleteTopics(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteTopicsLambda("\n        DELETE FROM topic\n        WHERE \n        id NOT IN (\n            SELECT DISTINCT(topic_id)\n            FROM story_topic\n        )\n        AND\n        id NOT IN (\n            SELECT DISTINCT(topic_id)\n            FROM topic_order\n        )\n    ", _connection)
  }

  public override suspend fun clearObsoleteVisualStories(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteVisualStoriesLambda("\n        DELETE FROM visual_story\n        WHERE story_id NOT IN (\n            SELECT DISTINCT(id)\n            FROM story\n        )\n    ", _connection)
  }

  public override suspend fun clearProgrammesByComponentId(componentId: String): Unit = performSuspending(__db, false, true) { _connection ->
    clearProgrammesByComponentIdLambda("\n        DELETE FROM component_program\n        WHERE component_id = ?\n        ", componentId, _connection)
  }

  public override suspend fun clearRelatedArticleByComponentId(componentId: String): Unit = performSuspending(__db, false, true) { _connection ->
    clearRelatedArticleByComponentIdLambda("\n        DELETE FROM component_related_article\n        WHERE component_id = ?\n        ", componentId, _connection)
  }

  public override suspend fun clearSeasonsByComponentId(componentId: String): Unit = performSuspending(__db, false, true) { _connection ->
    clearSeasonsByComponentIdLambda("\n        DELETE FROM component_season\n        WHERE component_id = ?\n        ", componentId, _connection)
  }

  public override suspend fun clearStoryAuthorJunction(): Unit = performSuspending(__db, false, true) { _connection ->
    clearStoryAuthorJunctionLambda("\n        DELETE FROM story_author\n        WHERE story_id\n        NOT IN (\n            SELECT DISTINCT(id)\n            FROM story\n        )\n    ", _connection)
  }

  public override suspend fun clearStoryCategoriesJunction(): Unit = performSuspending(__db, false, true) { _connection ->
    clearStoryCategoriesJunctionLambda("\n        DELETE FROM story_category\n        WHERE story_id\n        NOT IN (\n            SELECT DISTINCT(id)\n            FROM story\n        )\n    ", _connection)
  }

  public override suspend fun clearStoryCiaWidgetJunctions(): Unit = performSuspending(__db, false, true) { _connection ->
    clearStoryCiaWidgetJunctionsLambda("\n            DELETE FROM story_cia_widget\n            WHERE story_id\n            NOT IN (\n                SELECT DISTINCT(id)\n                FROM story\n            )\n            \n        ", _connection)
  }

  public override suspend fun clearStoryMelsadexJunction(): Unit = performSuspending(__db, false, true) { _connection ->
    clearStoryMelsadexJunctionLambda("\n        DELETE FROM story_melsadex\n        WHERE story_id\n        NOT IN (\n            SELECT DISTINCT(id)\n            FROM story\n        )\n        ", _connection)
  }

  public override suspend fun clearStoryTopicsJunction(): Unit = performSuspending(__db, false, true) { _connection ->
    clearStoryTopicsJunctionLambda("\n        DELETE FROM story_topic\n        WHERE story_id\n        NOT IN (\n            SELECT DISTINCT(id)\n            FROM story\n        )\n    ", _connection)
  }

  /**
   * The SQL is built per call because the placeholder count follows ids.size. Duplicate ids are
   * harmless to IN. Only component rows go, and junction rows that reference them stay.
   */
  public override suspend fun delete(ids: List<String>): Unit {
    val _sql: String = StringBuilder().apply {
      append("\n")
      append("        DELETE FROM component")
      append("\n")
      append("        WHERE id IN (")
      // one bind placeholder per id
      appendPlaceholders(this, ids.size)
      append(")").append("\n").append("        ")
    }.toString()
    return performSuspending(__db, false, true) { _connection ->
      deleteLambda(_sql, ids, _connection)
    }
  }

  /**
   * This removes only the links for this story. The visual_story rows stay until
   * deleteVisualStoriesByStoryId or clearObsoleteVisualStories runs.
   */
  public override suspend fun deleteStoryLanvoBexJunctionsByStoryId(storyId: String): Unit = performSuspending(__db, false, true) { _connection ->
    deleteStoryLanvoBexJunctionsByStoryIdLambda("\n        DELETE FROM story_visual_story\n        WHERE story_id = ?\n    ", storyId, _connection)
  }

  public override suspend fun deleteVisualStoriesByStoryId(storyId: String): Unit = performSuspending(__db, false, true) { _connection ->
    deleteVisualStoriesByStoryIdLambda("\n        DELETE FROM visual_story\n        WHERE story_id = ?\n    ", storyId, _connection)
  }

  /**
   * Returns null when no component has this id.
   */
  public override suspend fun getComponent(id: String): ComponentEntity? = performSuspending(__db, true, true) { _connection ->
    getComponentLambda("\n        SELECT * \n        FROM component\n        WHERE id = ?\n        ", id, _connection)
  }

  /**
   * The flow reruns the query when radio_schedule or component changes, and writes to other tables
   * do not trigger it.
   */
  public override fun getComponentWithRadioSchedule(componentId: String): Flow<ComponentWithRadioScheduleEntity> = createFlow(__db, false, arrayOf("radio_schedule", "component")) { _connection ->
    getComponentWithRadioScheduleLambda("\n        SELECT * \n        FROM component\n        WHERE id = ?\n        ", componentId, this, _connection)
  }

  /**
   * This is a one-shot form of the flow above, read in a transaction. It gives null when the
   * component id is absent.
   */
  public override suspend fun getComponentWithRadioScheduleSingleValue(componentId: String): ComponentWithRadioScheduleEntity? = performSuspending(__db, true, true) { _connection ->
    getComponentWithRadioScheduleSingleValueLambda("\n        SELECT * \n        FROM component\n        WHERE id = ?\n        ", componentId, this, _connection)
  }

  /**
   * Read-only and outside a transaction, as one SELECT. With no ORDER BY, result order is not tied
   * to storyList. Unknown ids yield no row, so the result can be shorter than the input, for
   * example 3 ids with 1 missing gives 2 rows.
   */
  public override suspend fun getCurrentStoryDetails(storyList: List<String>): List<StoryAdditionalDetailsEntity> {
    val _sql: String = StringBuilder().apply {
      append("\n")
      append("            SELECT * FROM story")
      append("\n")
      append("            WHERE id IN (")
      // one bind placeholder per story id
      appendPlaceholders(this, storyList.size)
      append(")").append("\n").append("        ")
    }.toString()
    return performSuspending(__db, true, false) { _connection ->
      getCurrentStoryDetailsLambda(_sql, storyList, _connection)
    }
  }
}
