/*
 * Supplies ShortFormFragmentViewModel instances from four providers: the short-form repository,
 * the SDK config repository, the deeplink repository and text size settings. create() only stores
 * the providers. Each get() resolves all four in that order and passes them to newInstance(),
 * which calls the view model's constructor, so every view model receives whatever the providers
 * return at that moment.
 */
package com.zennoren.ui.main.short_forms.viewmodel;

import app.settings2.TextSizeSettings;
import com.zennoren.content.repository.SDKConfigRepository;
import com.zennoren.settings.repository.DeeplinkRepository;
import com.zennoren.short_forms.repository.ShortFormRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ShortFormFragmentViewModel on every get(); the view model factory keeps one per owner.
 */
public final class ShortFormFragmentViewModel_Factory implements Factory<ShortFormFragmentViewModel> {
  /**
   * The fields follow the constructor's parameter order, and get() reads them in this order.
   */
  private final Provider<ShortFormRepository> shortFormRepositoryProvider;

  private final Provider<SDKConfigRepository> sdkConfigRepositoryProvider;

  private final Provider<DeeplinkRepository> deeplinkRepositoryProvider;

  private final Provider<TextSizeSettings> textSizeRepositoryProvider;

  /**
   * Private, so the factory is built only through create(), with the same four providers in the
   * same order.
   */
  private ShortFormFragmentViewModel_Factory(Provider<ShortFormRepository> shortFormRepositoryProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider, Provider<DeeplinkRepository> deeplinkRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider) {
    this.shortFormRepositoryProvider = shortFormRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.deeplinkRepositoryProvider = deeplinkRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
  }

  /**
   * Each call resolves all four providers again and returns a separate view model. A provider that
   * throws here stops the build before the constructor runs.
   */
  @Override
  public ShortFormFragmentViewModel get() {
    return newInstance(shortFormRepositoryProvider.get(), sdkConfigRepositoryProvider.get(), deeplinkRepositoryProvider.get(), textSizeRepositoryProvider.get());
  }

  public static ShortFormFragmentViewModel_Factory create(Provider<ShortFormRepository> shortFormRepositoryProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider, Provider<DeeplinkRepository> deeplinkRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider) {
    return new ShortFormFragmentViewModel_Factory(shortFormRepositoryProvider, sdkConfigRepositoryProvider, deeplinkRepositoryProvider, textSizeRepositoryProvider);
  }

  /**
   * Builds the view model from ready dependencies without providers, and get() goes through this
   * same method.
   */
  public static ShortFormFragmentViewModel newInstance(ShortFormRepository shortFormRepository, SDKConfigRepository sdkConfigRepository, DeeplinkRepository deeplinkRepository, TextSizeSettings textSizeRepository) {
    return new ShortFormFragmentViewModel(shortFormRepository, sdkConfigRepository, deeplinkRepository, textSizeRepository);
  }
}
