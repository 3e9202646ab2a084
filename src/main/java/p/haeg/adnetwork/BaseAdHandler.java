/*
 * Base for per-format ad handlers. Each handler keeps a weak reference to the publisher's ad
 * object and an event bus running on the main coroutine scope. It also keeps an optional network
 * handler, which receives the result, pause and reload calls. The constructor subscribes
 * onAdBlocked, which sets one of two atomic flags, and tryLoad checks these flags before
 * triggerLoad. loadWithRetry builds request params and adapters and keeps only the newest one
 * active. resetState clears per-ad state but keeps the bus. destroy calls resetState, then tears
 * down the bus, scope, listener and reporter and leaves them null.
 */
package p.haeg.adnetwork;

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.engine.AdBlockReason;
import com.mibefen.sdk.engine.AdResult;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.AdStateResult;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding;
import com.mibefen.sdk.engine.listeners.AHListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;
import p.haeg.adnetwork.kw.Unit;

public abstract class BaseAdHandler<T> implements AdHandler {

    public AdNetworkAdapter2 adNetworkHandler;
    public AHListener listener;
    public final AdFormat adFormat;
    /**
     * Set by block reasons that the filter check does not claim; only resetState clears it.
     */
    public final AtomicBoolean blocked = new AtomicBoolean(false);
    /**
     * Set instead of blocked when the filter check claims the reasons.
     */
    public final AtomicBoolean blockedByFilter = new AtomicBoolean(false);
    public String adUnitId;
    public AdNetworkContext eventRegistry;
    public InAppBidding inAppBidding;
    /**
     * Weak, so this handler alone does not keep the ad object reachable; get() can return null
     * once it has been collected.
     */
    public WeakReference<T> adReference;
    /**
     * The adapter created by the latest loadWithRetry pass; cancelRequest releases it and clears
     * the field.
     */
    public CachedAdHelper activeRequest;
    public MediationRewardInterceptor<?, ?> pendingLoad;
    public CoroutineScope requestScope;
    public AdEventDispatcher adReporter = new AdEventDispatcher();
    /**
     * Every subscription placed here is passed to both subscribeAll and unsubscribeAll, so a
     * subscription added elsewhere is not removed by destroy.
     */
    public final List<EventSubscription<?>> events = new ArrayList<>();

    /**
     * Order matters: the scope must exist before the AdNetworkContext, and registerEvents runs last so it
     * subscribes to that bus. A subclass override of registerEvents runs before the subclass's own
     * fields are initialised.
     */
    public BaseAdHandler(MediationParams params) {
        listener = params.getListener();
        // The cast is unchecked because of erasure; a wrong type only fails later, where the
        // referent is used as T.
        adReference = new WeakReference<>((T) params.getAdObject());
        adFormat = params.getAdFormat();
        requestScope = ScopeProvider.INSTANCE.getMainScope();
        eventRegistry = new AdNetworkContext(requestScope);
        inAppBidding = params.getInAppBidding();
        if (adFormat != null) {
            // Marks this format as successfully initialised in the shared registry map, replacing
            // any earlier status; a null format skips this.
            AdFormatRegistry.INSTANCE.getPrimaryAdapters().put(adFormat, AdIntegrationStatus.SUCCESS_INIT);
        }
        registerEvents();
    }

    public void onInit() {
    }

    /**
     * Clears both flags, drops the network handler and the reporter's data, then releases the
     * active request and the pending load; the bus and scope survive so the handler can be used
     * again.
     */
    public void resetState() {
        this.blocked.set(false);
        this.blockedByFilter.set(false);
        if (adNetworkHandler != null) {
            adNetworkHandler.reset();
            adNetworkHandler = null;
        }
        if (adReporter != null) {
            adReporter.clear();
        }
        cancelRequest();
        if (pendingLoad != null) {
            pendingLoad.release();
            pendingLoad = null;
        }
    }

    public void registerEvents(){
        events.add(new EventSubscription<>(AdEvent.ON_AD_BLOCKED, this::onAdBlocked));
        // Only the entries already in events at this point reach the bus, so subclasses must add
        // theirs before calling this.
        eventRegistry.subscribeAll(events);
    }

    public void prepare() {
        // The ad is loaded before it is shown.
        loadAd();
        showAd();
    }

    public abstract void loadAd();
    public abstract void showAd();

    public void onPreload() {
    }

    public void onShow2() {
    }

    public void onHide() {
    }

    public Unit onAdBlocked(AdBlockReason[] adBlockReasons) {
        // The filter check decides which flag is set; neither flag is cleared here.
        if(StoryCarouselAdapter.instance.isFilterBlocked(adBlockReasons)) {
            this.blockedByFilter.set(true);
        } else {
            this.blocked.set(true);
        }
        // Returns Unit so the method fits the callback type that the subscription expects.
        return Unit.instance;
    }

    @Override
    public void onDataReceived(Object data) {
    }

    @Override
    public AdResult getResult() {
        // Without a network handler the result is UNKNOWN, the same as getDefaultResult.
        if (adNetworkHandler != null) {
            return adNetworkHandler.getResult();
        } else {
            return new AdResult(AdStateResult.UNKNOWN);
        }
    }
    @Override
    public AdResult getDefaultResult() {
        return new AdResult(AdStateResult.UNKNOWN);
    }

    @Override
    public void pause() {
        if (adNetworkHandler != null) {
            adNetworkHandler.pause();
        }
    }

    @Override
    public void onPause() {
        if (adNetworkHandler != null) {
            adNetworkHandler.onPause();
        }
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public void reload() {
        // The ad is shown again before the network handler reloads.
        showAd();
        if (adNetworkHandler != null) {
            adNetworkHandler.reload();
        }
    }

    @Override
    public Object getAdObject() {
        return getAd();
    }

    public AdNetworkParams createRequest(Object data, AdLoadListener listener, String adapter) {
        // Each request bundles the shared reporter and bus with the caller's load listener, this
        // handler's listener and its bidding data; the adapter name becomes the content id.
        AdNetworkParams adNetworkParams = new AdNetworkParams(adReporter, listener, data, eventRegistry, this.listener, this.inAppBidding);
        adNetworkParams.setContentId(adapter);
        return adNetworkParams;
    }

    public final void triggerLoad(Object data) {
        // The data argument is ignored; the only effect is marking an existing pending load
        // finished.
        if(pendingLoad != null) {
            pendingLoad.markFinished();
        }
    }

    public abstract Object getAd();

    @Override
    public void destroy() {
        resetState();
        this.listener = null;
        if(adReference != null) {
            adReference.clear();
        }
        this.inAppBidding = null;
        if(eventRegistry != null) {
            eventRegistry.unsubscribeAll(events);
            eventRegistry.reset();
        }
        eventRegistry = null;
        ScopeProvider.INSTANCE.cancelScope(requestScope);
        requestScope = null;
        if(adReporter != null) {
            adReporter.clear();
        }
        adReporter = null;
    }

    public boolean isBlocked() {
        return blocked.get();
    }

    public boolean isBlockedByFilter() {
        return blockedByFilter.get();
    }

    public boolean isUnavailable() {
        return isBlocked() || isBlockedByFilter();
    }

    public boolean isPending() {
        return pendingLoad != null && pendingLoad.isFinishedState();
    }

    public boolean tryLoad(Object data) {
        // Only the non-filter flag is checked, so a filter block alone does not stop the load.
        if (!isBlocked() && !isPending()) {
            triggerLoad(data);
            return true;
        }
        return false;
    }

    public boolean reportMissingRequest(CachedAdHelper handle, AdFormat format) {
        // A null handle is reported as AD_NETWORK_NOT_SUPPORTED with SDK NONE against the current
        // ad, which may already be null, and true tells the caller it was handled.
        if (handle == null) {
            adReporter.report(
                    adReference.get(),
                    format,
                    AdSdk.NONE,
                    adUnitId,
                    DirectMediationAdNotVerifyReason.AD_NETWORK_NOT_SUPPORTED,
                    listener
            );
            return true;
        }
        return false;
    }

    public final void cancelRequest() {
        if(activeRequest != null) {
            activeRequest.release();
            activeRequest = null;
        }
    }

    public void loadWithRetry(Object adObject, AdLoadListener adLoadListener, String contentId) {
        int attemptCount = 0;
        CachedAdHelper active = null;
        ScarBiddingRedirectData redirectHandle = null;
        // Retries while the created request reports a pending redirect, at most five times
        while (attemptCount < 5) {
            // Releasing the previous pass's adapter first leaves only the newest one active.
            cancelRequest();
            AdNetworkParams params = createRequest(adObject, adLoadListener, contentId);
            // The redirect found on the previous pass, or null on the first, is attached to the
            // next request.
            params.setHandle(redirectHandle);
            active = AdNetworkFactory2.INSTANCE.createAdapter(params);
            this.activeRequest = active;
            redirectHandle = RedirectResolver.resolve(active);
            // A pending redirect tells the listener that no SDK is chosen yet, and the next pass
            // uses the redirect's adapter name; after the fifth redirect the loop exits with that
            // pass's adapter left active.
            if (redirectHandle != null && redirectHandle.consumePending()) {
                adLoadListener.onSdkSelected(AdSdk.NONE);
                contentId = redirectHandle.getAdapterName();
                attemptCount++;
                continue;
            }
            break;
        }
    }

    @Override
    public String toString() {
        return "MH{" +
                "adFormat=" + adFormat +
                ", ANH=" + adNetworkHandler +
                '}';
    }

}
