/*
 * Implements RadioScheduleDao over a RoomDatabase: two adapters bind the five columns of a
 * RadioScheduleEntity into INSERT OR IGNORE and UPDATE OR IGNORE statements on radio_schedule, and
 * CnaTypeConverter turns the three schedule lists into text. The insert and update overloads, for
 * arrays and for lists, run their adapter inside performSuspending on a writable connection within
 * a transaction. The get method returns a Flow that runs its query again whenever radio_schedule
 * changes, and it decodes the row through the same converter. Each clearObsolete method runs one
 * DELETE that removes rows whose key no longer appears in the linking tables.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.RadioScheduleEntity
import com.zennoren.content.db.entity.RadioScheduleEntity.RadioDayScheduleEntity
import com.zennoren.content.db.entity.RadioScheduleEntity.RadioDayScheduleEntity.RadioProgrammeEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import androidx.room.util.getColumnIndexOrThrow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RadioScheduleDao_Impl(
  __db: RoomDatabase,
) : RadioScheduleDao {
  private val __db: RoomDatabase

  /**
   * Uses OR IGNORE, so an entity that breaks a constraint on insert is skipped instead of raising
   * an error, and the rest of the batch still goes in.
   */
  private val __insertAdapterOfRadioScheduleEntity: EntityInsertAdapter<RadioScheduleEntity>

  /**
   * Finds the row by program_file. OR IGNORE skips any row whose update would break a constraint.
   */
  private val __updateAdapterOfRadioScheduleEntity: EntityDeleteOrUpdateAdapter<RadioScheduleEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfRadioScheduleEntity = object : EntityInsertAdapter<RadioScheduleEntity>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `radio_schedule` (`program_file`,`channel`,`weekdays`,`saturday`,`sunday`) VALUES (?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: RadioScheduleEntity) {
        // program_file is always bound as text with no null check. The other four columns may be
        // SQL NULL.
        statement.bindText(1, entity.programFile)
        val _tmpChannel: String? = entity.channel
        if (_tmpChannel == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpChannel)
        }
        // weekdays holds day-schedule entries while saturday and sunday hold programme entries, so
        // each uses its own converter. A null string from either converter is stored as SQL NULL.
        val _tmpWeekdays: String? = CnaTypeConverter.listRadioDayProgrammeToString(entity.weekdays)
        if (_tmpWeekdays == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpWeekdays)
        }
        val _tmpSaturday: String? = CnaTypeConverter.listRadioProgrammeToString(entity.saturday)
        if (_tmpSaturday == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSaturday)
        }
        val _tmpSunday: String? = CnaTypeConverter.listRadioProgrammeToString(entity.sunday)
        if (_tmpSunday == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSunday)
        }
      }
    }
    this.__updateAdapterOfRadioScheduleEntity = object : EntityDeleteOrUpdateAdapter<RadioScheduleEntity>() {
      public override fun createQuery(): String =
          "UPDATE OR IGNORE `radio_schedule` SET `program_file` = ?,`channel` = ?,`weekdays` = ?,`saturday` = ?,`sunday` = ? WHERE `program_file` = ?"

      public override fun bind(statement: SQLiteStatement, entity: RadioScheduleEntity) {
        statement.bindText(1, entity.programFile)
        val _tmpChannel: String? = entity.channel
        if (_tmpChannel == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpChannel)
        }
        val _tmpWeekdays: String? = CnaTypeConverter.listRadioDayProgrammeToString(entity.weekdays)
        if (_tmpWeekdays == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpWeekdays)
        }
        val _tmpSaturday: String? = CnaTypeConverter.listRadioProgrammeToString(entity.saturday)
        if (_tmpSaturday == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSaturday)
        }
        val _tmpSunday: String? = CnaTypeConverter.listRadioProgrammeToString(entity.sunday)
        if (_tmpSunday == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSunday)
        }
        // Parameter 6 is the WHERE key and receives the same programFile as the SET clause, so an
        // update never moves a row to another key. An entity whose programFile is not in the table
        // changes 0 rows.
        statement.bindText(6, entity.programFile)
      }
    }
  }

  /**
   * Returns the row ids that insertAndReturnIdsList collects from the array, in the array's order.
   */
  public override suspend fun insert(entitys: Array<RadioScheduleEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRadioScheduleEntity.insertAndReturnIdsList(_connection, entitys)
  }

  /**
   * handleMultiple adds up the rows changed across the entities. For example, 3 entities where one
   * has no matching program_file give 2.
   */
  public override suspend fun update(entitys: Array<RadioScheduleEntity>): Int =
      performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfRadioScheduleEntity.handleMultiple(_connection, entitys)
    _result
  }

  /**
   * Same behaviour as the array overload, but takes a List.
   */
  public override suspend fun insert(list: List<RadioScheduleEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRadioScheduleEntity.insertAndReturnIdsList(_connection, list)
  }

  /**
   * Same counting as the array update, but takes a List.
   */
  public override suspend fun update(list: List<RadioScheduleEntity>): Int =
      performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfRadioScheduleEntity.handleMultiple(_connection, list)
    _result
  }

  /**
   * The id argument is matched against the channel column. The query has no ORDER BY and only the
   * first row is read, so if several rows share a channel, which one is emitted is not fixed.
   */
  public override fun get(id: String): Flow<RadioScheduleEntity?> {
    val _sql: String = """
            SELECT * FROM radio_schedule
            WHERE channel = ?
        """
    // The table list names radio_schedule, so any write to that table through this database makes
    // the Flow run the query again and emit a fresh value.
    return createFlow(__db, false, arrayOf("radio_schedule")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Column positions are looked up by name because SELECT * fixes no order. The lookup
        // throws if a column is missing from the table.
        val _columnIndexOfProgramFile: Int = getColumnIndexOrThrow(_stmt, "program_file")
        val _columnIndexOfChannel: Int = getColumnIndexOrThrow(_stmt, "channel")
        val _columnIndexOfWeekdays: Int = getColumnIndexOrThrow(_stmt, "weekdays")
        val _columnIndexOfSaturday: Int = getColumnIndexOrThrow(_stmt, "saturday")
        val _columnIndexOfSunday: Int = getColumnIndexOrThrow(_stmt, "sunday")
        val _result: RadioScheduleEntity?
        if (_stmt.step()) {
          val _tmpProgramFile: String
          _tmpProgramFile = _stmt.getText(_columnIndexOfProgramFile)
          val _tmpChannel: String?
          if (_stmt.isNull(_columnIndexOfChannel)) {
            _tmpChannel = null
          } else {
            _tmpChannel = _stmt.getText(_columnIndexOfChannel)
          }
          val _tmpWeekdays: List<RadioDayScheduleEntity>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfWeekdays)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfWeekdays)
          }
          // A NULL column reaches the converter as null, and the converter decides the resulting
          // list value.
          _tmpWeekdays = CnaTypeConverter.stringToListRadioDayProgramme(_tmp)
          val _tmpSaturday: List<RadioProgrammeEntity>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfSaturday)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSaturday)
          }
          _tmpSaturday = CnaTypeConverter.stringToListRadioProgramme(_tmp_1)
          val _tmpSunday: List<RadioProgrammeEntity>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfSunday)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfSunday)
          }
          _tmpSunday = CnaTypeConverter.stringToListRadioProgramme(_tmp_2)
          _result = RadioScheduleEntity(_tmpProgramFile, _tmpChannel, _tmpWeekdays, _tmpSaturday,
              _tmpSunday)
        } else {
          // Emits null instead of failing when no schedule exists for the channel.
          _result = null
        }
        return@createFlow _result
      } finally {
        // The statement is closed even when a converter or a column lookup throws.
        _stmt.close()
      }
    }
  }

  /**
   * Keeps an author only while some story_author row refers to its id. If author_id is NULL in any
   * row, NOT IN matches nothing and no author is deleted.
   */
  public override suspend fun clearObsoleteAuthors(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        DELETE FROM author
        WHERE id
        NOT IN (
            SELECT DISTINCT(author_id)
            FROM story_author
        )
    """
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A single step runs the DELETE, which returns no rows to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes categories that no story_category row refers to. The same NULL rule for NOT IN applies
   * here.
   */
  public override suspend fun clearObsoleteCategories(): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        DELETE FROM category
        WHERE id
        NOT IN (
            SELECT DISTINCT(category_id)
            FROM story_category
        )
    """
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * A topic survives if story_topic or topic_order refers to it. It is deleted only when neither
   * does.
   */
  public override suspend fun clearObsoleteTopics(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        DELETE FROM topic
        WHERE 
        id NOT IN (
            SELECT DISTINCT(topic_id)
            FROM story_topic
        )
        AND
        id NOT IN (
            SELECT DISTINCT(topic_id)
            FROM topic_order
        )
    """
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The melsadex key is its url, checked against story_melsadex.melsadex_url.
   */
  public override suspend fun clearObsoleteMelsadex(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
            DELETE FROM melsadex
            WHERE url
            NOT IN (
            SELECT DISTINCT(melsadex_url)
            FROM story_melsadex
            )
        """
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * cia_widget.id is compared with mobile_widget_id in story_cia_widget.
   */
  public override suspend fun clearObsoleteCiaWidgets(): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        DELETE FROM cia_widget
        WHERE id NOT IN (
            SELECT DISTINCT(mobile_widget_id)
            FROM story_cia_widget
        )
        """
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * A related article is kept if component_related_article or widget_related_article still lists
   * its id.
   */
  public override suspend fun clearObsoleteRelatedArticles(): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        DELETE FROM related_article
        WHERE id NOT IN (
            SELECT DISTINCT(related_article_id)
            FROM component_related_article
        ) AND id NOT IN (
            SELECT DISTINCT(id)
            FROM widget_related_article
        )
        """
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list: the CnaTypeConverter calls above are made directly on it, not through
     * a converter instance supplied by the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
