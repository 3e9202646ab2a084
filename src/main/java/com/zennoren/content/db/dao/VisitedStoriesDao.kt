/*
 * Room DAO for the set of story ids already visited, with insertStoryById as the entry point that
 * writes an id only if it is not yet stored.
 */
package com.zennoren.content.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zennoren.content.db.entity.VisitedStoriesEntity

@Dao
public interface VisitedStoriesDao : BaseDao<VisitedStoriesEntity> {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insertStory(visitedStoryEntity: VisitedStoriesEntity)

  @Query(value = "SELECT EXISTS (SELECT id FROM visited_stories WHERE id = :id)")
  public suspend fun isStoryVisited(id: String): Int

  /**
   * Keeps only the limit ids that sort highest as text and deletes the rest; with limit 1 and ids
   * "10" and "9", "9" is kept.
   */
  @Query(value = "DELETE FROM visited_stories WHERE id NOT IN (SELECT id FROM visited_stories ORDER BY id DESC LIMIT :limit)")
  public suspend fun deleteExpiredStories(limit: Int)

  @Query(value = "SELECT id FROM visited_stories ORDER BY id ASC")
  public suspend fun getAllStoryIds(): List<String>

  public suspend fun insertStoryById(id: String) {
    if (isStoryVisited(id) != 0) return
    insertStory(VisitedStoriesEntity(id))
  }
}
