/*
 * Injects two dependencies into a fragment's fields by pulling each one from its provider and
 * assigning it directly. The static helpers assign a single field without going through a
 * provider.
 */
package app.onboarding;

import com.appboy.Appboy;
import com.zennoren.ui.splash.SplashFragment;
import com.valnedor.mobilesso.MCMobileSSO;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashFragmentMembersInjector implements MembersInjector<SplashFragment> {
    private final Provider<Appboy> appboyProvider;
    private final Provider<MCMobileSSO> ssoClientProvider;

    public SplashFragmentMembersInjector(Provider<Appboy> appboyProvider, Provider<MCMobileSSO> ssoClientProvider) {
        this.appboyProvider = appboyProvider;
        this.ssoClientProvider = ssoClientProvider;
    }

    public static MembersInjector<SplashFragment> create(Provider<Appboy> appboyProvider,
            Provider<MCMobileSSO> ssoClientProvider) {
        return new SplashFragmentMembersInjector(appboyProvider, ssoClientProvider);
    }

    @Override
    public void injectMembers(SplashFragment instance) {
        // Each call asks both providers again, so whether instances are shared across fragments
        // depends on how those providers are scoped.
        injectAppboy(instance, appboyProvider.get());
        injectSsoClient(instance, ssoClientProvider.get());
    }

    public static void injectAppboy(SplashFragment instance, Appboy appboy) {
        instance.appboy = appboy;
    }

    public static void injectSsoClient(SplashFragment instance, MCMobileSSO mobileSsoClient) {
        instance.mobileSsoClient = mobileSsoClient;
    }
}
