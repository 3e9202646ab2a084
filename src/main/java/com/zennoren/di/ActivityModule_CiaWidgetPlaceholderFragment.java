/*
 * Gives CiaWidgetPlaceholderFragment an entry in the fragment-keyed injector map, backed by a
 * fragment-scoped subcomponent this module declares.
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
    subcomponents = ActivityModule_CiaWidgetPlaceholderFragment.CiaWidgetPlaceholderFragmentSubcomponent.class
)
public abstract class ActivityModule_CiaWidgetPlaceholderFragment {

  private ActivityModule_CiaWidgetPlaceholderFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(CiaWidgetPlaceholderFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CiaWidgetPlaceholderFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface CiaWidgetPlaceholderFragmentSubcomponent
      extends AndroidInjector<CiaWidgetPlaceholderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CiaWidgetPlaceholderFragment> {}
  }
}
