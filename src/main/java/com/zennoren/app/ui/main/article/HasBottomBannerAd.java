package com.zennoren.app.ui.main.article;

/**
 * Indicates the component have a banner ad at the bottom.
 */
public interface HasBottomBannerAd {
    /**
     * Takes the URL of the ad to load into the bottom banner.
     */
    void showBottomAd(String adUrl);
}
