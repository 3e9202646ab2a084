/*
 * Reads private fields of a third-party ad object by reflection. It checks whether the
 * interstitial unit state's string form equals READY_TO_DISPLAY_PREBID, and it reads the GAM ad
 * unit id.
 */
package p.haeg.adnetwork

import p.haeg.adnetwork.JsonUtils2.runCatchingSafely

object ReflectionAdInspector {
    fun isReadyToDisplayPrebid(adObject: Any): Boolean {
        // A missing field counts as not ready.
        val adUnitStateField = adObject::class.java.findFieldFromClass("interstitialAdUnitState") ?: return false
        adUnitStateField.isAccessible = true
        return adUnitStateField.get(adObject)?.toString() == "READY_TO_DISPLAY_PREBID"
    }

    fun getGamAdUnitId(adObject: Any): String? = runCatchingSafely {
        val gamAdUnitIdField = adObject::class.java.findFieldFromClass("gamAdUnitId")
        // When the field is missing, the !! throws inside runCatchingSafely. A value that is not a
        // String gives null.
        gamAdUnitIdField!!.isAccessible = true
        gamAdUnitIdField.get(adObject) as? String
    }
}
