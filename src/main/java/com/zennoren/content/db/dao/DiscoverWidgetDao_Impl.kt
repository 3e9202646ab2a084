/*
 * Stores discover_widget rows and prunes unreferenced rows from several related tables. Inserts
 * and updates go through two adapters built once in init. Both adapters bind the same 13 columns
 * in one fixed order. Each public method hands a block to performSuspending with the shared
 * database and the same two flags, false and true, so every write runs on a writable connection
 * inside a transaction. The clearObsolete methods each run one DELETE statement. Each DELETE keeps
 * only rows whose key still appears in a linking table.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.zennoren.content.db.entity.DiscoverWidgetEntity
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement

@Suppress("ktlint:standard:class-naming", "UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class DiscoverWidgetDao_Impl(
  __db: RoomDatabase,
) : DiscoverWidgetDao {
  /**
   * The database passed to the constructor. Every method hands it to performSuspending, so all of
   * them share its connections.
   */
  private val `__db`: RoomDatabase

  /**
   * Built once in init and reused by both insert overloads. Its statement uses INSERT OR IGNORE,
   * so a row that breaks a table constraint is skipped rather than aborting the batch.
   */
  private val __insertAdapterOfDiscoverWidgetEntity: EntityInsertAdapter<DiscoverWidgetEntity>

  /**
   * Built once in init and reused by both update overloads. It matches rows by id and, like the
   * insert adapter, skips a row that breaks a constraint.
   */
  private val __updateAdapterOfDiscoverWidgetEntity: EntityDeleteOrUpdateAdapter<DiscoverWidgetEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDiscoverWidgetEntity = object : EntityInsertAdapter<DiscoverWidgetEntity>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `discover_widget` (`id`,`title`,`subhead`,`link_title`,`link_url`,`media_image`,`media_alt`,`media_title`,`sponsor_link_title`,`sponsor_link_url`,`sponsor_logo_image`,`sponsor_logo_alt`,`sponsor_logo_title`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers follow the column order of createQuery, from id at 1 to
      // sponsor_logo_title at 13. Each nullable field binds SQL NULL when absent. For example, an
      // entity with a null subhead gets NULL at index 3 while its other values stay where they
      // are. Adding a column means changing the query and these indices together.
      public override fun bind(statement: SQLiteStatement, entity: DiscoverWidgetEntity) {
        // The id is bound without a null check because the entity declares it as a non-null
        // String.
        statement.bindText(1, entity.id)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpSubhead: String? = entity.subhead
        if (_tmpSubhead == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSubhead)
        }
        val _tmpLinkTitle: String? = entity.linkTitle
        if (_tmpLinkTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLinkTitle)
        }
        val _tmpLinkUrl: String? = entity.linkUrl
        if (_tmpLinkUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLinkUrl)
        }
        val _tmpMediaImage: String? = entity.mediaImage
        if (_tmpMediaImage == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpMediaImage)
        }
        val _tmpMediaAlt: String? = entity.mediaAlt
        if (_tmpMediaAlt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMediaAlt)
        }
        val _tmpMediaTitle: String? = entity.mediaTitle
        if (_tmpMediaTitle == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMediaTitle)
        }
        val _tmpSponsorLinkTitle: String? = entity.sponsorLinkTitle
        if (_tmpSponsorLinkTitle == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpSponsorLinkTitle)
        }
        val _tmpSponsorLinkUrl: String? = entity.sponsorLinkUrl
        if (_tmpSponsorLinkUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpSponsorLinkUrl)
        }
        val _tmpSponsorLogoImage: String? = entity.sponsorLogoImage
        if (_tmpSponsorLogoImage == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpSponsorLogoImage)
        }
        val _tmpSponsorLogoAlt: String? = entity.sponsorLogoAlt
        if (_tmpSponsorLogoAlt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpSponsorLogoAlt)
        }
        val _tmpSponsorLogoTitle: String? = entity.sponsorLogoTitle
        if (_tmpSponsorLogoTitle == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpSponsorLogoTitle)
        }
      }
    }
    this.__updateAdapterOfDiscoverWidgetEntity = object : EntityDeleteOrUpdateAdapter<DiscoverWidgetEntity>() {
      // Every column is rewritten, including id, and the row is chosen by the id in the WHERE
      // clause. An entity whose id matches no row changes nothing and adds zero to the count.
      public override fun createQuery(): String =
          "UPDATE OR IGNORE `discover_widget` SET `id` = ?,`title` = ?,`subhead` = ?,`link_title` = ?,`link_url` = ?,`media_image` = ?,`media_alt` = ?,`media_title` = ?,`sponsor_link_title` = ?,`sponsor_link_url` = ?,`sponsor_logo_image` = ?,`sponsor_logo_alt` = ?,`sponsor_logo_title` = ? WHERE `id` = ?"

      // Indices 1 to 13 are bound exactly as in the insert adapter. Index 14 fills the WHERE
      // clause.
      public override fun bind(statement: SQLiteStatement, entity: DiscoverWidgetEntity) {
        statement.bindText(1, entity.id)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpSubhead: String? = entity.subhead
        if (_tmpSubhead == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSubhead)
        }
        val _tmpLinkTitle: String? = entity.linkTitle
        if (_tmpLinkTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLinkTitle)
        }
        val _tmpLinkUrl: String? = entity.linkUrl
        if (_tmpLinkUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLinkUrl)
        }
        val _tmpMediaImage: String? = entity.mediaImage
        if (_tmpMediaImage == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpMediaImage)
        }
        val _tmpMediaAlt: String? = entity.mediaAlt
        if (_tmpMediaAlt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMediaAlt)
        }
        val _tmpMediaTitle: String? = entity.mediaTitle
        if (_tmpMediaTitle == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMediaTitle)
        }
        val _tmpSponsorLinkTitle: String? = entity.sponsorLinkTitle
        if (_tmpSponsorLinkTitle == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpSponsorLinkTitle)
        }
        val _tmpSponsorLinkUrl: String? = entity.sponsorLinkUrl
        if (_tmpSponsorLinkUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpSponsorLinkUrl)
        }
        val _tmpSponsorLogoImage: String? = entity.sponsorLogoImage
        if (_tmpSponsorLogoImage == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpSponsorLogoImage)
        }
        val _tmpSponsorLogoAlt: String? = entity.sponsorLogoAlt
        if (_tmpSponsorLogoAlt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpSponsorLogoAlt)
        }
        val _tmpSponsorLogoTitle: String? = entity.sponsorLogoTitle
        if (_tmpSponsorLogoTitle == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpSponsorLogoTitle)
        }
        // This binds the same id as index 1, so the SET leaves each matched row's id unchanged.
        statement.bindText(14, entity.id)
      }
    }
  }

  /**
   * Deletes author rows whose id no longer appears as author_id in story_author. Under SQL NOT IN
   * rules, a NULL author_id in story_author makes the condition never true, and then nothing is
   * deleted.
   */
  public override suspend fun clearObsoleteAuthors(): Unit = performSuspending(__db, false, true, {
      _connection ->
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
    // A single step runs the whole DELETE. The finally block closes the statement even when step
    // throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  })

  /**
   * Deletes category rows whose id is absent from story_category.category_id. The same NOT IN rule
   * about NULLs applies.
   */
  public override suspend fun clearObsoleteCategories(): Unit = performSuspending(__db, false, true, {
      _connection ->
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
  })

  /**
   * Deletes cia_widget rows whose id is absent from story_cia_widget.mobile_widget_id.
   */
  public override suspend fun clearObsoleteCiaWidgets(): Unit = performSuspending(__db, false, true, {
      _connection ->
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
  })

  /**
   * A related_article row survives if either linking table still points at it. It is deleted only
   * when its id is missing from both component_related_article.related_article_id and
   * widget_related_article.id.
   */
  public override suspend fun clearObsoleteRelatedArticles(): Unit = performSuspending(__db, false, true, {
      _connection ->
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
  })

  /**
   * Melsadex rows are matched by url, not id.
   */
  public override suspend fun clearObsoleteMelsadex(): Unit = performSuspending(__db, false, true, {
      // Deletes melsadex rows whose url no longer appears as melsadex_url in story_melsadex.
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
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  })

  /**
   * A topic survives if it is used by any story or listed in topic_order. Only ids missing from
   * both story_topic.topic_id and topic_order.topic_id are deleted.
   */
  public override suspend fun clearObsoleteTopics(): Unit = performSuspending(__db, false, true, {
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
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  })

  /**
   * Returns one row id per entity, in array order, from the INSERT OR IGNORE adapter. The whole
   * batch runs in one performSuspending call.
   */
  public override suspend fun insert(entity: Array<DiscoverWidgetEntity>): List<Long> = performSuspending(__db,
      false, true, { _connection ->
    __insertAdapterOfDiscoverWidgetEntity.insertAndReturnIdsList(_connection, entity)
  })

  /**
   * Returns the total number of rows changed across all entities. Entities with no matching id, or
   * those skipped by OR IGNORE, add nothing.
   */
  public override suspend fun update(entity: Array<DiscoverWidgetEntity>): Int = performSuspending(__db, false,
      true, { _connection ->
    __updateAdapterOfDiscoverWidgetEntity.handleMultiple(_connection, entity)
  })

  /**
   * Same as the array overload, taking a List, and the ids come back in list order.
   */
  public override suspend fun insert(list: List<DiscoverWidgetEntity>): List<Long> = performSuspending(__db,
      false, true, { _connection ->
    __insertAdapterOfDiscoverWidgetEntity.insertAndReturnIdsList(_connection, list)
  })

  /**
   * Same as the array overload, taking a List, and returns the summed count of changed rows.
   */
  public override suspend fun update(list: List<DiscoverWidgetEntity>): Int = performSuspending(__db, false,
      true, { _connection ->
    __updateAdapterOfDiscoverWidgetEntity.handleMultiple(_connection, list)
  })

  public companion object {
    // This DAO binds only Strings, so it declares no type converters.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
