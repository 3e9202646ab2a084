package p.haeg.adnetwork

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * Hears the SDK's verdict on each ad a mediation network shows: verified, not verified (why),
 * or an incident (blocked or reported, with the reasons).
 */
interface AdVerificationListener {
    fun onAdVerified(adView: Any?, adFormat: AdFormat, adSdkId: Int, adSdkName: String, timestamp: Long)

    fun onAdNotVerified(
        adData: Any?,
        adFormat: AdFormat,
        reason: DirectMediationAdNotVerifyReason,
        adSdkId: Int,
        adSdkName: String,
        timestamp: Long,
    )

    fun onAdIncident(
        adView: Any?,
        adFormat: AdFormat,
        adUnitId: String,
        adSdkId: Int,
        adSdkName: String,
        creativeId: String,
        blockReasons: Array<AdBlockReason>,
        reportReasons: Array<AdBlockReason>,
        timestamp: Long,
    )

    fun release()
}
