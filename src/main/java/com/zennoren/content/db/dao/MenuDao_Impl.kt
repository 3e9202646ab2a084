/*
 * Reads and writes rows of the menu table and deletes unreferenced rows from several related
 * tables. Writes run through performSuspending in a write transaction, or performBlocking for
 * deleteAll, and leave row binding to the shared insert and update adapters. One-shot reads use a
 * read-only transaction, and the Flow reads use createFlow, which reruns the query whenever the
 * menu table changes. Every reader decodes each row into a MenuEntity field by field, turning
 * integer columns into Int or Boolean and the attributes_class text into a list through
 * CnaTypeConverter. The menu-with-sub-menus queries make two passes over one statement: the first
 * gathers the parents' entity_id values, fetchRelationshipMenuEntity then loads every child row
 * whose parent_id matches one of them, and the second pass rebuilds each parent and attaches its
 * list.
 */
package com.zennoren.content.db.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.MenuEntity
import com.zennoren.content.db.entity.MenuWithSubMenusEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
internal class MenuDao_Impl(
  __db: RoomDatabase,
) : MenuDao {
  /**
   * The database that every query runs against; it is assigned once in init and passed to each
   * performSuspending, performBlocking and createFlow call.
   */
  private val db: RoomDatabase

  /**
   * Shared by both insert overloads; its statement uses INSERT OR IGNORE, so a row whose key
   * already exists is skipped rather than replaced.
   */
  private val __insertAdapterOfMenuEntity: EntityInsertAdapter<MenuEntity> = MenuInsertAdapter()

  /**
   * Shared by both update overloads; rows are matched on entity_id, and the adapter binds all 17
   * columns plus that key for each entity.
   */
  private val __updateAdapterOfMenuEntity: EntityDeleteOrUpdateAdapter<MenuEntity> = MenuUpdateAdapter()

  /**
   * Stores the constructor's database before any method can run; the adapters need no database of
   * their own, because each call hands them the connection.
   */
  init {
    this.db = __db
  }

  /**
   * Runs in a write transaction (read-only false, transaction true), so if an exception escapes,
   * none of the array is kept. The returned list has one entry per input element, in order; a row
   * skipped by OR IGNORE is reported as -1 instead of a row id, so callers cannot assume every
   * element was stored.
   */
  override suspend fun insert(entity: Array<MenuEntity>): List<Long> = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfMenuEntity.insertAndReturnIdsList(_connection, entity)
  }

  /**
   * Returns the total number of rows changed across all entities. An entity whose entity_id
   * matches no row adds 0, and OR IGNORE makes a constraint conflict skip that row instead of
   * aborting, so the count can be smaller than the array size.
   */
  override suspend fun update(entity: Array<MenuEntity>): Int = performSuspending(db, false, true) { _connection ->
    __updateAdapterOfMenuEntity.handleMultiple(_connection, entity)
  }

  /**
   * Same as the array overload, but for a List; the ids come back in list order, with -1 for
   * skipped rows.
   */
  override suspend fun insert(list: List<MenuEntity>): List<Long> = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfMenuEntity.insertAndReturnIdsList(_connection, list)
  }

  /**
   * Same as the array overload: the result counts rows changed, not entities passed in.
   */
  override suspend fun update(list: List<MenuEntity>): Int = performSuspending(db, false, true) { _connection ->
    __updateAdapterOfMenuEntity.handleMultiple(_connection, list)
  }

  /**
   * Deletes author rows that no story_author row references. By SQL rules, if the subquery returns
   * any NULL author_id, NOT IN is never true and no author is deleted. The number of rows removed
   * is not returned.
   */
  override suspend fun clearObsoleteAuthors(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "\n        DELETE FROM author\n        WHERE id\n        NOT IN (\n            SELECT DISTINCT(author_id)\n            FROM story_author\n        )\n    "
    // A single DELETE needs only one step(); the statement is closed in finally even if step()
    // throws, so it never outlives this connection use.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes category rows with no story_category reference, in the same way as
   * clearObsoleteAuthors, including the same NULL rule for category_id.
   */
  override suspend fun clearObsoleteCategories(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "\n        DELETE FROM category\n        WHERE id\n        NOT IN (\n            SELECT DISTINCT(category_id)\n            FROM story_category\n        )\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes cia_widget rows whose id equals no mobile_widget_id in story_cia_widget; the widget's
   * id is compared with mobile_widget_id, not with a column named id.
   */
  override suspend fun clearObsoleteCiaWidgets(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "\n        DELETE FROM cia_widget\n        WHERE id NOT IN (\n            SELECT DISTINCT(mobile_widget_id)\n            FROM story_cia_widget\n        )\n        "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * A related_article row survives if its id appears as related_article_id in
   * component_related_article or as id in widget_related_article; only rows missing from both are
   * deleted. Example: an id found only in widget_related_article fails the second NOT IN and is
   * kept.
   */
  override suspend fun clearObsoleteRelatedArticles(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "\n        DELETE FROM related_article\n        WHERE id NOT IN (\n            SELECT DISTINCT(related_article_id)\n            FROM component_related_article\n        ) AND id NOT IN (\n            SELECT DISTINCT(id)\n            FROM widget_related_article\n        )\n        "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Melsadex rows are matched by url, not by id. A row is removed when no story_melsadex.melsadex_url
   * equals its url exactly.
   */
  override suspend fun clearObsoleteMelsadex(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "\n            DELETE FROM melsadex\n            WHERE url\n            NOT IN (\n            SELECT DISTINCT(melsadex_url)\n            FROM story_melsadex\n            )\n        "
    // step() runs the whole DELETE at once; as with the other cleanup methods, a NULL melsadex_url
    // in the subquery would keep every row.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * A topic is removed only when neither story_topic nor topic_order refers to it. Example: a
   * topic id listed in topic_order but in no story_topic row is kept.
   */
  override suspend fun clearObsoleteTopics(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "\n        DELETE FROM topic\n        WHERE \n        id NOT IN (\n            SELECT DISTINCT(topic_id)\n            FROM story_topic\n        )\n        AND\n        id NOT IN (\n            SELECT DISTINCT(topic_id)\n            FROM topic_order\n        )\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Emits the menu row whose id equals editionId, whose type is 2 and whose parent_id is the empty
   * string, or null when no row matches. Matching is on the id column, not entity_id. createFlow
   * watches the whole menu table, so a new value is emitted after any write to menu, even a write
   * to an unrelated row.
   */
  override fun getEditionMenuFlow(editionId: String): Flow<MenuEntity?> {
    // parent_id = '' does not match rows whose parent_id is NULL, so those rows are never returned
    // here.
    val _sql: String = "\n        SELECT * FROM menu\n        WHERE parent_id = ''\n        AND type = 2\n        AND id = ?\n        "
    // The lambda runs again for each emission with a fresh statement and closes it in finally; the
    // second argument, true, runs the query inside a transaction.
    return createFlow(db, true, arrayOf("menu")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind indexes start at 1, so the only ? in the SQL is index 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, editionId)
        // SELECT * gives no fixed column order, so each index is looked up by name; a renamed or
        // dropped column makes getColumnIndexOrThrow throw before any row is read.
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entity_id")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfAlias: Int = getColumnIndexOrThrow(_stmt, "alias")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
        val _columnIndexOfSameAsParent: Int = getColumnIndexOrThrow(_stmt, "same_as_parent")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
        val _columnIndexOfLandingPageType: Int = getColumnIndexOrThrow(_stmt, "landing_page_type")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfIsLocalEdition: Int = getColumnIndexOrThrow(_stmt, "is_local")
        val _columnIndexOfAttributesClass: Int = getColumnIndexOrThrow(_stmt, "attributes_class")
        val _columnIndexOfFastUrl: Int = getColumnIndexOrThrow(_stmt, "fast_url")
        val _columnIndexOfDivision: Int = getColumnIndexOrThrow(_stmt, "division")
        val _columnIndexOfAddSectionLandingId: Int = getColumnIndexOrThrow(_stmt, "add_section_landing_id")
        // Declared without a value and assigned in exactly one of the two branches below, so it
        // ends up as either a built entity or null.
        val _result: MenuEntity?
        if (_stmt.step()) {
          val _tmpEntityId: String
          // entity_id, id and title are read without a NULL check, so these columns must hold text
          // in every row this query returns.
          _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: Int
          // SQLite integers come back as Long, and toInt() keeps only the low 32 bits, so a stored
          // value outside the Int range changes; for example, 4294967297 becomes 1.
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUri: String?
          if (_stmt.isNull(_columnIndexOfUri)) {
            // Nullable columns are checked with isNull first, so a stored NULL becomes a Kotlin
            // null.
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(_columnIndexOfUri)
          }
          val _tmpAlias: String?
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias)
          }
          val _tmpWeight: Int
          _tmpWeight = _stmt.getLong(_columnIndexOfWeight).toInt()
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpSameAsParent: Boolean
          // Any nonzero stored value reads as true: 1 and 2 both give true, and only 0 gives
          // false.
          _tmpSameAsParent = _stmt.getLong(_columnIndexOfSameAsParent).toInt() != 0
          val _tmpContentType: Int
          _tmpContentType = _stmt.getLong(_columnIndexOfContentType).toInt()
          val _tmpLandingPageType: Int
          _tmpLandingPageType = _stmt.getLong(_columnIndexOfLandingPageType).toInt()
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpIsLocalEdition: Boolean
          _tmpIsLocalEdition = _stmt.getLong(_columnIndexOfIsLocalEdition).toInt() != 0
          val _tmpAttributesClass: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfAttributesClass)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfAttributesClass)
          }
          // The raw attributes_class text, or null when the column is NULL, goes to
          // CnaTypeConverter to become the list; the insert and update adapters apply the reverse
          // conversion when writing.
          _tmpAttributesClass = CnaTypeConverter.stringToStringList(_tmp)
          val _tmpFastUrl: String?
          if (_stmt.isNull(_columnIndexOfFastUrl)) {
            _tmpFastUrl = null
          } else {
            _tmpFastUrl = _stmt.getText(_columnIndexOfFastUrl)
          }
          val _tmpDivision: String?
          if (_stmt.isNull(_columnIndexOfDivision)) {
            _tmpDivision = null
          } else {
            _tmpDivision = _stmt.getText(_columnIndexOfDivision)
          }
          val _tmpAddSectionLandingId: String?
          if (_stmt.isNull(_columnIndexOfAddSectionLandingId)) {
            _tmpAddSectionLandingId = null
          } else {
            _tmpAddSectionLandingId = _stmt.getText(_columnIndexOfAddSectionLandingId)
          }
          // The arguments are positional and must follow the MenuEntity constructor's order; every
          // reader below uses the same 17-value order.
          _result = MenuEntity(_tmpEntityId,_tmpId,_tmpType,_tmpTitle,_tmpUri,_tmpAlias,_tmpWeight,_tmpParentId,_tmpSameAsParent,_tmpContentType,_tmpLandingPageType,_tmpUrl,_tmpIsLocalEdition,_tmpAttributesClass,_tmpFastUrl,_tmpDivision,_tmpAddSectionLandingId)
        } else {
          // No matching row gives null rather than an exception, so collectors see null when the
          // edition row is missing or has been deleted.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every type-2 row with an empty-string parent_id, ordered by weight ascending, in one
   * read-only transaction. Unlike getEditionMenusFlow, it reads once and does not follow later
   * changes; an empty table gives an empty list.
   */
  override suspend fun getEditionMenus(): List<MenuEntity> = performSuspending(db, true, true) { _connection ->
    val _sql: String = "\n        SELECT `menu`.`entity_id` AS `entity_id`, `menu`.`id` AS `id`, `menu`.`type` AS `type`, `menu`.`title` AS `title`, `menu`.`uri` AS `uri`, `menu`.`alias` AS `alias`, `menu`.`weight` AS `weight`, `menu`.`parent_id` AS `parent_id`, `menu`.`same_as_parent` AS `same_as_parent`, `menu`.`content_type` AS `content_type`, `menu`.`landing_page_type` AS `landing_page_type`, `menu`.`url` AS `url`, `menu`.`is_local` AS `is_local`, `menu`.`attributes_class` AS `attributes_class`, `menu`.`fast_url` AS `fast_url`, `menu`.`division` AS `division`, `menu`.`add_section_landing_id` AS `add_section_landing_id` FROM menu\n        WHERE parent_id = ''\n        AND type = 2\n        ORDER BY weight\n        "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Filled row by row and returned as is; no matching rows gives an empty list, not null.
      val _result: MutableList<MenuEntity> = mutableListOf()
      // Each step() moves to the next row; the loop ends when step() returns false after the last
      // row.
      while (_stmt.step()) {
        val _item: MenuEntity
        val _tmpEntityId: String
        // The SELECT lists every column with an alias in a fixed order, so this reader uses
        // positions 0 to 16 directly instead of looking them up; changing the column list means
        // changing these positions.
        _tmpEntityId = _stmt.getText(0)
        val _tmpId: String
        _tmpId = _stmt.getText(1)
        val _tmpType: Int
        _tmpType = _stmt.getLong(2).toInt()
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(3)
        val _tmpUri: String?
        if (_stmt.isNull(4)) {
          _tmpUri = null
        } else {
          _tmpUri = _stmt.getText(4)
        }
        val _tmpAlias: String?
        if (_stmt.isNull(5)) {
          _tmpAlias = null
        } else {
          _tmpAlias = _stmt.getText(5)
        }
        val _tmpWeight: Int
        _tmpWeight = _stmt.getLong(6).toInt()
        val _tmpParentId: String?
        if (_stmt.isNull(7)) {
          _tmpParentId = null
        } else {
          _tmpParentId = _stmt.getText(7)
        }
        val _tmpSameAsParent: Boolean
        _tmpSameAsParent = _stmt.getLong(8).toInt() != 0
        val _tmpContentType: Int
        _tmpContentType = _stmt.getLong(9).toInt()
        val _tmpLandingPageType: Int
        _tmpLandingPageType = _stmt.getLong(10).toInt()
        val _tmpUrl: String?
        if (_stmt.isNull(11)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(11)
        }
        val _tmpIsLocalEdition: Boolean
        _tmpIsLocalEdition = _stmt.getLong(12).toInt() != 0
        val _tmpAttributesClass: List<String>?
        val _tmp: String?
        if (_stmt.isNull(13)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(13)
        }
        _tmpAttributesClass = CnaTypeConverter.stringToStringList(_tmp)
        val _tmpFastUrl: String?
        if (_stmt.isNull(14)) {
          _tmpFastUrl = null
        } else {
          _tmpFastUrl = _stmt.getText(14)
        }
        val _tmpDivision: String?
        if (_stmt.isNull(15)) {
          _tmpDivision = null
        } else {
          _tmpDivision = _stmt.getText(15)
        }
        val _tmpAddSectionLandingId: String?
        if (_stmt.isNull(16)) {
          _tmpAddSectionLandingId = null
        } else {
          _tmpAddSectionLandingId = _stmt.getText(16)
        }
        // Rows are added in step order, which is the ORDER BY weight order; rows with equal weight
        // have no defined order relative to each other.
        _item = MenuEntity(_tmpEntityId,_tmpId,_tmpType,_tmpTitle,_tmpUri,_tmpAlias,_tmpWeight,_tmpParentId,_tmpSameAsParent,_tmpContentType,_tmpLandingPageType,_tmpUrl,_tmpIsLocalEdition,_tmpAttributesClass,_tmpFastUrl,_tmpDivision,_tmpAddSectionLandingId)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same query and decoding as getEditionMenus, but as a Flow that reruns the query and emits a
   * new list each time the menu table changes.
   */
  override fun getEditionMenusFlow(): Flow<List<MenuEntity>> {
    val _sql: String = "\n        SELECT `menu`.`entity_id` AS `entity_id`, `menu`.`id` AS `id`, `menu`.`type` AS `type`, `menu`.`title` AS `title`, `menu`.`uri` AS `uri`, `menu`.`alias` AS `alias`, `menu`.`weight` AS `weight`, `menu`.`parent_id` AS `parent_id`, `menu`.`same_as_parent` AS `same_as_parent`, `menu`.`content_type` AS `content_type`, `menu`.`landing_page_type` AS `landing_page_type`, `menu`.`url` AS `url`, `menu`.`is_local` AS `is_local`, `menu`.`attributes_class` AS `attributes_class`, `menu`.`fast_url` AS `fast_url`, `menu`.`division` AS `division`, `menu`.`add_section_landing_id` AS `add_section_landing_id` FROM menu\n        WHERE parent_id = ''\n        AND type = 2\n        ORDER BY weight\n        "
    // Each emission prepares, walks and closes its own statement, so no cursor state carries over
    // from one emission to the next.
    return createFlow(db, true, arrayOf("menu")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<MenuEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MenuEntity
          val _tmpEntityId: String
          _tmpEntityId = _stmt.getText(0)
          val _tmpId: String
          _tmpId = _stmt.getText(1)
          val _tmpType: Int
          _tmpType = _stmt.getLong(2).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(3)
          val _tmpUri: String?
          if (_stmt.isNull(4)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(4)
          }
          val _tmpAlias: String?
          if (_stmt.isNull(5)) {
            _tmpAlias = null
          } else {
            _tmpAlias = _stmt.getText(5)
          }
          val _tmpWeight: Int
          _tmpWeight = _stmt.getLong(6).toInt()
          val _tmpParentId: String?
          if (_stmt.isNull(7)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(7)
          }
          val _tmpSameAsParent: Boolean
          _tmpSameAsParent = _stmt.getLong(8).toInt() != 0
          val _tmpContentType: Int
          _tmpContentType = _stmt.getLong(9).toInt()
          val _tmpLandingPageType: Int
          _tmpLandingPageType = _stmt.getLong(10).toInt()
          val _tmpUrl: String?
          if (_stmt.isNull(11)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(11)
          }
          val _tmpIsLocalEdition: Boolean
          _tmpIsLocalEdition = _stmt.getLong(12).toInt() != 0
          val _tmpAttributesClass: List<String>?
          val _tmp: String?
          if (_stmt.isNull(13)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(13)
          }
          _tmpAttributesClass = CnaTypeConverter.stringToStringList(_tmp)
          val _tmpFastUrl: String?
          if (_stmt.isNull(14)) {
            _tmpFastUrl = null
          } else {
            _tmpFastUrl = _stmt.getText(14)
          }
          val _tmpDivision: String?
          if (_stmt.isNull(15)) {
            _tmpDivision = null
          } else {
            _tmpDivision = _stmt.getText(15)
          }
          val _tmpAddSectionLandingId: String?
          if (_stmt.isNull(16)) {
            _tmpAddSectionLandingId = null
          } else {
            _tmpAddSectionLandingId = _stmt.getText(16)
          }
          _item = MenuEntity(_tmpEntityId,_tmpId,_tmpType,_tmpTitle,_tmpUri,_tmpAlias,_tmpWeight,_tmpParentId,_tmpSameAsParent,_tmpContentType,_tmpLandingPageType,_tmpUrl,_tmpIsLocalEdition,_tmpAttributesClass,_tmpFastUrl,_tmpDivision,_tmpAddSectionLandingId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every menu row of the given type in a write transaction; a type with no rows deletes
   * nothing and does not fail. Flows over menu emit again after the write.
   */
  override suspend fun delete(type: Int): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "\n        DELETE FROM menu\n        WHERE type = ?\n        "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, type.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Narrower than delete(type): a row must match both type and landing_page_type to be removed.
   */
  override suspend fun delete(type: Int, landingPageType: Int): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "\n        DELETE FROM menu\n        WHERE type = ?\n        AND landing_page_type = ?\n        "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, type.toLong())
      // The second placeholder, landing_page_type, takes bind index 2.
      _argIndex = 2
      _stmt.bindLong(_argIndex, landingPageType.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Not a suspend function: performBlocking runs the delete on the calling thread and returns only
   * after the transaction ends, leaving menu empty.
   */
  override fun deleteAll() {
    performBlocking<Unit>(db, false, true) { _connection ->
      val _sql: String = "\n            DELETE FROM menu\n        "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits type-0 menus whose landing_page_type equals the argument, sorted by weight, each paired
   * with its child rows. Children are any menu rows whose parent_id equals the parent's entity_id,
   * whatever their type. They come in the order the child query returns them, because that query
   * has no ORDER BY.
   */
  override fun getMainMenuWithSubMenus(type: Int): Flow<List<MenuWithSubMenusEntity>> {
    val _sql: String = "\n        SELECT * FROM menu\n        WHERE type = 0\n        AND landing_page_type = ?\n        ORDER BY weight\n        "
    return createFlow(db, true, arrayOf("menu")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The function argument named type is bound to the single ?, which the SQL compares with
        // landing_page_type; the type column itself is fixed at 0.
        _stmt.bindLong(_argIndex, type.toLong())
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entity_id")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfAlias: Int = getColumnIndexOrThrow(_stmt, "alias")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
        val _columnIndexOfSameAsParent: Int = getColumnIndexOrThrow(_stmt, "same_as_parent")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
        val _columnIndexOfLandingPageType: Int = getColumnIndexOrThrow(_stmt, "landing_page_type")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfIsLocalEdition: Int = getColumnIndexOrThrow(_stmt, "is_local")
        val _columnIndexOfAttributesClass: Int = getColumnIndexOrThrow(_stmt, "attributes_class")
        val _columnIndexOfFastUrl: Int = getColumnIndexOrThrow(_stmt, "fast_url")
        val _columnIndexOfDivision: Int = getColumnIndexOrThrow(_stmt, "division")
        val _columnIndexOfAddSectionLandingId: Int = getColumnIndexOrThrow(_stmt, "add_section_landing_id")
        // Collect the parent keys first, then load all sub menus for them at once
        val _collectionrelation: ArrayMap<String, MutableList<MenuEntity>> = ArrayMap()
        // The first pass reads only the entity_id of each parent and adds an empty list for each
        // distinct key; no MenuEntity is built yet.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfEntityId)
          // The containsKey check keeps any existing list, so a repeated entity_id maps to one
          // list that every parent with that key shares.
          if (!_collectionrelation.containsKey(_tmpKey)) {
            _collectionrelation.put(_tmpKey, mutableListOf())
          }
        }
        // reset() rewinds the statement so the second loop sees the same rows again; SQLite keeps
        // the bound landing_page_type value across a reset, so it is not bound again.
        _stmt.reset()
        // Fills the lists in the map in place. Example: parents with entity_id A and B, and child
        // rows with parent_id A, A and C, leave A with two children, B with an empty list, and the
        // C row dropped because C is not a key. It runs inside the same createFlow transaction, so
        // both queries see the same data.
        fetchRelationshipMenuEntity(_connection, _collectionrelation)
        val _result: MutableList<MenuWithSubMenusEntity> = mutableListOf()
        // The second pass builds each parent in the query's weight order.
        while (_stmt.step()) {
          val _item: MenuWithSubMenusEntity
          val _tmpMenu: MenuEntity
          val _tmpEntityId_1: String
          _tmpEntityId_1 = _stmt.getText(_columnIndexOfEntityId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType_1: Int
          _tmpType_1 = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUri: String?
          if (_stmt.isNull(_columnIndexOfUri)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(_columnIndexOfUri)
          }
          val _tmpAlias: String?
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias)
          }
          val _tmpWeight: Int
          _tmpWeight = _stmt.getLong(_columnIndexOfWeight).toInt()
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpSameAsParent: Boolean
          _tmpSameAsParent = _stmt.getLong(_columnIndexOfSameAsParent).toInt() != 0
          val _tmpContentType: Int
          _tmpContentType = _stmt.getLong(_columnIndexOfContentType).toInt()
          val _tmpLandingPageType: Int
          _tmpLandingPageType = _stmt.getLong(_columnIndexOfLandingPageType).toInt()
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpIsLocalEdition: Boolean
          _tmpIsLocalEdition = _stmt.getLong(_columnIndexOfIsLocalEdition).toInt() != 0
          val _tmpAttributesClass: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfAttributesClass)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfAttributesClass)
          }
          _tmpAttributesClass = CnaTypeConverter.stringToStringList(_tmp)
          val _tmpFastUrl: String?
          if (_stmt.isNull(_columnIndexOfFastUrl)) {
            _tmpFastUrl = null
          } else {
            _tmpFastUrl = _stmt.getText(_columnIndexOfFastUrl)
          }
          val _tmpDivision: String?
          if (_stmt.isNull(_columnIndexOfDivision)) {
            _tmpDivision = null
          } else {
            _tmpDivision = _stmt.getText(_columnIndexOfDivision)
          }
          val _tmpAddSectionLandingId: String?
          if (_stmt.isNull(_columnIndexOfAddSectionLandingId)) {
            _tmpAddSectionLandingId = null
          } else {
            _tmpAddSectionLandingId = _stmt.getText(_columnIndexOfAddSectionLandingId)
          }
          _tmpMenu = MenuEntity(_tmpEntityId_1,_tmpId,_tmpType_1,_tmpTitle,_tmpUri,_tmpAlias,_tmpWeight,_tmpParentId,_tmpSameAsParent,_tmpContentType,_tmpLandingPageType,_tmpUrl,_tmpIsLocalEdition,_tmpAttributesClass,_tmpFastUrl,_tmpDivision,_tmpAddSectionLandingId)
          val _tmpSubMenusCollection: MutableList<MenuEntity>
          val _tmpKey_1: String
          // The key is read again from the current row rather than taken from _tmpMenu, but it
          // holds the same entity_id value.
          _tmpKey_1 = _stmt.getText(_columnIndexOfEntityId)
          // getValue finds a list here because the first pass added one for every entity_id this
          // statement returns; a parent with no children gets the empty list it was given.
          _tmpSubMenusCollection = _collectionrelation.getValue(_tmpKey_1)
          _item = MenuWithSubMenusEntity(_tmpMenu,_tmpSubMenusCollection)
          _result.add(_item)
        }
        // One MenuWithSubMenusEntity per parent row, in weight order; with no parents the list is
        // empty and fetchRelationshipMenuEntity returned at once.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same rows and order as getMainMenuWithSubMenus, but without loading children; again the
   * argument named type is bound to landing_page_type, and type is fixed at 0.
   */
  override fun getMainMenus(type: Int): Flow<List<MenuEntity>> {
    val _sql: String = "\n        SELECT * FROM menu\n        WHERE type = 0\n        AND landing_page_type = ?\n        ORDER BY weight\n        "
    return createFlow(db, true, arrayOf("menu")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, type.toLong())
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entity_id")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfAlias: Int = getColumnIndexOrThrow(_stmt, "alias")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
        val _columnIndexOfSameAsParent: Int = getColumnIndexOrThrow(_stmt, "same_as_parent")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
        val _columnIndexOfLandingPageType: Int = getColumnIndexOrThrow(_stmt, "landing_page_type")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfIsLocalEdition: Int = getColumnIndexOrThrow(_stmt, "is_local")
        val _columnIndexOfAttributesClass: Int = getColumnIndexOrThrow(_stmt, "attributes_class")
        val _columnIndexOfFastUrl: Int = getColumnIndexOrThrow(_stmt, "fast_url")
        val _columnIndexOfDivision: Int = getColumnIndexOrThrow(_stmt, "division")
        val _columnIndexOfAddSectionLandingId: Int = getColumnIndexOrThrow(_stmt, "add_section_landing_id")
        val _result: MutableList<MenuEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MenuEntity
          val _tmpEntityId: String
          _tmpEntityId = _stmt.getText(_columnIndexOfEntityId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUri: String?
          if (_stmt.isNull(_columnIndexOfUri)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(_columnIndexOfUri)
          }
          val _tmpAlias: String?
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias)
          }
          val _tmpWeight: Int
          _tmpWeight = _stmt.getLong(_columnIndexOfWeight).toInt()
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpSameAsParent: Boolean
          _tmpSameAsParent = _stmt.getLong(_columnIndexOfSameAsParent).toInt() != 0
          val _tmpContentType: Int
          _tmpContentType = _stmt.getLong(_columnIndexOfContentType).toInt()
          val _tmpLandingPageType: Int
          _tmpLandingPageType = _stmt.getLong(_columnIndexOfLandingPageType).toInt()
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpIsLocalEdition: Boolean
          _tmpIsLocalEdition = _stmt.getLong(_columnIndexOfIsLocalEdition).toInt() != 0
          val _tmpAttributesClass: List<String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfAttributesClass)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfAttributesClass)
          }
          _tmpAttributesClass = CnaTypeConverter.stringToStringList(_tmp)
          val _tmpFastUrl: String?
          if (_stmt.isNull(_columnIndexOfFastUrl)) {
            _tmpFastUrl = null
          } else {
            _tmpFastUrl = _stmt.getText(_columnIndexOfFastUrl)
          }
          val _tmpDivision: String?
          if (_stmt.isNull(_columnIndexOfDivision)) {
            _tmpDivision = null
          } else {
            _tmpDivision = _stmt.getText(_columnIndexOfDivision)
          }
          val _tmpAddSectionLandingId: String?
          if (_stmt.isNull(_columnIndexOfAddSectionLandingId)) {
            _tmpAddSectionLandingId = null
          } else {
            _tmpAddSectionLandingId = _stmt.getText(_columnIndexOfAddSectionLandingId)
          }
          _item = MenuEntity(_tmpEntityId,_tmpId,_tmpType,_tmpTitle,_tmpUri,_tmpAlias,_tmpWeight,_tmpParentId,_tmpSameAsParent,_tmpContentType,_tmpLandingPageType,_tmpUrl,_tmpIsLocalEdition,_tmpAttributesClass,_tmpFastUrl,_tmpDivision,_tmpAddSectionLandingId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits type-1 menus with an empty-string parent_id, sorted by weight, each with the children
   * that fetchRelationshipMenuEntity loads. It follows the same two-pass scheme as
   * getMainMenuWithSubMenus, but reads entity_id at fixed position 0, which the aliased column
   * list allows.
   */
  override fun getSecondaryMenus(): Flow<List<MenuWithSubMenusEntity>> {
    val _sql: String = "\n        SELECT `menu`.`entity_id` AS `entity_id`, `menu`.`id` AS `id`, `menu`.`type` AS `type`, `menu`.`title` AS `title`, `menu`.`uri` AS `uri`, `menu`.`alias` AS `alias`, `menu`.`weight` AS `weight`, `menu`.`parent_id` AS `parent_id`, `menu`.`same_as_parent` AS `same_as_parent`, `menu`.`content_type` AS `content_type`, `menu`.`landing_page_type` AS `landing_page_type`, `menu`.`url` AS `url`, `menu`.`is_local` AS `is_local`, `menu`.`attributes_class` AS `attributes_class`, `menu`.`fast_url` AS `fast_url`, `menu`.`division` AS `division`, `menu`.`add_section_landing_id` AS `add_section_landing_id` FROM menu\n        WHERE parent_id = ''\n        AND type = 1\n        ORDER BY weight\n        "
    return createFlow(db, true, arrayOf("menu")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Collect the parent keys first, then load all sub menus for them at once
        val _collectionrelation: ArrayMap<String, MutableList<MenuEntity>> = ArrayMap()
        // Position 0 is entity_id in the aliased column list, so both passes read the key there.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(0)
          if (!_collectionrelation.containsKey(_tmpKey)) {
            _collectionrelation.put(_tmpKey, mutableListOf())
          }
        }
        // No arguments are bound, so reset() only rewinds the statement to its first row.
        _stmt.reset()
        fetchRelationshipMenuEntity(_connection, _collectionrelation)
        val _result: MutableList<MenuWithSubMenusEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MenuWithSubMenusEntity
          val _tmpMenu: MenuEntity
          val _tmpEntityId: String
          _tmpEntityId = _stmt.getText(0)
          val _tmpId: String
          _tmpId = _stmt.getText(1)
          val _tmpType: Int
          _tmpType = _stmt.getLong(2).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(3)
          val _tmpUri: String?
          if (_stmt.isNull(4)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(4)
          }
          val _tmpAlias: String?
          if (_stmt.isNull(5)) {
            _tmpAlias = null
          } else {
            _tmpAlias = _stmt.getText(5)
          }
          val _tmpWeight: Int
          _tmpWeight = _stmt.getLong(6).toInt()
          val _tmpParentId: String?
          if (_stmt.isNull(7)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(7)
          }
          val _tmpSameAsParent: Boolean
          _tmpSameAsParent = _stmt.getLong(8).toInt() != 0
          val _tmpContentType: Int
          _tmpContentType = _stmt.getLong(9).toInt()
          val _tmpLandingPageType: Int
          _tmpLandingPageType = _stmt.getLong(10).toInt()
          val _tmpUrl: String?
          if (_stmt.isNull(11)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(11)
          }
          val _tmpIsLocalEdition: Boolean
          _tmpIsLocalEdition = _stmt.getLong(12).toInt() != 0
          val _tmpAttributesClass: List<String>?
          val _tmp: String?
          if (_stmt.isNull(13)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(13)
          }
          _tmpAttributesClass = CnaTypeConverter.stringToStringList(_tmp)
          val _tmpFastUrl: String?
          if (_stmt.isNull(14)) {
            _tmpFastUrl = null
          } else {
            _tmpFastUrl = _stmt.getText(14)
          }
          val _tmpDivision: String?
          if (_stmt.isNull(15)) {
            _tmpDivision = null
          } else {
            _tmpDivision = _stmt.getText(15)
          }
          val _tmpAddSectionLandingId: String?
          if (_stmt.isNull(16)) {
            _tmpAddSectionLandingId = null
          } else {
            _tmpAddSectionLandingId = _stmt.getText(16)
          }
          _tmpMenu = MenuEntity(_tmpEntityId,_tmpId,_tmpType,_tmpTitle,_tmpUri,_tmpAlias,_tmpWeight,_tmpParentId,_tmpSameAsParent,_tmpContentType,_tmpLandingPageType,_tmpUrl,_tmpIsLocalEdition,_tmpAttributesClass,_tmpFastUrl,_tmpDivision,_tmpAddSectionLandingId)
          val _tmpSubMenusCollection: MutableList<MenuEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(0)
          // The first pass put every entity_id returned here into the map, so getValue finds a
          // list for each parent.
          _tmpSubMenusCollection = _collectionrelation.getValue(_tmpKey_1)
          _item = MenuWithSubMenusEntity(_tmpMenu,_tmpSubMenusCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills each list in _map with the menu rows whose parent_id equals that list's key and adds
   * nothing for keys without children. The keys are bound as parameters of an IN list, one ? per
   * key. The lists are filled in place rather than returned, which is how both callers receive the
   * children.
   */
  private fun fetchRelationshipMenuEntity(
    _connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<MenuEntity>>,
  ) {
    // An empty key set would produce IN (), so the method returns without querying.
    if (_map.keys.isEmpty()) {
      return
    }
    // Large key sets are fetched recursively in smaller batches
    if (_map.size > 999) {
      // recursiveFetchArrayMap splits the map into smaller maps and calls this method for each
      // one, so no query binds more parameters than SQLite allows; for example, 2,500 keys lead to
      // several queries of at most 999 keys each. With true passed, the smaller maps hold the same
      // list objects, so the children land in _map's lists.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchRelationshipMenuEntity(_connection, _tmpMap)
      }
      // Returns so the full-size query below does not run as well.
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `entity_id`,`id`,`type`,`title`,`uri`,`alias`,`weight`,`parent_id`,`same_as_parent`,`content_type`,`landing_page_type`,`url`,`is_local`,`attributes_class`,`fast_url`,`division`,`add_section_landing_id` FROM `menu` WHERE `parent_id` IN (")
    val _inputSize: Int = _map.keys.size
    // Adds one ? per key, separated by commas, between the parentheses; three keys give IN
    // (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's iteration order, starting at index 1, so they match the
    // placeholders one to one.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The key column is found by name, while the other columns are read at fixed positions 0 to
      // 16 given by the explicit SELECT list.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parent_id")
      // If parent_id is not in the result, no row can be matched to a parent, so every list stays
      // as it was.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex)
        }
        // A NULL parent_id matches no key, so such a row is skipped.
        if (_tmpKey != null) {
          val _tmpRelation: MutableList<MenuEntity>? = _map[_tmpKey]
          // The IN clause returns only rows whose parent_id is one of the bound keys, so the
          // lookup normally finds a list; otherwise the row is dropped.
          if (_tmpRelation != null) {
            val _item_1: MenuEntity
            val _tmpEntityId: String
            // Columns 0 to 16 are read in the SELECT order above and decoded exactly like the
            // parent rows.
            _tmpEntityId = _stmt.getText(0)
            val _tmpId: String
            _tmpId = _stmt.getText(1)
            val _tmpType: Int
            _tmpType = _stmt.getLong(2).toInt()
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(3)
            val _tmpUri: String?
            if (_stmt.isNull(4)) {
              _tmpUri = null
            } else {
              _tmpUri = _stmt.getText(4)
            }
            val _tmpAlias: String?
            if (_stmt.isNull(5)) {
              _tmpAlias = null
            } else {
              _tmpAlias = _stmt.getText(5)
            }
            val _tmpWeight: Int
            _tmpWeight = _stmt.getLong(6).toInt()
            val _tmpParentId: String?
            if (_stmt.isNull(7)) {
              _tmpParentId = null
            } else {
              _tmpParentId = _stmt.getText(7)
            }
            val _tmpSameAsParent: Boolean
            _tmpSameAsParent = _stmt.getLong(8).toInt() != 0
            val _tmpContentType: Int
            _tmpContentType = _stmt.getLong(9).toInt()
            val _tmpLandingPageType: Int
            _tmpLandingPageType = _stmt.getLong(10).toInt()
            val _tmpUrl: String?
            if (_stmt.isNull(11)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _stmt.getText(11)
            }
            val _tmpIsLocalEdition: Boolean
            _tmpIsLocalEdition = _stmt.getLong(12).toInt() != 0
            val _tmpAttributesClass: List<String>?
            val _tmp: String?
            if (_stmt.isNull(13)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(13)
            }
            _tmpAttributesClass = CnaTypeConverter.stringToStringList(_tmp)
            val _tmpFastUrl: String?
            if (_stmt.isNull(14)) {
              _tmpFastUrl = null
            } else {
              _tmpFastUrl = _stmt.getText(14)
            }
            val _tmpDivision: String?
            if (_stmt.isNull(15)) {
              _tmpDivision = null
            } else {
              _tmpDivision = _stmt.getText(15)
            }
            val _tmpAddSectionLandingId: String?
            if (_stmt.isNull(16)) {
              _tmpAddSectionLandingId = null
            } else {
              _tmpAddSectionLandingId = _stmt.getText(16)
            }
            _item_1 = MenuEntity(_tmpEntityId,_tmpId,_tmpType,_tmpTitle,_tmpUri,_tmpAlias,_tmpWeight,_tmpParentId,_tmpSameAsParent,_tmpContentType,_tmpLandingPageType,_tmpUrl,_tmpIsLocalEdition,_tmpAttributesClass,_tmpFastUrl,_tmpDivision,_tmpAddSectionLandingId)
            // Children are appended in the order the query returns them; they are not sorted by
            // weight.
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      // The statement is closed whether the loop finishes or throws, and also on the early return
      // when parent_id is missing.
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Lists the converter classes that must be supplied as instances for this DAO; the list is
     * empty because CnaTypeConverter is called directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
