/*
 * Implements the component contract by passing the request unchanged to the component repository
 * and returning its Result.
 */
package com.zennoren.cna.screen.home.domain.usecase

import com.zennoren.cna.screen.home.domain.entities.ComponentRequest
import com.zennoren.cna.screen.home.domain.entities.ComponentResponse
import com.zennoren.cna.screen.home.domain.repository.ComponentApiRepository
import javax.inject.Inject

class ComponentApiUseCaseImpl @Inject constructor(
    private val componentApiRepository: ComponentApiRepository
) : ComponentApiUseCase {
    override suspend fun execute(input: ComponentRequest): Result<ComponentResponse> {
        // No validation or mapping happens here, so both the request and the Result pass straight
        // through.
        return componentApiRepository.getComponentData(input)
    }
}
