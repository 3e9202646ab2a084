package com.veltabex.framework.mobilebd;

/**
 * Life of a MobileBDAdView: UNLOADED until a load starts, LOADING until the ad is ready (LOADED) or
 * fails (UNLOADED again), PAUSED/RUNNING through pause() and resume(), DESTROYED for good.
 */
enum ViewState {
    UNLOADED,
    LOADING,
    LOADED,
    RUNNING,
    PAUSED,
    DESTROYED
}
