/*
 * Builds AlteTraService instances from a context provider, a settings provider and a
 * content-manager provider. get() resolves all three and calls the constructor directly.
 * newAlteTraService() does the same from ready-made values, and create() only calls the public
 * constructor.
 */
package com.zennoren.app.data.altetra;

import android.content.Context;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.ui.main.settings.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlteTraService_Factory implements Factory<AlteTraService> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ContentManager> contentManagerProvider;

  /**
   * The constructor is public, unlike in the account factories, so instances can be made with or
   * without create().
   */
  public AlteTraService_Factory(
      Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ContentManager> contentManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.contentManagerProvider = contentManagerProvider;
  }

  @Override
  public AlteTraService get() {
    // A new service is constructed on every call. This factory does not itself enforce the
    // @Singleton on AlteTraService, so whether there is one instance per graph depends on how the
    // factory is wrapped.
    return new AlteTraService(contextProvider.get(), settingsManagerProvider.get(), contentManagerProvider.get());
  }

  public static AlteTraService_Factory create(
      Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ContentManager> contentManagerProvider) {
    return new AlteTraService_Factory(contextProvider, settingsManagerProvider, contentManagerProvider);
  }

  public static AlteTraService newAlteTraService(
      Context context, SettingsManager settingsManager, ContentManager contentManager) {
    return new AlteTraService(context, settingsManager, contentManager);
  }
}
