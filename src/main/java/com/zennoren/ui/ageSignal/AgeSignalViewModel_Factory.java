/*
 * Supplies AgeSignalViewModel instances from two providers: one for the SDK configuration
 * repository and one for the age configuration repository. create() keeps them unresolved, and
 * get() resolves both in that order and hands them to newInstance, which calls the constructor.
 */
package com.zennoren.ui.ageSignal;

import com.valnedor.reusablecodes.agesignal.repository.AgeConfigRepository;
import com.zennoren.content.repository.SDKConfigRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AgeSignalViewModel on every get(); the view model factory keeps one per owner.
 */
public final class AgeSignalViewModel_Factory implements Factory<AgeSignalViewModel> {
  private final Provider<SDKConfigRepository> sdkConfigRepositoryProvider;

  private final Provider<AgeConfigRepository> ageConfigRepositoryProvider;

  private AgeSignalViewModel_Factory(Provider<SDKConfigRepository> sdkConfigRepositoryProvider, Provider<AgeConfigRepository> ageConfigRepositoryProvider) {
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.ageConfigRepositoryProvider = ageConfigRepositoryProvider;
  }

  @Override
  public AgeSignalViewModel get() {
    // The SDK config provider is asked before the age config one. The two types differ, so
    // swapping the arguments is a compile error rather than a silent mix-up.
    return newInstance(sdkConfigRepositoryProvider.get(), ageConfigRepositoryProvider.get());
  }

  public static AgeSignalViewModel_Factory create(Provider<SDKConfigRepository> sdkConfigRepositoryProvider, Provider<AgeConfigRepository> ageConfigRepositoryProvider) {
    return new AgeSignalViewModel_Factory(sdkConfigRepositoryProvider, ageConfigRepositoryProvider);
  }

  public static AgeSignalViewModel newInstance(SDKConfigRepository sdkConfigRepository, AgeConfigRepository ageConfigRepository) {
    return new AgeSignalViewModel(sdkConfigRepository, ageConfigRepository);
  }
}
