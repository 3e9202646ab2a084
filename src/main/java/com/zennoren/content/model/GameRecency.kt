/*
 * Game recency choices, each paired with its lowercase string value.
 */
package com.zennoren.content.model

enum class GameRecency(val recency: String) {
    TODAY("today"), ARCHIVE("archive")
}
