/*
 * Turns a flow of game and series-suffix pairs into user-preference resources: each collection
 * hands the source a collector that queries the view model's user data repository for each pair.
 */
package com.zennoren.ui.main.tab.games

import com.zennoren.content.model.Game
import com.zennoren.model.Resource
import com.zennoren.userdatahub.network.response.UserDataHubResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GameViewModelSpecialInlinedMap1(
    private val source: Flow<Pair<Game, String>>,
    private val model: GameViewModel,
) : Flow<Resource<Pair<UserDataHubResponse?, Game>>> {
    override suspend fun collect(collector: FlowCollector<Resource<Pair<UserDataHubResponse?, Game>>>) {
        source.collect(GameViewModelSpecialInlinedMap1Collector(collector, model))
    }
}
