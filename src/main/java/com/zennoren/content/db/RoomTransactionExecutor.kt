/*
 * Lets callers group several suspending database steps into one transaction.
 */
package com.zennoren.content.db

interface RoomTransactionExecutor {
    suspend fun <R> execute(block: suspend () -> R): R
}
