/*
 * Registers UserProfileViewModel with Hilt under its fully qualified class name. BindsModule
 * places it in a ViewModel map, and KeyModule places the same name into a string set.
 */
package com.zennoren.cna.screen.profile.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserProfileViewModel_HiltModules {
  /**
   * Holds the two nested modules and is never instantiated.
   */
  private UserProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zennoren.cna.screen.profile.viewmodel.UserProfileViewModel")
    public abstract ViewModel binds(UserProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Renaming or moving the class means updating this string and the StringKey together.
      return "com.zennoren.cna.screen.profile.viewmodel.UserProfileViewModel";
    }
  }
}
