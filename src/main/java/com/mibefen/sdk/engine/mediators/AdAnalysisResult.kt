package com.mibefen.sdk.engine.mediators

/** The outcome of analysing an ad, as the analyze listener is told. */
enum class AdAnalysisResult {
    AD_ANALYZED_ON_LOAD,
    ANALYZE_WILL_PERFORM_ON_DISPLAY,
    BLOCKED_BEFORE_AD_DISPLAY,
    BLOCKED_AFTER_AD_DISPLAY,
    INCIDENT_REPORT,
    TIME_LIMIT_WILL_EXECUTE,
    CLICKS_THRESHOLD_WILL_EXECUTE,
    UNSUPPORTED_AD_NETWORK,
    VERSION_MISMATCH
}
