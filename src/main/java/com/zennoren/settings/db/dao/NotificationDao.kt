package com.zennoren.settings.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

import entity.NotificationEntity

@Dao
interface NotificationDao {

    @Query("SELECT * FROM notifications")
    fun observeAll(): Flow<List<NotificationEntity>>

    @Query("SELECT * FROM notifications")
    suspend fun getAll(): List<NotificationEntity>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(list: List<NotificationEntity>): List<Long>

    /** Inserts new rows, updates the type of rows already present, then drops rows missing from [list]. */
    suspend fun insertOrUpdate(list: List<NotificationEntity>) {
        // IGNORE returns -1 at the index of each row that already exists, so only those rows get
        // their type updated and their enabled column is kept.
        insert(list)
            .mapIndexedNotNull { pos, result -> if (result == -1L) list[pos] else null }
            .forEach { updateNotification(it.id, it.type) }

        // An empty list keeps no ids, so every row is deleted.
        deleteNotIn(list.map { it.id })
    }

    @Query("UPDATE notifications SET type = :type WHERE id = :id")
    suspend fun updateNotification(id: String, type: String)

    @Query("DELETE FROM notifications WHERE id NOT IN (:ids)")
    suspend fun deleteNotIn(ids: List<String>)

    @Query("UPDATE notifications SET enabled = :enabled WHERE id = :id")
    suspend fun updateEnabled(id: String, enabled: Boolean)
}
