/*
 * Supplies CNAEyeWitnessViewModel instances from one EyewitnessRepository provider. create()
 * stores the provider, and each get() resolves it and hands the repository to newInstance().
 */
package com.zennoren.ui.main.settings.cnaeyewitness;

import com.zennoren.eyewitness.repository.EyewitnessRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CNAEyeWitnessViewModel on every get(); the view model factory keeps one per owner.
 */
public final class CNAEyeWitnessViewModel_Factory implements Factory<CNAEyeWitnessViewModel> {
  private final Provider<EyewitnessRepository> eyewitnessRepositoryProvider;

  private CNAEyeWitnessViewModel_Factory(Provider<EyewitnessRepository> eyewitnessRepositoryProvider) {
    this.eyewitnessRepositoryProvider = eyewitnessRepositoryProvider;
  }

  /**
   * The provider is read on every call, so each call gives a separate view model.
   */
  @Override
  public CNAEyeWitnessViewModel get() {
    return newInstance(eyewitnessRepositoryProvider.get());
  }

  public static CNAEyeWitnessViewModel_Factory create(Provider<EyewitnessRepository> eyewitnessRepositoryProvider) {
    return new CNAEyeWitnessViewModel_Factory(eyewitnessRepositoryProvider);
  }

  /**
   * Builds the view model from a repository that is already resolved, the same path get() uses.
   */
  public static CNAEyeWitnessViewModel newInstance(EyewitnessRepository eyewitnessRepository) {
    return new CNAEyeWitnessViewModel(eyewitnessRepository);
  }
}
