package com.zennoren.userdatahub.network

/**
 * The preference kinds the data hub stores; value is the path segment of [UserDataHubService].
 */
enum class UserPreferences(val value: String) {
    HISTORY("history"),
    LIKES("likes"),
    STREAKS("streaks")
}
