package com.zennoren.app.ui.main.watch.catchuptv;

import com.zennoren.app.ui.main.watch.WatchMvpView;

/**
 * CatchUpTvMvpView
 */
public interface CatchUpTvMvpView extends WatchMvpView {
    /** Navigates to the home screen. */
    void goHome();
}
