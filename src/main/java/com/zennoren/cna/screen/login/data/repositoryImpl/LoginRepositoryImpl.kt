/*
 * Performs the login call and folds its outcome into ApiResponseStatus. A successful response
 * becomes Success with its body, an error response goes to Utils for conversion, and any thrown
 * Exception becomes Error with its message.
 */
package com.zennoren.cna.screen.login.data.repositoryImpl

import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.login.data.api.UserLoginApiService
import com.zennoren.cna.screen.login.data.dto.UserLoginResponse
import com.zennoren.cna.screen.login.domain.entities.UserLoginRequest
import com.zennoren.cna.screen.login.domain.repository.LoginRepository
import com.zennoren.cna.util.Utils
import javax.inject.Inject

class LoginRepositoryImpl @Inject constructor(
    private val apiServices: UserLoginApiService
) : LoginRepository {
    override suspend fun userLogin(userLoginRequest: UserLoginRequest): ApiResponseStatus<UserLoginResponse> {
        // The try also covers the network call itself, so transport failures end as Error.
        return try {
            val response = apiServices.userLogin(userLoginRequest)
            if (response.isSuccessful) {
                // A success without a body throws here and ends as Error below.
                ApiResponseStatus.Success(response.body()!!)
            } else {
                // Non-2xx responses go to Utils.convertResponseToObject with the target type, and
                // its result is returned as is.
                Utils.convertResponseToObject(response, UserLoginResponse::class.java)
            }
        } catch (e: Exception) {
            ApiResponseStatus.Error(e.message)
        }
    }

}
