/*
 * Supplies SettingsEditionViewModel instances from one EditionRepository provider. The repository
 * is resolved inside each get(), not when create() builds the factory.
 */
package com.zennoren.ui.main.settings;

import com.zennoren.settings.repository.EditionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SettingsEditionViewModel on every get(); the view model factory keeps one per owner.
 */
public final class SettingsEditionViewModel_Factory implements Factory<SettingsEditionViewModel> {
  private final Provider<EditionRepository> repositoryProvider;

  private SettingsEditionViewModel_Factory(Provider<EditionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Asks the provider again on every call, so each call returns a separate view model.
   */
  @Override
  public SettingsEditionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SettingsEditionViewModel_Factory create(Provider<EditionRepository> repositoryProvider) {
    return new SettingsEditionViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly when the repository is already at hand.
   */
  public static SettingsEditionViewModel newInstance(EditionRepository repository) {
    return new SettingsEditionViewModel(repository);
  }
}
