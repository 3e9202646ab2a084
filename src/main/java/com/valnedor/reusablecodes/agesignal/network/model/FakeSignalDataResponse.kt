/*
 * Holds the fake signal endpoint's status, optional age band and error code.
 */
package com.valnedor.reusablecodes.agesignal.network.model

internal data class FakeSignalDataResponse(
    val userStatus: Int,
    val ageLower: Int? = null,
    val ageUpper: Int? = null,
    val errorCode: Int? = null
)
