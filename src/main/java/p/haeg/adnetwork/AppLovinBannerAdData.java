/*
 * Extracts data about an AppLovin banner ad from a weakly held ad object: its JSON description,
 * its ad id and its HTML markup. collectData fills the fields once, using reflection lookups
 * driven by the string and generic settings in adConfig together with the SDK. The fields stay set
 * until reset clears them, and getData exposes the JSON.
 */
package p.haeg.adnetwork;

import android.text.TextUtils;

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.applovin.sdk.AppLovinAd;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AppLovinBannerAdData implements AdDataHolder<Object> {

    public JSONObject adJson;
    public String adId;
    public String htmlContent;

    public final AdSdkConfig adConfig;
    public final AdSdk sdk;

    public AppLovinBannerAdData(AdSdkConfig adConfig, AdSdk sdk) {
        this.adConfig = adConfig;
        this.sdk = sdk;
    }

    public String getAdId() {
        return adId;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    /**
     * Clears the extracted values so the next collectData call extracts again, because collectData
     * does nothing while adJson is set.
     */
    public void reset() {
        this.adJson = null;
        this.adId = null;
        this.htmlContent = null;
    }

    @Override
    public Object getData() {
        return adJson;
    }

    @Override
    public SeHeaderBiddingProperties getHeaderBiddingProperties() {
        return null;
    }

    @Override
    public void dispose() {

    }


    @Override
    public void collectData(WeakReference<Object> weakObject) {
        // Extraction runs only once per instance; later calls, even with a different ad object,
        // are ignored until reset.
        if (this.adJson == null) {
            // When the AppLovin SDK class is not on the classpath, extraction is skipped entirely
            // and all fields stay null.
            if (ClassAvailability.isClassAvailable("com.applovin.sdk.AppLovinAd")) {
                AppLovinAd appLovinAd = AdObjectFactory2.createObject(
                        AdObjectType.APPLOVIN_BANNER_AD_OBJECT,
                        AppLovinAd.class,
                        weakObject.get(),
                        9
                );

                RefStringConfigAdNetworksDetails stringConfig = adConfig.getStringConfig();
                PangleAdContainer<String> tagContainer = ReflectionLookup.lookup(
                        AdObjectType.APPLOVIN_BANNER_TAG,
                        weakObject.get(),
                        adConfig.getStringConfig().getKey(),
                        false,
                        adConfig.getStringConfig().getMl(),
                        stringConfig.getActualMd(sdk, AdFormat.BANNER)
                );

                // A tag value is kept as HTML only when it is non-empty and does not contain the
                // configured reg string; otherwise htmlContent keeps its earlier value.
                if (tagContainer != null && !TextUtils.isEmpty(tagContainer.getValue())) {
                    if (!tagContainer.getValue().contains(adConfig.getStringConfig().getReg())) {
                        this.htmlContent = tagContainer.getValue();
                    }
                }

                this.adJson = JsonDataExtractor2.extract(
                        AdObjectType.O,
                        appLovinAd,
                        adConfig.getGenericConfig().getMe(),
                        adConfig.getGenericConfig().getKeys(),
                        adConfig.getGenericConfig().getActualMd(sdk, AdFormat.BANNER)
                );

                // adId becomes the "ad_id" value, or an empty string when the key is missing,
                // which is optString's default. The "html" entry is used only as a fallback when
                // the tag lookup produced no HTML.
                if (this.adJson != null) {
                    adId = adJson.optString("ad_id");
                    if (TextUtils.isEmpty(htmlContent) && adJson.has("html")) {
                        htmlContent = adJson.optString("html");
                    }
                }
            }
        }
    }
}
