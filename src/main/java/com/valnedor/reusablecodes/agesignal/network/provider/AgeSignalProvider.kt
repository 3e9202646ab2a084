package com.valnedor.reusablecodes.agesignal.network.provider

import com.valnedor.reusablecodes.agesignal.model.AgeSignalData
import com.valnedor.reusablecodes.agesignal.model.AgeSignalVerification
import com.valnedor.reusablecodes.agesignal.network.manager.AgeSignalManager
import com.valnedor.reusablecodes.agesignal.repository.AgeConfig
import kotlinx.coroutines.suspendCancellableCoroutine

object AgeSignalProvider {

    /**
     * Build an AgeSignalVerification from Google Play SDK data.
     * Classifies as:
     * - Allowed: User is old enough, or the status does not require a check
     * - Blocked: User is too young or has a blocking status
     */
    internal fun readAgeSignalVerification(
        data: AgeSignalData,
        config: AgeConfig,
        channel: String
    ): AgeSignalVerification {
        return when (data.userStatus) {
            1 -> getAgeSignalVerificationBasedOnAgeRange(data, config, channel)
            2,
            3 -> AgeSignalVerification.Blocked(config.popupForChannel(channel))
            5 -> getAgeSignalVerificationBasedOnAgeRange(data, config, channel)
            else -> AgeSignalVerification.Allowed
        }
    }

    private fun getAgeSignalVerificationBasedOnAgeRange(data: AgeSignalData, config: AgeConfig, channel: String): AgeSignalVerification {
        val checkNumber = when {
            config.isUpper -> data.ageUpper
            else -> data.ageLower
        }
        val secondCheckNumber = when {
            config.isUpper -> data.ageLower
            else -> data.ageUpper
        }

        val isOldEnough = when {
            checkNumber != null -> checkNumber >= config.age
            secondCheckNumber != null -> secondCheckNumber >= config.age
            else -> true // no age info available
        }

        return when {
                isOldEnough -> AgeSignalVerification.Allowed
                else -> AgeSignalVerification.Blocked(config.popupForChannel(channel))
        }
    }

    /**
     * Gets the age status from the Google Play Age Signals SDK.
     */
    suspend fun getAgeSignalStatus(config: AgeConfig, manager: AgeSignalManager, channel: String): AgeSignalVerification {
        if (config.bypassAge) {
            return AgeSignalVerification.Allowed
        }
        return suspendCancellableCoroutine { cont ->
            manager.checkAgeSignals()
                .addOnSuccessListener(AgeSignalSuccessListener(AgeSignalVerificationResumer(cont, config, channel)))
                .addOnFailureListener(AgeSignalFailureListener(cont))
        }
    }
}
