package com.app.cna.network.models

import D8.i_2
import D8.l_2
import androidx.annotation.Keep

/**
 * Only message has no default; error and status default to null.
 */
@l_2(generateAdapter = true)
@Keep
data class GenericError(
    @i_2(name = "message") val message: String?,
    @i_2(name = "error") val error: String? = null,
    @i_2(name = "status") val status: String? = null
)
