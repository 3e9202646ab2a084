/*
 * Supplies the AgeConfigRepository from AppModule.Companion.providesAgeConfigRepository and needs
 * no inputs, so one factory object is shared.
 */
package com.zennoren.di;

import com.valnedor.reusablecodes.agesignal.repository.AgeConfigRepository;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_Companion_ProvidesAgeConfigRepositoryFactory implements Provider<AgeConfigRepository> {
  @Override
  public AgeConfigRepository get() {
    return providesAgeConfigRepository();
  }

  public static AppModule_Companion_ProvidesAgeConfigRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Nothing is cached here, so each call reaches the module again. A null result raises a
   * NullPointerException instead of being returned.
   */
  public static AgeConfigRepository providesAgeConfigRepository() {
    return Preconditions.checkNotNull(AppModule.Companion.providesAgeConfigRepository());
  }

  /**
   * INSTANCE is set up lazily and only once, when this holder class is first used by create().
   */
  public static final class InstanceHolder {
    static final AppModule_Companion_ProvidesAgeConfigRepositoryFactory INSTANCE = new AppModule_Companion_ProvidesAgeConfigRepositoryFactory();

    private InstanceHolder() {
    }
  }
}
