/*
 * Room DAO for author rows, adding a full-table read to BaseDao's shared operations.
 */
package com.zennoren.content.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.zennoren.content.db.entity.AuthorEntity

@Dao
interface AuthorDao : BaseDao<AuthorEntity> {

    @Query("""
        SELECT * FROM author
    """)
    suspend fun getAll(): List<AuthorEntity>
}
