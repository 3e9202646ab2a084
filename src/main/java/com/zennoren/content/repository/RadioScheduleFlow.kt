/*
 * Reduces each upstream list of components to the radio schedule of its first entry, using
 * RadioScheduleCollector for every collect.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.model.RadioSchedule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RadioScheduleFlow(
    private val upstream: Flow<List<ComponentWithDetailsEntity>>
) : Flow<RadioSchedule?> {

    override suspend fun collect(collector: FlowCollector<RadioSchedule?>) {
        // An empty list emits null rather than being skipped, so consumers see the schedule
        // disappear.
        upstream.collect(RadioScheduleCollector(collector))
    }
}
