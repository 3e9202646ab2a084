/*
 * Reports Mintegral SDK details: availability by checking that MBConfiguration can be found, and
 * the version read by reflection from its static SDK_VERSION field.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mbridge.msdk.out.MBConfiguration

class MintegralAdapter : AdNetworkInfo() {
    override val sdk: AdSdk = AdSdk.MINTEGRAL

    override val adapterVersion: String
        get() = readSdkVersion()

    override val isSdkAvailable: Boolean
        get() {
            return ClassAvailability.isAvailable("com.mbridge.msdk.out.MBConfiguration")
        }

    companion object {
        fun readSdkVersion(): String {
            return try {
                val raw = ReflectionUtils.readStaticField(MBConfiguration::class.java, "SDK_VERSION")
                // A version containing "_" keeps only its second segment
                raw.takeIf { !it.contains("_") } ?: raw.split("_")[1]
            } catch (e: Exception) {
                // Any failure while reading is logged and reported as version "0".
                ErrorLogger.logError(e)
                "0"
            }
        }
    }
}
