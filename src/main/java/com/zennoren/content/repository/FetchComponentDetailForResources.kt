/*
 * Passes a single component to the repository's fetchComponentDetail and returns that call's
 * result unchanged.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentWithDetailsEntity

private suspend inline fun LandingRepository.fetchComponentDetailForResources(
    componentWithDetail: ComponentWithDetailsEntity
) = fetchComponentDetail(componentWithDetail)
