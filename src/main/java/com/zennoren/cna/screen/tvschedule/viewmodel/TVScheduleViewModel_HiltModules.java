/*
 * Registers TVScheduleViewModel with Hilt's view-model lookup. BindsModule puts it into a map of
 * ViewModel under its class name, and KeyModule contributes that same name to a set of strings.
 */
package com.zennoren.cna.screen.tvschedule.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TVScheduleViewModel_HiltModules {
  private TVScheduleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zennoren.cna.screen.tvschedule.viewmodel.TVScheduleViewModel")
    public abstract ViewModel binds(TVScheduleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zennoren.cna.screen.tvschedule.viewmodel.TVScheduleViewModel";
    }
  }
}
