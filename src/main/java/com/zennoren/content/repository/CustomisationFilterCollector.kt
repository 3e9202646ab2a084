package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import kotlinx.coroutines.flow.FlowCollector

internal class CustomisationFilterCollector<T>(
  private val downstream: FlowCollector<List<ComponentWithDetailsEntity>>
): FlowCollector<T> {

  override suspend fun emit(value: T) {
    val newValue = mutableListOf<ComponentWithDetailsEntity>()
    // Component types that are left out of customisation
    (value as List<ComponentWithDetailsEntity>).forEach {
      if (it.componentEntity.type != 8 &&
          it.componentEntity.type != 35 &&
          it.componentEntity.type != 0 &&
          it.componentEntity.type != 17 &&
          it.componentEntity.type != 18 &&
          it.componentEntity.type != 42 &&
          it.componentEntity.type != 58 &&
          it.componentEntity.type != 10) {
        newValue.add(it)
      }
    }
    // Kept components keep their order, and a list is emitted even when every component was
    // excluded.
    downstream.emit(newValue)
  }
}
