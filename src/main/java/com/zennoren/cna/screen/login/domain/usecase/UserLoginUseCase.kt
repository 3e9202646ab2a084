/*
 * Fixes the login use case's types on the generic SuspendedUseCase: a UserLoginRequest in, an
 * ApiResponseStatus of UserLoginResponse out.
 */
package com.zennoren.cna.screen.login.domain.usecase

import com.app.cna.common.genericUseCases.SuspendedUseCase
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.login.data.dto.UserLoginResponse
import com.zennoren.cna.screen.login.domain.entities.UserLoginRequest

interface UserLoginUseCase: SuspendedUseCase<UserLoginRequest, ApiResponseStatus<UserLoginResponse>>
