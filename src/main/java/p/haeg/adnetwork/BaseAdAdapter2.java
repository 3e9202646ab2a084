/*
 * Base for ad adapters that check loaded ads against block rules and react when an ad is blocked
 * or reported. The constructor subscribes to the full-screen duration and click-threshold events
 * and builds an AdBlockChecker. Subclasses then call setupAd, which has them create adManager and
 * then builds the AdEventHandler around it, so adManager must exist before setupAdHandler runs. On
 * load or display, the JSON extracted by the subclass goes to the handler and then to
 * handleBlockingResult. That method records block and report reasons in adResult, reports them
 * through the mediation params and force-closes a blocked ad. blockedItem and reportedItem hold
 * the first matching rules and are shared with the checker through adBlockCallback.
 */
package p.haeg.adnetwork;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.adapter.VerificationStatus;
import com.mibefen.sdk.engine.AdBlockReason;
import com.mibefen.sdk.engine.AdResult;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.AdStateResult;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdData;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdAdapter2 extends BaseAdWrapper {

    public AdEventHandler adHandler;
    /**
     * Built in the constructor with adBlockCallback, which is an instance field initializer; Java
     * runs field initializers before the constructor body, so the callback is already set at that
     * point.
     */
    public final AdBlockChecker verificationTracker;
    public EventSubscription<Long> durationLimitTrigger;
    public EventSubscription<ClickThresholdData.ClickThresholdItem> clickThresholdTrigger;
    /**
     * Starts as UNKNOWN; handleBlockingResult moves its state through changeAdStateIfNeeded, and
     * getAdResult merges in the checker's result.
     */
    public AdResult adResult;
    public AdDataSource adManager;

    public BlockParser blockParser;

    public AdFormat adFormat;
    public final boolean fullScreen;

    /**
     * First rule matched with BLOCK_AND_SEND; once it is set, handleBlockingResult returns at
     * once, so an ad goes through the blocking sequence at most once per instance until destroy.
     */
    public BlockRuleMatch blockedItem = null;
    /**
     * First rule matched with REPORT_AND_SEND; it lets report data be sent only the first time a
     * report rule matches.
     */
    public BlockRuleMatch reportedItem = null;

    public BaseAdAdapter2(AdNetworkParams params, FeatureManager2 featureManager, boolean fullScreen) {
        super(params, featureManager);
        this.fullScreen = fullScreen;
        // adFormat must be set before setupTrackers, because both trackers check whether the
        // format is full screen.
        this.adFormat = featureManager.getFeaturesParams().getAdFormat();

        setupTrackers();
        blockParser = new BlockParser();
        // Header bidding properties are passed only when ad response data exists.
        verificationTracker = new AdBlockChecker(adBlockCallback, adFormat, params.getMediatorExtraData().getAdSdk(), params.getAdResponseData() != null ? params.getAdResponseData().getHeaderBiddingProperties() : null, blockParser, false);
        adResult = new AdResult(AdStateResult.UNKNOWN);
    }

    @Override
    public void onActivityDisplayed(Activity activity) {
        // The activity is bound to adManager before the base handling runs, so initAdManager must
        // already have created adManager.
        adManager.bindActivity(activity);
        super.onActivityDisplayed(activity);
    }

    @Override
    public AdSdk getAdSdk() {
        return adManager.getAdSdk();
    }

    @Override
    public void disposeAdapter() {
        adHandler.release();
    }

    @Override
    public VerificationStatus getVerificationStatus() {
        return VerificationStatus.WAIT_FOR_DIAGNOSING;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdLoaded(Object ad) {
        super.onAdLoaded(ad);
        // Full-screen mode depends on the constructor flag, not on adFormat.
        if (fullScreen) {
            adHandler.enableFullScreen();
        }
        verificationTracker.startTracking();
        // createAd receives a null url. A null result still goes to adManager.onAdLoaded, and
        // then, instead of being verified, the ad is reported to mediation as validated on
        // display.
        Object adObject = createAd(ad, null);
        adManager.onAdLoaded(adObject);
        if (adObject != null) {
            handleAdLoaded(ad, adObject);
        } else if (getParams().getMediationParams() != null) {
            getParams().getMediationParams().reportAdResult(
                    getParams().getMediatorExtraData().getAdSdk(),
                    adFormat,
                    adManager.getAdSdk(),
                    getParams().getMediatorExtraData().getAdUnitId(),
                    DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY,
                    getParams().getPlacements());
        }
    }

    @Override
    public void onStop() {
        // do nothing
    }

    /**
     * Each subscription is created only for full-screen formats; for other formats the trigger
     * fields stay null.
     */
    public final void setupTrackers() {
        setupDurationLimit();
        setupClickThreshold();
    }

    public AdType getAdRecord() {
        return adManager.getAdType();
    }

    public final void setupClickThreshold() {
        if (adFormat.isFullScreenFormat()) {
            clickThresholdTrigger = new EventSubscription<>(
                    AdEvent.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD,
                    this::onClickThresholdExceeded);
            getListener().subscribe(clickThresholdTrigger);
        }
    }

    public final void setupDurationLimit() {
        if (adFormat.isFullScreenFormat()) {
            durationLimitTrigger = new EventSubscription<>(
                    AdEvent.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION,
                    this::onForceCloseTriggered);
            getListener().subscribe(durationLimitTrigger);
        }
    }

    /**
     * Order matters: initAdManager creates adManager, which setupAdHandler then reads, and the
     * load listener also supplies the ad unit id used as the request id. If initAdManager leaves
     * adManager null, setupAdHandler fails with a NullPointerException.
     */
    public void setupAd(Object adView, AdLoadListener loadListener, final AdCallback callback) {
        initAdManager(adView, loadListener);
        setupAdHandler(loadListener.getAdUnitId(), callback);
    }

    @Override
    public AdResult getAdResult() {
        // Combines the adapter's own result with the checker's current result on each call.
        return adResult.merge(verificationTracker.getResult());
    }

    public final void setupAdHandler(String requestId, final AdCallback callback) {
        // The field is assigned in the same expression, so attach below already sees the new
        // handler.
        AdEventHandler handler = this.adHandler = new AdEventHandler<>(
                createAdRequest(requestId),
                adManager,
                callback,
                adFormat,
                getParams().getMediatorExtraData().getAdSdk(),
                getListener(),
                getParams().getOutput(),
                getAdData().getMediationSdk(),
                getParams().getMediatorExtraData().getCpm()
        );
        handler.initialize(requestId, adManager, adManager.getPlacements(), callback);
        verificationTracker.attach(adManager, adHandler);
    }

    public final EnrichmentParams createAdRequest(String requestId) {
        // The request carries adManager's SDK, format info and ad info, the adapter's format, and
        // NATIVE as the native format.
        EnrichmentParams enrichmentParams = new EnrichmentParams(requestId, adManager.getAdSdk());
        enrichmentParams.setAdFormat(adFormat);
        enrichmentParams.setNativeFormat(AdFormat.NATIVE);
        enrichmentParams.setFormatInfo(adManager.getAdFormatInfo());
        enrichmentParams.setAdInfo(adManager.getAdInfo());
        return enrichmentParams;
    }

    public abstract void initAdManager(Object adView, AdLoadListener loadListener);

    public abstract Object createAd(Object ad, String url);

    public abstract JSONObject extractJsonObject(Object ad);

    public abstract Object extractAdObject(Object ad);

    public final void handleAdLoaded(Object ad, Object adObject) {
        JSONObject jsonObject = extractJsonObject(adObject);
        // The JSON goes to the handler first, and the block check then runs on the same JSON.
        adHandler.sendAdData(ad, jsonObject);
        handleBlockingResult(ad, jsonObject);
    }

    public final void handleBlockingResult(Object ad, JSONObject jsonObject) {
        // Snapshot of earlier state: wasReported lets a repeat call skip resending report data,
        // and wasBlocked ends the method early because an ad blocked once stays blocked.
        boolean wasBlocked = blockedItem != null;
        boolean wasReported = reportedItem != null;

        if (wasBlocked) {
            return;
        }

        // An ineligible ad gets no state change and no reports.
        if (!adManager.isAdEligible())
            return;

        try {
            final Set<BlockRuleMatch> blockMessages = blockParser.parseBlockRules(jsonObject);
            // When header bidding properties exist, the rule parsed from them joins the rules
            // found in the JSON.
            if (getParams().getAdResponseData() != null && getParams().getAdResponseData().getHeaderBiddingProperties() != null) {
                blockMessages.add(blockParser.parseBlockRule(getParams().getAdResponseData().getHeaderBiddingProperties()));
            }
            if (!blockMessages.isEmpty()) {
                final Set<AdBlockReason> blockReasons = new HashSet<>();
                final Set<AdBlockReason> reportReasons = new HashSet<>();
                String blockTitle = null;
                String blockMessage = null;
                for (final BlockRuleMatch blockItem : blockMessages) {
                    // getAction(false) decides the outcome, and actions other than these two cases
                    // are ignored. Example: one BLOCK_AND_SEND match and one REPORT_AND_SEND match
                    // give one block reason and one report reason, and adResult is then asked to
                    // move to BLOCKED and afterwards to REPORTED.
                    switch (blockItem.getAction(false)) {
                        case BLOCK_AND_SEND:
                            if (blockedItem == null)
                                blockedItem = blockItem;
                            blockReasons.add(blockItem.getBlockReason());
                            // Title and message come from the first block rule that provides a
                            // non-empty one, in the set's iteration order.
                            if (TextUtils.isEmpty(blockTitle)) {
                                blockTitle = blockItem.getBlockTitle();
                            }
                            if (TextUtils.isEmpty(blockMessage)) {
                                blockMessage = blockItem.getBlockMessage();
                            }
                            break;
                        case REPORT_AND_SEND:
                            if (reportedItem == null)
                                reportedItem = blockItem;
                            reportReasons.add(blockItem.getBlockReason());
                            break;
                    }
                }
                adResult.blockReasons.addAll(blockReasons);
                adResult.reportReasons.addAll(reportReasons);
                // Only report rules matched, so the ad still counts as verified.
                if (blockReasons.isEmpty()) {
                    adResult.changeAdStateIfNeeded(AdStateResult.VERIFIED);
                    if (getParams().getMediationParams() != null) {
                        getParams().getMediationParams().reportAdVerified(
                                getParams().getMediatorExtraData().getAdSdk(),
                                adFormat,
                                adManager.getAdSdk(),
                                getParams().getMediatorExtraData().getAdUnitId(),
                                getParams().getPlacements());
                    }
                } else {
                    if (!wasBlocked) {
                        adHandler.sendBlockData(ad, jsonObject, blockedItem, true, false);
                    }
                    // Blocking sequence: stop the ad, mark the result and the manager as blocked,
                    // show the blocked view for full screen or attach the checker's WebView
                    // otherwise, stop verification, force close, and publish ON_AD_BLOCKED with
                    // the reasons.
                    onAdStopped();
                    adResult.changeAdStateIfNeeded(AdStateResult.BLOCKED);
                    adManager.markBlocked();
                    if (fullScreen) {
                        adHandler.showBlockedView();
                    } else {
                        adHandler.attachWebView(new WeakReference<WebView>(verificationTracker.getWebView()));
                    }
                    verificationTracker.stop();
                    onForceClose();
                    getListener().publish(AdEvent.ON_AD_BLOCKED, blockReasons.toArray(new AdBlockReason[blockReasons.size()]));
                }
                if (!reportReasons.isEmpty()) {
                    // Report data is sent only if no report rule had matched before this call.
                    if (!wasReported && reportedItem != null) {
                        adHandler.sendBlockData(ad, jsonObject, reportedItem, false, false);
                    }
                    adResult.changeAdStateIfNeeded(AdStateResult.REPORTED);
                }
                // Runs even when only report reasons exist, so mediation hears about reported ads
                // as well as blocked ones.
                notifyBlockDetails(ad, blockReasons, reportReasons, blockTitle, blockMessage);
            } else {
                // No rule matched at all, so the ad is verified.
                adResult.changeAdStateIfNeeded(AdStateResult.VERIFIED);
                if (getParams().getMediationParams() != null) {
                    getParams().getMediationParams().reportAdVerified(
                            getParams().getMediatorExtraData().getAdSdk(),
                            adFormat,
                            adManager.getAdSdk(),
                            getParams().getMediatorExtraData().getAdUnitId(),
                            getParams().getPlacements());
                }
            }
        } catch (JSONException e) {
            // A parse failure is only printed, and adResult keeps whatever had been recorded
            // before the exception.
            e.printStackTrace();
        }
    }

    public final void notifyBlockDetails(Object ad, Set<AdBlockReason> blockReasons, Set<AdBlockReason> reportReasons, String blockTitle, String blockMessage) {
        // Nothing is reported unless at least one reason exists and mediation params were given.
        if ((!blockReasons.isEmpty() || !reportReasons.isEmpty()) && getParams().getMediationParams() != null) {
            getParams().getMediationParams().reportBlocked(
                    getParams().getMediatorExtraData().getAdSdk(),
                    adFormat,
                    adManager.getAdSdk(),
                    adManager.getAdIdentifier(ad),
                    adManager.getAdUnitId(),
                    getParams().getPlacements(),
                    blockReasons,
                    reportReasons,
                    blockTitle,
                    blockMessage
            );
        }
    }

    @Override
    public void onAdDismissed() {
        adHandler.clear();
    }

    @Override
    public void handleDisplay(Object ad) {
        // Banners are ignored here. Other formats run the base display handling and then the same
        // verification as on load, with extractAdObject in place of createAd.
        if (adFormat == AdFormat.BANNER) {
            // do nothing
        } else {
            super.handleDisplay(ad);
            Object adObject = extractAdObject(ad);
            adManager.onAdLoaded(adObject);
            if (adObject != null) {
                handleAdLoaded(ad, adObject);
            }
        }
    }

    @Override
    public void destroy() {
        // Teardown releases the handler, manager and checker, then the parser once; unsubscribe
        // receives the trigger fields even when they were never created for non-full-screen
        // formats.
        adHandler.reset();
        adManager.destroy();
        verificationTracker.release();
        if (blockParser != null) {
            blockParser.release();
            blockParser = null;
        }
        adResult.releaseResources();
        getListener().unsubscribe(durationLimitTrigger);
        durationLimitTrigger = null;
        getListener().unsubscribe(clickThresholdTrigger);
        clickThresholdTrigger = null;
        blockedItem = null;
        reportedItem = null;
        super.destroy();
    }

    /**
     * Lets the checker read the shared blocked and reported state and pass on blocks, details and
     * stops it finds during verification.
     */
    public final AdBlockCallback adBlockCallback = new AdBlockCallback() {
        @Override
        public boolean hasBlockedItem() {
            return blockedItem != null;
        }

        @Override
        public void onAdBlocked(WeakReference<WebView> webView, Set<AdBlockReason> reasons, String title, String message) {
            // Force closes, publishes the reasons and reports them to mediation with an empty
            // report set.
            onForceClose();
            getListener().publish(AdEvent.ON_AD_BLOCKED, reasons.toArray(new AdBlockReason[reasons.size()]));
            notifyBlockDetails(webView, reasons, new HashSet<>(), title, message);
        }

        @Override
        public void onBlockDetails(WeakReference<WebView> webView, Set<AdBlockReason> blockReasons, Set<AdBlockReason> reportReasons, String title, String message) {
            notifyBlockDetails(webView.get(), blockReasons, reportReasons, title, message);
        }

        @Override
        public void onVerificationStopped() {
            onAdStopped();
        }

        @Override
        public boolean hasReportedItem() {
            return reportedItem != null;
        }

        @Override
        public void onAdTypeExtracted() {
            // The loading flag acts as a once-only guard: only the first extraction publishes
            // ON_AD_TYPE_EXTRACTED with the ad record.
            if (getLoadingFlag().get()) {
                return;
            }
            getLoadingFlag().set(true);
            getListener().publish(AdEvent.ON_AD_TYPE_EXTRACTED, getAdRecord());
        }
    };

    /**
     * Runs when the full-screen duration limit event fires. It stops verification, passes the
     * value to the handler, then publishes and reports APP_EXPERIENCE_FORCE_CLOSE_AD as the only
     * block reason. It returns Unit to match the function type the subscription takes.
     */
    public kotlin.Unit onForceCloseTriggered(Long aLong) {
        verificationTracker.stop();
        adHandler.onDurationLimit(aLong.longValue());
        getListener().publish(AdEvent.ON_AD_BLOCKED, new AdBlockReason[]{AdBlockReason.APP_EXPERIENCE_FORCE_CLOSE_AD});
        Set<AdBlockReason> blockReasons = new HashSet<>();
        blockReasons.add(AdBlockReason.APP_EXPERIENCE_FORCE_CLOSE_AD);
        notifyBlocked(blockReasons);
        return kotlin.Unit.INSTANCE;
    }


    /**
     * Same flow as onForceCloseTriggered, but for the click-threshold event with
     * APP_EXPERIENCE_CLICKS_THRESHOLD as the only reason.
     */
    public kotlin.Unit onClickThresholdExceeded(ClickThresholdData.ClickThresholdItem clickThresholdItem) {
        verificationTracker.stop();
        adHandler.onClickThreshold(clickThresholdItem);
        getListener().publish(AdEvent.ON_AD_BLOCKED, new AdBlockReason[]{AdBlockReason.APP_EXPERIENCE_CLICKS_THRESHOLD});
        Set<AdBlockReason> blockReasons = new HashSet<>();
        blockReasons.add(AdBlockReason.APP_EXPERIENCE_CLICKS_THRESHOLD);
        notifyBlocked(blockReasons);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Unlike notifyBlockDetails, this passes a null ad to getAdIdentifier, an empty report set,
     * and no title or message.
     */
    public final void notifyBlocked(Set<AdBlockReason> blockReasons) {
        if (getParams().getMediationParams() != null) {
            getParams().getMediationParams().reportBlocked(
                    getParams().getMediatorExtraData().getAdSdk(),
                    adFormat,
                    adManager.getAdSdk(),
                    adManager.getAdIdentifier((Object) null),
                    adManager.getAdUnitId(),
                    getParams().getPlacements(),
                    blockReasons,
                    new HashSet<>(),
                    null,
                    null
            );
        }
    }
}
