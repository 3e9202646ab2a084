/*
 * Builds the interstitial adapter for Fyber ads. It reads the Fyber interstitial config and wraps
 * it in a FyberAdSource. The source gets the mediation SDK, a placement string read from the ad
 * info extras, and a fixed mapping of Fyber object types. The ad view is attached weakly and the
 * source is stored on the params. The source's enabled flag then chooses between the full adapter
 * and the fallback.
 */
package p.haeg.adnetwork;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

public class FyberInterstitialFactory implements AdNetworkFactory {

    @Override
    public AdNetworkAdapter2 createInterstitial(AdNetworkParams adNetworkParams) {
        // Assumes the stored Fyber interstitial config is a ShortFormNewsCardBinding; any other
        // type throws ClassCastException.
        ShortFormNewsCardBinding adDetails = (ShortFormNewsCardBinding) AdConfigRepository.getInstance().getConfig(AdSdk.FYBER, AdFormat.INTERSTITIAL);
        FyberAdSource activeAdSourceHolder = new FyberAdSource(
                adDetails,
                adNetworkParams.getAdInfo().getMediationSdk(),
                AdFormat.INTERSTITIAL,
                adNetworkParams.getAdInfo().getExtraString(getPlacementKeyFor(adNetworkParams.getAdInfo().getMediationSdk())),
                new FyberObjectMapping(
                        AdObjectType.FYBER_INTERSTITIAL_OBJECT_INNER_ACTIVE_AD_SPOT_MANAGER,
                        AdObjectType.FYBER_INTERSTITIAL_CID,
                        AdObjectType.FYBER_INTERSTITIAL_OBJECT_INNER_ACTIVE_FULL_SCREEN_UNIT_CONTROLLER,
                        AdObjectType.FYBER_INTERSTITIAL_FULL_SCREEN_UNIT_CONTROLLER,
                        AdObjectType.FYBER_INTERSTITIAL_INNER_ACTIVE_AD_SPOT,
                        AdObjectType.FYBER_INTERSTITIAL_VAST_TAG,
                        AdObjectType.FYBER_INTERSTITIAL_VAST_ESCAPED_TAG,
                        AdObjectType.FYBER_INTERSTITIAL_HTML_VIEW_TAG,
                        AdObjectType.FYBER_INTERSTITIAL_TNS_RESPONSE
                )
        );
        activeAdSourceHolder.setAdViewReference(new WeakReference<Object>(adNetworkParams.getAdView()));

        // The source is set on the params before either adapter is constructed, so both variants
        // receive it.
        adNetworkParams.setAdSource(activeAdSourceHolder);
        return activeAdSourceHolder.isEnabled() ? new FyberInterstitialAdapter(adNetworkParams) : new FyberFallbackInterstitialAdapter(adNetworkParams);
    }

    public final String getPlacementKeyFor(AdSdk adSdk) {
        // The extra key depends on the mediating SDK. For example, an ad mediated through MAX
        // reads "placement_id", and any other SDK reads "spotId".
        switch (adSdk) {
            case MAX:
                return "placement_id";
            default:
                return "spotId";
        }
    }
}
