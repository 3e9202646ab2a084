package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.mapper.toRadioSchedule
import com.zennoren.content.model.RadioSchedule
import kotlinx.coroutines.flow.FlowCollector

// Emits the radio schedule of the first component, or null when there is none
class RadioScheduleCollector(
    private val downstream: FlowCollector<RadioSchedule?>
) : FlowCollector<List<ComponentWithDetailsEntity>> {
    override suspend fun emit(value: List<ComponentWithDetailsEntity>) {
        // Null also comes when the first component has no radio schedule. Later components are
        // never checked.
        downstream.emit(value.firstOrNull()?.radioScheduleEntity?.toRadioSchedule())
    }
}
