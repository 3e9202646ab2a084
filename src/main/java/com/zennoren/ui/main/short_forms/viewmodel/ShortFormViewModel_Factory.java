/*
 * Supplies ShortFormViewModel instances from three providers: edition, short-form and SDK config
 * repositories. create() stores them, and each get() resolves all three in that order and passes
 * them to newInstance(), which calls the constructor. No provider is called before the first
 * get().
 */
package com.zennoren.ui.main.short_forms.viewmodel;

import com.zennoren.content.repository.SDKConfigRepository;
import com.zennoren.settings.repository.EditionRepository;
import com.zennoren.short_forms.repository.ShortFormRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ShortFormViewModel on every get(); the view model factory keeps one per owner.
 */
public final class ShortFormViewModel_Factory implements Factory<ShortFormViewModel> {
  /**
   * Field order matches the constructor: edition first, then short form, then SDK config.
   */
  private final Provider<EditionRepository> editionRepositoryProvider;

  private final Provider<ShortFormRepository> shortFormRepositoryProvider;

  private final Provider<SDKConfigRepository> sdkConfigRepositoryProvider;

  private ShortFormViewModel_Factory(Provider<EditionRepository> editionRepositoryProvider, Provider<ShortFormRepository> shortFormRepositoryProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider) {
    this.editionRepositoryProvider = editionRepositoryProvider;
    this.shortFormRepositoryProvider = shortFormRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
  }

  /**
   * Each call asks all three providers again, so every call gives a separate view model.
   */
  @Override
  public ShortFormViewModel get() {
    return newInstance(editionRepositoryProvider.get(), shortFormRepositoryProvider.get(), sdkConfigRepositoryProvider.get());
  }

  public static ShortFormViewModel_Factory create(Provider<EditionRepository> editionRepositoryProvider, Provider<ShortFormRepository> shortFormRepositoryProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider) {
    return new ShortFormViewModel_Factory(editionRepositoryProvider, shortFormRepositoryProvider, sdkConfigRepositoryProvider);
  }

  /**
   * Builds the view model directly from resolved repositories. The argument order must match the
   * constructor, edition first.
   */
  public static ShortFormViewModel newInstance(EditionRepository editionRepository, ShortFormRepository shortFormRepository, SDKConfigRepository sdkConfigRepository) {
    return new ShortFormViewModel(editionRepository, shortFormRepository, sdkConfigRepository);
  }
}
