/*
 * Builds GameRepository objects from five providers: a game service, a landing service,
 * SharedPreferences, an Android Context and Gson. create stores the providers. get resolves all
 * five on each call and passes them to newInstance in the constructor's parameter order.
 */
package com.zennoren.content.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennoren.content.network.GameService;
import com.zennoren.content.network.LandingService;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class GameRepository_Factory implements Provider {
  private final Provider<GameService> gameServiceProvider;

  private final Provider<LandingService> landingServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The Context comes from whatever the injection graph binds to Context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private GameRepository_Factory(Provider<GameService> gameServiceProvider,
      Provider<LandingService> landingServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.gameServiceProvider = gameServiceProvider;
    this.landingServiceProvider = landingServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static GameRepository_Factory create(Provider<GameService> gameServiceProvider,
      Provider<LandingService> landingServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new GameRepository_Factory(gameServiceProvider, landingServiceProvider, sharedPreferencesProvider, contextProvider, gsonProvider);
  }

  public static GameRepository newInstance(GameService gameService,
      LandingService landingService, SharedPreferences sharedPreferences, Context context,
      Gson gson) {
    return new GameRepository(gameService, landingService, sharedPreferences, context, gson);
  }

  @Override
  public GameRepository get() {
    // Each argument has a distinct type, so a wrong order fails to compile instead of passing the
    // wrong object. Every call builds a new GameRepository.
    return newInstance(gameServiceProvider.get(), landingServiceProvider.get(), sharedPreferencesProvider.get(), contextProvider.get(), gsonProvider.get());
  }
}
