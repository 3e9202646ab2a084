/*
 * Maps a game configuration JSON payload onto nested Gson data classes with no logic of their own.
 * The root holds four parallel lists: learn text per game type, badges per game, freeze settings
 * per game, and tutorial content per game. Every property and list element is nullable, so a
 * missing key or a JSON null arrives as null. Consumers must therefore null-check at each level.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class GameConfigResponse(
    @SerializedName("learn")
    val learn: List<LearnInfoResponse?>?,
    @SerializedName("badge_info")
    val badgeInfo: List<BadgeInfoResponse?>?,
    @SerializedName("freeze_configs")
    val freezeConfigs: List<FreezeConfigResponse?>?,
    @SerializedName("tutorial")
    val tutorial: List<TutorialInfoResponse?>?,
) {
    /**
     * Holds three title/desc pairs for one game type, one each for streak, freeze and badge.
     */
    data class LearnInfoResponse(
        @SerializedName("game_type")
        val gameType: String?,
        @SerializedName("streak")
        val streak: LearnInfoDetailResponse?,
        @SerializedName("freeze")
        val freeze: LearnInfoDetailResponse?,
        @SerializedName("badge")
        val badge: LearnInfoDetailResponse?,
    ) {
        data class LearnInfoDetailResponse(
            @SerializedName("title")
            val title: String?,
            @SerializedName("desc")
            val desc: String?,
        )
    }

    data class BadgeInfoResponse(
        @SerializedName("game_id")
        val gameId: String?,
        @SerializedName("game_name")
        val gameName: String?,
        @SerializedName("badges")
        val badges: List<BadgeInfoDetailResponse?>?,
    ) {
        /**
         * The streakCount key is camelCase, unlike its snake_case siblings, so it must stay
         * spelled exactly that way. The icons cover enabled and disabled states in light and dark
         * mode, with a separate default icon.
         */
        data class BadgeInfoDetailResponse(
            @SerializedName("name")
            val name: String?,
            @SerializedName("desc")
            val desc: String?,
            @SerializedName("streakCount")
            val streakCount: Int?,
            @SerializedName("light_mode_enabled_icon_url")
            val lightModeEnabledIconUrl: String?,
            @SerializedName("light_mode_disabled_icon_url")
            val lightModeDisabledIconUrl: String?,
            @SerializedName("dark_mode_enabled_icon_url")
            val darkModeEnabledIconUrl: String?,
            @SerializedName("dark_mode_disabled_icon_url")
            val darkModeDisabledIconUrl: String?,
            @SerializedName("default_icon_url")
            val defaultIconUrl: String?,
        )
    }

    /**
     * startTime is kept as the raw JSON string and is not parsed here.
     */
    data class FreezeConfigResponse(
        @SerializedName("game_id")
        val gameId: String?,
        @SerializedName("game_name")
        val gameName: String?,
        @SerializedName("start_time")
        val startTime: String?,
        @SerializedName("freeze_config")
        val freezeConfig: FreezeConfigDetailResponse?,
    ) {
        /**
         * Both keys are camelCase in the JSON, and an absent value arrives as null rather than
         * zero.
         */
        data class FreezeConfigDetailResponse(
            @SerializedName("consecutiveThreshold")
            val consecutiveThreshold: Int?,
            @SerializedName("maxFreezeInventory")
            val maxFreezeInventory: Int?,
        )
    }

    /**
     * content is carried as an unparsed string.
     */
    data class TutorialInfoResponse(
        @SerializedName("game_id")
        val gameId: String?,
        @SerializedName("game_name")
        val gameName: String?,
        @SerializedName("content")
        val content: String?,
    )
}
