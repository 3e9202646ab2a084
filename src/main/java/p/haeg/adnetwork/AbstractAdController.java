/*
 * Tracks, verifies and blocks one ad from a third-party network. The constructor builds a
 * DataHolder (adLoader) and an AdEventListener (adTracker) around the shared adListener callback.
 * For full-screen formats it also subscribes to the duration-limit and click-threshold events on
 * the base listener. bindAd binds the view and then feeds the ad type to the tracker and loader
 * through processAdType. A block, whether raised through the callback or by a limit, publishes
 * ON_AD_BLOCKED and forwards the reasons to the params' dispatcher when there is one. No method
 * here assigns adNetwork, so it must be set before binding and reporting, and destroy clears it
 * together with everything else.
 */
package p.haeg.adnetwork;

import android.app.Activity;
import android.webkit.WebView;

import com.mibefen.sdk.adapter.VerificationStatus;
import com.mibefen.sdk.engine.AdBlockReason;
import com.mibefen.sdk.engine.AdResult;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdData;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;

/**
 * The {@link AbstractAdController} class represents an abstract ad controller responsible for managing
 * ads within an application. It extends the functionality of {@link BaseAdWrapper}, providing
 * additional features for ad controller and blocking logic.
 *
 * This abstract class contains methods and properties required for ad loading and unloading.
 *
 */
public abstract class AbstractAdController extends BaseAdWrapper {

    public final AdFormat adFormat;
    public final DataHolder adLoader;
    public AdDataState adNetwork;
    public AdEventListener adTracker;
    /**
     * Set by the callback's three-argument onAdBlocked and returned from isBlocked. Only destroy
     * resets it; the limit handlers leave it unchanged.
     */
    public boolean isAdBlocked = false;
    /**
     * Set by the five-argument onAdBlocked. The three-argument overload also ends there, so a
     * block that comes through the callback sets both flags.
     */
    public boolean isAdBlockedWithReasons = false;
    /**
     * Non-null only for full-screen formats. destroy unsubscribes both handlers and nulls them.
     */
    public EventSubscription<Long> durationLimitHandler;
    public EventSubscription<ClickThresholdData.ClickThresholdItem> clickThresholdHandler;
    /**
     * Handed to the DataHolder in the constructor, so these callbacks are how the loader reports
     * type extraction and blocks back to this controller.
     */
    public final AdBlockCallback adListener = new AdBlockCallback() {
        @Override
        public boolean isBlocked() {
            return isAdBlocked;
        }

        @Override
        public void onAdStopped() {
            AbstractAdController.this.onAdStopped();
        }

        @Override
        public void onAdTypeExtracted() {
            // The check-then-set on the extracted flag lets only the first call report and publish
            // while the flag stays true; later calls return at once.
            if (getAdTypeExtractedFlag().get()) return;
            getAdTypeExtractedFlag().set(true);
            // The keyword check and the verification report run on the executor, off the calling
            // thread.
            ThreadExecutor.get().execute(new ExecutorTask(this::reportIfNotBlocked));
            AbstractAdController.this.getListener().publish(AdEvent.ON_AD_TYPE_EXTRACTED, adNetwork.getAdType());
        }

        @Override
        public void onAdBlocked(WeakReference<WebView> webViewWeakReference, Set<AdBlockReason> reasons, String url, String errorMsg) {
            isAdBlocked = true;
            AbstractAdController.this.onAdBlockedCleanup();
            // The reasons set is copied into an array to form the event payload.
            AbstractAdController.this.getListener().publish(AdEvent.ON_AD_BLOCKED, reasons.toArray(new AdBlockReason[reasons.size()]));
            // Delegates with an empty statics set, so both entry points share the dispatcher
            // report and the second flag.
            onAdBlocked(webViewWeakReference, reasons, new HashSet<>(), url, errorMsg);
        }

        @Override
        public void onAdBlocked(WeakReference<WebView> webViewWeakReference, Set<AdBlockReason> reasons, Set<AdBlockReason> statics, String url, String errorMsg) {
            isAdBlockedWithReasons = true;
            // The dispatcher is optional. Without one the flag is still set, but nothing is
            // reported.
            if (null != AbstractAdController.this.getParams().getDispatcher()) {
                AbstractAdController.this.getParams().getDispatcher().onAdBlocked(
                        AbstractAdController.this.getParams().getMediatorExtraData().getAdView(),
                        adFormat,
                        adNetwork.getAdSdk(),
                        adNetwork.getAdUnitName(webViewWeakReference.get()),
                        adNetwork.getAdUnitId(),
                        AbstractAdController.this.getParams().getPlacements(),
                        reasons,
                        statics,
                        url,
                        errorMsg
                );
            }
        }

        @Override
        public boolean isBlockedWithReasons() {
            return isAdBlockedWithReasons;
        }

        private void reportIfNotBlocked() {
            // Takes a local copy of adNetwork because this runs on the executor and destroy may
            // null the field in the meantime. It returns early if the field is already null.
            AdDataState network = adNetwork;
            if (network == null) return;
            // Reports the ad as verified only when the network keywords that match the configured
            // blocked list do not cause a block. An empty match never blocks.
            if (!AbstractAdController.this.isBlockedByKeywords(BlockReasonMapper.getMatchingKeywords(network.getKeywords(), AdConfigRepository.getInstance().getBlockedKeywords()))) {
                if (null != AbstractAdController.this.getParams().getDispatcher() && null != adNetwork)
                    AbstractAdController.this.getParams().getDispatcher().onAdVerified(AbstractAdController.this.getParams().getMediatorExtraData().getAdView(),
                            adFormat,
                            network.getAdSdk(),
                            network.getAdUnitId(),
                            AbstractAdController.this.getParams().getPlacements());
            }
        }
    };

    public AbstractAdController(AdNetworkParams params, AdConfigWrapper adConfigWrapper, boolean disableBlocking) {
        // Delegates with adEnabled set to true.
        this(params, adConfigWrapper, true, disableBlocking);
    }

    public AbstractAdController(AdNetworkParams params, AdConfigWrapper adConfigWrapper, boolean adEnabled, boolean disableBlocking) {
        super(params, adConfigWrapper);
        // Must be assigned before initLimits, because both limit setups branch on
        // isFullScreenFormat.
        adFormat = adConfigWrapper.getConfig().getFormat();
        initLimits();
        // Passes the ad data from the params loader, or null when there is no loader.
        adLoader = new DataHolder(adListener, adFormat, params.getMediatorExtraData().getAdView(), params.getLoader() != null ? params.getLoader().getAdData() : null, null, adEnabled);
        // Gets the same base listener that the limit subscriptions use, so the tracker publishes
        // on the same channel.
        adTracker = new AdEventListener(
                adFormat,
                params.getMediatorExtraData().getAdView(),
                getListener(),
                params.hasAdapter(),
                getAdData().getMediationParams(), disableBlocking,
                params.getMediatorExtraData().getCompanion()
        );
    }

    /**
     * Each setup subscribes only for full-screen formats. For any other format both handler fields
     * stay null.
     */
    public final void initLimits() {
        initDurationLimit();
        initClickThreshold();
    }

    public final void initClickThreshold() {
        if (this.adFormat.isFullScreenFormat()) {
            clickThresholdHandler = new EventSubscription<>(AdEvent.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD, this::onClickThresholdExceeded);
            getListener().subscribe(clickThresholdHandler);
        }
    }

    public final void initDurationLimit() {
        if (this.adFormat.isFullScreenFormat()) {
            durationLimitHandler = new EventSubscription<>(AdEvent.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION, this::onTimeLimitExceeded);
            getListener().subscribe(durationLimitHandler);
        }
    }

    @Override
    public AdResult getAdResult() {
        return adLoader.getAdResult();
    }

    @Override
    public AdSdk getAdSdk() {
        // Falls back to AdSdk.NONE before adNetwork is set, or after destroy has nulled it.
        if (adNetwork != null) {
            return adNetwork.getAdSdk();
        }
        return AdSdk.NONE;
    }

    public abstract void bindAd(Object adView, AdLoadListener interviewBinding);

    @Override
    public void onAdPaused() {
        if (adTracker != null) {
            adTracker.onPaused();
        }
    }

    @Override
    public VerificationStatus getVerificationStatus() {
        return VerificationStatus.DO_NOT_WAIT;
    }

    @Override
    public void onStop() {
        adLoader.stop();
    }

    @Override
    public void onActivityDisplayed(Activity activity) {
        adNetwork.onActivityDisplayed(activity);
        super.onActivityDisplayed(activity);
    }

    public void bindAd(Object adView, AdLoadListener interviewBinding, NativeAdType networkAdType, AdCallback adCallback) {
        bindAd(adView, interviewBinding);
        // Runs after the view is bound, taking the ad unit id from the binding and the ad type
        // from the network.
        processAdType(interviewBinding.getAdUnitId(), networkAdType, adCallback);
    }

    @Override
    public void onResume() {
        adLoader.resume();
    }

    /**
     * Reports a block raised inside this controller, with no WebView, statics, url or error
     * message. Nothing is sent when there is no dispatcher.
     */
    public final void reportBlockedAd(Set<AdBlockReason> reasons) {
        if (null != getParams().getDispatcher()) {
            getParams().getDispatcher().onAdBlocked(
                    getParams().getMediatorExtraData().getAdView(),
                    adFormat,
                    adNetwork.getAdSdk(),
                    adNetwork.getAdUnitName((Object) null),
                    adNetwork.getAdUnitId(),
                    getParams().getPlacements(),
                    reasons,
                    new HashSet<>(),
                    null,
                    null
            );
        }
    }

    public final void processAdType(String adNetworkAdUnitId, NativeAdType networkAdType, AdCallback adCallback) {
        // The tracker processes the type first. The loader then receives the network state
        // together with the tracker it just updated.
        adTracker.processAdType(adNetworkAdUnitId, adNetwork, networkAdType, adCallback);
        adLoader.process(adNetwork, adTracker);
    }

    @Override
    public void destroy() {
        // Releases the loader, tracker and network, drops both limit subscriptions and clears the
        // block flags, all before the base cleanup. Nulling adTracker and adNetwork makes
        // onAdPaused, getAdSdk and isBlockedByKeywords see the cleared state.
        if (adLoader != null) {
            adLoader.destroy();
        }
        if (adTracker != null) {
            adTracker.destroy();
            adTracker = null;
        }

        if (adNetwork != null) {
            adNetwork.destroy();
            adNetwork = null;
        }

        getListener().unsubscribe(durationLimitHandler);
        durationLimitHandler = null;

        getListener().unsubscribe(clickThresholdHandler);
        clickThresholdHandler = null;

        isAdBlocked = false;
        isAdBlockedWithReasons = false;

        super.destroy();
    }

    public boolean isBlockedByKeywords(Set<String> keywords) {
        // Blocks only when there is at least one keyword, an adNetwork that has an SDK, and the
        // loader agrees. An empty set returns false without asking the loader.
        if (!keywords.isEmpty() && adNetwork != null && adLoader != null && adNetwork.hasAdSdk()) {
            return adLoader.isBlocked(keywords);
        }
        return false;
    }

    /**
     * Runs through durationLimitHandler. It stops the loader, records the duration, publishes the
     * block and reports APP_EXPERIENCE_FORCE_CLOSE_AD as the only reason. It returns Unit because
     * the subscription expects a Kotlin function.
     */
    public Unit onTimeLimitExceeded(Long duration) {
        adLoader.stop();
        adLoader.onDurationExceeded(duration);
        getListener().publish(AdEvent.ON_AD_BLOCKED, new AdBlockReason[]{AdBlockReason.APP_EXPERIENCE_FORCE_CLOSE_AD});
        Set<AdBlockReason> blockedReasons = new HashSet<>();
        blockedReasons.add(AdBlockReason.APP_EXPERIENCE_FORCE_CLOSE_AD);
        reportBlockedAd(blockedReasons);
        return Unit.INSTANCE;
    }

    /**
     * Runs through clickThresholdHandler. It follows the same steps as the duration handler, but
     * records the click item and reports APP_EXPERIENCE_CLICKS_THRESHOLD instead.
     */
    public Unit onClickThresholdExceeded(ClickThresholdData.ClickThresholdItem clickThresholdItem) {
        adLoader.stop();
        adLoader.onClickThreshold(clickThresholdItem);
        getListener().publish(AdEvent.ON_AD_BLOCKED, new AdBlockReason[]{AdBlockReason.APP_EXPERIENCE_CLICKS_THRESHOLD});
        Set<AdBlockReason> blockedReasons = new HashSet<>();
        blockedReasons.add(AdBlockReason.APP_EXPERIENCE_CLICKS_THRESHOLD);
        reportBlockedAd(blockedReasons);
        return Unit.INSTANCE;
    }

}
