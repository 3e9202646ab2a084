/*
 * Dagger factory for OnboardingViewModel: create stores a repository provider, get asks it for a
 * repository on each call, and newInstance runs the constructor and can also be called directly
 * without a provider.
 */
package app.onboarding;

import com.zennoren.onboarding.repository.OnboardingRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OnboardingViewModel on every get(); the view model factory keeps one per owner.
 */
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private OnboardingViewModel_Factory(Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // The provider is read on each call, so whether view models share one repository depends on
    // how that provider is scoped.
    return newInstance(onboardingRepositoryProvider.get());
  }

  public static OnboardingViewModel_Factory create(Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new OnboardingViewModel_Factory(onboardingRepositoryProvider);
  }

  public static OnboardingViewModel newInstance(OnboardingRepository onboardingRepository) {
    return new OnboardingViewModel(onboardingRepository);
  }
}
