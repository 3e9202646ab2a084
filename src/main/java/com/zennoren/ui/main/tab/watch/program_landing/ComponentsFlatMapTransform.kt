/*
 * For each incoming string, fetches the repository's component flow for it and forwards every item
 * downstream, in order and unchanged.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import com.zennoren.content.repository.LandingRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Используется внутри flatMapLatest: по полученной строке выдаёт компоненты из репозитория.
 */

internal class ComponentsFlatMapTransform(
    private val repository: LandingRepository
) : suspend (FlowCollector<Any?>, String) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: String) {
        repository.getComponents(value).apply {
            // emitAll returns only after the component flow completes, so this call stays
            // suspended until then.
            collector.emitAll(this)
        }
    }
}
