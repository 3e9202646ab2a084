/*
 * Reads and writes per-user preference records (history, likes and streaks) through
 * UserDataHubService. Three private helpers make the HTTP call for a preference type and user id.
 * On success they return the response body; otherwise they parse the error body with Gson into
 * ErrorResponse and raise CnaNetworkException, and every caught exception leaves as
 * toCnaNetworkException(). Public methods pick the preference type and build the request, then
 * either turn failures into null or Resource.error, or let them propagate. Apart from the injected
 * service and Gson, no state is shared between calls.
 */
package com.zennoren.content.repository

import com.zennoren.content.exception.CnaNetworkException
import com.zennoren.content.exception.toCnaNetworkException
import com.zennoren.content.mapper.toFreezeConfigRequest
import com.zennoren.content.mapper.toStreak
import com.zennoren.content.model.Game
import com.zennoren.content.model.Streak
import com.zennoren.model.Resource
import com.zennoren.userdatahub.network.FilterType
import com.zennoren.userdatahub.network.UserDataHubService
import com.zennoren.userdatahub.network.UserPreferences
import com.zennoren.userdatahub.network.request.FilterUserPreferenceRequest
import com.zennoren.userdatahub.network.request.PreferenceFilter
import com.zennoren.userdatahub.network.request.StreakRequest
import com.zennoren.userdatahub.network.request.UserDataHubDetailRequest
import com.zennoren.userdatahub.network.request.UserDataHubRequest
import com.zennoren.userdatahub.network.response.ErrorResponse
import com.zennoren.userdatahub.network.response.UserDataHubDetailResponse
import com.zennoren.userdatahub.network.response.UserDataHubResponse
import com.google.gson.Gson
import app.util.reportMessage
import util.toFreezeDate

class UserDatahubRepository(
    val userDataHubService: UserDataHubService,
    val gson: Gson
) {

    /**
     * Sends the request for this preference type and user. A 2xx response yields its body, which
     * may be null. Any other status becomes a CnaNetworkException carrying the server's error text
     * and status code when the error body parses.
     */
    private suspend fun createOrUpdate(userId: String, type: String, request: UserDataHubRequest): UserDataHubResponse? {
        try {
            val response = userDataHubService.createOrUpdatePreference(type, userId, request)
            if (response.isSuccessful) {
                return response.body()
            } else {
                val errorBody = response.errorBody()?.string()
                // Gson returns null for a null error body, so the fallback message below covers a
                // missing body as well as a body without an error field.
                val errorResponse = gson.fromJson(errorBody, ErrorResponse::class.java)
                throw CnaNetworkException(
                    msg = errorResponse?.error ?: "Unknown error occurred",
                    statusCode = errorResponse?.statusCode,
                )
            }
        } catch (e: Exception) {
            // The CnaNetworkException thrown just above is also caught here, so it too passes
            // through toCnaNetworkException before leaving.
            throw e.toCnaNetworkException()
        }
    }

    /**
     * Same success and error handling as createOrUpdate, but it posts a filter query instead of a
     * write.
     */
    private suspend fun getFilterUserPreference(
        userId: String,
        type: String,
        request: FilterUserPreferenceRequest
    ): UserDataHubResponse? {
        try {
            val response = userDataHubService.filterUserPreference(type, userId, request)
            if (response.isSuccessful) {
                return response.body()
            } else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = gson.fromJson(errorBody, ErrorResponse::class.java)
                throw CnaNetworkException(
                    msg = errorResponse?.error ?: "Unknown error occurred",
                    statusCode = errorResponse?.statusCode,
                )
            }
        } catch (e: Exception) {
            throw e.toCnaNetworkException()
        }
    }

    /**
     * Same success and error handling as createOrUpdate, using a plain GET of all entries of the
     * given type.
     */
    private suspend fun getUserPreferences(userId: String, type: String): UserDataHubResponse? {
        try {
            val response = userDataHubService.getUserPreferences(type, userId)
            if (response.isSuccessful) {
                return response.body()
            } else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = gson.fromJson(errorBody, ErrorResponse::class.java)
                throw CnaNetworkException(
                    msg = errorResponse?.error ?: "Unknown error occurred",
                    statusCode = errorResponse?.statusCode,
                )
            }
        } catch (e: Exception) {
            throw e.toCnaNetworkException()
        }
    }

    /**
     * Asks the server for only the HISTORY entries whose ID field equals filterValue, with one
     * filter holding one value. Unlike the getters below, failures are reported through
     * reportMessage and then rethrown rather than turned into null.
     */
    suspend fun filterUserPreference(userId: String, filterValue: String): UserDataHubResponse? {
        try {
            val type = UserPreferences.HISTORY.value
            val request = FilterUserPreferenceRequest(
                filters = listOf(
                    (
                            PreferenceFilter(
                                field = FilterType.ID.value,
                                values = listOf(filterValue)
                            )
                            )
                )
            )
            return getFilterUserPreference(userId, type, request)
        } catch (e: Exception) {
            reportMessage(e.message)
            throw e.toCnaNetworkException()
        }
    }

    /**
     * Builds a map from entry id to detail out of the response's likes list, even though the type
     * is HISTORY. Entries with a null id are skipped, and a repeated id keeps the last entry. A
     * null body gives an empty map, while any failure gives null, so callers can tell "no history"
     * from "request failed".
     */
    suspend fun getUserHistory(userId: String): Map<String, UserDataHubDetailResponse>? {
        return try {
            val history = mutableMapOf<String, UserDataHubDetailResponse>()
            val type = UserPreferences.HISTORY.value
            getUserPreferences(userId, type).also { response ->
                response?.likes?.forEach { detail ->
                    detail.id?.let {
                        history[it] = detail
                    }
                }
            }
            history
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Same flattening as getUserHistory but for LIKES entries: ids key the map, null ids are
     * dropped and later duplicates win. It returns null on any failure.
     */
    suspend fun getUserLikes(userId: String): Map<String, UserDataHubDetailResponse>? {
        return try {
            val likes = mutableMapOf<String, UserDataHubDetailResponse>()
            val type = UserPreferences.LIKES.value
            getUserPreferences(userId, type).also { response ->
                response?.likes?.forEach { detail ->
                    detail.id?.let {
                        likes[it] = detail
                    }
                }
            }
            likes
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Writes one "seen" entry to HISTORY. Any failure is swallowed and returns null.
     */
    suspend fun createOrUpdateHistoryApi(
        userId: String,
        gameId: String?,
        itemId: String?
    ): UserDataHubResponse? {
        return try {
            val type = UserPreferences.HISTORY.value
            // The entry id joins game and item, so gameId "g1" with itemId "7" gives "g1-7". Status
            // is always true, meaning "seen" rather than a user like.
            val request =
                UserDataHubRequest(likes = listOf(UserDataHubDetailRequest(id = "$gameId-$itemId", status = true)))
            // Both ids go through string templates, so a null gameId or itemId appears as the text
            // "null" in the entry id.
            createOrUpdate(userId, type, request)
        } catch (e: Exception) {
            return null
        }
    }


    /**
     * Has no try block, so a CnaNetworkException from createOrUpdate reaches the caller, unlike
     * the other write methods.
     */
    suspend fun likeUnlike(userId: String, request: UserDataHubRequest): UserDataHubResponse? {
        val type = UserPreferences.LIKES.value
        return createOrUpdate(userId = userId, type = type, request = request)
    }


    /**
     * Returns the raw STREAKS response without reshaping it, or null on any failure.
     */
    suspend fun getStreaks(userId: String): UserDataHubResponse? {
        return try {
            val type = UserPreferences.STREAKS.value
            getUserPreferences(userId, type)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Sends one StreakRequest built from the game's series, streak type, mode and freeze settings.
     * It then maps the server's copy of that streak into a Streak wrapped in a Resource.
     */
    suspend fun createOrUpdateStreak(
        game: Game,
        userId: String?,
        source: String?
    ): Resource<Streak?> {
        val gameId = game.gameSeries
        val type = game.gameStreakType
        val freezeConfig = game.freezeConfig
        // toFreezeDate is called on a possibly null start time, so it handles the missing case
        // itself.
        val freezeDate = freezeConfig?.startTime.toFreezeDate()
        val gameMode = game.gameMode
        val freezeConfigRequest = freezeConfig?.freezeConfig?.toFreezeConfigRequest()

        val request = UserDataHubRequest(
            streaks = listOf(
                StreakRequest(
                    gameId = gameId,
                    type = type,
                    mode = gameMode,
                    startTime = freezeDate,
                    freezeConfig = freezeConfigRequest
                )
            )
        )
        // Only the network call and the mapping are guarded. An exception while building the
        // request above escapes instead of becoming Resource.error.
        return try {
            // Streaks are stored under the game profile's id, not the caller's user id
            val profileId = game.gameProfile?.profile?.id.orEmpty()
            val streakResponse = createOrUpdate(profileId, UserPreferences.STREAKS.value, request)
            // The response may hold several streaks. Only the one whose gameId matches this game's
            // series is used, and if none matches, the result is success with null data.
            val streaks = streakResponse?.streaks?.find { it.gameId == game.gameSeries }
            val data = streaks?.let {
                // The streak carries the caller's user id, even though the write used the profile
                // id.
                it.toStreak(actionTime = source, game = game, username = userId)
            }
            Resource.success(data)
        } catch (e: Exception) {
            Resource.error(e, null)
        }
    }
}
