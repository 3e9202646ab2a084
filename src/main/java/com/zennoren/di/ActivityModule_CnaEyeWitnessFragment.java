/*
 * Adds CNAEyeWitnessFragment to the fragment injector map; the entry's value is the factory of a
 * fragment-scoped subcomponent declared in this module.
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
    subcomponents = ActivityModule_CnaEyeWitnessFragment.CNAEyeWitnessFragmentSubcomponent.class
)
public abstract class ActivityModule_CnaEyeWitnessFragment {

  private ActivityModule_CnaEyeWitnessFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(CNAEyeWitnessFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CNAEyeWitnessFragmentSubcomponent.Factory builder);

  /**
   * Each instance of this subcomponent keeps its own FragmentScope bindings, so two injected
   * fragments never share such objects.
   */
  @FragmentScope
  @Subcomponent
  public interface CNAEyeWitnessFragmentSubcomponent
      extends AndroidInjector<CNAEyeWitnessFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CNAEyeWitnessFragment> {}
  }
}
