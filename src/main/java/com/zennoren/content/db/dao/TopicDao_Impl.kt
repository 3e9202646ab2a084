/*
 * Implements the TopicDao contract over Room for the `topic` and `topic_order` tables, and cleans
 * up several other tables whose rows are kept only while a junction table still points at them.
 * Writes run through performSuspending on a writable connection inside a transaction. Single and
 * list reads use a read-only connection without one, and the two Flow queries use createFlow
 * watching `topic` and `topic_order`, so they run again after writes to either table. Three
 * adapters built once in init bind entity fields to positional parameters, while reads rebuild
 * entities column by column, with is_selected stored as 1, 0 or null. Topics that have
 * `topic_order` rows form the ordered trending list, other topics come from getAllTopic, and
 * clearTrendingTopics has to run before clearTrendingTopicJunctions.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.entity.TopicEntity
import com.zennoren.content.db.entity.TopicOrderEntity
import com.zennoren.content.model.Topic
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class TopicDao_Impl(
  __db: RoomDatabase,
) : TopicDao {
  /**
   * Database handle passed to every performSuspending and createFlow call below; assigned once in
   * init from the constructor argument of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Shared by insertTopicsAndOrders and both insert overloads, so all topic inserts follow the
   * same ignore-on-conflict rule.
   */
  private val __insertAdapterOfTopicEntity: EntityInsertAdapter<TopicEntity>

  /**
   * Only insertTopicsAndOrders uses this adapter, so `topic_order` rows are written nowhere else
   * in this class.
   */
  private val __insertAdapterOfTopicOrderEntity: EntityInsertAdapter<TopicOrderEntity>

  /**
   * Backs both update overloads; its query matches rows by id.
   */
  private val __updateAdapterOfTopicEntity: EntityDeleteOrUpdateAdapter<TopicEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTopicEntity = object : EntityInsertAdapter<TopicEntity>() {
      // OR IGNORE makes a row that hits a constraint conflict (for example an id already present)
      // leave the stored row untouched, instead of replacing it or failing the batch. Re-inserting
      // a known topic therefore does not refresh its fields; use update for that.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `topic` (`id`,`name`,`link`,`uuid`,`landing_page`,`tag`,`source`,`topic_category`,`is_selected`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 9 follow the column list in createQuery, so adding or reordering
      // a column means changing both together. id is bound without a null check because the entity
      // field is non-null, while every other field binds SQL NULL when absent.
      protected override fun bind(statement: SQLiteStatement, entity: TopicEntity) {
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpLink: String? = entity.link
        if (_tmpLink == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLink)
        }
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUuid)
        }
        val _tmpLandingPage: String? = entity.landingPage
        if (_tmpLandingPage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLandingPage)
        }
        val _tmpTag: String? = entity.tag
        if (_tmpTag == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTag)
        }
        val _tmpSource: String? = entity.source
        if (_tmpSource == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSource)
        }
        val _tmpTopicCategoryEntity: String? = entity.topicCategoryEntity
        if (_tmpTopicCategoryEntity == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTopicCategoryEntity)
        }
        // Converts the nullable Boolean to 1 or 0, with null kept as SQL NULL. For example true
        // binds 1, false binds 0, and an unset value binds NULL, which the read paths below turn
        // back into null.
        val _tmp: Int?
        val _tmpIsSelected: Boolean? = entity.isSelected
        if (_tmpIsSelected == null) {
          _tmp = null
        } else {
          _tmp = if (_tmpIsSelected) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp.toLong())
        }
      }
    }
    // Also OR IGNORE, so an order row that conflicts with one already stored keeps the old
    // `_order` value.
    this.__insertAdapterOfTopicOrderEntity = object : EntityInsertAdapter<TopicOrderEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `topic_order` (`topic_id`,`_order`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TopicOrderEntity) {
        // The Int order is widened to Long because SQLite binds integers as 64-bit values.
        statement.bindText(1, entity.topicId)
        statement.bindLong(2, entity.order.toLong())
      }
    }
    // Writes every column, id included, and matches on id, so an entity whose id is not in the
    // table changes nothing and counts zero. OR IGNORE also turns a constraint conflict on one row
    // into a skipped row rather than a failure.
    this.__updateAdapterOfTopicEntity = object : EntityDeleteOrUpdateAdapter<TopicEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR IGNORE `topic` SET `id` = ?,`name` = ?,`link` = ?,`uuid` = ?,`landing_page` = ?,`tag` = ?,`source` = ?,`topic_category` = ?,`is_selected` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TopicEntity) {
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpLink: String? = entity.link
        if (_tmpLink == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLink)
        }
        val _tmpUuid: String? = entity.uuid
        if (_tmpUuid == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUuid)
        }
        val _tmpLandingPage: String? = entity.landingPage
        if (_tmpLandingPage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLandingPage)
        }
        val _tmpTag: String? = entity.tag
        if (_tmpTag == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTag)
        }
        val _tmpSource: String? = entity.source
        if (_tmpSource == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSource)
        }
        val _tmpTopicCategoryEntity: String? = entity.topicCategoryEntity
        if (_tmpTopicCategoryEntity == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTopicCategoryEntity)
        }
        val _tmp: Int?
        val _tmpIsSelected: Boolean? = entity.isSelected
        if (_tmpIsSelected == null) {
          _tmp = null
        } else {
          _tmp = if (_tmpIsSelected) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp.toLong())
        }
        // The tenth parameter is the WHERE id, bound from the same entity field as parameter 1, so
        // the id column is rewritten to its current value.
        statement.bindText(10, entity.id)
      }
    }
  }

  /**
   * With no WHERE clause this touches every topic row, including rows whose is_selected was NULL,
   * and it runs in its own write transaction.
   */
  public override suspend fun clearAllSelectedTopics(): Unit = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = """
        |
        |            UPDATE topic
        |            SET is_selected = 'false'
        |            
        """.trimMargin()
    // step runs the statement once. An UPDATE returns no rows, so its return value is not needed,
    // and `use` closes the statement even if step throws.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Keeps an author only while its id appears as author_id in story_author. When story_author is
   * empty, the subquery yields nothing and every author row is deleted.
   */
  public override suspend fun clearObsoleteAuthors(): Unit = performSuspending(__db, false, true) {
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
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Same pattern as the author cleanup: a category survives only if some story_category row names
   * it in category_id, and an empty story_category clears the whole table.
   */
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

  /**
   * A widget row survives only while its id appears as mobile_widget_id in story_cia_widget. Rows
   * in that junction table that no longer exist elsewhere should be removed first, or their
   * widgets are kept.
   */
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
   * A related article is deleted only when both checks pass: it is not referenced by
   * component_related_article.related_article_id and its id is not among widget_related_article
   * ids. Being in either table is enough to keep it. For example, an id found only in
   * widget_related_article stays.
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
   * Melsadex rows are matched on url, not id. If story_melsadex is empty, every row is deleted.
   */
  public override suspend fun clearObsoleteMelsadex(): Unit = performSuspending(__db, false, true) {
      // Runs in its own write transaction, like the other cleanup methods, so a failure leaves the
      // melsadex table as it was.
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
   * A topic is kept while either story_topic or topic_order refers to it. Because of that, running
   * this after clearTrendingTopicJunctions also removes trending topics that no story uses.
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
   * Deletes every `topic_order` row. After this, getAllTrendingTopic and getSelectedTopics emit
   * empty lists, and clearTrendingTopics no longer finds anything to delete.
   */
  public override suspend fun clearTrendingTopicJunctions(): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = """
        |
        |            DELETE FROM topic_order
        |        
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Deletes the topics that are currently listed in `topic_order`, including ones also used by
   * stories. It depends on `topic_order` still being populated, so it must run before
   * clearTrendingTopicJunctions. The junction rows themselves are left in place.
   */
  public override suspend fun clearTrendingTopics(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = """
        |
        |            DELETE FROM topic
        |            WHERE id
        |            IN (
        |                SELECT DISTINCT (topic_id)
        |                FROM topic_order
        |            )
        |        
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Read-only connection with no transaction. It returns the first row whose id matches, or null
   * when none does, and builds a Topic rather than a TopicEntity from six of the table's columns.
   */
  public override suspend fun `get`(id: String): Topic? = performSuspending(__db, true, false) {
      _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM topic
        |        WHERE id = ?
        |        
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      // SELECT * gives no fixed column order, so each index is looked up by name. If a column is
      // renamed in the table, the lookup throws instead of reading the wrong field.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
      val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
      val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _result: Topic?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpLink: String?
        if (_stmt.isNull(_columnIndexOfLink)) {
          _tmpLink = null
        } else {
          _tmpLink = _stmt.getText(_columnIndexOfLink)
        }
        val _tmpUuid: String?
        if (_stmt.isNull(_columnIndexOfUuid)) {
          _tmpUuid = null
        } else {
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
        }
        val _tmpTag: String?
        if (_stmt.isNull(_columnIndexOfTag)) {
          _tmpTag = null
        } else {
          _tmpTag = _stmt.getText(_columnIndexOfTag)
        }
        val _tmpSource: String?
        if (_stmt.isNull(_columnIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _stmt.getText(_columnIndexOfSource)
        }
        // Positions 5, 6, 9 and 10 of the Topic constructor get null because this query does not
        // read them; landing_page, topic_category and is_selected are fetched but never mapped
        // here.
        _result = Topic(_tmpId, _tmpName, _tmpLink, _tmpUuid, null, null, _tmpTag, _tmpSource, null,
            null)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Returns every topic that has no `topic_order` row, that is, the non-trending set, as a
   * one-time snapshot. An empty table gives an empty list, never null.
   */
  public override suspend fun getAllTopic(): List<TopicEntity> = performSuspending(__db, true,
      false) { _connection ->
    val _sql: String = """
        |
        |        SELECT `topic`.`id` AS `id`, `topic`.`name` AS `name`, `topic`.`link` AS `link`, `topic`.`uuid` AS `uuid`, `topic`.`landing_page` AS `landing_page`, `topic`.`tag` AS `tag`, `topic`.`source` AS `source`, `topic`.`topic_category` AS `topic_category`, `topic`.`is_selected` AS `is_selected` FROM topic
        |        WHERE id
        |        NOT IN (
        |            SELECT DISTINCT (topic_id)
        |            FROM topic_order
        |        )
        |        
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfLink: Int = 2
      val _columnIndexOfUuid: Int = 3
      val _columnIndexOfLandingPage: Int = 4
      val _columnIndexOfTag: Int = 5
      val _columnIndexOfSource: Int = 6
      val _columnIndexOfTopicCategoryEntity: Int = 7
      val _columnIndexOfIsSelected: Int = 8
      val _result: MutableList<TopicEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: TopicEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpLink: String?
        if (_stmt.isNull(_columnIndexOfLink)) {
          _tmpLink = null
        } else {
          _tmpLink = _stmt.getText(_columnIndexOfLink)
        }
        val _tmpUuid: String?
        if (_stmt.isNull(_columnIndexOfUuid)) {
          _tmpUuid = null
        } else {
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
        }
        val _tmpLandingPage: String?
        if (_stmt.isNull(_columnIndexOfLandingPage)) {
          _tmpLandingPage = null
        } else {
          _tmpLandingPage = _stmt.getText(_columnIndexOfLandingPage)
        }
        val _tmpTag: String?
        if (_stmt.isNull(_columnIndexOfTag)) {
          _tmpTag = null
        } else {
          _tmpTag = _stmt.getText(_columnIndexOfTag)
        }
        val _tmpSource: String?
        if (_stmt.isNull(_columnIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _stmt.getText(_columnIndexOfSource)
        }
        val _tmpTopicCategoryEntity: String?
        if (_stmt.isNull(_columnIndexOfTopicCategoryEntity)) {
          _tmpTopicCategoryEntity = null
        } else {
          _tmpTopicCategoryEntity = _stmt.getText(_columnIndexOfTopicCategoryEntity)
        }
        val _tmpIsSelected: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfIsSelected)) {
          _tmp = null
        } else {
          // SQLite hands back integers as Long; the value is narrowed to Int before being tested.
          _tmp = _stmt.getLong(_columnIndexOfIsSelected).toInt()
        }
        // Any non-zero value reads as true and NULL stays null. For example, a stored 1 gives
        // true, 0 gives false, and 7 would also give true.
        _tmpIsSelected = _tmp?.let { it != 0 }
        _item =
            TopicEntity(_tmpId,_tmpName,_tmpLink,_tmpUuid,_tmpLandingPage,_tmpTag,_tmpSource,_tmpTopicCategoryEntity,_tmpIsSelected)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * createFlow runs the query when collected and again each time `topic` or `topic_order` is
   * invalidated by a write, emitting a fresh list each time. The inner join drops topics with no
   * order row, and a topic with several `topic_order` rows appears once per row, sorted by
   * ascending `_order`.
   */
  public override fun getAllTrendingTopic(): Flow<List<TopicEntity>> = createFlow(__db, false,
      arrayOf("topic",
      "topic_order")) { _connection ->
    val _sql: String = """
        |
        |            SELECT `topic`.`id` AS `id`, `topic`.`name` AS `name`, `topic`.`link` AS `link`, `topic`.`uuid` AS `uuid`, `topic`.`landing_page` AS `landing_page`, `topic`.`tag` AS `tag`, `topic`.`source` AS `source`, `topic`.`topic_category` AS `topic_category`, `topic`.`is_selected` AS `is_selected` FROM topic
        |            INNER JOIN topic_order ON id = topic_order.topic_id
        |           ORDER BY _order
        |        
        """.trimMargin()
    // The row mapping is the same as in getAllTopic. Only the query differs, so changes to
    // TopicEntity must be made in all three list readers.
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfLink: Int = 2
      val _columnIndexOfUuid: Int = 3
      val _columnIndexOfLandingPage: Int = 4
      val _columnIndexOfTag: Int = 5
      val _columnIndexOfSource: Int = 6
      val _columnIndexOfTopicCategoryEntity: Int = 7
      val _columnIndexOfIsSelected: Int = 8
      val _result: MutableList<TopicEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: TopicEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpLink: String?
        if (_stmt.isNull(_columnIndexOfLink)) {
          _tmpLink = null
        } else {
          _tmpLink = _stmt.getText(_columnIndexOfLink)
        }
        val _tmpUuid: String?
        if (_stmt.isNull(_columnIndexOfUuid)) {
          _tmpUuid = null
        } else {
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
        }
        val _tmpLandingPage: String?
        if (_stmt.isNull(_columnIndexOfLandingPage)) {
          _tmpLandingPage = null
        } else {
          _tmpLandingPage = _stmt.getText(_columnIndexOfLandingPage)
        }
        val _tmpTag: String?
        if (_stmt.isNull(_columnIndexOfTag)) {
          _tmpTag = null
        } else {
          _tmpTag = _stmt.getText(_columnIndexOfTag)
        }
        val _tmpSource: String?
        if (_stmt.isNull(_columnIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _stmt.getText(_columnIndexOfSource)
        }
        val _tmpTopicCategoryEntity: String?
        if (_stmt.isNull(_columnIndexOfTopicCategoryEntity)) {
          _tmpTopicCategoryEntity = null
        } else {
          _tmpTopicCategoryEntity = _stmt.getText(_columnIndexOfTopicCategoryEntity)
        }
        val _tmpIsSelected: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfIsSelected)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfIsSelected).toInt()
        }
        _tmpIsSelected = _tmp?.let { it != 0 }
        _item =
            TopicEntity(_tmpId,_tmpName,_tmpLink,_tmpUuid,_tmpLandingPage,_tmpTag,_tmpSource,_tmpTopicCategoryEntity,_tmpIsSelected)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Like getAllTrendingTopic, but SQLite's WHERE keeps only rows whose is_selected is true in a
   * numeric sense. Rows holding 0 or NULL are dropped, and selected topics with no `topic_order`
   * row never appear.
   */
  public override fun getSelectedTopics(): Flow<List<TopicEntity>> = createFlow(__db, false,
      arrayOf("topic",
      "topic_order")) { _connection ->
    val _sql: String = """
        |
        |            SELECT `topic`.`id` AS `id`, `topic`.`name` AS `name`, `topic`.`link` AS `link`, `topic`.`uuid` AS `uuid`, `topic`.`landing_page` AS `landing_page`, `topic`.`tag` AS `tag`, `topic`.`source` AS `source`, `topic`.`topic_category` AS `topic_category`, `topic`.`is_selected` AS `is_selected` FROM topic
        |            INNER JOIN topic_order ON id = topic_order.topic_id
        |            WHERE is_selected
        |           ORDER BY _order
        |        
        """.trimMargin()
    // Same fixed-index mapping as the other list queries, so a selected row still maps back to
    // isSelected true from its stored non-zero value.
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfLink: Int = 2
      val _columnIndexOfUuid: Int = 3
      val _columnIndexOfLandingPage: Int = 4
      val _columnIndexOfTag: Int = 5
      val _columnIndexOfSource: Int = 6
      val _columnIndexOfTopicCategoryEntity: Int = 7
      val _columnIndexOfIsSelected: Int = 8
      val _result: MutableList<TopicEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: TopicEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpLink: String?
        if (_stmt.isNull(_columnIndexOfLink)) {
          _tmpLink = null
        } else {
          _tmpLink = _stmt.getText(_columnIndexOfLink)
        }
        val _tmpUuid: String?
        if (_stmt.isNull(_columnIndexOfUuid)) {
          _tmpUuid = null
        } else {
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
        }
        val _tmpLandingPage: String?
        if (_stmt.isNull(_columnIndexOfLandingPage)) {
          _tmpLandingPage = null
        } else {
          _tmpLandingPage = _stmt.getText(_columnIndexOfLandingPage)
        }
        val _tmpTag: String?
        if (_stmt.isNull(_columnIndexOfTag)) {
          _tmpTag = null
        } else {
          _tmpTag = _stmt.getText(_columnIndexOfTag)
        }
        val _tmpSource: String?
        if (_stmt.isNull(_columnIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _stmt.getText(_columnIndexOfSource)
        }
        val _tmpTopicCategoryEntity: String?
        if (_stmt.isNull(_columnIndexOfTopicCategoryEntity)) {
          _tmpTopicCategoryEntity = null
        } else {
          _tmpTopicCategoryEntity = _stmt.getText(_columnIndexOfTopicCategoryEntity)
        }
        val _tmpIsSelected: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfIsSelected)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfIsSelected).toInt()
        }
        _tmpIsSelected = _tmp?.let { it != 0 }
        _item =
            TopicEntity(_tmpId,_tmpName,_tmpLink,_tmpUuid,_tmpLandingPage,_tmpTag,_tmpSource,_tmpTopicCategoryEntity,_tmpIsSelected)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Both inserts share one transaction, so if either throws, neither list is kept. Topics are
   * written before their order rows, and because both adapters ignore conflicts, existing rows
   * keep their old values.
   */
  public override suspend fun insertTopicsAndOrders(topics: List<TopicEntity>,
      orders: List<TopicOrderEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTopicEntity.insert(_connection, topics)
    __insertAdapterOfTopicOrderEntity.insert(_connection, orders)
  }

  /**
   * Changes the flag for one topic. An id with no row matches nothing and nothing changes, and the
   * Flow queries see the change through table invalidation.
   */
  public override suspend fun updateSelectedTopic(id: String, selected: Boolean): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |            UPDATE topic
        |            SET is_selected = ?
        |            WHERE id = ?
        |            
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Stored as 1 or 0 so that getSelectedTopics' truthiness test and the `it != 0` read both
      // work with it.
      val _tmp: Int = if (selected) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Returns one row id per element, in input order, from insertAndReturnIdsList; the array
   * overload and the list overload below run the same adapter.
   */
  public override suspend fun insert(entities: Array<TopicEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTopicEntity.insertAndReturnIdsList(_connection, entities)
  }

  /**
   * Returns the number of rows changed across the whole batch, summed by handleMultiple. Entities
   * whose id is absent contribute zero, so a result smaller than the input size means some were
   * not found or were ignored.
   */
  public override suspend fun update(entities: Array<TopicEntity>): Int = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfTopicEntity.handleMultiple(_connection, entities)
  }

  /**
   * List version of the array insert above. It uses the same OR IGNORE adapter and a single
   * transaction.
   */
  public override suspend fun insert(input: List<TopicEntity>): List<Long> = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfTopicEntity.insertAndReturnIdsList(_connection, input)
  }

  /**
   * List version of the array update. It returns the summed count of changed rows.
   */
  public override suspend fun update(input: List<TopicEntity>): Int = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfTopicEntity.handleMultiple(_connection, input)
  }
  /**
   * No type converters are needed because the Boolean to integer conversion is written inline in
   * the adapters and readers above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
