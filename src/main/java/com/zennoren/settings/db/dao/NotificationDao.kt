package com.zennoren.settings.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

import notification.NotificationEntity

@Dao
interface NotificationDao {

    @Query("SELECT * FROM notification")
    fun observeAll(): Flow<List<NotificationEntity>>

    @Query("SELECT * FROM notification")
    suspend fun getAll(): List<NotificationEntity>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(list: List<NotificationEntity>): List<Long>

    /** Inserts new rows, updates the name of rows already present, then drops rows missing from [list]. */
    suspend fun insertOrUpdate(list: List<NotificationEntity>) {
        // IGNORE returns -1 at the index of each row that already exists, so only those rows get
        // their name updated and their enable column is kept.
        insert(list)
            .mapIndexedNotNull { pos, result -> if (result == -1L) list[pos] else null }
            .forEach { updateNotification(it.id, it.name) }

        // An empty list keeps no ids, so every row is deleted.
        deleteNotIn(list.map { it.id })
    }

    @Query("UPDATE notification SET name = :name WHERE id = :id")
    suspend fun updateNotification(id: String, name: String)

    @Query("DELETE FROM notification WHERE id NOT IN (:ids)")
    suspend fun deleteNotIn(ids: List<String>)

    @Query("UPDATE notification SET enable = :enabled WHERE id = :id")
    suspend fun updateEnabled(id: String, enabled: Boolean)
}
