// Stand-in for AndroidX WebKit (androidx.webkit.WebSettingsCompat), which the registry does not serve: dark-mode settings are ignored.
package androidx.webkit;

import android.webkit.WebSettings;

public final class WebSettingsCompat {
    public static final int FORCE_DARK_OFF = 0;
    public static final int FORCE_DARK_AUTO = 1;
    public static final int FORCE_DARK_ON = 2;
    public static final int DARK_STRATEGY_USER_AGENT_DARKENING_ONLY = 0;
    public static final int DARK_STRATEGY_WEB_THEME_DARKENING_ONLY = 1;
    public static final int DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING = 2;

    private WebSettingsCompat() {}

    /**
     * Ignores its arguments, whereas AndroidX sets the WebView's force-dark mode.
     */
    public static void setForceDark(WebSettings settings, int forceDarkMode) {}

    public static void setForceDarkStrategy(WebSettings settings, int forceDarkBehavior) {}

    public static void setAlgorithmicDarkeningAllowed(WebSettings settings, boolean allow) {}
}
