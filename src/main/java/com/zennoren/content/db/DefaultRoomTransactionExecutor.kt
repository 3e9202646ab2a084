/*
 * Runs a suspending block as one Room transaction through withTransaction and returns its result.
 */
package com.zennoren.content.db

import androidx.room.RoomDatabase
import androidx.room.withTransaction

class DefaultRoomTransactionExecutor(
    private val db: RoomDatabase
) : RoomTransactionExecutor {
    override suspend fun <R> execute(block: suspend () -> R): R = db.withTransaction(block)
}
