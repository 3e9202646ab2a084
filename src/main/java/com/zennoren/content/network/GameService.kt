/*
 * Fetches the games payload from one fixed endpoint with no arguments.
 */
package com.zennoren.content.network

import com.zennoren.content.network.response.GameResponse
import retrofit2.http.GET

interface GameService {
    @GET("api/v1/games?_format=json")
    suspend fun fetchGames(): GameResponse
}
