/*
 * Registers com.zennoren.ui.listen.cna938.Cna938ScheduleFragment for injection by mapping that
 * class to the factory of a fragment-scoped subcomponent declared below.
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
    subcomponents = ActivityModule_Cna938ScheduleFragment.Cna938ScheduleFragmentSubcomponent.class
)
public abstract class ActivityModule_Cna938ScheduleFragment {

  private ActivityModule_Cna938ScheduleFragment() {}

  /**
   * Both the map key and the subcomponent's type argument name the fragment by its fully qualified
   * name, so both stay tied to that one class.
   */
  @Binds
  @IntoMap
  @FragmentKey(
      com.zennoren.ui.listen.cna938.Cna938ScheduleFragment.class
  )
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(Cna938ScheduleFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface Cna938ScheduleFragmentSubcomponent
      extends AndroidInjector<com.zennoren.ui.listen.cna938.Cna938ScheduleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.zennoren.ui.listen.cna938.Cna938ScheduleFragment> {}
  }
}
