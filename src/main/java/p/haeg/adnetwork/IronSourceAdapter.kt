/*
 * Reports IronSource as an ad SDK, reads its version from IronSourceUtils and counts it as
 * available when that class can be found.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.ironsource.mediationsdk.utils.IronSourceUtils

class IronSourceAdapter : AdNetworkInfo() {
    override val adSdk: AdSdk = AdSdk.IRONSOURCE

    override fun getSdkVersion(): String = IronSourceUtils.getSDKVersion()

    override fun isAvailable(): Boolean = isClassAvailable("com.ironsource.mediationsdk.utils.IronSourceUtils")
}
