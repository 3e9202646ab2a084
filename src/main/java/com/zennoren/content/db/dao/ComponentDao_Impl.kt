/*
 * Reads and writes landing-page components, and the stories, widgets, articles, programs,
 * schedules and seasons linked to them, in SQLite through Room as the ComponentDao implementation.
 * Public methods pick the SQL and pass a block to performSuspending or createFlow. Private helpers
 * prepare the statement, bind arguments from index 1, step it and close it in a finally block.
 * Detail reads make two passes over one statement: the first collects keys into ArrayMaps, reset
 * rewinds the statement, fetchRelationship helpers fill each map with one IN query, and the second
 * pass builds results from the filled maps. Inserts and updates go through adapter fields assigned
 * once in init.
 */
package com.zennoren.content.db.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.ComponentDevelopingStoryJunction
import com.zennoren.content.db.entity.ComponentDiscoverWidgetJunction
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentProgramJunction
import com.zennoren.content.db.entity.ComponentRelatedArticleJunction
import com.zennoren.content.db.entity.ComponentSeasonJunction
import com.zennoren.content.db.entity.ComponentStoryJunction
import com.zennoren.content.db.entity.DevelopingStoryEntity
import com.zennoren.content.db.entity.DiscoverWidgetEntity
import com.zennoren.content.db.entity.LandingComponentJunction
import com.zennoren.content.db.entity.LandingStoryGalleryEntity
import com.zennoren.content.db.entity.LiveEventEntity
import com.zennoren.content.db.entity.ProgramEntity
import com.zennoren.content.db.entity.RadioScheduleEntity
import com.zennoren.content.db.entity.RelatedArticleEntity
import com.zennoren.content.db.entity.SeasonEntity
import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.db.entity.StoryLanvoBexJunction
import com.zennoren.content.db.entity.LanvoBexEntity
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity
import com.zennoren.content.db.partial_entity.StoryLandingInfoEntity
import com.zennoren.content.network.response.StoryResponse

import kotlin.reflect.KClass

import org.threeten.bp.Instant
import androidx.room.util.recursiveFetchArrayMap
import com.zennoren.content.db.entity.SeasonEntity.EpisodeListEntity
import com.zennoren.content.db.entity.SeasonEntity.PagerEntity
import com.zennoren.content.db.entity.StoryWithLiveEventEntity
import com.zennoren.content.db.entity.ComponentWithRadioScheduleEntity

import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.performBlocking
import kotlinx.coroutines.flow.Flow
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import java.util.ArrayList
import androidx.room.util.performSuspending

/**
 * Holds one RoomDatabase plus one adapter per entity write it supports; every field is a val set
 * in init, so all per-call state lives in locals of the helpers below. The suppressions cover
 * unchecked casts, deprecated APIs and nullable markers the body uses heavily, such as String?
 * locals that are always assigned a non-null value.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_NULLABLE")
class ComponentDao_Impl(
  private val __db: RoomDatabase,
) : ComponentDao {

  /**
   * Writes component rows for both insert overloads. It goes through insertAndReturnIdsList, so
   * callers get back one row id per entity in the order the entities were passed.
   */
  private val __insertAdapterOfComponentEntity: EntityInsertAdapter<ComponentEntity>

  /**
   * Adapter behind insertJunction, which links components to a landing; the links it writes are
   * the rows that clearComponentByLandingId and clearComponentJunction later delete, and that the
   * landing queries join against.
   */
  private val __insertAdapterOfLandingComponentJunction: EntityInsertAdapter<LandingComponentJunction>

  /**
   * Writes component-to-related-article links; insertRelatedArticlesWrite calls it before writing
   * the articles themselves, inside the same transaction.
   */
  private val __insertAdapterOfComponentRelatedArticleJunction:
      EntityInsertAdapter<ComponentRelatedArticleJunction>

  /**
   * Writes related_article rows right after their junction rows in insertRelatedArticlesWrite; no
   * ids are returned, so callers only learn success or an exception.
   */
  private val __insertAdapterOfRelatedArticleEntity: EntityInsertAdapter<RelatedArticleEntity>

  /**
   * Used by two public methods: insertComponentStoryJunctions writes links alone, while
   * insertStories writes links and stories together in one transaction.
   */
  private val __insertAdapterOfComponentStoryJunction: EntityInsertAdapter<ComponentStoryJunction>

  /**
   * Writes full story rows; only insertStoriesLambda uses it, and always after the junction rows
   * for the same call.
   */
  private val __insertAdapterOfStoryEntity: EntityInsertAdapter<StoryEntity>

  /**
   * Writes the links between components and discover widgets; the widgets themselves go through a
   * separate adapter and a separate public call.
   */
  private val __insertAdapterOfComponentDiscoverWidgetJunction:
      EntityInsertAdapter<ComponentDiscoverWidgetJunction>

  /**
   * First half of insertProgrammesWrite; program links are written before the program rows within
   * one transaction.
   */
  private val __insertAdapterOfComponentProgramJunction: EntityInsertAdapter<ComponentProgramJunction>

  /**
   * Second half of insertProgrammesWrite, writing program rows after their links; an exception
   * here rolls back the links written just before it.
   */
  private val __insertAdapterOfProgramEntity: EntityInsertAdapter<ProgramEntity>

  /**
   * Writes one radio schedule per call, keyed by program_file, which is the same key the schedule
   * relation fetch uses to find it again.
   */
  private val __insertAdapterOfRadioScheduleEntity: EntityInsertAdapter<RadioScheduleEntity>

  /**
   * Writes component-season links before the season rows in insertSeasonsWrite.
   */
  private val __insertAdapterOfComponentSeasonJunction: EntityInsertAdapter<ComponentSeasonJunction>

  /**
   * Writes season rows after their links in insertSeasonsWrite.
   */
  private val __insertAdapterOfSeasonEntity: EntityInsertAdapter<SeasonEntity>

  /**
   * Writes component-to-developing-story links for insertComponentDevelopingStoryJunctions;
   * developing stories themselves are written separately.
   */
  private val __insertAdapterOfComponentDevelopingStoryJunction: EntityInsertAdapter<ComponentDevelopingStoryJunction>

  /**
   * Inserts StoryLandingInfoEntity values, returning one row id per entity;
   * insertLandingStoriesWrite is the only caller.
   */
  private val __insertAdapterOfStoryLandingInfoEntityAsStoryEntity: EntityInsertAdapter<StoryLandingInfoEntity>

  /**
   * Inserts discover widgets and returns their row ids in input order for
   * insertDiscoverWidgetEntity.
   */
  private val __insertAdapterOfDiscoverWidgetEntity: EntityInsertAdapter<DiscoverWidgetEntity>

  /**
   * Inserts developing stories and returns their row ids in input order for
   * insertDevelopingStories.
   */
  private val __insertAdapterOfDevelopingStoryEntity: EntityInsertAdapter<DevelopingStoryEntity>

  /**
   * Inserts landing story galleries and returns their row ids in input order for insertGalleries.
   */
  private val __insertAdapterOfLandingStoryGalleryEntity: EntityInsertAdapter<LandingStoryGalleryEntity>

  /**
   * Writes LanvoBex rows for insertVisualStories; no ids are returned.
   */
  private val __insertAdapterOfLanvoBexEntity: EntityInsertAdapter<LanvoBexEntity>

  /**
   * Writes StoryLanvoBexJunction rows for insertStoryLanvoBexJunctions; these links are what the
   * LanvoBex relation fetch joins through.
   */
  private val __insertAdapterOfStoryLanvoBexJunction: EntityInsertAdapter<StoryLanvoBexJunction>

  /**
   * Updates components for both update overloads via handleMultiple, which returns the total
   * number of rows changed across all entities.
   */
  private val __updateAdapterOfComponentEntity: EntityDeleteOrUpdateAdapter<ComponentEntity>

  /**
   * Updates a single StoryAdditionalDetailsEntity through handle, which returns how many rows the
   * update touched; updateStoryDetails passes that count back.
   */
  private val __updateAdapterOfStoryAdditionalDetailsEntityAsStoryEntity:
      EntityDeleteOrUpdateAdapter<StoryAdditionalDetailsEntity>

  /**
   * Updates one landing-component link; its row count is ignored because
   * updateLandingComponentJunction returns Unit.
   */
  private val __updateAdapterOfLandingComponentJunction: EntityDeleteOrUpdateAdapter<LandingComponentJunction>

  /**
   * Updates StoryLandingInfoEntity values in bulk; updateLandingStories returns the changed-row
   * count.
   */
  private val __updateAdapterOfStoryLandingInfoEntityAsStoryEntity: EntityDeleteOrUpdateAdapter<StoryLandingInfoEntity>

  /**
   * Updates discover widgets in bulk; updateDiscoverWidgetEntity returns the changed-row count.
   */
  private val __updateAdapterOfDiscoverWidgetEntity: EntityDeleteOrUpdateAdapter<DiscoverWidgetEntity>

  /**
   * Updates developing stories in bulk; updateDevelopingStories returns the changed-row count.
   */
  private val __updateAdapterOfDevelopingStoryEntity: EntityDeleteOrUpdateAdapter<DevelopingStoryEntity>

  /**
   * Updates landing story galleries in bulk; updateGallery returns the changed-row count.
   */
  private val __updateAdapterOfLandingStoryGalleryEntity: EntityDeleteOrUpdateAdapter<LandingStoryGalleryEntity>

  /**
   * Every adapter val is assigned exactly once here, before any DAO method can run; the assignment
   * order carries no meaning, since no adapter depends on another.
   */
  init {
    // The adapters are the generated ones kept in their own files in this package.
    this.__insertAdapterOfComponentEntity = ComponentEntityInsertAdapter()
    this.__insertAdapterOfLandingComponentJunction = ComponentDao_Impl2()
    this.__insertAdapterOfComponentRelatedArticleJunction = ComponentRelatedArticleJunctionInsert()
    this.__insertAdapterOfRelatedArticleEntity = RelatedArticleInsert()
    this.__insertAdapterOfComponentStoryJunction = ComponentStoryJunctionInsert()
    this.__insertAdapterOfStoryEntity = StoryEntityInsertionAdapter()
    this.__insertAdapterOfComponentDiscoverWidgetJunction = ComponentDiscoverWidgetJunctionInsertionAdapter()
    this.__insertAdapterOfComponentProgramJunction = ComponentProgramJunctionInsertionAdapter()
    this.__insertAdapterOfProgramEntity = ProgramEntityInsertionAdapter()
    this.__insertAdapterOfRadioScheduleEntity = RadioScheduleEntityInsertAdapter()
    this.__insertAdapterOfComponentSeasonJunction = ComponentSeasonJunctionInsertAdapter()
    this.__insertAdapterOfSeasonEntity = SeasonEntityInsertAdapter()
    this.__insertAdapterOfComponentDevelopingStoryJunction = ComponentDevelopingStoryJunctionInsertAdapter()
    this.__insertAdapterOfStoryLandingInfoEntityAsStoryEntity = StoryLandingInfoEntityInsertAdapter()
    this.__insertAdapterOfDiscoverWidgetEntity = DiscoverWidgetEntityInsertAdapter()
    this.__insertAdapterOfDevelopingStoryEntity = ComponentDao_Impl16()
    this.__insertAdapterOfLandingStoryGalleryEntity = ComponentDao_Impl17()
    this.__insertAdapterOfLanvoBexEntity = ComponentDao_Impl18()
    this.__insertAdapterOfStoryLanvoBexJunction = ComponentDao_Impl19()
    this.__updateAdapterOfComponentEntity = ComponentDao_Impl20()
    this.__updateAdapterOfStoryAdditionalDetailsEntityAsStoryEntity = ComponentDao_Impl21()
    this.__updateAdapterOfLandingComponentJunction = LandingComponentJunctionUpdate()
    this.__updateAdapterOfStoryLandingInfoEntityAsStoryEntity = StoryLandingInfoUpdate()
    this.__updateAdapterOfDiscoverWidgetEntity = DiscoverWidgetUpdate()
    this.__updateAdapterOfDevelopingStoryEntity = DevelopingStoryUpdate()
    this.__updateAdapterOfLandingStoryGalleryEntity = LandingStoryGalleryUpdate()
  }

  /**
   * Fills a one-to-one map from story id to its gallery. Callers seed every key with null; keys
   * that find a LANDING_STORY_GALLERY row get an entity, and the rest stay null, which the story
   * fetch passes on as a missing gallery.
   */
  private fun fetchRelationshipLandingStoryGalleryEntity(
    connection: SQLiteConnection,
    _map: ArrayMap<String, LandingStoryGalleryEntity?>,
  ) {
    // An empty map means no story rows were seen, so no query is built and the map stays as it is.
    if (_map.isEmpty()) {
      return
    }
    // Split large key sets to stay within SQLite's bind parameter limit.
    if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys would exceed the bind limit, so the helper splits the map and re-enters this
      // method per part. The flag is false because values are single objects rather than lists
      // filled in place.
      recursiveFetchArrayMap(_map, false) {
        fetchRelationshipLandingStoryGalleryEntity(connection, it)
      }
      return
    }
    val _stmt: SQLiteStatement
    // Builds one placeholder per key: three story ids give "WHERE `story_id` IN (?,?,?)", and the
    // same three ids are then bound in the loop below.
    val _sql: String = buildString {
      append("SELECT `story_id`,`gallery` FROM `LANDING_STORY_GALLERY` WHERE `story_id` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    _stmt = connection.prepare(_sql)
    // Bind indexes start at 1, and each key is bound once in the map's own iteration order; order
    // does not matter because IN is only a membership test.
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Finds story_id by name; if the column is absent the method returns at once, leaving every
      // map value null, and the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "story_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Only keys already in the map are written, so a stray row can never add a new key; a key
        // matched by two rows keeps the later row.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: LandingStoryGalleryEntity
          val _tmpStoryId: String
          // Columns are read by position, 0 for story_id and 1 for gallery, matching the SELECT
          // list; reordering that list would require changing these indexes.
          _tmpStoryId = _stmt.getText(0)
          val _tmpGallery: String?
          if (_stmt.isNull(1)) {
            _tmpGallery = null
          } else {
            _tmpGallery = _stmt.getText(1)
          }
          // gallery may be null when the column holds NULL; the entity is still stored, so a
          // present-but-empty gallery differs from a missing one that stays null.
          _item_1 = LandingStoryGalleryEntity(_tmpStoryId, _tmpGallery)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      // Closing in finally releases the statement on every path, including the early return when
      // the key column is missing and exceptions thrown while reading rows.
      _stmt.close()
    }
  }

  /**
   * Appends component_program rows to the list already stored for each component id. Callers must
   * pre-create one empty list per id; rows for ids without a list are skipped, and no ORDER BY is
   * used, so list order is whatever SQLite returns.
   */
  private fun fetchRelationshipComponentProgramJunction(
    connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<ComponentProgramJunction>>,
  ) {
    if (_map.isEmpty()) {
      return
    }
    // Split large key sets to stay within SQLite's bind parameter limit.
    if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true marks list values: every part produced by the split shares the original list objects,
      // so rows added during a part land straight in the caller's map.
      recursiveFetchArrayMap(_map, true) {
        fetchRelationshipComponentProgramJunction(connection, it)
      }
      return
    }
    val _stmt: SQLiteStatement
    val _sql: String = buildString {
      // Selects the three junction columns for all requested components at once, one placeholder
      // per map key, instead of one query per component.
      append("SELECT `component_id`,`program_id`,`_order` FROM `component_program` WHERE `component_id` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    _stmt = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The component_id column is looked up by name; without it, nothing is appended and every
      // list stays empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "component_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        // A null lookup means the row's component id is not in this map and the row is skipped;
        // otherwise the row is appended to that component's shared list.
        val _collection: MutableList<ComponentProgramJunction>? = _map[_stmt.getText(_itemKeyIndex)]
        if (_collection != null) {
          val _item_1: ComponentProgramJunction
          val _tmpComponentId: String
          _tmpComponentId = _stmt.getText(0)
          val _tmpProgramId: String
          _tmpProgramId = _stmt.getText(1)
          val _tmpOrder: Int
          // _order is read as a long and narrowed to Int; the value is carried in the junction
          // object and is not used to sort the list here.
          _tmpOrder = _stmt.getLong(2).toInt()
          _item_1 = ComponentProgramJunction(_tmpComponentId, _tmpProgramId, _tmpOrder)
          _collection.add(_item_1)
        }
      }
    } finally {
      // Released in finally so the statement never outlives this call, whatever happened while
      // stepping.
      _stmt.close()
    }
  }

  /**
   * Same shape as the program-junction fetch, but for component_related_article: each row's
   * related_article_id and _order are appended to the pre-created list of its component.
   */
  private fun
      fetchRelationshipComponentRelatedArticleJunction(connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<ComponentRelatedArticleJunction>>) {
    if (_map.isEmpty()) {
      return
    }
    // Split large key sets to stay within SQLite's bind parameter limit.
    if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Re-enters itself for each smaller map when the key count passes the bind limit; lists are
      // filled in place, so nothing needs merging afterwards.
      recursiveFetchArrayMap(_map, true) {
        fetchRelationshipComponentRelatedArticleJunction(connection, it)
      }
      return
    }
    val _stmt: SQLiteStatement
    val _sql: String = buildString {
      // One IN query covers every component key; for two component ids the clause is "IN (?,?)".
      append("SELECT `component_id`,`related_article_id`,`_order` FROM `component_related_article` WHERE `component_id` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    _stmt = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "component_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _collection: MutableList<ComponentRelatedArticleJunction>? =
            _map[_stmt.getText(_itemKeyIndex)]
        if (_collection != null) {
          val _item_1: ComponentRelatedArticleJunction
          val _tmpComponentId: String
          _tmpComponentId = _stmt.getText(0)
          val _tmpRelatedArticleId: String
          _tmpRelatedArticleId = _stmt.getText(1)
          val _tmpOrder: Int
          // _order narrows from long to Int and travels with each junction; consumers use it to
          // put related articles in order, since this query has no ORDER BY.
          _tmpOrder = _stmt.getLong(2).toInt()
          _item_1 = ComponentRelatedArticleJunction(_tmpComponentId, _tmpRelatedArticleId, _tmpOrder)
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads developing stories for each component through the component_developing_story junction.
   * Each junction row yields a new entity, so a developing story linked to two components appears
   * in both lists as separate objects.
   */
  private fun fetchRelationshipDevelopingStoryEntity(
    connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<DevelopingStoryEntity>>,
  ) {
    if (_map.isEmpty()) {
      return
    }
    // Split large key sets to stay within SQLite's bind parameter limit.
    if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      recursiveFetchArrayMap(_map, true) {
        fetchRelationshipDevelopingStoryEntity(connection, it)
      }
      return
    }
    val _stmt: SQLiteStatement
    val _sql: String = buildString {
      // Selects five developing_story columns and the junction's component_id, joined on story_id
      // = developing_story.id, so stories with no junction row are never returned.
      append("SELECT `developing_story`.`id` AS `id`,`developing_story`.`title` AS `title`,`developing_story`.`display` AS `display`,`developing_story`.`rich_text` AS `rich_text`,`developing_story`.`developing_stories` AS `developing_stories`,_junction.`component_id` FROM `component_developing_story` AS _junction")
      append(" INNER JOIN `developing_story` ON (_junction.`story_id` = `developing_story`.`id`)")
      append(" WHERE _junction.`component_id` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    _stmt = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The junction's component_id is the last selected column.
      while (_stmt.step()) {
        // The key comes from position 5 rather than a name lookup; a null list means the component
        // was not requested, and the row is dropped.
        val _collection: MutableList<DevelopingStoryEntity>? = _map[_stmt.getText(5)]
        if (_collection != null) {
          val _item_1: DevelopingStoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpTitle: String?
          if (_stmt.isNull(1)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(1)
          }
          val _tmpDisplay: String?
          if (_stmt.isNull(2)) {
            _tmpDisplay = null
          } else {
            _tmpDisplay = _stmt.getText(2)
          }
          val _tmpRichText: String?
          if (_stmt.isNull(3)) {
            _tmpRichText = null
          } else {
            _tmpRichText = _stmt.getText(3)
          }
          val _tmpDevelopingStories: List<StoryResponse.DevelopingStories>?
          val _tmp: String?
          if (_stmt.isNull(4)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(4)
          }
          // The raw developing_stories text, or null for SQL NULL, goes through CnaTypeConverter;
          // whatever the converter returns, null included, is stored as the list.
          _tmpDevelopingStories = CnaTypeConverter.stringToDevelopingStory(_tmp)
          // Arguments are positional and follow the SELECT order: id, title, display, rich_text,
          // converted list.
          _item_1 = DevelopingStoryEntity(_tmpId, _tmpTitle, _tmpDisplay, _tmpRichText,
              _tmpDevelopingStories)
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads discover widgets per component through component_discover_widget. Every widget field
   * except id is nullable and read with an isNull check first, so NULL columns become null
   * properties instead of empty strings.
   */
  private fun fetchRelationshipDiscoverWidgetEntity(
    connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<DiscoverWidgetEntity>>,
  ) {
    if (_map.isEmpty()) {
      return
    }
    // Split large key sets to stay within SQLite's bind parameter limit.
    if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      recursiveFetchArrayMap(_map, true) {
        fetchRelationshipDiscoverWidgetEntity(connection, it)
      }
      return
    }
    val _stmt: SQLiteStatement
    val _sql: String = buildString {
      // Selects thirteen widget columns (positions 0 to 12) plus the junction's component_id,
      // which therefore sits at position 13.
      append("SELECT `discover_widget`.`id` AS `id`,`discover_widget`.`title` AS `title`,`discover_widget`.`subhead` AS `subhead`,`discover_widget`.`link_title` AS `link_title`,`discover_widget`.`link_url` AS `link_url`,`discover_widget`.`media_image` AS `media_image`,`discover_widget`.`media_alt` AS `media_alt`,`discover_widget`.`media_title` AS `media_title`,`discover_widget`.`sponsor_link_title` AS `sponsor_link_title`,`discover_widget`.`sponsor_link_url` AS `sponsor_link_url`,`discover_widget`.`sponsor_logo_image` AS `sponsor_logo_image`,`discover_widget`.`sponsor_logo_alt` AS `sponsor_logo_alt`,`discover_widget`.`sponsor_logo_title` AS `sponsor_logo_title`,_junction.`component_id` FROM `component_discover_widget` AS _junction")
      append(" INNER JOIN `discover_widget` ON (_junction.`discover_widget_id` = `discover_widget`.`id`)")
      append(" WHERE _junction.`component_id` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    _stmt = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The junction's component_id is the last selected column.
      while (_stmt.step()) {
        // Reads the owning component id from position 13 and skips rows whose component has no
        // pre-created list.
        val _collection: MutableList<DiscoverWidgetEntity>? = _map[_stmt.getText(13)]
        if (_collection != null) {
          val _item_1: DiscoverWidgetEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpTitle: String?
          if (_stmt.isNull(1)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(1)
          }
          val _tmpSubhead: String?
          if (_stmt.isNull(2)) {
            _tmpSubhead = null
          } else {
            _tmpSubhead = _stmt.getText(2)
          }
          val _tmpLinkTitle: String?
          if (_stmt.isNull(3)) {
            _tmpLinkTitle = null
          } else {
            _tmpLinkTitle = _stmt.getText(3)
          }
          val _tmpLinkUrl: String?
          if (_stmt.isNull(4)) {
            _tmpLinkUrl = null
          } else {
            _tmpLinkUrl = _stmt.getText(4)
          }
          val _tmpMediaImage: String?
          if (_stmt.isNull(5)) {
            _tmpMediaImage = null
          } else {
            _tmpMediaImage = _stmt.getText(5)
          }
          val _tmpMediaAlt: String?
          if (_stmt.isNull(6)) {
            _tmpMediaAlt = null
          } else {
            _tmpMediaAlt = _stmt.getText(6)
          }
          val _tmpMediaTitle: String?
          if (_stmt.isNull(7)) {
            _tmpMediaTitle = null
          } else {
            _tmpMediaTitle = _stmt.getText(7)
          }
          val _tmpSponsorLinkTitle: String?
          if (_stmt.isNull(8)) {
            _tmpSponsorLinkTitle = null
          } else {
            _tmpSponsorLinkTitle = _stmt.getText(8)
          }
          val _tmpSponsorLinkUrl: String?
          if (_stmt.isNull(9)) {
            _tmpSponsorLinkUrl = null
          } else {
            _tmpSponsorLinkUrl = _stmt.getText(9)
          }
          val _tmpSponsorLogoImage: String?
          if (_stmt.isNull(10)) {
            _tmpSponsorLogoImage = null
          } else {
            _tmpSponsorLogoImage = _stmt.getText(10)
          }
          val _tmpSponsorLogoAlt: String?
          if (_stmt.isNull(11)) {
            _tmpSponsorLogoAlt = null
          } else {
            _tmpSponsorLogoAlt = _stmt.getText(11)
          }
          val _tmpSponsorLogoTitle: String?
          if (_stmt.isNull(12)) {
            _tmpSponsorLogoTitle = null
          } else {
            _tmpSponsorLogoTitle = _stmt.getText(12)
          }
          // Thirteen positional arguments in SELECT order; adding a widget column means changing
          // the SQL, the reads above and this call together.
          _item_1 = DiscoverWidgetEntity(_tmpId, _tmpTitle, _tmpSubhead, _tmpLinkTitle, _tmpLinkUrl,
              _tmpMediaImage, _tmpMediaAlt, _tmpMediaTitle, _tmpSponsorLinkTitle,
              _tmpSponsorLinkUrl, _tmpSponsorLogoImage, _tmpSponsorLogoAlt, _tmpSponsorLogoTitle)
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads live events into lists keyed by the event's source column. The story fetch seeds this
   * map with story live_blog_source values, which links live events to stories without a junction
   * table.
   */
  private fun fetchRelationshipLiveEventEntity(
    connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<LiveEventEntity>>,
  ) {
    if (_map.isEmpty()) {
      return
    }
    // Split large key sets to stay within SQLite's bind parameter limit.
    if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      recursiveFetchArrayMap(_map, true) {
        fetchRelationshipLiveEventEntity(connection, it)
      }
      return
    }
    val _stmt: SQLiteStatement
    val _sql: String = buildString {
      // Filters live_event by source rather than by id, so every event sharing a source lands in
      // the same list.
      append("SELECT `id`,`title`,`created`,`url`,`content`,`key_point`,`source`,`_order` FROM `live_event` WHERE `source` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    _stmt = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The source column is found by name; if it is missing, nothing is loaded and every seeded
      // list stays empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "source")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _collection: MutableList<LiveEventEntity>? = _map[_stmt.getText(_itemKeyIndex)]
        if (_collection != null) {
          val _item_1: LiveEventEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpTitle: String?
          if (_stmt.isNull(1)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(1)
          }
          val _tmp: Long?
          if (_stmt.isNull(2)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(2)
          }
          val _tmpCreated: Instant
          // created is nullable in the table but required by the entity: the raw long, or null,
          // goes through longToInstant, and a null result is rejected just below.
          val _tmp_1: Instant? = CnaTypeConverter.longToInstant(_tmp)
          if (_tmp_1 == null) {
            // A row whose created value is NULL, or that converts to null, throws
            // IllegalStateException; that aborts the whole landing read, and the exception
            // propagates out of performSuspending or the flow.
            error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
          } else {
            _tmpCreated = _tmp_1
          }
          val _tmpUrl: String?
          if (_stmt.isNull(3)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(3)
          }
          val _tmpContent: String?
          if (_stmt.isNull(4)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(4)
          }
          val _tmpKeyPoint: Int?
          if (_stmt.isNull(5)) {
            _tmpKeyPoint = null
          } else {
            // key_point keeps SQL NULL as null; otherwise the stored long is narrowed to Int, so 1
            // becomes 1 and NULL stays null.
            _tmpKeyPoint = _stmt.getLong(5).toInt()
          }
          val _tmpSource: String
          _tmpSource = _stmt.getText(6)
          val _tmpOrder: Int
          // _order is required and narrowed to Int; the entity carries it, but this query does not
          // sort by it.
          _tmpOrder = _stmt.getLong(7).toInt()
          _item_1 = LiveEventEntity(_tmpId, _tmpTitle, _tmpCreated, _tmpUrl, _tmpContent, _tmpKeyPoint,
              _tmpSource, _tmpOrder)
          _collection.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reports no converter classes for Room to supply; the CnaTypeConverter calls in this class are
   * made directly by name, so nothing has to be injected.
   */
  companion object {
    /**
     * Returns an empty list on every call.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }





  /**
   * Loads programs per component through component_program, joining program.guid to the junction's
   * program_id. Rows are appended to the caller's pre-created lists; component ids without a list
   * are ignored.
   */
  private fun __fetchRelationshipprogramAscomZennorenContentDbEntityProgramEntity(
    _connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<ProgramEntity>>,
  ) {
    if (_map.isEmpty()) return
    // Past 999 keys the map is split and this method re-enters with each part, keeping every IN
    // list under the bind limit.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipprogramAscomZennorenContentDbEntityProgramEntity(_connection, _tmpMap)
      }
      return
    }
    val _stmtSql: String = buildString {
      // Eleven program columns come first, then the junction's component_id; the join drops
      // programs that no component links to.
      append("SELECT `program`.`guid` AS `guid`,`program`.`schedule_date` AS `schedule_date`,`program`.`startTime` AS `startTime`,`program`.`duration` AS `duration`,`program`.`type` AS `type`,`program`.`title` AS `title`,`program`.`episode` AS `episode`,`program`.`description` AS `description`,`program`.`artistes` AS `artistes`,`program`.`masterRefKey` AS `masterRefKey`,`program`.`programFile` AS `programFile`,_junction.`component_id` FROM `component_program` AS _junction INNER JOIN `program` ON (_junction.`program_id` = `program`.`guid`)")
      append(" WHERE _junction.`component_id` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Position 11 is the junction's component_id, right after the eleven program columns; it is
      // fixed because the SELECT list is fixed.
      val _itemKeyIndex: Int = 11
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // A null list means this program belongs to a component that was not requested.
        val _tmpRelation: MutableList<ProgramEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ProgramEntity
          val _tmpGuid: String
          _tmpGuid = _stmt.getText(0)
          val _tmpSchedule_date: String?
          if (_stmt.isNull(1)) {
            _tmpSchedule_date = null
          } else {
            _tmpSchedule_date = _stmt.getText(1)
          }
          val _tmpStartTime: String?
          if (_stmt.isNull(2)) {
            _tmpStartTime = null
          } else {
            _tmpStartTime = _stmt.getText(2)
          }
          val _tmpDuration: String?
          if (_stmt.isNull(3)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getText(3)
          }
          val _tmpType: String?
          if (_stmt.isNull(4)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(4)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(5)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(5)
          }
          val _tmpEpisode: String?
          if (_stmt.isNull(6)) {
            _tmpEpisode = null
          } else {
            _tmpEpisode = _stmt.getText(6)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(7)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(7)
          }
          val _tmpArtistes: String?
          if (_stmt.isNull(8)) {
            _tmpArtistes = null
          } else {
            _tmpArtistes = _stmt.getText(8)
          }
          val _tmpMasterRefKey: String?
          if (_stmt.isNull(9)) {
            _tmpMasterRefKey = null
          } else {
            _tmpMasterRefKey = _stmt.getText(9)
          }
          val _tmpProgramFile: String?
          if (_stmt.isNull(10)) {
            _tmpProgramFile = null
          } else {
            _tmpProgramFile = _stmt.getText(10)
          }
          // Eleven positional arguments in SELECT order, with guid required and everything else
          // nullable.
          _item_1 = ProgramEntity(_tmpGuid,_tmpSchedule_date,_tmpStartTime,_tmpDuration,_tmpType,_tmpTitle,_tmpEpisode,_tmpDescription,_tmpArtistes,_tmpMasterRefKey,_tmpProgramFile)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills a one-to-one map from program_file to its radio schedule. Keys start as null; after this
   * call each holds a RadioScheduleEntity when a row exists, or stays null.
   */
  private fun __fetchRelationshipradioScheduleAscomZennorenContentDbEntityRadioScheduleEntity(
    _connection: SQLiteConnection,
    _map: ArrayMap<String, RadioScheduleEntity?>,
  ) {
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      // false marks single-object values: after each part the helper has to carry the found
      // schedules back into this map.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipradioScheduleAscomZennorenContentDbEntityRadioScheduleEntity(_connection, _tmpMap)
      }
      return
    }
    val _stmtSql: String = buildString {
      // Reads radio_schedule directly, without a junction, because components store the
      // program_file the schedule is keyed by.
      append("SELECT `program_file`,`channel`,`weekdays`,`saturday`,`sunday` FROM `radio_schedule` WHERE `program_file` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "program_file")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions 0 to 4 match the SELECT order program_file, channel, weekdays, saturday, sunday.
      val _columnIndexOfProgramFile: Int = 0
      val _columnIndexOfChannel: Int = 1
      val _columnIndexOfWeekdays: Int = 2
      val _columnIndexOfSaturday: Int = 3
      val _columnIndexOfSunday: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: RadioScheduleEntity
          val _tmpProgramFile: String
          _tmpProgramFile = _stmt.getText(_columnIndexOfProgramFile)
          val _tmpChannel: String?
          if (_stmt.isNull(_columnIndexOfChannel)) {
            _tmpChannel = null
          } else {
            _tmpChannel = _stmt.getText(_columnIndexOfChannel)
          }
          val _tmpWeekdays: List<RadioScheduleEntity.RadioDayScheduleEntity>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfWeekdays)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfWeekdays)
          }
          // weekdays converts into a list of day schedules, while saturday and sunday below
          // convert into plain programme lists; a NULL column gives the converter null.
          _tmpWeekdays = CnaTypeConverter.stringToListRadioDayProgramme(_tmp)
          val _tmpSaturday: List<RadioScheduleEntity.RadioDayScheduleEntity.RadioProgrammeEntity>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfSaturday)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSaturday)
          }
          // saturday and sunday go through a different converter than weekdays because their
          // element type is RadioProgrammeEntity rather than RadioDayScheduleEntity.
          _tmpSaturday = CnaTypeConverter.stringToListRadioProgramme(_tmp_1)
          val _tmpSunday: List<RadioScheduleEntity.RadioDayScheduleEntity.RadioProgrammeEntity>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfSunday)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfSunday)
          }
          _tmpSunday = CnaTypeConverter.stringToListRadioProgramme(_tmp_2)
          _item_1 = RadioScheduleEntity(_tmpProgramFile,_tmpChannel,_tmpWeekdays,_tmpSaturday,_tmpSunday)
          // Replaces the seeded null for this program_file, so callers reading the map afterwards
          // get the schedule.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads related articles per component through component_related_article. Every article field
   * except id and type is nullable, and the same article linked to two components becomes two
   * separate objects.
   */
  private fun __fetchRelationshiprelatedArticleAscomZennorenContentDbEntityRelatedArticleEntity(
    _connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<RelatedArticleEntity>>,
  ) {
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiprelatedArticleAscomZennorenContentDbEntityRelatedArticleEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stmtSql: String = buildString {
      // Fourteen article columns (0 to 13) then the junction's component_id; the join keeps only
      // articles with a link row.
      append("SELECT `related_article`.`id` AS `id`,`related_article`.`title` AS `title`,`related_article`.`site_label` AS `site_label`,`related_article`.`site` AS `site`,`related_article`.`content_id` AS `content_id`,`related_article`.`url` AS `url`,`related_article`.`click_tracker` AS `click_tracker`,`related_article`.`thumbnail` AS `thumbnail`,`related_article`.`thumbnail_5x4` AS `thumbnail_5x4`,`related_article`.`publish_date` AS `publish_date`,`related_article`.`mobile_widget_id` AS `mobile_widget_id`,`related_article`.`duration` AS `duration`,`related_article`.`category` AS `category`,`related_article`.`type` AS `type`,_junction.`component_id` FROM `component_related_article` AS _junction INNER JOIN `related_article` ON (_junction.`related_article_id` = `related_article`.`id`)")
      append(" WHERE _junction.`component_id` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Position 14 holds the owning component id, one past the last article column.
      val _itemKeyIndex: Int = 14
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<RelatedArticleEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: RelatedArticleEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpTitle: String?
          if (_stmt.isNull(1)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(1)
          }
          val _tmpSiteLabel: String?
          if (_stmt.isNull(2)) {
            _tmpSiteLabel = null
          } else {
            _tmpSiteLabel = _stmt.getText(2)
          }
          val _tmpSite: String?
          if (_stmt.isNull(3)) {
            _tmpSite = null
          } else {
            _tmpSite = _stmt.getText(3)
          }
          val _tmpContentId: String?
          if (_stmt.isNull(4)) {
            _tmpContentId = null
          } else {
            _tmpContentId = _stmt.getText(4)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(5)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(5)
          }
          val _tmpClickTracker: String?
          if (_stmt.isNull(6)) {
            _tmpClickTracker = null
          } else {
            _tmpClickTracker = _stmt.getText(6)
          }
          val _tmpThumbnail: String?
          if (_stmt.isNull(7)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(7)
          }
          val _tmpThumbnail5X4: String?
          if (_stmt.isNull(8)) {
            _tmpThumbnail5X4 = null
          } else {
            _tmpThumbnail5X4 = _stmt.getText(8)
          }
          val _tmpPublishDate: Instant?
          val _tmp: Long?
          if (_stmt.isNull(9)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(9)
          }
          // publish_date is optional: SQL NULL becomes a null long, and longToInstant turns it
          // into whatever Instant? it returns, null for a null input.
          _tmpPublishDate = CnaTypeConverter.longToInstant(_tmp)
          val _tmpMobileWidgetId: String?
          if (_stmt.isNull(10)) {
            _tmpMobileWidgetId = null
          } else {
            _tmpMobileWidgetId = _stmt.getText(10)
          }
          val _tmpDuration: Int?
          if (_stmt.isNull(11)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(11).toInt()
          }
          val _tmpCategory: String?
          if (_stmt.isNull(12)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(12)
          }
          val _tmpType: Int
          // type is required; a stored long is narrowed to Int without a null check.
          _tmpType = _stmt.getLong(13).toInt()
          _item_1 = RelatedArticleEntity(_tmpId,_tmpTitle,_tmpSiteLabel,_tmpSite,_tmpContentId,_tmpUrl,_tmpClickTracker,_tmpThumbnail,_tmpThumbnail5X4,_tmpPublishDate,_tmpMobileWidgetId,_tmpDuration,_tmpCategory,_tmpType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads seasons per component. The join matches season.master_id against the junction's
   * master_id rather than season.id, so every season sharing a master id attaches to the same
   * component.
   */
  private fun __fetchRelationshipseasonAscomZennorenContentDbEntitySeasonEntity(
    _connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<SeasonEntity>>,
  ) {
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipseasonAscomZennorenContentDbEntitySeasonEntity(_connection, _tmpMap)
      }
      return
    }
    val _stmtSql: String = buildString {
      // Eight season columns come first, then the junction's component_id at position 8.
      append("SELECT `season`.`id` AS `id`,`season`.`program_id` AS `program_id`,`season`.`season_id` AS `season_id`,`season`.`name` AS `name`,`season`.`episode_count` AS `episode_count`,`season`.`results` AS `results`,`season`.`pager` AS `pager`,`season`.`master_id` AS `master_id`,_junction.`component_id` FROM `component_season` AS _junction INNER JOIN `season` ON (_junction.`master_id` = `season`.`master_id`)")
      append(" WHERE _junction.`component_id` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Position 8 holds the owning component id, one past season.master_id at 7.
      val _itemKeyIndex: Int = 8
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<SeasonEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: SeasonEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpProgramId: String
          _tmpProgramId = _stmt.getText(1)
          val _tmpSeasonId: String
          _tmpSeasonId = _stmt.getText(2)
          val _tmpName: String?
          if (_stmt.isNull(3)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(3)
          }
          val _tmpEpisodeCount: Int?
          if (_stmt.isNull(4)) {
            _tmpEpisodeCount = null
          } else {
            _tmpEpisodeCount = _stmt.getLong(4).toInt()
          }
          val _tmpResults: EpisodeListEntity
          val _tmp: String?
          if (_stmt.isNull(5)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(5)
          }
          // results must convert to a non-null EpisodeListEntity; a NULL column, or one the
          // converter rejects, throws IllegalStateException and aborts the read.
          val _tmp_1: EpisodeListEntity? = CnaTypeConverter.stringToResultEntity(_tmp)
          if (_tmp_1 == null) {
              error("Expected NON-NULL 'com.zennoren.content.db.entity.SeasonEntity.EpisodeListEntity', but it was NULL.")
          } else {
            _tmpResults = _tmp_1
          }
          val _tmpPager: PagerEntity
          val _tmp_2: String?
          if (_stmt.isNull(6)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(6)
          }
          // pager follows the same rule as results: a null PagerEntity throws, so each season row
          // needs a convertible pager value.
          val _tmp_3: PagerEntity? = CnaTypeConverter.stringToPagerEntity(_tmp_2)
          if (_tmp_3 == null) {
              error("Expected NON-NULL 'com.zennoren.content.db.entity.SeasonEntity.PagerEntity', but it was NULL.")
          } else {
            _tmpPager = _tmp_3
          }
          val _tmpMasterId: String
          // master_id is read as required text from position 7, the same value the join matched
          // on.
          _tmpMasterId = _stmt.getText(7)
          _item_1 = SeasonEntity(_tmpId,_tmpProgramId,_tmpSeasonId,_tmpName,_tmpEpisodeCount,_tmpResults,_tmpPager,_tmpMasterId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }


  /**
   * Loads stories per component through component_story and nests three more relations into each
   * story: live events by live_blog_source, a gallery by story id and LanvoBex frames by story id.
   * It runs two passes over its own statement around those nested fetches.
   */
  private fun __fetchRelationshipstoryAscomZennorenContentDbEntityStoryWithLiveEventEntity(
    connection: SQLiteConnection,
    map: ArrayMap<String, MutableList<StoryWithLiveEventEntity>>,
  ) {
    // Takes the key set once; it is used both for the emptiness check and for binding below.
    val _keySet: Set<String> = map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Past 999 component keys the map is split and this method re-enters for each part, which also
    // repeats the nested fetches per part.
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { _tmpMap ->
        __fetchRelationshipstoryAscomZennorenContentDbEntityStoryWithLiveEventEntity(connection, _tmpMap)
      }
      return
    }
    val _stmtSb: StringBuilder = StringBuilder()
    // Sixty-four story columns (0 to 63) then the junction's component_id at 64; the join keeps
    // only stories with a component_story row.
    _stmtSb.append("SELECT `story`.`id` AS `id`,`story`.`category` AS `category`,`story`.`title` AS `title`,`story`.`brief` AS `brief`,`story`.`publish_date` AS `publish_date`,`story`.`last_updated` AS `last_updated`,`story`.`image_url` AS `image_url`,`story`.`image_url_original` AS `image_url_original`,`story`.`image_url_16x9` AS `image_url_16x9`,`story`.`image_url_1x1` AS `image_url_1x1`,`story`.`image_url_4x3` AS `image_url_4x3`,`story`.`image_url_4x5` AS `image_url_4x5`,`story`.`image_url_5x4` AS `image_url_5x4`,`story`.`image_url_9x16` AS `image_url_9x16`,`story`.`url` AS `url`,`story`.`tldr` AS `tldr`,`story`.`source` AS `source`,`story`.`sponsor_text` AS `sponsor_text`,`story`.`sponsors` AS `sponsors`,`story`.`author_ids` AS `author_ids`,`story`.`category_ids` AS `category_ids`,`story`.`topic_ids` AS `topic_ids`,`story`.`content` AS `content`,`story`.`flag` AS `flag`,`story`.`live_blog_source` AS `live_blog_source`,`story`.`hero_video` AS `hero_video`,`story`.`hero_gallery` AS `hero_gallery`,`story`.`hero_image` AS `hero_image`,`story`.`hero_caption` AS `hero_caption`,`story`.`mobile_widget_ids` AS `mobile_widget_ids`,`story`.`nid` AS `nid`,`story`.`tid` AS `tid`,`story`.`uuid` AS `uuid`,`story`.`description` AS `description`,`story`.`type` AS `type`,`story`.`component` AS `component`,`story`.`string_publish_date` AS `string_publish_date`,`story`.`duration` AS `duration`,`story`.`programme` AS `programme`,`story`.`landing_page` AS `landing_page`,`story`.`video_program_title` AS `video_program_title`,`story`.`radio_station` AS `radio_station`,`story`.`audio_info` AS `audio_info`,`story`.`program_info` AS `program_info`,`story`.`content_origin` AS `content_origin`,`story`.`season` AS `season`,`story`.`content_origin_id` AS `content_origin_id`,`story`.`media_type` AS `media_type`,`story`.`media_count` AS `media_count`,`story`.`schedule_date` AS `schedule_date`,`story`.`no_ad` AS `no_ad`,`story`.`prgads` AS `prgads`,`story`.`summit_template_section` AS `summit_template_section`,`story`.`generate_image_for_mobile` AS `generate_image_for_mobile`,`story`.`edition` AS `edition`,`story`.`tts` AS `tts`,`story`.`selritia_tickaroo` AS `selritia_tickaroo`,`story`.`author` AS `author`,`story`.`author_profile_image` AS `author_profile_image`,`story`.`author_list` AS `author_list`,`story`.`external_author` AS `external_author`,`story`.`stories_count` AS `stories_count`,`story`.`audio_info_details` AS `audio_info_details`,`story`.`is_story_visited` AS `is_story_visited`,_junction.`component_id` FROM `component_story` AS _junction INNER JOIN `story` ON (_junction.`story_id` = `story`.`id`) WHERE _junction.`component_id` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stmtSb, _inputSize)
    _stmtSb.append(")")
    // The statement stays open across both passes and the nested fetches, which prepare statements
    // of their own on the same connection.
    val _stmt: SQLiteStatement = connection.prepare(_stmtSb.toString())
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.component_id
      val _itemKeyIndex: Int = 64
      // story.live_blog_source
      val _columnIndexOfItemColumnIndex: Int = 24
      // story.id
      val _columnIndexOfItemColumnIndex_1: Int = 0
      // Keyed by story live_blog_source; one list per distinct source, shared by every story with
      // that source.
      val _collectionLiveEvent: ArrayMap<String, MutableList<LiveEventEntity>> = ArrayMap<String, MutableList<LiveEventEntity>>()
      // Keyed by story id with null values, which the gallery fetch replaces when a gallery row
      // exists.
      val _collectionLandingAsset: ArrayMap<String, LandingStoryGalleryEntity?> = ArrayMap<String, LandingStoryGalleryEntity?>()
      // Keyed by story id; holds the LanvoBex frames for each story.
      val _collectionLanvoBex: ArrayMap<String, MutableList<LanvoBexEntity>> = ArrayMap<String, MutableList<LanvoBexEntity>>()
      // First pass: reads only the three keys per row, so nested relations can be loaded in one
      // query each instead of one per story.
      while (_stmt.step()) {
        // A story with NULL live_blog_source adds no key here and later receives a fresh empty
        // list instead of a map entry.
        val _tmpKey: String? = if (_stmt.isNull(_columnIndexOfItemColumnIndex)) null else _stmt.getText(_columnIndexOfItemColumnIndex)
        if (_tmpKey != null) {
          if (!_collectionLiveEvent.containsKey(_tmpKey)) {
            _collectionLiveEvent[_tmpKey] = mutableListOf<LiveEventEntity>()
          }
        }
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfItemColumnIndex_1)
        // Seeding with null is idempotent: a story seen under two components is put twice, but the
        // second put writes null over null.
        _collectionLandingAsset[_tmpKey_1] = null
        val _tmpKey_2: String = _stmt.getText(_columnIndexOfItemColumnIndex_1)
        if (!_collectionLanvoBex.containsKey(_tmpKey_2)) {
          _collectionLanvoBex[_tmpKey_2] = mutableListOf<LanvoBexEntity>()
        }
      }
      // reset rewinds to before the first row and keeps the bound component ids, so the second
      // pass sees the same rows again.
      _stmt.reset()
      // Runs between the passes because the second pass reads the filled maps; swapping the order
      // would attach empty lists.
      fetchRelationshipLiveEventEntity(connection,
          _collectionLiveEvent)
      // Replaces nulls with gallery entities for every story id that has a LANDING_STORY_GALLERY
      // row.
      fetchRelationshipLandingStoryGalleryEntity(connection,
          _collectionLandingAsset)
      // Fills each story's LanvoBex list through story_visual_story, using the story ids collected
      // above.
      __fetchRelationshipvisualStoryAscomZennorenContentDbEntityLanvoBexEntity(connection,
          _collectionLanvoBex)
      // Second pass: builds the full StoryEntity for each row and pairs it with the nested
      // relations loaded above.
      while (_stmt.step()) {
        // Position 64 is the owning component id; a row whose component has no list in the
        // caller's map is skipped entirely.
        val _tmpKey_3: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<StoryWithLiveEventEntity>? = map[_tmpKey_3]
        if (_tmpRelation != null) {
          val _item_1: StoryWithLiveEventEntity
          val _tmpStory: StoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpCategory: String?
          if (_stmt.isNull(1)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(1)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(2)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(2)
          }
          val _tmpBrief: String?
          if (_stmt.isNull(3)) {
            _tmpBrief = null
          } else {
            _tmpBrief = _stmt.getText(3)
          }
          val _tmp: Long?
          if (_stmt.isNull(4)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(4)
          }
          val _tmpPublishDate: Instant?
          _tmpPublishDate = CnaTypeConverter.longToInstant(_tmp)
          val _tmp_1: Long?
          if (_stmt.isNull(5)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(5)
          }
          val _tmpLastUpdated: Instant?
          _tmpLastUpdated = CnaTypeConverter.longToInstant(_tmp_1)
          val _tmpImageUrl: String?
          if (_stmt.isNull(6)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(6)
          }
          val _tmpImageUrlOriginal: String?
          if (_stmt.isNull(7)) {
            _tmpImageUrlOriginal = null
          } else {
            _tmpImageUrlOriginal = _stmt.getText(7)
          }
          val _tmpImageUrl16x9: String?
          if (_stmt.isNull(8)) {
            _tmpImageUrl16x9 = null
          } else {
            _tmpImageUrl16x9 = _stmt.getText(8)
          }
          val _tmpImageUrl1x1: String?
          if (_stmt.isNull(9)) {
            _tmpImageUrl1x1 = null
          } else {
            _tmpImageUrl1x1 = _stmt.getText(9)
          }
          val _tmpImageUrl4x3: String?
          if (_stmt.isNull(10)) {
            _tmpImageUrl4x3 = null
          } else {
            _tmpImageUrl4x3 = _stmt.getText(10)
          }
          val _tmpImageUrl4x5: String?
          if (_stmt.isNull(11)) {
            _tmpImageUrl4x5 = null
          } else {
            _tmpImageUrl4x5 = _stmt.getText(11)
          }
          val _tmpImageUrl5x4: String?
          if (_stmt.isNull(12)) {
            _tmpImageUrl5x4 = null
          } else {
            _tmpImageUrl5x4 = _stmt.getText(12)
          }
          val _tmpImageUrl9x16: String?
          if (_stmt.isNull(13)) {
            _tmpImageUrl9x16 = null
          } else {
            _tmpImageUrl9x16 = _stmt.getText(13)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(14)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(14)
          }
          val _tmpTldr: String?
          if (_stmt.isNull(15)) {
            _tmpTldr = null
          } else {
            _tmpTldr = _stmt.getText(15)
          }
          val _tmpSource: String?
          if (_stmt.isNull(16)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(16)
          }
          val _tmpSponsorText: String?
          if (_stmt.isNull(17)) {
            _tmpSponsorText = null
          } else {
            _tmpSponsorText = _stmt.getText(17)
          }
          val _tmpSponsors: String?
          if (_stmt.isNull(18)) {
            _tmpSponsors = null
          } else {
            _tmpSponsors = _stmt.getText(18)
          }
          val _tmp_3: String?
          if (_stmt.isNull(19)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(19)
          }
          val _tmpAuthorIds: List<String>?
          _tmpAuthorIds = CnaTypeConverter.stringToStringList(_tmp_3)
          val _tmp_4: String?
          if (_stmt.isNull(20)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(20)
          }
          val _tmpCategoryIds: List<String>?
          _tmpCategoryIds = CnaTypeConverter.stringToStringList(_tmp_4)
          val _tmp_5: String?
          if (_stmt.isNull(21)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(21)
          }
          val _tmpTopicIds: List<String>?
          _tmpTopicIds = CnaTypeConverter.stringToStringList(_tmp_5)
          val _tmpContent: String?
          if (_stmt.isNull(22)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(22)
          }
          val _tmpFlag: String?
          if (_stmt.isNull(23)) {
            _tmpFlag = null
          } else {
            _tmpFlag = _stmt.getText(23)
          }
          // Position 24 is story.live_blog_source, the same column the first pass used as the
          // live-event key, so the value stored in the entity matches the key used below.
          val _tmpSelriTiaSource: String?
          if (_stmt.isNull(24)) {
            _tmpSelriTiaSource = null
          } else {
            _tmpSelriTiaSource = _stmt.getText(24)
          }
          val _tmp_6: String?
          if (_stmt.isNull(25)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(25)
          }
          val _tmpHeroVideo: StoryEntity.HeroVideoEntity?
          _tmpHeroVideo = CnaTypeConverter.stringToHeroVideoEntity(_tmp_6)
          val _tmp_7: String?
          if (_stmt.isNull(26)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(26)
          }
          val _tmpHeroGallery: StoryEntity.HeroGalleryEntity?
          _tmpHeroGallery = CnaTypeConverter.stringToHeroGalleryEntity(_tmp_7)
          val _tmp_8: String?
          if (_stmt.isNull(27)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(27)
          }
          val _tmpHeroImage: StoryEntity.HeroImageEntity?
          _tmpHeroImage = CnaTypeConverter.stringToHeroImageEntity(_tmp_8)
          val _tmpHeroCaption: String?
          if (_stmt.isNull(28)) {
            _tmpHeroCaption = null
          } else {
            _tmpHeroCaption = _stmt.getText(28)
          }
          val _tmp_9: String?
          if (_stmt.isNull(29)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(29)
          }
          val _tmpMobileWidgetIds: List<String>?
          _tmpMobileWidgetIds = CnaTypeConverter.stringToStringList(_tmp_9)
          val _tmpNid: String?
          if (_stmt.isNull(30)) {
            _tmpNid = null
          } else {
            _tmpNid = _stmt.getText(30)
          }
          val _tmpTid: String?
          if (_stmt.isNull(31)) {
            _tmpTid = null
          } else {
            _tmpTid = _stmt.getText(31)
          }
          val _tmpUuid: String?
          if (_stmt.isNull(32)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _stmt.getText(32)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(33)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(33)
          }
          val _tmpType: String?
          if (_stmt.isNull(34)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(34)
          }
          val _tmpComponent: String?
          if (_stmt.isNull(35)) {
            _tmpComponent = null
          } else {
            _tmpComponent = _stmt.getText(35)
          }
          val _tmpStringPublishDate: String?
          if (_stmt.isNull(36)) {
            _tmpStringPublishDate = null
          } else {
            _tmpStringPublishDate = _stmt.getText(36)
          }
          val _tmp_10: Long?
          if (_stmt.isNull(37)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getLong(37)
          }
          // duration keeps NULL as null and otherwise narrows the long to Int, so 125 stays 125
          // and NULL stays null.
          val _tmpDuration: Int?
          _tmpDuration = _tmp_10?.toInt()
          val _tmp_11: String?
          if (_stmt.isNull(38)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getText(38)
          }
          val _tmpProgramme: StoryEntity.ProgrammeEntity?
          _tmpProgramme = CnaTypeConverter.stringToProgrammeEntity(_tmp_11)
          val _tmpLandingPage: String?
          if (_stmt.isNull(39)) {
            _tmpLandingPage = null
          } else {
            _tmpLandingPage = _stmt.getText(39)
          }
          val _tmpVideoProgramTitle: String?
          if (_stmt.isNull(40)) {
            _tmpVideoProgramTitle = null
          } else {
            _tmpVideoProgramTitle = _stmt.getText(40)
          }
          val _tmp_12: String?
          if (_stmt.isNull(41)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(41)
          }
          val _tmpRadioStation: List<String>?
          _tmpRadioStation = CnaTypeConverter.stringToStringList(_tmp_12)
          val _tmp_13: String?
          if (_stmt.isNull(42)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(42)
          }
          val _tmpAudioInfo: StoryEntity.AudioInfoEntity?
          _tmpAudioInfo = CnaTypeConverter.stringToAudioInfo(_tmp_13)
          val _tmp_14: String?
          if (_stmt.isNull(43)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt.getText(43)
          }
          val _tmpProgramInfo: StoryEntity.ProgramInfoEntity?
          _tmpProgramInfo = CnaTypeConverter.stringToProgramInfo(_tmp_14)
          val _tmpContentOrigin: String?
          if (_stmt.isNull(44)) {
            _tmpContentOrigin = null
          } else {
            _tmpContentOrigin = _stmt.getText(44)
          }
          val _tmp_15: String?
          if (_stmt.isNull(45)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getText(45)
          }
          val _tmpSeason: StoryEntity.SeasonEntity?
          _tmpSeason = CnaTypeConverter.stringToSeason(_tmp_15)
          val _tmpContentOriginId: String?
          if (_stmt.isNull(46)) {
            _tmpContentOriginId = null
          } else {
            _tmpContentOriginId = _stmt.getText(46)
          }
          val _tmpMediaType: String?
          if (_stmt.isNull(47)) {
            _tmpMediaType = null
          } else {
            _tmpMediaType = _stmt.getText(47)
          }
          val _tmp_16: Long?
          if (_stmt.isNull(48)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _stmt.getLong(48)
          }
          val _tmpMediaCount: Int?
          _tmpMediaCount = _tmp_16?.toInt()
          val _tmpScheduleDate: String?
          if (_stmt.isNull(49)) {
            _tmpScheduleDate = null
          } else {
            _tmpScheduleDate = _stmt.getText(49)
          }
          val _tmp_17: Int?
          if (_stmt.isNull(50)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _stmt.getLong(50).toInt()
          }
          // Three-state flag: NULL gives null, 0 gives false and any other value gives true, so a
          // stored 2 reads as true; prgads and generate_image_for_mobile below follow the same
          // rule.
          val _tmpNoAd: Boolean?
          _tmpNoAd = _tmp_17?.let { it != 0 }
          val _tmp_18: Int?
          if (_stmt.isNull(51)) {
            _tmp_18 = null
          } else {
            _tmp_18 = _stmt.getLong(51).toInt()
          }
          val _tmpPrgads: Boolean?
          _tmpPrgads = _tmp_18?.let { it != 0 }
          val _tmp_19: String?
          if (_stmt.isNull(52)) {
            _tmp_19 = null
          } else {
            _tmp_19 = _stmt.getText(52)
          }
          val _tmpSummitTemplateSection: StoryEntity.SummitTemplateEntity?
          _tmpSummitTemplateSection = CnaTypeConverter.stringToSummitTemplateSection(_tmp_19)
          val _tmp_20: Int?
          if (_stmt.isNull(53)) {
            _tmp_20 = null
          } else {
            _tmp_20 = _stmt.getLong(53).toInt()
          }
          val _tmpGenerateImageForMobile: Boolean?
          _tmpGenerateImageForMobile = _tmp_20?.let { it != 0 }
          val _tmpEdition: String?
          if (_stmt.isNull(54)) {
            _tmpEdition = null
          } else {
            _tmpEdition = _stmt.getText(54)
          }
          val _tmp_21: String?
          if (_stmt.isNull(55)) {
            _tmp_21 = null
          } else {
            _tmp_21 = _stmt.getText(55)
          }
          val _tmpTts: StoryEntity.TTSEntity?
          _tmpTts = CnaTypeConverter.stringToTTSEntity(_tmp_21)
          val _tmpSelritiaTickaroo: String?
          if (_stmt.isNull(56)) {
            _tmpSelritiaTickaroo = null
          } else {
            _tmpSelritiaTickaroo = _stmt.getText(56)
          }
          val _tmpAuthor: String?
          if (_stmt.isNull(57)) {
            _tmpAuthor = null
          } else {
            _tmpAuthor = _stmt.getText(57)
          }
          val _tmpAuthorProfileImage: String?
          if (_stmt.isNull(58)) {
            _tmpAuthorProfileImage = null
          } else {
            _tmpAuthorProfileImage = _stmt.getText(58)
          }
          val _tmp_22: String?
          if (_stmt.isNull(59)) {
            _tmp_22 = null
          } else {
            _tmp_22 = _stmt.getText(59)
          }
          val _tmpAuthorList: List<StoryResponse.AuthorDetailItem>?
          _tmpAuthorList = CnaTypeConverter.stringToAuthorList(_tmp_22)
          val _tmpExternalAuthor: String?
          if (_stmt.isNull(60)) {
            _tmpExternalAuthor = null
          } else {
            _tmpExternalAuthor = _stmt.getText(60)
          }
          val _tmp_23: Long?
          if (_stmt.isNull(61)) {
            _tmp_23 = null
          } else {
            _tmp_23 = _stmt.getLong(61)
          }
          val _tmpStoriesCount: Int?
          _tmpStoriesCount = _tmp_23?.toInt()
          val _tmpAudioInfoDetails: String?
          if (_stmt.isNull(62)) {
            _tmpAudioInfoDetails = null
          } else {
            _tmpAudioInfoDetails = _stmt.getText(62)
          }
          val _tmp_24: Int
          // is_story_visited has no null case: it is read straight as a long, so 0 becomes false
          // and any other value true.
          _tmp_24 = _stmt.getLong(63).toInt()
          val _tmpIsStoryVisited: Boolean
          _tmpIsStoryVisited = _tmp_24 != 0
          // Sixty-four positional arguments in SELECT order; adding or moving a story column means
          // updating the SQL string, the reads above and this call together.
          _tmpStory =
              StoryEntity(_tmpId,_tmpCategory,_tmpTitle,_tmpBrief,_tmpPublishDate,_tmpLastUpdated,_tmpImageUrl,_tmpImageUrlOriginal,_tmpImageUrl16x9,_tmpImageUrl1x1,_tmpImageUrl4x3,_tmpImageUrl4x5,_tmpImageUrl5x4,_tmpImageUrl9x16,_tmpUrl,_tmpTldr,_tmpSource,_tmpSponsorText,_tmpSponsors,_tmpAuthorIds,_tmpCategoryIds,_tmpTopicIds,_tmpContent,_tmpFlag,_tmpSelriTiaSource,_tmpHeroVideo,_tmpHeroGallery,_tmpHeroImage,_tmpHeroCaption,_tmpMobileWidgetIds,_tmpNid,_tmpTid,_tmpUuid,_tmpDescription,_tmpType,_tmpComponent,_tmpStringPublishDate,_tmpDuration,_tmpProgramme,_tmpLandingPage,_tmpVideoProgramTitle,_tmpRadioStation,_tmpAudioInfo,_tmpProgramInfo,_tmpContentOrigin,_tmpSeason,_tmpContentOriginId,_tmpMediaType,_tmpMediaCount,_tmpScheduleDate,_tmpNoAd,_tmpPrgads,_tmpSummitTemplateSection,_tmpGenerateImageForMobile,_tmpEdition,_tmpTts,_tmpSelritiaTickaroo,_tmpAuthor,_tmpAuthorProfileImage,_tmpAuthorList,_tmpExternalAuthor,_tmpStoriesCount,_tmpAudioInfoDetails,_tmpIsStoryVisited)
          val _tmpCollectionLiveEvent: MutableList<LiveEventEntity>
          val _tmpKey_4: String?
          if (_stmt.isNull(_columnIndexOfItemColumnIndex)) {
            _tmpKey_4 = null
          } else {
            _tmpKey_4 = _stmt.getText(_columnIndexOfItemColumnIndex)
          }
          // Re-reads live_blog_source from the current row rather than reusing the story field,
          // the same key the first pass used.
          if (_tmpKey_4 != null) {
            // getValue cannot miss here because the first pass added every non-null source; if it
            // did, Kotlin would throw NoSuchElementException.
            _tmpCollectionLiveEvent = _collectionLiveEvent.getValue(_tmpKey_4)
          } else {
            // With no source there is no map entry, so the story gets its own empty list not
            // shared with anyone.
            _tmpCollectionLiveEvent = mutableListOf<LiveEventEntity>()
          }
          val _tmpCollectionLandingAsset: LandingStoryGalleryEntity?
          _tmpCollectionLandingAsset = _collectionLandingAsset[_stmt.getText(_columnIndexOfItemColumnIndex_1)]
          val _tmpCollectionLanvoBex: MutableList<LanvoBexEntity>
          // getValue is safe because the first pass seeded a list for every story id it saw;
          // stories without frames get that list still empty.
          _tmpCollectionLanvoBex = _collectionLanvoBex.getValue(_stmt.getText(_columnIndexOfItemColumnIndex_1))
          // Stories sharing a live_blog_source or id hold the same list instance, so mutating one
          // story's list changes the others too.
          _item_1 = StoryWithLiveEventEntity(_tmpStory,_tmpCollectionLiveEvent,_tmpCollectionLandingAsset,_tmpCollectionLanvoBex)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads LanvoBex frames per story through the story_visual_story junction. Lists are pre-created
   * by the caller; the query has no ORDER BY, so frames arrive in SQLite's order with order_index
   * carried in each entity.
   */
  private fun __fetchRelationshipvisualStoryAscomZennorenContentDbEntityLanvoBexEntity(
    connection: SQLiteConnection,
    map: ArrayMap<String, MutableList<LanvoBexEntity>>,
  ) {
    val _keySet: Set<String> = map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { _tmpMap ->
        __fetchRelationshipvisualStoryAscomZennorenContentDbEntityLanvoBexEntity(connection, _tmpMap)
      }
      return
    }
    val _stmtSb: StringBuilder = StringBuilder()
    // Eleven visual_story columns then the junction's story_id at 11; the join matches the
    // junction's visual_story_frame_id against frame_id.
    _stmtSb.append("SELECT `visual_story`.`frame_id` AS `frame_id`,`visual_story`.`story_id` AS `story_id`,`visual_story`.`title` AS `title`,`visual_story`.`image_url` AS `image_url`,`visual_story`.`media_label` AS `media_label`,`visual_story`.`description` AS `description`,`visual_story`.`date_posted` AS `date_posted`,`visual_story`.`author_credit` AS `author_credit`,`visual_story`.`credit` AS `credit`,`visual_story`.`share_url` AS `share_url`,`visual_story`.`order_index` AS `order_index`,_junction.`story_id` FROM `story_visual_story` AS _junction INNER JOIN `visual_story` ON (_junction.`visual_story_frame_id` = `visual_story`.`frame_id`) WHERE _junction.`story_id` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stmtSb, _inputSize)
    _stmtSb.append(")")
    val _stmt: SQLiteStatement = connection.prepare(_stmtSb.toString())
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.story_id
      val _itemKeyIndex: Int = 11
      // visual_story.frame_id
      val _columnIndexOfItemColumnIndex: Int = 0
      // visual_story.story_id
      val _columnIndexOfItemColumnIndex_1: Int = 1
      // visual_story.title
      val _columnIndexOfItemColumnIndex_2: Int = 2
      // visual_story.image_url
      val _columnIndexOfItemColumnIndex_3: Int = 3
      // visual_story.media_label
      val _columnIndexOfItemColumnIndex_4: Int = 4
      // visual_story.description
      val _columnIndexOfItemColumnIndex_5: Int = 5
      // visual_story.date_posted
      val _columnIndexOfItemColumnIndex_6: Int = 6
      // visual_story.author_credit
      val _columnIndexOfItemColumnIndex_7: Int = 7
      // visual_story.credit
      val _columnIndexOfItemColumnIndex_8: Int = 8
      // visual_story.share_url
      val _columnIndexOfItemColumnIndex_9: Int = 9
      // visual_story.order_index
      val _columnIndexOfItemColumnIndex_10: Int = 10
      // The index locals above are fixed positions from the SELECT list, not name lookups.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Frames whose junction story_id was not requested are skipped.
        val _tmpRelation: MutableList<LanvoBexEntity>? = map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: LanvoBexEntity
          val _tmpFrameId: String
          _tmpFrameId = _stmt.getText(_columnIndexOfItemColumnIndex)
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfItemColumnIndex_1)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfItemColumnIndex_2)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfItemColumnIndex_2)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfItemColumnIndex_3)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfItemColumnIndex_3)
          }
          val _tmpMediaLabel: String?
          if (_stmt.isNull(_columnIndexOfItemColumnIndex_4)) {
            _tmpMediaLabel = null
          } else {
            _tmpMediaLabel = _stmt.getText(_columnIndexOfItemColumnIndex_4)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfItemColumnIndex_5)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfItemColumnIndex_5)
          }
          val _tmpDatePosted: String?
          if (_stmt.isNull(_columnIndexOfItemColumnIndex_6)) {
            _tmpDatePosted = null
          } else {
            _tmpDatePosted = _stmt.getText(_columnIndexOfItemColumnIndex_6)
          }
          val _tmpAuthorCredit: String?
          if (_stmt.isNull(_columnIndexOfItemColumnIndex_7)) {
            _tmpAuthorCredit = null
          } else {
            _tmpAuthorCredit = _stmt.getText(_columnIndexOfItemColumnIndex_7)
          }
          val _tmpCredit: String?
          if (_stmt.isNull(_columnIndexOfItemColumnIndex_8)) {
            _tmpCredit = null
          } else {
            _tmpCredit = _stmt.getText(_columnIndexOfItemColumnIndex_8)
          }
          val _tmpShareUrl: String?
          if (_stmt.isNull(_columnIndexOfItemColumnIndex_9)) {
            _tmpShareUrl = null
          } else {
            _tmpShareUrl = _stmt.getText(_columnIndexOfItemColumnIndex_9)
          }
          val _tmpOrder: Int
          // order_index is required and narrowed to Int; getVisualStoriesByStoryId is the query
          // that sorts by it.
          _tmpOrder = _stmt.getLong(_columnIndexOfItemColumnIndex_10).toInt()
          _item_1 = LanvoBexEntity(_tmpFrameId,_tmpStoryId,_tmpTitle,_tmpImageUrl,_tmpMediaLabel,_tmpDescription,_tmpDatePosted,_tmpAuthorCredit,_tmpCredit,_tmpShareUrl,_tmpOrder)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs a one-parameter DELETE: prepares it, binds the single value at index 1, steps once and
   * closes. A DELETE returns no rows, so one step both runs it and finishes it.
   */
  private fun clearComponentByLandingIdAction(
    _sql: String,
    pLandingName: String,
    _connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, pLandingName)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds the component id to the only placeholder and steps once, removing that component's
   * developing-story links in the caller's write transaction.
   */
  private fun clearComponentDevelopingStoryJunctionByComponentIdAction(
    _sql: String,
    pComponentId: String,
    _connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, pComponentId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same single-bind, single-step delete, used for the component's discover-widget links.
   */
  private fun clearComponentDiscoverWidgetJunctionByComponentIdAction(
    _sql: String,
    pComponentId: String,
    _connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, pComponentId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds two values in order, index 1 then index 2; the caller passes the landing id first and
   * the component id second, matching landing_id = ? AND component_id = ?.
   */
  private fun clearComponentJunctionAction(
    _sql: String,
    pComponentId: String,
    pStoryId: String,
    _connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, pComponentId)
      // The index is set to 2 explicitly, since the SQL has exactly two placeholders.
      _argIndex = 2
      _stmt.bindText(_argIndex, pStoryId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Despite the parameter name, the caller passes a component id, which fills the component_id
   * placeholder of the component_story delete.
   */
  private fun clearComponentStoryJunctionByComponentIdAction(
    _sql: String,
    pLandingName: String,
    _connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, pLandingName)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete: prepare, step once, close; clearLiveEvents supplies the SQL.
   */
  private fun clearLiveEventsAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete for orphaned authors, run by clearObsoleteAuthors inside its own write
   * transaction.
   */
  private fun clearObsoleteAuthorsAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete for orphaned categories, run by clearObsoleteCategories.
   */
  private fun clearObsoleteCategoriesAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete for CIA widgets no story links to.
   */
  private fun clearObsoleteCiaWidgetsAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete for components no landing links to.
   */
  private fun clearObsoleteComponentsAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete for discover widgets with no component link.
   */
  private fun clearObsoleteDiscoverWidgetAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete for galleries whose story no longer exists.
   */
  private fun clearObsoleteLandingStoryGalleriesAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete for programs no component links to.
   */
  private fun clearObsoleteProgrammesAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete for radio schedules whose program_file no component carries.
   */
  private fun clearObsoleteRadioScheduleAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete for related articles unreferenced by both of their owning tables.
   */
  private fun clearObsoleteRelatedArticlesAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete run by clearObsoleteSeasons.
   */
  private fun clearObsoleteSeasonsAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete for stories no component links to.
   */
  private fun clearObsoleteStoriesAction(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }


  /**
   * Binds one component id and steps once to drop that component's program links; programs stay
   * until clearObsoleteProgrammes.
   */
  private fun clearProgrammesByComponentIdLambda(_sql: String, componentId: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, componentId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds one component id and steps once to drop that component's season links.
   */
  private fun clearSeasonsByComponentIdLambda(
    _sql: String,
    componentId: String,
    connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, componentId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds one component id and steps once to drop that component's related-article links; articles
   * stay until clearObsoleteRelatedArticles.
   */
  private fun clearRelatedArticleByComponentIdLambda(
    _sql: String,
    componentId: String,
    connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, componentId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete of story_author rows whose story is gone.
   */
  private fun clearStoryAuthorJunctionLambda(_sql: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete of story_category rows whose story is gone.
   */
  private fun clearStoryCategoriesJunctionLambda(_sql: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete of story_topic rows whose story is gone.
   */
  private fun clearStoryTopicsJunctionLambda(_sql: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete of melsadex rows that no story_melsadex row references.
   */
  private fun clearObsoleteMelsadexLambda(_sql: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete of topics referenced neither by stories nor by topic_order.
   */
  private fun clearObsoleteTopicsLambda(_sql: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete of visual_story rows whose story is gone.
   */
  private fun clearObsoleteVisualStoriesLambda(_sql: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete of story_cia_widget rows whose story is gone.
   */
  private fun clearStoryCiaWidgetJunctionsLambda(_sql: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * No-argument delete of story_melsadex rows whose story is gone.
   */
  private fun clearStoryMelsadexJunctionLambda(_sql: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads exactly one component row by id without relations. Column positions are looked up by
   * name before stepping; no row throws IllegalStateException, so callers cannot use this to test
   * whether a component exists.
   */
  private fun getComponentLambda(_sql: String, componentId: String, connection: SQLiteConnection):
      ComponentEntity {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, componentId)
      // SELECT * gives no fixed positions, so each column index is resolved by name once and
      // reused for the row.
      val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
      val _columnIndexOfPersonalisationId: Int = getColumnIndex(_stmt, "personalisation_id")
      val _columnIndexOfOriginalId: Int = getColumnIndex(_stmt, "original_id")
      val _columnIndexOfLabel: Int = getColumnIndex(_stmt, "label")
      val _columnIndexOfLabelDisplay: Int = getColumnIndex(_stmt, "label_display")
      val _columnIndexOfType: Int = getColumnIndex(_stmt, "type")
      val _columnIndexOfNids: Int = getColumnIndex(_stmt, "nids")
      val _columnIndexOfHtml: Int = getColumnIndex(_stmt, "html")
      val _columnIndexOfPopUpHtml: Int = getColumnIndex(_stmt, "pop_up_html")
      val _columnIndexOfViewMoreTitle: Int = getColumnIndex(_stmt, "view_more_title")
      val _columnIndexOfViewMoreUrl: Int = getColumnIndex(_stmt, "view_more_url")
      val _columnIndexOfViewMoreUrlFieldId: Int = getColumnIndex(_stmt, "view_more_url_field_id")
      val _columnIndexOfViewMoreUrlFieldType: Int = getColumnIndex(_stmt, "view_more_url_field_type")
      val _columnIndexOfImageUrl: Int = getColumnIndex(_stmt, "image_url")
      val _columnIndexOfImageUrlTablet: Int = getColumnIndex(_stmt, "image_url_Tablet")
      val _columnIndexOfViewMode: Int = getColumnIndex(_stmt, "view_mode")
      val _columnIndexOfProgram: Int = getColumnIndex(_stmt, "program")
      val _columnIndexOfProgramFile: Int = getColumnIndex(_stmt, "program_file")
      val _columnIndexOfEdition: Int = getColumnIndex(_stmt, "edition")
      val _columnIndexOfLandingPageType: Int = getColumnIndex(_stmt, "landing_page_type")
      val _columnIndexOfSpotlight: Int = getColumnIndex(_stmt, "spotlight")
      val _columnIndexOfAdsDiscover: Int = getColumnIndex(_stmt, "ads_discover")
      val _columnIndexOfAds: Int = getColumnIndex(_stmt, "ads")
      val _columnIndexOfProgramId: Int = getColumnIndex(_stmt, "program_id")
      val _columnIndexOfProgramme: Int = getColumnIndex(_stmt, "programme")
      val _columnIndexOfBackgroundColor: Int = getColumnIndex(_stmt, "background_color")
      val _columnIndexOfBackgroundImage: Int = getColumnIndex(_stmt, "background_image")
      val _columnIndexOfClasses: Int = getColumnIndex(_stmt, "classes")
      val _columnIndexOfStorySeason: Int = getColumnIndex(_stmt, "story_season")
      val _columnIndexOfIsSectionNavigationItem: Int = getColumnIndex(_stmt, "is_section_navigation_item")
      val _columnIndexOfSummitThemeColor: Int = getColumnIndex(_stmt, "summit_theme_color")
      val _columnIndexOfLayoutSelectedAtCms: Int = getColumnIndex(_stmt, "layout_selected_at_cms")
      val _columnIndexOfComponentTypeString: Int = getColumnIndex(_stmt, "component_type_string")
      val _columnIndexOfTopicId: Int = getColumnIndex(_stmt, "topic_id")
      val _columnIndexOfShowReorderButton: Int = getColumnIndex(_stmt, "show_reorder_button")
      val _result: ComponentEntity
      // Only the first row is read; the id match is expected to return at most one.
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpPersonalisationId: String
        _tmpPersonalisationId = _stmt.getText(_columnIndexOfPersonalisationId)
        val _tmpOriginalId: String
        _tmpOriginalId = _stmt.getText(_columnIndexOfOriginalId)
        val _tmpLabel: String?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
        }
        val _tmpLabelDisplay: Boolean
        // label_display is stored as an integer: 0 gives false and any other value, for example 1,
        // gives true.
        _tmpLabelDisplay = _stmt.getLong(_columnIndexOfLabelDisplay).toInt() != 0
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfNids)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfNids)
        }
        // nids must convert to a non-null list: a NULL column, or text the converter maps to null,
        // throws below.
        val _tmpNids: List<String>? = CnaTypeConverter.stringToStringList(_tmp)
        if (_tmpNids == null) {
          error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
        }
        val _tmpHtml: String?
        if (_stmt.isNull(_columnIndexOfHtml)) {
          _tmpHtml = null
        } else {
          _tmpHtml = _stmt.getText(_columnIndexOfHtml)
        }
        val _tmpPopUpHtml: String?
        if (_stmt.isNull(_columnIndexOfPopUpHtml)) {
          _tmpPopUpHtml = null
        } else {
          _tmpPopUpHtml = _stmt.getText(_columnIndexOfPopUpHtml)
        }
        val _tmpViewMoreTitle: String?
        if (_stmt.isNull(_columnIndexOfViewMoreTitle)) {
          _tmpViewMoreTitle = null
        } else {
          _tmpViewMoreTitle = _stmt.getText(_columnIndexOfViewMoreTitle)
        }
        val _tmpViewMoreUrl: String?
        if (_stmt.isNull(_columnIndexOfViewMoreUrl)) {
          _tmpViewMoreUrl = null
        } else {
          _tmpViewMoreUrl = _stmt.getText(_columnIndexOfViewMoreUrl)
        }
        val _tmpViewMoreUrlFieldId: String?
        if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldId)) {
          _tmpViewMoreUrlFieldId = null
        } else {
          _tmpViewMoreUrlFieldId = _stmt.getText(_columnIndexOfViewMoreUrlFieldId)
        }
        val _tmpViewMoreUrlFieldType: String?
        if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldType)) {
          _tmpViewMoreUrlFieldType = null
        } else {
          _tmpViewMoreUrlFieldType = _stmt.getText(_columnIndexOfViewMoreUrlFieldType)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        val _tmpImageUrlTablet: String?
        if (_stmt.isNull(_columnIndexOfImageUrlTablet)) {
          _tmpImageUrlTablet = null
        } else {
          _tmpImageUrlTablet = _stmt.getText(_columnIndexOfImageUrlTablet)
        }
        val _tmpViewMode: String
        _tmpViewMode = _stmt.getText(_columnIndexOfViewMode)
        val _tmpProgram: String?
        if (_stmt.isNull(_columnIndexOfProgram)) {
          _tmpProgram = null
        } else {
          _tmpProgram = _stmt.getText(_columnIndexOfProgram)
        }
        val _tmpProgramFile: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpProgramFile = null
        } else {
          _tmpProgramFile = _stmt.getText(_columnIndexOfProgramFile)
        }
        val _tmpEdition: String?
        if (_stmt.isNull(_columnIndexOfEdition)) {
          _tmpEdition = null
        } else {
          _tmpEdition = _stmt.getText(_columnIndexOfEdition)
        }
        val _tmpLandingPageType: Int?
        if (_stmt.isNull(_columnIndexOfLandingPageType)) {
          _tmpLandingPageType = null
        } else {
          _tmpLandingPageType = _stmt.getLong(_columnIndexOfLandingPageType).toInt()
        }
        val _tmpSpotlight: String?
        if (_stmt.isNull(_columnIndexOfSpotlight)) {
          _tmpSpotlight = null
        } else {
          _tmpSpotlight = _stmt.getText(_columnIndexOfSpotlight)
        }
        val _tmpAdsDiscover: String?
        if (_stmt.isNull(_columnIndexOfAdsDiscover)) {
          _tmpAdsDiscover = null
        } else {
          _tmpAdsDiscover = _stmt.getText(_columnIndexOfAdsDiscover)
        }
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfAds)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfAds)
        }
        // ads, programme and story_season are nullable JSON-like values; null input converts to
        // whatever the converter returns, with no check.
        val _tmpAds: List<ComponentEntity.AdEntity>? = CnaTypeConverter.stringToAdsEntity(_tmp_1)
        val _tmpProgramId: String?
        if (_stmt.isNull(_columnIndexOfProgramId)) {
          _tmpProgramId = null
        } else {
          _tmpProgramId = _stmt.getText(_columnIndexOfProgramId)
        }
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfProgramme)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfProgramme)
        }
        val _tmpProgramme: ComponentEntity.ProgrammeEntity? =
            CnaTypeConverter.stringToComponentProgramme(_tmp_2)
        val _tmpBackgroundColor: String?
        if (_stmt.isNull(_columnIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null
        } else {
          _tmpBackgroundColor = _stmt.getText(_columnIndexOfBackgroundColor)
        }
        val _tmpBackgroundImage: String?
        if (_stmt.isNull(_columnIndexOfBackgroundImage)) {
          _tmpBackgroundImage = null
        } else {
          _tmpBackgroundImage = _stmt.getText(_columnIndexOfBackgroundImage)
        }
        val _tmpClasses: String?
        if (_stmt.isNull(_columnIndexOfClasses)) {
          _tmpClasses = null
        } else {
          _tmpClasses = _stmt.getText(_columnIndexOfClasses)
        }
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfStorySeason)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfStorySeason)
        }
        val _tmpStorySeason: ComponentEntity.SeasonEntity? = CnaTypeConverter.stringtoComponentSeason(_tmp_3)
        val _tmpIsSectionNavigationItem: Boolean
        _tmpIsSectionNavigationItem = _stmt.getLong(_columnIndexOfIsSectionNavigationItem).toInt() != 0
        val _tmpSummitThemeColor: String?
        if (_stmt.isNull(_columnIndexOfSummitThemeColor)) {
          _tmpSummitThemeColor = null
        } else {
          _tmpSummitThemeColor = _stmt.getText(_columnIndexOfSummitThemeColor)
        }
        val _tmpLayoutSelectedAtCms: String?
        if (_stmt.isNull(_columnIndexOfLayoutSelectedAtCms)) {
          _tmpLayoutSelectedAtCms = null
        } else {
          _tmpLayoutSelectedAtCms = _stmt.getText(_columnIndexOfLayoutSelectedAtCms)
        }
        val _tmpComponentTypeString: String?
        if (_stmt.isNull(_columnIndexOfComponentTypeString)) {
          _tmpComponentTypeString = null
        } else {
          _tmpComponentTypeString = _stmt.getText(_columnIndexOfComponentTypeString)
        }
        val _tmpTopicId: String?
        if (_stmt.isNull(_columnIndexOfTopicId)) {
          _tmpTopicId = null
        } else {
          _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
        }
        val _tmpShowReorderButton: Boolean
        _tmpShowReorderButton = _stmt.getLong(_columnIndexOfShowReorderButton).toInt() != 0
        // Thirty-five positional arguments; the same order is repeated in every component read in
        // this class, so a column change touches all of them.
        _result = ComponentEntity(_tmpId,_tmpPersonalisationId,_tmpOriginalId,_tmpLabel,_tmpLabelDisplay,_tmpType,_tmpNids,_tmpHtml,_tmpPopUpHtml,_tmpViewMoreTitle,_tmpViewMoreUrl,_tmpViewMoreUrlFieldId,_tmpViewMoreUrlFieldType,_tmpImageUrl,_tmpImageUrlTablet,_tmpViewMode,_tmpProgram,_tmpProgramFile,_tmpEdition,_tmpLandingPageType,_tmpSpotlight,_tmpAdsDiscover,_tmpAds,_tmpProgramId,_tmpProgramme,_tmpBackgroundColor,_tmpBackgroundImage,_tmpClasses,_tmpStorySeason,_tmpIsSectionNavigationItem,_tmpSummitThemeColor,_tmpLayoutSelectedAtCms,_tmpComponentTypeString,_tmpTopicId,_tmpShowReorderButton)
      } else {
        // An empty result is an error here; getComponentWithRadioSchedule returns null instead.
        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.zennoren.content.db.entity.ComponentEntity>.")
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads one component and its radio schedule. Two passes over the same statement: the first
   * collects the component's program_file, the schedule fetch fills it, and the second builds the
   * component and attaches the schedule.
   */
  private fun getComponentWithRadioScheduleLambda(_sql: String, componentId: String,
      _connection: SQLiteConnection): ComponentWithRadioScheduleEntity? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, componentId)
      // Name lookups return -1 for absent columns; the code has no other check for that case.
      val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
      val _columnIndexOfPersonalisationId: Int = getColumnIndex(_stmt, "personalisation_id")
      val _columnIndexOfOriginalId: Int = getColumnIndex(_stmt, "original_id")
      val _columnIndexOfLabel: Int = getColumnIndex(_stmt, "label")
      val _columnIndexOfLabelDisplay: Int = getColumnIndex(_stmt, "label_display")
      val _columnIndexOfType: Int = getColumnIndex(_stmt, "type")
      val _columnIndexOfNids: Int = getColumnIndex(_stmt, "nids")
      val _columnIndexOfHtml: Int = getColumnIndex(_stmt, "html")
      val _columnIndexOfPopUpHtml: Int = getColumnIndex(_stmt, "pop_up_html")
      val _columnIndexOfViewMoreTitle: Int = getColumnIndex(_stmt, "view_more_title")
      val _columnIndexOfViewMoreUrl: Int = getColumnIndex(_stmt, "view_more_url")
      val _columnIndexOfViewMoreUrlFieldId: Int = getColumnIndex(_stmt, "view_more_url_field_id")
      val _columnIndexOfViewMoreUrlFieldType: Int = getColumnIndex(_stmt, "view_more_url_field_type")
      val _columnIndexOfImageUrl: Int = getColumnIndex(_stmt, "image_url")
      val _columnIndexOfImageUrlTablet: Int = getColumnIndex(_stmt, "image_url_Tablet")
      val _columnIndexOfViewMode: Int = getColumnIndex(_stmt, "view_mode")
      val _columnIndexOfProgram: Int = getColumnIndex(_stmt, "program")
      val _columnIndexOfProgramFile: Int = getColumnIndex(_stmt, "program_file")
      val _columnIndexOfEdition: Int = getColumnIndex(_stmt, "edition")
      val _columnIndexOfLandingPageType: Int = getColumnIndex(_stmt, "landing_page_type")
      val _columnIndexOfSpotlight: Int = getColumnIndex(_stmt, "spotlight")
      val _columnIndexOfAdsDiscover: Int = getColumnIndex(_stmt, "ads_discover")
      val _columnIndexOfAds: Int = getColumnIndex(_stmt, "ads")
      val _columnIndexOfProgramId: Int = getColumnIndex(_stmt, "program_id")
      val _columnIndexOfProgramme: Int = getColumnIndex(_stmt, "programme")
      val _columnIndexOfBackgroundColor: Int = getColumnIndex(_stmt, "background_color")
      val _columnIndexOfBackgroundImage: Int = getColumnIndex(_stmt, "background_image")
      val _columnIndexOfClasses: Int = getColumnIndex(_stmt, "classes")
      val _columnIndexOfStorySeason: Int = getColumnIndex(_stmt, "story_season")
      val _columnIndexOfIsSectionNavigationItem: Int = getColumnIndex(_stmt, "is_section_navigation_item")
      val _columnIndexOfSummitThemeColor: Int = getColumnIndex(_stmt, "summit_theme_color")
      val _columnIndexOfLayoutSelectedAtCms: Int = getColumnIndex(_stmt, "layout_selected_at_cms")
      val _columnIndexOfComponentTypeString: Int = getColumnIndex(_stmt, "component_type_string")
      val _columnIndexOfTopicId: Int = getColumnIndex(_stmt, "topic_id")
      val _columnIndexOfShowReorderButton: Int = getColumnIndex(_stmt, "show_reorder_button")
      // Maps program_file to its schedule, starting with null values for the schedule fetch to
      // fill.
      val _collectionRadioSchedule: ArrayMap<String, RadioScheduleEntity?> =
          ArrayMap<String, RadioScheduleEntity?>()
      // First pass gathers the program_file keys so the radio schedules are loaded in one batch.
      while (_stmt.step()) {
        // A component with NULL program_file contributes no key and later gets a null schedule.
        val _tmpKey: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfProgramFile)
        }
        if (_tmpKey != null) {
          // Seeding with null marks the key as wanted; the fetch replaces it only when a schedule
          // row exists.
          _collectionRadioSchedule.put(_tmpKey, null)
        }
      }
      // Rewinds the statement, keeping the bound component id, so the next step re-reads the same
      // row.
      _stmt.reset()
      // Must run before the second step, because the second pass only reads from the filled map.
      __fetchRelationshipradioScheduleAscomZennorenContentDbEntityRadioScheduleEntity(_connection,
          _collectionRadioSchedule)
      // Null when no component matches the id, unlike getComponent, which throws for that case.
      val _result: ComponentWithRadioScheduleEntity?
      if (_stmt.step()) {
        val _tmpComponent: ComponentEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpPersonalisationId: String
        _tmpPersonalisationId = _stmt.getText(_columnIndexOfPersonalisationId)
        val _tmpOriginalId: String
        _tmpOriginalId = _stmt.getText(_columnIndexOfOriginalId)
        val _tmpLabel: String?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
        }
        val _tmpLabelDisplay: Boolean
        _tmpLabelDisplay = _stmt.getLong(_columnIndexOfLabelDisplay).toInt() != 0
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfNids)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfNids)
        }
        val _tmpNids: List<String>? = CnaTypeConverter.stringToStringList(_tmp)
        if (_tmpNids == null) {
          error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
        }
        val _tmpHtml: String?
        if (_stmt.isNull(_columnIndexOfHtml)) {
          _tmpHtml = null
        } else {
          _tmpHtml = _stmt.getText(_columnIndexOfHtml)
        }
        val _tmpPopUpHtml: String?
        if (_stmt.isNull(_columnIndexOfPopUpHtml)) {
          _tmpPopUpHtml = null
        } else {
          _tmpPopUpHtml = _stmt.getText(_columnIndexOfPopUpHtml)
        }
        val _tmpViewMoreTitle: String?
        if (_stmt.isNull(_columnIndexOfViewMoreTitle)) {
          _tmpViewMoreTitle = null
        } else {
          _tmpViewMoreTitle = _stmt.getText(_columnIndexOfViewMoreTitle)
        }
        val _tmpViewMoreUrl: String?
        if (_stmt.isNull(_columnIndexOfViewMoreUrl)) {
          _tmpViewMoreUrl = null
        } else {
          _tmpViewMoreUrl = _stmt.getText(_columnIndexOfViewMoreUrl)
        }
        val _tmpViewMoreUrlFieldId: String?
        if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldId)) {
          _tmpViewMoreUrlFieldId = null
        } else {
          _tmpViewMoreUrlFieldId = _stmt.getText(_columnIndexOfViewMoreUrlFieldId)
        }
        val _tmpViewMoreUrlFieldType: String?
        if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldType)) {
          _tmpViewMoreUrlFieldType = null
        } else {
          _tmpViewMoreUrlFieldType = _stmt.getText(_columnIndexOfViewMoreUrlFieldType)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        val _tmpImageUrlTablet: String?
        if (_stmt.isNull(_columnIndexOfImageUrlTablet)) {
          _tmpImageUrlTablet = null
        } else {
          _tmpImageUrlTablet = _stmt.getText(_columnIndexOfImageUrlTablet)
        }
        val _tmpViewMode: String
        _tmpViewMode = _stmt.getText(_columnIndexOfViewMode)
        val _tmpProgram: String?
        if (_stmt.isNull(_columnIndexOfProgram)) {
          _tmpProgram = null
        } else {
          _tmpProgram = _stmt.getText(_columnIndexOfProgram)
        }
        val _tmpProgramFile: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpProgramFile = null
        } else {
          _tmpProgramFile = _stmt.getText(_columnIndexOfProgramFile)
        }
        val _tmpEdition: String?
        if (_stmt.isNull(_columnIndexOfEdition)) {
          _tmpEdition = null
        } else {
          _tmpEdition = _stmt.getText(_columnIndexOfEdition)
        }
        val _tmpLandingPageType: Int?
        if (_stmt.isNull(_columnIndexOfLandingPageType)) {
          _tmpLandingPageType = null
        } else {
          _tmpLandingPageType = _stmt.getLong(_columnIndexOfLandingPageType).toInt()
        }
        val _tmpSpotlight: String?
        if (_stmt.isNull(_columnIndexOfSpotlight)) {
          _tmpSpotlight = null
        } else {
          _tmpSpotlight = _stmt.getText(_columnIndexOfSpotlight)
        }
        val _tmpAdsDiscover: String?
        if (_stmt.isNull(_columnIndexOfAdsDiscover)) {
          _tmpAdsDiscover = null
        } else {
          _tmpAdsDiscover = _stmt.getText(_columnIndexOfAdsDiscover)
        }
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfAds)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfAds)
        }
        val _tmpAds: List<ComponentEntity.AdEntity>? = CnaTypeConverter.stringToAdsEntity(_tmp_1)
        val _tmpProgramId: String?
        if (_stmt.isNull(_columnIndexOfProgramId)) {
          _tmpProgramId = null
        } else {
          _tmpProgramId = _stmt.getText(_columnIndexOfProgramId)
        }
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfProgramme)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfProgramme)
        }
        val _tmpProgramme: ComponentEntity.ProgrammeEntity? =
            CnaTypeConverter.stringToComponentProgramme(_tmp_2)
        val _tmpBackgroundColor: String?
        if (_stmt.isNull(_columnIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null
        } else {
          _tmpBackgroundColor = _stmt.getText(_columnIndexOfBackgroundColor)
        }
        val _tmpBackgroundImage: String?
        if (_stmt.isNull(_columnIndexOfBackgroundImage)) {
          _tmpBackgroundImage = null
        } else {
          _tmpBackgroundImage = _stmt.getText(_columnIndexOfBackgroundImage)
        }
        val _tmpClasses: String?
        if (_stmt.isNull(_columnIndexOfClasses)) {
          _tmpClasses = null
        } else {
          _tmpClasses = _stmt.getText(_columnIndexOfClasses)
        }
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfStorySeason)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfStorySeason)
        }
        val _tmpStorySeason: ComponentEntity.SeasonEntity? = CnaTypeConverter.stringtoComponentSeason(_tmp_3)
        val _tmpIsSectionNavigationItem: Boolean
        _tmpIsSectionNavigationItem = _stmt.getLong(_columnIndexOfIsSectionNavigationItem).toInt() != 0
        val _tmpSummitThemeColor: String?
        if (_stmt.isNull(_columnIndexOfSummitThemeColor)) {
          _tmpSummitThemeColor = null
        } else {
          _tmpSummitThemeColor = _stmt.getText(_columnIndexOfSummitThemeColor)
        }
        val _tmpLayoutSelectedAtCms: String?
        if (_stmt.isNull(_columnIndexOfLayoutSelectedAtCms)) {
          _tmpLayoutSelectedAtCms = null
        } else {
          _tmpLayoutSelectedAtCms = _stmt.getText(_columnIndexOfLayoutSelectedAtCms)
        }
        val _tmpComponentTypeString: String?
        if (_stmt.isNull(_columnIndexOfComponentTypeString)) {
          _tmpComponentTypeString = null
        } else {
          _tmpComponentTypeString = _stmt.getText(_columnIndexOfComponentTypeString)
        }
        val _tmpTopicId: String?
        if (_stmt.isNull(_columnIndexOfTopicId)) {
          _tmpTopicId = null
        } else {
          _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
        }
        val _tmpShowReorderButton: Boolean
        _tmpShowReorderButton = _stmt.getLong(_columnIndexOfShowReorderButton).toInt() != 0
        _tmpComponent = ComponentEntity(_tmpId,_tmpPersonalisationId,_tmpOriginalId,_tmpLabel,_tmpLabelDisplay,_tmpType,_tmpNids,_tmpHtml,_tmpPopUpHtml,_tmpViewMoreTitle,_tmpViewMoreUrl,_tmpViewMoreUrlFieldId,_tmpViewMoreUrlFieldType,_tmpImageUrl,_tmpImageUrlTablet,_tmpViewMode,_tmpProgram,_tmpProgramFile,_tmpEdition,_tmpLandingPageType,_tmpSpotlight,_tmpAdsDiscover,_tmpAds,_tmpProgramId,_tmpProgramme,_tmpBackgroundColor,_tmpBackgroundImage,_tmpClasses,_tmpStorySeason,_tmpIsSectionNavigationItem,_tmpSummitThemeColor,_tmpLayoutSelectedAtCms,_tmpComponentTypeString,_tmpTopicId,_tmpShowReorderButton)
        // The program_file is read again from the row, matching the key used to seed the map.
        val _tmpRadioSchedule_1: RadioScheduleEntity?
        val _tmpKey_1: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpKey_1 = null
        } else {
          _tmpKey_1 = _stmt.getText(_columnIndexOfProgramFile)
        }
        // A component without program_file, or whose program_file has no schedule row, ends up
        // with a null schedule.
        _tmpRadioSchedule_1 = if (_tmpKey_1 != null) {
          _collectionRadioSchedule.get(_tmpKey_1)
        } else {
          null
        }
        // Pairs the component with its schedule; only the first row is used.
        _result = ComponentWithRadioScheduleEntity(_tmpComponent,_tmpRadioSchedule_1)
      } else {
        // No row gives null, which the flow emits as null rather than failing.
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds the story id once and steps once, deleting every visual_story row for that story.
   */
  private fun deleteVisualStoriesByStoryIdLambda(_sql: String, storyId: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, storyId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds each id at index 1, 2, 3 and so on, one per placeholder that delete() built, then steps
   * once to run the whole IN delete.
   */
  private fun deleteLambda(_sql: String, componentIds: List<String>, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The loop must bind exactly as many values as placeholders; delete() sizes the SQL from the
      // same list, so the counts match.
      for (_item: String in componentIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // One step runs the delete for all bound ids at once.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds the story id and steps once, removing that story's story_visual_story links but not the
   * frames.
   */
  private fun deleteStoryLanvoBexJunctionsByStoryIdLambda(_sql: String, storyId: String,
      connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, storyId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }






  /**
   * Reads every component on a landing with all relations. Rows come from component JOIN
   * landing_component ordered by _order; nine relation maps collect keys on the first pass, the
   * nine fetches fill them, and the second pass builds one ComponentWithDetailsEntity per row.
   */
  private fun getLandingComponentQuery(
    _connection: SQLiteConnection,
    _sql: String,
    landingId: String,
  ): List<ComponentWithDetailsEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, landingId)
      // getColumnIndexOrThrow fails fast when a column is missing, unlike the getColumnIndex
      // lookups in the single-component reads.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfPersonalisationId: Int = getColumnIndexOrThrow(_stmt, "personalisation_id")
      val _columnIndexOfOriginalId: Int = getColumnIndexOrThrow(_stmt, "original_id")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _columnIndexOfLabelDisplay: Int = getColumnIndexOrThrow(_stmt, "label_display")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfNids: Int = getColumnIndexOrThrow(_stmt, "nids")
      val _columnIndexOfHtml: Int = getColumnIndexOrThrow(_stmt, "html")
      val _columnIndexOfPopUpHtml: Int = getColumnIndexOrThrow(_stmt, "pop_up_html")
      val _columnIndexOfViewMoreTitle: Int = getColumnIndexOrThrow(_stmt, "view_more_title")
      val _columnIndexOfViewMoreUrl: Int = getColumnIndexOrThrow(_stmt, "view_more_url")
      val _columnIndexOfViewMoreUrlFieldId: Int = getColumnIndexOrThrow(_stmt, "view_more_url_field_id")
      val _columnIndexOfViewMoreUrlFieldType: Int = getColumnIndexOrThrow(_stmt, "view_more_url_field_type")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
      val _columnIndexOfImageUrlTablet: Int = getColumnIndexOrThrow(_stmt, "image_url_Tablet")
      val _columnIndexOfViewMode: Int = getColumnIndexOrThrow(_stmt, "view_mode")
      val _columnIndexOfProgram: Int = getColumnIndexOrThrow(_stmt, "program")
      val _columnIndexOfProgramFile: Int = getColumnIndexOrThrow(_stmt, "program_file")
      val _columnIndexOfEdition: Int = getColumnIndexOrThrow(_stmt, "edition")
      val _columnIndexOfLandingPageType: Int = getColumnIndexOrThrow(_stmt, "landing_page_type")
      val _columnIndexOfSpotlight: Int = getColumnIndexOrThrow(_stmt, "spotlight")
      val _columnIndexOfAdsDiscover: Int = getColumnIndexOrThrow(_stmt, "ads_discover")
      val _columnIndexOfAds: Int = getColumnIndexOrThrow(_stmt, "ads")
      val _columnIndexOfProgramId: Int = getColumnIndexOrThrow(_stmt, "program_id")
      val _columnIndexOfProgramme: Int = getColumnIndexOrThrow(_stmt, "programme")
      val _columnIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_stmt, "background_color")
      val _columnIndexOfBackgroundImage: Int = getColumnIndexOrThrow(_stmt, "background_image")
      val _columnIndexOfClasses: Int = getColumnIndexOrThrow(_stmt, "classes")
      val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "story_season")
      val _columnIndexOfIsSectionNavigationItem: Int = getColumnIndexOrThrow(_stmt, "is_section_navigation_item")
      val _columnIndexOfSummitThemeColor: Int = getColumnIndexOrThrow(_stmt, "summit_theme_color")
      val _columnIndexOfLayoutSelectedAtCMS: Int = getColumnIndexOrThrow(_stmt, "layout_selected_at_cms")
      val _columnIndexOfComponentTypeString: Int = getColumnIndexOrThrow(_stmt, "component_type_string")
      val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topic_id")
      val _columnIndexOfShowReorderButton: Int = getColumnIndexOrThrow(_stmt, "show_reorder_button")
      // field_count, field_offset, exclude_dedupe and background come from the landing_component
      // side of the join.
      val _columnIndexOfFieldCount: Int = getColumnIndexOrThrow(_stmt, "field_count")
      val _columnIndexOfFieldOffset: Int = getColumnIndexOrThrow(_stmt, "field_offset")
      val _columnIndexOfExcludeDedupe: Int = getColumnIndexOrThrow(_stmt, "exclude_dedupe")
      val _columnIndexOfBackground: Int = getColumnIndexOrThrow(_stmt, "background")
      // Eight maps are keyed by component id; only the radio schedule map is keyed by
      // program_file.
      val _collectionStoryWithLiveEvent: ArrayMap<String, MutableList<StoryWithLiveEventEntity>> = ArrayMap()
      val _collectionDiscoverWidget: ArrayMap<String, MutableList<DiscoverWidgetEntity>> = ArrayMap()
      val _collectionRelatedArticle: ArrayMap<String, MutableList<RelatedArticleEntity>> = ArrayMap()
      val _collectionProgram: ArrayMap<String, MutableList<ProgramEntity>> = ArrayMap()
      val _collectionComponentProgram: ArrayMap<String, MutableList<ComponentProgramJunction>> = ArrayMap()
      val _collectionComponentRelatedArticle: ArrayMap<String, MutableList<ComponentRelatedArticleJunction>> = ArrayMap()
      // Holds one-to-one schedules keyed by program_file, seeded with null on the first pass.
      val _collectionRadioSchedule: ArrayMap<String, RadioScheduleEntity?> = ArrayMap()
      val _collectionSeason: ArrayMap<String, MutableList<SeasonEntity>> = ArrayMap()
      val _collectionDevelopingStory: ArrayMap<String, MutableList<DevelopingStoryEntity>> = ArrayMap()
      // First pass: seeds every map from the row's component id, plus the program_file when
      // present.
      while (_stmt.step()) {
        val _key: String
        _key = _stmt.getText(_columnIndexOfId)
        // The containsKey check keeps a component listed twice on the landing from getting a
        // second list; both result entries then share the same list objects.
        if (!_collectionStoryWithLiveEvent.containsKey(_key)) {
          val _item: ArrayList<StoryWithLiveEventEntity> = arrayListOf()
          _collectionStoryWithLiveEvent.put(_key, _item)
        }
        val _key_1: String
        _key_1 = _stmt.getText(_columnIndexOfId)
        if (!_collectionDiscoverWidget.containsKey(_key_1)) {
          val _item_1: ArrayList<DiscoverWidgetEntity> = arrayListOf()
          _collectionDiscoverWidget.put(_key_1, _item_1)
        }
        val _key_2: String
        _key_2 = _stmt.getText(_columnIndexOfId)
        if (!_collectionRelatedArticle.containsKey(_key_2)) {
          val _item_2: ArrayList<RelatedArticleEntity> = arrayListOf()
          _collectionRelatedArticle.put(_key_2, _item_2)
        }
        val _key_3: String
        _key_3 = _stmt.getText(_columnIndexOfId)
        if (!_collectionProgram.containsKey(_key_3)) {
          val _item_3: ArrayList<ProgramEntity> = arrayListOf()
          _collectionProgram.put(_key_3, _item_3)
        }
        val _key_4: String
        _key_4 = _stmt.getText(_columnIndexOfId)
        if (!_collectionComponentProgram.containsKey(_key_4)) {
          val _item_4: ArrayList<ComponentProgramJunction> = arrayListOf()
          _collectionComponentProgram.put(_key_4, _item_4)
        }
        val _key_5: String
        _key_5 = _stmt.getText(_columnIndexOfId)
        if (!_collectionComponentRelatedArticle.containsKey(_key_5)) {
          val _item_5: ArrayList<ComponentRelatedArticleJunction> = arrayListOf()
          _collectionComponentRelatedArticle.put(_key_5, _item_5)
        }
        // NULL program_file adds nothing, so that component's schedule stays null.
        val _key_6: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _key_6 = null
        } else {
          _key_6 = _stmt.getText(_columnIndexOfProgramFile)
        }
        // Only non-null program files are requested from radio_schedule.
        if (_key_6 != null) {
          _collectionRadioSchedule.put(_key_6, null)
        }
        val _key_7: String
        _key_7 = _stmt.getText(_columnIndexOfId)
        if (!_collectionSeason.containsKey(_key_7)) {
          val _item_6: ArrayList<SeasonEntity> = arrayListOf()
          _collectionSeason.put(_key_7, _item_6)
        }
        val _key_8: String
        _key_8 = _stmt.getText(_columnIndexOfId)
        if (!_collectionDevelopingStory.containsKey(_key_8)) {
          val _item_7: ArrayList<DevelopingStoryEntity> = arrayListOf()
          _collectionDevelopingStory.put(_key_8, _item_7)
        }
      }
      // Rewinds the statement, keeping the landing id binding, so the second pass re-reads the
      // same rows in the same order.
      _stmt.reset()
      // The nine fetches are independent and each issues at most one query per bind-limit chunk;
      // the story fetch alone runs three more nested fetches.
      __fetchRelationshipstoryAscomZennorenContentDbEntityStoryWithLiveEventEntity(_connection, _collectionStoryWithLiveEvent)
      fetchRelationshipDiscoverWidgetEntity(_connection, _collectionDiscoverWidget)
      __fetchRelationshiprelatedArticleAscomZennorenContentDbEntityRelatedArticleEntity(_connection, _collectionRelatedArticle)
      __fetchRelationshipprogramAscomZennorenContentDbEntityProgramEntity(_connection, _collectionProgram)
      fetchRelationshipComponentProgramJunction(_connection, _collectionComponentProgram)
      fetchRelationshipComponentRelatedArticleJunction(_connection, _collectionComponentRelatedArticle)
      __fetchRelationshipradioScheduleAscomZennorenContentDbEntityRadioScheduleEntity(_connection, _collectionRadioSchedule)
      __fetchRelationshipseasonAscomZennorenContentDbEntitySeasonEntity(_connection, _collectionSeason)
      // Last relation load; every map is complete once this returns.
      fetchRelationshipDevelopingStoryEntity(_connection,
          _collectionDevelopingStory)
      // Collects results in statement order, so the list follows the ORDER BY _order of the SQL.
      val _result: MutableList<ComponentWithDetailsEntity> = mutableListOf()
      // Second pass: reads the junction fields, rebuilds the component and attaches its prepared
      // relation lists.
      while (_stmt.step()) {
        val _item_8: ComponentWithDetailsEntity
        // field_count and field_offset keep NULL as null; exclude_dedupe below has no null case
        // and maps 0 to false.
        val _tmpFieldCount: Int?
        if (_stmt.isNull(_columnIndexOfFieldCount)) {
          _tmpFieldCount = null
        } else {
          _tmpFieldCount = _stmt.getLong(_columnIndexOfFieldCount).toInt()
        }
        val _tmpFieldOffset: Int?
        if (_stmt.isNull(_columnIndexOfFieldOffset)) {
          _tmpFieldOffset = null
        } else {
          _tmpFieldOffset = _stmt.getLong(_columnIndexOfFieldOffset).toInt()
        }
        // exclude_dedupe is required: 0 gives false and any other stored value true.
        val _tmpExcludeDedupe: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfExcludeDedupe).toInt()
        _tmpExcludeDedupe = _tmp != 0
        val _tmpBackground: String?
        if (_stmt.isNull(_columnIndexOfBackground)) {
          _tmpBackground = null
        } else {
          _tmpBackground = _stmt.getText(_columnIndexOfBackground)
        }
        val _tmpComponent: ComponentEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpPersonalisationId: String
        _tmpPersonalisationId = _stmt.getText(_columnIndexOfPersonalisationId)
        val _tmpOriginalId: String
        _tmpOriginalId = _stmt.getText(_columnIndexOfOriginalId)
        val _tmpLabel: String?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
        }
        val _tmpLabelDisplay: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfLabelDisplay).toInt()
        _tmpLabelDisplay = _tmp_1 != 0
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfNids)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfNids)
        }
        val _tmpNids: List<String>? = CnaTypeConverter.stringToStringList(_tmp_2)
        if (_tmpNids == null) {
          error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
        }
        val _tmpHtml: String?
        if (_stmt.isNull(_columnIndexOfHtml)) {
          _tmpHtml = null
        } else {
          _tmpHtml = _stmt.getText(_columnIndexOfHtml)
        }
        val _tmpPopUpHtml: String?
        if (_stmt.isNull(_columnIndexOfPopUpHtml)) {
          _tmpPopUpHtml = null
        } else {
          _tmpPopUpHtml = _stmt.getText(_columnIndexOfPopUpHtml)
        }
        val _tmpViewMoreTitle: String?
        if (_stmt.isNull(_columnIndexOfViewMoreTitle)) {
          _tmpViewMoreTitle = null
        } else {
          _tmpViewMoreTitle = _stmt.getText(_columnIndexOfViewMoreTitle)
        }
        val _tmpViewMoreUrl: String?
        if (_stmt.isNull(_columnIndexOfViewMoreUrl)) {
          _tmpViewMoreUrl = null
        } else {
          _tmpViewMoreUrl = _stmt.getText(_columnIndexOfViewMoreUrl)
        }
        val _tmpViewMoreUrlFieldId: String?
        if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldId)) {
          _tmpViewMoreUrlFieldId = null
        } else {
          _tmpViewMoreUrlFieldId = _stmt.getText(_columnIndexOfViewMoreUrlFieldId)
        }
        val _tmpViewMoreUrlFieldType: String?
        if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldType)) {
          _tmpViewMoreUrlFieldType = null
        } else {
          _tmpViewMoreUrlFieldType = _stmt.getText(_columnIndexOfViewMoreUrlFieldType)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        val _tmpImageUrlTablet: String?
        if (_stmt.isNull(_columnIndexOfImageUrlTablet)) {
          _tmpImageUrlTablet = null
        } else {
          _tmpImageUrlTablet = _stmt.getText(_columnIndexOfImageUrlTablet)
        }
        val _tmpViewMode: String?
        _tmpViewMode = _stmt.getText(_columnIndexOfViewMode)
        val _tmpProgram: String?
        if (_stmt.isNull(_columnIndexOfProgram)) {
          _tmpProgram = null
        } else {
          _tmpProgram = _stmt.getText(_columnIndexOfProgram)
        }
        val _tmpProgramFile: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpProgramFile = null
        } else {
          _tmpProgramFile = _stmt.getText(_columnIndexOfProgramFile)
        }
        val _tmpEdition: String?
        if (_stmt.isNull(_columnIndexOfEdition)) {
          _tmpEdition = null
        } else {
          _tmpEdition = _stmt.getText(_columnIndexOfEdition)
        }
        val _tmpLandingPageType: Int?
        if (_stmt.isNull(_columnIndexOfLandingPageType)) {
          _tmpLandingPageType = null
        } else {
          _tmpLandingPageType = _stmt.getLong(_columnIndexOfLandingPageType).toInt()
        }
        val _tmpSpotlight: String?
        if (_stmt.isNull(_columnIndexOfSpotlight)) {
          _tmpSpotlight = null
        } else {
          _tmpSpotlight = _stmt.getText(_columnIndexOfSpotlight)
        }
        val _tmpAdsDiscover: String?
        if (_stmt.isNull(_columnIndexOfAdsDiscover)) {
          _tmpAdsDiscover = null
        } else {
          _tmpAdsDiscover = _stmt.getText(_columnIndexOfAdsDiscover)
        }
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfAds)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfAds)
        }
        val _tmpAds: List<ComponentEntity.AdEntity>? = CnaTypeConverter.stringToAdsEntity(_tmp_3)
        val _tmpProgramId: String?
        if (_stmt.isNull(_columnIndexOfProgramId)) {
          _tmpProgramId = null
        } else {
          _tmpProgramId = _stmt.getText(_columnIndexOfProgramId)
        }
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfProgramme)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfProgramme)
        }
        val _tmpProgramme: ComponentEntity.ProgrammeEntity? = CnaTypeConverter.stringToComponentProgramme(_tmp_4)
        val _tmpBackgroundColor: String?
        if (_stmt.isNull(_columnIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null
        } else {
          _tmpBackgroundColor = _stmt.getText(_columnIndexOfBackgroundColor)
        }
        val _tmpBackgroundImage: String?
        if (_stmt.isNull(_columnIndexOfBackgroundImage)) {
          _tmpBackgroundImage = null
        } else {
          _tmpBackgroundImage = _stmt.getText(_columnIndexOfBackgroundImage)
        }
        val _tmpClasses: String?
        if (_stmt.isNull(_columnIndexOfClasses)) {
          _tmpClasses = null
        } else {
          _tmpClasses = _stmt.getText(_columnIndexOfClasses)
        }
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfSeason)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfSeason)
        }
        val _tmpStorySeason: ComponentEntity.SeasonEntity? = CnaTypeConverter.stringtoComponentSeason(_tmp_5)
        val _tmpIsSectionNavigationItem: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsSectionNavigationItem).toInt()
        _tmpIsSectionNavigationItem = _tmp_6 != 0
        val _tmpSummitThemeColor: String?
        if (_stmt.isNull(_columnIndexOfSummitThemeColor)) {
          _tmpSummitThemeColor = null
        } else {
          _tmpSummitThemeColor = _stmt.getText(_columnIndexOfSummitThemeColor)
        }
        val _tmpLayoutSelectedAtCMS: String?
        if (_stmt.isNull(_columnIndexOfLayoutSelectedAtCMS)) {
          _tmpLayoutSelectedAtCMS = null
        } else {
          _tmpLayoutSelectedAtCMS = _stmt.getText(_columnIndexOfLayoutSelectedAtCMS)
        }
        val _tmpComponentTypeString: String?
        if (_stmt.isNull(_columnIndexOfComponentTypeString)) {
          _tmpComponentTypeString = null
        } else {
          _tmpComponentTypeString = _stmt.getText(_columnIndexOfComponentTypeString)
        }
        val _tmpTopicId: String?
        if (_stmt.isNull(_columnIndexOfTopicId)) {
          _tmpTopicId = null
        } else {
          _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
        }
        val _tmpShowReorderButton: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfShowReorderButton).toInt()
        _tmpShowReorderButton = _tmp_7 != 0
        _tmpComponent = ComponentEntity(_tmpId,_tmpPersonalisationId,_tmpOriginalId,_tmpLabel,_tmpLabelDisplay,_tmpType,_tmpNids,_tmpHtml,_tmpPopUpHtml,_tmpViewMoreTitle,_tmpViewMoreUrl,_tmpViewMoreUrlFieldId,_tmpViewMoreUrlFieldType,_tmpImageUrl,_tmpImageUrlTablet,_tmpViewMode,_tmpProgram,_tmpProgramFile,_tmpEdition,_tmpLandingPageType,_tmpSpotlight,_tmpAdsDiscover,_tmpAds,_tmpProgramId,_tmpProgramme,_tmpBackgroundColor,_tmpBackgroundImage,_tmpClasses,_tmpStorySeason,_tmpIsSectionNavigationItem,_tmpSummitThemeColor,_tmpLayoutSelectedAtCMS,_tmpComponentTypeString,_tmpTopicId,_tmpShowReorderButton)
        val _tmpStoryWithLiveEventCollection: MutableList<StoryWithLiveEventEntity>
        val _key_9: String
        _key_9 = _stmt.getText(_columnIndexOfId)
        // getValue never misses because the first pass seeded a list for every component id; the
        // list may still be empty.
        _tmpStoryWithLiveEventCollection = _collectionStoryWithLiveEvent.getValue(_key_9)
        val _tmpDiscoverWidgetCollection: MutableList<DiscoverWidgetEntity>
        val _key_10: String
        _key_10 = _stmt.getText(_columnIndexOfId)
        _tmpDiscoverWidgetCollection = _collectionDiscoverWidget.getValue(_key_10)
        val _tmpRelatedArticleCollection: MutableList<RelatedArticleEntity>
        val _key_11: String
        _key_11 = _stmt.getText(_columnIndexOfId)
        _tmpRelatedArticleCollection = _collectionRelatedArticle.getValue(_key_11)
        val _tmpProgramCollection: MutableList<ProgramEntity>
        val _key_12: String
        _key_12 = _stmt.getText(_columnIndexOfId)
        _tmpProgramCollection = _collectionProgram.getValue(_key_12)
        val _tmpComponentProgramCollection: MutableList<ComponentProgramJunction>
        val _key_13: String
        _key_13 = _stmt.getText(_columnIndexOfId)
        _tmpComponentProgramCollection = _collectionComponentProgram.getValue(_key_13)
        val _tmpComponentRelatedArticleCollection: MutableList<ComponentRelatedArticleJunction>
        val _key_14: String
        _key_14 = _stmt.getText(_columnIndexOfId)
        _tmpComponentRelatedArticleCollection = _collectionComponentRelatedArticle.getValue(_key_14)
        val _tmpRadioScheduleCollection: RadioScheduleEntity?
        val _tmpKey: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfProgramFile)
        }
        // Components without program_file, or without a schedule row, get a null schedule.
        _tmpRadioScheduleCollection = if (_tmpKey != null) _collectionRadioSchedule.get(_tmpKey) else null
        val _tmpSeasonCollection: MutableList<SeasonEntity>
        val _key_15: String
        _key_15 = _stmt.getText(_columnIndexOfId)
        _tmpSeasonCollection = _collectionSeason.getValue(_key_15)
        val _tmpDevelopingStoryCollection: MutableList<DevelopingStoryEntity>
        val _key_16: String
        _key_16 = _stmt.getText(_columnIndexOfId)
        _tmpDevelopingStoryCollection = _collectionDevelopingStory.getValue(_key_16)
        // Fourteen arguments: the component, nine relations, then the four junction fields.
        _item_8 = ComponentWithDetailsEntity(_tmpComponent,_tmpStoryWithLiveEventCollection,_tmpDiscoverWidgetCollection,_tmpRelatedArticleCollection,_tmpProgramCollection,_tmpComponentProgramCollection,_tmpComponentRelatedArticleCollection,_tmpRadioScheduleCollection,_tmpSeasonCollection,_tmpDevelopingStoryCollection,_tmpFieldCount,_tmpFieldOffset,_tmpExcludeDedupe,_tmpBackground)
        _result.add(_item_8)
      }
      // Returns the list even when empty, which is what a landing without components yields.
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same two-pass read as getLandingComponentQuery, but runs once inside a suspending transaction
   * instead of behind a flow; any change to the mapping there has to be repeated here to keep both
   * results identical.
   */
  private fun getLandingComponentAwaitQuery(
    _connection: SQLiteConnection,
    _sql: String,
    landingId: String,
  ): List<ComponentWithDetailsEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, landingId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfPersonalisationId: Int = getColumnIndexOrThrow(_stmt, "personalisation_id")
      val _columnIndexOfOriginalId: Int = getColumnIndexOrThrow(_stmt, "original_id")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _columnIndexOfLabelDisplay: Int = getColumnIndexOrThrow(_stmt, "label_display")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfNids: Int = getColumnIndexOrThrow(_stmt, "nids")
      val _columnIndexOfHtml: Int = getColumnIndexOrThrow(_stmt, "html")
      val _columnIndexOfPopUpHtml: Int = getColumnIndexOrThrow(_stmt, "pop_up_html")
      val _columnIndexOfViewMoreTitle: Int = getColumnIndexOrThrow(_stmt, "view_more_title")
      val _columnIndexOfViewMoreUrl: Int = getColumnIndexOrThrow(_stmt, "view_more_url")
      val _columnIndexOfViewMoreUrlFieldId: Int = getColumnIndexOrThrow(_stmt, "view_more_url_field_id")
      val _columnIndexOfViewMoreUrlFieldType: Int = getColumnIndexOrThrow(_stmt, "view_more_url_field_type")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
      val _columnIndexOfImageUrlTablet: Int = getColumnIndexOrThrow(_stmt, "image_url_Tablet")
      val _columnIndexOfViewMode: Int = getColumnIndexOrThrow(_stmt, "view_mode")
      val _columnIndexOfProgram: Int = getColumnIndexOrThrow(_stmt, "program")
      val _columnIndexOfProgramFile: Int = getColumnIndexOrThrow(_stmt, "program_file")
      val _columnIndexOfEdition: Int = getColumnIndexOrThrow(_stmt, "edition")
      val _columnIndexOfLandingPageType: Int = getColumnIndexOrThrow(_stmt, "landing_page_type")
      val _columnIndexOfSpotlight: Int = getColumnIndexOrThrow(_stmt, "spotlight")
      val _columnIndexOfAdsDiscover: Int = getColumnIndexOrThrow(_stmt, "ads_discover")
      val _columnIndexOfAds: Int = getColumnIndexOrThrow(_stmt, "ads")
      val _columnIndexOfProgramId: Int = getColumnIndexOrThrow(_stmt, "program_id")
      val _columnIndexOfProgramme: Int = getColumnIndexOrThrow(_stmt, "programme")
      val _columnIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_stmt, "background_color")
      val _columnIndexOfBackgroundImage: Int = getColumnIndexOrThrow(_stmt, "background_image")
      val _columnIndexOfClasses: Int = getColumnIndexOrThrow(_stmt, "classes")
      val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "story_season")
      val _columnIndexOfIsSectionNavigationItem: Int = getColumnIndexOrThrow(_stmt, "is_section_navigation_item")
      val _columnIndexOfSummitThemeColor: Int = getColumnIndexOrThrow(_stmt, "summit_theme_color")
      val _columnIndexOfLayoutSelectedAtCMS: Int = getColumnIndexOrThrow(_stmt, "layout_selected_at_cms")
      val _columnIndexOfComponentTypeString: Int = getColumnIndexOrThrow(_stmt, "component_type_string")
      val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topic_id")
      val _columnIndexOfShowReorderButton: Int = getColumnIndexOrThrow(_stmt, "show_reorder_button")
      val _columnIndexOfFieldCount: Int = getColumnIndexOrThrow(_stmt, "field_count")
      val _columnIndexOfFieldOffset: Int = getColumnIndexOrThrow(_stmt, "field_offset")
      val _columnIndexOfExcludeDedupe: Int = getColumnIndexOrThrow(_stmt, "exclude_dedupe")
      val _columnIndexOfBackground: Int = getColumnIndexOrThrow(_stmt, "background")
      val _collectionStoryWithLiveEvent: ArrayMap<String, MutableList<StoryWithLiveEventEntity>> = ArrayMap()
      val _collectionDiscoverWidget: ArrayMap<String, MutableList<DiscoverWidgetEntity>> = ArrayMap()
      val _collectionRelatedArticle: ArrayMap<String, MutableList<RelatedArticleEntity>> = ArrayMap()
      val _collectionProgram: ArrayMap<String, MutableList<ProgramEntity>> = ArrayMap()
      val _collectionComponentProgram: ArrayMap<String, MutableList<ComponentProgramJunction>> = ArrayMap()
      val _collectionComponentRelatedArticle: ArrayMap<String, MutableList<ComponentRelatedArticleJunction>> = ArrayMap()
      val _collectionRadioSchedule: ArrayMap<String, RadioScheduleEntity?> = ArrayMap()
      val _collectionSeason: ArrayMap<String, MutableList<SeasonEntity>> = ArrayMap()
      val _collectionDevelopingStory: ArrayMap<String, MutableList<DevelopingStoryEntity>> = ArrayMap()
      while (_stmt.step()) {
        val _key: String
        _key = _stmt.getText(_columnIndexOfId)
        if (!_collectionStoryWithLiveEvent.containsKey(_key)) {
          val _item: ArrayList<StoryWithLiveEventEntity> = arrayListOf()
          _collectionStoryWithLiveEvent.put(_key, _item)
        }
        val _key_1: String
        _key_1 = _stmt.getText(_columnIndexOfId)
        if (!_collectionDiscoverWidget.containsKey(_key_1)) {
          val _item_1: ArrayList<DiscoverWidgetEntity> = arrayListOf()
          _collectionDiscoverWidget.put(_key_1, _item_1)
        }
        val _key_2: String
        _key_2 = _stmt.getText(_columnIndexOfId)
        if (!_collectionRelatedArticle.containsKey(_key_2)) {
          val _item_2: ArrayList<RelatedArticleEntity> = arrayListOf()
          _collectionRelatedArticle.put(_key_2, _item_2)
        }
        val _key_3: String
        _key_3 = _stmt.getText(_columnIndexOfId)
        if (!_collectionProgram.containsKey(_key_3)) {
          val _item_3: ArrayList<ProgramEntity> = arrayListOf()
          _collectionProgram.put(_key_3, _item_3)
        }
        val _key_4: String
        _key_4 = _stmt.getText(_columnIndexOfId)
        if (!_collectionComponentProgram.containsKey(_key_4)) {
          val _item_4: ArrayList<ComponentProgramJunction> = arrayListOf()
          _collectionComponentProgram.put(_key_4, _item_4)
        }
        val _key_5: String
        _key_5 = _stmt.getText(_columnIndexOfId)
        if (!_collectionComponentRelatedArticle.containsKey(_key_5)) {
          val _item_5: ArrayList<ComponentRelatedArticleJunction> = arrayListOf()
          _collectionComponentRelatedArticle.put(_key_5, _item_5)
        }
        val _key_6: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _key_6 = null
        } else {
          _key_6 = _stmt.getText(_columnIndexOfProgramFile)
        }
        if (_key_6 != null) {
          _collectionRadioSchedule.put(_key_6, null)
        }
        val _key_7: String
        _key_7 = _stmt.getText(_columnIndexOfId)
        if (!_collectionSeason.containsKey(_key_7)) {
          val _item_6: ArrayList<SeasonEntity> = arrayListOf()
          _collectionSeason.put(_key_7, _item_6)
        }
        val _key_8: String
        _key_8 = _stmt.getText(_columnIndexOfId)
        if (!_collectionDevelopingStory.containsKey(_key_8)) {
          val _item_7: ArrayList<DevelopingStoryEntity> = arrayListOf()
          _collectionDevelopingStory.put(_key_8, _item_7)
        }
      }
      // Rewinds for the second pass, keeping the landing id binding.
      _stmt.reset()
      __fetchRelationshipstoryAscomZennorenContentDbEntityStoryWithLiveEventEntity(_connection, _collectionStoryWithLiveEvent)
      fetchRelationshipDiscoverWidgetEntity(_connection, _collectionDiscoverWidget)
      __fetchRelationshiprelatedArticleAscomZennorenContentDbEntityRelatedArticleEntity(_connection, _collectionRelatedArticle)
      __fetchRelationshipprogramAscomZennorenContentDbEntityProgramEntity(_connection, _collectionProgram)
      fetchRelationshipComponentProgramJunction(_connection, _collectionComponentProgram)
      fetchRelationshipComponentRelatedArticleJunction(_connection, _collectionComponentRelatedArticle)
      __fetchRelationshipradioScheduleAscomZennorenContentDbEntityRadioScheduleEntity(_connection, _collectionRadioSchedule)
      __fetchRelationshipseasonAscomZennorenContentDbEntitySeasonEntity(_connection, _collectionSeason)
      fetchRelationshipDevelopingStoryEntity(_connection,
          _collectionDevelopingStory)
      // Rows are appended in statement order, which follows ORDER BY _order.
      val _result: MutableList<ComponentWithDetailsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item_8: ComponentWithDetailsEntity
        val _tmpFieldCount: Int?
        if (_stmt.isNull(_columnIndexOfFieldCount)) {
          _tmpFieldCount = null
        } else {
          _tmpFieldCount = _stmt.getLong(_columnIndexOfFieldCount).toInt()
        }
        val _tmpFieldOffset: Int?
        if (_stmt.isNull(_columnIndexOfFieldOffset)) {
          _tmpFieldOffset = null
        } else {
          _tmpFieldOffset = _stmt.getLong(_columnIndexOfFieldOffset).toInt()
        }
        val _tmpExcludeDedupe: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfExcludeDedupe).toInt()
        _tmpExcludeDedupe = _tmp != 0
        val _tmpBackground: String?
        if (_stmt.isNull(_columnIndexOfBackground)) {
          _tmpBackground = null
        } else {
          _tmpBackground = _stmt.getText(_columnIndexOfBackground)
        }
        val _tmpComponent: ComponentEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpPersonalisationId: String
        _tmpPersonalisationId = _stmt.getText(_columnIndexOfPersonalisationId)
        val _tmpOriginalId: String
        _tmpOriginalId = _stmt.getText(_columnIndexOfOriginalId)
        val _tmpLabel: String?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
        }
        val _tmpLabelDisplay: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfLabelDisplay).toInt()
        _tmpLabelDisplay = _tmp_1 != 0
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfNids)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfNids)
        }
        val _tmpNids: List<String>? = CnaTypeConverter.stringToStringList(_tmp_2)
        if (_tmpNids == null) {
          error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
        }
        val _tmpHtml: String?
        if (_stmt.isNull(_columnIndexOfHtml)) {
          _tmpHtml = null
        } else {
          _tmpHtml = _stmt.getText(_columnIndexOfHtml)
        }
        val _tmpPopUpHtml: String?
        if (_stmt.isNull(_columnIndexOfPopUpHtml)) {
          _tmpPopUpHtml = null
        } else {
          _tmpPopUpHtml = _stmt.getText(_columnIndexOfPopUpHtml)
        }
        val _tmpViewMoreTitle: String?
        if (_stmt.isNull(_columnIndexOfViewMoreTitle)) {
          _tmpViewMoreTitle = null
        } else {
          _tmpViewMoreTitle = _stmt.getText(_columnIndexOfViewMoreTitle)
        }
        val _tmpViewMoreUrl: String?
        if (_stmt.isNull(_columnIndexOfViewMoreUrl)) {
          _tmpViewMoreUrl = null
        } else {
          _tmpViewMoreUrl = _stmt.getText(_columnIndexOfViewMoreUrl)
        }
        val _tmpViewMoreUrlFieldId: String?
        if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldId)) {
          _tmpViewMoreUrlFieldId = null
        } else {
          _tmpViewMoreUrlFieldId = _stmt.getText(_columnIndexOfViewMoreUrlFieldId)
        }
        val _tmpViewMoreUrlFieldType: String?
        if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldType)) {
          _tmpViewMoreUrlFieldType = null
        } else {
          _tmpViewMoreUrlFieldType = _stmt.getText(_columnIndexOfViewMoreUrlFieldType)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        val _tmpImageUrlTablet: String?
        if (_stmt.isNull(_columnIndexOfImageUrlTablet)) {
          _tmpImageUrlTablet = null
        } else {
          _tmpImageUrlTablet = _stmt.getText(_columnIndexOfImageUrlTablet)
        }
        val _tmpViewMode: String?
        _tmpViewMode = _stmt.getText(_columnIndexOfViewMode)
        val _tmpProgram: String?
        if (_stmt.isNull(_columnIndexOfProgram)) {
          _tmpProgram = null
        } else {
          _tmpProgram = _stmt.getText(_columnIndexOfProgram)
        }
        val _tmpProgramFile: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpProgramFile = null
        } else {
          _tmpProgramFile = _stmt.getText(_columnIndexOfProgramFile)
        }
        val _tmpEdition: String?
        if (_stmt.isNull(_columnIndexOfEdition)) {
          _tmpEdition = null
        } else {
          _tmpEdition = _stmt.getText(_columnIndexOfEdition)
        }
        val _tmpLandingPageType: Int?
        if (_stmt.isNull(_columnIndexOfLandingPageType)) {
          _tmpLandingPageType = null
        } else {
          _tmpLandingPageType = _stmt.getLong(_columnIndexOfLandingPageType).toInt()
        }
        val _tmpSpotlight: String?
        if (_stmt.isNull(_columnIndexOfSpotlight)) {
          _tmpSpotlight = null
        } else {
          _tmpSpotlight = _stmt.getText(_columnIndexOfSpotlight)
        }
        val _tmpAdsDiscover: String?
        if (_stmt.isNull(_columnIndexOfAdsDiscover)) {
          _tmpAdsDiscover = null
        } else {
          _tmpAdsDiscover = _stmt.getText(_columnIndexOfAdsDiscover)
        }
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfAds)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfAds)
        }
        val _tmpAds: List<ComponentEntity.AdEntity>? = CnaTypeConverter.stringToAdsEntity(_tmp_3)
        val _tmpProgramId: String?
        if (_stmt.isNull(_columnIndexOfProgramId)) {
          _tmpProgramId = null
        } else {
          _tmpProgramId = _stmt.getText(_columnIndexOfProgramId)
        }
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfProgramme)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfProgramme)
        }
        val _tmpProgramme: ComponentEntity.ProgrammeEntity? = CnaTypeConverter.stringToComponentProgramme(_tmp_4)
        val _tmpBackgroundColor: String?
        if (_stmt.isNull(_columnIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null
        } else {
          _tmpBackgroundColor = _stmt.getText(_columnIndexOfBackgroundColor)
        }
        val _tmpBackgroundImage: String?
        if (_stmt.isNull(_columnIndexOfBackgroundImage)) {
          _tmpBackgroundImage = null
        } else {
          _tmpBackgroundImage = _stmt.getText(_columnIndexOfBackgroundImage)
        }
        val _tmpClasses: String?
        if (_stmt.isNull(_columnIndexOfClasses)) {
          _tmpClasses = null
        } else {
          _tmpClasses = _stmt.getText(_columnIndexOfClasses)
        }
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfSeason)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfSeason)
        }
        val _tmpStorySeason: ComponentEntity.SeasonEntity? = CnaTypeConverter.stringtoComponentSeason(_tmp_5)
        val _tmpIsSectionNavigationItem: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsSectionNavigationItem).toInt()
        _tmpIsSectionNavigationItem = _tmp_6 != 0
        val _tmpSummitThemeColor: String?
        if (_stmt.isNull(_columnIndexOfSummitThemeColor)) {
          _tmpSummitThemeColor = null
        } else {
          _tmpSummitThemeColor = _stmt.getText(_columnIndexOfSummitThemeColor)
        }
        val _tmpLayoutSelectedAtCMS: String?
        if (_stmt.isNull(_columnIndexOfLayoutSelectedAtCMS)) {
          _tmpLayoutSelectedAtCMS = null
        } else {
          _tmpLayoutSelectedAtCMS = _stmt.getText(_columnIndexOfLayoutSelectedAtCMS)
        }
        val _tmpComponentTypeString: String?
        if (_stmt.isNull(_columnIndexOfComponentTypeString)) {
          _tmpComponentTypeString = null
        } else {
          _tmpComponentTypeString = _stmt.getText(_columnIndexOfComponentTypeString)
        }
        val _tmpTopicId: String?
        if (_stmt.isNull(_columnIndexOfTopicId)) {
          _tmpTopicId = null
        } else {
          _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
        }
        val _tmpShowReorderButton: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfShowReorderButton).toInt()
        _tmpShowReorderButton = _tmp_7 != 0
        _tmpComponent = ComponentEntity(_tmpId,_tmpPersonalisationId,_tmpOriginalId,_tmpLabel,_tmpLabelDisplay,_tmpType,_tmpNids,_tmpHtml,_tmpPopUpHtml,_tmpViewMoreTitle,_tmpViewMoreUrl,_tmpViewMoreUrlFieldId,_tmpViewMoreUrlFieldType,_tmpImageUrl,_tmpImageUrlTablet,_tmpViewMode,_tmpProgram,_tmpProgramFile,_tmpEdition,_tmpLandingPageType,_tmpSpotlight,_tmpAdsDiscover,_tmpAds,_tmpProgramId,_tmpProgramme,_tmpBackgroundColor,_tmpBackgroundImage,_tmpClasses,_tmpStorySeason,_tmpIsSectionNavigationItem,_tmpSummitThemeColor,_tmpLayoutSelectedAtCMS,_tmpComponentTypeString,_tmpTopicId,_tmpShowReorderButton)
        val _tmpStoryWithLiveEventCollection: MutableList<StoryWithLiveEventEntity>
        val _key_9: String
        _key_9 = _stmt.getText(_columnIndexOfId)
        _tmpStoryWithLiveEventCollection = _collectionStoryWithLiveEvent.getValue(_key_9)
        val _tmpDiscoverWidgetCollection: MutableList<DiscoverWidgetEntity>
        val _key_10: String
        _key_10 = _stmt.getText(_columnIndexOfId)
        _tmpDiscoverWidgetCollection = _collectionDiscoverWidget.getValue(_key_10)
        val _tmpRelatedArticleCollection: MutableList<RelatedArticleEntity>
        val _key_11: String
        _key_11 = _stmt.getText(_columnIndexOfId)
        _tmpRelatedArticleCollection = _collectionRelatedArticle.getValue(_key_11)
        val _tmpProgramCollection: MutableList<ProgramEntity>
        val _key_12: String
        _key_12 = _stmt.getText(_columnIndexOfId)
        _tmpProgramCollection = _collectionProgram.getValue(_key_12)
        val _tmpComponentProgramCollection: MutableList<ComponentProgramJunction>
        val _key_13: String
        _key_13 = _stmt.getText(_columnIndexOfId)
        _tmpComponentProgramCollection = _collectionComponentProgram.getValue(_key_13)
        val _tmpComponentRelatedArticleCollection: MutableList<ComponentRelatedArticleJunction>
        val _key_14: String
        _key_14 = _stmt.getText(_columnIndexOfId)
        _tmpComponentRelatedArticleCollection = _collectionComponentRelatedArticle.getValue(_key_14)
        val _tmpRadioScheduleCollection: RadioScheduleEntity?
        val _tmpKey: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfProgramFile)
        }
        _tmpRadioScheduleCollection = if (_tmpKey != null) _collectionRadioSchedule.get(_tmpKey) else null
        val _tmpSeasonCollection: MutableList<SeasonEntity>
        val _key_15: String
        _key_15 = _stmt.getText(_columnIndexOfId)
        _tmpSeasonCollection = _collectionSeason.getValue(_key_15)
        val _tmpDevelopingStoryCollection: MutableList<DevelopingStoryEntity>
        val _key_16: String
        _key_16 = _stmt.getText(_columnIndexOfId)
        _tmpDevelopingStoryCollection = _collectionDevelopingStory.getValue(_key_16)
        _item_8 = ComponentWithDetailsEntity(_tmpComponent,_tmpStoryWithLiveEventCollection,_tmpDiscoverWidgetCollection,_tmpRelatedArticleCollection,_tmpProgramCollection,_tmpComponentProgramCollection,_tmpComponentRelatedArticleCollection,_tmpRadioScheduleCollection,_tmpSeasonCollection,_tmpDevelopingStoryCollection,_tmpFieldCount,_tmpFieldOffset,_tmpExcludeDedupe,_tmpBackground)
        _result.add(_item_8)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }


  /**
   * Reads one landing-component link for a landing and component pair, or returns null when none
   * exists; the public wrapper turns null into an error.
   */
  private fun getLandingComponentJunction(
    _sql: String,
    landingId: String,
    componentId: String,
    connection: SQLiteConnection,
  ): LandingComponentJunction? {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Index 1 takes the landing id and index 2 the component id, matching the order of the two
      // conditions in the SQL.
      _stmt.bindText(_argIndex, landingId)
      // Set explicitly to 2 for the second placeholder.
      _argIndex = 2
      _stmt.bindText(_argIndex, componentId)
      val _columnIndexOfLandingId: Int = getColumnIndexOrThrow(_stmt, "landing_id")
      val _columnIndexOfComponentId: Int = getColumnIndexOrThrow(_stmt, "component_id")
      val _columnIndexOfFieldCount: Int = getColumnIndexOrThrow(_stmt, "field_count")
      val _columnIndexOfFieldOffset: Int = getColumnIndexOrThrow(_stmt, "field_offset")
      val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "_order")
      val _columnIndexOfExcludeDedupe: Int = getColumnIndexOrThrow(_stmt, "exclude_dedupe")
      val _columnIndexOfBackground: Int = getColumnIndexOrThrow(_stmt, "background")
      // Only the first row is read; the pair of ids is expected to match at most one link.
      val _result: LandingComponentJunction? = if (_stmt.step()) {
        val _tmpLandingId: String
        _tmpLandingId = _stmt.getText(_columnIndexOfLandingId)
        val _tmpComponentId: String
        _tmpComponentId = _stmt.getText(_columnIndexOfComponentId)
        val _tmpFieldCount: Int?
        if (_stmt.isNull(_columnIndexOfFieldCount)) {
          _tmpFieldCount = null
        } else {
          _tmpFieldCount = _stmt.getLong(_columnIndexOfFieldCount).toInt()
        }
        val _tmpFieldOffset: Int?
        if (_stmt.isNull(_columnIndexOfFieldOffset)) {
          _tmpFieldOffset = null
        } else {
          _tmpFieldOffset = _stmt.getLong(_columnIndexOfFieldOffset).toInt()
        }
        val _tmpOrder: Int
        // _order is required and narrowed to Int, while field_count and field_offset may be null.
        _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
        val _tmpExcludeDedupe: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfExcludeDedupe).toInt()
        _tmpExcludeDedupe = _tmp != 0
        val _tmpBackground: String?
        if (_stmt.isNull(_columnIndexOfBackground)) {
          _tmpBackground = null
        } else {
          _tmpBackground = _stmt.getText(_columnIndexOfBackground)
        }
        // Seven positional arguments: ids, the two counts, order, dedupe flag and background.
        LandingComponentJunction(_tmpLandingId,_tmpComponentId,_tmpFieldCount,_tmpFieldOffset,_tmpOrder,_tmpExcludeDedupe,_tmpBackground)
      } else {
        // No matching link yields null here; getLandingComponentJunction converts that into
        // IllegalStateException.
        null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same two-pass detail read as the landing query, but the SQL keeps only components of one type
   * and has no ORDER BY, so results come in SQLite's own order.
   */
  private fun getRadioScheduleComponent(
    _sql: String,
    key: String,
    connection: SQLiteConnection,
  ): List<ComponentWithDetailsEntity> {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, key)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfPersonalisationId: Int = getColumnIndexOrThrow(_stmt, "personalisation_id")
      val _columnIndexOfOriginalId: Int = getColumnIndexOrThrow(_stmt, "original_id")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _columnIndexOfLabelDisplay: Int = getColumnIndexOrThrow(_stmt, "label_display")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfNids: Int = getColumnIndexOrThrow(_stmt, "nids")
      val _columnIndexOfHtml: Int = getColumnIndexOrThrow(_stmt, "html")
      val _columnIndexOfPopUpHtml: Int = getColumnIndexOrThrow(_stmt, "pop_up_html")
      val _columnIndexOfViewMoreTitle: Int = getColumnIndexOrThrow(_stmt, "view_more_title")
      val _columnIndexOfViewMoreUrl: Int = getColumnIndexOrThrow(_stmt, "view_more_url")
      val _columnIndexOfViewMoreUrlFieldId: Int = getColumnIndexOrThrow(_stmt, "view_more_url_field_id")
      val _columnIndexOfViewMoreUrlFieldType: Int = getColumnIndexOrThrow(_stmt, "view_more_url_field_type")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
      val _columnIndexOfImageUrlTablet: Int = getColumnIndexOrThrow(_stmt, "image_url_Tablet")
      val _columnIndexOfViewMode: Int = getColumnIndexOrThrow(_stmt, "view_mode")
      val _columnIndexOfProgram: Int = getColumnIndexOrThrow(_stmt, "program")
      val _columnIndexOfProgramFile: Int = getColumnIndexOrThrow(_stmt, "program_file")
      val _columnIndexOfEdition: Int = getColumnIndexOrThrow(_stmt, "edition")
      val _columnIndexOfLandingPageType: Int = getColumnIndexOrThrow(_stmt, "landing_page_type")
      val _columnIndexOfSpotlight: Int = getColumnIndexOrThrow(_stmt, "spotlight")
      val _columnIndexOfAdsDiscover: Int = getColumnIndexOrThrow(_stmt, "ads_discover")
      val _columnIndexOfAds: Int = getColumnIndexOrThrow(_stmt, "ads")
      val _columnIndexOfProgramId: Int = getColumnIndexOrThrow(_stmt, "program_id")
      val _columnIndexOfProgramme: Int = getColumnIndexOrThrow(_stmt, "programme")
      val _columnIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_stmt, "background_color")
      val _columnIndexOfBackgroundImage: Int = getColumnIndexOrThrow(_stmt, "background_image")
      val _columnIndexOfClasses: Int = getColumnIndexOrThrow(_stmt, "classes")
      val _columnIndexOfStorySeason: Int = getColumnIndexOrThrow(_stmt, "story_season")
      val _columnIndexOfIsSectionNavigationItem: Int = getColumnIndexOrThrow(_stmt, "is_section_navigation_item")
      val _columnIndexOfSummitThemeColor: Int = getColumnIndexOrThrow(_stmt, "summit_theme_color")
      val _columnIndexOfLayoutSelectedAtCms: Int = getColumnIndexOrThrow(_stmt, "layout_selected_at_cms")
      val _columnIndexOfComponentTypeString: Int = getColumnIndexOrThrow(_stmt, "component_type_string")
      val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topic_id")
      val _columnIndexOfShowReorderButton: Int = getColumnIndexOrThrow(_stmt, "show_reorder_button")
      val _columnIndexOfFieldCount: Int = getColumnIndexOrThrow(_stmt, "field_count")
      val _columnIndexOfFieldOffset: Int = getColumnIndexOrThrow(_stmt, "field_offset")
      val _columnIndexOfExcludeDedupe: Int = getColumnIndexOrThrow(_stmt, "exclude_dedupe")
      val _columnIndexOfBackground: Int = getColumnIndexOrThrow(_stmt, "background")
      // Nine relation maps again; any component matched by the filter gets all of them, even
      // relations its type may not use.
      val _collectionStory: ArrayMap<String, MutableList<StoryWithLiveEventEntity>> = ArrayMap()
      val _collectionDiscoverWidget: ArrayMap<String, MutableList<DiscoverWidgetEntity>> = ArrayMap()
      val _collectionRelatedArticle: ArrayMap<String, MutableList<RelatedArticleEntity>> = ArrayMap()
      val _collectionProgram: ArrayMap<String, MutableList<ProgramEntity>> = ArrayMap()
      val _collectionComponentProgram: ArrayMap<String, MutableList<ComponentProgramJunction>> = ArrayMap()
      val _collectionComponentRelatedArticle: ArrayMap<String, MutableList<ComponentRelatedArticleJunction>> = ArrayMap()
      val _collectionRadioSchedule: ArrayMap<String, RadioScheduleEntity?> = ArrayMap()
      val _collectionSeason: ArrayMap<String, MutableList<SeasonEntity>> = ArrayMap()
      val _collectionDevelopingStory: ArrayMap<String, MutableList<DevelopingStoryEntity>> = ArrayMap()
      // First pass seeds every relation map from the component id and, when present, the
      // program_file.
      while (_stmt.step()) {
        val _key: String
        _key = _stmt.getText(_columnIndexOfId)
        if (!_collectionStory.containsKey(_key)) {
          _collectionStory.put(_key, mutableListOf())
        }
        val _key_1: String
        _key_1 = _stmt.getText(_columnIndexOfId)
        if (!_collectionDiscoverWidget.containsKey(_key_1)) {
          _collectionDiscoverWidget.put(_key_1, mutableListOf())
        }
        val _key_2: String
        _key_2 = _stmt.getText(_columnIndexOfId)
        if (!_collectionRelatedArticle.containsKey(_key_2)) {
          _collectionRelatedArticle.put(_key_2, mutableListOf())
        }
        val _key_3: String
        _key_3 = _stmt.getText(_columnIndexOfId)
        if (!_collectionProgram.containsKey(_key_3)) {
          _collectionProgram.put(_key_3, mutableListOf())
        }
        val _key_4: String
        _key_4 = _stmt.getText(_columnIndexOfId)
        if (!_collectionComponentProgram.containsKey(_key_4)) {
          _collectionComponentProgram.put(_key_4, mutableListOf())
        }
        val _key_5: String
        _key_5 = _stmt.getText(_columnIndexOfId)
        if (!_collectionComponentRelatedArticle.containsKey(_key_5)) {
          _collectionComponentRelatedArticle.put(_key_5, mutableListOf())
        }
        val _key_6: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _key_6 = null
        } else {
          _key_6 = _stmt.getText(_columnIndexOfProgramFile)
        }
        if (_key_6 != null) {
          _collectionRadioSchedule.put(_key_6, null)
        }
        val _key_7: String
        _key_7 = _stmt.getText(_columnIndexOfId)
        if (!_collectionSeason.containsKey(_key_7)) {
          _collectionSeason.put(_key_7, mutableListOf())
        }
        val _key_8: String
        _key_8 = _stmt.getText(_columnIndexOfId)
        if (!_collectionDevelopingStory.containsKey(_key_8)) {
          _collectionDevelopingStory.put(_key_8, mutableListOf())
        }
      }
      // Rewinds for the second pass, keeping the landing id binding.
      _stmt.reset()
      __fetchRelationshipstoryAscomZennorenContentDbEntityStoryWithLiveEventEntity(connection, _collectionStory)
      fetchRelationshipDiscoverWidgetEntity(connection, _collectionDiscoverWidget)
      __fetchRelationshiprelatedArticleAscomZennorenContentDbEntityRelatedArticleEntity(connection, _collectionRelatedArticle)
      __fetchRelationshipprogramAscomZennorenContentDbEntityProgramEntity(connection, _collectionProgram)
      fetchRelationshipComponentProgramJunction(connection, _collectionComponentProgram)
      fetchRelationshipComponentRelatedArticleJunction(connection, _collectionComponentRelatedArticle)
      __fetchRelationshipradioScheduleAscomZennorenContentDbEntityRadioScheduleEntity(connection, _collectionRadioSchedule)
      __fetchRelationshipseasonAscomZennorenContentDbEntitySeasonEntity(connection, _collectionSeason)
      fetchRelationshipDevelopingStoryEntity(connection, _collectionDevelopingStory)
      // Collects results in statement order.
      val _result: MutableList<ComponentWithDetailsEntity> = mutableListOf()
      // Second pass builds each component with its relations; junction fields are read first, but
      // order of reads does not matter since every column comes from the current row.
      while (_stmt.step()) {
        val _tmpFieldCount: Int?
        if (_stmt.isNull(_columnIndexOfFieldCount)) {
          _tmpFieldCount = null
        } else {
          _tmpFieldCount = _stmt.getLong(_columnIndexOfFieldCount).toInt()
        }
        val _tmpFieldOffset: Int?
        if (_stmt.isNull(_columnIndexOfFieldOffset)) {
          _tmpFieldOffset = null
        } else {
          _tmpFieldOffset = _stmt.getLong(_columnIndexOfFieldOffset).toInt()
        }
        val _tmpExcludeDedupe: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfExcludeDedupe).toInt()
        _tmpExcludeDedupe = _tmp != 0
        val _tmpBackground: String?
        if (_stmt.isNull(_columnIndexOfBackground)) {
          _tmpBackground = null
        } else {
          _tmpBackground = _stmt.getText(_columnIndexOfBackground)
        }
        val _tmpComponent: ComponentEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpPersonalisationId: String
        _tmpPersonalisationId = _stmt.getText(_columnIndexOfPersonalisationId)
        val _tmpOriginalId: String
        _tmpOriginalId = _stmt.getText(_columnIndexOfOriginalId)
        val _tmpLabel: String?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
        }
        val _tmpLabelDisplay: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfLabelDisplay).toInt()
        _tmpLabelDisplay = _tmp_1 != 0
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        // Non-null nids list: a NULL column, or one the converter maps to null, throws
        // IllegalStateException and aborts the flow emission.
        val _tmpNids: List<String>
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfNids)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfNids)
        }
        val _tmp_3: List<String>? = CnaTypeConverter.stringToStringList(_tmp_2)
        if (_tmp_3 == null) {
          error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
        } else {
          _tmpNids = _tmp_3
        }
        val _tmpHtml: String?
        if (_stmt.isNull(_columnIndexOfHtml)) {
          _tmpHtml = null
        } else {
          _tmpHtml = _stmt.getText(_columnIndexOfHtml)
        }
        val _tmpPopUpHtml: String?
        if (_stmt.isNull(_columnIndexOfPopUpHtml)) {
          _tmpPopUpHtml = null
        } else {
          _tmpPopUpHtml = _stmt.getText(_columnIndexOfPopUpHtml)
        }
        val _tmpViewMoreTitle: String?
        if (_stmt.isNull(_columnIndexOfViewMoreTitle)) {
          _tmpViewMoreTitle = null
        } else {
          _tmpViewMoreTitle = _stmt.getText(_columnIndexOfViewMoreTitle)
        }
        val _tmpViewMoreUrl: String?
        if (_stmt.isNull(_columnIndexOfViewMoreUrl)) {
          _tmpViewMoreUrl = null
        } else {
          _tmpViewMoreUrl = _stmt.getText(_columnIndexOfViewMoreUrl)
        }
        val _tmpViewMoreUrlFieldId: String?
        if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldId)) {
          _tmpViewMoreUrlFieldId = null
        } else {
          _tmpViewMoreUrlFieldId = _stmt.getText(_columnIndexOfViewMoreUrlFieldId)
        }
        val _tmpViewMoreUrlFieldType: String?
        if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldType)) {
          _tmpViewMoreUrlFieldType = null
        } else {
          _tmpViewMoreUrlFieldType = _stmt.getText(_columnIndexOfViewMoreUrlFieldType)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        val _tmpImageUrlTablet: String?
        if (_stmt.isNull(_columnIndexOfImageUrlTablet)) {
          _tmpImageUrlTablet = null
        } else {
          _tmpImageUrlTablet = _stmt.getText(_columnIndexOfImageUrlTablet)
        }
        val _tmpViewMode: String
        _tmpViewMode = _stmt.getText(_columnIndexOfViewMode)
        val _tmpProgram: String?
        if (_stmt.isNull(_columnIndexOfProgram)) {
          _tmpProgram = null
        } else {
          _tmpProgram = _stmt.getText(_columnIndexOfProgram)
        }
        val _tmpProgramFile: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpProgramFile = null
        } else {
          _tmpProgramFile = _stmt.getText(_columnIndexOfProgramFile)
        }
        val _tmpEdition: String?
        if (_stmt.isNull(_columnIndexOfEdition)) {
          _tmpEdition = null
        } else {
          _tmpEdition = _stmt.getText(_columnIndexOfEdition)
        }
        val _tmpLandingPageType: Int?
        if (_stmt.isNull(_columnIndexOfLandingPageType)) {
          _tmpLandingPageType = null
        } else {
          _tmpLandingPageType = _stmt.getLong(_columnIndexOfLandingPageType).toInt()
        }
        val _tmpSpotlight: String?
        if (_stmt.isNull(_columnIndexOfSpotlight)) {
          _tmpSpotlight = null
        } else {
          _tmpSpotlight = _stmt.getText(_columnIndexOfSpotlight)
        }
        val _tmpAdsDiscover: String?
        if (_stmt.isNull(_columnIndexOfAdsDiscover)) {
          _tmpAdsDiscover = null
        } else {
          _tmpAdsDiscover = _stmt.getText(_columnIndexOfAdsDiscover)
        }
        val _tmpAds: List<ComponentEntity.AdEntity>?
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfAds)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfAds)
        }
        _tmpAds = CnaTypeConverter.stringToAdsEntity(_tmp_4)
        val _tmpProgramId: String?
        if (_stmt.isNull(_columnIndexOfProgramId)) {
          _tmpProgramId = null
        } else {
          _tmpProgramId = _stmt.getText(_columnIndexOfProgramId)
        }
        val _tmpProgramme: ComponentEntity.ProgrammeEntity?
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfProgramme)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfProgramme)
        }
        _tmpProgramme = CnaTypeConverter.stringToComponentProgramme(_tmp_5)
        val _tmpBackgroundColor: String?
        if (_stmt.isNull(_columnIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null
        } else {
          _tmpBackgroundColor = _stmt.getText(_columnIndexOfBackgroundColor)
        }
        val _tmpBackgroundImage: String?
        if (_stmt.isNull(_columnIndexOfBackgroundImage)) {
          _tmpBackgroundImage = null
        } else {
          _tmpBackgroundImage = _stmt.getText(_columnIndexOfBackgroundImage)
        }
        val _tmpClasses: String?
        if (_stmt.isNull(_columnIndexOfClasses)) {
          _tmpClasses = null
        } else {
          _tmpClasses = _stmt.getText(_columnIndexOfClasses)
        }
        val _tmpStorySeason: ComponentEntity.SeasonEntity?
        val _tmp_6: String?
        if (_stmt.isNull(_columnIndexOfStorySeason)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfStorySeason)
        }
        _tmpStorySeason = CnaTypeConverter.stringtoComponentSeason(_tmp_6)
        val _tmpIsSectionNavigationItem: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsSectionNavigationItem).toInt()
        _tmpIsSectionNavigationItem = _tmp_7 != 0
        val _tmpSummitThemeColor: String?
        if (_stmt.isNull(_columnIndexOfSummitThemeColor)) {
          _tmpSummitThemeColor = null
        } else {
          _tmpSummitThemeColor = _stmt.getText(_columnIndexOfSummitThemeColor)
        }
        val _tmpLayoutSelectedAtCms: String?
        if (_stmt.isNull(_columnIndexOfLayoutSelectedAtCms)) {
          _tmpLayoutSelectedAtCms = null
        } else {
          _tmpLayoutSelectedAtCms = _stmt.getText(_columnIndexOfLayoutSelectedAtCms)
        }
        val _tmpComponentTypeString: String?
        if (_stmt.isNull(_columnIndexOfComponentTypeString)) {
          _tmpComponentTypeString = null
        } else {
          _tmpComponentTypeString = _stmt.getText(_columnIndexOfComponentTypeString)
        }
        val _tmpTopicId: String?
        if (_stmt.isNull(_columnIndexOfTopicId)) {
          _tmpTopicId = null
        } else {
          _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
        }
        val _tmpShowReorderButton: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfShowReorderButton).toInt()
        _tmpShowReorderButton = _tmp_8 != 0
        _tmpComponent = ComponentEntity(_tmpId,_tmpPersonalisationId,_tmpOriginalId,_tmpLabel,_tmpLabelDisplay,_tmpType,_tmpNids,_tmpHtml,_tmpPopUpHtml,_tmpViewMoreTitle,_tmpViewMoreUrl,_tmpViewMoreUrlFieldId,_tmpViewMoreUrlFieldType,_tmpImageUrl,_tmpImageUrlTablet,_tmpViewMode,_tmpProgram,_tmpProgramFile,_tmpEdition,_tmpLandingPageType,_tmpSpotlight,_tmpAdsDiscover,_tmpAds,_tmpProgramId,_tmpProgramme,_tmpBackgroundColor,_tmpBackgroundImage,_tmpClasses,_tmpStorySeason,_tmpIsSectionNavigationItem,_tmpSummitThemeColor,_tmpLayoutSelectedAtCms,_tmpComponentTypeString,_tmpTopicId,_tmpShowReorderButton)
        val _tmpStory: MutableList<StoryWithLiveEventEntity>
        val _key_9: String
        _key_9 = _stmt.getText(_columnIndexOfId)
        _tmpStory = _collectionStory.getValue(_key_9)
        val _tmpDiscoverWidget: MutableList<DiscoverWidgetEntity>
        val _key_10: String
        _key_10 = _stmt.getText(_columnIndexOfId)
        _tmpDiscoverWidget = _collectionDiscoverWidget.getValue(_key_10)
        val _tmpRelatedArticle: MutableList<RelatedArticleEntity>
        val _key_11: String
        _key_11 = _stmt.getText(_columnIndexOfId)
        _tmpRelatedArticle = _collectionRelatedArticle.getValue(_key_11)
        val _tmpProgram_1: MutableList<ProgramEntity>
        val _key_12: String
        _key_12 = _stmt.getText(_columnIndexOfId)
        _tmpProgram_1 = _collectionProgram.getValue(_key_12)
        val _tmpComponentProgram: MutableList<ComponentProgramJunction>
        val _key_13: String
        _key_13 = _stmt.getText(_columnIndexOfId)
        _tmpComponentProgram = _collectionComponentProgram.getValue(_key_13)
        val _tmpComponentRelatedArticle: MutableList<ComponentRelatedArticleJunction>
        val _key_14: String
        _key_14 = _stmt.getText(_columnIndexOfId)
        _tmpComponentRelatedArticle = _collectionComponentRelatedArticle.getValue(_key_14)
        val _tmpRadioSchedule: RadioScheduleEntity?
        val _key_15: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _key_15 = null
        } else {
          _key_15 = _stmt.getText(_columnIndexOfProgramFile)
        }
        if (_key_15 != null) {
          _tmpRadioSchedule = _collectionRadioSchedule.get(_key_15)
        } else {
          _tmpRadioSchedule = null
        }
        val _tmpSeason: MutableList<SeasonEntity>
        val _key_16: String
        _key_16 = _stmt.getText(_columnIndexOfId)
        _tmpSeason = _collectionSeason.getValue(_key_16)
        val _tmpDevelopingStory: MutableList<DevelopingStoryEntity>
        val _key_17: String
        _key_17 = _stmt.getText(_columnIndexOfId)
        _tmpDevelopingStory = _collectionDevelopingStory.getValue(_key_17)
        // Each result shares list objects with any other result for the same component id.
        _result.add(ComponentWithDetailsEntity(_tmpComponent,_tmpStory,_tmpDiscoverWidget,_tmpRelatedArticle,_tmpProgram_1,_tmpComponentProgram,_tmpComponentRelatedArticle,_tmpRadioSchedule,_tmpSeason,_tmpDevelopingStory,_tmpFieldCount,_tmpFieldOffset,_tmpExcludeDedupe,_tmpBackground))
      }
      // An empty list is returned when the landing has no component of this type.
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads every program for one programFile value as a flat list without relations, one
   * ProgramEntity per row in SQLite's order.
   */
  private fun getScheduleProgram(
    _sql: String,
    scheduleDate: String,
    connection: SQLiteConnection,
  ): List<ProgramEntity> {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, scheduleDate)
      // Each column is located by name; a missing one throws before any row is read.
      val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
      val _columnIndexOfScheduleDate: Int = getColumnIndexOrThrow(_stmt, "schedule_date")
      val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfArtistes: Int = getColumnIndexOrThrow(_stmt, "artistes")
      val _columnIndexOfMasterRefKey: Int = getColumnIndexOrThrow(_stmt, "masterRefKey")
      val _columnIndexOfProgramFile: Int = getColumnIndexOrThrow(_stmt, "programFile")
      val _result: MutableList<ProgramEntity> = mutableListOf()
      // Each row becomes one ProgramEntity; guid is required and the other ten fields are
      // nullable.
      while (_stmt.step()) {
        val _item: ProgramEntity
        val _tmpGuid: String
        _tmpGuid = _stmt.getText(_columnIndexOfGuid)
        val _tmpScheduleDate: String?
        if (_stmt.isNull(_columnIndexOfScheduleDate)) {
          _tmpScheduleDate = null
        } else {
          _tmpScheduleDate = _stmt.getText(_columnIndexOfScheduleDate)
        }
        val _tmpStartTime: String?
        if (_stmt.isNull(_columnIndexOfStartTime)) {
          _tmpStartTime = null
        } else {
          _tmpStartTime = _stmt.getText(_columnIndexOfStartTime)
        }
        val _tmpDuration: String?
        if (_stmt.isNull(_columnIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = _stmt.getText(_columnIndexOfDuration)
        }
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpEpisode: String?
        if (_stmt.isNull(_columnIndexOfEpisode)) {
          _tmpEpisode = null
        } else {
          _tmpEpisode = _stmt.getText(_columnIndexOfEpisode)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpArtistes: String?
        if (_stmt.isNull(_columnIndexOfArtistes)) {
          _tmpArtistes = null
        } else {
          _tmpArtistes = _stmt.getText(_columnIndexOfArtistes)
        }
        val _tmpMasterRefKey: String?
        if (_stmt.isNull(_columnIndexOfMasterRefKey)) {
          _tmpMasterRefKey = null
        } else {
          _tmpMasterRefKey = _stmt.getText(_columnIndexOfMasterRefKey)
        }
        val _tmpProgramFile: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpProgramFile = null
        } else {
          _tmpProgramFile = _stmt.getText(_columnIndexOfProgramFile)
        }
        _item = ProgramEntity(_tmpGuid,_tmpScheduleDate,_tmpStartTime,_tmpDuration,_tmpType,_tmpTitle,_tmpEpisode,_tmpDescription,_tmpArtistes,_tmpMasterRefKey,_tmpProgramFile)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }



  /**
   * Two-pass detail read for components of one type on a landing, like getRadioScheduleComponent
   * but with the result declared outside the try and returned after the finally.
   */
  private fun getScheduleProgramComponent(_sql: String, path: String, _connection: SQLiteConnection): List<ComponentWithDetailsEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Declared before the try so the return after the finally can use it; it is only assigned
    // after the relation fetches succeed.
    val _result: MutableList<ComponentWithDetailsEntity>
    try {
      // The landing id is bound to the only placeholder.
      _stmt.bindText(1, path)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfPersonalisationId: Int = getColumnIndexOrThrow(_stmt, "personalisation_id")
      val _columnIndexOfOriginalId: Int = getColumnIndexOrThrow(_stmt, "original_id")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _columnIndexOfLabelDisplay: Int = getColumnIndexOrThrow(_stmt, "label_display")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfNids: Int = getColumnIndexOrThrow(_stmt, "nids")
      val _columnIndexOfHtml: Int = getColumnIndexOrThrow(_stmt, "html")
      val _columnIndexOfPopUpHtml: Int = getColumnIndexOrThrow(_stmt, "pop_up_html")
      val _columnIndexOfViewMoreTitle: Int = getColumnIndexOrThrow(_stmt, "view_more_title")
      val _columnIndexOfViewMoreUrl: Int = getColumnIndexOrThrow(_stmt, "view_more_url")
      val _columnIndexOfViewMoreUrlFieldId: Int = getColumnIndexOrThrow(_stmt, "view_more_url_field_id")
      val _columnIndexOfViewMoreUrlFieldType: Int = getColumnIndexOrThrow(_stmt, "view_more_url_field_type")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
      val _columnIndexOfImageUrlTablet: Int = getColumnIndexOrThrow(_stmt, "image_url_Tablet")
      val _columnIndexOfViewMode: Int = getColumnIndexOrThrow(_stmt, "view_mode")
      val _columnIndexOfProgram: Int = getColumnIndexOrThrow(_stmt, "program")
      val _columnIndexOfProgramFile: Int = getColumnIndexOrThrow(_stmt, "program_file")
      val _columnIndexOfEdition: Int = getColumnIndexOrThrow(_stmt, "edition")
      val _columnIndexOfLandingPageType: Int = getColumnIndexOrThrow(_stmt, "landing_page_type")
      val _columnIndexOfSpotlight: Int = getColumnIndexOrThrow(_stmt, "spotlight")
      val _columnIndexOfAdsDiscover: Int = getColumnIndexOrThrow(_stmt, "ads_discover")
      val _columnIndexOfAds: Int = getColumnIndexOrThrow(_stmt, "ads")
      val _columnIndexOfProgramId: Int = getColumnIndexOrThrow(_stmt, "program_id")
      val _columnIndexOfProgramme: Int = getColumnIndexOrThrow(_stmt, "programme")
      val _columnIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_stmt, "background_color")
      val _columnIndexOfBackgroundImage: Int = getColumnIndexOrThrow(_stmt, "background_image")
      val _columnIndexOfClasses: Int = getColumnIndexOrThrow(_stmt, "classes")
      val _columnIndexOfStorySeason: Int = getColumnIndexOrThrow(_stmt, "story_season")
      val _columnIndexOfIsSectionNavigationItem: Int = getColumnIndexOrThrow(_stmt, "is_section_navigation_item")
      val _columnIndexOfSummitThemeColor: Int = getColumnIndexOrThrow(_stmt, "summit_theme_color")
      val _columnIndexOfLayoutSelectedAtCms: Int = getColumnIndexOrThrow(_stmt, "layout_selected_at_cms")
      val _columnIndexOfComponentTypeString: Int = getColumnIndexOrThrow(_stmt, "component_type_string")
      val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topic_id")
      val _columnIndexOfShowReorderButton: Int = getColumnIndexOrThrow(_stmt, "show_reorder_button")
      val _columnIndexOfFieldCount: Int = getColumnIndexOrThrow(_stmt, "field_count")
      val _columnIndexOfFieldOffset: Int = getColumnIndexOrThrow(_stmt, "field_offset")
      val _columnIndexOfExcludeDedupe: Int = getColumnIndexOrThrow(_stmt, "exclude_dedupe")
      val _columnIndexOfBackground: Int = getColumnIndexOrThrow(_stmt, "background")
      val _collectionStory: ArrayMap<String, MutableList<StoryWithLiveEventEntity>> = ArrayMap<String, MutableList<StoryWithLiveEventEntity>>()
      val _collectionDiscoverWidget: ArrayMap<String, MutableList<DiscoverWidgetEntity>> = ArrayMap<String, MutableList<DiscoverWidgetEntity>>()
      val _collectionRelatedArticle: ArrayMap<String, MutableList<RelatedArticleEntity>> = ArrayMap<String, MutableList<RelatedArticleEntity>>()
      val _collectionProgram: ArrayMap<String, MutableList<ProgramEntity>> = ArrayMap<String, MutableList<ProgramEntity>>()
      val _collectionComponentProgram: ArrayMap<String, MutableList<ComponentProgramJunction>> = ArrayMap<String, MutableList<ComponentProgramJunction>>()
      val _collectionComponentRelatedArticle: ArrayMap<String, MutableList<ComponentRelatedArticleJunction>> = ArrayMap<String, MutableList<ComponentRelatedArticleJunction>>()
      val _collectionRadioSchedule: ArrayMap<String, RadioScheduleEntity?> = ArrayMap<String, RadioScheduleEntity?>()
      val _collectionSeason: ArrayMap<String, MutableList<SeasonEntity>> = ArrayMap<String, MutableList<SeasonEntity>>()
      val _collectionDevelopingStory: ArrayMap<String, MutableList<DevelopingStoryEntity>> = ArrayMap<String, MutableList<DevelopingStoryEntity>>()
      // First pass: collect the relation keys of every row
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionStory.containsKey(_tmpKey)) {
          _collectionStory.put(_tmpKey, ArrayList())
        }
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionDiscoverWidget.containsKey(_tmpKey_1)) {
          _collectionDiscoverWidget.put(_tmpKey_1, ArrayList())
        }
        val _tmpKey_2: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionRelatedArticle.containsKey(_tmpKey_2)) {
          _collectionRelatedArticle.put(_tmpKey_2, ArrayList())
        }
        val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionProgram.containsKey(_tmpKey_3)) {
          _collectionProgram.put(_tmpKey_3, ArrayList())
        }
        val _tmpKey_4: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionComponentProgram.containsKey(_tmpKey_4)) {
          _collectionComponentProgram.put(_tmpKey_4, ArrayList())
        }
        val _tmpKey_5: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionComponentRelatedArticle.containsKey(_tmpKey_5)) {
          _collectionComponentRelatedArticle.put(_tmpKey_5, ArrayList())
        }
        val _tmpKey_6: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpKey_6 = null
        } else {
          _tmpKey_6 = _stmt.getText(_columnIndexOfProgramFile)
        }
        if (_tmpKey_6 != null) {
          _collectionRadioSchedule.put(_tmpKey_6, null)
        }
        val _tmpKey_7: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionSeason.containsKey(_tmpKey_7)) {
          _collectionSeason.put(_tmpKey_7, ArrayList())
        }
        val _tmpKey_8: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionDevelopingStory.containsKey(_tmpKey_8)) {
          _collectionDevelopingStory.put(_tmpKey_8, ArrayList())
        }
      }
      _stmt.reset()
      __fetchRelationshipstoryAscomZennorenContentDbEntityStoryWithLiveEventEntity(_connection, _collectionStory)
      fetchRelationshipDiscoverWidgetEntity(_connection, _collectionDiscoverWidget)
      __fetchRelationshiprelatedArticleAscomZennorenContentDbEntityRelatedArticleEntity(_connection, _collectionRelatedArticle)
      __fetchRelationshipprogramAscomZennorenContentDbEntityProgramEntity(_connection, _collectionProgram)
      fetchRelationshipComponentProgramJunction(_connection, _collectionComponentProgram)
      fetchRelationshipComponentRelatedArticleJunction(_connection, _collectionComponentRelatedArticle)
      __fetchRelationshipradioScheduleAscomZennorenContentDbEntityRadioScheduleEntity(_connection, _collectionRadioSchedule)
      __fetchRelationshipseasonAscomZennorenContentDbEntitySeasonEntity(_connection, _collectionSeason)
      fetchRelationshipDevelopingStoryEntity(_connection, _collectionDevelopingStory)
      // Created after the fetches; an exception in a fetch skips it, and the return below is never
      // reached.
      _result = ArrayList()
      // Second pass: build each component together with its fetched relations
      while (_stmt.step()) {
        val _tmpFieldCount: Int?
        if (_stmt.isNull(_columnIndexOfFieldCount)) {
          _tmpFieldCount = null
        } else {
          _tmpFieldCount = _stmt.getLong(_columnIndexOfFieldCount).toInt()
        }
        val _tmpFieldOffset: Int?
        if (_stmt.isNull(_columnIndexOfFieldOffset)) {
          _tmpFieldOffset = null
        } else {
          _tmpFieldOffset = _stmt.getLong(_columnIndexOfFieldOffset).toInt()
        }
        val _tmpExcludeDedupe: Boolean = _stmt.getLong(_columnIndexOfExcludeDedupe).toInt() != 0
        val _tmpBackground: String? = if (_stmt.isNull(_columnIndexOfBackground)) null else _stmt.getText(_columnIndexOfBackground)
        val _tmpId: String = _stmt.getText(_columnIndexOfId)
        val _tmpPersonalisationId: String = _stmt.getText(_columnIndexOfPersonalisationId)
        val _tmpOriginalId: String = _stmt.getText(_columnIndexOfOriginalId)
        val _tmpLabel: String?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
        }
        val _tmpLabelDisplay: Boolean = _stmt.getLong(_columnIndexOfLabelDisplay).toInt() != 0
        val _tmpType: Int = _stmt.getLong(_columnIndexOfType).toInt()
        // Elvis throw: a null nids list aborts the read with IllegalStateException, like the other
        // component reads.
        val _tmpNids: List<String> = CnaTypeConverter.stringToStringList(if (_stmt.isNull(_columnIndexOfNids)) null else _stmt.getText(_columnIndexOfNids))
          ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
        val _tmpHtml: String? = if (_stmt.isNull(_columnIndexOfHtml)) null else _stmt.getText(_columnIndexOfHtml)
        val _tmpPopUpHtml: String? = if (_stmt.isNull(_columnIndexOfPopUpHtml)) null else _stmt.getText(_columnIndexOfPopUpHtml)
        val _tmpViewMoreTitle: String? = if (_stmt.isNull(_columnIndexOfViewMoreTitle)) null else _stmt.getText(_columnIndexOfViewMoreTitle)
        val _tmpViewMoreUrl: String? = if (_stmt.isNull(_columnIndexOfViewMoreUrl)) null else _stmt.getText(_columnIndexOfViewMoreUrl)
        val _tmpViewMoreUrlFieldId: String? = if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldId)) null else _stmt.getText(_columnIndexOfViewMoreUrlFieldId)
        val _tmpViewMoreUrlFieldType: String? = if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldType)) null else _stmt.getText(_columnIndexOfViewMoreUrlFieldType)
        val _tmpImageUrl: String? = if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
        val _tmpImageUrlTablet: String? = if (_stmt.isNull(_columnIndexOfImageUrlTablet)) null else _stmt.getText(_columnIndexOfImageUrlTablet)
        val _tmpViewMode: String = _stmt.getText(_columnIndexOfViewMode)
        val _tmpProgram: String? = if (_stmt.isNull(_columnIndexOfProgram)) null else _stmt.getText(_columnIndexOfProgram)
        val _tmpProgramFile: String? = if (_stmt.isNull(_columnIndexOfProgramFile)) null else _stmt.getText(_columnIndexOfProgramFile)
        val _tmpEdition: String? = if (_stmt.isNull(_columnIndexOfEdition)) null else _stmt.getText(_columnIndexOfEdition)
        val _tmpLandingPageType: Int?
        if (_stmt.isNull(_columnIndexOfLandingPageType)) {
          _tmpLandingPageType = null
        } else {
          _tmpLandingPageType = _stmt.getLong(_columnIndexOfLandingPageType).toInt()
        }
        val _tmpSpotlight: String? = if (_stmt.isNull(_columnIndexOfSpotlight)) null else _stmt.getText(_columnIndexOfSpotlight)
        val _tmpAdsDiscover: String? = if (_stmt.isNull(_columnIndexOfAdsDiscover)) null else _stmt.getText(_columnIndexOfAdsDiscover)
        val _tmpAds: List<ComponentEntity.AdEntity>? = CnaTypeConverter.stringToAdsEntity(if (_stmt.isNull(_columnIndexOfAds)) null
          else _stmt.getText(_columnIndexOfAds))
        val _tmpProgramId: String? = if (_stmt.isNull(_columnIndexOfProgramId)) null else _stmt.getText(_columnIndexOfProgramId)
        val _tmpProgramme: ComponentEntity.ProgrammeEntity? = CnaTypeConverter.stringToComponentProgramme(if (_stmt.isNull(_columnIndexOfProgramme))
          null else _stmt.getText(_columnIndexOfProgramme))
        val _tmpBackgroundColor: String? = if (_stmt.isNull(_columnIndexOfBackgroundColor)) null else _stmt.getText(_columnIndexOfBackgroundColor)
        val _tmpBackgroundImage: String? = if (_stmt.isNull(_columnIndexOfBackgroundImage)) null else _stmt.getText(_columnIndexOfBackgroundImage)
        val _tmpClasses: String? = if (_stmt.isNull(_columnIndexOfClasses)) null else _stmt.getText(_columnIndexOfClasses)
        val _tmpStorySeason: ComponentEntity.SeasonEntity? = CnaTypeConverter.stringtoComponentSeason(if (_stmt.isNull(_columnIndexOfStorySeason)) null
          else _stmt.getText(_columnIndexOfStorySeason))
        val _tmpIsSectionNavigationItem: Boolean = _stmt.getLong(_columnIndexOfIsSectionNavigationItem).toInt() != 0
        val _tmpSummitThemeColor: String? = if (_stmt.isNull(_columnIndexOfSummitThemeColor)) null else _stmt.getText(_columnIndexOfSummitThemeColor)
        val _tmpLayoutSelectedAtCms: String? = if (_stmt.isNull(_columnIndexOfLayoutSelectedAtCms)) null else _stmt.getText(_columnIndexOfLayoutSelectedAtCms)
        val _tmpComponentTypeString: String? = if (_stmt.isNull(_columnIndexOfComponentTypeString)) null else _stmt.getText(_columnIndexOfComponentTypeString)
        val _tmpTopicId: String?
        if (_stmt.isNull(_columnIndexOfTopicId)) {
          _tmpTopicId = null
        } else {
          _tmpTopicId = _stmt.getText(_columnIndexOfTopicId)
        }
        val _tmpShowReorderButton: Boolean = _stmt.getLong(_columnIndexOfShowReorderButton).toInt() != 0
        val _tmpComponent: ComponentEntity = ComponentEntity(_tmpId, _tmpPersonalisationId, _tmpOriginalId, _tmpLabel, _tmpLabelDisplay, _tmpType, _tmpNids, _tmpHtml, _tmpPopUpHtml, _tmpViewMoreTitle, _tmpViewMoreUrl, _tmpViewMoreUrlFieldId, _tmpViewMoreUrlFieldType,
          _tmpImageUrl, _tmpImageUrlTablet, _tmpViewMode, _tmpProgram, _tmpProgramFile, _tmpEdition, _tmpLandingPageType, _tmpSpotlight, _tmpAdsDiscover, _tmpAds, _tmpProgramId, _tmpProgramme, _tmpBackgroundColor, _tmpBackgroundImage, _tmpClasses, _tmpStorySeason,
          _tmpIsSectionNavigationItem, _tmpSummitThemeColor, _tmpLayoutSelectedAtCms, _tmpComponentTypeString, _tmpTopicId, _tmpShowReorderButton)
        val _tmpStoryCollection: List<StoryWithLiveEventEntity> = _collectionStory.getValue(_stmt.getText(_columnIndexOfId))
        val _tmpDiscoverWidgetCollection: List<DiscoverWidgetEntity> = _collectionDiscoverWidget.getValue(_stmt.getText(_columnIndexOfId))
        val _tmpRelatedArticleCollection: List<RelatedArticleEntity> = _collectionRelatedArticle.getValue(_stmt.getText(_columnIndexOfId))
        val _tmpProgramCollection: List<ProgramEntity> = _collectionProgram.getValue(_stmt.getText(_columnIndexOfId))
        val _tmpComponentProgramCollection: List<ComponentProgramJunction> = _collectionComponentProgram.getValue(_stmt.getText(_columnIndexOfId))
        val _tmpComponentRelatedArticleCollection: List<ComponentRelatedArticleJunction> = _collectionComponentRelatedArticle.getValue(_stmt.getText(_columnIndexOfId))
        val _tmpKey_9: String?
        if (_stmt.isNull(_columnIndexOfProgramFile)) {
          _tmpKey_9 = null
        } else {
          _tmpKey_9 = _stmt.getText(_columnIndexOfProgramFile)
        }
        // A plain get, so missing schedules become null instead of throwing.
        val _tmpRadioSchedule: RadioScheduleEntity? = if (_tmpKey_9 != null) _collectionRadioSchedule.get(_tmpKey_9) else null
        val _tmpSeasonCollection: List<SeasonEntity> = _collectionSeason.getValue(_stmt.getText(_columnIndexOfId))
        val _tmpDevelopingStoryCollection: List<DevelopingStoryEntity> = _collectionDevelopingStory.getValue(_stmt.getText(_columnIndexOfId))
        _result.add(ComponentWithDetailsEntity(_tmpComponent, _tmpStoryCollection, _tmpDiscoverWidgetCollection, _tmpRelatedArticleCollection, _tmpProgramCollection, _tmpComponentProgramCollection, _tmpComponentRelatedArticleCollection, _tmpRadioSchedule,
          _tmpSeasonCollection, _tmpDevelopingStoryCollection, _tmpFieldCount, _tmpFieldOffset, _tmpExcludeDedupe, _tmpBackground))
      }
    } finally {
      _stmt.close()
    }
    // Reached only when the try finished normally; the statement is already closed by then.
    return _result
  }



















    /**
     * Same two-pass detail read for one component type on a landing; junction fields are read last
     * in the second pass, which is harmless because all columns come from the current row.
     */
    private fun getTopStoriesPrimaryComponentQuery(
        _sql: String,
        skeletonId: String,
        _connection: SQLiteConnection,
    ): List<ComponentWithDetailsEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // The parameter named skeletonId receives the landing id from
            // getTopStoriesPrimaryComponent and fills the landing_id placeholder.
            _stmt.bindText(1, skeletonId)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfPersonalisationId: Int = getColumnIndexOrThrow(_stmt, "personalisation_id")
            val _columnIndexOfOriginalId: Int = getColumnIndexOrThrow(_stmt, "original_id")
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
            val _columnIndexOfLabelDisplay: Int = getColumnIndexOrThrow(_stmt, "label_display")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfNids: Int = getColumnIndexOrThrow(_stmt, "nids")
            val _columnIndexOfHtml: Int = getColumnIndexOrThrow(_stmt, "html")
            val _columnIndexOfPopUpHtml: Int = getColumnIndexOrThrow(_stmt, "pop_up_html")
            val _columnIndexOfViewMoreTitle: Int = getColumnIndexOrThrow(_stmt, "view_more_title")
            val _columnIndexOfViewMoreUrl: Int = getColumnIndexOrThrow(_stmt, "view_more_url")
            val _columnIndexOfViewMoreUrlFieldId: Int = getColumnIndexOrThrow(_stmt, "view_more_url_field_id")
            val _columnIndexOfViewMoreUrlFieldType: Int = getColumnIndexOrThrow(_stmt, "view_more_url_field_type")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
            val _columnIndexOfImageUrlTablet: Int = getColumnIndexOrThrow(_stmt, "image_url_Tablet")
            val _columnIndexOfViewMode: Int = getColumnIndexOrThrow(_stmt, "view_mode")
            val _columnIndexOfProgram: Int = getColumnIndexOrThrow(_stmt, "program")
            val _columnIndexOfProgramFile: Int = getColumnIndexOrThrow(_stmt, "program_file")
            val _columnIndexOfEdition: Int = getColumnIndexOrThrow(_stmt, "edition")
            val _columnIndexOfLandingPageType: Int = getColumnIndexOrThrow(_stmt, "landing_page_type")
            val _columnIndexOfSpotlight: Int = getColumnIndexOrThrow(_stmt, "spotlight")
            val _columnIndexOfAdsDiscover: Int = getColumnIndexOrThrow(_stmt, "ads_discover")
            val _columnIndexOfAds: Int = getColumnIndexOrThrow(_stmt, "ads")
            val _columnIndexOfProgramId: Int = getColumnIndexOrThrow(_stmt, "program_id")
            val _columnIndexOfProgramme: Int = getColumnIndexOrThrow(_stmt, "programme")
            val _columnIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_stmt, "background_color")
            val _columnIndexOfBackgroundImage: Int = getColumnIndexOrThrow(_stmt, "background_image")
            val _columnIndexOfClasses: Int = getColumnIndexOrThrow(_stmt, "classes")
            val _columnIndexOfStorySeason: Int = getColumnIndexOrThrow(_stmt, "story_season")
            val _columnIndexOfIsSectionNavigationItem: Int = getColumnIndexOrThrow(_stmt, "is_section_navigation_item")
            val _columnIndexOfSummitThemeColor: Int = getColumnIndexOrThrow(_stmt, "summit_theme_color")
            val _columnIndexOfLayoutSelectedAtCMS: Int = getColumnIndexOrThrow(_stmt, "layout_selected_at_cms")
            val _columnIndexOfComponentTypeString: Int = getColumnIndexOrThrow(_stmt, "component_type_string")
            val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topic_id")
            val _columnIndexOfShowReorderButton: Int = getColumnIndexOrThrow(_stmt, "show_reorder_button")
            val _columnIndexOfFieldCount: Int = getColumnIndexOrThrow(_stmt, "field_count")
            val _columnIndexOfFieldOffset: Int = getColumnIndexOrThrow(_stmt, "field_offset")
            val _columnIndexOfExcludeDedupe: Int = getColumnIndexOrThrow(_stmt, "exclude_dedupe")
            val _columnIndexOfBackground: Int = getColumnIndexOrThrow(_stmt, "background")
            val _collectionstory: ArrayMap<String, MutableList<StoryWithLiveEventEntity>> = ArrayMap<String, MutableList<StoryWithLiveEventEntity>>()
            val _collectiondiscoverWidget: ArrayMap<String, MutableList<DiscoverWidgetEntity>> = ArrayMap<String, MutableList<DiscoverWidgetEntity>>()
            val _collectionrelatedArticle: ArrayMap<String, MutableList<RelatedArticleEntity>> = ArrayMap<String, MutableList<RelatedArticleEntity>>()
            val _collectionprogram: ArrayMap<String, MutableList<ProgramEntity>> = ArrayMap<String, MutableList<ProgramEntity>>()
            val _collectioncomponentProgram: ArrayMap<String, MutableList<ComponentProgramJunction>> = ArrayMap<String, MutableList<ComponentProgramJunction>>()
            val _collectioncomponentRelatedArticle: ArrayMap<String, MutableList<ComponentRelatedArticleJunction>> = ArrayMap<String, MutableList<ComponentRelatedArticleJunction>>()
            // Seeded only from non-null program files, so each key in this map is a schedule to
            // look up.
            val _collectionradioSchedule: ArrayMap<String, RadioScheduleEntity?> = ArrayMap<String, RadioScheduleEntity?>()
            val _collectionseason: ArrayMap<String, MutableList<SeasonEntity>> = ArrayMap<String, MutableList<SeasonEntity>>()
            val _collectiondevelopingStory: ArrayMap<String, MutableList<DevelopingStoryEntity>> = ArrayMap<String, MutableList<DevelopingStoryEntity>>()
            // First pass: collect the relationship keys of every row, then fetch the related rows in bulk.
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                if (!_collectionstory.containsKey(_tmpKey)) {
                    _collectionstory.put(_tmpKey, ArrayList<StoryWithLiveEventEntity>())
                }
                val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
                if (!_collectiondiscoverWidget.containsKey(_tmpKey_1)) {
                    _collectiondiscoverWidget.put(_tmpKey_1, ArrayList<DiscoverWidgetEntity>())
                }
                val _tmpKey_2: String = _stmt.getText(_columnIndexOfId)
                if (!_collectionrelatedArticle.containsKey(_tmpKey_2)) {
                    _collectionrelatedArticle.put(_tmpKey_2, ArrayList<RelatedArticleEntity>())
                }
                val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
                if (!_collectionprogram.containsKey(_tmpKey_3)) {
                    _collectionprogram.put(_tmpKey_3, ArrayList<ProgramEntity>())
                }
                val _tmpKey_4: String = _stmt.getText(_columnIndexOfId)
                if (!_collectioncomponentProgram.containsKey(_tmpKey_4)) {
                    _collectioncomponentProgram.put(_tmpKey_4, ArrayList<ComponentProgramJunction>())
                }
                val _tmpKey_5: String = _stmt.getText(_columnIndexOfId)
                if (!_collectioncomponentRelatedArticle.containsKey(_tmpKey_5)) {
                    _collectioncomponentRelatedArticle.put(_tmpKey_5, ArrayList<ComponentRelatedArticleJunction>())
                }
                // The radio schedule is keyed by the program file, not by the component id.
                val _tmpKey_6: String? = if (_stmt.isNull(_columnIndexOfProgramFile)) null else _stmt.getText(_columnIndexOfProgramFile)
                // Null program files skip the seed; those components get a null schedule later.
                if (_tmpKey_6 != null) {
                    _collectionradioSchedule.put(_tmpKey_6, null)
                }
                val _tmpKey_7: String = _stmt.getText(_columnIndexOfId)
                if (!_collectionseason.containsKey(_tmpKey_7)) {
                    _collectionseason.put(_tmpKey_7, ArrayList<SeasonEntity>())
                }
                val _tmpKey_8: String = _stmt.getText(_columnIndexOfId)
                if (!_collectiondevelopingStory.containsKey(_tmpKey_8)) {
                    _collectiondevelopingStory.put(_tmpKey_8, ArrayList<DevelopingStoryEntity>())
                }
            }
            // Rewinds the statement for the second pass, keeping the binding.
            _stmt.reset()
            __fetchRelationshipstoryAscomZennorenContentDbEntityStoryWithLiveEventEntity(_connection,
                _collectionstory)
            fetchRelationshipDiscoverWidgetEntity(_connection,
                _collectiondiscoverWidget)
            __fetchRelationshiprelatedArticleAscomZennorenContentDbEntityRelatedArticleEntity(_connection,
                _collectionrelatedArticle)
            __fetchRelationshipprogramAscomZennorenContentDbEntityProgramEntity(_connection,
                _collectionprogram)
            fetchRelationshipComponentProgramJunction(_connection,
                _collectioncomponentProgram)
            fetchRelationshipComponentRelatedArticleJunction(_connection,
                _collectioncomponentRelatedArticle)
            __fetchRelationshipradioScheduleAscomZennorenContentDbEntityRadioScheduleEntity(_connection,
                _collectionradioSchedule)
            __fetchRelationshipseasonAscomZennorenContentDbEntitySeasonEntity(_connection,
                _collectionseason)
            fetchRelationshipDevelopingStoryEntity(_connection,
                _collectiondevelopingStory)
            // Results follow statement order; this SQL has no ORDER BY.
            val _result: MutableList<ComponentWithDetailsEntity> = mutableListOf()
            // Second pass: builds the component, attaches its relation lists by component id and
            // adds the junction fields.
            while (_stmt.step()) {
                val _tmpField: ComponentEntity
                val _tmpId: String = _stmt.getText(_columnIndexOfId)
                val _tmpPersonalisationId: String = _stmt.getText(_columnIndexOfPersonalisationId)
                val _tmpOriginalId: String = _stmt.getText(_columnIndexOfOriginalId)
                val _tmpLabel: String? = if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getText(_columnIndexOfLabel)
                val _tmpLabelDisplay: Boolean = (_stmt.getLong(_columnIndexOfLabelDisplay).toInt() != 0)
                val _tmpType: Int = _stmt.getLong(_columnIndexOfType).toInt()
                val _tmpNids: List<String> = CnaTypeConverter.stringToStringList(if (_stmt.isNull(_columnIndexOfNids)) null else _stmt.getText(_columnIndexOfNids))
                    ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                val _tmpHtml: String? = if (_stmt.isNull(_columnIndexOfHtml)) null else _stmt.getText(_columnIndexOfHtml)
                val _tmpPopUpHtml: String? = if (_stmt.isNull(_columnIndexOfPopUpHtml)) null else _stmt.getText(_columnIndexOfPopUpHtml)
                val _tmpViewMoreTitle: String? = if (_stmt.isNull(_columnIndexOfViewMoreTitle)) null else _stmt.getText(_columnIndexOfViewMoreTitle)
                val _tmpViewMoreUrl: String? = if (_stmt.isNull(_columnIndexOfViewMoreUrl)) null else _stmt.getText(_columnIndexOfViewMoreUrl)
                val _tmpViewMoreUrlFieldId: String? = if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldId)) null else _stmt.getText(_columnIndexOfViewMoreUrlFieldId)
                val _tmpViewMoreUrlFieldType: String? = if (_stmt.isNull(_columnIndexOfViewMoreUrlFieldType)) null else _stmt.getText(_columnIndexOfViewMoreUrlFieldType)
                val _tmpImageUrl: String? = if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
                val _tmpImageUrlTablet: String? = if (_stmt.isNull(_columnIndexOfImageUrlTablet)) null else _stmt.getText(_columnIndexOfImageUrlTablet)
                val _tmpViewMode: String = _stmt.getText(_columnIndexOfViewMode)
                val _tmpProgram: String? = if (_stmt.isNull(_columnIndexOfProgram)) null else _stmt.getText(_columnIndexOfProgram)
                val _tmpProgramFile: String? = if (_stmt.isNull(_columnIndexOfProgramFile)) null else _stmt.getText(_columnIndexOfProgramFile)
                val _tmpEdition: String? = if (_stmt.isNull(_columnIndexOfEdition)) null else _stmt.getText(_columnIndexOfEdition)
                val _tmpLandingPageType: Int? = if (_stmt.isNull(_columnIndexOfLandingPageType)) null else _stmt.getLong(_columnIndexOfLandingPageType).toInt()
                val _tmpSpotlight: String? = if (_stmt.isNull(_columnIndexOfSpotlight)) null else _stmt.getText(_columnIndexOfSpotlight)
                val _tmpAdsDiscover: String? = if (_stmt.isNull(_columnIndexOfAdsDiscover)) null else _stmt.getText(_columnIndexOfAdsDiscover)
                val _tmpAds: List<ComponentEntity.AdEntity>? = CnaTypeConverter.stringToAdsEntity(if (_stmt.isNull(_columnIndexOfAds)) null else _stmt.getText(_columnIndexOfAds))
                val _tmpProgramId: String? = if (_stmt.isNull(_columnIndexOfProgramId)) null else _stmt.getText(_columnIndexOfProgramId)
                val _tmpProgramme: ComponentEntity.ProgrammeEntity? = CnaTypeConverter.stringToComponentProgramme(if (_stmt.isNull(_columnIndexOfProgramme)) null else _stmt.getText(_columnIndexOfProgramme))
                val _tmpBackgroundColor: String? = if (_stmt.isNull(_columnIndexOfBackgroundColor)) null else _stmt.getText(_columnIndexOfBackgroundColor)
                val _tmpBackgroundImage: String? = if (_stmt.isNull(_columnIndexOfBackgroundImage)) null else _stmt.getText(_columnIndexOfBackgroundImage)
                val _tmpClasses: String? = if (_stmt.isNull(_columnIndexOfClasses)) null else _stmt.getText(_columnIndexOfClasses)
                val _tmpStorySeason: ComponentEntity.SeasonEntity? = CnaTypeConverter.stringtoComponentSeason(if (_stmt.isNull(_columnIndexOfStorySeason)) null else _stmt.getText(_columnIndexOfStorySeason))
                val _tmpIsSectionNavigationItem: Boolean = (_stmt.getLong(_columnIndexOfIsSectionNavigationItem).toInt() != 0)
                val _tmpSummitThemeColor: String? = if (_stmt.isNull(_columnIndexOfSummitThemeColor)) null else _stmt.getText(_columnIndexOfSummitThemeColor)
                val _tmpLayoutSelectedAtCMS: String? = if (_stmt.isNull(_columnIndexOfLayoutSelectedAtCMS)) null else _stmt.getText(_columnIndexOfLayoutSelectedAtCMS)
                val _tmpComponentTypeString: String? = if (_stmt.isNull(_columnIndexOfComponentTypeString)) null else _stmt.getText(_columnIndexOfComponentTypeString)
                val _tmpTopicId: String? = if (_stmt.isNull(_columnIndexOfTopicId)) null else _stmt.getText(_columnIndexOfTopicId)
                val _tmpShowReorderButton: Boolean = (_stmt.getLong(_columnIndexOfShowReorderButton).toInt() != 0)
                // Thirty-five positional arguments, same order as every other component read in
                // this class.
                _tmpField =
                    ComponentEntity(_tmpId,_tmpPersonalisationId,_tmpOriginalId,_tmpLabel,_tmpLabelDisplay,_tmpType,_tmpNids,_tmpHtml,_tmpPopUpHtml,_tmpViewMoreTitle,_tmpViewMoreUrl,_tmpViewMoreUrlFieldId,_tmpViewMoreUrlFieldType,_tmpImageUrl,_tmpImageUrlTablet,_tmpViewMode,_tmpProgram,_tmpProgramFile,_tmpEdition,_tmpLandingPageType,_tmpSpotlight,_tmpAdsDiscover,_tmpAds,_tmpProgramId,_tmpProgramme,_tmpBackgroundColor,_tmpBackgroundImage,_tmpClasses,_tmpStorySeason,_tmpIsSectionNavigationItem,_tmpSummitThemeColor,_tmpLayoutSelectedAtCMS,_tmpComponentTypeString,_tmpTopicId,_tmpShowReorderButton)
                val _tmpStories: List<StoryWithLiveEventEntity> = _collectionstory.getValue(_stmt.getText(_columnIndexOfId))
                val _tmpDiscoverWidgets: List<DiscoverWidgetEntity> = _collectiondiscoverWidget.getValue(_stmt.getText(_columnIndexOfId))
                val _tmpRelatedArticles: List<RelatedArticleEntity> = _collectionrelatedArticle.getValue(_stmt.getText(_columnIndexOfId))
                val _tmpPrograms: List<ProgramEntity> = _collectionprogram.getValue(_stmt.getText(_columnIndexOfId))
                val _tmpComponentPrograms: List<ComponentProgramJunction> = _collectioncomponentProgram.getValue(_stmt.getText(_columnIndexOfId))
                val _tmpComponentRelatedArticles: List<ComponentRelatedArticleJunction> = _collectioncomponentRelatedArticle.getValue(_stmt.getText(_columnIndexOfId))
                val _tmpProgramFile_1: String? = if (_stmt.isNull(_columnIndexOfProgramFile)) null else _stmt.getText(_columnIndexOfProgramFile)
                val _tmpSchedule: RadioScheduleEntity?
                if (_tmpProgramFile_1 != null) {
                    _tmpSchedule = _collectionradioSchedule.get(_tmpProgramFile_1)
                } else {
                    _tmpSchedule = null
                }
                val _tmpSeasonInfo: List<SeasonEntity> = _collectionseason.getValue(_stmt.getText(_columnIndexOfId))
                val _tmpDevelopingStories: List<DevelopingStoryEntity> = _collectiondevelopingStory.getValue(_stmt.getText(_columnIndexOfId))
                // Junction fields read after the relations: field_count and field_offset keep
                // NULL, exclude_dedupe treats nonzero as true.
                val _tmpFieldCount: Int? = if (_stmt.isNull(_columnIndexOfFieldCount)) null else _stmt.getLong(_columnIndexOfFieldCount).toInt()
                val _tmpFieldOffset: Int? = if (_stmt.isNull(_columnIndexOfFieldOffset)) null else _stmt.getLong(_columnIndexOfFieldOffset).toInt()
                val _tmpExcludeDedupe: Boolean = (_stmt.getLong(_columnIndexOfExcludeDedupe).toInt() != 0)
                val _tmpBackground: String? = if (_stmt.isNull(_columnIndexOfBackground)) null else _stmt.getText(_columnIndexOfBackground)
                // Adds one detail entity per row; duplicated component ids produce two entries
                // sharing relation lists.
                _result.add(
                    ComponentWithDetailsEntity(_tmpField,_tmpStories,_tmpDiscoverWidgets,_tmpRelatedArticles,_tmpPrograms,_tmpComponentPrograms,_tmpComponentRelatedArticles,_tmpSchedule,_tmpSeasonInfo,_tmpDevelopingStories,_tmpFieldCount,_tmpFieldOffset,_tmpExcludeDedupe,_tmpBackground))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Lists every LanvoBex frame for one story; the SQL sorts by order_index ascending, so the
     * list comes back ordered, unlike the relation fetch used by the landing reads.
     */
    private fun getVisualStoriesByStoryIdQuery(
        _sql: String,
        storyId: String,
        _connection: SQLiteConnection,
    ): List<LanvoBexEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.bindText(1, storyId)
            val _columnIndexOfFrameId: Int = getColumnIndexOrThrow(_stmt, "frame_id")
            val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "story_id")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
            val _columnIndexOfMediaLabel: Int = getColumnIndexOrThrow(_stmt, "media_label")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfDatePosted: Int = getColumnIndexOrThrow(_stmt, "date_posted")
            val _columnIndexOfAuthorCredit: Int = getColumnIndexOrThrow(_stmt, "author_credit")
            val _columnIndexOfCredit: Int = getColumnIndexOrThrow(_stmt, "credit")
            val _columnIndexOfShareUrl: Int = getColumnIndexOrThrow(_stmt, "share_url")
            val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
            val _result: MutableList<LanvoBexEntity> = mutableListOf()
            // One entity per row; frame_id, story_id and order_index are required, the rest
            // nullable.
            while (_stmt.step()) {
                val _tmpFrameId: String = _stmt.getText(_columnIndexOfFrameId)
                val _tmpStoryId: String = _stmt.getText(_columnIndexOfStoryId)
                val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
                val _tmpImageUrl: String? = if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
                val _tmpMediaLabel: String? = if (_stmt.isNull(_columnIndexOfMediaLabel)) null else _stmt.getText(_columnIndexOfMediaLabel)
                val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
                val _tmpDatePosted: String? = if (_stmt.isNull(_columnIndexOfDatePosted)) null else _stmt.getText(_columnIndexOfDatePosted)
                val _tmpAuthorCredit: String? = if (_stmt.isNull(_columnIndexOfAuthorCredit)) null else _stmt.getText(_columnIndexOfAuthorCredit)
                val _tmpCredit: String? = if (_stmt.isNull(_columnIndexOfCredit)) null else _stmt.getText(_columnIndexOfCredit)
                val _tmpShareUrl: String? = if (_stmt.isNull(_columnIndexOfShareUrl)) null else _stmt.getText(_columnIndexOfShareUrl)
                // order_index is narrowed to Int; rows with equal values keep SQLite's order.
                val _tmpOrderIndex: Int = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
                _result.add(
                    LanvoBexEntity(_tmpFrameId,_tmpStoryId,_tmpTitle,_tmpImageUrl,_tmpMediaLabel,_tmpDescription,_tmpDatePosted,_tmpAuthorCredit,_tmpCredit,_tmpShareUrl,_tmpOrderIndex))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads one LanvoBex frame by frame_id, or null when none matches; the public wrapper turns
     * null into an error.
     */
    private fun getLanvoBexByFrameIdQuery(
        _sql: String,
        frameId: String,
        _connection: SQLiteConnection,
    ): LanvoBexEntity? {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.bindText(1, frameId)
            val _columnIndexOfFrameId: Int = getColumnIndexOrThrow(_stmt, "frame_id")
            val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "story_id")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
            val _columnIndexOfMediaLabel: Int = getColumnIndexOrThrow(_stmt, "media_label")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfDatePosted: Int = getColumnIndexOrThrow(_stmt, "date_posted")
            val _columnIndexOfAuthorCredit: Int = getColumnIndexOrThrow(_stmt, "author_credit")
            val _columnIndexOfCredit: Int = getColumnIndexOrThrow(_stmt, "credit")
            val _columnIndexOfShareUrl: Int = getColumnIndexOrThrow(_stmt, "share_url")
            val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
            // Only the first row is read.
            val _result: LanvoBexEntity?
            if (_stmt.step()) {
                val _tmpFrameId: String = _stmt.getText(_columnIndexOfFrameId)
                val _tmpStoryId: String = _stmt.getText(_columnIndexOfStoryId)
                val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
                val _tmpImageUrl: String? = if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
                val _tmpMediaLabel: String? = if (_stmt.isNull(_columnIndexOfMediaLabel)) null else _stmt.getText(_columnIndexOfMediaLabel)
                val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
                val _tmpDatePosted: String? = if (_stmt.isNull(_columnIndexOfDatePosted)) null else _stmt.getText(_columnIndexOfDatePosted)
                val _tmpAuthorCredit: String? = if (_stmt.isNull(_columnIndexOfAuthorCredit)) null else _stmt.getText(_columnIndexOfAuthorCredit)
                val _tmpCredit: String? = if (_stmt.isNull(_columnIndexOfCredit)) null else _stmt.getText(_columnIndexOfCredit)
                val _tmpShareUrl: String? = if (_stmt.isNull(_columnIndexOfShareUrl)) null else _stmt.getText(_columnIndexOfShareUrl)
                val _tmpOrderIndex: Int = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
                _result =
                    LanvoBexEntity(_tmpFrameId,_tmpStoryId,_tmpTitle,_tmpImageUrl,_tmpMediaLabel,_tmpDescription,_tmpDatePosted,_tmpAuthorCredit,_tmpCredit,_tmpShareUrl,_tmpOrderIndex)
            } else {
                // No match yields null here; getLanvoBexByFrameId throws instead.
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Inserts components from an array and returns one row id per element, in the same order.
     */
    private fun insertComponentsFromArray(
        __param: Array<out ComponentEntity>,
        _connection: SQLiteConnection,
    ): List<Long> {
        // The adapter decides how conflicts are handled; this method only passes the connection
        // and the entities through.
        return __insertAdapterOfComponentEntity.insertAndReturnIdsList(_connection, __param)
    }

    /**
     * List variant of the array insert, sharing the same adapter and return shape.
     */
    private fun insertComponentsFromList(__param: List<ComponentEntity>, _connection: SQLiteConnection): List<Long> {
        return __insertAdapterOfComponentEntity.insertAndReturnIdsList(_connection, __param)
    }

    /**
     * Writes developing-story links with no return value; an exception aborts the surrounding
     * transaction.
     */
    private fun insertComponentDevelopingStoryJunctionsWrite(__param: List<ComponentDevelopingStoryJunction>, _connection: SQLiteConnection) {
        __insertAdapterOfComponentDevelopingStoryJunction.insert(_connection, __param)
    }

    /**
     * Writes discover-widget links with no return value.
     */
    private fun insertComponentDiscoverWidgetJunctionsWrite(__param: List<ComponentDiscoverWidgetJunction>, _connection: SQLiteConnection) {
        __insertAdapterOfComponentDiscoverWidgetJunction.insert(_connection, __param)
    }

    /**
     * Writes story links only; insertStoriesLambda is the variant that also writes the stories.
     */
    private fun insertComponentStoryJunctionsWrite(__param: List<ComponentStoryJunction>, _connection: SQLiteConnection) {
        __insertAdapterOfComponentStoryJunction.insert(_connection, __param)
    }

    /**
     * Returns row ids for the inserted developing stories, in input order.
     */
    private fun insertDevelopingStoriesWrite(__param: List<DevelopingStoryEntity>, _connection: SQLiteConnection): List<Long> {
        return __insertAdapterOfDevelopingStoryEntity.insertAndReturnIdsList(_connection, __param)
    }

    /**
     * Returns row ids for the inserted discover widgets, in input order.
     */
    private fun insertDiscoverWidgetEntityWrite(__param: List<DiscoverWidgetEntity>, _connection: SQLiteConnection): List<Long> {
        return __insertAdapterOfDiscoverWidgetEntity.insertAndReturnIdsList(_connection, __param)
    }

    /**
     * Returns row ids for the inserted galleries, in input order.
     */
    private fun insertGalleriesWrite(__param: List<LandingStoryGalleryEntity>, _connection: SQLiteConnection): List<Long> {
        return __insertAdapterOfLandingStoryGalleryEntity.insertAndReturnIdsList(_connection, __param)
    }

    /**
     * Writes landing-component links; the landing reads join through these rows.
     */
    private fun insertJunctionWrite(__param: List<LandingComponentJunction>, _connection: SQLiteConnection) {
        __insertAdapterOfLandingComponentJunction.insert(_connection, __param)
    }

    /**
     * Returns row ids for the inserted StoryLandingInfoEntity values, in input order.
     */
    private fun insertLandingStoriesWrite(__param: List<StoryLandingInfoEntity>, _connection: SQLiteConnection): List<Long> {
        return __insertAdapterOfStoryLandingInfoEntityAsStoryEntity.insertAndReturnIdsList(_connection, __param)
    }

    /**
     * Writes links first, then programs; both run in the caller's transaction, so both commit or
     * neither does.
     */
    private fun insertProgrammesWrite(__param1: List<ComponentProgramJunction>, __param2: List<ProgramEntity>, _connection: SQLiteConnection) {
        // Junctions before entities: the relation fetches need both halves, and the transaction
        // hides the in-between state from other readers.
        __insertAdapterOfComponentProgramJunction.insert(_connection, __param1)
        __insertAdapterOfProgramEntity.insert(_connection, __param2)
    }

    /**
     * Inserts one schedule; callers with several schedules call insertRadioSchedule once each,
     * each in its own transaction.
     */
    private fun insertRadioScheduleWrite(__param: RadioScheduleEntity, _connection: SQLiteConnection) {
        __insertAdapterOfRadioScheduleEntity.insert(_connection, __param)
    }

    /**
     * Writes related-article links, then the articles, in one transaction.
     */
    private fun insertRelatedArticlesWrite(__param1: List<ComponentRelatedArticleJunction>, __param2: List<RelatedArticleEntity>, _connection: SQLiteConnection) {
        __insertAdapterOfComponentRelatedArticleJunction.insert(_connection, __param1)
        __insertAdapterOfRelatedArticleEntity.insert(_connection, __param2)
    }

    /**
     * Writes season links, then the seasons, in one transaction.
     */
    private fun insertSeasonsWrite(__param1: List<ComponentSeasonJunction>, __param2: List<SeasonEntity>, _connection: SQLiteConnection) {
        __insertAdapterOfComponentSeasonJunction.insert(_connection, __param1)
        __insertAdapterOfSeasonEntity.insert(_connection, __param2)
    }














  /**
   * Receives the DAO explicitly rather than using this; callers pass this, and the two adapters
   * run in order within their transaction.
   */
  private fun insertStoriesLambda(impl: ComponentDao_Impl, junctions: List<ComponentStoryJunction>, stories: List<StoryEntity>, _connection: SQLiteConnection): Unit {
    impl.__insertAdapterOfComponentStoryJunction.insert(_connection, junctions)
    impl.__insertAdapterOfStoryEntity.insert(_connection, stories)
  }

  /**
   * Writes story-to-LanvoBex links through the DAO passed in.
   */
  private fun insertStoryLanvoBexJunctionsLambda(impl: ComponentDao_Impl, junctions: List<StoryLanvoBexJunction>, _connection: SQLiteConnection): Unit {
    impl.__insertAdapterOfStoryLanvoBexJunction.insert(_connection, junctions)
  }

  /**
   * Writes LanvoBex frames through the DAO passed in; links are written separately.
   */
  private fun insertVisualStoriesLambda(impl: ComponentDao_Impl, visualStories: List<LanvoBexEntity>, _connection: SQLiteConnection): Unit {
    impl.__insertAdapterOfLanvoBexEntity.insert(_connection, visualStories)
  }

  /**
   * Updates components from an array; the result is the total rows changed, so updating three
   * entities that all exist returns 3.
   */
  private fun updateLambda(impl: ComponentDao_Impl, entities: Array<out ComponentEntity>, _connection: SQLiteConnection): Int =
      impl.__updateAdapterOfComponentEntity.handleMultiple(_connection, entities)

  /**
   * List variant of the component update with the same count semantics.
   */
  private fun updateListLambda(impl: ComponentDao_Impl, entities: List<ComponentEntity>, _connection: SQLiteConnection): Int =
      impl.__updateAdapterOfComponentEntity.handleMultiple(_connection, entities)

  /**
   * Returns how many developing-story rows the update changed.
   */
  private fun updateDevelopingStoriesLambda(impl: ComponentDao_Impl, entities: List<DevelopingStoryEntity>, _connection: SQLiteConnection): Int =
      impl.__updateAdapterOfDevelopingStoryEntity.handleMultiple(_connection, entities)

  /**
   * Returns how many discover-widget rows the update changed.
   */
  private fun updateDiscoverWidgetEntityLambda(impl: ComponentDao_Impl, entities: List<DiscoverWidgetEntity>, _connection: SQLiteConnection): Int =
      impl.__updateAdapterOfDiscoverWidgetEntity.handleMultiple(_connection, entities)

  /**
   * Returns how many gallery rows the update changed.
   */
  private fun updateGalleryLambda(impl: ComponentDao_Impl, entities: List<LandingStoryGalleryEntity>, _connection: SQLiteConnection): Int =
      impl.__updateAdapterOfLandingStoryGalleryEntity.handleMultiple(_connection, entities)

  /**
   * Updates one link and drops the changed-row count, since the public method returns Unit.
   */
  private fun updateLandingComponentJunctionLambda(impl: ComponentDao_Impl, junction: LandingComponentJunction, _connection: SQLiteConnection): Unit {
    impl.__updateAdapterOfLandingComponentJunction.handle(_connection, junction)
  }

  /**
   * Returns how many rows the StoryLandingInfoEntity update changed.
   */
  private fun updateLandingStoriesLambda(impl: ComponentDao_Impl, entities: List<StoryLandingInfoEntity>, _connection: SQLiteConnection): Int =
      impl.__updateAdapterOfStoryLandingInfoEntityAsStoryEntity.handleMultiple(_connection, entities)

  /**
   * Updates a single story's additional details and returns the changed-row count, 0 when no row
   * matches.
   */
  private fun updateStoryDetailsLambda(impl: ComponentDao_Impl, entity: StoryAdditionalDetailsEntity, _connection: SQLiteConnection): Int =
      impl.__updateAdapterOfStoryAdditionalDetailsEntityAsStoryEntity.handle(_connection, entity)

  // performSuspending(__db, readOnly, inTransaction, block) runs the block on a database connection
  public override suspend fun clearComponentByLandingId(landingId: String): Unit = performSuspending(__db, false, true) { _connection ->
    clearComponentByLandingIdAction("\n        DELETE FROM landing_component\n        WHERE landing_id = ?\n        ", landingId, _connection)
  }

  /**
   * Removes only a component's developing-story links inside a write transaction; developing_story
   * rows themselves are left in place.
   */
  public override suspend fun clearComponentDevelopingStoryJunctionByComponentId(componentId: String): Unit = performSuspending(__db, false, true) { _connection ->
    clearComponentDevelopingStoryJunctionByComponentIdAction("\n        DELETE FROM component_developing_story\n        WHERE component_id = ?\n        ", componentId, _connection)
  }

  /**
   * Removes a component's discover-widget links; the widgets remain until
   * clearObsoleteDiscoverWidget finds them unreferenced.
   */
  public override suspend fun clearComponentDiscoverWidgetJunctionByComponentId(componentId: String): Unit = performSuspending(__db, false, true) { _connection ->
    clearComponentDiscoverWidgetJunctionByComponentIdAction("\n        DELETE FROM component_discover_widget\n        WHERE component_id = ?\n        ", componentId, _connection)
  }

  /**
   * Removes a single landing-component link; the component itself stays until
   * clearObsoleteComponents sees it on no landing.
   */
  public override suspend fun clearComponentJunction(landingId: String, componentId: String): Unit = performSuspending(__db, false, true) { _connection ->
    clearComponentJunctionAction("\n        DELETE FROM landing_component\n        WHERE landing_id = ?\n        AND component_id = ?\n        ", landingId, componentId, _connection)
  }

  /**
   * Removes a component's story links; clearObsoleteStories then deletes stories with no remaining
   * link.
   */
  public override suspend fun clearComponentStoryJunctionByComponentId(componentId: String): Unit = performSuspending(__db, false, true) { _connection ->
    clearComponentStoryJunctionByComponentIdAction("\n        DELETE FROM component_story\n        WHERE component_id = ?\n        ", componentId, _connection)
  }

  /**
   * Deletes live events whose source matches no story's live_blog_source, so it belongs after
   * stories are pruned.
   */
  public override suspend fun clearLiveEvents(): Unit = performSuspending(__db, false, true) { _connection ->
    clearLiveEventsAction("\n        DELETE FROM live_event\n        WHERE source\n        NOT IN (\n            SELECT DISTINCT(live_blog_source)\n            FROM story\n        )\n        ", _connection)
  }

  /**
   * Deletes authors no story_author row references; run after clearStoryAuthorJunction, or authors
   * of removed stories survive one more pass.
   */
  public override suspend fun clearObsoleteAuthors(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteAuthorsAction("\n        DELETE FROM author\n        WHERE id\n        NOT IN (\n            SELECT DISTINCT(author_id)\n            FROM story_author\n        )\n    ", _connection)
  }

  /**
   * Deletes categories no story_category row references; run after clearStoryCategoriesJunction.
   */
  public override suspend fun clearObsoleteCategories(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteCategoriesAction("\n        DELETE FROM category\n        WHERE id\n        NOT IN (\n            SELECT DISTINCT(category_id)\n            FROM story_category\n        )\n    ", _connection)
  }

  /**
   * Deletes CIA widgets no story_cia_widget row references; run after
   * clearStoryCiaWidgetJunctions.
   */
  public override suspend fun clearObsoleteCiaWidgets(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteCiaWidgetsAction("\n        DELETE FROM cia_widget\n        WHERE id NOT IN (\n            SELECT DISTINCT(mobile_widget_id)\n            FROM story_cia_widget\n        )\n        ", _connection)
  }

  /**
   * Deletes components no landing links to; running it before the landing links are cleared
   * removes nothing new.
   */
  public override suspend fun clearObsoleteComponents(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteComponentsAction("\n        DELETE FROM component\n        WHERE id NOT IN (\n            SELECT DISTINCT(component_id)\n            FROM landing_component\n        )\n        ", _connection)
  }

  /**
   * Deletes discover widgets no component links to; run after the widget junctions are cleared.
   */
  public override suspend fun clearObsoleteDiscoverWidget(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteDiscoverWidgetAction("\n        DELETE FROM discover_widget\n        WHERE id NOT IN (\n            SELECT DISTINCT(discover_widget_id)\n            FROM component_discover_widget\n        )\n        ", _connection)
  }

  /**
   * Deletes galleries whose story_id no longer appears in story; run after clearObsoleteStories.
   */
  public override suspend fun clearObsoleteLandingStoryGalleries(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteLandingStoryGalleriesAction("\n        DELETE FROM LANDING_STORY_GALLERY\n        WHERE story_id NOT IN (\n            SELECT DISTINCT(id)\n            FROM story\n        )\n        ", _connection)
  }

  /**
   * Deletes programs whose guid no component_program row references; run after
   * clearProgrammesByComponentId.
   */
  public override suspend fun clearObsoleteProgrammes(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteProgrammesAction("\n        DELETE FROM program\n        WHERE guid NOT IN (\n            SELECT DISTINCT(program_id)\n            FROM component_program\n        )\n        ", _connection)
  }

  /**
   * Deletes radio schedules whose program_file no component carries, so it depends on components
   * being pruned first.
   */
  public override suspend fun clearObsoleteRadioSchedule(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteRadioScheduleAction("\n            DELETE FROM radio_schedule\n            WHERE program_file NOT IN (\n                SELECT DISTINCT (program_file)\n                FROM component\n            )\n        ", _connection)
  }

  /**
   * A related article survives if either component_related_article or widget_related_article still
   * references it; only rows referenced by neither are deleted.
   */
  public override suspend fun clearObsoleteRelatedArticles(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteRelatedArticlesAction("\n        DELETE FROM related_article\n        WHERE id NOT IN (\n            SELECT DISTINCT(related_article_id)\n            FROM component_related_article\n        ) AND id NOT IN (\n            SELECT DISTINCT(id)\n            FROM widget_related_article\n        )\n        ", _connection)
  }

  /**
   * Runs the season cleanup statement in its own write transaction.
   */
  public override suspend fun clearObsoleteSeasons(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteSeasonsAction("\n        DELETE FROM season\n        WHERE id NOT IN (\n            SELECT DISTINCT(component_id)\n            FROM component_season\n        )\n        ", _connection)
  }

  /**
   * Cleanup chain. Clear component_story, then run this, then the clearStory*Junction calls, then
   * the clearObsolete calls for authors, categories, topics, melsadex and CIA widgets. Each step sees
   * only what earlier steps removed, so running them out of order leaves orphans until the next
   * pass.
   */
  public override suspend fun clearObsoleteStories(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteStoriesAction("\n        DELETE FROM story\n        WHERE id NOT IN (\n            SELECT DISTINCT(story_id)\n            FROM component_story\n        )\n        ", _connection)
  }

  /**
   * Deletes melsadex rows whose url no story_melsadex row references; run after
   * clearStoryMelsadexJunction.
   */
  public override suspend fun clearObsoleteMelsadex(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteMelsadexLambda("\n            DELETE FROM melsadex\n            WHERE url\n            NOT IN (\n            SELECT DISTINCT(melsadex_url)\n            FROM story_melsadex\n            )\n        ", _connection)
  }

  /**
   * A topic survives if story_topic or topic_order references it; only topics referenced by
   * neither are deleted.
   */
  public override suspend fun clearObsoleteTopics(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteTopicsLambda("\n        DELETE FROM topic\n        WHERE \n        id NOT IN (\n            SELECT DISTINCT(topic_id)\n            FROM story_topic\n        )\n        AND\n        id NOT IN (\n            SELECT DISTINCT(topic_id)\n            FROM topic_order\n        )\n    ", _connection)
  }

  /**
   * Deletes frames whose story_id no longer appears in story; run after clearObsoleteStories.
   */
  public override suspend fun clearObsoleteVisualStories(): Unit = performSuspending(__db, false, true) { _connection ->
    clearObsoleteVisualStoriesLambda("\n        DELETE FROM visual_story\n        WHERE story_id NOT IN (\n            SELECT DISTINCT(id)\n            FROM story\n        )\n    ", _connection)
  }

  /**
   * Removes a component's program links; programs remain until clearObsoleteProgrammes.
   */
  public override suspend fun clearProgrammesByComponentId(componentId: String): Unit = performSuspending(__db, false, true) { _connection ->
    clearProgrammesByComponentIdLambda("\n        DELETE FROM component_program\n        WHERE component_id = ?\n        ", componentId, _connection)
  }

  /**
   * Removes a component's related-article links; articles remain until
   * clearObsoleteRelatedArticles.
   */
  public override suspend fun clearRelatedArticleByComponentId(componentId: String): Unit = performSuspending(__db, false, true) { _connection ->
    clearRelatedArticleByComponentIdLambda("\n        DELETE FROM component_related_article\n        WHERE component_id = ?\n        ", componentId, _connection)
  }

  /**
   * Removes a component's season links; each call runs in its own transaction.
   */
  public override suspend fun clearSeasonsByComponentId(componentId: String): Unit = performSuspending(__db, false, true) { _connection ->
    clearSeasonsByComponentIdLambda("\n        DELETE FROM component_season\n        WHERE component_id = ?\n        ", componentId, _connection)
  }

  /**
   * Deletes story_author rows whose story is gone; run after clearObsoleteStories and before
   * clearObsoleteAuthors.
   */
  public override suspend fun clearStoryAuthorJunction(): Unit = performSuspending(__db, false, true) { _connection ->
    clearStoryAuthorJunctionLambda("\n        DELETE FROM story_author\n        WHERE story_id\n        NOT IN (\n            SELECT DISTINCT(id)\n            FROM story\n        )\n    ", _connection)
  }

  /**
   * Deletes story_category rows whose story is gone; run before clearObsoleteCategories.
   */
  public override suspend fun clearStoryCategoriesJunction(): Unit = performSuspending(__db, false, true) { _connection ->
    clearStoryCategoriesJunctionLambda("\n        DELETE FROM story_category\n        WHERE story_id\n        NOT IN (\n            SELECT DISTINCT(id)\n            FROM story\n        )\n    ", _connection)
  }

  /**
   * Deletes story_cia_widget rows whose story is gone; run before clearObsoleteCiaWidgets.
   */
  public override suspend fun clearStoryCiaWidgetJunctions(): Unit = performSuspending(__db, false, true) { _connection ->
    clearStoryCiaWidgetJunctionsLambda("\n            DELETE FROM story_cia_widget\n            WHERE story_id\n            NOT IN (\n                SELECT DISTINCT(id)\n                FROM story\n            )\n            \n        ", _connection)
  }

  /**
   * Deletes story_melsadex rows whose story is gone; run before clearObsoleteMelsadex.
   */
  public override suspend fun clearStoryMelsadexJunction(): Unit = performSuspending(__db, false, true) { _connection ->
    clearStoryMelsadexJunctionLambda("\n        DELETE FROM story_melsadex\n        WHERE story_id\n        NOT IN (\n            SELECT DISTINCT(id)\n            FROM story\n        )\n        ", _connection)
  }

  /**
   * Deletes story_topic rows whose story is gone; run before clearObsoleteTopics.
   */
  public override suspend fun clearStoryTopicsJunction(): Unit = performSuspending(__db, false, true) { _connection ->
    clearStoryTopicsJunctionLambda("\n        DELETE FROM story_topic\n        WHERE story_id\n        NOT IN (\n            SELECT DISTINCT(id)\n            FROM story\n        )\n    ", _connection)
  }

  /**
   * Deletes components by id with SQL built per call, because the placeholder count follows the
   * list size.
   */
  public override suspend fun delete(ids: List<String>): Unit {
    // Builds the IN list text; for two ids it ends "WHERE id IN (?,?)".
    val _sql: String = StringBuilder().apply {
      append("\n")
      append("        DELETE FROM component")
      append("\n")
      append("        WHERE id IN (")
      // one bind placeholder per id
      appendPlaceholders(this, ids.size)
      // The trailing newline and spaces only shape the SQL text and do not change the statement.
      append(")").append("\n").append("        ")
    }.toString()
    // Runs the delete in a write transaction; deleteLambda binds the same list in the same order.
    return performSuspending(__db, false, true) { _connection ->
      deleteLambda(_sql, ids, _connection)
    }
  }

  /**
   * Drops a story's LanvoBex links; frames are removed separately by deleteVisualStoriesByStoryId.
   */
  public override suspend fun deleteStoryLanvoBexJunctionsByStoryId(storyId: String): Unit = performSuspending(__db, false, true) { _connection ->
    deleteStoryLanvoBexJunctionsByStoryIdLambda("\n        DELETE FROM story_visual_story\n        WHERE story_id = ?\n    ", storyId, _connection)
  }

  /**
   * Deletes a story's frames directly by story_id, independent of the link table.
   */
  public override suspend fun deleteVisualStoriesByStoryId(storyId: String): Unit = performSuspending(__db, false, true) { _connection ->
    deleteVisualStoriesByStoryIdLambda("\n        DELETE FROM visual_story\n        WHERE story_id = ?\n    ", storyId, _connection)
  }

  /**
   * Read-only and in a transaction; a missing id throws rather than returning null.
   */
  public override suspend fun getComponent(id: String): ComponentEntity = performSuspending(__db, true, true) { _connection ->
    getComponentLambda("\n        SELECT * \n        FROM component\n        WHERE id = ?\n        ", id, _connection)
  }

  /**
   * Re-runs the query whenever radio_schedule or component changes; changes to other tables do not
   * trigger an emission here.
   */
  public override fun getComponentWithRadioSchedule(componentId: String): Flow<ComponentWithRadioScheduleEntity?> = createFlow(__db, false, arrayOf("radio_schedule", "component")) { _connection ->
    getComponentWithRadioScheduleLambda("\n        SELECT * \n        FROM component\n        WHERE id = ?\n        ", componentId, _connection)
  }

  /**
   * One-shot variant of the flow above; returns null for a missing component.
   */
  public override suspend fun getComponentWithRadioScheduleSingleValue(componentId: String): ComponentWithRadioScheduleEntity? = performSuspending(__db, true, true) { _connection ->
    getComponentWithRadioScheduleLambda("\n        SELECT * \n        FROM component\n        WHERE id = ?\n        ", componentId, _connection)
  }

  /**
   * Loads StoryAdditionalDetailsEntity values for the given ids, with SQL built per call because
   * the placeholder count follows the list size.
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
    // Read-only and outside a transaction, since it is a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      getCurrentStoryDetailsLambda(_sql, storyList, _connection)
    }
  }

  /**
   * Binds each id in list order, resolves the needed story columns by name, and maps each row with
   * named arguments; ids with no story row are simply absent from the result.
   */
  private fun getCurrentStoryDetailsLambda(_sql: String, ids: List<String>, _connection: SQLiteConnection): List<StoryAdditionalDetailsEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // try is an expression here, so the list built inside becomes the return value after the
    // statement closes.
    return try {
      var _argIndex: Int = 1
      for (_item: String in ids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // A story table missing any of these columns throws before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfBrief: Int = getColumnIndexOrThrow(_stmt, "brief")
      val _columnIndexOfPublishDate: Int = getColumnIndexOrThrow(_stmt, "publish_date")
      val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
      val _columnIndexOfImageUrlOriginal: Int = getColumnIndexOrThrow(_stmt,
          "image_url_original")
      val _columnIndexOfImageUrl16x9: Int = getColumnIndexOrThrow(_stmt, "image_url_16x9")
      val _columnIndexOfImageUrl1x1: Int = getColumnIndexOrThrow(_stmt, "image_url_1x1")
      val _columnIndexOfImageUrl4x3: Int = getColumnIndexOrThrow(_stmt, "image_url_4x3")
      val _columnIndexOfImageUrl4x5: Int = getColumnIndexOrThrow(_stmt, "image_url_4x5")
      val _columnIndexOfImageUrl5x4: Int = getColumnIndexOrThrow(_stmt, "image_url_5x4")
      val _columnIndexOfImageUrl9x16: Int = getColumnIndexOrThrow(_stmt, "image_url_9x16")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfTldr: Int = getColumnIndexOrThrow(_stmt, "tldr")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfSponsorText: Int = getColumnIndexOrThrow(_stmt, "sponsor_text")
      val _columnIndexOfSponsors: Int = getColumnIndexOrThrow(_stmt, "sponsors")
      val _columnIndexOfAuthorIds: Int = getColumnIndexOrThrow(_stmt, "author_ids")
      val _columnIndexOfCategoryIds: Int = getColumnIndexOrThrow(_stmt, "category_ids")
      val _columnIndexOfTopicIds: Int = getColumnIndexOrThrow(_stmt, "topic_ids")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfFlag: Int = getColumnIndexOrThrow(_stmt, "flag")
      // live_blog_source is read under the SelriTia name and passed as selriTiaSource.
      val _columnIndexOfSelriTiaSource: Int = getColumnIndexOrThrow(_stmt, "live_blog_source")
      val _columnIndexOfHeroVideo: Int = getColumnIndexOrThrow(_stmt, "hero_video")
      val _columnIndexOfHeroGallery: Int = getColumnIndexOrThrow(_stmt, "hero_gallery")
      val _columnIndexOfHeroImage: Int = getColumnIndexOrThrow(_stmt, "hero_image")
      val _columnIndexOfHeroCaption: Int = getColumnIndexOrThrow(_stmt, "hero_caption")
      val _columnIndexOfMobileWidgetIds: Int = getColumnIndexOrThrow(_stmt, "mobile_widget_ids")
      val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfComponent: Int = getColumnIndexOrThrow(_stmt, "component")
      val _columnIndexOfStringPublishDate: Int = getColumnIndexOrThrow(_stmt, "string_publish_date")
      val _columnIndexOfProgramme: Int = getColumnIndexOrThrow(_stmt, "programme")
      val _columnIndexOfRadioStation: Int = getColumnIndexOrThrow(_stmt, "radio_station")
      val _columnIndexOfAudioInfo: Int = getColumnIndexOrThrow(_stmt, "audio_info")
      val _columnIndexOfProgramInfo: Int = getColumnIndexOrThrow(_stmt, "program_info")
      val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
      val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "media_type")
      val _columnIndexOfMediaCount: Int = getColumnIndexOrThrow(_stmt, "media_count")
      val _columnIndexOfScheduleDate: Int = getColumnIndexOrThrow(_stmt, "schedule_date")
      val _columnIndexOfNoAd: Int = getColumnIndexOrThrow(_stmt, "no_ad")
      val _columnIndexOfPrgAds: Int = getColumnIndexOrThrow(_stmt, "prgads")
      val _columnIndexOfGenerateImageForMobile: Int = getColumnIndexOrThrow(_stmt,
          "generate_image_for_mobile")
      val _columnIndexOfTts: Int = getColumnIndexOrThrow(_stmt, "tts")
      val _columnIndexOfSelriTiaTickaroo: Int = getColumnIndexOrThrow(_stmt, "selritia_tickaroo")
      val _columnIndexOfAudioInfoDetails: Int = getColumnIndexOrThrow(_stmt, "audio_info_details")
      val _columnIndexOfIsStoryVisited: Int = getColumnIndexOrThrow(_stmt, "is_story_visited")
      val _result: MutableList<StoryAdditionalDetailsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item_2: StoryAdditionalDetailsEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpBrief: String?
        if (_stmt.isNull(_columnIndexOfBrief)) {
          _tmpBrief = null
        } else {
          _tmpBrief = _stmt.getText(_columnIndexOfBrief)
        }
        val _tmpPublishDate: Instant?
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfPublishDate)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfPublishDate)
        }
        _tmpPublishDate = CnaTypeConverter.longToInstant(_tmp)
        val _tmpLastUpdated: Instant?
        val _tmp_1: Long?
        if (_stmt.isNull(_columnIndexOfLastUpdated)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfLastUpdated)
        }
        _tmpLastUpdated = CnaTypeConverter.longToInstant(_tmp_1)
        val _tmpImageUrlOriginal: String?
        if (_stmt.isNull(_columnIndexOfImageUrlOriginal)) {
          _tmpImageUrlOriginal = null
        } else {
          _tmpImageUrlOriginal = _stmt.getText(_columnIndexOfImageUrlOriginal)
        }
        val _tmpImageUrl16x9: String?
        if (_stmt.isNull(_columnIndexOfImageUrl16x9)) {
          _tmpImageUrl16x9 = null
        } else {
          _tmpImageUrl16x9 = _stmt.getText(_columnIndexOfImageUrl16x9)
        }
        val _tmpImageUrl1x1: String?
        if (_stmt.isNull(_columnIndexOfImageUrl1x1)) {
          _tmpImageUrl1x1 = null
        } else {
          _tmpImageUrl1x1 = _stmt.getText(_columnIndexOfImageUrl1x1)
        }
        val _tmpImageUrl4x3: String?
        if (_stmt.isNull(_columnIndexOfImageUrl4x3)) {
          _tmpImageUrl4x3 = null
        } else {
          _tmpImageUrl4x3 = _stmt.getText(_columnIndexOfImageUrl4x3)
        }
        val _tmpImageUrl4x5: String?
        if (_stmt.isNull(_columnIndexOfImageUrl4x5)) {
          _tmpImageUrl4x5 = null
        } else {
          _tmpImageUrl4x5 = _stmt.getText(_columnIndexOfImageUrl4x5)
        }
        val _tmpImageUrl5x4: String?
        if (_stmt.isNull(_columnIndexOfImageUrl5x4)) {
          _tmpImageUrl5x4 = null
        } else {
          _tmpImageUrl5x4 = _stmt.getText(_columnIndexOfImageUrl5x4)
        }
        val _tmpImageUrl9x16: String?
        if (_stmt.isNull(_columnIndexOfImageUrl9x16)) {
          _tmpImageUrl9x16 = null
        } else {
          _tmpImageUrl9x16 = _stmt.getText(_columnIndexOfImageUrl9x16)
        }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpTldr: String?
        if (_stmt.isNull(_columnIndexOfTldr)) {
          _tmpTldr = null
        } else {
          _tmpTldr = _stmt.getText(_columnIndexOfTldr)
        }
        val _tmpSource: String?
        if (_stmt.isNull(_columnIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _stmt.getText(_columnIndexOfSource)
        }
        val _tmpSponsorText: String?
        if (_stmt.isNull(_columnIndexOfSponsorText)) {
          _tmpSponsorText = null
        } else {
          _tmpSponsorText = _stmt.getText(_columnIndexOfSponsorText)
        }
        val _tmpSponsors: String?
        if (_stmt.isNull(_columnIndexOfSponsors)) {
          _tmpSponsors = null
        } else {
          _tmpSponsors = _stmt.getText(_columnIndexOfSponsors)
        }
        val _tmpAuthorIds: List<String>?
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfAuthorIds)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfAuthorIds)
        }
        _tmpAuthorIds = CnaTypeConverter.stringToStringList(_tmp_2)
        val _tmpCategoryIds: List<String>?
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfCategoryIds)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfCategoryIds)
        }
        _tmpCategoryIds = CnaTypeConverter.stringToStringList(_tmp_3)
        val _tmpTopicIds: List<String>?
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfTopicIds)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfTopicIds)
        }
        _tmpTopicIds = CnaTypeConverter.stringToStringList(_tmp_4)
        val _tmpContent: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmpContent = null
        } else {
          _tmpContent = _stmt.getText(_columnIndexOfContent)
        }
        val _tmpFlag: String?
        if (_stmt.isNull(_columnIndexOfFlag)) {
          _tmpFlag = null
        } else {
          _tmpFlag = _stmt.getText(_columnIndexOfFlag)
        }
        val _tmpSelriTiaSource: String?
        if (_stmt.isNull(_columnIndexOfSelriTiaSource)) {
          _tmpSelriTiaSource = null
        } else {
          _tmpSelriTiaSource = _stmt.getText(_columnIndexOfSelriTiaSource)
        }
        val _tmpHeroVideo: StoryEntity.HeroVideoEntity?
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfHeroVideo)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfHeroVideo)
        }
        _tmpHeroVideo = CnaTypeConverter.stringToHeroVideoEntity(_tmp_5)
        val _tmpHeroGallery: StoryEntity.HeroGalleryEntity?
        val _tmp_6: String?
        if (_stmt.isNull(_columnIndexOfHeroGallery)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfHeroGallery)
        }
        _tmpHeroGallery = CnaTypeConverter.stringToHeroGalleryEntity(_tmp_6)
        val _tmpHeroImage: StoryEntity.HeroImageEntity?
        val _tmp_7: String?
        if (_stmt.isNull(_columnIndexOfHeroImage)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfHeroImage)
        }
        _tmpHeroImage = CnaTypeConverter.stringToHeroImageEntity(_tmp_7)
        val _tmpHeroCaption: String?
        if (_stmt.isNull(_columnIndexOfHeroCaption)) {
          _tmpHeroCaption = null
        } else {
          _tmpHeroCaption = _stmt.getText(_columnIndexOfHeroCaption)
        }
        val _tmpMobileWidgetIds: List<String>?
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfMobileWidgetIds)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfMobileWidgetIds)
        }
        _tmpMobileWidgetIds = CnaTypeConverter.stringToStringList(_tmp_8)
        val _tmpUuid: String?
        if (_stmt.isNull(_columnIndexOfUuid)) {
          _tmpUuid = null
        } else {
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
        }
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpComponent: String?
        if (_stmt.isNull(_columnIndexOfComponent)) {
          _tmpComponent = null
        } else {
          _tmpComponent = _stmt.getText(_columnIndexOfComponent)
        }
        val _tmpStringPublishDate: String?
        if (_stmt.isNull(_columnIndexOfStringPublishDate)) {
          _tmpStringPublishDate = null
        } else {
          _tmpStringPublishDate = _stmt.getText(_columnIndexOfStringPublishDate)
        }
        val _tmpProgramme: StoryEntity.ProgrammeEntity?
        val _tmp_9: String?
        if (_stmt.isNull(_columnIndexOfProgramme)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfProgramme)
        }
        _tmpProgramme = CnaTypeConverter.stringToProgrammeEntity(_tmp_9)
        val _tmpRadioStation: List<String>?
        val _tmp_10: String?
        if (_stmt.isNull(_columnIndexOfRadioStation)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfRadioStation)
        }
        _tmpRadioStation = CnaTypeConverter.stringToStringList(_tmp_10)
        val _tmpAudioInfo: StoryEntity.AudioInfoEntity?
        val _tmp_11: String?
        if (_stmt.isNull(_columnIndexOfAudioInfo)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfAudioInfo)
        }
        _tmpAudioInfo = CnaTypeConverter.stringToAudioInfo(_tmp_11)
        val _tmpProgramInfo: StoryEntity.ProgramInfoEntity?
        val _tmp_12: String?
        if (_stmt.isNull(_columnIndexOfProgramInfo)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfProgramInfo)
        }
        _tmpProgramInfo = CnaTypeConverter.stringToProgramInfo(_tmp_12)
        val _tmpSeason: StoryEntity.SeasonEntity?
        val _tmp_13: String?
        if (_stmt.isNull(_columnIndexOfSeason)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfSeason)
        }
        _tmpSeason = CnaTypeConverter.stringToSeason(_tmp_13)
        val _tmpMediaType: String?
        if (_stmt.isNull(_columnIndexOfMediaType)) {
          _tmpMediaType = null
        } else {
          _tmpMediaType = _stmt.getText(_columnIndexOfMediaType)
        }
        val _tmpMediaCount: Int?
        if (_stmt.isNull(_columnIndexOfMediaCount)) {
          _tmpMediaCount = null
        } else {
          _tmpMediaCount = _stmt.getLong(_columnIndexOfMediaCount).toInt()
        }
        val _tmpScheduleDate: String?
        if (_stmt.isNull(_columnIndexOfScheduleDate)) {
          _tmpScheduleDate = null
        } else {
          _tmpScheduleDate = _stmt.getText(_columnIndexOfScheduleDate)
        }
        val _tmpNoAd: Boolean?
        val _tmp_14: Int?
        if (_stmt.isNull(_columnIndexOfNoAd)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _stmt.getLong(_columnIndexOfNoAd).toInt()
        }
        // Three-state flag: NULL gives null, 0 gives false and any other value true.
        _tmpNoAd = _tmp_14?.let { it != 0 }
        val _tmpPrgAds: Boolean?
        val _tmp_15: Int?
        if (_stmt.isNull(_columnIndexOfPrgAds)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _stmt.getLong(_columnIndexOfPrgAds).toInt()
        }
        _tmpPrgAds = _tmp_15?.let { it != 0 }
        val _tmpGenerateImageForMobile: Boolean?
        val _tmp_16: Int?
        if (_stmt.isNull(_columnIndexOfGenerateImageForMobile)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _stmt.getLong(_columnIndexOfGenerateImageForMobile).toInt()
        }
        _tmpGenerateImageForMobile = _tmp_16?.let { it != 0 }
        val _tmpTts: StoryEntity.TTSEntity?
        val _tmp_17: String?
        if (_stmt.isNull(_columnIndexOfTts)) {
          _tmp_17 = null
        } else {
          _tmp_17 = _stmt.getText(_columnIndexOfTts)
        }
        _tmpTts = CnaTypeConverter.stringToTTSEntity(_tmp_17)
        val _tmpSelriTiaTickaroo: String?
        if (_stmt.isNull(_columnIndexOfSelriTiaTickaroo)) {
          _tmpSelriTiaTickaroo = null
        } else {
          _tmpSelriTiaTickaroo = _stmt.getText(_columnIndexOfSelriTiaTickaroo)
        }
        val _tmpAudioInfoDetails: String?
        if (_stmt.isNull(_columnIndexOfAudioInfoDetails)) {
          _tmpAudioInfoDetails = null
        } else {
          _tmpAudioInfoDetails = _stmt.getText(_columnIndexOfAudioInfoDetails)
        }
        val _tmpIsStoryVisited: Boolean
        // Required flag: 0 gives false and any other value true.
        _tmpIsStoryVisited = _stmt.getLong(_columnIndexOfIsStoryVisited).toInt() != 0
        // Named arguments tie each value to its property, so the order of this list need not
        // follow the column order.
        _item_2 = StoryAdditionalDetailsEntity(id = _tmpId, type = _tmpType, title = _tmpTitle,
            publishDate = _tmpPublishDate, lastUpdated = _tmpLastUpdated, url = _tmpUrl, brief
            = _tmpBrief, tldr = _tmpTldr, source = _tmpSource, sponsorText = _tmpSponsorText,
            sponsorsJson = _tmpSponsors, authorIds = _tmpAuthorIds, categoryIds = _tmpCategoryIds,
            topicIds = _tmpTopicIds, contentJson = _tmpContent, flag = _tmpFlag, selriTiaSource =
            _tmpSelriTiaSource, heroVideo = _tmpHeroVideo, heroGallery = _tmpHeroGallery,
            heroImage = _tmpHeroImage, heroCaption = _tmpHeroCaption, ciaWidgetIds =
            _tmpMobileWidgetIds, componentJson = _tmpComponent, stringPublishDate =
            _tmpStringPublishDate, uuid = _tmpUuid, programme = _tmpProgramme, radioStation =
            _tmpRadioStation, audioInfo = _tmpAudioInfo, programInfo = _tmpProgramInfo, season
            = _tmpSeason, mediaType = _tmpMediaType, mediaCount = _tmpMediaCount, scheduleDate
            = _tmpScheduleDate, noad = _tmpNoAd, prgads = _tmpPrgAds, generateImageForMobile =
            _tmpGenerateImageForMobile, ttsEntity = _tmpTts, audioInfoDetails = _tmpAudioInfoDetails,
            isStoryVisited = _tmpIsStoryVisited, imageUrlOriginal = _tmpImageUrlOriginal,
            imageUrl16x9 = _tmpImageUrl16x9, imageUrl1x1 = _tmpImageUrl1x1, imageUrl4x3 =
            _tmpImageUrl4x3, imageUrl4x5 = _tmpImageUrl4x5, imageUrl5x4 = _tmpImageUrl5x4,
            imageUrl9x16 = _tmpImageUrl9x16, selritiaTickaroo = _tmpSelriTiaTickaroo)
        _result.add(_item_2)
      }
      // The filled list is the value of the try expression.
      _result
    } finally {
      _stmt.close()
    }
  }



    /**
     * Emits the landing's components with all relations and re-runs the query whenever any listed
     * table changes, including the nested story tables.
     */
    public override fun getLandingComponent(landingId: String): Flow<List<ComponentWithDetailsEntity>> {
        // SELECT * over the join returns columns from both tables; ORDER BY _order fixes the order
        // of the emitted list.
        val _sql: String = "\n        SELECT * \n        FROM component \n        JOIN landing_component\n        ON component.id = landing_component.component_id\n        WHERE landing_id = ?\n        ORDER BY _order\n        "
        // Every table the component details are loaded from, so the flow re-emits when any of them changes
        return createFlow(__db, true, arrayOf("live_event", "LANDING_STORY_GALLERY",
                "story_visual_story", "visual_story", "component_story", "story", "component_discover_widget",
                "discover_widget", "component_related_article", "related_article", "component_program",
                "program", "radio_schedule", "component_season", "season", "component_developing_story",
                "developing_story", "component", "landing_component")) { _connection ->
            getLandingComponentQuery(_connection, _sql, landingId)
        }
    }

    /**
     * One-shot variant of getLandingComponent, read inside a read-only transaction.
     */
    public override suspend fun getLandingComponentAwait(landingId: String): List<ComponentWithDetailsEntity> {
        val _sql: String = "\n        SELECT * \n        FROM component \n        JOIN landing_component\n        ON component.id = landing_component.component_id\n        WHERE landing_id = ?\n        ORDER BY _order\n        "
        // Read-only transaction: all ten or more queries of the read see one consistent snapshot.
        return performSuspending(__db, true, true) { _connection ->
            getLandingComponentAwaitQuery(_connection, _sql, landingId)
        }
    }

    /**
     * Returns the link for a landing and component pair; a missing link throws
     * IllegalStateException instead of returning null.
     */
    public override suspend fun getLandingComponentJunction(landingId: String, componentId: String): LandingComponentJunction {
        val _sql: String = "\n        SELECT * FROM landing_component\n        WHERE landing_id = ?\n        AND component_id = ?\n        "
        // Read-only, without a transaction, since it is one SELECT.
        return performSuspending(__db, true, false) { _connection ->
            getLandingComponentJunction(_sql, landingId, componentId, _connection) ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <LandingComponentJunction>.")
        }
    }

    /**
     * Emits components of type 36 on the landing with all relations, re-running on changes to any
     * listed table.
     */
    public override fun getRadioScheduleComponent(landingId: String): Flow<List<ComponentWithDetailsEntity>> {
        // No ORDER BY here, unlike getLandingComponent, so emission order is not tied to _order.
        val _sql: String = "\n            SELECT *\n            FROM component JOIN landing_component\n            ON component.id = landing_component.component_id\n            WHERE landing_id = ? AND component.type = 36\n        "
        return createFlow(__db, true, arrayOf("live_event", "LANDING_STORY_GALLERY",
                "story_visual_story", "visual_story", "component_story", "story", "component_discover_widget",
                "discover_widget", "component_related_article", "related_article", "component_program",
                "program", "radio_schedule", "component_season", "season", "component_developing_story",
                "developing_story", "component", "landing_component")) { _connection ->
            getRadioScheduleComponent(_sql, landingId, _connection)
        }
    }

    /**
     * Watches only the program table, so schedule changes elsewhere do not re-emit.
     */
    public override fun getScheduleProgram(programFile: String): Flow<List<ProgramEntity>> {
        val _sql: String = "\n            SELECT *\n            FROM program\n            WHERE programFile = ?\n        "
        return createFlow(__db, true, arrayOf("program")) { _connection ->
            getScheduleProgram(_sql, programFile, _connection)
        }
    }

    /**
     * Emits components of type 23 on the landing with all relations, re-running on changes to any
     * listed table.
     */
    public override fun getScheduleProgramComponent(landingId: String): Flow<List<ComponentWithDetailsEntity>> {
        val _sql: String = "\n            SELECT *\n            FROM component JOIN landing_component\n            ON component.id = landing_component.component_id\n            WHERE landing_id = ? AND component.type = 23\n        "
        return createFlow(__db, true, arrayOf("live_event", "LANDING_STORY_GALLERY",
                "story_visual_story", "visual_story", "component_story", "story", "component_discover_widget",
                "discover_widget", "component_related_article", "related_article", "component_program",
                "program", "radio_schedule", "component_season", "season", "component_developing_story",
                "developing_story", "component", "landing_component")) { _connection ->
            getScheduleProgramComponent(_sql, landingId, _connection)
        }
    }

    /**
     * Emits components of type 1 on the landing with all relations, re-running on changes to any
     * listed table.
     */
    public override fun getTopStoriesPrimaryComponent(landingId: String): Flow<List<ComponentWithDetailsEntity>> {
        val _sql: String = "\n            SELECT *\n            FROM component JOIN landing_component\n            ON component.id = landing_component.component_id\n            WHERE landing_id = ? AND component.type = 1\n        "
        return createFlow(__db, true, arrayOf("live_event", "LANDING_STORY_GALLERY",
                "story_visual_story", "visual_story", "component_story", "story", "component_discover_widget",
                "discover_widget", "component_related_article", "related_article", "component_program",
                "program", "radio_schedule", "component_season", "season", "component_developing_story",
                "developing_story", "component", "landing_component")) { _connection ->
            getTopStoriesPrimaryComponentQuery(_sql, landingId, _connection)
        }
    }

    /**
     * Returns a story's frames sorted by order_index, read once without a transaction.
     */
    public override suspend fun getVisualStoriesByStoryId(storyId: String): List<LanvoBexEntity> {
        val _sql: String = "\n        SELECT * FROM visual_story\n        WHERE story_id = ?\n        ORDER BY order_index ASC\n    "
        return performSuspending(__db, true, false) { _connection ->
            getVisualStoriesByStoryIdQuery(_sql, storyId, _connection)
        }
    }

    /**
     * Returns the frame for an id, or throws IllegalStateException when none exists.
     */
    public override suspend fun getLanvoBexByFrameId(frameId: String): LanvoBexEntity {
        val _sql: String = "\n        SELECT * FROM visual_story\n        WHERE frame_id = ?\n    "
        return performSuspending(__db, true, false) { _connection ->
            getLanvoBexByFrameIdQuery(_sql, frameId, _connection) ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <LanvoBexEntity>.")
        }
    }

    /**
     * Each call writes in its own transaction; links for several components should go in one list
     * to commit together.
     */
    public override suspend fun insertComponentDevelopingStoryJunctions(junctions: List<ComponentDevelopingStoryJunction>) {
        performSuspending(__db, false, true) { _connection ->
            insertComponentDevelopingStoryJunctionsWrite(junctions, _connection)
        }
    }

    /**
     * Writes discover-widget links in one transaction.
     */
    public override suspend fun insertComponentDiscoverWidgetJunctions(junctions: List<ComponentDiscoverWidgetJunction>) {
        performSuspending(__db, false, true) { _connection ->
            insertComponentDiscoverWidgetJunctionsWrite(junctions, _connection)
        }
    }

    /**
     * Writes story links in one transaction without touching the story rows.
     */
    public override suspend fun insertComponentStoryJunctions(junctions: List<ComponentStoryJunction>) {
        performSuspending(__db, false, true) { _connection ->
            insertComponentStoryJunctionsWrite(junctions, _connection)
        }
    }

    /**
     * Returns row ids for the new developing stories in input order.
     */
    public override suspend fun insertDevelopingStories(entities: List<DevelopingStoryEntity>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            insertDevelopingStoriesWrite(entities, _connection)
        }
    }

    /**
     * Returns row ids for the new widgets in input order.
     */
    public override suspend fun insertDiscoverWidgetEntity(entities: List<DiscoverWidgetEntity>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            insertDiscoverWidgetEntityWrite(entities, _connection)
        }
    }

    /**
     * Returns row ids for the new galleries in input order.
     */
    public override suspend fun insertGalleries(galleries: List<LandingStoryGalleryEntity>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            insertGalleriesWrite(galleries, _connection)
        }
    }

    /**
     * Writes landing-component links in one transaction; observers of the landing flows re-query
     * after it commits.
     */
    public override suspend fun insertJunction(junctions: List<LandingComponentJunction>) {
        performSuspending(__db, false, true) { _connection ->
            insertJunctionWrite(junctions, _connection)
        }
    }

    /**
     * Returns row ids for the new StoryLandingInfoEntity values in input order.
     */
    public override suspend fun insertLandingStories(stories: List<StoryLandingInfoEntity>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            insertLandingStoriesWrite(stories, _connection)
        }
    }

    /**
     * Links and programs commit together or not at all.
     */
    public override suspend fun insertProgrammes(junctions: List<ComponentProgramJunction>, programs: List<ProgramEntity>) {
        performSuspending(__db, false, true) { _connection ->
            insertProgrammesWrite(junctions, programs, _connection)
        }
    }

    /**
     * One schedule per transaction.
     */
    public override suspend fun insertRadioSchedule(entity: RadioScheduleEntity) {
        performSuspending(__db, false, true) { _connection ->
            insertRadioScheduleWrite(entity, _connection)
        }
    }

    /**
     * Links and articles commit together or not at all.
     */
    public override suspend fun insertRelatedArticles(junctions: List<ComponentRelatedArticleJunction>, articles: List<RelatedArticleEntity>) {
        performSuspending(__db, false, true) { _connection ->
            insertRelatedArticlesWrite(junctions, articles, _connection)
        }
    }

    /**
     * Links and seasons commit together or not at all.
     */
    public override suspend fun insertSeasons(junctions: List<ComponentSeasonJunction>, seasons: List<SeasonEntity>) {
        performSuspending(__db, false, true) { _connection ->
            insertSeasonsWrite(junctions, seasons, _connection)
        }
    }

    /**
     * Links and stories commit together; a failure in either rolls back both.
     */
    public override suspend fun insertStories(junctions: List<ComponentStoryJunction>, stories: List<StoryEntity>) {
        performSuspending(__db, false, true) { _connection ->
            insertStoriesLambda(this, junctions, stories, _connection)
        }
    }

    /**
     * Writes story-to-LanvoBex links in one transaction.
     */
    public override suspend fun insertStoryLanvoBexJunctions(junctions: List<StoryLanvoBexJunction>) {
        performSuspending(__db, false, true) { _connection ->
            insertStoryLanvoBexJunctionsLambda(this, junctions, _connection)
        }
    }

    /**
     * Writes LanvoBex frames in one transaction; their links are written by
     * insertStoryLanvoBexJunctions.
     */
    public override suspend fun insertVisualStories(stories: List<LanvoBexEntity>) {
        performSuspending(__db, false, true) { _connection ->
            insertVisualStoriesLambda(this, stories, _connection)
        }
    }

    /**
     * Returns the changed-row count for the developing-story update.
     */
    public override suspend fun updateDevelopingStories(entities: List<DevelopingStoryEntity>): Int {
        return performSuspending(__db, false, true) { _connection ->
            updateDevelopingStoriesLambda(this, entities, _connection)
        }
    }

    /**
     * Returns the changed-row count for the widget update.
     */
    public override suspend fun updateDiscoverWidgetEntity(entities: List<DiscoverWidgetEntity>): Int {
        return performSuspending(__db, false, true) { _connection ->
            updateDiscoverWidgetEntityLambda(this, entities, _connection)
        }
    }

    /**
     * Returns the changed-row count for the gallery update.
     */
    public override suspend fun updateGallery(galleries: List<LandingStoryGalleryEntity>): Int {
        return performSuspending(__db, false, true) { _connection ->
            updateGalleryLambda(this, galleries, _connection)
        }
    }

    /**
     * Updates one link and returns nothing, dropping the count.
     */
    public override suspend fun updateLandingComponentJunction(junction: LandingComponentJunction) {
        performSuspending(__db, false, true) { _connection ->
            updateLandingComponentJunctionLambda(this, junction, _connection)
        }
    }

    /**
     * Returns the changed-row count for the landing-story update.
     */
    public override suspend fun updateLandingStories(stories: List<StoryLandingInfoEntity>): Int {
        return performSuspending(__db, false, true) { _connection ->
            updateLandingStoriesLambda(this, stories, _connection)
        }
    }

    /**
     * Returns 0 when no story matches the entity's key, otherwise the rows changed.
     */
    public override suspend fun updateStoryDetails(entity: StoryAdditionalDetailsEntity): Int {
        return performSuspending(__db, false, true) { _connection ->
            updateStoryDetailsLambda(this, entity, _connection)
        }
    }

    /**
     * Array overload of insert; ids come back one per element in order.
     */
    public override suspend fun insert(entities: Array<ComponentEntity>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            insertComponentsFromArray(entities, _connection)
        }
    }

    /**
     * Array overload of update; returns the total rows changed.
     */
    public override suspend fun update(entities: Array<ComponentEntity>): Int {
        return performSuspending(__db, false, true) { _connection ->
            updateLambda(this, entities, _connection)
        }
    }

    /**
     * List overload of insert, using the same adapter as the array form.
     */
    public override suspend fun insert(entities: List<ComponentEntity>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            insertComponentsFromList(entities, _connection)
        }
    }

    /**
     * List overload of update, using the same adapter as the array form.
     */
    public override suspend fun update(entities: List<ComponentEntity>): Int {
        return performSuspending(__db, false, true) { _connection ->
            updateListLambda(this, entities, _connection)
        }
    }
}
