/*
 * Reads a BidMachine native ad once per clear cycle. On first tracking it records the auction's
 * creative id, marks video ads, and turns a map read from the ad through the BidMachine adapter
 * config into JSON via Gson. The getters return these values until clear resets them.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.google.gson.Gson
import io.bidmachine.nativead.NativeAd
import java.lang.ref.WeakReference
import org.json.JSONObject

internal class NativeAdTracker : AdAdapterBase<Any>() {

    private var dataJson: JSONObject? = null
    private var creativeId: String = ""
    private var adapter: BidMachineAdapter? = null
    private var adType: AdType = AdType.NORMAL

    init {
        loadAdapter()
    }

    override fun trackAdView(adView: WeakReference<Any?>) {
        // Runs only while no creative id is stored and the BidMachine class is present, so a
        // non-blank id from an earlier ad blocks tracking until clear; an ad with no creative id
        // leaves it blank and can be tracked again.
        if (creativeId.isBlank() && ReflectionUtils.isClassPresent("io.bidmachine.nativead.NativeAd")) {
            (adView.get() as? NativeAd)?.let {
                creativeId = it.auctionResult?.creativeId ?: ""

                if (it.hasVideo()) {
                    // adType moves to VIDEO here and is set back to NORMAL by clear().
                    adType = AdType.VIDEO
                }
                adapter?.getDetails()?.let { details ->
                    (FieldReader.read(it, details.key, details.md)?.result as? Map<*, *>)?.let { map ->
                        dataJson = JSONObject(
                            Gson().toJson(
                                map
                            ).toString()
                        )
                    }
                }
            }
        }
    }

    override fun reload() {
        loadAdapter()
    }

    override fun getAdType(): AdType = adType

    override fun getCreativeId(): String = creativeId

    override fun getFormat(): NativeAdType = NativeAdType.NATIVE_AD

    override fun clear() {
        dataJson = null
        creativeId = ""
        adType = AdType.NORMAL
    }

    override fun getData(): JSONObject? = dataJson

    private fun loadAdapter() {
        adapter = ConfigManager.getInstance().getConfig(AdSdk.BID_MACHINE, AdFormat.NATIVE) as? BidMachineAdapter
    }
}
