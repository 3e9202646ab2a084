/*
 * Wraps the repository's fetchComponentDetail for one component entity and returns its Resource
 * result unchanged.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.model.Resource

private suspend fun LandingRepository.fetchComponentDetailResource(
  component: ComponentWithDetailsEntity,
): Resource<ComponentWithDetailsEntity> = fetchComponentDetail(component)
