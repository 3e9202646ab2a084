package com.app.cna.network.models

import D8.i_2
import D8.l_2

/**
 * Only email is non-null; the other three stay mutable after construction.
 */
@l_2(generateAdapter = true)
data class ForgotPasswordRequest(
    @i_2(name = "email") val email: String,
    @i_2(name = "client_id") var clientId: String?,
    @i_2(name = "secret_key") var secretKey: String?,
    @i_2(name = "return_url") var returnUrl: String?
)
