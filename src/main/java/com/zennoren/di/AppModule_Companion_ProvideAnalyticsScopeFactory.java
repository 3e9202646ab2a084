/*
 * Supplies the CoroutineScope built by AppModule.Companion.provideAnalyticsScope through one
 * shared factory object.
 */
package com.zennoren.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppModule_Companion_ProvideAnalyticsScopeFactory implements Provider<CoroutineScope> {
  public AppModule_Companion_ProvideAnalyticsScopeFactory() {
  }

  @Override
  public CoroutineScope get() {
    return provideAnalyticsScope();
  }

  public static AppModule_Companion_ProvideAnalyticsScopeFactory create() {
    // Every caller gets the same factory, since it holds no state.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Asks the module again on each call and throws a NullPointerException when the scope comes back
   * null.
   */
  public static CoroutineScope provideAnalyticsScope() {
    return Preconditions.checkNotNull(AppModule.Companion.provideAnalyticsScope());
  }

  /**
   * The JVM creates INSTANCE once, on first access to this class, and that one-time setup is
   * thread-safe.
   */
  public static final class InstanceHolder {
    static final AppModule_Companion_ProvideAnalyticsScopeFactory INSTANCE = new AppModule_Companion_ProvideAnalyticsScopeFactory();

    private InstanceHolder() {
    }
  }
}
