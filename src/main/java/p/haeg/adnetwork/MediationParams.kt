package p.haeg.adnetwork

import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import com.mibefen.sdk.engine.listeners.AHListener

/**
 * What an app hands the SDK with an ad it loads through a mediator: the ad object, its format,
 * the app's listener for the SDK's verdicts, the network's own load listener (which the SDK
 * passes on) and the in-app bids; [handle] is set when the ad turns out to be a redirected bid.
 */
class MediationParams @JvmOverloads constructor(
    val adObject: Any?,
    val adFormat: AdFormat?,
    val listener: AHListener? = null,
    val adListener: Any? = null,
    val inAppBidding: InAppBidding? = null,
) {
    var handle: ScarBiddingRedirectData? = null
}
