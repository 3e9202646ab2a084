/*
 * Requests a new token from the login API service on the IO dispatcher and turns the HTTP outcome
 * into an ApiResponseStatus. The request's token, clientId and secretKey go straight into one
 * service call. The result is either Success with the parsed body or Error with the status
 * message.
 */
package com.zennoren.cna.screen.home.data.repositoryImpl

import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.home.data.dto.RenewTokenRequest
import com.zennoren.cna.screen.home.data.dto.ResetTokenResponse
import com.zennoren.cna.screen.home.domain.repository.NewTokenRepository
import com.zennoren.cna.screen.login.data.api.UserLoginApiService

import javax.inject.Inject

import kotlinx.coroutines.withContext

class NewTokenRepositoryImpl @Inject constructor(
    var apiServices: UserLoginApiService,
    var defaultDispatcherProvider: DispatcherProvider
) : NewTokenRepository {

    override suspend fun getNewToken(renewTokenRequest: RenewTokenRequest): ApiResponseStatus<ResetTokenResponse> {
        // The call runs on the provider's IO dispatcher, not the caller's thread. The if/else at
        // the end of the block is its last expression, so it becomes the function's return value.
        return withContext(defaultDispatcherProvider.io()) {
          Logger.d("NewTokenRepositoryImpl", "getNewToken rrr")

            // The token is prefixed with "Bearer " before it is passed. clientId and secretKey are
            // passed as separate arguments, in that order.
            val response = apiServices.getNewToken("Bearer ${renewTokenRequest.token}",
            renewTokenRequest.clientId,
            renewTokenRequest.secretKey)
            Logger.d("NewTokenRepositoryImpl", "getNewToken r")
            Logger.d("NewTokenRepositoryImpl", "getNewToken $response")
            // isSuccessful covers any 2xx status; an empty 2xx body throws (body()!!).
            if (response.isSuccessful) {
                ApiResponseStatus.Success(response.body()!!)
            } else {
                // The error carries only the response's status message, not any error body.
                ApiResponseStatus.Error(
                    response.message()
                )
            }
        }

    }
}
