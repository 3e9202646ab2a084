/*
 * Maps calls for the `shorts` table onto SQL that runs over a connection from the RoomDatabase
 * passed in. Four adapters are built once in init and hold the insert, delete and two update
 * statements. They bind a ShortsEntity's three text fields, and the single, list and array methods
 * hand their rows to them. Every method but deleteAll runs through performSuspending inside a
 * transaction, and only getAllSwipedShorts sets the read-only flag. deleteAll uses performBlocking
 * and holds the calling thread. The clearObsolete methods run raw DELETEs on other tables and
 * remove rows that no link table refers to any more.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.entity.ShortsEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class ShortsDao_Impl(
  __db: RoomDatabase,
) : ShortsDao {
  private val __db: RoomDatabase

  private val insertAdapterOfShortsEntity: EntityInsertAdapter<ShortsEntity>

  private val deleteAdapterOfShortsEntity: EntityDeleteOrUpdateAdapter<ShortsEntity>

  private val updateAdapterOfShortsEntity: EntityDeleteOrUpdateAdapter<ShortsEntity>

  /**
   * This is the same statement as the plain update adapter but with OR ABORT, so a constraint
   * violation throws instead of being skipped. Only the single-entity update uses it.
   */
  private val updateOrAbortAdapterOfShortsEntity: EntityDeleteOrUpdateAdapter<ShortsEntity>
  init {
    this.__db = __db
    this.insertAdapterOfShortsEntity = object : EntityInsertAdapter<ShortsEntity>() {
      // Because of OR IGNORE, a row that breaks a constraint such as a duplicate key is skipped
      // and the stored row stays as it was.
      override fun createQuery(): String = "INSERT OR IGNORE INTO `shorts` (`id`,`category`,`title`) VALUES (?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: ShortsEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.category)
        statement.bindText(3, entity.title)
      }
    }
    this.deleteAdapterOfShortsEntity = object : EntityDeleteOrUpdateAdapter<ShortsEntity>() {
      // Deletes by id alone, so the passed entity's category and title play no part in which row
      // goes.
      override fun createQuery(): String = "DELETE FROM `shorts` WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: ShortsEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.updateAdapterOfShortsEntity = object : EntityDeleteOrUpdateAdapter<ShortsEntity>() {
      override fun createQuery(): String =
          "UPDATE OR IGNORE `shorts` SET `id` = ?,`category` = ?,`title` = ? WHERE `id` = ?"

      // The id is bound twice. Position 1 rewrites id to the same value and position 4 picks the
      // row in WHERE, so an update never moves a row to another id. An entity whose id is not
      // stored changes nothing.
      override fun bind(statement: SQLiteStatement, entity: ShortsEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.category)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.id)
      }
    }
    this.updateOrAbortAdapterOfShortsEntity = object :
        EntityDeleteOrUpdateAdapter<ShortsEntity>() {
      override fun createQuery(): String =
          "UPDATE OR ABORT `shorts` SET `id` = ?,`category` = ?,`title` = ? WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: ShortsEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.category)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.id)
      }
    }
  }

  /**
   * Removes authors that no story_author row refers to. If any author_id in story_author is NULL,
   * NOT IN matches no row and nothing is deleted.
   */
  public override suspend fun clearObsoleteAuthors(): Unit = performSuspending(__db, false, true)
      { _connection ->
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
    // One step runs the DELETE, and use closes the statement even if step throws.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun clearObsoleteCategories(): Unit = performSuspending(__db, false, true)
      { _connection ->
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
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun clearObsoleteCiaWidgets(): Unit = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = """
        |
        |        DELETE FROM cia_widget
        |        WHERE id NOT IN (
        |            SELECT DISTINCT(mobile_widget_id)
        |            FROM story_cia_widget
        |        )
        |        
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * A related_article row is deleted only when it is absent from both link tables. Being listed in
   * either component_related_article or widget_related_article keeps it.
   */
  public override suspend fun clearObsoleteRelatedArticles(): Unit = performSuspending(__db, false,
      true) { _connection ->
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
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Unlike the other cleanups, melsadex rows are matched by url rather than id.
   */
  public override suspend fun clearObsoleteMelsadex(): Unit = performSuspending(__db, false, true) {
      _connection ->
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
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Keeps any topic still named in story_topic or in topic_order, and deletes only those found in
   * neither.
   */
  public override suspend fun clearObsoleteTopics(): Unit = performSuspending(__db, false, true) {
      _connection ->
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
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Each entity is deleted by its own run of the statement within one transaction. Entities whose
   * id is not stored are passed over without error.
   */
  public override suspend fun delete(vararg entitys: ShortsEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    deleteAdapterOfShortsEntity.handleMultiple(_connection, entitys)
  }

  /**
   * Not a suspend function, so it blocks the thread that calls it until the DELETE finishes.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM shorts"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Reads every shorts row, not a filtered subset, sorted by category. Rows that share a category
   * come back in no set order.
   */
  public override suspend fun getAllSwipedShorts(): List<ShortsEntity> = performSuspending(__db,
      true, true) { _connection ->
    val _sql: String = """
        |
        |        SELECT `shorts`.`id` AS `id`, `shorts`.`category` AS `category`, `shorts`.`title` AS `title` from shorts 
        |        ORDER BY category
        |        
        """.trimMargin()
    // Column indexes are fixed at 0, 1 and 2 because the SELECT lists id, category and title in
    // that order.
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = 0
      val _columnIndexOfCategory: Int = 1
      val _columnIndexOfTitle: Int = 2
      val _result: MutableList<ShortsEntity> = mutableListOf()
      // step returns false after the last row, so an empty table yields an empty list.
      while (_stmt.step()) {
        val _item: ShortsEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpCategory: String
        _tmpCategory = _stmt.getText(_columnIndexOfCategory)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        _item = ShortsEntity(_tmpId,_tmpCategory,_tmpTitle)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Returns one value per entity, in input order, all written in a single transaction.
   */
  public override suspend fun insert(entitys: Array<ShortsEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = insertAdapterOfShortsEntity.insertAndReturnIdsList(_connection,
        entitys)
    _result
  }

  public override suspend fun update(entitys: Array<ShortsEntity>): Int = performSuspending(__db,
      false, true) { _connection ->
    var _result = 0
    // handleMultiple adds up the rows each statement changed. With three entities of which one id
    // is not stored, the result is 2.
    _result += updateAdapterOfShortsEntity.handleMultiple(_connection, entitys)
    _result
  }

  public override suspend fun insert(list: List<ShortsEntity>): List<Long> = performSuspending(__db,
      false, true) { _connection ->
    val _result: List<Long> = insertAdapterOfShortsEntity.insertAndReturnIdsList(_connection, list)
    _result
  }

  public override suspend fun update(list: List<ShortsEntity>): Int = performSuspending(__db, false,
      true) { _connection ->
    var _result = 0
    _result += updateAdapterOfShortsEntity.handleMultiple(_connection, list)
    _result
  }

  /**
   * Returns nothing, so a row dropped by OR IGNORE goes unnoticed by the caller.
   */
  public override suspend fun insert(entity: ShortsEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    insertAdapterOfShortsEntity.insert(_connection, entity)
  }

  public override suspend fun update(entity: ShortsEntity): Int = performSuspending(__db, false,
      true) { _connection ->
    var _result = 0
    // The result is 1 when the row was found and 0 when it was not. A constraint violation raises
    // an error instead of returning.
    _result += updateOrAbortAdapterOfShortsEntity.handle(_connection, entity)
    _result
  }

  public companion object {
    /**
     * The list is empty because every column is bound and read as plain text, so no type
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = listOf()
  }
}
