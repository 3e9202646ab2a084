package com.mibefen.sdk.adapter

/** Why an ad of a direct-mediation adapter was not verified on load. */
enum class DirectMediationAdNotVerifyReason {
    AD_VALIDATED_ON_DISPLAY,
    TIMEOUT,
    ADAPTER_VERSION_MISMATCH,
    AD_NETWORK_NOT_SUPPORTED
}
