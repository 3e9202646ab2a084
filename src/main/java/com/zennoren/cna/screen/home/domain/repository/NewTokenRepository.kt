/*
 * Contract that NewTokenRepositoryImpl implements: it suspends until the renew request completes,
 * then returns success or error.
 */
package com.zennoren.cna.screen.home.domain.repository

import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.home.data.dto.RenewTokenRequest
import com.zennoren.cna.screen.home.data.dto.ResetTokenResponse

interface NewTokenRepository {
    suspend fun getNewToken(renewTokenRequest: RenewTokenRequest ): ApiResponseStatus<ResetTokenResponse>
}
