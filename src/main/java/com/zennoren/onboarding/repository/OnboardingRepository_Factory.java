/*
 * Dagger factory for OnboardingRepository that keeps providers, not values. On each get() it asks
 * the SharedPreferences and OnBoardingService providers for an instance and passes both to the
 * constructor. create() is the only entry point because the constructor is private. newInstance()
 * is the provider-free path that get() itself uses.
 */
package com.zennoren.onboarding.repository;

import android.content.SharedPreferences;

import com.zennoren.content.network.OnBoardingService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OnboardingRepository on every get(). Nothing is cached here, so sharing one instance is up to
 * whoever holds this factory.
 */
public final class OnboardingRepository_Factory implements Factory<OnboardingRepository> {
  /**
   * Supplies the preferences given as the first constructor argument.
   */
  private final Provider<SharedPreferences> sharePrefProvider;

  private final Provider<OnBoardingService> onBoardingServiceProvider;

  /**
   * Private: callers obtain a factory only through create().
   */
  private OnboardingRepository_Factory(Provider<SharedPreferences> sharePrefProvider, Provider<OnBoardingService> onBoardingServiceProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.onBoardingServiceProvider = onBoardingServiceProvider;
  }

  @Override
  public OnboardingRepository get() {
    // Resolves the preferences provider first and the service provider second, then hands both to
    // newInstance.
    return newInstance(sharePrefProvider.get(), onBoardingServiceProvider.get());
  }

  public static OnboardingRepository_Factory create(Provider<SharedPreferences> sharePrefProvider, Provider<OnBoardingService> onBoardingServiceProvider) {
    return new OnboardingRepository_Factory(sharePrefProvider, onBoardingServiceProvider);
  }

  /**
   * Static and free of providers; the argument order matches OnboardingRepository's constructor.
   */
  public static OnboardingRepository newInstance(SharedPreferences sharePref, OnBoardingService onBoardingService) {
    return new OnboardingRepository(sharePref, onBoardingService);
  }
}
