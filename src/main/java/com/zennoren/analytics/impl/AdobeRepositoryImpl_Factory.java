/*
 * Builds AdobeRepositoryImpl from a Context and an OnboardingRepository. create only stores the
 * two providers. Each get call asks both for a value, in that order, and passes them to
 * newInstance. newInstance calls the constructor directly, so callers that already hold plain
 * objects can skip the providers.
 */
package com.zennoren.analytics.impl;

import android.content.Context;

import com.zennoren.onboarding.repository.OnboardingRepository;

import javax.inject.Provider;

public final class AdobeRepositoryImpl_Factory implements Provider<AdobeRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private AdobeRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public AdobeRepositoryImpl get() {
    // Dependencies are resolved per call, so a provider that yields a new object each time gives
    // each repository its own.
    return newInstance(contextProvider.get(), onboardingRepositoryProvider.get());
  }

  public static AdobeRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new AdobeRepositoryImpl_Factory(contextProvider, onboardingRepositoryProvider);
  }

  public static AdobeRepositoryImpl newInstance(Context context,
      OnboardingRepository onboardingRepository) {
    return new AdobeRepositoryImpl(context, onboardingRepository);
  }
}
