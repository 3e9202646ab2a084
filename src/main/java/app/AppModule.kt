package app

import app.tracking.CoroutineProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import logging.SharedLogger
import org.koin.core.module.Module
import org.koin.dsl.module

/** The dispatchers of the shared analytics. */
object AppModule {
    private class DefaultCoroutineProvider : CoroutineProvider {
        override val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

        // A failed tracking job is logged; the scope's other jobs go on.
        override val exceptionHandler = CoroutineExceptionHandler { _, error ->
            SharedLogger.error("Analytics job failed: ${error.message}")
        }
    }

    fun getModule(): Module = module {
        single<CoroutineProvider> { DefaultCoroutineProvider() }
    }
}
