package com.veltabex.framework.mobilebd.adunit;

import com.google.android.gms.ads.AdSize;

/**
 * The ad's format; the banner formats map to the Google AdSize of the same name.
 */
public enum AdType {
    BANNER,
    LARGE_BANNER,
    MEDIUM_RECTANGLE,
    LEADERBOARD,
    INTERSTITIAL;

    /** The Google banner size, or null for a format that is no banner. */
    public AdSize toAdSize() {
        switch (this) {
            case BANNER: return AdSize.BANNER;
            case LARGE_BANNER: return AdSize.LARGE_BANNER;
            case MEDIUM_RECTANGLE: return AdSize.MEDIUM_RECTANGLE;
            case LEADERBOARD: return AdSize.LEADERBOARD;
            default: return null;
        }
    }
}
