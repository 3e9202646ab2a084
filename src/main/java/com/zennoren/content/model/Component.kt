/*
 * Defines the contract every landing section meets: identity, label and colour properties, plus
 * conversion into feed rows. Listen and watch rows default to the landing rows built with position
 * 0. A list extension flattens the listen rows of several components, using each component's
 * background colour as its index.
 */
package com.zennoren.content.model

import com.zennoren.settings.model.TextSize
import app.feed.items.FeedItem

interface Component {
    val id: String
    val originalId: String
    val label: String?
    val labelDisplay: Boolean
    val backgroundColor: Int
    val themeColor: String?
    val personalisationId: String

    fun toLandingItems(index: Int, position: Int): List<FeedItem>

    /**
     * Components that do not override this report false.
     */
    val showReorderButton: Boolean
        get() = false

    fun toListenItems(index: Int): List<FeedItem> {
        return toLandingItems(index, 0)
    }

    /**
     * This default ignores textSize and the given position.
     */
    fun toWatchItems(index: Int, position: Int, textSize: TextSize? = null): List<FeedItem> {
        return toLandingItems(index, 0)
    }

    companion object {
        fun List<Component>.toListenItems(): List<FeedItem> {
            return map { it.toListenItems(it.backgroundColor) }
                .flatten()
        }
    }
}
