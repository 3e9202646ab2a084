/*
 * Hands out ScheduleProgramViewModel instances through Dagger's Factory contract. It stores
 * Providers for a ThreeTen backport Clock, the LandingRepository and the EditionRepository, and
 * resolves them on each get().
 */
package com.zennoren.ui.main.tab.watch.schedule_program;

import com.zennoren.content.repository.LandingRepository;
import com.zennoren.settings.repository.EditionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.threeten.bp.Clock;

/**
 * Builds a new ScheduleProgramViewModel on every get(); the view model factory keeps one per owner.
 */
public final class ScheduleProgramViewModel_Factory implements Factory<ScheduleProgramViewModel> {
  /**
   * The Clock handed to the view model comes from this Provider, so the binding behind it, not
   * this factory, picks the time source.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<LandingRepository> landingRepositoryProvider;

  private final Provider<EditionRepository> editionRepositoryProvider;

  private ScheduleProgramViewModel_Factory(Provider<Clock> clockProvider, Provider<LandingRepository> landingRepositoryProvider, Provider<EditionRepository> editionRepositoryProvider) {
    this.clockProvider = clockProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.editionRepositoryProvider = editionRepositoryProvider;
  }

  @Override
  public ScheduleProgramViewModel get() {
    // The Clock is resolved first, then the two repositories, in constructor order.
    return newInstance(clockProvider.get(), landingRepositoryProvider.get(), editionRepositoryProvider.get());
  }

  public static ScheduleProgramViewModel_Factory create(Provider<Clock> clockProvider, Provider<LandingRepository> landingRepositoryProvider, Provider<EditionRepository> editionRepositoryProvider) {
    return new ScheduleProgramViewModel_Factory(clockProvider, landingRepositoryProvider, editionRepositoryProvider);
  }

  /**
   * Lets a caller pass any Clock directly, such as one made by Clock.fixed, with no Provider
   * involved.
   */
  public static ScheduleProgramViewModel newInstance(Clock clock, LandingRepository landingRepository, EditionRepository editionRepository) {
    return new ScheduleProgramViewModel(clock, landingRepository, editionRepository);
  }
}
