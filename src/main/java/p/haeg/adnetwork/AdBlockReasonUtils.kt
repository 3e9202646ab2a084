package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdBlockReason

object AdBlockReasonUtils {
    /**
     * Whether the reasons say the SDK blocked the ad for the app's experience (it closed the ad
     * by force, or the ad passed the clicks threshold): such an ad's reward is paid out by hand.
     */
    @JvmStatic
    fun wasBlocked(reasons: Array<AdBlockReason>?): Boolean = reasons?.any {
        it == AdBlockReason.APP_EXPERIENCE_FORCE_CLOSE_AD || it == AdBlockReason.APP_EXPERIENCE_CLICKS_THRESHOLD
    } == true
}
