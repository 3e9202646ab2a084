/*
 * Use case that forwards the content id straight to the injected repository.
 */
package com.app.cna.player.domain.usecase

import com.app.cna.player.domain.entities.ContentDataResponse
import com.app.cna.player.domain.repository.ContentDataApiRepository

import javax.inject.Inject

class ContentDataApiUseCaseImpl @Inject constructor(
    private val contentDataApiRepository: ContentDataApiRepository
) : ContentDataApiUseCase {
    override suspend fun execute(input: Int): Result<ContentDataResponse> {
        // Nothing is mapped or caught here. The repository's Result, whether success or failure,
        // reaches the caller unchanged.
        return contentDataApiRepository.getContentData(input)
    }
}
