/*
 * Builds OmnyTracker from an OmnyStudioService, a Context, a Gson instance and a CoroutineScope
 * supplied for analytics work. create stores the four providers. get resolves them in that order
 * on every call and hands them to newInstance, which constructs a new tracker each time.
 */
package com.zennoren.analytics.impl;

import android.content.Context;

import com.zennoren.content.network.OmnyStudioService;
import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

public final class OmnyTracker_Factory implements Provider<OmnyTracker> {
  private final Provider<OmnyStudioService> omnyStudioServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The tracker receives whatever scope this provider yields. If the provider returns the same
   * scope on each call, every tracker built here shares it.
   */
  private final Provider<CoroutineScope> analyticsScopeProvider;

  private OmnyTracker_Factory(Provider<OmnyStudioService> omnyStudioServiceProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<CoroutineScope> analyticsScopeProvider) {
    this.omnyStudioServiceProvider = omnyStudioServiceProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsScopeProvider = analyticsScopeProvider;
  }

  @Override
  public OmnyTracker get() {
    return newInstance(omnyStudioServiceProvider.get(), contextProvider.get(), gsonProvider.get(), analyticsScopeProvider.get());
  }

  public static OmnyTracker_Factory create(
      Provider<OmnyStudioService> omnyStudioServiceProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<CoroutineScope> analyticsScopeProvider) {
    return new OmnyTracker_Factory(omnyStudioServiceProvider, contextProvider, gsonProvider, analyticsScopeProvider);
  }

  public static OmnyTracker newInstance(OmnyStudioService omnyStudioService, Context context,
      Gson gson, CoroutineScope analyticsScope) {
    return new OmnyTracker(omnyStudioService, context, gson, analyticsScope);
  }
}
