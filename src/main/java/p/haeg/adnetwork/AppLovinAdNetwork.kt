/*
 * Describes AppLovin as an ad SDK. The version comes from AppLovinSdk.VERSION through one shared
 * private provider. Availability means the AppLovinSdk class is present by name.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.applovin.sdk.AppLovinSdk

class AppLovinAdNetwork() : AdNetworkInfo() {
    private val adSdk: AdSdk = AdSdk.APPLOVIN
    /**
     * Read through the provider on every access rather than stored.
     */
    override val sdkVersion: String
        get() = factory.getVersion()

    override val isAvailable: Boolean
        get() = ClassAvailability.isClassPresent("com.applovin.sdk.AppLovinSdk")

    override fun getAdSdk(): AdSdk {
        return adSdk
    }


    private class VersionProvider {
        fun getVersion(): String {
            return AppLovinSdk.VERSION
        }
    }

    companion object {
        private val factory = VersionProvider()
    }

}
