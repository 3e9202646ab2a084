/*
 * Shared DAO contract that every content DAO inherits. Inserts and updates both ignore conflicts,
 * which the insertOrUpdate extensions combine into an upsert. The cleanup queries delete rows no
 * longer referenced by their link tables. Because every DAO inherits them, any DAO can run them.
 */
package com.zennoren.content.db.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

interface BaseDao<T> {
    /**
     * IGNORE makes an existing id come back as -1 rather than throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(items: Array<T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(items: List<T>): List<Long>

    /**
     * IGNORE skips a row that would break a constraint; the Int is the count of rows changed.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(items: Array<T>): Int

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(items: List<T>): Int

    /**
     * Call after the link tables are rewritten, or authors still in use may look unreferenced and
     * be removed.
     */
    @Query("""
        DELETE FROM author
        WHERE id
        NOT IN (
            SELECT DISTINCT(author_id)
            FROM story_author
        )
    """)
    suspend fun clearObsoleteAuthors()

    @Query("""
        DELETE FROM category
        WHERE id
        NOT IN (
            SELECT DISTINCT(category_id)
            FROM story_category
        )
    """)
    suspend fun clearObsoleteCategories()

    /**
     * Kept while either table refers to the topic.
     */
    @Query("""
        DELETE FROM topic
        WHERE 
        id NOT IN (
            SELECT DISTINCT(topic_id)
            FROM story_topic
        )
        AND
        id NOT IN (
            SELECT DISTINCT(topic_id)
            FROM topic_order
        )
    """)
    suspend fun clearObsoleteTopics()

    @Query("""
        DELETE FROM cia_widget
        WHERE id NOT IN (
            SELECT DISTINCT(mobile_widget_id)
            FROM story_cia_widget
        )
        """)
    suspend fun clearObsoleteCiaWidgets()

    /**
     * Melsadex are matched by url, not id.
     */
    @Query("""
            DELETE FROM melsadex
            WHERE url
            NOT IN (
            SELECT DISTINCT(melsadex_url)
            FROM story_melsadex
            )
        """)
    suspend fun clearObsoleteMelsadex()

    /**
     * An id in either subquery keeps the article.
     */
    @Query("""
        DELETE FROM related_article
        WHERE id NOT IN (
            SELECT DISTINCT(related_article_id)
            FROM component_related_article
        ) AND id NOT IN (
            SELECT DISTINCT(id)
            FROM widget_related_article
        )
        """)
    suspend fun clearObsoleteRelatedArticles()
}
