/*
 * Builds a new MenuItemProvider on every get() call from the Resources and ContentManager its two
 * providers return at that moment. Nothing is cached, so each call yields a distinct object.
 * create() is a static alternative to the constructor for wiring the two providers.
 */
package com.zennoren.app.ui.main.index;

import android.content.res.Resources;

import com.zennoren.app.feature.content.ContentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuItemProvider_Factory implements Factory<MenuItemProvider> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ContentManager> contentManagerProvider;

  public MenuItemProvider_Factory(Provider<Resources> resourcesProvider,
      Provider<ContentManager> contentManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contentManagerProvider = contentManagerProvider;
  }

  @Override
  public MenuItemProvider get() {
    return new MenuItemProvider(resourcesProvider.get(), contentManagerProvider.get());
  }

  public static MenuItemProvider_Factory create(Provider<Resources> resourcesProvider,
      Provider<ContentManager> contentManagerProvider) {
    return new MenuItemProvider_Factory(resourcesProvider, contentManagerProvider);
  }
}
