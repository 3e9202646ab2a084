package com.valnedor.reusablecodes.agesignal.model

/**
 * Age signals as Google Play reports them. userStatus: 0 verified, 1 supervised, 2 pending,
 * 3 denied, 4 unknown, 5 declared. The age band is null when Play gives none.
 */
data class AgeSignalData(
    val userStatus: Int,
    val ageLower: Int? = null,
    val ageUpper: Int? = null
)
