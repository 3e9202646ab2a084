/*
 * Fetches one component's data from ApiServices by uuid and view mode, and maps the DTO in the
 * returned Result to the domain ComponentResponse with ComponentResponseMapper.
 */
package com.zennoren.cna.screen.home.data.repositoryImpl

import com.app.cna.network.extension.map
import com.zennoren.cna.config.network.ApiServices
import com.zennoren.cna.screen.home.data.mapper.ComponentResponseMapper
import com.zennoren.cna.screen.home.domain.entities.ComponentRequest
import com.zennoren.cna.screen.home.domain.entities.ComponentResponse
import com.zennoren.cna.screen.home.domain.repository.ComponentApiRepository

import javax.inject.Inject

class ComponentApiRepositoryImpl @Inject constructor(
    private val apiServices: ApiServices
) : ComponentApiRepository {

    override suspend fun getComponentData(componentRequest: ComponentRequest): kotlin.Result<ComponentResponse> {
        // uuid and viewMode must be set first, because !! throws NullPointerException on null.
        // Nothing here catches exceptions, so they reach the caller.
        val response = apiServices.getComponentApiData(componentRequest.uuid!!, componentRequest.viewMode!!)
        return response.map { componentResponseDto ->
            return@map ComponentResponseMapper.map(componentResponseDto)
        }
    }
}
