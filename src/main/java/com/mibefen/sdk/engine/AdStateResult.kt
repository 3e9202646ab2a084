package com.mibefen.sdk.engine

/** What the analysis of one ad concluded. */
enum class AdStateResult {
    UNKNOWN,
    VERIFIED,
    REPORTED,
    BLOCKED
}
