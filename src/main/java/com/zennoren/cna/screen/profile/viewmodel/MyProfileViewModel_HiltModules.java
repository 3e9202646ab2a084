/*
 * Makes MyProfileViewModel known to Hilt. BindsModule puts it in the ViewModel map keyed by its
 * fully qualified class name, and KeyModule adds the same name to a string set.
 */
package com.zennoren.cna.screen.profile.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyProfileViewModel_HiltModules {
  private MyProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction logic; the instance comes from whatever Dagger uses to build
     * MyProfileViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.zennoren.cna.screen.profile.viewmodel.MyProfileViewModel")
    public abstract ViewModel binds(MyProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey above character for character.
      return "com.zennoren.cna.screen.profile.viewmodel.MyProfileViewModel";
    }
  }
}
