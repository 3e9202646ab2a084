/*
 * Watch screen view contract: bottom banner support plus loading-progress toggles.
 */
package com.zennoren.app.ui.main.watch;

import com.zennoren.app.ui.base.MvpView;
import com.zennoren.app.ui.main.article.HasBottomBannerAd;

public interface WatchMvpView extends MvpView, HasBottomBannerAd {

    void showLoadingProgress();

    void hideLoadingProgress();
}
