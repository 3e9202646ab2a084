/*
 * Creates MixPanelViewModel from a MixPanelRepository provider and an AnalyticsManager provider.
 * create stores them, and get resolves both and passes them to newInstance, which calls the
 * constructor with the repository first.
 */
package com.zennoren.ui;

import com.zennoren.analytics.AnalyticsManager;
import com.zennoren.content.repository.MixPanelRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MixPanelViewModel on every get(); the view model factory keeps one per owner.
 */
public final class MixPanelViewModel_Factory implements Factory<MixPanelViewModel> {
  private final Provider<MixPanelRepository> repositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private MixPanelViewModel_Factory(Provider<MixPanelRepository> repositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MixPanelViewModel get() {
    // Both providers are read on every call, so each view model gets whatever repository and
    // analytics manager their bindings return at that moment.
    return newInstance(repositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static MixPanelViewModel_Factory create(Provider<MixPanelRepository> repositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MixPanelViewModel_Factory(repositoryProvider, analyticsManagerProvider);
  }

  /**
   * Direct construction when both dependencies are already resolved.
   */
  public static MixPanelViewModel newInstance(MixPanelRepository repository, AnalyticsManager analyticsManager) {
    return new MixPanelViewModel(repository, analyticsManager);
  }
}
