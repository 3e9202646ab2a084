/*
 * Holds JSON extracted from a Facebook rewarded ad object and answers media type, creative type
 * and request id from it. The Facebook rewarded adapter config is looked up at construction and
 * again on every reset. fetchData feeds that config to the extractor to fill rewardedData.
 * clearData drops the data, after which the getters return UNKNOWN or null.
 */
package p.haeg.adnetwork;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class FacebookRewardedAdapter2 extends AdAdapterBase<Object> {
    public final AdSdk sdk;
    public FacebookAdapter adapter;
    public JSONObject rewardedData;

    public FacebookRewardedAdapter2(AdSdk sdk) {
        this.sdk = sdk;
        loadAdapter();
    }

    @Override
    public void fetchData(WeakReference<Object> reference) {
        // A collected reference leaves the earlier extracted data in place.
        if (reference.get() == null) return;

        rewardedData = JsonDataExtractor2.extract(
                AdObjectType.FACEBOOK_REWARDED_JSON,
                reference.get(),
                adapter.getAdapterConfig().getMe(),
                adapter.getAdapterConfig().getKeys(),
                adapter.getAdapterConfig().getActualMd(sdk, AdFormat.REWARDED)
        );
    }

    @Override
    public void onReset() {
        loadAdapter();
    }

    @Override
    public AdType getMediaType() {
        if (rewardedData == null) return AdType.UNKNOWN;
        // A non-empty "video_url" means VIDEO; a missing key or an empty string gives UNKNOWN.
        String videoUrl = rewardedData.optString("video_url", "");
        return !videoUrl.isEmpty() ? AdType.VIDEO : AdType.UNKNOWN;
    }

    @Override
    public String getCreativeType() {
        return rewardedData != null ? rewardedData.optString("ct", null) : null;
    }

    @Override
    public Object getData() {
        return rewardedData;
    }

    @Override
    public void clearData() {
        rewardedData = null;
    }

    public String getRequestId() {
        // Unlike getCreativeType, a missing key here yields an empty string, because optString
        // without a default returns "".
        return rewardedData != null ? rewardedData.optString("request_id") : null;
    }

    public final void loadAdapter() {
        adapter = (FacebookAdapter) AdConfigRepository.getInstance().getAdapter(AdSdk.FACEBOOK, AdFormat.REWARDED);
    }
}
