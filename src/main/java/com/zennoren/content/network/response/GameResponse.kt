/*
 * Top-level game payload, made of one required globals object and a nullable list of game details.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class GameResponse(@SerializedName("globals") val globals: GameGlobalResponse,
                        @SerializedName("games") val games: List<GameDetailResponse>?)
