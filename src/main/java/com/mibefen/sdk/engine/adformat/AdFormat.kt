package com.mibefen.sdk.engine.adformat

/** The ad formats the SDK watches; [id] is its number in the SDK config and in reports. */
enum class AdFormat(val id: Int, val isFullScreenFormat: Boolean) {
    BANNER(1, false),
    INTERSTITIAL(2, true),
    REWARDED(3, true),
    NATIVE(4, false),
    REWARDED_INTERSTITIAL(5, true),
    SPLASH_SCREEN(6, true);

    companion object {
        /** Formats the SDK analyses (the splash screen is not one). */
        @JvmStatic
        fun isSupported(format: AdFormat?): Boolean = format != null && format != SPLASH_SCREEN
    }
}
