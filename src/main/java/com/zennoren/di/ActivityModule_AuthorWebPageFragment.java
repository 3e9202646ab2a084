/*
 * Makes AuthorWebPageFragment injectable by mapping its class to the factory of a fragment-scoped
 * subcomponent declared in this module.
 */
package com.zennoren.di;

import com.zennoren.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_AuthorWebPageFragment.WebViewFragmentSubcomponent.class)
public abstract class ActivityModule_AuthorWebPageFragment {

  private ActivityModule_AuthorWebPageFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(AuthorWebPageFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewFragmentSubcomponent.Factory builder);

  /**
   * Despite its name, this subcomponent injects AuthorWebPageFragment; the key above and the type
   * argument here must name the same class.
   */
  @FragmentScope
  @Subcomponent
  public interface WebViewFragmentSubcomponent extends AndroidInjector<AuthorWebPageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthorWebPageFragment> {}
  }
}
