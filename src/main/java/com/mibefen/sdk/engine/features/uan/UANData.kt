package com.mibefen.sdk.engine.features.uan

/**
 * One "unable to analyse" event the SDK keeps and reports: why an ad could not be watched, for
 * which mediation and network (ids and versions), the SDK's supported range, the SDK's state at
 * the time, the formats, and how often it happened ([quantity]).
 */
data class UANData(
    val quantity: Int,
    val failureReason: UANFailureReason?,
    val description: String,
    val mediation: Int,
    val mediationVersion: String,
    val adNetwork: Int,
    val adNetworkVersion: String,
    val ahSDKSupportRange: String,
    val isFreshInstall: Boolean,
    val isInitDone: Boolean,
    val isConfigLoaded: Boolean,
    val adFormat: Int,
    val presentationAdFormat: Int,
    val timestamp: Long,
)
