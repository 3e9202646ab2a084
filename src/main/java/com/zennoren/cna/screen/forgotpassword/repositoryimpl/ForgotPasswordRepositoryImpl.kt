/*
 * Implements the forgot-password repository on top of two Retrofit services. The reset call runs
 * in the caller's coroutine and turns success, error responses and thrown exceptions into one
 * ApiResponseStatus. The analytics call is a cold flow that emits Loading first and then a Success
 * or an Error. Its upstream work runs on the IO dispatcher.
 */
package com.zennoren.cna.screen.forgotpassword.repositoryimpl

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DefaultDispatcherProvider
import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.forgotpassword.entities.ForgotPasswordRequest
import com.zennoren.cna.screen.forgotpassword.entities.ForgotPasswordResponse
import com.zennoren.cna.screen.forgotpassword.repository.ForgotPasswordRepository
import com.zennoren.cna.screen.login.data.api.UserLoginApiService
import com.zennoren.cna.util.Utils

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

class ForgotPasswordRepositoryImpl @Inject constructor(
    var userLoginApiService: UserLoginApiService,
    var adobeApiServices: AdobeAnalyticAPIService,
) : ForgotPasswordRepository {

    override suspend fun resetPassword(forgotPasswordRequest: ForgotPasswordRequest): ApiResponseStatus<ForgotPasswordResponse> {
        return try {
            val response = userLoginApiService.resetPassword(forgotPasswordRequest)
            if (response.isSuccessful) {
                Logger.d("ForgotRepository", "isSuccessful " + response.body())
                // A success without a body throws here and ends as Error below.
                ApiResponseStatus.Success(response.body()!!)
            } else {
                // For a non-2xx response, the returned status comes from
                // Utils.convertResponseToObject, which is given the raw response and the target
                // class.
                Utils.convertResponseToObject(response, ForgotPasswordResponse::class.java)
            }
        } catch (e: Exception) {
            // Network failures, a missing body and anything thrown while converting all become
            // Error with the exception message, which may be null.
            ApiResponseStatus.Error(e.message)
        }
    }

    override fun getAdobePageViewDetailsData(
        properity: String,
        path: String,
        sitelang: String,
        platform: String,
        uuid:String
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>> = flow<ApiResponseStatus<AnalyticsPageViewResponse>> {
        try {
            // Loading is emitted before the request so that collectors can show progress.
            emit(ApiResponseStatus.Loading())
            val response: Response<AnalyticsPageViewResponse> =
                adobeApiServices.pageVIewAnalytics(
                    properity,
                    path,
                    sitelang,
                    platform,
                    uuid
                )

            if (response.isSuccessful) {
                // A null body on a 2xx response throws here, and the catch below turns it into
                // Error.
                emit(ApiResponseStatus.Success(response.body()!!))
            } else {
                // Uses the HTTP status message, not the error body.
                emit(ApiResponseStatus.Error(response.message()))
            }

        } catch (error: Exception) {
            emit(ApiResponseStatus.Error(error.message))
        }
    }.flowOn(DefaultDispatcherProvider().io())
}
