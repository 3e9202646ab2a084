/*
 * Wires AudioDetailsFragment into fragment injection: the subcomponent factory becomes a map entry
 * keyed by the fragment class and is used whenever that fragment is injected.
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
    subcomponents = ActivityModule_AudioDetailsFragment.AudioDetailsFragmentSubcomponent.class
)
public abstract class ActivityModule_AudioDetailsFragment {

  private ActivityModule_AudioDetailsFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(AudioDetailsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AudioDetailsFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope here means a scoped binding resolves to one instance per subcomponent, and so
   * one per injected fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface AudioDetailsFragmentSubcomponent
      extends AndroidInjector<AudioDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AudioDetailsFragment> {}
  }
}
