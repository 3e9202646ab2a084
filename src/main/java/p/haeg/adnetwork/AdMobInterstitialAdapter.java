/*
 * Wraps an AdMob interstitial so that its load and full-screen events pass through this adapter
 * before reaching the publisher. The AdMob SDK is handed loadCallback, which getAd returns. A
 * failed load goes straight to the publisher's callback. A loaded ad is stored in the wrapped ad,
 * reported on ThreadExecutor, and then delivered on the main thread. At that point the ad's
 * existing full-screen callback is saved as outerFullScreenCallback and replaced with
 * fullScreenCallback. fullScreenCallback forwards each event to adNetworkAdapter and the saved
 * callback. An ON_AD_BLOCKING_ON_DISPLAY event produces a synthetic dismiss, and destroy puts the
 * saved callback back.
 */
package p.haeg.adnetwork;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.mediators.admob.interstitial.AHAdMobInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public class AdMobInterstitialAdapter extends BaseAdHandler<AHAdMobInterstitialAd> {
	/**
	 * Makes dismiss handling run once per loaded ad. It is set on the first dismiss and reset in
	 * onAdLoaded and destroy, so a real dismiss and one from the blocking event do not both run.
	 */
	public final AtomicBoolean dismissed = new AtomicBoolean(false);
	/**
	 * The callback the AdMob ad carried before this adapter replaced it. Events are relayed to it,
	 * and destroy reinstalls it on the ad.
	 */
	public FullScreenContentCallback outerFullScreenCallback;
	public List<EventSubscription<?>> blockingListeners;
	public PaidEventRelay paidEventTracker = null;
	public InterstitialAdLoadCallback adLoadCallback;

	public AdMobInterstitialAdapter(MediationParams params) {
		super(params);
		// The blocking subscription only happens if eventRegistry is already set when the
		// constructor runs, because registerBlockingListener skips subscribing otherwise.
		registerBlockingListener();
		// Assumes the publisher's listener is an InterstitialAdLoadCallback; any other type throws
		// ClassCastException here.
		adLoadCallback = (InterstitialAdLoadCallback) params.getAdListener();
		prepare();
	}

	/**
	 * Does nothing; load results arrive through loadCallback, which getAd returns.
	 */
	@Override
	public void loadAd() {
	}

	public InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
		@Override
		public void onAdFailedToLoad(LoadAdError loadAdError) {
			super.onAdFailedToLoad(loadAdError);
			if (adLoadCallback != null) {
				adLoadCallback.onAdFailedToLoad(loadAdError);
			}
		}

		@Override
		public void onAdLoaded(InterstitialAd ad) {
			super.onAdLoaded(ad);
			dismissed.set(false);
			// With no wrapped ad to store the AdMob ad in, the ad goes straight to the publisher,
			// with no reporting and no callback replacement.
			if (adReference.get() == null) {
				clearAdState();
				handleAdLoaded(ad);
				return;
			}
			clearAdState();
			adReference.get().setInterstitialAd(ad);

			// Reporting runs off the calling thread, and only its completion hops to the main
			// thread. The publisher's onAdLoaded therefore arrives after reporting has finished.
			ThreadExecutor.getInstance().submit(new ExecutorTask(() -> {
				reportLoadedAd(ad);
			}), o -> {
				onTaskCompleted(ad, o);
			});
		}

		private void onTaskCompleted(InterstitialAd ad, Object o) {
			ClassChecker.runOnMainThread(() -> {
				finishAdLoaded(ad);
			});
		}

		private void reportLoadedAd(InterstitialAd ad) {
			// Checked again because this runs later on a worker thread, when the wrapped ad may no
			// longer be held.
			if (adReference != null && adReference.get() != null) {
				// Uses the mediation adapter class name from the response info, or the AdMob SDK
				// name when no ad is given.
				String networkName = ad != null ?
						ad.getResponseInfo().getMediationAdapterClassName() : AdSdk.ADMOB.getName();
				AdLoadListener adInfo = createAdInfo(adReference.get(), null, null);
				AdapterResponseHelper.dispatchAdapterCredentials(ad.getResponseInfo(), adInfo);
				AdapterResponseHelper.dispatchWinningBuyer(ad, adInfo, networkName);
				loadWithRetry(adReference.get().getAdMobInterstitialAd(), adInfo, networkName);
				// While the interstitial format is not ready for mediationData, the adapter is
				// taken from mediationData and told that the ad loaded.
				if (!isAdFormatReady(mediationData, AdFormat.INTERSTITIAL)) {
					adNetworkAdapter = mediationData.getAdapter();
					if (adNetworkAdapter != null) {
						adNetworkAdapter.onAdLoaded(mediationData.getAdData());
					}
				}
			}
		}

		private void finishAdLoaded(InterstitialAd ad) {
			handleAdLoaded(ad);
			trackPaidEvents(ad);
			// Must read the ad's callback before showAd installs fullScreenCallback. In the other
			// order, the saved callback would be fullScreenCallback itself, and events would be
			// relayed back into it.
			outerFullScreenCallback = ad.getFullScreenContentCallback();
			showAd();
		}
	};

	private void trackPaidEvents(InterstitialAd ad) {
		// Any earlier relay is released first, so only one PaidEventRelay is bound per loaded ad.
		releasePaidEventTracker();
		// PaidEventRelay gets a getter and a setter for the ad's paid listener. The setter returns
		// Unit.INSTANCE as its result.
		paidEventTracker = new PaidEventRelay(
				ad::getOnPaidEventListener,
				listener -> {
					ad.setOnPaidEventListener(listener);
					return Unit.INSTANCE;
				},
				requestScope,
				eventRegistry,
				null
		);
	}

	public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
		@Override
		public void onAdClicked() {
			super.onAdClicked();
			if (adNetworkAdapter != null) {
				adNetworkAdapter.onAdClicked();
			}
			if (outerFullScreenCallback != null) {
				outerFullScreenCallback.onAdClicked();
			}
		}

		@Override
		public void onAdImpression() {
			super.onAdImpression();
			if (outerFullScreenCallback != null) {
				outerFullScreenCallback.onAdImpression();
			}
		}

		@Override
		public void onAdShowedFullScreenContent() {
			super.onAdShowedFullScreenContent();
			adReporter.markShown();
			if (adNetworkAdapter != null && mediationData != null) {
				adNetworkAdapter.onAdDisplayed(mediationData.getAdData());
			}
			if (outerFullScreenCallback != null) {
				outerFullScreenCallback.onAdShowedFullScreenContent();
				// onAdShown is reported only when a publisher callback was captured.
				onAdShown();
			}
		}

		@Override
		public void onAdDismissedFullScreenContent() {
			if (dismissed.get()) {
				return;
			}
			dismissed.set(true);
			super.onAdDismissedFullScreenContent();
			if (adNetworkAdapter != null) {
				adNetworkAdapter.onAdClosed();
			}
			// Runs the two listed events synchronously, with completeDismiss as the completion
			// step.
			eventRegistry.processEventsSynchronously(new AdEvent[]{
					AdEvent.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION,
					AdEvent.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD
			}, () -> {
				return completeDismiss();
			});
		}

		@Override
		public void onAdFailedToShowFullScreenContent(AdError adError) {
			super.onAdFailedToShowFullScreenContent(adError);
			if (outerFullScreenCallback != null) {
				outerFullScreenCallback.onAdFailedToShowFullScreenContent(adError);
			}
			// The ad is detached from fullScreenCallback and cleared, the same cleanup
			// completeDismiss performs.
			if (adReference.get() != null) {
				if (adReference.get().getAdMobInterstitialAd() != null) {
					adReference.get().getAdMobInterstitialAd().setFullScreenContentCallback(null);
				}
			}
			if (adReference.get() != null) {
				adReference.get().setInterstitialAd(null);
			}
			notifyShowFailed();
		}

		private void forwardDismiss() {
			if (outerFullScreenCallback != null) {
				outerFullScreenCallback.onAdDismissedFullScreenContent();
				// notifyAdDismissed fires only when a publisher callback exists.
				notifyAdDismissed();
			}
		}

		private Unit completeDismiss() {
			// Forwarding is posted to the main thread while the detach below runs on the current
			// thread, so the ad can be cleared before the publisher hears of the dismissal.
			ClassChecker.runOnMainThread(() -> {
				forwardDismiss();
			});
			if (adReference.get() != null) {
				if (adReference.get().getAdMobInterstitialAd() != null) {
					adReference.get().getAdMobInterstitialAd().setFullScreenContentCallback(null);
				}
			}

			if (adReference.get() != null) {
				adReference.get().setInterstitialAd(null);
			}
			return Unit.INSTANCE;
		}
	};

	@Override
	public void destroy() {
		if (eventRegistry != null) {
			// Unsubscribes the same list registered in registerBlockingListener.
			eventRegistry.unsubscribeAll(blockingListeners);
		}
		if (adReference.get() != null) {
			if (adReference.get().getAdMobInterstitialAd() != null) {
				if (adNetworkAdapter != null) {
					// Restores the publisher's callback on the ad, but only when adNetworkAdapter
					// is set, the same condition under which showAd replaced it.
					adReference.get().getAdMobInterstitialAd().setFullScreenContentCallback(outerFullScreenCallback);
				}
			}
			adReference.get().releaseResources();
		}
		outerFullScreenCallback = null;
		loadCallback = null;
		fullScreenCallback = null;
		adLoadCallback = null;
		dismissed.set(false);
		releasePaidEventTracker();
		super.destroy();
	}

	public final void releasePaidEventTracker() {
		if (paidEventTracker != null) {
			paidEventTracker.release();
			paidEventTracker = null;
		}
	}


	@Override
	public void showAd() {
		if (adReference.get() != null) {
			if (adReference.get().getAdMobInterstitialAd() != null) {
				if (adNetworkAdapter != null) {
					adReference.get().getAdMobInterstitialAd().setFullScreenContentCallback(fullScreenCallback);
				}
			}
		}
	}

	@Override
	public Object getAd() {
		// Returns the load callback, not an ad object.
		return loadCallback;
	}

	public final void registerBlockingListener() {
		blockingListeners = new ArrayList<>();
		// Maps the blocking-on-display event to a synthetic dismiss.
		blockingListeners.add(new EventSubscription<>(AdEvent.ON_AD_BLOCKING_ON_DISPLAY, this::dispatchDismissOnWorker));
		if (eventRegistry != null) {
			eventRegistry.subscribeAll(blockingListeners);
		}
	}

	@Override
	public AdLoadListener createAdInfo(AHAdMobInterstitialAd ad, String cid, Object params) {
		InterstitialAd interstitialAd = ad.getAdMobInterstitialAd();
		if (interstitialAd != null) {
			// Side effect: updates the adUnitId field when the ad exists; otherwise the previous
			// value is reused.
			adUnitId = interstitialAd.getAdUnitId();
		}
		return new AdLoadListener(AdSdk.ADMOB, interstitialAd, AdFormat.INTERSTITIAL, adUnitId);
	}

	public final void handleAdLoaded(InterstitialAd ad) {
		AdLoadCallback<InterstitialAd> callback = adLoadCallback;
		if (callback != null) {
			callback.onAdLoaded(ad);
			// onAdLoadDelivered fires only when a publisher callback received the ad.
			onAdLoadDelivered();
		}
	}

	/**
	 * The flag is ignored. The dismiss is posted through ClassChecker, and errors from posting are
	 * logged instead of thrown.
	 */
	public final Unit dispatchDismissOnWorker(boolean executeJobOnCompletion) {
		try {
			AdMobInterstitialAdapter interstitialAdapter = this;
			ClassChecker.post(() -> {
				interstitialAdapter.dispatchDismissed();
			});
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
		return Unit.INSTANCE;
	}

	private void dispatchDismissed() {
		fullScreenCallback.onAdDismissedFullScreenContent();
	}

}
