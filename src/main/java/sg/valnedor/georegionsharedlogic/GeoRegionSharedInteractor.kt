/*
 * Sets up the shared geo-region dependency graph once per process and hands out GeoRegionLogic
 * objects. start records a platform context. initialize builds the module list from that context
 * and the provider, then starts Koin or adds the modules to an instance that is already running.
 * logic initializes on demand before creating an object through the factory.
 */
package sg.valnedor.georegionsharedlogic

import app.display.defaultGeoRegionModules
import app.display.initializePlatform
import app.display.platformModule
import app.display.toPlatformContext
import factory.GeoRegionLogicFactory
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.SharedLogger
import logic.GeoRegionLogic
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.module.Module

class GeoRegionSharedInteractor {
    companion object {
        private var modulesProvider: () -> List<Module> = ::defaultGeoRegionModules
        private val mutex = Mutex()
        @Volatile
        private var context: Any? = null
        @Volatile
        private var initialized: Boolean = false

        fun initialize() {
            // Lock-free fast path on the volatile flag; it is checked again under the mutex so
            // only one caller runs setup.
            if (initialized) return
            runBlocking {
                mutex.withLock {
                    if (initialized) return@runBlocking
                    initializePlatform(context)
                    val modules = mutableListOf<Module>()
                    // The platform module is added only if start ran before initialization; a
                    // later start never reaches it.
                    context?.let { modules.add(platformModule(it)) }
                    modules.addAll(modulesProvider())
                    // If Koin is already running elsewhere, the modules are loaded into it instead
                    // of starting a second instance.
                    if (GlobalContext.getOrNull() == null) startKoin { modules(modules) }
                    else loadKoinModules(modules)
                    // Set only after setup succeeds, so an exception above leaves the next call to
                    // retry.
                    initialized = true
                    SharedLogger.debug("Geo region shared logic initialization successful.")
                }
            }
        }

        val logic: GeoRegionLogic
            get() {
                if (!initialized) initialize()
                // Each read creates a new instance from the factory.
                return GeoRegionLogicFactory().create()
            }

        fun start(context: Any) {
            val platformContext = toPlatformContext(context)
            // Guarded by the same mutex as initialize, so the context cannot change partway
            // through setup.
            runBlocking { mutex.withLock { this@Companion.context = platformContext } }
        }
    }
}
