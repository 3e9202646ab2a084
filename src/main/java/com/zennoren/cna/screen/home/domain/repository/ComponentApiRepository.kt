/*
 * Contract for fetching component data for a ComponentRequest, with the outcome returned as a
 * Kotlin Result.
 */
package com.zennoren.cna.screen.home.domain.repository

import com.zennoren.cna.screen.home.domain.entities.ComponentRequest
import com.zennoren.cna.screen.home.domain.entities.ComponentResponse

interface ComponentApiRepository {
    suspend fun getComponentData(componentRequest: ComponentRequest): Result<ComponentResponse>
}
