/*
 * Builds the MixpanelAPI used for tracking from four inputs, a Context, SharedPreferences, the
 * UAirship instance and the AuthenticationRepository, by passing them to
 * AppModule.Companion.providesMixPanel. The factory stores only providers, so each get() resolves
 * all four again and asks the module for a MixpanelAPI. A null result is rejected with a
 * NullPointerException.
 */
package com.zennoren.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennoren.account.repository.AuthenticationRepository;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.urbanairship.UAirship;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_Companion_ProvidesMixPanelFactory implements Provider<MixpanelAPI> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UAirship> uAirshipProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Private, so instances come only from create(). The providers are stored and not called, so
   * nothing is resolved while the factory is built.
   */
  private AppModule_Companion_ProvidesMixPanelFactory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UAirship> uAirshipProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.uAirshipProvider = uAirshipProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public MixpanelAPI get() {
    // Arguments are evaluated left to right, so the Context is resolved first and the
    // AuthenticationRepository last. If one provider throws, the later ones are never called.
    return providesMixPanel(contextProvider.get(), sharedPreferencesProvider.get(), uAirshipProvider.get(), authenticationRepositoryProvider.get());
  }

  public static AppModule_Companion_ProvidesMixPanelFactory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UAirship> uAirshipProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    // Returns a new factory on every call, because its state is the four providers given.
    return new AppModule_Companion_ProvidesMixPanelFactory(contextProvider, sharedPreferencesProvider, uAirshipProvider, authenticationRepositoryProvider);
  }

  /**
   * Can be called directly with values already resolved, bypassing the providers. The argument
   * order matches get().
   */
  public static MixpanelAPI providesMixPanel(Context context,
      SharedPreferences sharedPreferences, UAirship uAirship,
      AuthenticationRepository authenticationRepository) {
    // checkNotNull turns a null MixpanelAPI from the module into a NullPointerException.
    return Preconditions.checkNotNull(AppModule.Companion.providesMixPanel(context, sharedPreferences, uAirship, authenticationRepository));
  }
}
