/*
 * Dagger factory that keeps providers for the app config, the shared preferences and the deeplink
 * repository. Each get() resolves all three and passes them to newInstance in constructor order.
 * The private constructor leaves create() as the only way to build it.
 */
package app.feed2;

import android.content.SharedPreferences;

import com.zennoren.app_config.AppConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new LifestyleNavigationViewModel on every get(); the view model factory keeps one per owner.
 */
public final class LifestyleNavigationViewModel_Factory implements Factory<LifestyleNavigationViewModel> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SharedPreferences> sharePrefProvider;

  /**
   * If this provider is LifestyleDeeplinkRepository_Factory, which keeps nothing, each view model
   * receives its own repository.
   */
  private final Provider<LifestyleDeeplinkRepository> deeplinkRepositoryProvider;

  private LifestyleNavigationViewModel_Factory(Provider<AppConfig> appConfigProvider, Provider<SharedPreferences> sharePrefProvider, Provider<LifestyleDeeplinkRepository> deeplinkRepositoryProvider) {
    this.appConfigProvider = appConfigProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.deeplinkRepositoryProvider = deeplinkRepositoryProvider;
  }

  @Override
  public LifestyleNavigationViewModel get() {
    // A provider that throws stops the later ones from being asked, and no view model is returned.
    return newInstance(appConfigProvider.get(), sharePrefProvider.get(), deeplinkRepositoryProvider.get());
  }

  public static LifestyleNavigationViewModel_Factory create(Provider<AppConfig> appConfigProvider, Provider<SharedPreferences> sharePrefProvider, Provider<LifestyleDeeplinkRepository> deeplinkRepositoryProvider) {
    return new LifestyleNavigationViewModel_Factory(appConfigProvider, sharePrefProvider, deeplinkRepositoryProvider);
  }

  public static LifestyleNavigationViewModel newInstance(AppConfig appConfig, SharedPreferences sharePref, LifestyleDeeplinkRepository deeplinkRepository) {
    return new LifestyleNavigationViewModel(appConfig, sharePref, deeplinkRepository);
  }
}
