/*
 * Fetches content for an nid from ContentDataApiService and turns the payload into the domain
 * model with ContentDataMapper.
 */
package com.app.cna.player.data.repositoryImpl

import com.app.cna.network.extension.map
import com.app.cna.player.data.api.ContentDataApiService
import com.app.cna.player.data.mapper.ContentDataMapper
import com.app.cna.player.domain.entities.ContentDataResponse
import com.app.cna.player.domain.repository.ContentDataApiRepository
import javax.inject.Inject

class ContentDataApiRepositoryImpl @Inject constructor(
    private val contentDataApiService: ContentDataApiService
) : ContentDataApiRepository {

    override suspend fun getContentData(nid: Int): Result<ContentDataResponse> {
        // The imported network-extension map applies the mapper to the service result; that
        // extension decides how failures are carried into the returned Result.
        return contentDataApiService.getComponentApiData(nid).map {
            ContentDataMapper.map(it)
        }
    }
}
