/*
 * Turns each emitted list of stored component entities into display components and hands them to a
 * downstream collector, using the repository's mapper, Gson and shared preferences.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.mapper.toComponent
import com.zennoren.content.model.Component
import com.zennoren.content.model.SDKConfigType
import com.zennoren.util.isSdkConfigEnabled
import kotlinx.coroutines.flow.FlowCollector

internal class ComponentMappingCollector<T>(
  private val downstream: FlowCollector<List<Component>>,
  private val repository: LandingRepository
): FlowCollector<T> {

  override suspend fun emit(value: T) {
    val components =
        (value as List<ComponentWithDetailsEntity>).let { repository.componentMapper.filterDuplicateStories(it) }.mapNotNull {
          it.toComponent(
              gson = repository.gson,
              isReorderingEnabled =
              repository.sharedPreferences.isSdkConfigEnabled(
                  SDKConfigType.HOME_REORDER_BUTTON,
                  repository.gson
              ),
              isParagraphDarkModeEnabled =
              repository.sharedPreferences.isSdkConfigEnabled(
                  SDKConfigType.PARAGRAPH_CONTENT_DARK_MODE,
                  repository.gson
              )
          )
        }
    downstream.emit(components)
  }
}
