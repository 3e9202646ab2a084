/*
 * Implements SeasonDao over a RoomDatabase: it writes SeasonEntity rows into the `season` table,
 * reads one season back, and deletes unreferenced rows from several other tables. Every public
 * method hands its SQL to performSuspending on __db and works on the connection it receives. Reads
 * pass true as the read-only flag and writes pass false, and each call asks for a transaction. The
 * insert and update adapters are built once in init and bind the same eight columns in the same
 * order, with the episode list and pager turned into text by CnaTypeConverter. getSeasonById turns
 * that text back into objects. Prepared statements are closed in finally, so an exception while
 * stepping still releases them.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.SeasonEntity
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SeasonDao_Impl(
  __db: RoomDatabase,
) : SeasonDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSeasonEntity: EntityInsertAdapter<SeasonEntity>

  private val __updateAdapterOfSeasonEntity: EntityDeleteOrUpdateAdapter<SeasonEntity>
  init {
    this.__db = __db
    // INSERT OR IGNORE skips a row that conflicts with an existing key or constraint instead of
    // failing the batch or replacing the stored row.
    this.__insertAdapterOfSeasonEntity = object : EntityInsertAdapter<SeasonEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `season` (`id`,`program_id`,`season_id`,`name`,`episode_count`,`results`,`pager`,`master_id`) VALUES (?,?,?,?,?,?,?,?)"

      // Bind indexes 1 to 8 follow the column list in createQuery. Only name, episodeCount and the
      // two converted values can become NULL; id, programId, seasonId and masterId are always
      // bound as text.
      protected override fun bind(statement: SQLiteStatement, entity: SeasonEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.programId)
        statement.bindText(3, entity.seasonId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpName)
        }
        val _tmpEpisodeCount: Int? = entity.episodeCount
        if (_tmpEpisodeCount == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpEpisodeCount.toLong())
        }
        // The episode list is stored as text in the `results` column, not in a column named after
        // the field. If the converter returns null, NULL is stored, and getSeasonById later throws
        // when it reads that row.
        val _tmp: String? = CnaTypeConverter.resultEntityToString(entity.episodeList)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp)
        }
        val _tmp_1: String? = CnaTypeConverter.pagerEntityToString(entity.pager)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_1)
        }
        statement.bindText(8, entity.masterId)
      }
    }
    // SET rewrites all eight columns, and WHERE matches the composite key id, program_id and
    // season_id. UPDATE OR IGNORE skips a row whose change would violate a constraint, and a
    // skipped row does not count toward the returned total.
    this.__updateAdapterOfSeasonEntity = object : EntityDeleteOrUpdateAdapter<SeasonEntity>() {
      protected override fun createQuery(): String = "UPDATE OR IGNORE `season` SET `id` = ?,`program_id` = ?,`season_id` = ?,`name` = ?,`episode_count` = ?,`results` = ?,`pager` = ?,`master_id` = ? WHERE `id` = ? AND `program_id` = ? AND `season_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SeasonEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.programId)
        statement.bindText(3, entity.seasonId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpName)
        }
        val _tmpEpisodeCount: Int? = entity.episodeCount
        if (_tmpEpisodeCount == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpEpisodeCount.toLong())
        }
        val _tmp: String? = CnaTypeConverter.resultEntityToString(entity.episodeList)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp)
        }
        val _tmp_1: String? = CnaTypeConverter.pagerEntityToString(entity.pager)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_1)
        }
        statement.bindText(8, entity.masterId)
        // The WHERE values come from the same entity as parameters 1 to 3, so the key columns are
        // rewritten to the values they already hold. An entity cannot move a row to a new key
        // through this update.
        statement.bindText(9, entity.id)
        statement.bindText(10, entity.programId)
        statement.bindText(11, entity.seasonId)
      }
    }
  }

  /**
   * Deletes authors whose id is not used as author_id in story_author. Under SQL NOT IN rules, a
   * NULL author_id in that subquery makes the condition unknown for every row, so nothing is
   * deleted.
   */
  public override suspend fun clearObsoleteAuthors(): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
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
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A single step runs the DELETE to completion, because the statement returns no rows to
      // iterate.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes categories whose id is not used as category_id in any story_category row.
   */
  public override suspend fun clearObsoleteCategories(): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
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
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The match is against mobile_widget_id in story_cia_widget, so a widget survives only while
   * some story row still points at it.
   */
  public override suspend fun clearObsoleteCiaWidgets(): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    val _sql: String = """
        |
        |        DELETE FROM cia_widget
        |        WHERE id NOT IN (
        |            SELECT DISTINCT(mobile_widget_id)
        |            FROM story_cia_widget
        |        )
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * A related article is kept if either component_related_article or widget_related_article refers
   * to it, and it is deleted only when both lists lack its id.
   */
  public override suspend fun clearObsoleteRelatedArticles(): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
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
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Melsadex rows are matched by url, not by id.
   */
  public override suspend fun clearObsoleteMelsadex(): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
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
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Topics survive if they are linked to a story or listed in topic_order, so ordered topics with
   * no stories are kept.
   */
  public override suspend fun clearObsoleteTopics(): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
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
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The lookup is by master_id, not by the id column. The method never returns null: it throws
   * IllegalStateException when no row matches or when a stored episode list or pager converts to
   * null.
   */
  public override suspend fun getSeasonById(masterId: String): SeasonEntity = performSuspending(__db, true, true) { _connection: SQLiteConnection ->
    val _sql: String = """
        |
        |        SELECT *
        |        FROM season
        |        WHERE master_id = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, masterId)
      // Column positions are looked up by name in the SELECT * result, so the table's column order
      // does not matter, but a missing column throws.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfProgramId: Int = getColumnIndexOrThrow(_stmt, "program_id")
      val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "season_id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfEpisodeCount: Int = getColumnIndexOrThrow(_stmt, "episode_count")
      val _columnIndexOfEpisodeList: Int = getColumnIndexOrThrow(_stmt, "results")
      val _columnIndexOfPager: Int = getColumnIndexOrThrow(_stmt, "pager")
      val _columnIndexOfMasterId: Int = getColumnIndexOrThrow(_stmt, "master_id")
      val _result: SeasonEntity
      // Only the first matching row is read; if several seasons share a master_id, the rest are
      // ignored and which row comes first is not fixed by the query.
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpProgramId: String
        _tmpProgramId = _stmt.getText(_columnIndexOfProgramId)
        val _tmpSeasonId: String
        _tmpSeasonId = _stmt.getText(_columnIndexOfSeasonId)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpEpisodeCount: Int?
        if (_stmt.isNull(_columnIndexOfEpisodeCount)) {
          _tmpEpisodeCount = null
        } else {
          // SQLite returns integers as Long. toInt keeps the low 32 bits, so 4294967297 would
          // become 1.
          _tmpEpisodeCount = _stmt.getLong(_columnIndexOfEpisodeCount).toInt()
        }
        val _tmpEpisodeList: SeasonEntity.EpisodeListEntity
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfEpisodeList)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfEpisodeList)
        }
        // A NULL column reaches the converter as null. The entity field is non-null, so a null
        // result is turned into an error instead of being stored.
        val _tmp_1: SeasonEntity.EpisodeListEntity? = CnaTypeConverter.stringToResultEntity(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'com.zennoren.content.db.entity.SeasonEntity.EpisodeListEntity', but it was NULL.")
        } else {
          _tmpEpisodeList = _tmp_1
        }
        val _tmpPager: SeasonEntity.PagerEntity
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfPager)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfPager)
        }
        val _tmp_3: SeasonEntity.PagerEntity? = CnaTypeConverter.stringToPagerEntity(_tmp_2)
        if (_tmp_3 == null) {
          error("Expected NON-NULL 'com.zennoren.content.db.entity.SeasonEntity.PagerEntity', but it was NULL.")
        } else {
          _tmpPager = _tmp_3
        }
        val _tmpMasterId: String
        _tmpMasterId = _stmt.getText(_columnIndexOfMasterId)
        _result = SeasonEntity(_tmpId,_tmpProgramId,_tmpSeasonId,_tmpName,_tmpEpisodeCount,_tmpEpisodeList,_tmpPager,_tmpMasterId)
      } else {
        // An empty result throws instead of returning null, so callers that may ask for a missing
        // master_id must catch the exception.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.zennoren.content.db.entity.SeasonEntity>.")
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The whole array is inserted in one transaction. The returned list has one entry per entity, in
   * input order.
   */
  public override suspend fun insert(entities: Array<SeasonEntity>): List<Long> = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __insertAdapterOfSeasonEntity.insertAndReturnIdsList(_connection, entities)
  }

  /**
   * Returns the total number of rows changed across all entities; an entity whose key matches no
   * row adds 0.
   */
  public override suspend fun update(entities: Array<SeasonEntity>): Int = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __updateAdapterOfSeasonEntity.handleMultiple(_connection, entities)
  }

  public override suspend fun insert(list: List<SeasonEntity>): List<Long> = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __insertAdapterOfSeasonEntity.insertAndReturnIdsList(_connection, list)
  }

  public override suspend fun update(list: List<SeasonEntity>): Int = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __updateAdapterOfSeasonEntity.handleMultiple(_connection, list)
  }

  public companion object {
    /**
     * CnaTypeConverter is called as a static object in the bind and read code, so no converter
     * instance has to be supplied to the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
