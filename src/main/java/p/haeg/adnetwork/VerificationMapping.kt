/*
 * Converts between ad analysis results, verification statuses and not-verified reasons used by
 * direct mediation.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.engine.mediators.AdAnalysisResult

fun AdAnalysisResult.toVerifyReason() = when(this) {
    AdAnalysisResult.VERSION_MISMATCH -> DirectMediationAdNotVerifyReason.ADAPTER_VERSION_MISMATCH
    AdAnalysisResult.UNSUPPORTED_AD_NETWORK -> DirectMediationAdNotVerifyReason.AD_NETWORK_NOT_SUPPORTED
    else -> DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY
}

/**
 * A null receiver is allowed and maps to WAIT_FOR_DIAGNOSING, like every result except
 * ANALYZE_WILL_PERFORM_ON_DISPLAY.
 */
fun AdAnalysisResult?.toVerificationStatus() = if (this == AdAnalysisResult.ANALYZE_WILL_PERFORM_ON_DISPLAY)
    VerificationStatus.DO_NOT_WAIT else VerificationStatus.WAIT_FOR_DIAGNOSING

fun VerificationStatus.toAnalysisResultFromStatus() = when (this) {
    // Waiting has no analysis result yet, so the result is null.
    VerificationStatus.WAIT_FOR_DIAGNOSING -> null
    VerificationStatus.DO_NOT_WAIT -> AdAnalysisResult.ANALYZE_WILL_PERFORM_ON_DISPLAY
}

fun DirectMediationAdNotVerifyReason.toAnalysisResultFromReason() = when(this) {
    DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY,
    DirectMediationAdNotVerifyReason.TIMEOUT                  -> AdAnalysisResult.ANALYZE_WILL_PERFORM_ON_DISPLAY
    DirectMediationAdNotVerifyReason.ADAPTER_VERSION_MISMATCH -> AdAnalysisResult.VERSION_MISMATCH
    DirectMediationAdNotVerifyReason.AD_NETWORK_NOT_SUPPORTED -> AdAnalysisResult.UNSUPPORTED_AD_NETWORK
}
