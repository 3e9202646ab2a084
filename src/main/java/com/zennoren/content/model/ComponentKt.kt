@file:JvmName("ComponentKt")

package com.zennoren.content.model

const val HEADER_INDEX = 5

internal fun <T> List<T>.subListOrEmpty(from: Int, end: Int): List<T> {
    return try {
        subList(from, Math.min(end, this.size))
    } catch (e: Exception) {
        emptyList()
    }
}

/**
 * A null or blank title becomes "More from <label>". A null label prints as "null".
 */
fun String?.viewMoreTitleFallback(label: String?): String {
    return if (isNullOrBlank()) {
        "More from $label"
    } else {
        this
    }
}
