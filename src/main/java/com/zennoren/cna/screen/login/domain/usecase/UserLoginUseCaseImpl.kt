/*
 * Implements the login use case by delegating straight to LoginRepository, adding no mapping,
 * validation or error handling of its own.
 */
package com.zennoren.cna.screen.login.domain.usecase

import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.login.data.dto.UserLoginResponse
import com.zennoren.cna.screen.login.domain.entities.UserLoginRequest
import com.zennoren.cna.screen.login.domain.repository.LoginRepository
import javax.inject.Inject

class UserLoginUseCaseImpl @Inject constructor(private val loginRepository: LoginRepository) : UserLoginUseCase {
    /**
     * Results and errors come back from the repository unchanged.
     */
    override suspend fun execute(input: UserLoginRequest): ApiResponseStatus<UserLoginResponse> {
         return loginRepository.userLogin(input)
    }

}
