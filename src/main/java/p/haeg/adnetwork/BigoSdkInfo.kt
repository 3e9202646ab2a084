/*
 * Reports Bigo Ads as an ad network, counting its SDK as available when the class named by
 * CLASS_BIGO_AD_SDK can be found, and reading the version from that SDK.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import sg.bigo.ads.BigoAdSdk

class BigoSdkInfo : AdNetworkInfo() {
    companion object {
        private const val CLASS_BIGO_AD_SDK = "sg.bigo.ads.BigoAdSdk"
    }

    override val adSdk = AdSdk.BIGO_ADS

    override val isSdkAvailable: Boolean
        get() = ClassAvailability.isAvailable(CLASS_BIGO_AD_SDK)

    override val sdkVersion: String
        get() = BigoAdSdk.getSDKVersionName()

}
