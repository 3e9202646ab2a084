package com.mibefen.sdk.engine

/**
 * The verdict on one ad: its state and the reasons that blocked or reported it. The state only
 * moves forward (UNKNOWN, VERIFIED, REPORTED, BLOCKED); a weaker state never replaces a stronger one.
 */
class AdResult @JvmOverloads constructor(adState: AdStateResult = AdStateResult.UNKNOWN) {
    var adState: AdStateResult = adState
        private set

    @JvmField
    val blockReasons: MutableSet<AdBlockReason?> = mutableSetOf()

    @JvmField
    val reportReasons: MutableSet<AdBlockReason?> = mutableSetOf()

    var userDefineApp: String? = null
    var userDefineDomain: String? = null

    fun changeAdStateIfNeeded(state: AdStateResult?) {
        if (state != null && state.ordinal > adState.ordinal) adState = state
    }

    /** Takes over [other]'s state (if stronger), reasons and user-defined app and domain. */
    fun merge(other: AdResult?): AdResult {
        if (other == null) return this
        changeAdStateIfNeeded(other.adState)
        blockReasons.addAll(other.blockReasons)
        reportReasons.addAll(other.reportReasons)
        if (userDefineApp.isNullOrEmpty()) userDefineApp = other.userDefineApp
        if (userDefineDomain.isNullOrEmpty()) userDefineDomain = other.userDefineDomain
        return this
    }

    fun releaseResources() {
        blockReasons.clear()
        reportReasons.clear()
    }
}
