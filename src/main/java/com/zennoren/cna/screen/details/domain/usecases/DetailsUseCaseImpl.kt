/*
 * Fetches details by passing the query's tid to DetailsRepositoryImpl and returning its Retrofit
 * response unchanged.
 */
package com.zennoren.cna.screen.details.domain.usecases

import com.zennoren.cna.screen.details.domain.DetailsQueryParameter
import com.zennoren.cna.screen.details.domain.entities.DetailsResponse
import com.zennoren.cna.screen.details.repository.DetailsRepositoryImpl
import javax.inject.Inject
import retrofit2.Response

class DetailsUseCaseImpl @Inject constructor(
    private val detailRepository: DetailsRepositoryImpl,
) : DetailsUseCase {

    override suspend fun execute(input: DetailsQueryParameter): Response<List<DetailsResponse>> {
        // Only tid is read from the query, and nothing is caught here, so anything the repository
        // throws reaches the caller.
        return detailRepository.getDetailsData(input.tid)

    }

}
