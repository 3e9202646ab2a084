/*
 * Declares two Dagger modules for ShowsSearchViewModel. BindsModule places the view model into a
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a set
 * of strings. The two string literals must stay identical so that the map entry and the key set
 * agree.
 */
package com.zennoren.cna.screen.showsearch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShowsSearchViewModel_HiltModules {
  /**
   * The private constructor prevents instantiation, since this class only groups the nested
   * modules.
   */
  private ShowsSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zennoren.cna.screen.showsearch.viewmodel.ShowsSearchViewModel")
    public abstract ViewModel binds(ShowsSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zennoren.cna.screen.showsearch.viewmodel.ShowsSearchViewModel";
    }
  }
}
