/*
 * Gathers compile-time constants shared by the player code: bundle and analytics keys, small
 * numeric and string literals, volume bounds, TV schedule slot labels and sizes, and up-next
 * timing limits. Each const val in the companion object is inlined where it is used, so changing a
 * value needs every user to be rebuilt. The nested object instead holds a map that is read at run
 * time.
 */
package com.app.cna.player.utils

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so lookups by
 * name still find them.
 */
@Keep
class PlayerConstant {
    companion object {
        const val ERROR_SUBCODE: String = "error_subcode"
        /**
         * Volume uses a 0 to 100 scale as a Float, bounded by MIN_VOLUME and MAX_VOLUME.
         */
        const val MAX_VOLUME: Float = 100F
        const val MIN_VOLUME: Float = 0F
        const val VOLUME: String = "volume"
        const val THOUSAND: Int = 1000
        const val TWO_THOUSAND: Int = 2000
        const val TWO_INT: Int = 2
        const val ONE_INT: Int = 1
        const val ZERO_INT: Int = 0
        const val NEGATIVE_ONE_INT: Int = -1
        const val NEGATIVE_POSITION: Long = -1L
        const val ERROR_CODE: String = "error_code"
        const val ACCESS_DENIED: String = "ACCESS_DENIED"
        const val CLIENT_GEO: String = "CLIENT_GEO"
        const val APPLICATION_ID: String = "applicationId"
        const val PLAYER_ACTIVITY: String = "PlayerActivity"
        const val PROGRESS_ENDS: String = "00:00"
        const val SCREEN: String = "Screen"
        const val BOOKMARK_RESPONSE_STATUS: String = "Unauthorized"
        const val MAX_LINES_ONE: Int = 1
        const val MAX_LINES_TWO: Int = 2
        const val HUNDRED: Int = 100
        const val TRIPLE_DOT: String = "..."
        const val PLAYHEAD_POSITION: String = "PlayheadPosition"
        const val BASE_SCREEN_WIDTH: Float = 1920F
        const val ZERO: String = "0"
        const val EQUAL: String = "="
        const val COMMA: String = ","
        const val EDITED_DATA_UUID: String = "EditedDataUUID"
        const val DEFAULT_CAPTION_LANGUAGE: String = "en"
        const val ZERO_DURATION: String = "00:00:00"

        // Title Text
        const val MID_NIGHT_TITLE_TEXT: String = "Midnight"
        /**
         * The four slot ranges each span six hours and together cover the whole day, from midnight
         * back to midnight. They are display text, not parsed times.
         */
        const val MID_NIGHT_TITLE_TIME: String = "12:00 am - 6:00 am"
        const val MORNING_TITLE_TEXT: String = "Morning"
        const val MORNING_TITLE_TIME: String = "6:00 am - 12:00 pm"
        const val AFTERNOON_TITLE_TEXT: String = "Afternoon"
        const val AFTERNOON_TITLE_TIME: String = "12:00 pm - 6:00 pm"
        const val EVENING_TITLE_TEXT: String = "Evening"
        const val EVENING_TITLE_TIME: String = "6:00 pm - 12:00 am"
        const val TV_SCHEDULE_CTA_ITEM_OFFSET: Float = 4.5F
        const val TV_SCHEDULE_CTA_PADDING_BOTTOM: Int = 150
        const val TV_SCHEDULE_CTA: String = "PLAYER"
        const val TV_SCHEDULE_CTA_ITEM_WIDTH: Float = 780F

        const val HORIZONTAL_GRID_OFFSET: Float = 17F
        const val CNA_STAGING_LIVE_STREAM: String = "23:59:59"
        const val LIVE_PLAYER_NID: Int = 1590771
        const val DELAY_50: Long = 50

        const val FIFTEEN_FLOAT: Float = 15F
        const val ZERO_LONG: Long = 0
        /**
         * The up-next bounds are in milliseconds: 1000 to 10000, which is 1 to 10 seconds.
         */
        const val UP_NEXT_MIN_MILLISECOND: Int = 1000
        const val UP_NEXT_MAX_MILLISECOND: Int = 10000
    }

    /**
     * The Brightcove playback policy key of each account id; none ships with the program, so the
     * catalog is built with none.
     */
    object BrightCoveIDConfig {
        /**
         * Because the map is empty, every lookup by account id yields null, and getValue would
         * throw NoSuchElementException.
         */
        val brightCovePolicy: Map<String, String> = emptyMap()
    }
}
