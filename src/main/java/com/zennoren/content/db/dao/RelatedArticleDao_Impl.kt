/*
 * Stores and reads related articles in the related_article table, and deletes rows in several
 * other tables that no link table still references. Every method runs its SQL through
 * performSuspending on the one RoomDatabase held in __db. Inserts, updates and deletes pass
 * isReadOnly false and inTransaction true, so each call commits or rolls back as a unit. getAll
 * passes read-only true without a transaction. The two adapters built in init hold the SQL and
 * column binding for entity writes, and the insert and update overloads only hand them an array or
 * list.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.RelatedArticleEntity

import kotlin.reflect.KClass

import org.threeten.bp.Instant

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class RelatedArticleDao_Impl(
  __db: RoomDatabase,
) : RelatedArticleDao {
  /**
   * Shared by every method below as the source of connections; set once in init and never
   * replaced.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so an entity whose id already exists leaves the stored row untouched
   * instead of failing the batch; an ignored row is reported as -1 in the returned id list.
   */
  private val __insertAdapterOfRelatedArticleEntity: EntityInsertAdapter<RelatedArticleEntity>

  /**
   * Uses UPDATE OR IGNORE matched on id, so it only rewrites rows that already exist and never
   * creates new ones.
   */
  private val __updateAdapterOfRelatedArticleEntity: EntityDeleteOrUpdateAdapter<RelatedArticleEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfRelatedArticleEntity = object : EntityInsertAdapter<RelatedArticleEntity>() {
      // The column order here fixes the parameter indices used in bind: id is 1 and type is 14, so
      // adding or moving a column means renumbering every bindX call after it.
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `related_article` (`id`,`title`,`site_label`,`site`,`content_id`,`url`,`click_tracker`,`thumbnail`,`thumbnail_5x4`,`publish_date`,`mobile_widget_id`,`duration`,`category`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // id and type are bound without a null check; every other property binds SQL NULL when it is
      // null, e.g. an entity with title null and siteLabel "News" binds NULL at 2 and "News" at 3.
      public override fun bind(statement: SQLiteStatement, entity: RelatedArticleEntity) {
        statement.bindText(1, entity.id)
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.siteLabel == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.siteLabel)
        }
        if (entity.site == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.site)
        }
        if (entity.contentId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.contentId)
        }
        if (entity.url == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.url)
        }
        if (entity.clickTracker == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.clickTracker)
        }
        if (entity.thumbnail == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.thumbnail)
        }
        if (entity.image5x4 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.image5x4)
        }
        // publishDate is stored as whatever Long CnaTypeConverter.instantToLong returns; a null
        // result is stored as NULL, and getAll turns it back with longToInstant.
        val _tmpPublishDate: Long? = CnaTypeConverter.instantToLong(entity.publishDate)
        if (_tmpPublishDate == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpPublishDate)
        }
        if (entity.mobileWidgetId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.mobileWidgetId)
        }
        if (entity.duration == null) {
          statement.bindNull(12)
        } else {
          // duration is an Int but SQLite integers bind as Long, so it is widened; getAll narrows
          // it back with toInt.
          statement.bindLong(12, entity.duration.toLong())
        }
        if (entity.category == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.category)
        }
        statement.bindLong(14, entity.type.toLong())
      }
    }
    this.__updateAdapterOfRelatedArticleEntity = object : EntityDeleteOrUpdateAdapter<RelatedArticleEntity>() {
      // The SET list also writes id, bound from the same entity id as the WHERE clause, so the
      // primary key of a matched row keeps its value.
      public override fun createQuery(): String =
          "UPDATE OR IGNORE `related_article` SET `id` = ?,`title` = ?,`site_label` = ?,`site` = ?,`content_id` = ?,`url` = ?,`click_tracker` = ?,`thumbnail` = ?,`thumbnail_5x4` = ?,`publish_date` = ?,`mobile_widget_id` = ?,`duration` = ?,`category` = ?,`type` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: RelatedArticleEntity) {
        statement.bindText(1, entity.id)
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.siteLabel == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.siteLabel)
        }
        if (entity.site == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.site)
        }
        if (entity.contentId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.contentId)
        }
        if (entity.url == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.url)
        }
        if (entity.clickTracker == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.clickTracker)
        }
        if (entity.thumbnail == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.thumbnail)
        }
        if (entity.image5x4 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.image5x4)
        }
        val _tmpPublishDate: Long? = CnaTypeConverter.instantToLong(entity.publishDate)
        if (_tmpPublishDate == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpPublishDate)
        }
        if (entity.mobileWidgetId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.mobileWidgetId)
        }
        if (entity.duration == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, entity.duration.toLong())
        }
        if (entity.category == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.category)
        }
        statement.bindLong(14, entity.type.toLong())
        // Parameter 15 fills WHERE `id` = ?; an entity whose id matches no row changes nothing and
        // adds 0 to the count returned by update.
        statement.bindText(15, entity.id)
      }
    }
  }

  /**
   * All entities are inserted within one transaction, and the returned ids follow the input order.
   */
  public override suspend fun insert(entitys: Array<RelatedArticleEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRelatedArticleEntity.insertAndReturnIdsList(_connection, entitys)
  }

  /**
   * Returns the total of rows changed across all entities, e.g. 3 entities of which 2 exist gives
   * 2.
   */
  public override suspend fun update(entitys: Array<RelatedArticleEntity>): Int =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfRelatedArticleEntity.handleMultiple(_connection, entitys)
  }

  /**
   * Same behaviour as the array overload, taking a List.
   */
  public override suspend fun insert(list: List<RelatedArticleEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRelatedArticleEntity.insertAndReturnIdsList(_connection, list)
  }

  /**
   * Same behaviour as the array overload, taking a List.
   */
  public override suspend fun update(list: List<RelatedArticleEntity>): Int =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfRelatedArticleEntity.handleMultiple(_connection, list)
  }

  /**
   * Deletes cia_widget rows whose id appears as no mobile_widget_id in story_cia_widget. Under SQL
   * NOT IN rules, a NULL mobile_widget_id in the subquery makes the test unknown for every row, so
   * nothing is deleted.
   */
  public override suspend fun clearObsoleteCiaWidgets(): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "\n        DELETE FROM cia_widget\n        WHERE id NOT IN (\n            SELECT DISTINCT(mobile_widget_id)\n            FROM story_cia_widget\n        )\n        "
    // One step runs the whole DELETE; the finally block closes the statement even when step
    // throws, and the transaction is then rolled back.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * A related_article row survives if either component_related_article or widget_related_article
   * still points at it; it is deleted only when both subqueries lack its id, e.g. an id listed
   * only in widget_related_article is kept.
   */
  public override suspend fun clearObsoleteRelatedArticles(): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "\n        DELETE FROM related_article\n        WHERE id NOT IN (\n            SELECT DISTINCT(related_article_id)\n            FROM component_related_article\n        ) AND id NOT IN (\n            SELECT DISTINCT(id)\n            FROM widget_related_article\n        )\n        "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes author rows that no story_author row references through author_id.
   */
  public override suspend fun clearObsoleteAuthors(): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "\n        DELETE FROM author\n        WHERE id\n        NOT IN (\n            SELECT DISTINCT(author_id)\n            FROM story_author\n        )\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Melsadex rows are matched by url rather than id, against story_melsadex.melsadex_url.
   */
  public override suspend fun clearObsoleteMelsadex(): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "\n            DELETE FROM melsadex\n            WHERE url\n            NOT IN (\n            SELECT DISTINCT(melsadex_url)\n            FROM story_melsadex\n            )\n        "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * A topic is kept while story_topic or topic_order still refers to it; both NOT IN conditions
   * must hold for a delete.
   */
  public override suspend fun clearObsoleteTopics(): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "\n        DELETE FROM topic\n        WHERE \n        id NOT IN (\n            SELECT DISTINCT(topic_id)\n            FROM story_topic\n        )\n        AND\n        id NOT IN (\n            SELECT DISTINCT(topic_id)\n            FROM topic_order\n        )\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes category rows that no story_category row references through category_id.
   */
  public override suspend fun clearObsoleteCategories(): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "\n        DELETE FROM category\n        WHERE id\n        NOT IN (\n            SELECT DISTINCT(category_id)\n            FROM story_category\n        )\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Read-only, without a transaction; returns an empty list when the table has no rows, and rows
   * come back in whatever order SQLite yields since there is no ORDER BY.
   */
  public override suspend fun getAll(): List<RelatedArticleEntity> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "\n        SELECT `related_article`.`id` AS `id`, `related_article`.`title` AS `title`, `related_article`.`site_label` AS `site_label`, `related_article`.`site` AS `site`, `related_article`.`content_id` AS `content_id`, `related_article`.`url` AS `url`, `related_article`.`click_tracker` AS `click_tracker`, `related_article`.`thumbnail` AS `thumbnail`, `related_article`.`thumbnail_5x4` AS `thumbnail_5x4`, `related_article`.`publish_date` AS `publish_date`, `related_article`.`mobile_widget_id` AS `mobile_widget_id`, `related_article`.`duration` AS `duration`, `related_article`.`category` AS `category`, `related_article`.`type` AS `type` FROM related_article\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Positions are fixed instead of looked up by name because the SELECT lists every column
      // explicitly in this order; changing that list means updating these indices.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTitle: Int = 1
      val _columnIndexOfSiteLabel: Int = 2
      val _columnIndexOfSite: Int = 3
      val _columnIndexOfContentId: Int = 4
      val _columnIndexOfUrl: Int = 5
      val _columnIndexOfClickTracker: Int = 6
      val _columnIndexOfThumbnail: Int = 7
      val _columnIndexOfImage5x4: Int = 8
      val _columnIndexOfPublishDate: Int = 9
      val _columnIndexOfMobileWidgetId: Int = 10
      val _columnIndexOfDuration: Int = 11
      val _columnIndexOfCategory: Int = 12
      val _columnIndexOfType: Int = 13
      val _result: MutableList<RelatedArticleEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: RelatedArticleEntity
        val _tmpId: String
        // id and type are read without isNull checks, unlike every other column, which maps NULL
        // to a null property.
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpSiteLabel: String?
        if (_stmt.isNull(_columnIndexOfSiteLabel)) {
          _tmpSiteLabel = null
        } else {
          _tmpSiteLabel = _stmt.getText(_columnIndexOfSiteLabel)
        }
        val _tmpSite: String?
        if (_stmt.isNull(_columnIndexOfSite)) {
          _tmpSite = null
        } else {
          _tmpSite = _stmt.getText(_columnIndexOfSite)
        }
        val _tmpContentId: String?
        if (_stmt.isNull(_columnIndexOfContentId)) {
          _tmpContentId = null
        } else {
          _tmpContentId = _stmt.getText(_columnIndexOfContentId)
        }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpClickTracker: String?
        if (_stmt.isNull(_columnIndexOfClickTracker)) {
          _tmpClickTracker = null
        } else {
          _tmpClickTracker = _stmt.getText(_columnIndexOfClickTracker)
        }
        val _tmpThumbnail: String?
        if (_stmt.isNull(_columnIndexOfThumbnail)) {
          _tmpThumbnail = null
        } else {
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
        }
        val _tmpImage5x4: String?
        if (_stmt.isNull(_columnIndexOfImage5x4)) {
          _tmpImage5x4 = null
        } else {
          _tmpImage5x4 = _stmt.getText(_columnIndexOfImage5x4)
        }
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfPublishDate)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfPublishDate)
        }
        // A NULL publish_date reaches longToInstant as null.
        val _tmpPublishDate: Instant? = CnaTypeConverter.longToInstant(_tmp)
        val _tmpMobileWidgetId: String?
        if (_stmt.isNull(_columnIndexOfMobileWidgetId)) {
          _tmpMobileWidgetId = null
        } else {
          _tmpMobileWidgetId = _stmt.getText(_columnIndexOfMobileWidgetId)
        }
        val _tmpDuration: Int?
        if (_stmt.isNull(_columnIndexOfDuration)) {
          _tmpDuration = null
        } else {
          // toInt keeps only the low 32 bits, so a stored value outside the Int range comes back
          // changed.
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
        }
        val _tmpCategory: String?
        if (_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
        }
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        // Arguments are positional and must follow the RelatedArticleEntity constructor order.
        _item =
            RelatedArticleEntity(_tmpId,_tmpTitle,_tmpSiteLabel,_tmpSite,_tmpContentId,_tmpUrl,_tmpClickTracker,_tmpThumbnail,_tmpImage5x4,_tmpPublishDate,_tmpMobileWidgetId,_tmpDuration,_tmpCategory,_tmpType)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because the conversions above call CnaTypeConverter directly, so no converter instance
     * has to be supplied to the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
