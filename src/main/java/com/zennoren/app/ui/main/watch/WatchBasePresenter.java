/*
 * Base presenter for watch screens. It keeps the last successfully loaded data of type D and
 * replays it on later loads unless a reload is forced. Subclasses supply the fetch in loadData and
 * the rendering in onLoaded. They feed async results back through getSubscriber, which stores the
 * data in the cache before handing it on.
 */
package com.zennoren.app.ui.main.watch;

import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.util.ads.AdUtils;

import rx.SingleSubscriber;

public abstract class WatchBasePresenter<T extends WatchMvpView, D> extends BasePresenter<T> {

    /**
     * Cached result. It stays null until the first successful load, and it is written only through
     * dataLoaded, so a null server response never replaces good data.
     */
    protected D data;

    /**
     * Requires an attached view, which is checked first. The bottom ad is requested on every call:
     * from the cache or before an async fetch has finished.
     */
    public void load(boolean forceReload, boolean refreshing, boolean isTablet, boolean isPortrait, Long... ids) {
        checkViewAttached();
        if (forceReload || data == null) {
            loadData(isTablet, isPortrait, refreshing, ids);
        } else {
            dataLoaded(data, isTablet, isPortrait);
        }
        getMvpView().showBottomAd(AdUtils.FEED_BOTTOM_BANNER_WATCH);
    }

    private void dataLoaded(D data, boolean isTablet, boolean isPortrait) {
        this.data = data;
        onLoaded(data, isTablet, isPortrait);
    }

    protected abstract void loadData(boolean isTablet, boolean isPortrait, boolean refreshing, Long... ids);

    protected abstract void onLoaded(D data, boolean isTablet, boolean isPortrait);

    /**
     * A null success is turned into an error, so onLoaded only ever receives non-null data. The
     * layout flags are captured now and used when the result arrives.
     */
    public SingleSubscriber<D> getSubscriber(boolean isTablet, boolean isPortrait) {
        return new SingleSubscriber<D>() {
            @Override
            public void onSuccess(D data) {
                if (data == null) {
                    onLoadError(new NullPointerException("The server returned no data."));
                } else {
                    dataLoaded(data, isTablet, isPortrait);
                }
            }

            @Override
            public void onError(Throwable error) {
                onLoadError(error);
            }
        };
    }

    protected abstract void onLoadError(Throwable error);

}
