/*
 * Adds ArticleSwipeFragment to the map from fragment class to AndroidInjector.Factory. The map
 * value comes from a subcomponent declared here, which any component including this module can
 * create.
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
    subcomponents = ActivityModule_ArticleSwipeFragment.ArticleSwipeFragmentSubcomponent.class
)
public abstract class ActivityModule_ArticleSwipeFragment {

  private ActivityModule_ArticleSwipeFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ArticleSwipeFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ArticleSwipeFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ArticleSwipeFragmentSubcomponent
      extends AndroidInjector<ArticleSwipeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ArticleSwipeFragment> {}
  }
}
