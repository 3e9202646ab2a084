/*
 * Each write runs in performSuspending with isReadOnly false and inTransaction true, so all rows
 * of one call commit together or not at all. The clearObsolete* methods go through execute, which
 * prepares one DELETE, steps it once and closes it.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/**
 * The BaseDao part shared by the small DAO implementations: insert and update through the given
 * adapters, and the clearObsolete* sweeps with the SQL that BaseDao declares.
 */
abstract class BaseDao_Impl<T : Any>(
  protected val __db: RoomDatabase,
  private val __insertAdapter: EntityInsertAdapter<T>,
  private val __updateAdapter: EntityDeleteOrUpdateAdapter<T>,
) : BaseDao<T> {
  /**
   * Returns one row id per item, in the order the items are given.
   */
  public override suspend fun insert(items: Array<T>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapter.insertAndReturnIdsList(_connection, items)
  }

  public override suspend fun insert(items: List<T>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapter.insertAndReturnIdsList(_connection, items)
  }

  /**
   * Returns the total number of rows the update changed across all items.
   */
  public override suspend fun update(items: Array<T>): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapter.handleMultiple(_connection, items)
  }

  public override suspend fun update(items: List<T>): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapter.handleMultiple(_connection, items)
  }

  private suspend fun execute(_sql: String): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare(_sql).use { _stmt -> _stmt.step() }
  }

  /**
   * NOT IN is never true when the subquery yields a NULL, so a NULL author_id in story_author
   * stops this from deleting any author.
   */
  public override suspend fun clearObsoleteAuthors(): Unit =
      execute("DELETE FROM author WHERE id NOT IN (SELECT DISTINCT(author_id) FROM story_author)")

  public override suspend fun clearObsoleteCategories(): Unit =
      execute("DELETE FROM category WHERE id NOT IN (SELECT DISTINCT(category_id) FROM story_category)")

  /**
   * A topic stays while either story_topic or topic_order still refers to it.
   */
  public override suspend fun clearObsoleteTopics(): Unit =
      execute("DELETE FROM topic WHERE id NOT IN (SELECT DISTINCT(topic_id) FROM story_topic) AND id NOT IN (SELECT DISTINCT(topic_id) FROM topic_order)")

  public override suspend fun clearObsoleteCiaWidgets(): Unit =
      execute("DELETE FROM cia_widget WHERE id NOT IN (SELECT DISTINCT(mobile_widget_id) FROM story_cia_widget)")

  /**
   * Melsadex rows are matched by url, not by an id column.
   */
  public override suspend fun clearObsoleteMelsadex(): Unit =
      execute("DELETE FROM melsadex WHERE url NOT IN (SELECT DISTINCT(melsadex_url) FROM story_melsadex)")

  /**
   * A related article stays while component_related_article or widget_related_article refers to
   * it.
   */
  public override suspend fun clearObsoleteRelatedArticles(): Unit =
      execute("DELETE FROM related_article WHERE id NOT IN (SELECT DISTINCT(related_article_id) FROM component_related_article) AND id NOT IN (SELECT DISTINCT(id) FROM widget_related_article)")
}
