/*
 * Success callback that classifies the received age-signal data with
 * AgeSignalProvider.readAgeSignalVerification, using the captured config and channel, and resumes
 * the suspended caller with that verification.
 */
package com.valnedor.reusablecodes.agesignal.network.provider

import kotlinx.coroutines.CancellableContinuation
import com.valnedor.reusablecodes.agesignal.model.AgeSignalData
import com.valnedor.reusablecodes.agesignal.model.AgeSignalVerification
import com.valnedor.reusablecodes.agesignal.repository.AgeConfig
import kotlin.coroutines.resume

class AgeSignalVerificationResumer(private val cont: CancellableContinuation<AgeSignalVerification>, private val config: AgeConfig, private val channel: String): (AgeSignalData) -> Unit {
    override fun invoke(data: AgeSignalData) {
        cont.resume(AgeSignalProvider.readAgeSignalVerification(data, config, channel))
    }

}
