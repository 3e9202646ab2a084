/*
 * Removes an interstitial that AppLovin's adapter still holds, using reflection on that adapter.
 * cleanLoadedAd picks the route by SDK. For AdMob or GAM, the zone id's entry is removed from a
 * map field whose name comes from the config. For MAX or AppLovin, the fixed loadedInterstitialAd
 * field is cleared. Each route first checks that the AppLovin class is reachable, and does nothing
 * if it is not.
 */
package p.haeg.adnetwork;

import android.text.TextUtils;

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails;
import com.mibefen.sdk.engine.AdSdk;
import com.applovin.mediation.ApplovinAdapter;
import com.applovin.mediation.adapters.AppLovinMediationAdapter;

import java.util.Map;

public class MediationAdCleaner {

	public final AdSdk adSdk;

	public MediationAdCleaner(AdSdk adSdk) {
		this.adSdk = adSdk;
	}

	/**
	 * Removes the loaded ad kept by the AppLovin adapter of the given SDK.
	 *
	 * @param detailsWrapper reflection details of the adapter
	 * @param adInfo         ad info
	 */
	public void cleanLoadedAd(RefStringConfigAdNetworksDetails detailsWrapper, AdLoadListener adInfo) {
		// Any other SDK value matches no case, so nothing is cleaned.
		switch (adSdk) {
			case ADMOB:
			case GAM:
				cleanAdmobAd(detailsWrapper, adInfo);
				break;
			case MAX:
			case APPLOVIN:
				cleanMaxAd(detailsWrapper, adInfo);
				break;
		}
	}

	public final void cleanAdmobAd(RefStringConfigAdNetworksDetails details, AdLoadListener adInfo) {
		if (ClassChecker.isClassReachable("com.applovin.mediation.ApplovinAdapter")) {
			if (adInfo.getExtras() == null) {
				return;
			}

			// The zone id keys the adapter's map. A missing or empty zone id leaves the map
			// untouched.
			String zoneId = adInfo.getExtras().getString("zone_id");
			if (TextUtils.isEmpty(zoneId)) {
				return;
			}

			ApplovinAdapter applovinAdapter = AdObjectFactory2.create(
					AdObjectType.APPLOVIN_INTERSTITIAL_ADAPTER,
					ApplovinAdapter.class,
					adInfo.getAdObject(),
					details.getMd()
			);
			if (applovinAdapter != null) {
				// The field name comes from the configuration's key, not from a constant.
				final Map interstitialAdMap = ReflectionUtils.getFieldValue(
						applovinAdapter,
						details.getKey(),
						Map.class
				);

				// Guarded because Map.remove can throw, for example UnsupportedOperationException
				// on an unmodifiable map; the error is logged instead of thrown.
				try {
					if (interstitialAdMap != null) {
						interstitialAdMap.remove(zoneId);
					}
				} catch (Exception e) {
					ErrorLogger.log(e);
				}
			}
		}
	}

	public final void cleanMaxAd(RefStringConfigAdNetworksDetails details, AdLoadListener adInfo) {
		if (ClassChecker.isClassReachable("com.applovin.mediation.adapters.AppLovinMediationAdapter")) {

			AppLovinMediationAdapter applovinMediationAdapter = AdObjectFactory2.create(
					AdObjectType.APPLOVIN_INTERSTITIAL_ADAPTER_MAX,
					AppLovinMediationAdapter.class,
					adInfo.getAdObject(),
					details.getMd()
			);

			if (applovinMediationAdapter != null) {
				// Unlike the AdMob route, this field name is fixed, and no zone id is needed.
				ReflectionUtils.clearFieldValue(
						applovinMediationAdapter,
						"loadedInterstitialAd"
				);
			}

		}
	}


}
