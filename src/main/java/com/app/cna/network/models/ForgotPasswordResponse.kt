package com.app.cna.network.models

import D8.i_2
import D8.l_2

/**
 * All four fields are nullable, so callers must handle each being absent.
 */
@l_2(generateAdapter = true)
data class ForgotPasswordResponse(
    @i_2(name = "expiryInHours") val expiryInHours: Int?,
    @i_2(name = "status") val status: Int?,
    @i_2(name = "verificationEmail") val verificationEmail: String?,
    @i_2(name = "error") val error: String?
)
