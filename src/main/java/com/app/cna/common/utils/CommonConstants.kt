/*
 * Holds shared constants: dialog warning codes, date-format patterns, numeric literals, a
 * time-zone ID and DataStore preference keys. The nested objects and the companion object hold
 * values only, with no behavior. AppConstants is the only one with mutable state, which any caller
 * can read or change.
 */
package com.app.cna.common.utils

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class CommonConstants {
    object AppConstants{
        // Floats
        const val BANNER_ROUNDING_FACTOR = 100f
        /**
         * These flags are process-wide and never persisted, so they reset to false whenever the
         * process restarts.
         */
        var isLoggedInFromPlayer = false
        var isSignedUpFromPlayer = false
    }
    /* Common Warning Utils */
    object CommonWarning{
        /**
         * The codes are distinct values from 101 through 109, so a single Int tells the warnings
         * apart.
         */
        const val NETWORK_LOSS = 101
        const val API_FAIL = 102
        const val EXIT_APP = 103
        const val API_FAIL_WITH_CANCEL = 104
        const val UNABLE_TO_SIGNIN = 105
        const val SIGNOUT_SUCCESSFUL = 106
        const val SIGN_OUT = 107
        const val ACCOUNT_DELETED = 108
        const val VIDEO_ERROR_ACCESS_DENIED_CLIENT_GEO = 109
    }

    /* Time date constants for entire application */
    companion object{
        /**
         * Date-format patterns; for 14:05, HH_MM prints 14:05 while HH_MM_AA prints 02:05 PM.
         */
        const val TODAY_DATE_FORMAT = "EEE MMM dd HH:mm:ss zzz yyyy"
        const val TV_SCHEDULE_DATE_FORMAT = "EEE MMM dd hh:mm:ss aaa zzz yyyy"
        const val HH_MM_AA = "hh:mm aa"
        const val HH_MM = "HH:mm"
        /**
         * Gives eight digits with no separators, unlike YYYY_MM_DD_HH_MM_SS, which uses dashes and
         * colons.
         */
        const val YYYY_MM_DD = "yyyyMMdd"
        const val YYYY_MM_DD_HH_MM = "yyyyMMdd HH:mm"
        const val YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"

        const val SINGAPORE_TIME_ZONE = "Asia/Singapore"
        const val DOUBLE_ZERO_STRING = "00"
        const val SINGLE_ZERO_STRING = "0"
        const val ONE_INT = 1
        const val SIXTY_STRING = "60"
        const val TRIPLE_DOT = "..."

        // Spannable UTILS
        const val SPANNABLE_CORNER_RADIUS = 2


        const val DELAY_TEXT_MORE_DESCRIPTION = 20L
        const val DETAILS_DESCRIPTION_MAX_LINE = 4

        /*
        * Integers  */
        const val ZERO = 0
        const val TWO_INT = 2
        const val THREE_INT = 3
        const val HUNDRED_INT = 100
        const val FOUR_INT = 4
        // Float
         const val ZERO_POINT_FIVE = 0.5f
    }

    /* Preferences constants for the Data-Store */
    object PreferencesKeys {
        /* Data-Store Name */
        const val DATA_STORE_MANAGER = "data_store_manager"
        /* Keys */
        val USER_FIRST_NAME = stringPreferencesKey("user_first_name")
        /**
         * DataStore matches entries by these string names, so changing any name loses values
         * already saved under it.
         */
        val USER_LAST_TIME = stringPreferencesKey("user_last_name")
        val USER_TOKEN = stringPreferencesKey("user_token")
        val USER_AVATAR = stringPreferencesKey("user_avatar")
        val RECENT_SEARCHES = stringPreferencesKey("recent_searches")
        // The date token was issued at
        val ISSUED_DATE = longPreferencesKey("issued_date")
        // ID from SSO token
        val SSO_ID = stringPreferencesKey("sso_id")
        /**
         * Lists are stored as a single string each, so callers must encode them into it and decode
         * them back out.
         */
        val BOOK_MARK_LIST = stringPreferencesKey("bookmark_list")
        /**
         * An unset boolean key reads back as null, so callers choose the default.
         */
        val IS_PLAYER_DATA_EDITED = booleanPreferencesKey("is_player_data_edited")
        val IS_NEW_REPEATED_USER = booleanPreferencesKey("is_new_repeated_user")
        // After this time the token has expired
        val EXIPIRY_DATE = longPreferencesKey("expiry_date")

    }

}
