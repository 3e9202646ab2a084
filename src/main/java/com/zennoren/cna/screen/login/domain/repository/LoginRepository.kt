/*
 * Declares the single suspend login operation the domain layer depends on, returning the response
 * wrapped in ApiResponseStatus.
 */
package com.zennoren.cna.screen.login.domain.repository

import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.login.data.dto.UserLoginResponse
import com.zennoren.cna.screen.login.domain.entities.UserLoginRequest

interface LoginRepository {
    suspend fun userLogin(userLoginRequest: UserLoginRequest): ApiResponseStatus<UserLoginResponse>
}
