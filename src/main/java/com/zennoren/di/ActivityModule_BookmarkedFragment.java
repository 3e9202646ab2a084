/*
 * Registers com.zennoren.ui.bookmarked.BookmarkedFragment with the fragment injector map through a
 * fragment-scoped subcomponent whose factory becomes the map value.
 */
package com.zennoren.di;

import com.zennoren.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_BookmarkedFragment.BookmarkedFragmentSubcomponent.class)
public abstract class ActivityModule_BookmarkedFragment {

  private ActivityModule_BookmarkedFragment() {}

  /**
   * The key uses the fully qualified class, which must match the type argument of the subcomponent
   * below; another class with the same simple name gets no entry from this module.
   */
  @Binds
  @IntoMap
  @FragmentKey(com.zennoren.ui.bookmarked.BookmarkedFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookmarkedFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface BookmarkedFragmentSubcomponent extends AndroidInjector<com.zennoren.ui.bookmarked.BookmarkedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.zennoren.ui.bookmarked.BookmarkedFragment> {}
  }
}
