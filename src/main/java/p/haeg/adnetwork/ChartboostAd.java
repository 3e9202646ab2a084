/*
 * Presents a Chartboost ad as an AdDataSource by delegating to its adapter and AdLoadListener. The
 * target ad is held through a WeakReference. Most getters pass straight through, the SDK is fixed
 * as CHARTBOOST and the format as interstitial, and destroy releases the adapter and ad info after
 * the base class cleanup.
 */
package p.haeg.adnetwork;

import android.app.Activity;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;
import java.util.List;

public class ChartboostAd extends AdBaseController implements AdDataSource {

	public final AdAdapterBase<Object> adapter;
	public final AdLoadListener adInfo;
	public final NativeAdType adMetadata;

	public ChartboostAd(
			Object targetAd,
			List<String> disposeAdapterMethods,
			AdLoadListener adInfo,
			NativeAdType adMetadata,
			AdAdapterBase<Object> adapter,
			AdNetworkContext eventRegistry) {

		super(disposeAdapterMethods, eventRegistry);
		setTargetAd(new WeakReference<Object>(targetAd));
		this.adInfo = adInfo;
		this.adMetadata = adMetadata;
		this.adapter = adapter;
	}

	@Override
	public String getAdapterId(Object target) {
		// Prefers the id resolved from the ad info and falls back to the adapter's own id when
		// that id is null or empty.
		String aid = adInfo.resolveAdapterId(getAdSdkInfo(), getAdSdk());
		if (aid == null || aid.isEmpty()) {
			return adapter.getAdapterId();
		}
		return aid;
	}

	@Override
	public String getPlacementKey() {
		return null;
	}

	@Override
	public AdSdk getAdSdk() {
		return AdSdk.CHARTBOOST;
	}

	@Override
	public void disposeAdapter() {
		adapter.dispose();
	}

	@Override
	public AdType getAdStatus() {
		// Reports UNKNOWN when no adapter is set.
		return adapter != null ? adapter.getAdStatus() : AdType.UNKNOWN;
	}

	@Override
	public String getAdUnitId() {
		return adInfo.getAdUnitId();
	}

	@Override
	public String getAdapterName() {
		return adapter.getAdapterName();
	}

	@Override
	public AdDataHolder<?> getAdapterRef() {
		return adapter;
	}

	@Override
	public NativeAdType getAdMetadata() {
		return adMetadata;
	}

	@Override
	public String getAdapterVersion() {
		return adapter.getAdapterVersion();
	}

	@Override
	public String getAdapterAdUnit() {
		// The ad unit depends on the adapter kind: the ad unit for a MediatedAdAdapter, the bid id
		// for a BidResponseParser, and null otherwise.
		if (adapter instanceof MediatedAdAdapter) {
			return ((MediatedAdAdapter) adapter).getAdUnit();
		} else if (adapter instanceof BidResponseParser) {
			return ((BidResponseParser) adapter).getBidId();
		} else {
			return null;
		}
	}

	@Override
	public String getAdInfoName() {
		return adInfo.getAdName();
	}

	@Override
	public void onAdLoaded(Object adObj) {
		// Uses the loaded object if it is an Activity, otherwise the target ad. If neither is
		// available, the adapter's reference is left unchanged.
		if (adObj instanceof Activity) {
			adapter.setActivityReference(new WeakReference(adObj));
		} else if (getTargetAd() != null) {
			adapter.setActivityReference(new WeakReference(getTargetAd()));
		}
	}

	@Override
	public AdRequest getAdFormatInfo() {
		return adInfo.createAdRequest(AdFormat.INTERSTITIAL);
	}

	@Override
	public AdSdk getAdSdkInfo() {
		return adInfo.getMediationSdk();
	}

	@Override
	public void destroy() {
		// Base cleanup runs before the adapter and ad info are released.
		super.destroy();
		adapter.release();
		adInfo.release();
	}
}
