/*
 * Registers DownloadedVideoFragment for injection: its class key maps to a factory for a
 * fragment-scoped subcomponent declared below.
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
    subcomponents = ActivityModule_DownloadedVideoFragment.DownloadedVideoFragmentSubcomponent.class
)
public abstract class ActivityModule_DownloadedVideoFragment {

  private ActivityModule_DownloadedVideoFragment() {}

  /**
   * Without this entry, a lookup by DownloadedVideoFragment finds no factory, and injecting that
   * fragment through the map fails.
   */
  @Binds
  @IntoMap
  @FragmentKey(DownloadedVideoFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DownloadedVideoFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface DownloadedVideoFragmentSubcomponent
      extends AndroidInjector<DownloadedVideoFragment> {
    /**
     * Its create method receives the fragment instance being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DownloadedVideoFragment> {}
  }
}
