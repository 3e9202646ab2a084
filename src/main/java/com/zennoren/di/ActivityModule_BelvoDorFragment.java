package com.zennoren.di;

import com.zennoren.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_BelvoDorFragment.BelvoDorFragmentSubcomponent.class)
public abstract class ActivityModule_BelvoDorFragment {

  private ActivityModule_BelvoDorFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(BelvoDorFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BelvoDorFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings are created at most once per subcomponent, and a new subcomponent is
   * built for each BelvoDorFragment injection.
   */
  @FragmentScope
  @Subcomponent
  public interface BelvoDorFragmentSubcomponent extends AndroidInjector<BelvoDorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BelvoDorFragment> {}
  }
}
