/*
 * Reports AdMob as available when the MobileAds class is on the classpath. The SDK version comes
 * from MobileAds when the VersionInfo class exists, and a fixed string otherwise.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.google.android.gms.ads.MobileAds

class AdmobAdapter : AdNetworkInfo() {
    override val sdk = AdSdk.ADMOB

    override fun isAvailable(): Boolean {
        return Utilities.isClassPresent("com.google.android.gms.ads.MobileAds")
    }

    override fun getSdkVersion(): String {
        return version
    }

    companion object {
        /**
         * The getter runs its class check on every read.
         */
        val version: String
            get() {
                return if (Utilities.isClassPresent("com.google.android.gms.ads.VersionInfo")) {
                    MobileAds.getVersion().toString()
                } else {
                    "23.6.0" // fallback when VersionInfo is not available
                }
            }
    }
}
