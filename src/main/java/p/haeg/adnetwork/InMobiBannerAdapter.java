/*
 * Controller for an InMobi banner. It builds its config from the mediation extra data and at once
 * hands the given ad view on as loaded. InMobi banner parameters are read from
 * NetworkParamsRepository at construction and again on every pause. onAdLoaded uses their metadata
 * provider to look up a WebView in the ad object and passes any found view to adLoader.
 */
package p.haeg.adnetwork;

import android.webkit.WebView;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.util.Collections;

public class InMobiBannerAdapter extends AbstractAdController {

	/**
	 * Filled by resolveAdapter. onAdLoaded dereferences it, so it must be set before a load
	 * arrives.
	 */
	public InMobiBannerParams InMobiAdapter;

	public InMobiBannerAdapter(AdNetworkParams adNetworkParams) {
		super(adNetworkParams, new AdConfigWrapper(
						new AdConfigParams(adNetworkParams.getEventBus(), adNetworkParams.getDispatcher(), AdSdk.INMOBI,
								Collections.EMPTY_LIST, AdFormat.BANNER, adNetworkParams.getMediatorExtraData().getAdUnitId(),
								adNetworkParams.getMediatorExtraData().getMediationName(), null, null)),
				false);
		// InMobiAdapter is filled before the ad view is handed on in the next line.
		resolveAdapter();
		onAdLoadedWithHolder(adNetworkParams.getAdView(), adNetworkParams.getMediatorExtraData(), null, new AdViewObserver());
	}

	@Override
	public void bindAd(Object sdkController, AdLoadListener listener) {
		// If building the ad info fails, the error is logged and adNetwork keeps its earlier
		// value.
		try {
			adNetwork = new InMobiBannerAdInfo(sdkController, listener, (InMobiBannerConfig) getConfigWrapper().getConfig());
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	@Override
	public void onAdPaused() {
		// Pausing re-reads the parameters, so any replacement registered in the repository since
		// construction is picked up.
		resolveAdapter();
	}

	@Override
	public void onAdLoaded(Object adObject) {
		super.onAdLoaded(adObject);
		// Looks up the banner's WebView inside the loaded ad object and hands it to the loader
		ReflectionViewFinder.findView(ReflectionTarget.INMOBI_BANNER_WEBVIEW, WebView.class, adObject,
				this.InMobiAdapter.getMetadataProvider().getActualMd(adNetwork.getNetworkKey(), AdFormat.BANNER),
				(view) -> attachWebView(adObject, view));
	}

	public final void resolveAdapter() {
		this.InMobiAdapter = (InMobiBannerParams) NetworkParamsRepository.getInstance().getNetworkParams(AdSdk.INMOBI, AdFormat.BANNER);
	}

	/**
	 * Only the found view is passed on, to adLoader.
	 */
	private void attachWebView(Object parent, WebView view) {
		this.adLoader.onWebViewFound(view);
	}

}
