/*
 * Stores breaking-news items and per-item close times in Room, exposes the currently visible items
 * as a Flow, and deletes orphaned rows from several content tables. The insert and update adapters
 * are built once in the init blocks and reused by every write method. Each suspend write runs
 * through performSuspending with a writable connection in a transaction. findAvailable joins
 * breaking_news with last_close, so storing a LastCloseEntity hides the matching item until its
 * changed time moves past the close time. Instants are stored as longs through CnaTypeConverter,
 * and booleans are stored as 0 or 1.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.BreakingNewsEntity
import com.zennoren.content.db.entity.LastCloseEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class BreakingNewsDao_Impl(
  __db: RoomDatabase,
) : BreakingNewsDao {
  private val __db: RoomDatabase

  /**
   * Shared by both insert overloads; its column order must match the placeholder order that bind
   * fills.
   */
  private val __insertAdapterOfBreakingNewsEntity: EntityInsertAdapter<BreakingNewsEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfBreakingNewsEntity = object : EntityInsertAdapter<BreakingNewsEntity>() {
      // OR IGNORE leaves an existing row with the same id untouched, so re-inserting a known item
      // does not refresh its fields; update does that.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `breaking_news` (`id`,`block_title`,`headline`,`changed`,`disable`,`start`,`end`,`story_id`,`type`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BreakingNewsEntity) {
        // breakingUuid is non-null and binds directly; every other column binds NULL when its
        // source value or converted value is null.
        statement.bindText(1, entity.breakingUuid)
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLabel)
        }
        val _tmpHeadline: String? = entity.headline
        if (_tmpHeadline == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpHeadline)
        }
        val _tmpchanged: Long? = CnaTypeConverter.instantToLong(entity.updatedDate)
        if (_tmpchanged == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpchanged)
        }
        // status true is stored as 1, false as 0 and null as NULL in the disable column;
        // findAvailable keeps only disable = 0, so an entity with status false is the one that can
        // be shown.
        val _tmpdisable: Int? = entity.status?.let { if (it) 1 else 0 }
        if (_tmpdisable == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpdisable.toLong())
        }
        val _tmpstart: Long? = CnaTypeConverter.instantToLong(entity.startDate)
        if (_tmpstart == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpstart)
        }
        val _tmpend: Long? = CnaTypeConverter.instantToLong(entity.endDate)
        if (_tmpend == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpend)
        }
        // brief is stored in story_id and attachedStory in type, and findAvailable passes them
        // back in the same constructor positions, so the pairing stays symmetric.
        val _tmpStoryId: String? = entity.brief
        if (_tmpStoryId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpStoryId)
        }
        val _tmpType: String? = entity.attachedStory
        if (_tmpType == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpType)
        }
      }
    }
  }

  /**
   * Returns one row id per entity, in input order.
   */
  public override suspend fun insert(entitys: Array<BreakingNewsEntity>): List<Long> = performSuspending(__db, false, true) {
    _connection ->
    __insertAdapterOfBreakingNewsEntity.insertAndReturnIdsList(_connection, entitys)
  }

  private val __insertAdapterOfLastCloseEntity: EntityInsertAdapter<LastCloseEntity>
  init {
    this.__insertAdapterOfLastCloseEntity = object : EntityInsertAdapter<LastCloseEntity>() {
      // OR REPLACE keeps one close time per item id, so a newer close overwrites the older one.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `last_close` (`id`,`last_close`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LastCloseEntity) {
        statement.bindText(1, entity.id)
        val _tmpLastClose: Long? = CnaTypeConverter.instantToLong(entity.lastClose)
        if (_tmpLastClose == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpLastClose)
        }
      }
    }
  }

  /**
   * Emits a change on last_close, which re-runs any active findAvailable flow.
   */
  public override suspend fun insertLastClose(entity: LastCloseEntity): Unit = performSuspending(__db, false, true) {
    _connection ->
    __insertAdapterOfLastCloseEntity.insert(_connection, entity)
  }

  private val __updateAdapterOfBreakingNewsEntity: EntityDeleteOrUpdateAdapter<BreakingNewsEntity>
  init {
    this.__updateAdapterOfBreakingNewsEntity = object : EntityDeleteOrUpdateAdapter<BreakingNewsEntity>() {
      // Rows are matched on id; an entity whose id has no row changes nothing.
      protected override fun createQuery(): String = "UPDATE OR IGNORE `breaking_news` SET `id` = ?,`block_title` = ?,`headline` = ?,`changed` = ?,`disable` = ?,`start` = ?,`end` = ?,`story_id` = ?,`type` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BreakingNewsEntity) {
        statement.bindText(1, entity.breakingUuid)
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLabel)
        }
        val _tmpHeadline: String? = entity.headline
        if (_tmpHeadline == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpHeadline)
        }
        val _tmpchanged: Long? = CnaTypeConverter.instantToLong(entity.updatedDate)
        if (_tmpchanged == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpchanged)
        }
        val _tmpdisable: Int? = entity.status?.let { if (it) 1 else 0 }
        if (_tmpdisable == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpdisable.toLong())
        }
        val _tmpstart: Long? = CnaTypeConverter.instantToLong(entity.startDate)
        if (_tmpstart == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpstart)
        }
        val _tmpend: Long? = CnaTypeConverter.instantToLong(entity.endDate)
        if (_tmpend == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpend)
        }
        val _tmpStoryId: String? = entity.brief
        if (_tmpStoryId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpStoryId)
        }
        val _tmpType: String? = entity.attachedStory
        if (_tmpType == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpType)
        }
        // The tenth placeholder is the WHERE key; it is the same breakingUuid as the first, so the
        // id column keeps its value.
        statement.bindText(10, entity.breakingUuid)
      }
    }
  }

  /**
   * handleMultiple returns the total count of rows changed across all entities, so missing ids
   * simply add 0.
   */
  public override suspend fun update(entitys: Array<BreakingNewsEntity>): Int = performSuspending(__db, false, true) {
    _connection ->
    __updateAdapterOfBreakingNewsEntity.handleMultiple(_connection, entitys)
  }

  /**
   * Same statement and adapter as the array overload.
   */
  public override suspend fun insert(entitys: List<BreakingNewsEntity>): List<Long> = performSuspending(__db, false, true) {
    _connection ->
    __insertAdapterOfBreakingNewsEntity.insertAndReturnIdsList(_connection, entitys)
  }

  /**
   * Same statement and adapter as the array overload.
   */
  public override suspend fun update(entitys: List<BreakingNewsEntity>): Int = performSuspending(__db, false, true) {
    _connection ->
    __updateAdapterOfBreakingNewsEntity.handleMultiple(_connection, entitys)
  }

  /**
   * The visibility window includes start and excludes end. For example, with time 1000, start 900,
   * end NULL, disable 0, changed 500 and last_close 600, the row is dropped because 600 < 500
   * fails. Once changed becomes 700, it shows again. An end of 1000 hides the row at time 1000.
   */
  public override fun findAvailable(time: Instant): Flow<List<BreakingNewsEntity>> {
    val _sql: String = """
            |
            |            SELECT breaking_news.*
            |            FROM breaking_news
            |            LEFT JOIN last_close
            |            ON breaking_news.id = last_close.id
            |            WHERE (start IS NULL OR start <= ?)
            |            AND (end IS NULL OR end > ?)
            |            AND disable = 0
            |            AND (last_close is NULL OR last_close < changed)
            |            
            """.trimMargin()
    // The query re-runs only when breaking_news or last_close changes, and time stays the value
    // passed in. A row whose window opens later therefore appears only after one of those tables
    // changes or a new flow is collected.
    return createFlow(__db, false, arrayOf("breaking_news", "last_close")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The SQL has two placeholders, one for the start bound and one for the end bound, so the
        // same instant is converted and bound twice.
        val _tmpstart: Long? = CnaTypeConverter.instantToLong(time)
        if (_tmpstart == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpstart)
        }
        _argIndex = 2
        val _tmpend: Long? = CnaTypeConverter.instantToLong(time)
        if (_tmpend == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpend)
        }
        // Only breaking_news.* is selected, so the last_close columns are not in the result, and
        // each lookup throws if the named column is absent.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "block_title")
        val _columnIndexOfHeadline: Int = getColumnIndexOrThrow(_stmt, "headline")
        val _columnIndexOfChanged: Int = getColumnIndexOrThrow(_stmt, "changed")
        val _columnIndexOfDisable: Int = getColumnIndexOrThrow(_stmt, "disable")
        val _columnIndexOfStart: Int = getColumnIndexOrThrow(_stmt, "start")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "story_id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<BreakingNewsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpHeadline: String?
          if (_stmt.isNull(_columnIndexOfHeadline)) {
            _tmpHeadline = null
          } else {
            _tmpHeadline = _stmt.getText(_columnIndexOfHeadline)
          }
          val _tmpchanged: Instant?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfChanged)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfChanged)
          }
          // changed is required by the entity. A row with NULL changed, or one the converter maps
          // to null, ends the whole query with an IllegalStateException.
          val _tmp_1: Instant? = CnaTypeConverter.longToInstant(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
          } else {
            _tmpchanged = _tmp_1
          }
          val _tmpdisable: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfDisable)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfDisable).toInt()
          }
          // Any nonzero value becomes true; rows that pass the disable = 0 filter always yield
          // false here.
          _tmpdisable = _tmp_2?.let { it != 0 }
          val _tmpstart: Instant?
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfStart)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfStart)
          }
          _tmpstart = CnaTypeConverter.longToInstant(_tmp_3)
          val _tmpend: Instant?
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfEnd)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfEnd)
          }
          _tmpend = CnaTypeConverter.longToInstant(_tmp_4)
          val _tmpStoryId: String?
          if (_stmt.isNull(_columnIndexOfStoryId)) {
            _tmpStoryId = null
          } else {
            _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          _result.add(BreakingNewsEntity(_tmpId, _tmpLabel, _tmpHeadline, _tmpchanged, _tmpdisable,
              _tmpstart, _tmpend, _tmpStoryId, _tmpType))
        }
        _result
      } finally {
        // The statement is closed whether binding, stepping or mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every breaking-news row whose id is not in list; last_close rows are not touched. An
   * empty list produces NOT IN (), which SQLite accepts and treats as true for every row, so all
   * breaking-news rows are deleted.
   */
  public override suspend fun deleteExcept(list: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        DELETE ")
    _stringBuilder.append("\n")
    _stringBuilder.append("        FROM breaking_news")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE id NOT IN (")
    val _inputSize: Int = list.size
    // One placeholder per id, so three ids give (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order, starting at 1, to match the placeholders.
        for (_item: String in list) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes authors that no story_author row references. Under SQL NOT IN rules, a NULL author_id
   * in the subquery makes the test unknown for every row, and nothing is deleted.
   */
  public override suspend fun clearObsoleteAuthors() {
    val _sql: String = """
            |
            |        DELETE FROM author
            |        WHERE id
            |        NOT IN (
            |            SELECT DISTINCT(author_id)
            |            FROM story_author
            |        )
            |    
            """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes cia_widget rows whose id no story_cia_widget row references through mobile_widget_id.
   */
  public override suspend fun clearObsoleteCiaWidgets() {
    val _sql: String = """
            |
            |        DELETE FROM cia_widget
            |        WHERE id NOT IN (
            |            SELECT DISTINCT(mobile_widget_id)
            |            FROM story_cia_widget
            |        )
            |        
            """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A related article is kept if either component_related_article or widget_related_article still
   * references it; only rows absent from both are deleted.
   */
  public override suspend fun clearObsoleteRelatedArticles() {
    val _sql: String = """
            |
            |        DELETE FROM related_article
            |        WHERE id NOT IN (
            |            SELECT DISTINCT(related_article_id)
            |            FROM component_related_article
            |        ) AND id NOT IN (
            |            SELECT DISTINCT(id)
            |            FROM widget_related_article
            |        )
            |        
            """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * melsadex rows are keyed by url, so orphans are found by url instead of id.
   */
  public override suspend fun clearObsoleteMelsadex() {
    // The url column is compared with story_melsadex.melsadex_url.
    val _sql: String = """
            |
            |            DELETE FROM melsadex
            |            WHERE url
            |            NOT IN (
            |            SELECT DISTINCT(melsadex_url)
            |            FROM story_melsadex
            |            )
            |        
            """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A topic survives if it is linked to a story or listed in topic_order; only topics absent from
   * both are deleted.
   */
  public override suspend fun clearObsoleteTopics() {
    val _sql: String = """
            |
            |        DELETE FROM topic
            |        WHERE 
            |        id NOT IN (
            |            SELECT DISTINCT(topic_id)
            |            FROM story_topic
            |        )
            |        AND
            |        id NOT IN (
            |            SELECT DISTINCT(topic_id)
            |            FROM topic_order
            |        )
            |    
            """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes categories that no story_category row references.
   */
  public override suspend fun clearObsoleteCategories() {
    val _sql: String = """
            |
            |        DELETE FROM category
            |        WHERE id
            |        NOT IN (
            |            SELECT DISTINCT(category_id)
            |            FROM story_category
            |        )
            |    
            """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * No converter classes are listed; conversions here are direct calls on CnaTypeConverter.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
