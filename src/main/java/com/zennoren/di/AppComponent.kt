/*
 * Root Dagger component that joins the app's network, storage, analytics, resource, worker and
 * activity-binding modules into one graph. As an AndroidInjector it injects CnaApplication. The
 * application instance is supplied once through the factory and can then be injected anywhere in
 * the graph.
 */
package com.zennoren.di

import com.zennoren.CnaApplication
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

@Component(
    modules = [
        AndroidSupportInjectionModule::class,

        NetworkModule::class,
        DatabaseModule::class,
        NewRelicModule::class,
        RepositoryModule::class,
        ComeIdModule::class,
        AnalyticModule::class,
        AnalyticsModule::class,
        DispatchersCommonModule::class,
        mixPanelModule::class,

        ResourcesModule::class,

        IMelodyModule::class,
        ApplicationModule::class,
        ActivityBuilder::class,
        WorkManagerModule::class
    ]
)
interface AppComponent : AndroidInjector<CnaApplication> {
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance application: CnaApplication): AppComponent
    }
}
