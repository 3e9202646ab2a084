/*
 * Supplies LuxuryNavigationViewModel instances to injection. create() stores three providers, and
 * each get() pulls an AppConfig, a SharedPreferences and a LuxuryDeeplinkRepository from them and
 * passes the values to newInstance(), which calls the constructor.
 */
package app.luxury;

import android.content.SharedPreferences;

import com.zennoren.app_config.AppConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new LuxuryNavigationViewModel on every get(); the view model factory keeps one per owner.
 */
public final class LuxuryNavigationViewModel_Factory implements Factory<LuxuryNavigationViewModel> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SharedPreferences> sharePrefProvider;

  private final Provider<LuxuryDeeplinkRepository> deeplinkRepositoryProvider;

  private LuxuryNavigationViewModel_Factory(Provider<AppConfig> appConfigProvider, Provider<SharedPreferences> sharePrefProvider, Provider<LuxuryDeeplinkRepository> deeplinkRepositoryProvider) {
    this.appConfigProvider = appConfigProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.deeplinkRepositoryProvider = deeplinkRepositoryProvider;
  }

  @Override
  public LuxuryNavigationViewModel get() {
    // The providers are read in constructor order on every call, so sharing depends on them. In
    // AppComponent the config and repository providers are DoubleCheck singletons, but the
    // preferences provider is not scoped.
    return newInstance(appConfigProvider.get(), sharePrefProvider.get(), deeplinkRepositoryProvider.get());
  }

  public static LuxuryNavigationViewModel_Factory create(Provider<AppConfig> appConfigProvider, Provider<SharedPreferences> sharePrefProvider, Provider<LuxuryDeeplinkRepository> deeplinkRepositoryProvider) {
    return new LuxuryNavigationViewModel_Factory(appConfigProvider, sharePrefProvider, deeplinkRepositoryProvider);
  }

  /**
   * Takes ready objects and touches no provider, so get() is newInstance() over freshly pulled
   * values.
   */
  public static LuxuryNavigationViewModel newInstance(AppConfig appConfig, SharedPreferences sharePref, LuxuryDeeplinkRepository deeplinkRepository) {
    return new LuxuryNavigationViewModel(appConfig, sharePref, deeplinkRepository);
  }
}
