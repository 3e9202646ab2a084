/*
 * Implements LiveEventDao on a Room database. Three statement adapters are built once in init and
 * bind a LiveEventEntity's eight columns: one inserts, one updates by id and one deletes by id.
 * The array and list overloads hand their entities to these adapters inside a write transaction.
 * getLiveEvents prepares SQL on the connection that performSuspending supplies, binds arguments,
 * steps through the rows and rebuilds entities, closing the statement in a finally block. The
 * created column passes through CnaTypeConverter in both directions, and each cleanup method runs
 * one DELETE that removes rows no listed link table still refers to.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.LiveEventEntity
import kotlin.reflect.KClass
import org.threeten.bp.Instant

@Suppress(
  "NAME_SHADOWING",
  "CAST_NEVER_SUCCEEDS",
)
/**
 * Room DAO for `live_event`. It also holds the cleanup deletes for related_article, category,
 * author, cia_widget, topic and melsadex, each run as its own write transaction.
 */
public class LiveEventDao_Impl(
  __db: RoomDatabase,
) : LiveEventDao {
  /**
   * Database that supplies the connection for every call. It is assigned from the constructor
   * argument in init before any adapter can be used.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so an entity that would break a uniqueness or other constraint is
   * skipped without an error and never replaces the stored row.
   */
  private val __insertAdapterOfLiveEventEntity: EntityInsertAdapter<LiveEventEntity>

  private val __deleteAdapterOfLiveEventEntity: EntityDeleteOrUpdateAdapter<LiveEventEntity>

  /**
   * Rewrites all eight columns of the row whose id equals the entity's id. Because of OR IGNORE, a
   * row whose new values would break a constraint is left as it was instead of throwing.
   */
  private val __updateAdapterOfLiveEventEntity: EntityDeleteOrUpdateAdapter<LiveEventEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfLiveEventEntity = object : EntityInsertAdapter<LiveEventEntity>() {
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `live_event` (`id`,`title`,`created`,`url`,`content`,`key_point`,`source`,`_order`) VALUES (?,?,?,?,?,?,?,?)"

      // Parameter positions follow the column list in createQuery. Nullable fields bind SQL NULL,
      // created is first turned into a Long by CnaTypeConverter, and keyPoint and order are
      // widened from Int to Long.
      public override fun bind(statement: SQLiteStatement, entity: LiveEventEntity) {
        statement.bindText(1, entity.id)
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        // A null from the converter is stored as NULL. getLiveEvents fails with an error when it
        // later reads such a row back.
        val _tmp: Long? = CnaTypeConverter.instantToLong(entity.created)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        if (entity.url == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.url)
        }
        if (entity.content == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.content)
        }
        if (entity.keyPoint == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, entity.keyPoint.toLong())
        }
        statement.bindText(7, entity.source)
        statement.bindLong(8, entity.order.toLong())
      }
    }
    this.__deleteAdapterOfLiveEventEntity = object : EntityDeleteOrUpdateAdapter<LiveEventEntity>() {
      public override fun createQuery(): String = "DELETE FROM `live_event` WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: LiveEventEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.__updateAdapterOfLiveEventEntity = object : EntityDeleteOrUpdateAdapter<LiveEventEntity>() {
      public override fun createQuery(): String = "UPDATE OR IGNORE `live_event` SET `id` = ?,`title` = ?,`created` = ?,`url` = ?,`content` = ?,`key_point` = ?,`source` = ?,`_order` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: LiveEventEntity) {
        statement.bindText(1, entity.id)
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        val _tmp: Long? = CnaTypeConverter.instantToLong(entity.created)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        if (entity.url == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.url)
        }
        if (entity.content == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.content)
        }
        if (entity.keyPoint == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, entity.keyPoint.toLong())
        }
        statement.bindText(7, entity.source)
        statement.bindLong(8, entity.order.toLong())
        // The ninth parameter is the WHERE key. The same id also fills slot 1, so the id column is
        // rewritten to its current value and the row keeps its identity.
        statement.bindText(9, entity.id)
      }
    }
  }

  /**
   * Inserts every entity in one write transaction and returns the list of ids that
   * insertAndReturnIdsList reports for them.
   */
  public override suspend fun insert(entitys: Array<LiveEventEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfLiveEventEntity.insertAndReturnIdsList(_connection, entitys)
  }

  /**
   * Runs one update per entity inside a single transaction and returns the total the adapter
   * reports as changed, so an entity whose id has no row adds zero.
   */
  public override suspend fun update(entitys: Array<LiveEventEntity>): Int = performSuspending(__db, false, true) { _connection ->
      var _result: Int = 0
      _result += __updateAdapterOfLiveEventEntity.handleMultiple(_connection, entitys)
      _result
  }

  /**
   * Returns at most limit events of one source, in ascending _order. For example, limit 5 with
   * eight matching rows gives the five lowest _order values; a negative limit leaves SQLite with
   * no upper bound.
   */
  public override suspend fun getLiveEvents(source: String, limit: Int): List<LiveEventEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM live_event
        |        WHERE source = ?
        |        ORDER BY _order
        |        LIMIT ?
        |        
        """.trimMargin()
    // Runs as a read-only call with no transaction. The finally block closes the statement even
    // when binding or a row conversion throws.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, source)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        // Column indexes are looked up by name once, before stepping. A missing column throws at
        // this point rather than reading the wrong slot.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfKeyPoint: Int = getColumnIndexOrThrow(_stmt, "key_point")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "_order")
        val _result: MutableList<LiveEventEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LiveEventEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreated)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreated)
          }
          val _tmpCreated: Instant
          // created must convert to a non-null Instant. A NULL column, or any value the converter
          // maps to null, makes error() throw IllegalStateException, and the whole read fails
          // rather than skipping that row.
          val _tmp_1: Instant? = CnaTypeConverter.longToInstant(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
          } else {
            _tmpCreated = _tmp_1
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpContent: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent)
          }
          val _tmpKeyPoint: Int?
          if (_stmt.isNull(_columnIndexOfKeyPoint)) {
            _tmpKeyPoint = null
          } else {
            // key_point is written from an Int, so toInt() gives back the same value for rows
            // written through this DAO.
            _tmpKeyPoint = _stmt.getLong(_columnIndexOfKeyPoint).toInt()
          }
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          // Arguments are positional and match the column order used by the insert query.
          _item = LiveEventEntity(_tmpId,_tmpTitle,_tmpCreated,_tmpUrl,_tmpContent,_tmpKeyPoint,_tmpSource,_tmpOrder)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every event of one source in a write transaction. A source with no rows simply deletes
   * nothing.
   */
  public override suspend fun clearEvents(source: String) {
    val _sql: String = """
        |
        |        DELETE FROM live_event
        |        WHERE source = ?
        |        
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, source)
        // One step executes the DELETE. It yields no rows, so the step result is not needed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The list overloads behave like the array versions above and share the same adapters.
   */
  public override suspend fun insert(entities: List<LiveEventEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfLiveEventEntity.insertAndReturnIdsList(_connection, entities)
  }

  public override suspend fun update(entities: List<LiveEventEntity>): Int = performSuspending(__db, false, true) { _connection ->
      var _result: Int = 0
      _result += __updateAdapterOfLiveEventEntity.handleMultiple(_connection, entities)
      _result
  }

  /**
   * Matches rows by id only, so the other fields of the passed entities play no part. An id with
   * no stored row changes nothing.
   */
  public override suspend fun delete(list: List<LiveEventEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfLiveEventEntity.handleMultiple(_connection, list)
    }
  }

  /**
   * An article stays while component_related_article or widget_related_article still lists its id.
   * Only articles absent from both tables are removed; for example, one listed only in
   * widget_related_article is kept.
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
   * Deletes categories that no story_category row links to, in its own write transaction.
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
   * Deletes authors that no story_author row links to.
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
   * cia_widget ids are checked against story_cia_widget.mobile_widget_id, not against a column
   * named id.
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
   * A topic survives if a story links to it or if topic_order lists it. It is deleted only when it
   * is absent from both.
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
   * Melsadex rows are matched by url, not by id.
   */
  public override suspend fun clearObsoleteMelsadex() {
    // The decision depends only on url, so two melsadex rows that share a url are kept or deleted
    // together.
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

  public companion object {
    /**
     * Returns an empty list because CnaTypeConverter is called directly through its name rather
     * than supplied as a converter instance.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
