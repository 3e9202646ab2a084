/*
 * Contract for loading the age configuration and fake age-signal data, the latter paired with an
 * optional error code.
 */
package com.valnedor.reusablecodes.agesignal.network.service

import com.valnedor.reusablecodes.agesignal.model.AgeSignalData
import com.valnedor.reusablecodes.agesignal.repository.AgeConfig

interface AgeConfigService {
    suspend fun fetchAgeConfig(): AgeConfig
    suspend fun fetchFakeAgeSignalData(): Pair<AgeSignalData, Int?>
}
