/*
 * Supplies BreakingNewsManager to the graph by pulling a ContentManager and SharedPreferences from
 * their providers and passing them to ApplicationModule.provideBreakingNewsManager. get() resolves
 * both dependencies on each call and rejects a null result. The static proxy does the same with
 * arguments the caller already holds.
 */
package com.zennoren.app.injection.module;

import android.content.SharedPreferences;

import com.zennoren.app.feature.breakingnews.BreakingNewsManager;
import com.zennoren.app.feature.content.ContentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBreakingNewsManagerFactory
    implements Factory<BreakingNewsManager> {
  private final ApplicationModule module;

  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ApplicationModule_ProvideBreakingNewsManagerFactory(
      ApplicationModule module,
      Provider<ContentManager> contentManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.contentManagerProvider = contentManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Nothing is cached here: each get() calls the module again, and a null return throws
   * NullPointerException with the given message.
   */
  @Override
  public BreakingNewsManager get() {
    return Preconditions.checkNotNull(
        module.provideBreakingNewsManager(contentManagerProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that stores the module and both providers as given.
   */
  public static ApplicationModule_ProvideBreakingNewsManagerFactory create(
      ApplicationModule module,
      Provider<ContentManager> contentManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ApplicationModule_ProvideBreakingNewsManagerFactory(
        module, contentManagerProvider, preferencesProvider);
  }

  public static BreakingNewsManager proxyProvideBreakingNewsManager(
      ApplicationModule instance,
      ContentManager contentManager,
      SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideBreakingNewsManager(contentManager, preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
