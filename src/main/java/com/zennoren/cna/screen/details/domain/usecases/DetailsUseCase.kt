/*
 * Contract for a suspending use case that turns a DetailsQueryParameter into a Retrofit Response
 * holding a list of DetailsResponse.
 */
package com.zennoren.cna.screen.details.domain.usecases

import com.app.cna.common.genericUseCases.SuspendedUseCase
import com.zennoren.cna.screen.details.domain.DetailsQueryParameter
import com.zennoren.cna.screen.details.domain.entities.DetailsResponse
import retrofit2.Response

interface DetailsUseCase  : SuspendedUseCase<DetailsQueryParameter, Response<List<DetailsResponse>>>
