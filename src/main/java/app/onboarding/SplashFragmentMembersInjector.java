package app.onboarding;

import com.appboy.Appboy;
import com.zennoren.ui.splash.SplashFragment;
import com.valnedor.mobilesso.MobileSsoClient;

import ws.MembersInjector;

/**
 * These static setters assign fields directly, so SplashFragment's appboy and mobileSsoClient must
 * remain accessible here and non-final.
 */
public final class SplashFragmentMembersInjector implements MembersInjector<SplashFragment> {

    public static void injectAppboy(SplashFragment instance, Appboy appboy) {
        instance.appboy = appboy;
    }

    public static void injectSsoClient(SplashFragment instance, MobileSsoClient mobileSsoClient) {
        instance.mobileSsoClient = mobileSsoClient;
    }
}
