/*
 * Narrows each emitted list of component entities to the types that take part in customisation and
 * passes the narrowed list downstream.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentType
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import kotlinx.coroutines.flow.FlowCollector

internal class CustomisationFilterCollector<T>(
  private val downstream: FlowCollector<List<ComponentWithDetailsEntity>>
): FlowCollector<T> {

  override suspend fun emit(value: T) {
    val newValue = mutableListOf<ComponentWithDetailsEntity>()
    // Component types that are left out of customisation
    (value as List<ComponentWithDetailsEntity>).forEach {
      // An entity is kept only when its type is none of these eight, so a list holding just an ADS
      // entity and a TITLE entity is emitted as an empty list.
      if (it.componentEntity.type != ComponentType.SPOTLIGHT &&
          it.componentEntity.type != ComponentType.ADS &&
          it.componentEntity.type != ComponentType.UNSPECIFIED &&
          it.componentEntity.type != ComponentType.TITLE &&
          it.componentEntity.type != ComponentType.BRIEF &&
          it.componentEntity.type != ComponentType.URL &&
          it.componentEntity.type != ComponentType.UUID &&
          it.componentEntity.type != ComponentType.INFINITE_LIST) {
        newValue.add(it)
      }
    }
    downstream.emit(newValue)
  }
}
