/*
 * Registers SearchViewModel with Hilt's view model lookup. One module binds the class into a map
 * keyed by its fully qualified name, and the other adds that same name to a set of keys.
 */
package com.zennoren.cna.screen.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zennoren.cna.screen.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Returns the same fully qualified name used as the map key in BindsModule, so the set entry
      // and the map entry name the same view model.
      return "com.zennoren.cna.screen.search.SearchViewModel";
    }
  }
}
