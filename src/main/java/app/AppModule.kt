package app

import app.tracking.CoroutineDispatchers
import app.tracking.CoroutineProvider
import org.koin.core.module.Module
import org.koin.dsl.module

/** The dispatchers of the shared analytics (app.tracking.CoroutineDispatchers). */
object AppModule {
    fun getModule(): Module = module {
        single<CoroutineProvider> { CoroutineDispatchers() }
    }
}
