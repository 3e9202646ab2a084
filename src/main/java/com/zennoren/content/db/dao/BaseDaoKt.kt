@file:JvmName("BaseDaoKt")

package com.zennoren.content.db.dao

suspend fun <T> BaseDao<T>.insertOrUpdate(items: Array<T>) {
    insertOrUpdate(items = items.asList())
}

/**
 * Insert and update run as two separate calls, and another writer can act between them.
 */
suspend fun <T> BaseDao<T>.insertOrUpdate(items: List<T>) {
    val insertResults = insert(items)
    // rows that were ignored on insert (id -1) already exist and get updated instead
    val updateItems = insertResults.mapIndexedNotNull { index, id ->
        if (id == -1L) items[index] else null
    }
    // Called even when updateItems is empty.
    update(updateItems)
}

suspend fun <T> BaseDao<T>.insertOrUpdate(item: T) {
    insertOrUpdate(items = listOf(item))
}

suspend fun <T> BaseDao<T>.update(item: T): Int = update(items = listOf(item))
