/*
 * Presenter for the onboarding screen. When it is prepared, it starts five content preloads in the
 * background and chooses between the full onboarding and an animation, depending on the first-run
 * flag. The preloads are bundled into one CompositeSubscription held in a field. That subscription
 * is replaced on each prepareView call and cancelled in detachView. The first-run flag is cleared
 * right after it is read, so the onboarding pages appear on a single start only.
 */
package com.zennoren.app.ui.main.onboarding;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.tracking.OmnitureTracker;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.RxUtil;

import javax.inject.Inject;

import org.apache.commons.lang3.time.StopWatch;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@ConfigPersistent
public class OnBoardingPresenter extends BasePresenter<OnBoardingMvpView> {

    private final ContentManager contentManager;
    private final SettingsManager settingsManager;
    private final SsoApi ssoApi;

    private Subscription preloadContentSubscription;

    @Inject
    OnBoardingPresenter(ContentManager contentManager, SettingsManager settingsManager, SsoApi ssoApi) {
        this.contentManager = contentManager;
        this.settingsManager = settingsManager;
        this.ssoApi = ssoApi;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels preloads that are still running so their callbacks stop once the view is gone.
        // The field is still null if prepareView never ran.
        RxUtil.unsubscribe(preloadContentSubscription);
    }

    /**
     * Needs an attached view, because both branches call getMvpView().
     */
    void prepareView() {
        preloadContent();

        // register first start to correctly track new/repeat user
        OmnitureTracker.setNewRepeat(settingsManager.isFirstRun());
        // show onboarding on first start
        if (settingsManager.isFirstRun()) {
            getMvpView().setFirstRun();
            // Cleared only after the tracker call and the branch have both read the flag. Clearing
            // it earlier would report a repeat user and skip the onboarding pages.
            settingsManager.setNotFirstRun();
            show();
        } else {
            showAnimation();
        }
    }

    void skip() {
        getMvpView().skip();
    }

    void getStarted() {
        getMvpView().getStarted();
    }

    private void show() {
        getMvpView().show();
    }

    private void showAnimation() {
        getMvpView().showAnimation();
    }

    private void preloadContent() {
        // Cancels any earlier batch, so calling prepareView again does not leave duplicate loads
        // running.
        RxUtil.unsubscribe(preloadContentSubscription);
        preloadContentSubscription = new CompositeSubscription(
                preload(contentManager.getTopStoryChannel(true, false), "Top Stories with articles"),
                preload(contentManager.getLatestNewsChannel(true, false), "Latest News with articles"),
                preload(contentManager.getMostPopularChannel(false), "Most Popular"),
                preload(contentManager.getWatchIndex(), "Watch Index"),
                preload(contentManager.getDynamicChannels(), "Dynamic Channels")
        );
    }

    /**
     * Subscribes right away on the io scheduler. toSingle turns an empty stream, or one with more
     * than one item, into an error. Errors are logged instead of reaching the caller. The
     * stopwatch starts before subscribing, so the logged duration also counts the time spent
     * waiting to be scheduled.
     */
    private Subscription preload(Observable<?> observable, String description) {
        final StopWatch stopWatch = new StopWatch();
        stopWatch.start();
        return observable.subscribeOn(Schedulers.io())
                .toSingle()
                .doOnSubscribe(() -> Timber.d("Pre-loading '%s'...", description))
                .subscribe(object -> Timber.d("Pre-loading '%s' finished (took %s)!", description, stopWatch),
                        e -> Log.e(e, "Pre-loading " + description));
    }

    /**
     * Reports login state straight from the SSO API, with no caching here.
     */
    public boolean isUserLoggedIn() {
        return ssoApi.isLoggedIn();
    }
}
