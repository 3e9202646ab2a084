/*
 * Implements AuthorDao on Room's SQLite connection API. Two statement adapters turn AuthorEntity
 * fields into bound parameters for insert and update. getAll reads rows back into entities column
 * by column, and the cleanup methods each run one DELETE statement. Every write goes through
 * performSuspending with read-only false and in-transaction true, while getAll runs read-only
 * without a transaction. Nullable text maps to SQL NULL both ways, and lastUpdate passes through
 * CnaTypeConverter in and out.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.AuthorEntity
import org.threeten.bp.Instant
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AuthorDao_Impl(
  __db: RoomDatabase,
) : AuthorDao {
  /**
   * All statements run on connections obtained from this database through performSuspending.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by both insert overloads.
   */
  private val __insertAdapterOfAuthorEntity: EntityInsertAdapter<AuthorEntity>

  /**
   * Built once in init and reused by both update overloads.
   */
  private val __updateAdapterOfAuthorEntity: EntityDeleteOrUpdateAdapter<AuthorEntity>

  init {
    this.__db = __db
    // INSERT OR IGNORE skips a row whose id already exists instead of failing, and the insert then
    // reports -1 for it. For example, inserting [new, existing] yields [some row id, -1].
    this.__insertAdapterOfAuthorEntity = object : EntityInsertAdapter<AuthorEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `author` (`id`,`name`,`description`,`short_description`,`position`,`url`,`avatar_url`,`last_updated`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AuthorEntity) {
        // id is bound without a null check because it is non-null in AuthorEntity; the bind
        // indexes 1 to 8 must follow the column order in the SQL above.
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpShortDescription: String? = entity.shortDescription
        if (_tmpShortDescription == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpShortDescription)
        }
        val _tmpPosition: String? = entity.position
        if (_tmpPosition == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPosition)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUrl)
        }
        val _tmpAvatarUrl: String? = entity.avatarUrl
        if (_tmpAvatarUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAvatarUrl)
        }
        // lastUpdate is stored as a nullable Long, so a null Instant becomes SQL NULL in column 8.
        val _tmp: Long? = CnaTypeConverter.instantToLong(entity.lastUpdate)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp)
        }
      }
    }
    // The UPDATE keys on id and rewrites every column, id included, so an update replaces all
    // stored fields. A null field in the entity clears that column rather than keeping the old
    // value.
    this.__updateAdapterOfAuthorEntity = object : EntityDeleteOrUpdateAdapter<AuthorEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR IGNORE `author` SET `id` = ?,`name` = ?,`description` = ?,`short_description` = ?,`position` = ?,`url` = ?,`avatar_url` = ?,`last_updated` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AuthorEntity) {
        // Parameters 1 to 8 fill the SET list in column order.
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpShortDescription: String? = entity.shortDescription
        if (_tmpShortDescription == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpShortDescription)
        }
        val _tmpPosition: String? = entity.position
        if (_tmpPosition == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPosition)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUrl)
        }
        val _tmpAvatarUrl: String? = entity.avatarUrl
        if (_tmpAvatarUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAvatarUrl)
        }
        val _tmp: Long? = CnaTypeConverter.instantToLong(entity.lastUpdate)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp)
        }
        // Parameter 9 is the WHERE id, so an entity whose id is not in the table changes no row
        // and adds 0 to the count.
        statement.bindText(9, entity.id)
      }
    }
  }

  /**
   * Deletes authors that no story_author row refers to. For example, with authors A, B and C and
   * links only to A and C, B is removed; with story_author empty, every author is removed. If the
   * subquery returns any NULL, NOT IN is never true and nothing is deleted.
   */
  public override suspend fun clearObsoleteAuthors(): Unit {
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      public override fun invoke(_connection: SQLiteConnection) {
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
        // A DELETE yields no result rows, so a single step runs it to completion.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          _stmt.step()
        } finally {
          // Closing in finally releases the prepared statement even when step throws.
          _stmt.close()
        }
      }
    })
  }

  /**
   * Deletes categories that no story_category row refers to. It sits on AuthorDao because every
   * BaseDao carries the shared cleanup queries.
   */
  public override suspend fun clearObsoleteCategories(): Unit {
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      public override fun invoke(_connection: SQLiteConnection) {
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
    })
  }

  /**
   * Deletes cia_widget rows whose id appears in no story_cia_widget mobile_widget_id.
   */
  public override suspend fun clearObsoleteCiaWidgets(): Unit {
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      public override fun invoke(_connection: SQLiteConnection) {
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
    })
  }

  /**
   * A related article survives if its id is in either component_related_article or
   * widget_related_article. For example, an id found only in widget_related_article is kept, and
   * one found in neither is deleted.
   */
  public override suspend fun clearObsoleteRelatedArticles(): Unit {
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      public override fun invoke(_connection: SQLiteConnection) {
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
    })
  }

  public override suspend fun clearObsoleteMelsadex(): Unit {
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      public override fun invoke(_connection: SQLiteConnection) {
        // Melsadex rows are matched by url, not by id.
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
    })
  }

  /**
   * A topic survives if either story_topic or topic_order refers to it, so ordered topics stay
   * even with no story.
   */
  public override suspend fun clearObsoleteTopics(): Unit {
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      public override fun invoke(_connection: SQLiteConnection) {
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
    })
  }

  /**
   * Read-only and run outside a transaction, so it does not block the writes above; an empty table
   * returns an empty list.
   */
  public override suspend fun getAll(): List<AuthorEntity> = performSuspending(__db, true, false,
      object : Function1<SQLiteConnection, List<AuthorEntity>> {
    public override fun invoke(_connection: SQLiteConnection): List<AuthorEntity> {
      val _sql: String = """
          |
          |        SELECT `author`.`id` AS `id`, `author`.`name` AS `name`, `author`.`description` AS `description`, `author`.`short_description` AS `short_description`, `author`.`position` AS `position`, `author`.`url` AS `url`, `author`.`avatar_url` AS `avatar_url`, `author`.`last_updated` AS `last_updated` FROM author
          |    
          """.trimMargin()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Fixed indexes are valid because the SELECT lists the columns explicitly in this order.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfName: Int = 1
        val _columnIndexOfDescription: Int = 2
        val _columnIndexOfShortDescription: Int = 3
        val _columnIndexOfPosition: Int = 4
        val _columnIndexOfUrl: Int = 5
        val _columnIndexOfAvatarUrl: Int = 6
        val _columnIndexOfLastUpdate: Int = 7
        val _result: MutableList<AuthorEntity> = mutableListOf()
        // Each step advances one row and returns false after the last, ending the loop.
        while (_stmt.step()) {
          val _item: AuthorEntity
          val _tmpId: String
          // id is read without a null check, matching its non-null type in AuthorEntity.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpShortDescription: String?
          if (_stmt.isNull(_columnIndexOfShortDescription)) {
            _tmpShortDescription = null
          } else {
            _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          }
          val _tmpPosition: String?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getText(_columnIndexOfPosition)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          // A NULL last_updated passes null into longToInstant rather than being read as 0.
          val _tmpLastUpdate: Instant?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfLastUpdate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLastUpdate)
          }
          _tmpLastUpdate = CnaTypeConverter.longToInstant(_tmp)
          // Arguments follow AuthorEntity's constructor order, which also matches the column
          // order.
          _item =
              AuthorEntity(_tmpId,_tmpName,_tmpDescription,_tmpShortDescription,_tmpPosition,_tmpUrl,_tmpAvatarUrl,_tmpLastUpdate)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  })

  /**
   * Returns one id per item in input order, with -1 for rows that were ignored; insertOrUpdate
   * relies on this.
   */
  public override suspend fun insert(items: Array<AuthorEntity>): List<Long> =
      performSuspending(__db, false, true, object : Function1<SQLiteConnection, List<Long>> {
    public override fun invoke(_connection: SQLiteConnection): List<Long> {
      return __insertAdapterOfAuthorEntity.insertAndReturnIdsList(_connection, items)
    }
  })

  public override suspend fun update(items: Array<AuthorEntity>): Int =
      performSuspending(__db, false, true, object : Function1<SQLiteConnection, Int> {
    public override fun invoke(_connection: SQLiteConnection): Int {
      // Returns the total number of rows changed across all items.
      return __updateAdapterOfAuthorEntity.handleMultiple(_connection, items)
    }
  })

  public override suspend fun insert(items: List<AuthorEntity>): List<Long> =
      performSuspending(__db, false, true, object : Function1<SQLiteConnection, List<Long>> {
    public override fun invoke(_connection: SQLiteConnection): List<Long> {
      return __insertAdapterOfAuthorEntity.insertAndReturnIdsList(_connection, items)
    }
  })

  public override suspend fun update(items: List<AuthorEntity>): Int =
      performSuspending(__db, false, true, object : Function1<SQLiteConnection, Int> {
    public override fun invoke(_connection: SQLiteConnection): Int {
      return __updateAdapterOfAuthorEntity.handleMultiple(_connection, items)
    }
  })

  public companion object {
    // Reports no converter classes; the converter calls above go straight to CnaTypeConverter.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
