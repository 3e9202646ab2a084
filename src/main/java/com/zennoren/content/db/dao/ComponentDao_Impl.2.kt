package com.zennoren.content.db.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.ProgramEntity
import com.zennoren.content.db.entity.RadioScheduleEntity
import com.zennoren.content.db.entity.RelatedArticleEntity
import com.zennoren.content.db.entity.SeasonEntity
import com.zennoren.content.db.entity.SeasonEntity.EpisodeListEntity
import com.zennoren.content.db.entity.SeasonEntity.PagerEntity
import org.threeten.bp.Instant

/**
 * This class implements ComponentDao over a RoomDatabase. The private fetchers fill
 * caller-supplied maps keyed by component id, or by program_file for radio schedules, with rows
 * from the related tables.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "REDUNDANT_PROJECTION", "SUSPICIOUS_VARARG_USE_AS_SPREAD")
class ComponentDao_Impl(
  __db: RoomDatabase,
) : ComponentDao {
  private val __db: RoomDatabase

  /**
   * Each adapter writes one entity type into its own table.
   */
  private val __insertAdapterOfComponentEntity: EntityInsertAdapter<ComponentEntity>

  private val __insertAdapterOfComponentProgramEntity:
      EntityInsertAdapter<ComponentProgramEntity>

  private val __insertAdapterOfComponentSeasonEntity:
      EntityInsertAdapter<ComponentSeasonEntity>

  private val __insertAdapterOfComponentRelatedArticleEntity:
      EntityInsertAdapter<ComponentRelatedArticleEntity>

  private val __insertAdapterOfComponentFtsEntity: EntityInsertAdapter<ComponentFtsEntity>

  private val __insertAdapterOfRelatedArticleEntity: EntityInsertAdapter<RelatedArticleEntity>

  private val __insertAdapterOfResultEntity: EntityInsertAdapter<ResultEntity>

  private val __insertAdapterOfEpisodeListEntity: EntityInsertAdapter<EpisodeListEntity>

  private val __insertAdapterOfPagerEntity: EntityInsertAdapter<PagerEntity>

  private val __insertAdapterOfSeasonEntity: EntityInsertAdapter<SeasonEntity>

  private fun __fetchRelationshipprogramAscomZennorenContentDbEntityProgramEntity(
    _connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<ProgramEntity>>,
  ) {
    // With no keys, no query is prepared and the map is left untouched.
    if (_map.isEmpty()) return
    // SQLite's classic limit is 999 bound parameters per statement. Larger maps are split into
    // smaller sub-maps and this method runs again on each, so every query stays within the limit.
    // The true flag matches this map's list values.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipprogramAscomZennorenContentDbEntityProgramEntity(_connection, _tmpMap)
      }
      return
    }
    val _stmtSql: String = buildString {
      // The column order here fixes the numeric indexes used when reading each row below.
      append("SELECT `program`.`guid` AS `guid`,`program`.`schedule_date` AS `schedule_date`,`program`.`startTime` AS `startTime`,`program`.`duration` AS `duration`,`program`.`type` AS `type`,`program`.`title` AS `title`,`program`.`episode` AS `episode`,`program`.`description` AS `description`,`program`.`artistes` AS `artistes`,`program`.`masterRefKey` AS `masterRefKey`,`program`.`programFile` AS `programFile`,_junction.`component_id` FROM `component_program` AS _junction INNER JOIN `program` ON (_junction.`program_id` = `program`.`guid`)")
      append(" WHERE _junction.`component_id` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(_inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
    var _argIndex: Int = 1
    // Parameters are 1-based, and one is bound per key in map iteration order, matching the
    // placeholder count from _map.size.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The select list has 11 program columns at indexes 0 to 10, so _junction.component_id is at
      // index 11. This constant must move whenever the select list changes.
      val _itemKeyIndex: Int = 11
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows for keys missing from the map are skipped. The caller must add an empty list for
        // each component id, because matches are only appended to existing lists. Duplicate
        // junction rows add duplicate entries.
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
          _item_1 = ProgramEntity(_tmpGuid,_tmpSchedule_date,_tmpStartTime,_tmpDuration,_tmpType,_tmpTitle,_tmpEpisode,_tmpDescription,_tmpArtistes,_tmpMasterRefKey,_tmpProgramFile)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The statement is closed on every exit from the loop: normal end, early return or
      // exception.
      _stmt.close()
    }
  }

  private fun __fetchRelationshipradioScheduleAscomZennorenContentDbEntityRadioScheduleEntity(
    _connection: SQLiteConnection,
    _map: ArrayMap<String, RadioScheduleEntity>,
  ) {
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      // The false flag matches this map's single values, where each key holds at most one
      // schedule.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipradioScheduleAscomZennorenContentDbEntityRadioScheduleEntity(_connection, _tmpMap)
      }
      return
    }
    val _stmtSql: String = buildString {
      append("SELECT `program_file`,`channel`,`weekdays`,`saturday`,`sunday` FROM `radio_schedule` WHERE `program_file` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(_inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The key column is looked up by name. If it is absent (-1), no row is read, every map value
      // stays as the caller left it, and finally still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "program_file")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfProgramFile: Int = 0
      val _columnIndexOfChannel: Int = 1
      val _columnIndexOfWeekdays: Int = 2
      val _columnIndexOfSaturday: Int = 3
      val _columnIndexOfSunday: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Only keys the caller put in the map are filled. Rows for any other program_file are
        // skipped.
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
          // weekdays parses into a list of day schedules, while saturday and sunday use a
          // different converter that yields plain programme lists.
          _tmpWeekdays = CnaTypeConverter.stringToListRadioDayProgramme(_tmp)
          val _tmpSaturday: List<RadioScheduleEntity.RadioDayScheduleEntity.RadioProgrammeEntity>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfSaturday)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSaturday)
          }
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
          // Each matching row replaces the value already stored for its key. Keys with no row keep
          // their earlier value. If several rows share a key, the last one wins.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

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
      append("SELECT `related_article`.`id` AS `id`,`related_article`.`title` AS `title`,`related_article`.`site_label` AS `site_label`,`related_article`.`site` AS `site`,`related_article`.`content_id` AS `content_id`,`related_article`.`url` AS `url`,`related_article`.`click_tracker` AS `click_tracker`,`related_article`.`thumbnail` AS `thumbnail`,`related_article`.`thumbnail_5x4` AS `thumbnail_5x4`,`related_article`.`publish_date` AS `publish_date`,`related_article`.`mobile_widget_id` AS `mobile_widget_id`,`related_article`.`duration` AS `duration`,`related_article`.`category` AS `category`,`related_article`.`type` AS `type`,_junction.`component_id` FROM `component_related_article` AS _junction INNER JOIN `related_article` ON (_junction.`related_article_id` = `related_article`.`id`)")
      append(" WHERE _junction.`component_id` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(_inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The 14 related_article columns take indexes 0 to 13, so _junction.component_id is at index
      // 14. Keep this in step with the select list.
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
          // publish_date is stored as an integer column, and the shared converter turns it into an
          // Instant.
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
            // The stored 64-bit value is truncated to Int, so values outside Int range wrap. For
            // example, 3000000000 becomes -1294967296.
            _tmpDuration = _stmt.getLong(11).toInt()
          }
          val _tmpCategory: String?
          if (_stmt.isNull(12)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(12)
          }
          val _tmpType: Int
          // type is read without a null check. The entity requires a non-null Int.
          _tmpType = _stmt.getLong(13).toInt()
          _item_1 = RelatedArticleEntity(_tmpId,_tmpTitle,_tmpSiteLabel,_tmpSite,_tmpContentId,_tmpUrl,_tmpClickTracker,_tmpThumbnail,_tmpThumbnail5X4,_tmpPublishDate,_tmpMobileWidgetId,_tmpDuration,_tmpCategory,_tmpType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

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
      // Seasons are joined on master_id, not on the season id. A component linked to a master_id
      // receives every season that shares that master_id.
      append("SELECT `season`.`id` AS `id`,`season`.`program_id` AS `program_id`,`season`.`season_id` AS `season_id`,`season`.`name` AS `name`,`season`.`episode_count` AS `episode_count`,`season`.`results` AS `results`,`season`.`pager` AS `pager`,`season`.`master_id` AS `master_id`,_junction.`component_id` FROM `component_season` AS _junction INNER JOIN `season` ON (_junction.`master_id` = `season`.`master_id`)")
      append(" WHERE _junction.`component_id` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(_inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The 8 season columns take indexes 0 to 7, so _junction.component_id is at index 8. Keep
      // this in step with the select list.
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
          // The non-null results field cannot take a null from the converter. A null here throws
          // IllegalStateException and aborts the whole fetch, and finally still closes the
          // statement.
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
          // The same rule applies to pager: a null from the converter ends the fetch with an
          // exception.
          val _tmp_3: PagerEntity? = CnaTypeConverter.stringToPagerEntity(_tmp_2)
          if (_tmp_3 == null) {
              error("Expected NON-NULL 'com.zennoren.content.db.entity.SeasonEntity.PagerEntity', but it was NULL.")
          } else {
            _tmpPager = _tmp_3
          }
          val _tmpMasterId: String
          _tmpMasterId = _stmt.getText(7)
          _item_1 = SeasonEntity(_tmpId,_tmpProgramId,_tmpSeasonId,_tmpName,_tmpEpisodeCount,_tmpResults,_tmpPager,_tmpMasterId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
