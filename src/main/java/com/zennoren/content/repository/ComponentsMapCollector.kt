/*
 * Converts each emitted list of component entities into Components for a downstream collector,
 * after the repository filters out duplicate stories.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.mapper.toComponent
import com.zennoren.content.model.Component
import kotlinx.coroutines.flow.FlowCollector

internal class ComponentsMapCollector(
    private val collector: FlowCollector<List<Component>>,
    private val videoRepository: VideoRepository
) : FlowCollector<List<ComponentWithDetailsEntity>> {
    override suspend fun emit(value: List<ComponentWithDetailsEntity>) {
        // mapNotNull drops entities whose toComponent result is null, so the emitted list can be
        // shorter than the input.
        collector.emit(
            value.run { videoRepository.filterDuplicateStories(this) }
                .mapNotNull { componentEntity ->
                    componentEntity.toComponent(
                        gson = videoRepository.gson
                    )
                }
        )
    }
}
