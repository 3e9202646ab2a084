/*
 * Adds InformationFragment to the class-keyed injector map through a fragment-scoped subcomponent
 * that this module declares and lists.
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
    subcomponents = ActivityModule_InformationFragment.InformationFragmentSubcomponent.class
)
public abstract class ActivityModule_InformationFragment {

  private ActivityModule_InformationFragment() {}

  /**
   * Dagger generates the implementation; the map value is the subcomponent factory itself, stored
   * under the InformationFragment key.
   */
  @Binds
  @IntoMap
  @FragmentKey(InformationFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InformationFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface InformationFragmentSubcomponent extends AndroidInjector<InformationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InformationFragment> {}
  }
}
