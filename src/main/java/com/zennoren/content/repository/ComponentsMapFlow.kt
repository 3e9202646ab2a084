/*
 * Exposes a flow of entity lists as a Flow of Component lists; collecting it collects the source
 * through ComponentsMapCollector, so mapping runs once per emission.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.model.Component
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ComponentsMapFlow(
    private val flow: Flow<List<ComponentWithDetailsEntity>>,
    private val videoRepository: VideoRepository
) : Flow<List<Component>> {
    override suspend fun collect(collector: FlowCollector<List<Component>>) {
        flow.collect(ComponentsMapCollector(collector, videoRepository))
    }
}
