package com.mibefen.sdk.adapter

/** Whether a direct-mediation adapter waits for the SDK's verdict before showing the ad. */
enum class VerificationStatus {
    WAIT_FOR_DIAGNOSING,
    DO_NOT_WAIT
}
