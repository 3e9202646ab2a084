/*
 * Wraps an upstream Resource flow so that errors reach the view model. Each collect call starts
 * upstream anew through a fresh EvneBexMap1Collector wrapping the caller's collector.
 */
package com.zennoren.ui.main.topic_landing

import com.zennoren.content.model.EvneBex
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EvneBexMap1Flow(
    private val upstream: Flow<Resource<EvneBex>>,
    private val viewModel: EvneBexViewModel
) : Flow<Resource<EvneBex>> {
    override suspend fun collect(collector: FlowCollector<Resource<EvneBex>>) =
        upstream.collect(
            EvneBexMap1Collector(
                collector,
                viewModel
            )
        )
}
