/*
 * Supplies DiscoverViewModel instances through Dagger's Factory interface. create keeps three
 * providers. Each get() fetches one value from each provider and hands the three to newInstance,
 * which calls the constructor. The three parameter types all differ, so putting them in the wrong
 * order shows up as a type error.
 */
package com.zennoren.ui.main.tab.discover;

import app.settings2.TextSizeSettings;
import com.zennoren.content.repository.LandingRepository;
import com.zennoren.settings.repository.EditionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DiscoverViewModel on every get(); the view model factory keeps one per owner.
 */
public final class DiscoverViewModel_Factory implements Factory<DiscoverViewModel> {
  private final Provider<LandingRepository> landingRepositoryProvider;

  private final Provider<EditionRepository> editionRepositoryProvider;

  private final Provider<TextSizeSettings> textSizeRepositoryProvider;

  /**
   * Private; create is the only way to make this factory.
   */
  private DiscoverViewModel_Factory(Provider<LandingRepository> landingRepositoryProvider, Provider<EditionRepository> editionRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider) {
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.editionRepositoryProvider = editionRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
  }

  @Override
  public DiscoverViewModel get() {
    // The values are fetched again on each get(); the factory keeps none of them.
    return newInstance(landingRepositoryProvider.get(), editionRepositoryProvider.get(), textSizeRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched here.
   */
  public static DiscoverViewModel_Factory create(Provider<LandingRepository> landingRepositoryProvider, Provider<EditionRepository> editionRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider) {
    return new DiscoverViewModel_Factory(landingRepositoryProvider, editionRepositoryProvider, textSizeRepositoryProvider);
  }

  /**
   * Constructs the view model from ready values and bypasses the providers.
   */
  public static DiscoverViewModel newInstance(LandingRepository landingRepository, EditionRepository editionRepository, TextSizeSettings textSizeRepository) {
    return new DiscoverViewModel(landingRepository, editionRepository, textSizeRepository);
  }
}
