/*
 * Maps LuxuryArticleFragment to the factory of a fragment-scoped subcomponent declared here, which
 * makes that fragment injectable through the fragment injector map.
 */
package com.zennoren.di;

import com.zennoren.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityModule_LuxuryArticleFragment.LuxuryArticleFragmentSubcomponent.class
)
public abstract class ActivityModule_LuxuryArticleFragment {

  private ActivityModule_LuxuryArticleFragment() {}

  /**
   * The map entry's value is the subcomponent factory, bound under the LuxuryArticleFragment key
   * for lookup at injection time.
   */
  @Binds
  @IntoMap
  @FragmentKey(LuxuryArticleFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LuxuryArticleFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface LuxuryArticleFragmentSubcomponent
      extends AndroidInjector<LuxuryArticleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LuxuryArticleFragment> {}
  }
}
