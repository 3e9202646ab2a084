/*
 * Builds MixPanelTracker from six dependencies: Gson, SharedPreferences, the UAirship instance, a
 * MixpanelAPI client, the MixPanel repository and the authentication repository. The private
 * constructor is reachable only through create, which captures the providers without resolving
 * them. Each get resolves all six, left to right, and passes them to newInstance, which builds a
 * new tracker. Callers with ready objects may call newInstance directly.
 */
package com.zennoren.analytics.impl;

import android.content.SharedPreferences;

import com.zennoren.account.repository.AuthenticationRepository;
import com.zennoren.content.repository.MixPanelRepository;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.urbanairship.UAirship;

import javax.inject.Provider;

public final class MixPanelTracker_Factory implements Provider<MixPanelTracker> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * This provider is resolved only inside get, so no UAirship has to exist when create runs, only
   * when a tracker is requested.
   */
  private final Provider<UAirship> uAirshipProvider;

  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  private final Provider<MixPanelRepository> mixPanelRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private MixPanelTracker_Factory(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UAirship> uAirshipProvider, Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<MixPanelRepository> mixPanelRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.uAirshipProvider = uAirshipProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.mixPanelRepositoryProvider = mixPanelRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public MixPanelTracker get() {
    // If any provider throws, the ones after it are never called and no tracker is returned.
    return newInstance(gsonProvider.get(), sharedPreferencesProvider.get(), uAirshipProvider.get(), mixpanelAPIProvider.get(), mixPanelRepositoryProvider.get(), authenticationRepositoryProvider.get());
  }

  public static MixPanelTracker_Factory create(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UAirship> uAirshipProvider, Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<MixPanelRepository> mixPanelRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new MixPanelTracker_Factory(gsonProvider, sharedPreferencesProvider, uAirshipProvider, mixpanelAPIProvider, mixPanelRepositoryProvider, authenticationRepositoryProvider);
  }

  public static MixPanelTracker newInstance(Gson gson, SharedPreferences sharedPreferences,
      UAirship uAirship, MixpanelAPI mixpanelAPI, MixPanelRepository mixPanelRepository,
      AuthenticationRepository authenticationRepository) {
    // Parameters map one to one onto the constructor, in the same order. A change to
    // MixPanelTracker's constructor must be mirrored here, in get and in create.
    return new MixPanelTracker(gson, sharedPreferences, uAirship, mixpanelAPI, mixPanelRepository, authenticationRepository);
  }
}
