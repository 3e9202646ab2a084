/*
 * Converts a fake signal response into AgeSignalData and returns its errorCode alongside as the
 * pair's second value.
 */
@file:JvmName("FakeSignalDataResponseKt")

package com.valnedor.reusablecodes.agesignal.network.model

import com.valnedor.reusablecodes.agesignal.model.AgeSignalData

internal fun FakeSignalDataResponse.toAgeSignalData(): Pair<AgeSignalData, Int?> =
    AgeSignalData(userStatus, ageLower, ageUpper) to errorCode
