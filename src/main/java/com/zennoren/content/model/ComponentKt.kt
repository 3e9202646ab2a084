/*
 * Provides shared helpers for the components: a sublist clamped to the list's range and a fallback
 * text for view-more titles. Each helper is also exposed to Java under a separate name.
 */
@file:JvmName("ComponentKt")

package com.zennoren.content.model

const val HEADER_INDEX = 5

@JvmName("subListOrEmptyOf")
internal fun <T> subListOrEmpty(list: List<T>, from: Int, end: Int): List<T> = list.subListOrEmpty(from, end)

internal fun <T> List<T>.subListOrEmpty(from: Int, end: Int): List<T> {
    return try {
        // The end is clamped to the size, so (1, 10) on a three-item list gives items 1 and 2. A
        // start past the end, or below zero, throws, and the catch turns that into an empty list.
        subList(from, Math.min(end, this.size))
    } catch (e: Exception) {
        emptyList()
    }
}

/**
 * A null or blank title becomes "More from" followed by the label; for example, an empty title
 * with the label World gives "More from World".
 */
fun String?.viewMoreTitleFallback(label: String?): String {
    return if (isNullOrBlank()) {
        "More from $label"
    } else {
        this
    }
}

@JvmName("viewMoreTitleFallbackOf")
fun viewMoreTitleFallback(title: String?, label: String?): String = title.viewMoreTitleFallback(label)
