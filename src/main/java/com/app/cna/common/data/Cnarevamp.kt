/*
 * Immutable holder of bookmarks plus untyped reminders and subscriptions, each possibly null.
 */
package com.app.cna.common.data

data class Cnarevamp(
    val bookmarks: List<Bookmark>?,
    val reminders: Any?,
    val subscriptions: Any?
)
