/*
 * Component contract for injecting dependencies into a splash fragment instance.
 */
package app.onboarding;

import com.zennoren.ui.splash.SplashFragment;

public interface SplashFragmentInjector {
    void injectSplashFragment (SplashFragment splashFragment);
}
