/*
 * Wraps a resource flow so that each collection runs the source through a filtering collector,
 * which forwards only successful resources to the downstream collector.
 */
package com.zennoren.ui.main.tab.games

import com.zennoren.content.network.response.GameResponse
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GameViewModelSpecialInlinedFilter1(
    private val source: Flow<Resource<GameResponse>>,
) : Flow<Resource<GameResponse>> {
    override suspend fun collect(collector: FlowCollector<Resource<GameResponse>>) {
        source.collect(GameViewModelSpecialInlinedFilter1Collector(collector))
    }
}
