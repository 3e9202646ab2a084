/*
 * Sends sign-up and page-view analytics requests through the injected services and wraps each
 * outcome in ApiResponseStatus. Sign-up is one suspending call that returns Success, the status
 * built by Utils from a failed response, or Error on any exception. Page-view data is a flow that
 * emits Loading and then one Success or Error.
 */
package com.zennoren.cna.screen.signup.repositoryImpl

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DefaultDispatcherProvider
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.signup.UserSignupApiService
import com.app.cna.common.data.SignUpRequest
import com.zennoren.cna.screen.signup.entities.SignUpResponse
import com.zennoren.cna.screen.signup.repository.SignUpRepository
import com.zennoren.cna.util.Utils
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SignUpRepositoryImpl @Inject constructor(
    var apiServices: UserSignupApiService,
    val adobeApiServices: AdobeAnalyticAPIService
) :
    SignUpRepository {

    /**
     * The request runs inside the try, so a failed connection ends as Error as a bad response does.
     */
    override suspend fun userSignUp(signUpRequest: SignUpRequest): ApiResponseStatus<SignUpResponse> {
        return try {
            val response = apiServices.userSignUp(signUpRequest)
            if (response.isSuccessful) {
                // A success without a body throws here and ends as Error below.
                ApiResponseStatus.Success(response.body()!!)
            } else {
                // On an unsuccessful response, the status returned comes entirely from
                // Utils.convertResponseToObject, given the response and SignUpResponse as the
                // target type.
                Utils.convertResponseToObject(response, SignUpResponse::class.java)
            }
        } catch (e: Exception) {
            ApiResponseStatus.Error(message = e.message)
        }
    }

    override fun getAdobePageViewDetailsData(
        properity: String,
        path: String,
        sitelang: String,
        platform: String,
        uuid: String
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>> {
        // Nothing runs until the flow is collected, and each collection sends a new request;
        // flowOn runs this block on the IO dispatcher.
        return flow {
            try {
                // Loading is always emitted first, so an exception from the request still arrives
                // as Error after Loading.
                emit(ApiResponseStatus.Loading())
                val response = adobeApiServices.pageVIewAnalytics(
                    properity = properity,
                    path = path,
                    sitelang = sitelang,
                    platform = platform,
                    uuid = uuid
                )
                if (response.isSuccessful) {
                    emit(ApiResponseStatus.Success(response.body()!!))
                } else {
                    // Uses the HTTP status message, not a parsed body as userSignUp does.
                    emit(ApiResponseStatus.Error(message = response.message()))
                }
            } catch (e: Exception) {
                emit(ApiResponseStatus.Error(message = e.message))
            }
        }.flowOn(DefaultDispatcherProvider().io())
    }
}
