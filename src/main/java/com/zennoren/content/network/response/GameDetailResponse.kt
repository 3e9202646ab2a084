/*
 * Holds the detail payload for one game as Gson reads it from JSON, filling each property from the
 * key named in its SerializedName annotation. The fields fall into groups: title and type text,
 * embed iframe strings, a call-to-action and light and dark images, archive content, a flag for
 * showing the game as a web view, three difficulty level objects, and several uuid strings.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null and callers
 * must check each one. Keys mix snake_case and camelCase, so a property can be renamed freely, but
 * its SerializedName string must stay exactly as the server sends it.
 */
data class GameDetailResponse(
    @SerializedName("game_title")
    val gameTitle: String?,
    @SerializedName("gameType")
    val gameType: String?,
    @SerializedName("gameTypeDescription")
    val gameTypeDesc: String?,
    @SerializedName("game_heading")
    val gameHeading: String?,
    @SerializedName("game_iframe")
    val gameIframe: String?,
    @SerializedName("game_cta")
    val gameCta: GameCtaResponse?,
    @SerializedName("game_image")
    val gameImage: GameImageResponse?,
    @SerializedName("game_image_dark")
    val gameImageDark: GameImageResponse?,
    @SerializedName("game_archive_iframe")
    val gameArchiveIframe: String?,
    @SerializedName("game_archive_link")
    val gameArchiveLink: GameArchiveLinkResponse?,
    @SerializedName("game_archive_header")
    val gameArchiveHeader: String?,
    @SerializedName("game_archive_description")
    val gameArchiveDesc: String?,
    @SerializedName("game_show_as_web_view")
    val gameShowAsWebview: Boolean?,
    @SerializedName("game_description")
    val gameDescription: String?,
    @SerializedName("games_landing_game_label")
    val gameLandingPageLabel: String?,
    @SerializedName("game_levels")
    val gameLevels: Boolean?,
    @SerializedName("game_easy")
    val gameEasy: GameLevelResponse?,
    @SerializedName("game_medium")
    val gameMedium: GameLevelResponse?,
    @SerializedName("game_hard")
    val gameHard: GameLevelResponse?,
    @SerializedName("game_abstract")
    val gameAbstract: String?,
    @SerializedName("game_details_uuid")
    val gameDetailsUuid: String?,
    @SerializedName("game_archive_uuid")
    val gameArchiveUuid: String?,
    @SerializedName("game_landing_uuid")
    val gameLandingUuid: String?,
    @SerializedName("game_difficulty_uuid")
    val gameDifficultyUuid: String?,
    @SerializedName("gameSeriesId")
    val gameSeriesId: String?,
    @SerializedName("gameStreakType")
    val gameStreakType: String?,
    @SerializedName("gameMode")
    val gameMode: String?
)
