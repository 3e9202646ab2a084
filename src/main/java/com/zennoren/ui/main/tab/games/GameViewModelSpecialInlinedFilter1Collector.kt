/*
 * Sits between a source flow and a downstream collector; values that Resource.isSuccess rejects
 * are dropped without any signal, so the downstream may receive nothing.
 */
package com.zennoren.ui.main.tab.games

import com.zennoren.content.network.response.GameResponse
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class GameViewModelSpecialInlinedFilter1Collector(
    private val collector: FlowCollector<Resource<GameResponse>>,
) : FlowCollector<Resource<GameResponse>> {
    // Passes on only successful resources.
    override suspend fun emit(value: Resource<GameResponse>) {
        if (Resource.isSuccess(value)) {
            collector.emit(value)
        }
    }
}
