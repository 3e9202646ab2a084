/*
 * Builds MixPanelRepository objects from seven providers: AnalyticsStaticService, Gson,
 * SharedPreferences, Context, UAirship, the Mixpanel API and AuthenticationRepository. create
 * stores the providers. Each get() resolves all seven in that order and calls newInstance, which
 * constructs a new repository. The factory keeps nothing between calls.
 */
package com.zennoren.content.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennoren.account.repository.AuthenticationRepository;
import com.zennoren.content.network.AnalyticsStaticService;
import com.google.gson.Gson;
import com.urbanairship.UAirship;

import javax.inject.Provider;

public final class MixPanelRepository_Factory implements Provider<MixPanelRepository> {
  private final Provider<AnalyticsStaticService> mixPanelServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UAirship> uAirshipProvider;

  /**
   * The Mixpanel API type is written with its full package name instead of being imported. It is
   * resolved like the other providers and becomes the sixth constructor argument.
   */
  private final Provider<com.mixpanel.android.mpmetrics.MixpanelAPI> mixpanelAPIProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Instances come only from create because the constructor is private. The constructor does no
   * null checks, so a null provider fails only once get() calls it.
   */
  private MixPanelRepository_Factory(Provider<AnalyticsStaticService> mixPanelServiceProvider,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider, Provider<UAirship> uAirshipProvider,
      Provider<com.mixpanel.android.mpmetrics.MixpanelAPI> mixpanelAPIProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.mixPanelServiceProvider = mixPanelServiceProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.uAirshipProvider = uAirshipProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public MixPanelRepository get() {
    // Every provider is asked on every call, left to right. If one of them throws, for example
    // while building the UAirship or Mixpanel instance, the later providers are skipped and no
    // repository is returned.
    return newInstance(mixPanelServiceProvider.get(), gsonProvider.get(), sharedPreferencesProvider.get(), contextProvider.get(), uAirshipProvider.get(), mixpanelAPIProvider.get(), authenticationRepositoryProvider.get());
  }

  public static MixPanelRepository_Factory create(
      Provider<AnalyticsStaticService> mixPanelServiceProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider,
      Provider<UAirship> uAirshipProvider,
      Provider<com.mixpanel.android.mpmetrics.MixpanelAPI> mixpanelAPIProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new MixPanelRepository_Factory(mixPanelServiceProvider, gsonProvider, sharedPreferencesProvider, contextProvider, uAirshipProvider, mixpanelAPIProvider, authenticationRepositoryProvider);
  }

  /**
   * The seven parameter types are all different, so the compiler rejects any reordering of these
   * arguments.
   */
  public static MixPanelRepository newInstance(AnalyticsStaticService mixPanelService, Gson gson,
      SharedPreferences sharedPreferences, Context context, UAirship uAirship,
      com.mixpanel.android.mpmetrics.MixpanelAPI mixpanelAPI, AuthenticationRepository authenticationRepository) {
    return new MixPanelRepository(mixPanelService, gson, sharedPreferences, context, uAirship, mixpanelAPI, authenticationRepository);
  }
}
