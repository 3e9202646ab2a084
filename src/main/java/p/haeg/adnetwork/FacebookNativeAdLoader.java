/*
 * Handles Facebook native ads. loadNativeAd creates an adapter through AdNetworkFactory2, and on
 * success takes the event registry and reporter from that adapter's provider. createAdSource pairs
 * a native ad's placement id with the current reporter's identifier.
 */
package p.haeg.adnetwork;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.facebook.ads.NativeAd;

import org.json.JSONObject;

public class FacebookNativeAdLoader extends NativeAdLoaderBase<NativeAd> {

	public FacebookNativeAdLoader(MediationParams mediationParams) {
		super(mediationParams, null);
	}

	@Override
	public Object getNullValue() {
		return null;
	}

	@Override
	public AdRequest2 createAdSource(NativeAd adObject, JSONObject requestParameters) {
		// Reads adReporter at call time, so the identifier comes from whichever reporter
		// loadNativeAd last installed.
		return new AdRequest2(
				adObject.getPlacementId(),
				adReporter.getIdentifier()
		);
	}

	@Override
	public void loadNativeAd(NativeAd adObject) {
		AdLoadListener adInfo = new AdLoadListener(AdSdk.FACEBOOK, adObject, AdFormat.NATIVE, adUnitId);
		adInfo.setMediationSdk(AdSdk.FACEBOOK);
		adNetworkAdapter = AdNetworkFactory2.INSTANCE.createAdapter(buildAdapterParams(adObject, adInfo, "FacebookAdapter"));
		// When the adapter is unavailable, it returns before reading the provider, keeping the
		// previous eventRegistry and adReporter.
		if (isAdapterUnavailable(adNetworkAdapter, "FacebookAdapter")){
			return;
		}
		AdProvider adProvider = adNetworkAdapter.getAdProvider();
		eventRegistry = adProvider.getEventRegistry();
		adReporter = adProvider.getAdReporter();
	}

}
