/*
 * Fetches the game SDK config from the landing service, caches it as JSON in shared preferences
 * under "cna_game_config", and falls back to that cache, or to the bundled games_config raw
 * resource, when the fetch fails. It also fetches the game list and stores a per-game flag for
 * whether "How to Play" was shown. Until one fetch succeeds, the fallback is the bundled file.
 */
package com.zennoren.content.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.util.readRawResource
import com.zennoren.R
import com.zennoren.content.di.Core
import com.zennoren.content.exception.CnaNetworkException
import com.zennoren.content.exception.PageNotFoundException
import com.zennoren.content.exception.toCnaNetworkException
import com.zennoren.content.mapper.toGameConfig
import com.zennoren.content.model.GameConfig
import com.zennoren.content.network.GameService
import com.zennoren.content.network.LandingService
import com.zennoren.content.network.response.GameResponse
import com.zennoren.di.App
import com.zennoren.model.Resource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Instrumented
class GameRepository constructor(
    private val gameService: GameService,
    private val landingService: LandingService,
    @App private val sharedPreferences: SharedPreferences,
    private val context: Context,
    @Core val gson: Gson
) {
    companion object {
        /**
         * Appended to the game id to form the preference key. A null id gives "null_how_to_play",
         * so every null id shares one flag.
         */
        private const val HOW_TO_PLAY_POST_FIX = "_how_to_play"
    }

    /**
     * load cache from local
     */
    private fun loadGameConfigFromLocal(): GameConfig? {
        return try {
            // The raw resource is read on every call, even when a cached value exists, because the
            // default argument is evaluated before getString runs.
            val jsonStringFromSP: String? = sharedPreferences.getString(
                "cna_game_config", context.readRawResource(
                    R.raw.games_config
                )
            )
            val temp = object : TypeToken<GameConfig>() {}.type
            gson.fromJson(jsonStringFromSP, temp)
        } catch (e: Exception) {
            // Any read or parse failure gives null, so the caller treats it as having no cache.
            return null
        }
    }

    /**
     * Fetch game sdk config from server.If network error
     * occur we read cache from local
     */
    suspend fun fetchGameSDKConfig(): Resource<GameConfig> = withContext(Dispatchers.IO) {
        try {
            // A null response or null mapping reaches the throw below, so it takes the same
            // fallback path as a network error.
            val response = landingService.getGameSDKConfig()?.toGameConfig()
            response?.let {
                val config = gson.toJson(it)
                // The cache is written before success is returned, so later failed fetches read
                // this copy.
                sharedPreferences.edit { putString("cna_game_config", config) }
                return@withContext Resource.success(it)
            } ?: throw CnaNetworkException("No data is available")
        } catch (e: Exception) {
            loadGameConfigFromLocal()?.let {
                // The fallback config is returned as success, so callers cannot tell it from fresh
                // data.
                return@withContext Resource.success(it)
            }
            return@withContext Resource.error(e.toCnaNetworkException(), null)
        }
    }


    /**
     * Fetch game list.
     */
    suspend fun fetchGames(): Resource<GameResponse> {
        try {
            val response = gameService.fetchGames()
            response?.let {
                return Resource.success(it)
            } ?: run {
                // A null game list is reported as page-not-found.
                return Resource.error(PageNotFoundException().toCnaNetworkException(), null)
            }
        } catch (e: Exception) {
            return Resource.error(e.toCnaNetworkException(), null)
        }
    }

    /**
     * Mark "How to Play" as shown for the given game
     */
    suspend fun setHowToPlayShown(gameId: String?) {
        sharedPreferences.edit {
            // For example, gameId "42" writes true under "42_how_to_play".
            putBoolean(gameId + HOW_TO_PLAY_POST_FIX, true)
        }
    }

    /**
     *  "How to Play" already shown before
     */
    suspend fun isHowToPlayShown(gameId: String?): Boolean = sharedPreferences.getBoolean(
        gameId + HOW_TO_PLAY_POST_FIX,
        false
    )
}
