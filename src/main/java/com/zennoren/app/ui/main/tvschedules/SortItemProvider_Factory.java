/*
 * Dagger factory that creates a SortItemProvider from a Resources provider.
 */
package com.zennoren.app.ui.main.tvschedules;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortItemProvider_Factory
		implements Factory<SortItemProvider> {
  private final Provider<Resources> resourcesProvider;

  public SortItemProvider_Factory(Provider<Resources> resourcesProvider) {
	this.resourcesProvider = resourcesProvider;
  }

  @Override
public SortItemProvider get() {
	// Resolves Resources and builds a fresh SortItemProvider on every get; nothing is cached here.
	return new SortItemProvider(resourcesProvider.get());
  }

  public static SortItemProvider_Factory create(Provider<Resources> resourcesProvider) {
	return new SortItemProvider_Factory(resourcesProvider);
  }
}
