/*
 * Registers the app's dependency-injection modules once and returns the analytics interactor built
 * from them. setContext stores an optional platform context; if it is called before initialize, a
 * context module goes in front of the fixed module list. initialize checks a flag without the
 * lock, then checks it again under a mutex. It blocks the caller while it either starts Koin or
 * loads the modules into a Koin instance that is already running. getAnalyticsInteractor runs
 * initialize on first use and then asks a provider for the interactor.
 */
package sg.valnedor.kotlinsharelogic

import analyticsdi.AnalyticsInteractorProvider
import analyticsdi.analyticsModule
import app.AppModule
import appcontext.contextModule
import data.dataModule
import app.datahub.di.getDataHubModule
import domain.domainModule
import feature.featureModule
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.SharedLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import repository.repositoryModule
import sg.valnedor.core.network.di.networkModule
import sg.valnedor.shared.analytics.KotlinAnalyticsInteractor

class KotlinSharedInteractor {

    companion object {
        /**
         * Read only inside initialize, so a context set after initialization has finished never
         * reaches the modules.
         */
        private var appContext: Any? = null
        /**
         * Checked once without the lock as a fast path, then again under initMutex, so the modules
         * are registered at most once.
         */
        private var initialized = false
        private val initMutex = Mutex()

        fun setContext(context: Any) {
            appContext = context
        }

        fun initialize() {
            if (initialized) return

            // runBlocking makes initialize synchronous: the calling thread waits until
            // registration has finished, so getAnalyticsInteractor can ask for the interactor
            // straight after.
            runBlocking {
                initMutex.withLock {
                    if (!initialized) {
                        val modules = mutableListOf<Module>()

                        // The context module is included only when setContext was called earlier;
                        // otherwise it is left out.
                        appContext?.let {
                            modules.add(contextModule(it))
                        }

                        modules.addAll(
                            listOf(
                                getDataHubModule(),
                                dataModule(),
                                AppModule.getModule(),
                                domainModule(),
                                analyticsModule(),
                                repositoryModule(),
                                networkModule,
                                featureModule()
                            )
                        )

                        // Start Koin on first use, otherwise add the modules to the running instance
                        if (GlobalContext.getOrNull() == null) {
                            startKoin { modules(modules) }
                        } else {
                            loadKoinModules(modules)
                        }

                        // Set only after startKoin or loadKoinModules returns; if either throws,
                        // the exception leaves withLock and runBlocking, the flag stays false, and
                        // the next call tries again.
                        initialized = true
                        SharedLogger.info("Initialization successful.")
                    }
                }
            }
        }

        fun getAnalyticsInteractor():KotlinAnalyticsInteractor{

            if(!initialized){
                initialize()
            }
            // A new provider is built on every call.
            return AnalyticsInteractorProvider().getInteractor()
        }
    }
}
