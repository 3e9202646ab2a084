/*
 * Runs a Pangle PAGNativeAd through the native adapter base. initNativeAd classifies the ad,
 * installs a JSON parser and builds the PangleAdapter. createNativeAdData reads that adapter's
 * adInfo, so initNativeAd must run before it.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData
import org.json.JSONObject

class PangleNativeAdapter(mediationParams: MediationParams) :
    NativeAdapterBase<PAGNativeAd>(
        mediationParams,
        null
    ) {


    override fun initNativeAd(nativeData: PAGNativeAd) {
        // Video media maps to NATIVE_VAST; every other media type maps to NATIVE_AD.
        val type =
            if (nativeData.nativeAdData.mediaType == PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeVideo) NativeAdType.NATIVE_VAST
            else NativeAdType.NATIVE_AD
        nativeJsonParser = PangleNativeAdJsonParser()
        pangleAdapter = PangleAdapter(
            adLoadListener = AdLoadListener(
                sdk = AdSdk.PANGLE,
                format = AdFormat.NATIVE,
                adTagId = nativeData.mediaExtraInfo?.get("tag_id") as? String,
                adLoader = nativeData,
            ),
            adapterWrapper = NativeAdWrapper(nativeData),
            networkAdLoader = null,
            adType = type,
            adFormat = AdFormat.NATIVE,
            communicationEventBus = eventBus
        )
    }

    override fun createNativeAdData(nativeAd: PAGNativeAd, jsonObject: JSONObject?): AdRequest2 {
        val adTagId = nativeAd.mediaExtraInfo?.get("tag_id") as? String
        return AdRequest2(adTagId, pangleAdapter.adInfo)
    }

    override fun createNullAdapter() = null
}
