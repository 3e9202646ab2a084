/*
 * Models one game level that Gson reads from JSON, with a nested GameCtaResponse for its link.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Only the iframe and link are typed nullable; the archive iframe and level UUID are declared as
 * always present.
 */
data class GameLevelResponse(@SerializedName("game_iframe") val gameIframe: String?,
                             @SerializedName("game_link") val gameLink: GameCtaResponse?,
                             @SerializedName("game_archive_iframe") val gameArchiveIframe: String,
                             @SerializedName("game_level_uuid") val gameLevelUuid: String)
