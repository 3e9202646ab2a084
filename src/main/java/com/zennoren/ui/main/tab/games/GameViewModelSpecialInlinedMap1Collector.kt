/*
 * Handles one game and suffix pair at a time: it builds a series ID and a user ID from the game,
 * asks the view model's user data repository for filtered preferences, and emits the outcome
 * downstream, paired with the game inside a resource.
 */
package com.zennoren.ui.main.tab.games

import app.userdata.UserDataHubDefaults
import com.zennoren.content.exception.CnaNetworkException
import com.zennoren.content.model.Game
import com.zennoren.model.Resource
import com.zennoren.userdatahub.network.response.UserDataHubResponse
import kotlinx.coroutines.flow.FlowCollector

class GameViewModelSpecialInlinedMap1Collector(
    private val collector: FlowCollector<Resource<Pair<UserDataHubResponse?, Game>>>,
    private val model: GameViewModel,
) : FlowCollector<Pair<Game, String>> {
    override suspend fun emit(value: Pair<Game, String>) {
        val (game, seriesIdSuffix) = value
        // For example, gameSeries "abc" and suffix "2" give "abc-2".
        val seriesId = game.gameSeries + "-" + seriesIdSuffix
        // A game without a profile or profile ID queries with an empty user ID.
        val userId = game.gameProfile?.profile?.id ?: ""
        var resource: Resource<Pair<UserDataHubResponse?, Game>>
        // Network failures keep a default response; other failures carry none.
        try {
            resource = Resource.success(
                Pair(
                    GameViewModel.getUserDatahubRepository(model).filterUserPreference(userId, seriesId),
                    game,
                )
            )
        } catch (e: CnaNetworkException) {
            resource = Resource.error(
                e,
                Pair(UserDataHubDefaults.emptyResponse(), game),
            )
        } catch (e: Exception) {
            resource = Resource.error(
                CnaNetworkException(e.message ?: ""),
                Pair(null, game),
            )
        }
        // Exactly one resource is emitted per input pair, whatever the outcome.
        collector.emit(resource)
    }
}
