package com.app.cna.network.models

import D8.i_2
import D8.l_2

/**
 * All three fields are nullable with no defaults, so callers must pass each.
 */
@l_2(generateAdapter = true)
data class DeviceRequestDto(
    @i_2(name = "client_id") val clientId: String?,
    @i_2(name = "scope") val scope: String?,
    @i_2(name = "audience") val audience: String?
)
