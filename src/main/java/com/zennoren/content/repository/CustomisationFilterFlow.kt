/*
 * A Flow that applies the customisation type filter: collecting it collects the upstream through a
 * CustomisationFilterCollector wrapping the caller's collector.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CustomisationFilterFlow(
  private val upstream: Flow<List<ComponentWithDetailsEntity>>
): Flow<List<ComponentWithDetailsEntity>> {

  override suspend fun collect(collector: FlowCollector<List<ComponentWithDetailsEntity>>) {
    val collector1 = CustomisationFilterCollector<List<ComponentWithDetailsEntity>>(collector)
    upstream.collect(collector1)
  }
}
