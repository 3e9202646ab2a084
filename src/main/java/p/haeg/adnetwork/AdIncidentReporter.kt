/*
 * Forwards ad verification outcomes to two optional listeners. The verification listener gets raw
 * fields plus a wall-clock timestamp in milliseconds. The analyze listener gets an
 * AdAnalysisResult with an AdIncidentInfo. Each report method calls the verification listener
 * first and then the analyze listener. A null listener is skipped, and with a safe call its
 * arguments are not evaluated. The verified, not-verified, time-limit and clicks-threshold reports
 * share the minimal buildIncidentInfo. Incident reports build a richer info that also carries the
 * reason sets, the verified flag, the publisher issues and the frames. After release both
 * listeners are null, so every report call does nothing.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.listeners.AdIncidentInfo
import com.mibefen.sdk.engine.mediators.AHAnalyzeListener
import com.mibefen.sdk.engine.mediators.AdAnalysisResult

internal class AdIncidentReporter(
    private var verificationListener: AdVerificationListener? = null,
    private var analyzeListener: AHAnalyzeListener? = null
) {

    fun reportVerified(
        adView: Any?,
        adFormat: AdFormat,
        adSdk: AdSdk,
        adunitId: String
    ) {
        verificationListener?.onAdVerified(
            adView,
            adFormat,
            adSdk.id.toInt(),
            adSdk.name,
            System.currentTimeMillis()
        )

        analyzeListener?.onAdAnalyzed(
            AdAnalysisResult.AD_ANALYZED_ON_LOAD,
            buildIncidentInfo(adView, adFormat, adunitId, adSdk)
        )

    }

    fun reportNotVerified(
        adData: Any?,
        adFormat: AdFormat,
        reason: DirectMediationAdNotVerifyReason,
        adSdk: AdSdk,
        adunitId: String,
    ) {
        verificationListener?.onAdNotVerified(
            adData,
            adFormat,
            reason,
            adSdk.id.toInt(),
            adSdk.name,
            System.currentTimeMillis()
        )

        // The not-verify reason is mapped to an analysis result by the toAnalysisResultFromReason
        // extension, so the verification listener and the analyze listener both see the same
        // reason.
        analyzeListener?.onAdAnalyzed(
            reason.toAnalysisResultFromReason(),
            buildIncidentInfo(adData, adFormat, adunitId, adSdk)
        )
    }

    fun reportIncident(
        adView: Any?,
        adFormat: AdFormat,
        adSdk: AdSdk,
        creativeId: String?,
        adunitId: String,
        blockReasons: Set<AdBlockReason>,
        reportReasons: Set<AdBlockReason>,
        pubIssues: String?,
        frames: String?,
        adVerified: Boolean,
        afterRendered: Boolean,
    ) {

        // A null creativeId reaches the verification listener as an empty string, while the
        // analyze listener's info keeps the null (see the apply block below).
        verificationListener?.onAdIncident(
            adView,
            adFormat,
            adunitId,
            adSdk.id.toInt(),
            adSdk.name,
            creativeId ?: "",
            blockReasons.toTypedArray(),
            reportReasons.toTypedArray(),
            System.currentTimeMillis()
        )

        // The incident info is only built when an analyze listener exists; the reason sets are
        // copied into arrays a second time here.
        analyzeListener?.let {
            val incidentInfo =
                AdIncidentInfo(
                    blockReasons.toTypedArray(),
                    reportReasons.toTypedArray(),
                    adVerified,
                    pubIssues,
                    frames
                ).apply {
                    view = adView
                    this.adFormat = adFormat
                    unitId = adunitId
                    adNetwork = adSdk
                    this.creativeId = creativeId
                }


            // Block reasons win over report reasons. For example, blockReasons={A},
            // reportReasons={B} and afterRendered=false send only BLOCKED_BEFORE_AD_DISPLAY. When
            // both sets are empty, the analyze listener gets nothing, although the verification
            // listener has already been called.
            if (blockReasons.isNotEmpty()) {
                val reason =
                    if (afterRendered) AdAnalysisResult.BLOCKED_AFTER_AD_DISPLAY else AdAnalysisResult.BLOCKED_BEFORE_AD_DISPLAY
                it.onAdAnalyzed(
                    reason,
                    incidentInfo
                )
            } else if (reportReasons.isNotEmpty()) {
                it.onAdAnalyzed(
                    AdAnalysisResult.INCIDENT_REPORT,
                    incidentInfo
                )
            }
        }
    }

    /**
     * Time-limit reports go only to the analyze listener, with view, format, unit id and SDK taken
     * from the params' mediator data.
     */
    fun reportTimeLimit(
        adNetworkParams: AdNetworkParams
    ) {
        analyzeListener?.let {
            val incidentInfo =
                buildIncidentInfo(
                    adNetworkParams.adView,
                    adNetworkParams.mediatorExtraData.adFormat,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    adNetworkParams.mediatorExtraData.adNetworkSdk,
                )
            it.onAdAnalyzed(
                AdAnalysisResult.TIME_LIMIT_WILL_EXECUTE,
                incidentInfo
            )
        }
    }

    /**
     * Same shape as reportTimeLimit but signals CLICKS_THRESHOLD_WILL_EXECUTE; no
     * verification-listener call.
     */
    fun reportClicksThreshold(
        adNetworkParams: AdNetworkParams
    ) {
        analyzeListener?.let {
            val incidentInfo =

                buildIncidentInfo(
                    adNetworkParams.adView,
                    adNetworkParams.mediatorExtraData.adFormat,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    adNetworkParams.mediatorExtraData.adNetworkSdk,
                )
            it.onAdAnalyzed(
                AdAnalysisResult.CLICKS_THRESHOLD_WILL_EXECUTE,
                incidentInfo
            )
        }
    }
    /**
     * The verification listener is told to release before the reference is dropped; clearing both
     * turns every later report into a no-op.
     */
    fun release(){
        verificationListener?.release()
        verificationListener = null
        analyzeListener = null
    }
    /**
     * Minimal info with only view, format, unit id and network set; reason arrays, creative id and
     * verified flag are left at the AdIncidentInfo defaults.
     */
    private fun buildIncidentInfo(
        adView: Any?,
        adFormat: AdFormat,
        adUnitId: String?,
        adNetworkSdk: AdSdk
    ): AdIncidentInfo {

        val incidentInfo =

            AdIncidentInfo().apply {
                view = adView
                this.adFormat = adFormat
                unitId = adUnitId
                adNetwork = adNetworkSdk
            }
        return incidentInfo
    }
}
