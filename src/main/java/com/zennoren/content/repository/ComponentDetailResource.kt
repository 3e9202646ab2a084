/*
 * Gives VideoRepository a private wrapper that passes a possibly null component straight to
 * fetchComponentDetail and returns its Resource.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.model.Resource

private suspend fun VideoRepository.fetchComponentDetailResource(
    component: ComponentWithDetailsEntity?
): Resource<ComponentWithDetailsEntity> = fetchComponentDetail(component)
