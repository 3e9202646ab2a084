/*
 * Reports Amazon in-app bidding ads to the AdBaseController machinery as HTML ads. Unit id,
 * placement, banner size, container and mediator come from the optional AdLoadListener, with fixed
 * fallbacks when it is null. Creative and bid ids are looked up from the slot's DTB response on
 * every call.
 */
package p.haeg.adnetwork

import android.view.ViewGroup
import com.amazon.device.ads.DTBAdResponse
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding

class AmazonInAppBiddingAdapter(
    private val inAppBidding: InAppBidding,
    private val amazonConfig: AmazonConfig,
    private val mediatorExtraData: AdLoadListener?,
    eventBus: AdNetworkContext?
) : AdBaseController(null, eventBus) {

    override fun getNullAdObject() = null
    override fun getNullLoader() = null
    override fun getNullBidder() = null

    override fun onViewReady() {}
    override fun onAdLoaded(ad: Any?) {}

    override fun getAdFormat(): AdType = AdType.HTML
    override fun getSdk(): AdSdk = AdSdk.AMAZON
    override fun getAdUnitId(): String = mediatorExtraData?.getUnitId() ?: ""
    override fun getPlacement(): String? = mediatorExtraData?.getPlacement()
    /**
     * When there is no listener, or the listener has no request, a default banner-format request
     * is used.
     */
    override fun getBannerSize(): AdRequest? =
        mediatorExtraData?.getRequest(AdFormat.BANNER) ?: AdRequest(AdFormat.BANNER)

    override fun getCreativeId(ad: Any?): String =
        DtbBidResponseProvider.getDtbResponseForSlot(inAppBidding, mediatorExtraData)?.crid ?: ""

    override fun getBidId(): String =
        DtbBidResponseProvider.getDtbResponseForSlot(inAppBidding, mediatorExtraData)?.bidId ?: ""

    override fun getAdContainer(): ViewGroup? = mediatorExtraData?.getContainer() as? ViewGroup

    override fun isValidResponse(adRequest2: AdRequest2?): Boolean {
        val responseBody = adRequest2?.getResponseBody()
        // A missing request, a missing body or a body of only whitespace all count as invalid.
        return responseBody != null && responseBody.isNotBlank()
    }

    override fun getMediatorSdk(): AdSdk {
        return mediatorExtraData?.mediatorSdk ?: AdSdk.NONE
    }

    override fun destroy() {
        // The smart cast removes the hierarchy listener only when the bidding object is itself a
        // ViewGroup.
        if (inAppBidding is ViewGroup) {
            inAppBidding.setOnHierarchyChangeListener(null)
        }
        super.destroy()
        // The listener is released only after the base controller has been torn down.
        mediatorExtraData?.release()
    }

}
