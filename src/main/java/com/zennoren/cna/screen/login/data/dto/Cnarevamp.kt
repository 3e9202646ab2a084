/*
 * Holds the bookmark list; reminders and subscriptions stay untyped as Any.
 */
package com.zennoren.cna.screen.login.data.dto

import androidx.annotation.Keep

@Keep
data class Cnarevamp(
    val bookmarks: List<Bookmark>?,
    val reminders: Any?,
    val subscriptions: Any?
)
