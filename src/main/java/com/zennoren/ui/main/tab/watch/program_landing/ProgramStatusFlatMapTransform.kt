/*
 * Takes a component and season pair and builds two status objects from it. One gets the component,
 * repository and season, and the other gets only the component. They are joined into a single
 * flow, and every item of that flow is forwarded to the collector.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import com.zennoren.content.model.Component
import com.zennoren.content.model.Season
import com.zennoren.content.repository.LandingRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import rx.f_2
import kotlin.Pair

/**
 * Используется внутри flatMapLatest: выдаёт статус загрузки программы для пары компонент/сезон.
 */

internal class ProgramStatusFlatMapTransform(
    private val repository: LandingRepository
) : suspend (FlowCollector<Any?>, Pair<Component, Season>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Pair<Component, Season>) {
        val (component, season) = value
        val moreProgramFlow = LoadMoreProgramStatus(component, repository, season)
        // Unlike moreProgramFlow, this object gets neither the repository nor the season.
        val status = LoadMoreProgramStatusWithSeason(component)

        val flow = f_2.g(f_2.H(moreProgramFlow), status)

        flow.apply {
            collector.emitAll(this)
        }
    }
}
