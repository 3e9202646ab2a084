/*
 * Registers an injector factory for ArticleFragment in the fragment-keyed injector map. A
 * dispatching injector can then look up that class and build a fresh subcomponent to inject the
 * fragment.
 */
package com.zennoren.di;

import com.zennoren.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ArticleFragment.ArticleFragmentSubcomponent.class)
public abstract class ActivityModule_ArticleFragment {

    /**
     * Never instantiated; Dagger reads only the annotations and the abstract declarations.
     */
    private ActivityModule_ArticleFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(ArticleFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ArticleFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface ArticleFragmentSubcomponent extends AndroidInjector<ArticleFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ArticleFragment> {}
    }
}
