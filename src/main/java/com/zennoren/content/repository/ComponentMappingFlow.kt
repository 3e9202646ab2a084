/*
 * A Flow of component lists: collecting it collects the upstream entity flow through a
 * ComponentMappingCollector that wraps the caller's collector and maps each list.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.model.Component
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ComponentMappingFlow(
  private val upstream: Flow<List<ComponentWithDetailsEntity>>,
  private val repository: LandingRepository
): Flow<List<Component>> {

  override suspend fun collect(collector: FlowCollector<List<Component>>) {
    val collector1 = ComponentMappingCollector<List<ComponentWithDetailsEntity>>(collector, repository)
    upstream.collect(collector1)
  }
}
